// Stand-in for the game's class net.minecraft.client.renderer.texture.OverlayTexture.
package net.minecraft.client.renderer.texture;

/** The hurt/white-flash overlay, packed as u | v << 16. */
public final class OverlayTexture {
    public static final int NO_OVERLAY = pack(0, 10);

    public static int pack(int u, int v) {
        return u | v << 16;
    }

    /**
     * Unlike the game's class, which is built with its own overlay texture, this stub cannot be
     * instantiated and holds no texture.
     */
    private OverlayTexture() {}
}
