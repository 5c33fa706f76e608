// Stand-in for the loader's class net.neoforged.neoforge.common.data.DataMapProvider.
package net.neoforged.neoforge.common.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

/**
 * Collects data map entries and writes each map to data/<ns>/data_maps/<registry>/<name>.json as
 * {"values": {id: value}}, each value encoded with the map type's codec.
 */
public abstract class DataMapProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<DataMapType<?, ?>, Builder<?, ?>> builders = new LinkedHashMap<>();

    protected DataMapProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        this.output = output;
        this.lookupProvider = lookupProvider;
    }

    protected abstract void gather();

    @SuppressWarnings("unchecked")
    public <T, R> Builder<T, R> builder(DataMapType<R, T> type) {
        return (Builder<T, R>) builders.computeIfAbsent(type, t -> new Builder<>(type));
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return lookupProvider.thenCompose(provider -> {
            builders.clear();
            gather();
            List<CompletableFuture<?>> writes = new ArrayList<>();
            builders.forEach((type, builder) -> {
                ResourceLocation registry = type.registryKey().location();
                ResourceLocation id = type.id();
                String registryDir = registry.getNamespace().equals("minecraft") ? registry.getPath()
                        : registry.getNamespace() + "/" + registry.getPath();
                writes.add(DataProvider.saveStable(cache, builder.toJson(), output.getOutputFolder(PackOutput.Target.DATA_PACK)
                        .resolve(id.getNamespace()).resolve("data_maps").resolve(registryDir).resolve(id.getPath() + ".json")));
            });
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public String getName() {
        return "Data Maps";
    }

    public static class Builder<T, R> {
        private final DataMapType<R, T> type;
        private final Map<ResourceLocation, Entry<T>> values = new LinkedHashMap<>();

        Builder(DataMapType<R, T> type) {
            this.type = type;
        }

        /**
         * The conditions are ignored, so they never reach the JSON, while the loader's builder
         * writes each entry's conditions into its file.
         */
        public Builder<T, R> add(ResourceLocation id, T value, boolean replace, ICondition... conditions) {
            if (values.putIfAbsent(id, new Entry<>(value, replace)) != null) {
                throw new IllegalStateException("Duplicate data map entry " + id + " in " + type.id());
            }
            return this;
        }

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            JsonObject valuesJson = new JsonObject();
            values.forEach((id, entry) -> {
                JsonElement encoded = type.codec().encodeStart(JsonOps.INSTANCE, entry.value()).getOrThrow();
                if (entry.replace()) {
                    JsonObject wrapped = new JsonObject();
                    wrapped.addProperty("replace", true);
                    wrapped.add("value", encoded);
                    encoded = wrapped;
                }
                valuesJson.add(id.toString(), encoded);
            });
            json.add("values", valuesJson);
            return json;
        }

        private record Entry<T>(T value, boolean replace) {}
    }
}
