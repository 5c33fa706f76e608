/*
 * Renders a slash entity as its sword item swinging across a horizontal arc, with a translucent
 * crescent that trails the blade. Swing progress t runs from 0 to 1 over SWING_TICKS and is eased
 * with 1 - (1 - t)², which carries the blade angle from 70 to -70 degrees. The pose is raised and
 * turned to the slash's stored facing once, so the trail and the blade share that frame. The trail
 * is drawn before the blade's own rotations are applied. After the swing the blade holds at -70
 * while the trail fades out over three ticks.
 */
package com.fenvorix.heroicarmory.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.fenvorix.heroicarmory.entity.area.UltraSlashEntity;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;

import org.joml.Matrix4f;

/**
 * The sword item sweeps across the caster's front, eased so it arrives
 * fast and settles, with a fading crescent trailing the blade.
 */
public class UltraSlashRenderer extends EntityRenderer<UltraSlashEntity> {
    /**
     * Taken from the renderer context and used to draw the slash's item stack.
     */
    private final ItemRenderer items;

    public UltraSlashRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        this.items = ctx.getItemRenderer();
    }

    @Override
    public void render(UltraSlashEntity slash, float yaw, float partialTick, PoseStack pose,
                       MultiBufferSource buffers, int light) {
        // Clamped to 1, so the blade stops at the end of the arc instead of swinging on.
        float t = Math.min((slash.tickCount + partialTick) / UltraSlashEntity.SWING_TICKS, 1f);
        // Ease-out: t = 0.5 gives 0.75, so the sweep is already at 70 - 0.75 × 140 = -35 degrees.
        float eased = 1f - (1f - t) * (1f - t);
        float sweep = Mth.lerp(eased, 70f, -70f);
        float reach = slash.reach();
        // The blade is drawn at three quarters of the reach; reach 4 gives size 3.
        float size = reach * 0.75f;

        pose.pushPose();
        pose.translate(0, 1.1, 0);
        // Turn to the slash's stored facing.
        pose.mulPose(Axis.YP.rotationDegrees(-slash.facing()));
        // The trail's fade argument stays 1 during the swing, then drops by a third per tick. It
        // reaches 0.5 at 1.5 ticks past SWING_TICKS and 0 at 3 ticks, and trail skips drawing at
        // 0.
        trail(pose, buffers, sweep, reach, 1f - Math.max(0f, slash.tickCount + partialTick - UltraSlashEntity.SWING_TICKS) / 3f,
                slash.color());

        // Sweep the blade through the arc.
        pose.mulPose(Axis.YP.rotationDegrees(sweep));
        // Pushes the blade outward along the already swept forward axis, so it sits on the arc
        // rather than at the pivot; the sweep rotation must come first.
        pose.translate(0, 0, size * 0.45);
        // These two fixed turns set the item model's orientation along the arc.
        pose.mulPose(Axis.YP.rotationDegrees(-90f));
        pose.mulPose(Axis.ZP.rotationDegrees(-135f));
        pose.scale(size, size, size);
        // Full brightness keeps the blade lit regardless of world light; the entity id is passed
        // as the per-entity seed.
        this.items.renderStatic(slash.getItem(), ItemDisplayContext.FIXED,
                LightTexture.FULL_BRIGHT, OverlayTexture.NO_OVERLAY,
                pose, buffers, slash.level(), slash.getId());
        pose.popPose();
    }

    /**
     * Fills the ring between 35% and 100% of reach, from the start angle 70 to the current sweep,
     * in 24 steps. Alpha rises from 0 at the start edge to 160 × fade at the blade, and inner
     * corners get a third of the outer value.
     */
    private static void trail(PoseStack pose, MultiBufferSource buffers, float sweep,
                              float reach, float fade, int rgb) {
        int red = (rgb >> 16) & 0xFF;
        int green = (rgb >> 8) & 0xFF;
        int blue = rgb & 0xFF;
        if (fade <= 0f) return;
        VertexConsumer vc = buffers.getBuffer(RenderType.lightning());
        Matrix4f m = pose.last().pose();
        float inner = reach * 0.35f;
        float outer = reach * 1.0f;
        int steps = 24;
        for (int i = 0; i < steps; i++) {
            // At the start of the swing sweep is 70, so every step has zero width and nothing
            // visible is drawn.
            float a0 = Mth.lerp((float) i / steps, 70f, sweep);
            float a1 = Mth.lerp((float) (i + 1) / steps, 70f, sweep);
            int al0 = (int) (160 * fade * i / steps);
            int al1 = (int) (160 * fade * (i + 1) / steps);
            // x takes sin and z takes cos, so angle θ lands where a Y rotation by θ sends +z. That
            // keeps the trail's leading edge aligned with the blade.
            float s0 = Mth.sin(a0 * Mth.DEG_TO_RAD);
            float c0 = Mth.cos(a0 * Mth.DEG_TO_RAD);
            float s1 = Mth.sin(a1 * Mth.DEG_TO_RAD);
            float c1 = Mth.cos(a1 * Mth.DEG_TO_RAD);
            float[][] q = {
                    {inner * s0, inner * c0}, {outer * s0, outer * c0},
                    {outer * s1, outer * c1}, {inner * s1, inner * c1}
            };
            int[] alpha = {al0 / 3, al0, al1, al1 / 3};
            for (int k = 0; k < 4; k++) {
                vc.addVertex(m, q[k][0], 0, q[k][1]).setColor(red, green, blue, alpha[k]);
            }
            // Same four corners in reverse, so the crescent shows from above and below.
            for (int k = 3; k >= 0; k--) {
                vc.addVertex(m, q[k][0], 0, q[k][1]).setColor(red, green, blue, alpha[k]);
            }
        }
    }

    @Override
    public boolean shouldRender(UltraSlashEntity slash, Frustum frustum, double x, double y, double z) {
        // Always drawn, since the blade and trail reach well beyond the entity's position.
        return true;
    }

    @Override
    public ResourceLocation getTextureLocation(UltraSlashEntity slash) {
        // Only satisfies the renderer contract; the item brings its own textures and the trail
        // uses an untextured buffer.
        return TextureAtlas.LOCATION_BLOCKS;
    }
}
