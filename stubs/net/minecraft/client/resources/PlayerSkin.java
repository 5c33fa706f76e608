// Stand-in for the game's class net.minecraft.client.resources.PlayerSkin.
package net.minecraft.client.resources;

import net.minecraft.resources.ResourceLocation;

/** A player's skin texture and the arm width it is drawn for. */
public record PlayerSkin(ResourceLocation texture, Model model) {
    /**
     * The game's PlayerSkin also carries a texture URL, cape and elytra textures and a secure
     * flag, which this record leaves out.
     */
    public enum Model {
        SLIM("slim"),
        WIDE("default");

        private final String id;

        Model(String id) {
            this.id = id;
        }

        public String id() {
            return id;
        }
    }
}
