package com.fenvorix.heroicarmory.ability.loz;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/** Darknut blade: extra damage scaled to the target's armour (the heavier the armour, the harder it bites). */
public class DarknutSwordAbility implements WeaponAbility {

    @Override
    public float bonusDamage(Entity target, float amount, DamageSource source) {
        if (target instanceof LivingEntity living) {
            // Armour is capped at 20 and mapped to 0..1. With 10 armour, an 8-damage hit and a
            // pierce of 0.5, the bonus is 8 × 0.5 × 0.5 = 2.
            float armor = Math.min(living.getArmorValue(), 20) / 20.0f;
            return amount * HeroicConfig.DARKNUT_ARMOR_PIERCE.get().floatValue() * armor;
        }
        // A target that isn't a LivingEntity has no armour and gets no bonus.
        return 0.0f;
    }

    /** Steel cleaves through shields. */
    @Override public boolean disablesShield() { return true; }

    @Override public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "darknut_sword", true, false);
    }
}
