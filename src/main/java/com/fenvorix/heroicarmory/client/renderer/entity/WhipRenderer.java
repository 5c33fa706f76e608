/*
 * Renders a whip entity as a line from its owner's rope hold position to a tip point, all relative
 * to the whip's interpolated position. While taut the tip is the fixed anchor; otherwise it is
 * tip(age) offset from 0.4 below the owner's eye height. LASH mode draws a waving line of short
 * segments through snake, and every other mode draws one straight chain from hand to tip. Both
 * paths use ChainDrawing. The style chooses the line texture, an optional camera-facing head
 * sprite at the tip, and full brightness for the lit variants.
 */
package com.fenvorix.heroicarmory.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.fenvorix.heroicarmory.HeroicArmory;
import com.fenvorix.heroicarmory.entity.area.WhipEntity;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * Draws a whip or chain from the owner's hand to its tip, either as a snaking line or a
 * straight chain, with a head decoration for some styles.
 */
public class WhipRenderer extends EntityRenderer<WhipEntity> {
    /**
     * Line and head textures; GOLD serves both censer styles, and STAR appears only on a spinning
     * chain.
     */
    private static final ResourceLocation LEATHER = HeroicArmory.id("textures/entity/whip.png");
    private static final ResourceLocation THORNS = HeroicArmory.id("textures/entity/embrujo_chain.png");
    private static final ResourceLocation THORNS_LIT = HeroicArmory.id("textures/entity/embrujo_chain_lit.png");
    private static final ResourceLocation GOLD = HeroicArmory.id("textures/entity/veredicto_chain.png");
    private static final ResourceLocation STAR = HeroicArmory.id("textures/entity/morning_star_ball.png");
    private static final ResourceLocation CENSER = HeroicArmory.id("textures/entity/veredicto_censer.png");
    private static final ResourceLocation BLADE = HeroicArmory.id("textures/entity/embrujo_blade.png");
    /**
     * Number of straight pieces in a snaking line; more gives a smoother curve.
     */
    private static final int SEGMENTS = 16;
    /**
     * Half-width of a head sprite, so heads are 0.9 blocks across.
     */
    private static final float BALL_SIZE = 0.45f;

    public WhipRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    @Override
    public void render(WhipEntity whip, float yaw, float partialTick, PoseStack pose,
                       MultiBufferSource buffers, int light) {
        Entity owner = whip.getOwner();
        // Both ends are placed from the owner, so an ownerless whip draws nothing.
        if (owner == null) {
            return;
        }
        float age = whip.tickCount + partialTick;
        // Points are relative to the whip's own interpolated position.
        Vec3 origin = whip.getPosition(partialTick);
        Vec3 hand = owner.getRopeHoldPosition(partialTick).subtract(origin);
        // Taut pins the tip to the stored anchor; otherwise the tip swings from just below the
        // owner's eyes.
        Vec3 tip = whip.taut(age)
                ? whip.anchor().subtract(origin)
                : owner.getPosition(partialTick).add(0.0, owner.getEyeHeight() - 0.4, 0.0)
                        .add(whip.tip(age)).subtract(origin);
        // Reuses the style switch below, so line texture and style always agree.
        ResourceLocation texture = getTextureLocation(whip);
        // Lit variants render at full brightness.
        int glow = whip.style() == WhipEntity.Style.THORNS_LIT
                || whip.style() == WhipEntity.Style.CENSER_LIT ? LightTexture.FULL_BRIGHT : light;

        if (whip.mode() == WhipEntity.LASH) {
            snake(whip, texture, pose, buffers, hand, tip, age, glow);
        } else {
            ChainDrawing.draw(pose, buffers, texture, hand, tip, glow);
        }

        switch (whip.style()) {
            case THORNS, THORNS_LIT ->
                    billboard(pose, buffers, BLADE, tip, glow);
            case CENSER, CENSER_LIT ->
                    billboard(pose, buffers, CENSER, tip, glow);
            case CHAIN -> {
                // The star head appears only in SPIN mode and uses world light rather than glow.
                if (whip.mode() == WhipEntity.SPIN) {
                    billboard(pose, buffers, STAR, tip, light);
                }
            }
            case LEATHER -> {
                // No head decoration.
            }
        }
    }

    /** A quad always facing the camera. */
    private void billboard(PoseStack pose, MultiBufferSource buffers, ResourceLocation texture,
                           Vec3 at, int light) {
        // Moves to the point and applies the camera's orientation, so the square always faces the
        // viewer. UV (0,0) sits on the top-left corner.
        pose.pushPose();
        pose.translate(at.x, at.y, at.z);
        pose.mulPose(entityRenderDispatcher.cameraOrientation());
        // No face culling, so the sprite shows even if seen from behind.
        VertexConsumer vc = buffers.getBuffer(RenderType.entityCutoutNoCull(texture));
        PoseStack.Pose last = pose.last();
        ChainDrawing.vertex(vc, last, -BALL_SIZE, -BALL_SIZE, 0, 0, 1, light);
        ChainDrawing.vertex(vc, last, BALL_SIZE, -BALL_SIZE, 0, 1, 1, light);
        ChainDrawing.vertex(vc, last, BALL_SIZE, BALL_SIZE, 0, 1, 0, light);
        ChainDrawing.vertex(vc, last, -BALL_SIZE, BALL_SIZE, 0, 0, 0, light);
        pose.popPose();
    }

    /** Draws the line as segments waving along its length. */
    private static void snake(WhipEntity whip, ResourceLocation texture, PoseStack pose,
                              MultiBufferSource buffers, Vec3 hand, Vec3 tip, float age, int light) {
        // side is horizontal and perpendicular to the line; for a straight up or down line the
        // cross product is zero and only the vertical wave remains.
        Vec3 along = tip.subtract(hand);
        Vec3 side = along.cross(new Vec3(0, 1, 0)).normalize();
        // Wave amplitude shrinks as the line reaches its full length.
        double slack = 0.6 * (1 - whip.reach(age) / Math.max(0.1, whip.length())) + 0.06;
        Vec3 last = hand;
        for (int i = 1; i <= SEGMENTS; i++) {
            double t = i / (double) SEGMENTS;
            // sin(πt) is 0 at both ends and 1 at the middle, so the waves vanish at the hand and
            // the tip and the line meets both exactly.
            double envelope = Math.sin(Math.PI * t);
            // Subtracting age × 1.4 makes the sideways and vertical waves travel along the line
            // over time. The vertical wave uses 0.6 of the sideways amplitude and a different
            // frequency, so the two do not move in lockstep.
            Vec3 next = hand.add(along.scale(t))
                    .add(side.scale(Math.sin(t * 9 - age * 1.4) * slack * envelope))
                    .add(0, Math.cos(t * 7 - age * 1.4) * slack * 0.6 * envelope, 0);
            // Each piece is drawn as its own straight chain from the previous point, so pieces
            // join end to end.
            ChainDrawing.draw(pose, buffers, texture, last, next, light);
            last = next;
        }
    }

    @Override
    public boolean shouldRender(WhipEntity whip, Frustum frustum, double x, double y, double z) {
        // Always drawn, since the line can stretch well past the entity's position.
        return true;
    }

    @Override
    public ResourceLocation getTextureLocation(WhipEntity whip) {
        // The switch expression must cover every style, so a new style needs a case here and in
        // render's head switch.
        return switch (whip.style()) {
            case THORNS -> THORNS;
            case THORNS_LIT -> THORNS_LIT;
            case CENSER, CENSER_LIT -> GOLD;
            case CHAIN -> ChainDrawing.CHAIN;
            case LEATHER -> LEATHER;
        };
    }
}
