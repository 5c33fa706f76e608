/*
 * Each hit sets the target on fire for a configured number of seconds, and right-click applies
 * Darkness, Weakness and Slowness to configured targets within a radius and flings them
 * horizontally away. The area effect, particles and sounds run only on the server. The cooldown is
 * applied and a sided success returned on both sides, whether or not anything was caught.
 */
package com.fenvorix.heroicarmory.ability.lotr;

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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The Witch-king's sword: hits set the target alight, and its <b>Terror</b> (right-click) engulfs
 * the area in Darkness, Weakness and Slowness, hurling living things back from the wielder.
 */
public class WitchKingSwordAbility implements WeaponAbility {

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The blade of a king of the undead: struck flesh burns.
        target.igniteForSeconds(HeroicConfig.WITCH_KING_FIRE_SECONDS.get());
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level instanceof ServerLevel server) {
            // Config duration is in seconds; multiplying by 20 converts to ticks, so 8 seconds
            // gives 160 ticks for all three effects.
            int ticks = HeroicConfig.WITCH_KING_DURATION.get() * 20;
            for (LivingEntity e : WeaponAbility.targetsAround(player, HeroicConfig.WITCH_KING_RADIUS.get(),
                    HeroicConfig.WITCH_KING_TARGETS)) {
                e.addEffect(new MobEffectInstance(MobEffects.DARKNESS, ticks, 0), player);
                // Amplifier 1 is level II for Weakness and Slowness, while Darkness stays at
                // amplifier 0.
                e.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, ticks, 1), player);
                e.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, ticks, 1), player);
                // Terror throws them back.
                Vec3 away = e.position().subtract(player.position()).multiply(1, 0, 1).normalize();
                // Zeroing Y before normalizing gives a horizontal unit vector, and the velocity is
                // replaced rather than added to. A target standing exactly at the player's
                // position normalizes to a zero vector and only gets the 0.2 upward push.
                e.setDeltaMovement(away.scale(0.9).add(0, 0.2, 0));
                // Marks the velocity change to be sent to clients so the knockback shows up for
                // thrown players.
                e.hurtMarked = true;
            }
            server.sendParticles(ParticleTypes.SQUID_INK, player.getX(), player.getY() + 1, player.getZ(),
                    50, 1.5, 0.8, 1.5, 0.05);
            server.sendParticles(ParticleTypes.SOUL, player.getX(), player.getY() + 1.5, player.getZ(),
                    25, 2.0, 0.6, 2.0, 0.05);
            // A null player broadcasts the sound to everyone nearby, the wielder included.
            level.playSound(null, player.blockPosition(), SoundEvents.GHAST_HURT, SoundSource.PLAYERS, 1.5f, 0.45f);
            level.playSound(null, player.blockPosition(), SoundEvents.WARDEN_ROAR, SoundSource.PLAYERS, 0.6f, 1.6f);
        }
        WeaponAbility.cooldown(player, stack, HeroicConfig.WITCH_KING_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "witch_king_sword", true, true);
    }
}
