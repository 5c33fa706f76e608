package com.fenvorix.heroicarmory.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;

/** Shared chain drawing; sizes are in blocks. */
final class ChainDrawing {
    /**
     * This is the vanilla chain block texture.
     */
    static final ResourceLocation CHAIN = ResourceLocation.withDefaultNamespace("textures/block/chain.png");
    /** Half-width of each chain plane, in blocks. */
    private static final float HALF_WIDTH = 0.09375F;

    /** Draws a chain from {@code from} to {@code to} in the pose stack's current space. */
    static void draw(PoseStack poseStack, MultiBufferSource buffer, ResourceLocation texture,
                     Vec3 from, Vec3 to, int packedLight) {
        Vec3 delta = to.subtract(from);
        float length = (float) delta.length();
        // Anything under 0.01 long is skipped, which also keeps rotationTo from working on a
        // near-zero vector.
        if (length < 0.01F) return;
        poseStack.pushPose();
        poseStack.translate(from.x, from.y, from.z);
        // Rotate the chain's local +Y onto the delta
        poseStack.mulPose(new Quaternionf().rotationTo(0, 1, 0,
                (float) delta.x, (float) delta.y, (float) delta.z));
        // The no-cull type shows both faces of each plane.
        VertexConsumer builder = buffer.getBuffer(RenderType.entityCutoutNoCull(texture));
        // Two perpendicular planes, one block-long segment at a time, so the chain
        // never shows up as a single edge-on plane
        for (float y = 0; y < length; y++) {
            float top = Math.min(y + 1, length);
            strip(builder, poseStack.last(), y, top, HALF_WIDTH, 0, 0f, packedLight);
            // Each plane samples a 0.1875-wide texture column. The second column starts where the
            // first ends.
            strip(builder, poseStack.last(), y, top, 0, HALF_WIDTH, 0.1875f, packedLight);
        }
        poseStack.popPose();
    }

    private static void strip(VertexConsumer builder, PoseStack.Pose pose, float y, float top,
                              float dx, float dz, float u, int packedLight) {
        float vStart = 0;
        // v runs to the segment's length, so a short last segment shows part of the texture
        // instead of stretching it.
        float vEnd = top - y;
        float uEnd = u + 0.1875f;
        vertex(builder, pose, -dx, y, -dz, u, vStart, packedLight);
        vertex(builder, pose, dx, y, dz, uEnd, vStart, packedLight);
        vertex(builder, pose, dx, top, dz, uEnd, vEnd, packedLight);
        vertex(builder, pose, -dx, top, -dz, u, vEnd, packedLight);
    }

    static void vertex(VertexConsumer builder, PoseStack.Pose pose, float x, float y, float z,
                       float u, float v, int packedLight) {
        builder.addVertex(pose, x, y, z)
                .setColor(-1)
                .setUv(u, v)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(packedLight)
                .setNormal(pose, 0, 1, 0);
    }

    private ChainDrawing() {}
}
