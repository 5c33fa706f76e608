/*
 * Bonus damage grows linearly with the fraction of the attacker's health that is missing: zero at
 * full health, approaching the configured maximum fraction near death.
 */
package com.fenvorix.heroicarmory.ability.at;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/** NOTHUNG: bonus damage scaled with the wielder's missing health. */
public class NothungAbility implements WeaponAbility {
    @Override
    public float bonusDamage(Entity target, float baseDamage, DamageSource source) {
        if (source.getEntity() instanceof LivingEntity a) {
            // At 5 of 20 health, missing is 0.75, so with a max factor of 1.0 a base hit of 8 adds
            // 6; a source without a living entity adds 0.
            float missing = 1.0F - a.getHealth() / a.getMaxHealth();
            return baseDamage * HeroicConfig.NOTHUNG_MAX_BONUS.get().floatValue() * missing;
        }
        return 0F;
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "nothung", true, false);
    }
}
