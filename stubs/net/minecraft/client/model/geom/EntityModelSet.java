// Stand-in for the game's class net.minecraft.client.model.geom.EntityModelSet.
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelPart.Cube;

/**
 * Bakes a fresh part tree for a layer. The stand-in knows the shapes of the layers the mod uses
 * (player, slim player, bat, shield); each bake makes new parts, as the game's does.
 */
public class EntityModelSet {
    private final Map<ModelLayerLocation, Supplier<ModelPart>> roots = Map.of(
            ModelLayers.PLAYER, () -> player(false),
            ModelLayers.PLAYER_SLIM, () -> player(true),
            ModelLayers.BAT, EntityModelSet::bat,
            ModelLayers.SHIELD, EntityModelSet::shield);

    public ModelPart bakeLayer(ModelLayerLocation layer) {
        Supplier<ModelPart> root = roots.get(layer);
        if (root == null) throw new IllegalArgumentException("No model for layer " + layer);
        return root.get();
    }

    private static ModelPart part(float x, float y, float z, List<Cube> cubes, Object... children) {
        Map<String, ModelPart> map = new LinkedHashMap<>();
        for (int i = 0; i < children.length; i += 2) map.put((String) children[i], (ModelPart) children[i + 1]);
        ModelPart p = new ModelPart(cubes, map);
        p.setPos(x, y, z);
        return p;
    }

    private static ModelPart player(boolean slim) {
        // Slim arms are one unit thinner here but keep the wide arms' pivot at y 2; the game's
        // slim arms pivot half a unit lower, at 2.5.
        float arm = slim ? 3 : 4;
        return part(0, 0, 0, List.of(),
                "head", part(0, 0, 0, List.of(Cube.box(-4, -8, -4, 8, 8, 8))),
                "hat", part(0, 0, 0, List.of(Cube.box(-4.5F, -8.5F, -4.5F, 9, 9, 9))),
                "body", part(0, 0, 0, List.of(Cube.box(-4, 0, -2, 8, 12, 4))),
                "jacket", part(0, 0, 0, List.of(Cube.box(-4.25F, -0.25F, -2.25F, 8.5F, 12.5F, 4.5F))),
                "right_arm", part(-5, 2, 0, List.of(Cube.box(-arm + 1, -2, -2, arm, 12, 4))),
                "left_arm", part(5, 2, 0, List.of(Cube.box(-1, -2, -2, arm, 12, 4))),
                "right_sleeve", part(-5, 2, 0, List.of(Cube.box(-arm + 0.75F, -2.25F, -2.25F, arm + 0.5F, 12.5F, 4.5F))),
                "left_sleeve", part(5, 2, 0, List.of(Cube.box(-1.25F, -2.25F, -2.25F, arm + 0.5F, 12.5F, 4.5F))),
                "right_leg", part(-1.9F, 12, 0, List.of(Cube.box(-2, 0, -2, 4, 12, 4))),
                "left_leg", part(1.9F, 12, 0, List.of(Cube.box(-2, 0, -2, 4, 12, 4))),
                "right_pants", part(-1.9F, 12, 0, List.of(Cube.box(-2.25F, -0.25F, -2.25F, 4.5F, 12.5F, 4.5F))),
                "left_pants", part(1.9F, 12, 0, List.of(Cube.box(-2.25F, -0.25F, -2.25F, 4.5F, 12.5F, 4.5F))));
    }

    private static ModelPart bat() {
        return part(0, 0, 0, List.of(),
                "body", part(0, 17, 0, List.of(Cube.box(-1.5F, 0, -1, 3, 5, 2)),
                        "head", part(0, 0, 0, List.of(Cube.box(-2, -3, -1, 4, 3, 2))),
                        "right_wing", part(-1.5F, 0, 0, List.of(Cube.box(-2, -2, 0, 2, 7, 0)),
                                "right_wing_tip", part(-2, 0, 0, List.of(Cube.box(-6, -2, 0, 6, 8, 0)))),
                        "left_wing", part(1.5F, 0, 0, List.of(Cube.box(0, -2, 0, 2, 7, 0)),
                                "left_wing_tip", part(2, 0, 0, List.of(Cube.box(0, -2, 0, 6, 8, 0))))));
    }

    private static ModelPart shield() {
        return part(0, 0, 0, List.of(),
                "plate", part(0, 0, 0, List.of(Cube.box(-6, -11, -2, 12, 22, 1))),
                "handle", part(0, 0, 0, List.of(Cube.box(-1, -3, -1, 2, 6, 6))));
    }
}
