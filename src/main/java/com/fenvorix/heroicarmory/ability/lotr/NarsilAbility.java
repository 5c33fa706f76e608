/*
 * Adds bonus damage only against boss-tagged entities, as a config fraction of the hit, and writes
 * the weapon's tooltip line.
 */
package com.fenvorix.heroicarmory.ability.lotr;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.common.Tags;

/** The blade of Elendil: punishes the mightiest of foes (bosses). */
public class NarsilAbility implements WeaponAbility {

    @Override
    public float bonusDamage(Entity target, float amount, DamageSource source) {
        // With a config of 0.5, a 10-damage hit on a boss yields 5 bonus, while any non-boss
        // target yields 0.
        return target.getType().is(Tags.EntityTypes.BOSSES)
                ? amount * HeroicConfig.NARSIL_BOSS_BONUS.get().floatValue() : 0.0f;
    }

    @Override public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "narsil", true, false);
    }
}
