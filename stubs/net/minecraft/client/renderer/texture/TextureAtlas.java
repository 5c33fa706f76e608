// Stand-in for the game's class net.minecraft.client.renderer.texture.TextureAtlas.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

/** The stitched texture atlases. */
public final class TextureAtlas {
    public static final ResourceLocation LOCATION_BLOCKS = ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png");

    /**
     * The game's TextureAtlas is a texture that stitches sprites; this stub holds only the block
     * atlas id.
     */
    private TextureAtlas() {}
}
