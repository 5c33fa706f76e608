// Stand-in for the game's class net.minecraft.core.MappedRegistry.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

import java.util.*;
import java.util.stream.Stream;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    private final Map<ResourceLocation, Holder.Reference<T>> holders = new HashMap<>();
    private final Map<TagKey<T>, Set<T>> tags = new LinkedHashMap<>();
    private final Map<DataMapType<T, ?>, Map<ResourceKey<T>, ?>> dataMaps = new HashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    @Override public ResourceKey<? extends Registry<T>> key() { return key; }

    @Override
    public T register(ResourceLocation id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration in " + key.location() + ": " + id);
        byId.put(id, value);
        byValue.put(value, id);
        return value;
    }

    public T register(ResourceKey<T> key, T value) { return register(key.location(), value); }

    @Override public T get(ResourceLocation id) { return id == null ? null : byId.get(id); }
    @Override public T get(ResourceKey<T> k) { return k == null ? null : byId.get(k.location()); }
    @Override public ResourceLocation getKey(T value) { return byValue.get(value); }

    @Override
    public Optional<ResourceKey<T>> getResourceKey(T value) {
        ResourceLocation id = byValue.get(value);
        return id == null ? Optional.empty() : Optional.of(ResourceKey.create(key, id));
    }

    @Override
    public Holder.Reference<T> wrapAsHolder(T value) {
        ResourceLocation id = byValue.get(value);
        // The game's registry returns a direct holder for a value it does not know; this stub
        // throws instead.
        if (id == null) throw new IllegalStateException("Unregistered value in " + key.location() + ": " + value);
        return holders.computeIfAbsent(id, i -> new Holder.Reference<>(this, ResourceKey.create(key, i), value));
    }

    @Override
    public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) {
        T v = byId.get(id);
        return v == null ? Optional.empty() : Optional.of(wrapAsHolder(v));
    }

    @Override public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> k) { return getHolder(k.location()); }
    @Override public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    @Override public Set<ResourceLocation> keySet() { return Collections.unmodifiableSet(byId.keySet()); }
    @Override public Stream<T> stream() { return byId.values().stream(); }
    @Override public int size() { return byId.size(); }
    @Override public Iterator<T> iterator() { return Collections.unmodifiableCollection(byId.values()).iterator(); }

    @Override public void addToTag(TagKey<T> tag, T value) { tags.computeIfAbsent(tag, t -> new LinkedHashSet<>()).add(value); }
    @Override public boolean isInTag(TagKey<T> tag, T value) { Set<T> s = tags.get(tag); return s != null && s.contains(value); }
    @Override public Collection<T> getTagValues(TagKey<T> tag) { return Collections.unmodifiableSet(tags.getOrDefault(tag, Set.of())); }

    /** Sets the loaded entries of a data map (the launcher fills these from data/<ns>/data_maps/...). */
    public <A> void setDataMap(DataMapType<T, A> type, Map<ResourceKey<T>, A> values) { dataMaps.put(type, new LinkedHashMap<>(values)); }

    @SuppressWarnings("unchecked")
    @Override
    public <A> Map<ResourceKey<T>, A> getDataMap(DataMapType<T, A> type) {
        return Collections.unmodifiableMap((Map<ResourceKey<T>, A>) dataMaps.getOrDefault(type, Map.of()));
    }

    @Override public <A> A getData(DataMapType<T, A> type, ResourceKey<T> k) { return getDataMap(type).get(k); }

    @Override public String toString() { return "Registry[" + key.location() + "]"; }
}
