// Stand-in for the loader's class net.neoforged.neoforge.registries.datamaps.RegisterDataMapTypesEvent.
package net.neoforged.neoforge.registries.datamaps;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

import java.util.LinkedHashMap;
import java.util.Map;

/** Posted on the mod bus; the data map types registered here are the ones the launcher loads. */
public class RegisterDataMapTypesEvent extends Event implements IModBusEvent {
    private final Map<net.minecraft.resources.ResourceLocation, DataMapType<?, ?>> types;

    public RegisterDataMapTypesEvent() { this(new LinkedHashMap<>()); }

    public RegisterDataMapTypesEvent(Map<net.minecraft.resources.ResourceLocation, DataMapType<?, ?>> types) { this.types = types; }

    public <T, R> void register(DataMapType<R, T> type) {
        // IDs clash here across all registries, while NeoForge tracks data map types per registry.
        if (types.containsKey(type.id())) throw new IllegalArgumentException("Tried to register data map type with ID " + type.id() + " twice!");
        types.put(type.id(), type);
    }

    public Map<net.minecraft.resources.ResourceLocation, DataMapType<?, ?>> getTypes() { return types; }
}
