/*
 * Renders a shockwave entity as a translucent colored band on the ground plus a short vertical
 * wall at its outer edge. The band and wall are untextured quads with per-vertex color. Each frame
 * the wave's age, in ticks plus the partial tick, gives its radius through radiusAt. The same age
 * gives an opacity that stays full until duration and then falls linearly over FADE ticks. The
 * circle is cut into slices, and each slice emits two quads through quad, which writes every quad
 * in both windings so it shows from either side.
 */
package com.fenvorix.heroicarmory.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.fenvorix.heroicarmory.entity.area.ShockwaveEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Matrix4f;

/** Draws the shockwave as a flat ring with a rising wall, sized to the wave's current radius. */
public class ShockwaveRenderer extends EntityRenderer<ShockwaveEntity> {
    /**
     * Angular slices around the circle; each slice costs two double-sided quads, so 16 vertices.
     */
    private static final int SEGMENTS = 64;

    public ShockwaveRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    @Override
    public void render(ShockwaveEntity wave, float yaw, float partialTick, PoseStack pose,
                       MultiBufferSource buffers, int light) {
        float age = wave.tickCount + partialTick;
        float r = wave.radiusAt(age);
        // Example: with duration 20 and FADE 10, age 25 gives fade 0.5, and at age 30 fade reaches
        // 0 and nothing is drawn.
        float fade = age <= wave.duration() ? 1f : 1f - (age - wave.duration()) / ShockwaveEntity.FADE;
        // Skips drawing once the wave has fully faded, or while the radius is still too small to
        // show.
        if (fade <= 0f || r <= 0.05f) {
            return;
        }
        // Unpacks a 0xRRGGBB color; any bits above the low 24 are dropped.
        int red = (wave.color() >> 16) & 0xFF;
        int green = (wave.color() >> 8) & 0xFF;
        int blue = wave.color() & 0xFF;

        VertexConsumer vc = buffers.getBuffer(RenderType.lightning());
        Matrix4f m = pose.last().pose();
        // band is the radial width of the flat ring, and wall is the height the edge rises to.
        float band = 0.9f;
        float wall = 1.4f;
        for (int i = 0; i < SEGMENTS; i++) {
            // Angles bounding slice i; with 64 slices, i = 16 gives a0 = π/2 and a1 just past it.
            float a0 = 2 * Mth.PI * i / SEGMENTS;
            float a1 = 2 * Mth.PI * (i + 1) / SEGMENTS;
            float c0 = Mth.cos(a0);
            float s0 = Mth.sin(a0);
            float c1 = Mth.cos(a1);
            float s1 = Mth.sin(a1);
            // Inner edge is clamped at zero, so a small wave is a filled disc; r = 3 gives in =
            // 2.1, while r = 0.5 gives in = 0.
            float in = Math.max(0f, r - band);
            // Peak alpha is 200, not 255, so even a fresh wave is partly see-through. The inner
            // band corners and the wall's top corners get alpha 0, so color fades inward from the
            // edge and upward along the wall.
            int alpha = (int) (200 * fade);
            // Flat band lying on the ground.
            quad(vc, m, in * c0, 0.05f, in * s0, 0, r * c0, 0.05f, r * s0, alpha,
                    r * c1, 0.05f, r * s1, alpha, in * c1, 0.05f, in * s1, 0, red, green, blue);
            // Short rising wall at the leading edge.
            quad(vc, m, r * c0, 0.05f, r * s0, alpha, r * c0, wall, r * s0, 0,
                    r * c1, wall, r * s1, 0, r * c1, 0.05f, r * s1, alpha, red, green, blue);
        }
    }

    /**
     * Writes the four corners in order and then in reverse, so the same quad faces both ways and
     * each corner keeps its own alpha.
     */
    private static void quad(VertexConsumer vc, Matrix4f m, float x0, float y0, float z0, int a0,
                             float x1, float y1, float z1, int a1,
                             float x2, float y2, float z2, int a2,
                             float x3, float y3, float z3, int a3,
                             int r, int g, int b) {
        vc.addVertex(m, x0, y0, z0).setColor(r, g, b, a0);
        vc.addVertex(m, x1, y1, z1).setColor(r, g, b, a1);
        vc.addVertex(m, x2, y2, z2).setColor(r, g, b, a2);
        vc.addVertex(m, x3, y3, z3).setColor(r, g, b, a3);
        vc.addVertex(m, x3, y3, z3).setColor(r, g, b, a3);
        vc.addVertex(m, x2, y2, z2).setColor(r, g, b, a2);
        vc.addVertex(m, x1, y1, z1).setColor(r, g, b, a1);
        vc.addVertex(m, x0, y0, z0).setColor(r, g, b, a0);
    }

    @Override
    public boolean shouldRender(ShockwaveEntity wave, Frustum frustum, double x, double y, double z) {
        // Always drawn, regardless of the frustum, because the ring can extend far beyond the
        // entity's own position.
        return true;
    }

    @Override
    public ResourceLocation getTextureLocation(ShockwaveEntity wave) {
        // Only satisfies the renderer contract; the shapes here come from an untextured buffer.
        return TextureAtlas.LOCATION_BLOCKS;
    }
}
