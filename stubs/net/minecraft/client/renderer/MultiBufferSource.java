// Stand-in for the game's class net.minecraft.client.renderer.MultiBufferSource.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

/** Hands out one vertex buffer per render type. */
public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    /**
     * Buffers that are drawn when a batch ends. With no screen here, drawing a batch means
     * counting its vertices: {@link #drawn()} holds the vertices drawn per render type.
     */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, Counter> pending = new LinkedHashMap<>();
        private final Map<RenderType, Integer> drawn = new LinkedHashMap<>();
        private final Map<RenderType, Integer> batches = new LinkedHashMap<>();

        @Override
        public VertexConsumer getBuffer(RenderType type) {
            return pending.computeIfAbsent(type, t -> new Counter());
        }

        public void endBatch(RenderType type) {
            Counter c = pending.remove(type);
            batches.merge(type, 1, Integer::sum);
            if (c != null && c.vertices > 0) drawn.merge(type, c.vertices, Integer::sum);
        }

        public void endBatch() {
            for (RenderType type : pending.keySet().toArray(RenderType[]::new)) endBatch(type);
        }

        public Map<RenderType, Integer> drawn() {
            return drawn;
        }

        public void reset() {
            pending.clear();
            drawn.clear();
            batches.clear();
        }
    }

    /** Counts the vertices sent to it; every vertex starts with a position. */
    final class Counter implements VertexConsumer {
        int vertices;

        @Override
        public VertexConsumer addVertex(float x, float y, float z) {
            vertices++;
            return this;
        }

        @Override
        public VertexConsumer setColor(int red, int green, int blue, int alpha) {
            return this;
        }

        @Override
        public VertexConsumer setUv(float u, float v) {
            return this;
        }

        @Override
        public VertexConsumer setOverlay(int overlay) {
            return this;
        }

        @Override
        public VertexConsumer setLight(int light) {
            return this;
        }

        @Override
        public VertexConsumer setNormal(float x, float y, float z) {
            return this;
        }
    }
}
