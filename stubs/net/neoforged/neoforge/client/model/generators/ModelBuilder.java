// Stand-in for the loader's class net.neoforged.neoforge.client.model.generators.ModelBuilder.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.item.ItemDisplayContext;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/** One model file: parent, textures, display transforms and an optional custom loader. */
public class ModelBuilder<T extends ModelBuilder<T>> {
    protected final ResourceLocation location;
    protected final ExistingFileHelper existingFileHelper;
    protected ResourceLocation parent;
    protected final Map<String, String> textures = new LinkedHashMap<>();
    protected final TransformsBuilder transforms = new TransformsBuilder();
    protected CustomLoaderBuilder<T> customLoader;

    protected ModelBuilder(ResourceLocation location, ExistingFileHelper existingFileHelper) {
        this.location = location;
        this.existingFileHelper = existingFileHelper;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    /**
     * Takes a ResourceLocation and stores it unchecked, while NeoForge's parent takes a ModelFile
     * and asserts that it exists.
     */
    public T parent(ResourceLocation parent) {
        this.parent = parent;
        return self();
    }

    /** Sets a texture; it must exist as assets/<ns>/textures/<path>.png among the mod's resources. */
    public T texture(String key, ResourceLocation texture) {
        // Only ResourceLocation textures are accepted here. NeoForge also has a String overload,
        // where a '#' reference skips this existence check.
        if (!existingFileHelper.exists(texture, PackType.CLIENT_RESOURCES, ".png", "textures")) {
            throw new IllegalArgumentException("Texture " + texture + " does not exist in any known resource pack");
        }
        textures.put(key, texture.toString());
        return self();
    }

    public TransformsBuilder transforms() {
        return transforms;
    }

    public <L extends CustomLoaderBuilder<T>> L customLoader(BiFunction<T, ExistingFileHelper, L> factory) {
        L loader = factory.apply(self(), existingFileHelper);
        this.customLoader = loader;
        return loader;
    }

    public JsonObject toJson() {
        JsonObject root = new JsonObject();
        if (parent != null) root.addProperty("parent", parent.toString());
        if (!transforms.transforms.isEmpty()) {
            JsonObject display = new JsonObject();
            transforms.transforms.forEach((context, vec) -> display.add(context.name().toLowerCase(java.util.Locale.ROOT), vec.toJson()));
            root.add("display", display);
        }
        if (!textures.isEmpty()) {
            JsonObject texturesJson = new JsonObject();
            textures.forEach(texturesJson::addProperty);
            root.add("textures", texturesJson);
        }
        if (customLoader != null) customLoader.toJson(root);
        return root;
    }

    public class TransformsBuilder {
        private final Map<ItemDisplayContext, TransformVecBuilder> transforms = new LinkedHashMap<>();

        public TransformVecBuilder transform(ItemDisplayContext type) {
            return transforms.computeIfAbsent(type, t -> new TransformVecBuilder(this));
        }

        public T end() {
            return self();
        }
    }

    public class TransformVecBuilder {
        private final TransformsBuilder parent;
        /**
         * Holds only translation and scale, while NeoForge's TransformVecBuilder also sets and
         * writes rotation, left rotation and right rotation.
         */
        private final float[] translation = {0, 0, 0};
        private final float[] scale = {1, 1, 1};

        TransformVecBuilder(TransformsBuilder parent) {
            this.parent = parent;
        }

        public TransformVecBuilder translation(float x, float y, float z) {
            translation[0] = x; translation[1] = y; translation[2] = z;
            return this;
        }

        public TransformVecBuilder scale(float x, float y, float z) {
            scale[0] = x; scale[1] = y; scale[2] = z;
            return this;
        }

        public TransformsBuilder end() {
            return parent;
        }

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            if (translation[0] != 0 || translation[1] != 0 || translation[2] != 0) json.add("translation", array(translation));
            if (scale[0] != 1 || scale[1] != 1 || scale[2] != 1) json.add("scale", array(scale));
            return json;
        }

        private static JsonArray array(float[] v) {
            JsonArray a = new JsonArray();
            for (float f : v) a.add(f);
            return a;
        }
    }
}
