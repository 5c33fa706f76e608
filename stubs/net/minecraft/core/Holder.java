// Stand-in for the game's class net.minecraft.core.Holder.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

import java.util.Optional;

public interface Holder<T> {
    T value();

    Optional<ResourceKey<T>> unwrapKey();

    default ResourceKey<T> getKey() { return unwrapKey().orElse(null); }

    default boolean isBound() { return true; }

    default boolean is(ResourceLocation id) { return unwrapKey().map(k -> k.location().equals(id)).orElse(false); }

    default boolean is(ResourceKey<T> key) { return unwrapKey().map(k -> k == key).orElse(false); }

    default boolean is(Holder<T> other) { return value() == other.value(); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    default boolean is(TagKey<T> tag) {
        Registry registry = BuiltInRegistries.byKey(tag.registry());
        // In the game a Direct holder is never in any tag; this default lets a Direct holder match
        // when its value was added to the tag in the built-in registry.
        return registry != null && registry.isInTag(tag, value());
    }

    default String getRegisteredName() { return unwrapKey().map(k -> k.location().toString()).orElse("[unregistered]"); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    default <A> A getData(DataMapType<T, A> type) {
        ResourceKey<T> key = getKey();
        if (key == null) return null;
        Registry registry = BuiltInRegistries.byKey(type.registryKey());
        return registry == null ? null : (A) registry.getData(type, key);
    }

    record Direct<T>(T value) implements Holder<T> {
        @Override public Optional<ResourceKey<T>> unwrapKey() { return Optional.empty(); }
        @Override public String toString() { return "Direct{" + value + "}"; }
    }

    class Reference<T> implements Holder<T> {
        private final Registry<T> owner;
        private final ResourceKey<T> key;
        private final T value;

        public Reference(Registry<T> owner, ResourceKey<T> key, T value) {
            this.owner = owner;
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> key() { return key; }
        @Override public T value() { return value; }
        @Override public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }
        @Override public boolean is(TagKey<T> tag) { return owner.isInTag(tag, value); }
        @Override public boolean equals(Object o) { return o instanceof Holder<?> h && h.getKey() == key; }
        @Override public int hashCode() { return key.hashCode(); }
        @Override public String toString() { return "Reference{" + key.location() + "}"; }
    }
}
