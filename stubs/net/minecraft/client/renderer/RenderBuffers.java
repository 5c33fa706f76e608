// Stand-in for the game's class net.minecraft.client.renderer.RenderBuffers.
package net.minecraft.client.renderer;

/** The buffers a frame is drawn into. */
public class RenderBuffers {
    private final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();

    public MultiBufferSource.BufferSource bufferSource() {
        return bufferSource;
    }
}
