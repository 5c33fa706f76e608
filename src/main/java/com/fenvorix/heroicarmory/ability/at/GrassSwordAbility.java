/*
 * Heals the attacker a fixed config amount on every landed hit, whatever damage was dealt or which
 * target was struck.
 */
package com.fenvorix.heroicarmory.ability.at;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/** GRASS SWORD: heals the wielder on hit. */
public class GrassSwordAbility implements WeaponAbility {
    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The gain is capped at maximum health, so a wielder already at full health gains nothing.
        attacker.heal(HeroicConfig.GRASS_HEAL.get().floatValue());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "grass_sword", true, false);
    }
}
