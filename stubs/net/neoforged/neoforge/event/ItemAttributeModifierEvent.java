// Stand-in for the loader's class net.neoforged.neoforge.event.ItemAttributeModifierEvent.
package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.neoforged.bus.api.Event;

/** Posted on the game bus when a stack's attribute modifiers are computed; listeners change the result. */
public class ItemAttributeModifierEvent extends Event {
    private final ItemStack stack;
    private final ItemAttributeModifiers defaultModifiers;
    private final List<ItemAttributeModifiers.Entry> entries;

    public ItemAttributeModifierEvent(ItemStack stack, ItemAttributeModifiers defaultModifiers) {
        this.stack = stack;
        this.defaultModifiers = defaultModifiers;
        this.entries = new ArrayList<>(defaultModifiers.modifiers());
    }

    public ItemStack getItemStack() {
        return stack;
    }

    public ItemAttributeModifiers getDefaultModifiers() {
        return defaultModifiers;
    }

    /** Adds the modifier unless one with the same attribute and id is already there. */
    public boolean addModifier(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot) {
        for (ItemAttributeModifiers.Entry entry : entries) {
            if (entry.matches(attribute, modifier.id())) {
                return false;
            }
        }
        entries.add(new ItemAttributeModifiers.Entry(attribute, modifier, slot));
        return true;
    }

    /** Puts the modifier in place of any with the same attribute and id (at its position), or adds it. */
    public void replaceModifier(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot) {
        ItemAttributeModifiers.Entry replacement = new ItemAttributeModifiers.Entry(attribute, modifier, slot);
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).matches(attribute, modifier.id())) {
                entries.set(i, replacement);
                entries.removeIf(e -> e != replacement && e.matches(attribute, modifier.id()));
                return;
            }
        }
        entries.add(replacement);
    }

    public boolean removeModifier(Holder<Attribute> attribute, ResourceLocation id) {
        return entries.removeIf(entry -> entry.matches(attribute, id));
    }

    public boolean removeIf(Predicate<ItemAttributeModifiers.Entry> condition) {
        return entries.removeIf(condition);
    }

    public ItemAttributeModifiers build() {
        return new ItemAttributeModifiers(entries, defaultModifiers.showInTooltip());
    }
}
