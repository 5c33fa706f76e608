/*
 * Adds a config fraction of the base damage when the target's maximum health, not its current
 * health, is strictly greater than that of the living entity behind the damage.
 */
package com.fenvorix.heroicarmory.ability.at;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/** FINN SWORD: bonus against targets with more max health than the wielder. */
public class FinnSwordAbility implements WeaponAbility {
    @Override
    public float bonusDamage(Entity target, float baseDamage, DamageSource source) {
        // A non-living target, a source without a living entity, or equal maximum health all give
        // 0; a 40 max-health target against a 20 max-health wielder with factor 0.5 and base 8
        // gives 4.
        boolean tougher = target instanceof LivingEntity t && source.getEntity() instanceof LivingEntity a
                && t.getMaxHealth() > a.getMaxHealth();
        return tougher ? baseDamage * HeroicConfig.FINN_BONUS.get().floatValue() : 0F;
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "finn_sword", true, false);
    }
}
