/*
 * Gives a weapon two effects: melee hits set the target on fire for the configured number of
 * seconds, and using it starts a cyclone. Using the item stores TICKS in the player's
 * CHAOS_CYCLONE attachment on the server only, while the cooldown and success result apply on both
 * sides. The static spin method draws and applies one tick of that cyclone from the remaining
 * count it is given. It draws orbiting blades and flame on every call, and damages, ignites and
 * plays sounds only on counts divisible by HIT_EVERY.
 */
package com.fenvorix.heroicarmory.ability.gow;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.registry.ModAttachments;

import java.util.List;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BladeOfChaosAbility implements WeaponAbility {

    /** Ticks during which the cyclone is active. */
    public static final int TICKS = 16;
    /**
     * With TICKS at 16, the counts 16, 12, 8 and 4 hit, plus 0 if spin is ever called with 0.
     */
    private static final int HIT_EVERY = 4;   // deals damage every 4 ticks

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        target.igniteForSeconds(HeroicConfig.CHAOS_FIRE_SECONDS.get());
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!level.isClientSide()) {
            // Only the tick count is stored here; nothing in this method damages anything, since
            // all hits happen later in spin.
            player.setData(ModAttachments.CHAOS_CYCLONE, TICKS);
            level.playSound(null, player.blockPosition(),
                    net.minecraft.sounds.SoundEvents.BLAZE_SHOOT,
                    net.minecraft.sounds.SoundSource.PLAYERS, 1f, 0.6f);
        }
        // The cooldown is outside the side check so client and server agree the item is unusable
        // straight away.
        WeaponAbility.cooldown(player, stack, HeroicConfig.CHAOS_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    /** Cyclone per-tick: rotating blade ring + sweep damage & burning. Server side. */
    public static void spin(Player player, int left) {
        // Particles and damage need a ServerLevel, so a client-side call does nothing.
        if (!(player.level() instanceof ServerLevel level)) return;
        double r = HeroicConfig.CHAOS_RADIUS.get();
        double y = player.getY() + 1.1;

        // two opposite blades orbit the player, with fire around them
        var held = player.getMainHandItem();
        var blade = held.isEmpty() ? null : new ItemParticleOption(ParticleTypes.ITEM, held);
        // The angle comes from the remaining count, so each tick turns the pair by 50 degrees:
        // left 16 gives 800 degrees (80 after wrapping), left 15 gives 750 (30).
        double base = Math.toRadians(left * 50);
        for (int b = 0; b < 2; b++) {
            // Adding PI puts the second blade exactly opposite the first.
            double a = base + b * Math.PI;
            double cx = Math.cos(a), cz = Math.sin(a);
            if (blade != null) {
                level.sendParticles(blade, player.getX() + cx * r, y, player.getZ() + cz * r,
                        3, 0.1, 0.1, 0.1, 0);
            }
            level.sendParticles(ParticleTypes.FLAME, player.getX() + cx * r, y, player.getZ() + cz * r,
                    6, 0.15, 0.15, 0.15, 0.02);
            // faint flame trail from near the center to the ring
            for (double d = 0.8; d < r; d += 0.6) {
                level.sendParticles(ParticleTypes.SMALL_FLAME,
                        player.getX() + cx * d, y, player.getZ() + cz * d, 1, 0, 0, 0, 0);
            }
        }

        // Ticks between hits stop here after drawing, so only the visuals run every tick.
        if (left % HIT_EVERY != 0) return;

        float dmg = HeroicConfig.CHAOS_DAMAGE.get().floatValue();
        for (LivingEntity e : WeaponAbility.targetsAround(player, r, HeroicConfig.CHAOS_TARGETS)) {
            // circular hit area, not the bounding box of the radius
            if (e.distanceTo(player) > r + 0.5) continue;
            e.invulnerableTime = 0; // bypass iframes so the high hit rate always applies
            e.hurt(level.damageSources().playerAttack(player), dmg);
            e.igniteForSeconds(HeroicConfig.CHAOS_FIRE_SECONDS.get());
        }
        // Alternates the swinging arm per hit: left 16 gives 16/4 = 4, even, so main hand; left 12
        // gives 3, odd, so off hand.
        player.swing(left / HIT_EVERY % 2 == 0 ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND, true);
        level.playSound(null, player.blockPosition(),
                net.minecraft.sounds.SoundEvents.PLAYER_ATTACK_SWEEP,
                net.minecraft.sounds.SoundSource.PLAYERS, 1f, 0.7f);
        level.playSound(null, player.blockPosition(),
                net.minecraft.sounds.SoundEvents.CHAIN_HIT,
                net.minecraft.sounds.SoundSource.PLAYERS, 0.8f, 1.2f);
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "blade_of_chaos", true, true);
    }

}
