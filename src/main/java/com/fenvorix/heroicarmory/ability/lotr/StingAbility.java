/*
 * Grants extra damage against arthropod-tagged entities as a fraction of the incoming hit, ties
 * the item's glint to the shared Elven glow state, and adds the tooltip line.
 */
package com.fenvorix.heroicarmory.ability.lotr;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

/**
 * Sting: extra damage against arthropods, and it glows as an Elven blade (see {@link ElvenGlow}).
 */
public class StingAbility implements WeaponAbility {

    @Override
    public float bonusDamage(Entity target, float amount, DamageSource source) {
        // With a config of 1.0, a 6-damage hit on a spider returns 6 bonus; every other entity
        // type returns 0.
        return target.getType().is(EntityTypeTags.ARTHROPOD)
                ? amount * HeroicConfig.STING_ARTHROPOD_BONUS.get().floatValue() : 0.0f;
    }

    /**
     * The stack argument is ignored, so every stack using this ability glows or stops glowing
     * together.
     */
    @Override public boolean isFoil(ItemStack stack) { return ElvenGlow.active(); }

    @Override public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "sting", true, false);
    }
}
