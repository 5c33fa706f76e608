/*
 * Draws a JudgementCutEntity as short-lived slash lines in the lightning render type. Each frame
 * re-seeds a RandomSource from the entity id, so every line gets the same direction and centre
 * each frame. For every cut and every line of that cut, the line is drawn only during the FADE
 * ticks after its own start tick, and it grows and fades as it goes. Each line is drawn twice
 * through line: a wide coloured ribbon and then a thin pale core.
 */
package com.fenvorix.heroicarmory.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.fenvorix.heroicarmory.entity.area.JudgementCutEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * The Judgement Cut: each cut flashes a burst of eight slash lines around the
 * entity, each line snapping out and fading over a few ticks.
 */
public class JudgementCutRenderer extends EntityRenderer<JudgementCutEntity> {

    /**
     * Ticks a line stays visible after its start; alpha falls linearly from 1 to 0 over this span.
     */
    private static final int FADE = 8;

    public JudgementCutRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void render(JudgementCutEntity cut, float entityYaw, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight) {
        float age = cut.tickCount + partialTick;
        float radius = cut.radius();
        VertexConsumer builder = buffer.getBuffer(RenderType.lightning());
        Matrix4f pose = poseStack.last().pose();
        // Six floats are drawn per line before the visibility check, so skipped lines still use up
        // their values and later lines keep the same geometry every frame.
        RandomSource random = RandomSource.create(cut.getId() * 341873128712L);
        for (int i = 0; i < cut.cuts(); i++)
            for (int s = 0; s < JudgementCutEntity.LINES_PER_CUT; s++) {
                // Fixed random direction and offset, regenerated the same every frame
                Vector3f normal = new Vector3f(random.nextFloat() * 2 - 1, random.nextFloat() * 1.2f - 0.6f, random.nextFloat() * 2 - 1).normalize();
                // Centre components fall in [-0.5, 0.5) times radius, a cube around the entity's
                // origin.
                Vector3f center = new Vector3f(random.nextFloat() - 0.5f, random.nextFloat() - 0.5f, random.nextFloat() - 0.5f).mul(radius);
                float start = JudgementCutEntity.cutTick(i) + s * 0.35f;
                float t = age - start;
                if (t < 0 || t > FADE) continue;
                // For example, t = 2 gives alpha 0.75.
                float alpha = 1 - t / FADE;
                // Half-length of the line: at t = 0 it is 0.34·radius, and it reaches 1.7·radius
                // once t is about 0.67.
                float extent = radius * 1.7f * Mth.clamp(t * 1.5f, 0.2f, 1); // snapping out, then lingering
                Vector3f a = new Vector3f(center).fma(-extent, normal);
                Vector3f b = new Vector3f(center).fma(extent, normal);
                // Wide line in the cut's colour underneath, thin pale core on top
                line(builder, pose, a, b, normal, 0.09f, cut.color() >> 16 & 255, cut.color() >> 8 & 255, cut.color() & 255, (int) (alpha * 140));
                line(builder, pose, a, b, normal, 0.03f, 235, 250, 255, (int) (alpha * 255));
            }
    }

    /** A double-sided ribbon of two crossed quads between two points. */
    private static void line(VertexConsumer builder, Matrix4f pose, Vector3f a, Vector3f b, Vector3f normal,
                             float width, int r, int g, int bl, int alpha) {
        // Perpendicular to both the direction and world up. If the direction is nearly vertical
        // the cross product is near zero, so the x axis is used instead.
        Vector3f side1 = new Vector3f(normal).cross(0, 1, 0);
        if (side1.lengthSquared() < 1.0E-4f) side1.set(1, 0, 0);
        side1.normalize().mul(width);
        // Perpendicular to the direction and to side1, so the two quads cross at right angles.
        // Each quad is 2·width wide.
        Vector3f side2 = new Vector3f(normal).cross(side1).normalize().mul(width);
        for (Vector3f side : new Vector3f[]{side1, side2}) {
            Vector3f[] quad = {
                    new Vector3f(a).add(side), new Vector3f(b).add(side),
                    new Vector3f(b).sub(side), new Vector3f(a).sub(side)};
            for (Vector3f v : quad)
                builder.addVertex(pose, v.x, v.y, v.z).setColor(r, g, bl, alpha);
            // Reverse winding so the ribbon is visible from both faces
            for (int k = 3; k >= 0; k--)
                builder.addVertex(pose, quad[k].x, quad[k].y, quad[k].z).setColor(r, g, bl, alpha);
        }
    }

    @Override
    public boolean shouldRender(JudgementCutEntity entity, Frustum frustum, double x, double y, double z) {
        // Drawn even when the entity's position is outside the view frustum.
        return true;
    }

    @Override
    public ResourceLocation getTextureLocation(JudgementCutEntity entity) {
        return TextureAtlas.LOCATION_BLOCKS;
    }
}
