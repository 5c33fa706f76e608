// Stand-in for the game's class net.minecraft.client.model.geom.ModelLayers.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

/** The vanilla model layers the mod bakes. */
public final class ModelLayers {
    public static final ModelLayerLocation BAT = main("bat");
    public static final ModelLayerLocation PLAYER = main("player");
    public static final ModelLayerLocation PLAYER_SLIM = main("player_slim");
    public static final ModelLayerLocation SHIELD = main("shield");

    /**
     * Unlike the game's ModelLayers, nothing is registered here and a duplicate layer is not
     * rejected.
     */
    private static ModelLayerLocation main(String name) {
        return new ModelLayerLocation(ResourceLocation.withDefaultNamespace(name), "main");
    }

    private ModelLayers() {}
}
