/*
 * Implements a pitchfork that grants fire resistance while it is the wielder's main-hand item.
 * Using it raises a magma ring around the wielder, sprays flame and lava particles, and damages,
 * ignites and launches nearby targets. The cooldown starts on every use.
 */
package com.fenvorix.heroicarmory.ability.myth;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.fx.Upheaval;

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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

/**
 * Devil Pitchfork: holding it in the main hand grants fire resistance, and using it raises a
 * ring of magma around the wielder that burns nearby targets and knocks them upward.
 */
public class DevilPitchforkAbility implements WeaponAbility {
    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity holder) {
        // Checks reference equality with the main-hand stack, so holding it in the off hand or
        // inventory grants nothing. The effect is reapplied every 20 ticks.
        if (!level.isClientSide() && holder instanceof LivingEntity living
                && living.getMainHandItem() == stack && holder.tickCount % 20 == 0) {
            // Lasts 50 ticks, longer than the 20-tick refresh interval, so the effect never lapses
            // while held and fades within 2.5 seconds after the item leaves the main hand. Passing
            // ambient true and visible false hides its particles.
            living.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 50, 0, true, false));
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level instanceof ServerLevel server) {
            double radius = HeroicConfig.DEVIL_PITCHFORK_RADIUS.get();
            // Places magma blocks in a ring around the player, passing 1.0 and the configured
            // radius.
            Upheaval.ring(server, player.position(), 1.0, radius, Blocks.MAGMA_BLOCK.defaultBlockState());
            // 24 steps of 15° cover the full circle, one particle burst per direction.
            for (int i = 0; i < 24; i++) {
                double a = Math.toRadians(i * 15);
                // Each burst lands at a random distance between 1 and the radius: with a radius of
                // 5, between 1 and 5 blocks out.
                double r = 1.0 + level.random.nextDouble() * (radius - 1.0);
                server.sendParticles(ParticleTypes.FLAME,
                        player.getX() + Math.cos(a) * r, player.getY() + 0.3, player.getZ() + Math.sin(a) * r,
                        6, 0.2, 0.6, 0.2, 0.06);
                server.sendParticles(ParticleTypes.LAVA,
                        player.getX() + Math.cos(a) * r, player.getY() + 0.3, player.getZ() + Math.sin(a) * r,
                        1, 0, 0, 0, 0);
            }
            float damage = HeroicConfig.DEVIL_PITCHFORK_DAMAGE.get().floatValue();
            for (LivingEntity e : WeaponAbility.targetsAround(player, radius,
                    HeroicConfig.DEVIL_PITCHFORK_TARGETS)) {
                // Every target in range is hit, with no arc or facing check.
                e.hurt(level.damageSources().inFire(), damage);
                e.igniteForSeconds(6);
                // Adds to existing motion, so a target already moving upward rises faster.
                e.setDeltaMovement(e.getDeltaMovement().add(0, 0.6, 0));
                // Flags the entity so the changed velocity is sent to clients.
                e.hurtMarked = true;
            }
            level.playSound(null, player.blockPosition(), SoundEvents.GENERIC_EXPLODE.value(),
                    SoundSource.PLAYERS, 1.0f, 0.6f);
            level.playSound(null, player.blockPosition(), SoundEvents.BLAZE_SHOOT, SoundSource.PLAYERS,
                    1.2f, 0.5f);
        }
        player.swing(hand);
        // Applied on both sides regardless of how many targets were hit.
        WeaponAbility.cooldown(player, stack, HeroicConfig.DEVIL_PITCHFORK_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "devil_pitchfork", true, true);
    }
}
