// Stand-in for the game's class net.minecraft.core.Registry.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

import java.util.Collection;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

public interface Registry<T> extends Iterable<T> {
    ResourceLocation ROOT_REGISTRY_NAME = ResourceLocation.withDefaultNamespace("root");

    ResourceKey<? extends Registry<T>> key();
    /**
     * Registration sits on Registry itself in this stub, whereas in the game it belongs to
     * WritableRegistry and takes a ResourceKey plus registration info.
     */
    T register(ResourceLocation id, T value);
    T get(ResourceLocation id);
    T get(ResourceKey<T> key);
    ResourceLocation getKey(T value);
    Optional<ResourceKey<T>> getResourceKey(T value);
    Holder.Reference<T> wrapAsHolder(T value);
    Optional<Holder.Reference<T>> getHolder(ResourceLocation id);
    Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key);
    boolean containsKey(ResourceLocation id);
    Set<ResourceLocation> keySet();
    Stream<T> stream();
    int size();

    /**
     * Tags are filled directly through addToTag in this stub; the game's Registry has no such
     * method and binds its tags from loaded tag files instead.
     */
    void addToTag(TagKey<T> tag, T value);
    boolean isInTag(TagKey<T> tag, T value);
    Collection<T> getTagValues(TagKey<T> tag);

    <A> Map<ResourceKey<T>, A> getDataMap(DataMapType<T, A> type);
    <A> A getData(DataMapType<T, A> type, ResourceKey<T> key);

    default Codec<T> byNameCodec() {
        return ResourceLocation.CODEC.flatXmap(
                id -> containsKey(id) ? com.mojang.serialization.DataResult.success(get(id))
                        : com.mojang.serialization.DataResult.error(() -> "Unknown registry key in " + key().location() + ": " + id),
                v -> { ResourceLocation id = getKey(v); return id != null ? com.mojang.serialization.DataResult.success(id)
                        : com.mojang.serialization.DataResult.error(() -> "Unknown registry element in " + key().location() + ": " + v); });
    }

    static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        registry.register(id, value);
        return value;
    }

    static <V, T extends V> T register(Registry<V> registry, String id, T value) {
        return register(registry, ResourceLocation.parse(id), value);
    }

    static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) {
        registry.register(id, value);
        return registry.wrapAsHolder(value);
    }
}
