/*
 * Gives each melee hit a config-set chance to add the full base damage again as bonus.
 */
package com.fenvorix.heroicarmory.ability.at;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

/** FIGHT KING SWORD: chance to deal double damage. */
public class FightKingSwordAbility implements WeaponAbility {
    @Override
    public float bonusDamage(Entity target, float baseDamage, DamageSource source) {
        // With a chance of 0.25, a roll below 0.25 on a base hit of 6 returns 6 more; any other
        // roll returns 0.
        return target.getRandom().nextFloat() < HeroicConfig.FIGHT_KING_CHANCE.get() ? baseDamage : 0F;
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "fight_king_sword", true, false);
    }
}
