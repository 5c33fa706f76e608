// Stand-in for the loader's class net.neoforged.neoforge.client.model.generators.loaders.ItemLayerModelBuilder.
package net.neoforged.neoforge.client.model.generators.loaders;

import java.util.TreeMap;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.model.generators.CustomLoaderBuilder;
import net.neoforged.neoforge.client.model.generators.ModelBuilder;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/** The item-layers loader: per-layer light levels, so a layer can glow. */
public class ItemLayerModelBuilder<T extends ModelBuilder<T>> extends CustomLoaderBuilder<T> {
    private final TreeMap<Integer, int[]> layerLight = new TreeMap<>();

    public static <T extends ModelBuilder<T>> ItemLayerModelBuilder<T> begin(T parent, ExistingFileHelper existingFileHelper) {
        return new ItemLayerModelBuilder<>(parent, existingFileHelper);
    }

    protected ItemLayerModelBuilder(T parent, ExistingFileHelper existingFileHelper) {
        super(ResourceLocation.fromNamespaceAndPath("neoforge", "item_layers"), parent, existingFileHelper);
    }

    public ItemLayerModelBuilder<T> emissive(int blockLight, int skyLight, int... layers) {
        if (layers.length == 0) throw new IllegalArgumentException("At least one layer must be given");
        if (blockLight < 0 || blockLight > 15 || skyLight < 0 || skyLight > 15) throw new IllegalArgumentException("Light levels are 0 to 15");
        for (int layer : layers) {
            if (layer < 0) throw new IllegalArgumentException("Layer indices must be non-negative");
            layerLight.put(layer, new int[] {blockLight, skyLight});
        }
        return this;
    }

    @Override
    public JsonObject toJson(JsonObject json) {
        json = super.toJson(json);
        JsonObject data = new JsonObject();
        layerLight.forEach((layer, light) -> {
            JsonObject entry = new JsonObject();
            entry.addProperty("block_light", light[0]);
            entry.addProperty("sky_light", light[1]);
            data.add(String.valueOf(layer), entry);
        });
        json.add("neoforge_data", data);
        return json;
    }
}
