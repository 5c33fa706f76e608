// Stand-in for the loader's class net.neoforged.neoforge.registries.DeferredHolder.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

import java.util.Optional;
import java.util.function.Supplier;

/** A registry entry known by name before it exists; bound when its registry is filled. */
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;
    private T value;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
        return new DeferredHolder<>(ResourceKey.create(registryKey, id));
    }

    /** Called when the registry is filled. */
    public void bind(T value) { this.value = value; }

    @Override
    public T get() {
        // The value comes only from an earlier bind call here; NeoForge's holder instead looks it
        // up by key in the live registry on first use, for get and isBound alike.
        if (value == null) throw new NullPointerException("Trying to access unbound value: " + key);
        return value;
    }

    @Override public T value() { return get(); }
    @Override public boolean isBound() { return value != null; }
    public ResourceLocation getId() { return key.location(); }
    @Override public ResourceKey<R> getKey() { return key; }
    @Override public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }
    @Override public boolean is(ResourceLocation id) { return id.equals(key.location()); }
    @Override public boolean is(ResourceKey<R> k) { return k == key; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public boolean is(TagKey<R> tag) {
        Registry registry = BuiltInRegistries.byName(key.registry());
        return registry != null && value != null && registry.isInTag(tag, value);
    }

    @Override public String getRegisteredName() { return key.location().toString(); }
    /** Equal to any holder of the same registry key (a registry's own reference included). */
    @Override public boolean equals(Object o) { return o instanceof Holder<?> h && !(h instanceof Holder.Direct<?>) && h.getKey() == key; }
    @Override public int hashCode() { return key.hashCode(); }
    @Override public String toString() { return "DeferredHolder{" + key.location() + "}"; }
}
