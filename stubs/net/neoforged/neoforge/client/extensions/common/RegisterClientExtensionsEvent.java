// Stand-in for the loader's class net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent.
package net.neoforged.neoforge.client.extensions.common;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.Event;

/** Mod-bus event that gives items their client extensions; one extension per item. */
public class RegisterClientExtensionsEvent extends Event {
    /**
     * Only items can be registered here. NeoForge's event also takes blocks, fluids and mob
     * effects, and implements IModBusEvent.
     */
    private final Map<Item, IClientItemExtensions> items = new LinkedHashMap<>();

    public RegisterClientExtensionsEvent() {}

    public void registerItem(IClientItemExtensions extensions, Item... items) {
        for (Item item : items) {
            if (this.items.putIfAbsent(item, extensions) != null) {
                throw new IllegalStateException("Duplicate client extensions for item " + BuiltInRegistries.ITEM.getKey(item));
            }
        }
    }

    public Map<Item, IClientItemExtensions> items() {
        return items;
    }
}
