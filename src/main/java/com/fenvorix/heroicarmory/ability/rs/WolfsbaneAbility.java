/*
 * Passive effect that picks out prey: untamed wolves, plus any entity type in the evil tag defined
 * by the Hylian sword ability. The same check gates both the bonus damage and the hit feedback.
 * This keeps the bonus and its particles and whine sound in step.
 */
package com.fenvorix.heroicarmory.ability.rs;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.ability.loz.HylianSwordAbility;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.item.ItemStack;

/** Wolfsbane: bonus damage against untamed wolves and evil creatures. */
public class WolfsbaneAbility implements WeaponAbility {

    /**
     * Wolves are decided by tame state alone and never reach the tag check, so a tamed wolf is not
     * prey even if its type carries the tag.
     */
    private static boolean isPrey(Entity target) {
        if (target instanceof Wolf wolf) return !wolf.isTame();
        return target.getType().is(HylianSwordAbility.EVIL);
    }

    @Override
    public float bonusDamage(Entity target, float baseDamage, DamageSource source) {
        // Bonus is a flat fraction of base damage, e.g. base 6 with a bonus of 0.5 adds 3;
        // non-prey gets 0.
        return isPrey(target) ? baseDamage * HeroicConfig.WOLFSBANE_BONUS.get().floatValue() : 0.0F;
    }

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The effects need both a prey target and a server level; otherwise return silently.
        if (!isPrey(target) || !(attacker.level() instanceof ServerLevel level)) return;
        level.sendParticles(ParticleTypes.ENCHANTED_HIT, target.getX(),
                target.getY() + target.getBbHeight() / 2.0F, target.getZ(), 12, 0.3, 0.3, 0.3, 0.2);
        level.playSound(null, target.blockPosition(), SoundEvents.WOLF_WHINE, SoundSource.PLAYERS, 0.5F, 0.7F);
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "wolfsbane", true, false);
    }
}
