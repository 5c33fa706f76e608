/*
 * Adds a daytime damage bonus and a summoning use to a weapon. bonusDamage scales the base damage
 * by a configured factor only while the target's level reports day. use hands the configured
 * skeleton count and lifetime to SwordOfTheDeadAbility.summonArc, then adds a flame burst and a
 * horn call. The cooldown and the sided success result sit outside the server check, so they run
 * on both client and server.
 */
package com.fenvorix.heroicarmory.ability.cv;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Sword of Dawn — bonus damage by day; use summons an arc of skeletons with a horn call. */
public class SwordOfDawnAbility implements WeaponAbility {

    @Override
    public float bonusDamage(Entity target, float baseDamage, DamageSource source) {
        // Example: a base of 8 with a DAWN_BONUS of 0.5 returns 4 by day and 0 by night.
        return target.level().isDay() ? baseDamage * HeroicConfig.DAWN_BONUS.get().floatValue() : 0F;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The summon, particles and sound run only on the server, which also supplies the
        // ServerLevel that sendParticles needs.
        if (level instanceof ServerLevel serverLevel) {
            // Reuses the Sword of the Dead's skeleton summon.
            com.fenvorix.heroicarmory.ability.at.SwordOfTheDeadAbility.summonArc(
                    serverLevel, player, HeroicConfig.DAWN_SKELETONS.get(), HeroicConfig.DAWN_LIFETIME.get());
            serverLevel.sendParticles(ParticleTypes.FLAME, player.getX(), player.getY() + 1, player.getZ(),
                    30, 0.8, 0.5, 0.8, 0.03);
            // A volume of 8 lets the horn carry far beyond the normal hearing distance.
            level.playSound(null, player.blockPosition(), SoundEvents.RAID_HORN.value(),
                    SoundSource.PLAYERS, 8F, 1.4F);
        }
        WeaponAbility.cooldown(player, stack, HeroicConfig.DAWN_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "sword_of_dawn", true, true);
    }
}
