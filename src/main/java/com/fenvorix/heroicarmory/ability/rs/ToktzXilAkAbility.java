/*
 * Passive effect whose bonus damage grows with how much of the attacker's health is missing; it
 * adds nothing at full health. On each hit, lava and smoke particles show only while the attacker
 * is at or below half health, and only on the server.
 */
package com.fenvorix.heroicarmory.ability.rs;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/** Toktz-xil-ak: damage rises with the wielder's missing health. */
public class ToktzXilAkAbility implements WeaponAbility {

    @Override
    public float bonusDamage(Entity target, float baseDamage, DamageSource source) {
        // Without a living entity behind the damage source there is no health to read, so no
        // bonus.
        if (!(source.getEntity() instanceof LivingEntity user)) return 0.0F;
        // The health ratio is clamped at 1 so the missing fraction never goes negative; e.g. 5 of
        // 20 health gives 0.75, and with base 8 and a bonus of 1.0 adds 6.
        float missing = 1.0F - Math.min(1.0F, user.getHealth() / user.getMaxHealth());
        return baseDamage * missing * HeroicConfig.TOKTZ_BONUS.get().floatValue();
    }

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Strictly above half health skips the visuals; exactly half still shows them.
        if (attacker.getHealth() > attacker.getMaxHealth() / 2) return;
        if (!(attacker.level() instanceof ServerLevel level)) return;
        double h = target.getBbHeight() / 2.0F;
        level.sendParticles(ParticleTypes.LAVA, target.getX(), target.getY() + h, target.getZ(), 5, 0.2, 0.2, 0.2, 0.0);
        level.sendParticles(ParticleTypes.LARGE_SMOKE, target.getX(), target.getY() + h, target.getZ(), 6, 0.2, 0.3, 0.2, 0.02);
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "toktz_xil_ak", true, false);
    }
}
