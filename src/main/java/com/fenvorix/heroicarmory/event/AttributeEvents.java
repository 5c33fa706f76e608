/*
 * Adjusts item attribute modifiers for this mod's items, and only once the config is loaded:
 * weapons receive their ability's main-hand modifiers when weapons are enabled, and the base
 * attack damage modifier is rescaled by DAMAGE_SCALE. Items from other namespaces keep their
 * modifiers unchanged.
 */
package com.fenvorix.heroicarmory.event;

import com.fenvorix.heroicarmory.HeroicArmory;
import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.item.HeroicWeaponItem;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.ItemAttributeModifierEvent;

/**
 * Attaches the weapon ability modifiers, and applies the damage scaling.
 */
@EventBusSubscriber(modid = "heroicarmory")
public final class AttributeEvents {

    @SubscribeEvent
    static void onModifiers(ItemAttributeModifierEvent event) {
        Item item = event.getItemStack().getItem();
        // Config values are read below, so nothing is changed before the config is loaded.
        if (!HeroicConfig.SPEC.isLoaded() || !BuiltInRegistries.ITEM.getKey(item).getNamespace().equals("heroicarmory")) {
            return;
        }
        if (item instanceof HeroicWeaponItem weapon && HeroicWeaponItem.enabled()) {
            weapon.ability().attributes((attribute, id, amount, operation) -> {
                // Zero amounts are skipped so no empty modifiers are added.
                if (amount != 0) {
                    event.addModifier(attribute, new AttributeModifier(HeroicArmory.id(id), amount, operation), EquipmentSlotGroup.MAINHAND);
                }
            });
        }

        double scale = HeroicConfig.DAMAGE_SCALE.get();
        // A scale of exactly 1 leaves the default damage as it is.
        if (scale == 1.0) {
            return;
        }
        event.getDefaultModifiers().modifiers().stream()
                .filter(m -> m.modifier().is(Item.BASE_ATTACK_DAMAGE_ID))
                .findFirst()
                .ifPresent(base -> {
                    // Adds the player's base point of damage so the scale applies to the full hit;
                    // base amount 6 gives total 7, which at scale 1.5 becomes 10.5, stored as 9.5.
                    double total = 1.0 + base.modifier().amount();
                    // Reuses the same id and slot so the vanilla base damage entry is replaced,
                    // not doubled.
                    event.replaceModifier(Attributes.ATTACK_DAMAGE,
                            new AttributeModifier(Item.BASE_ATTACK_DAMAGE_ID, total * scale - 1.0, AttributeModifier.Operation.ADD_VALUE),
                            base.slot());
                });
    }

    private AttributeEvents() {
    }
}
