/*
 * Right-click on the server spawns a shockwave entity that grows out from the player's feet and
 * calls back once for each target it reaches. That callback deals magic damage and then sets a
 * knockback velocity through push. The swing and the cooldown run on both sides, while the wave,
 * the ring of sonic-boom particles and the sound come only from the server. Radius, damage, target
 * rule and cooldown come from the config; the colour, spread time and push strength are fixed
 * here.
 */
package com.fenvorix.heroicarmory.ability.at;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.entity.area.ShockwaveEntity;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Axe Bass: one heavy chord sends a sound wave out that hurts and throws back. */
public class AxeBassAbility implements WeaponAbility {
    /** The wave's ring colour, a bass-amp violet. */
    private static final int VIOLET = 0x9B4DFF;
    /** Ticks the ring takes to reach the full radius. */
    private static final int SPREAD_TICKS = 8;
    /** Horizontal push at the centre, before knockback resistance. */
    private static final double PUSH = 1.2;

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Only the server spawns the wave; on the client this branch is skipped and the method
        // goes straight to the swing.
        if (level instanceof ServerLevel server) bassDrop(server, player);
        player.swing(hand);
        // The cooldown is set on both sides, even when the wave finds nobody.
        WeaponAbility.cooldown(player, stack, HeroicConfig.AXE_BASS_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    /** The wave rolls out from the player's feet and strikes each target once as it passes. */
    private static void bassDrop(ServerLevel level, Player player) {
        // Radius and damage are read once per use and captured by the callback, so a config change
        // does not alter a wave already rolling.
        float radius = HeroicConfig.AXE_BASS_RADIUS.get().floatValue();
        float damage = HeroicConfig.AXE_BASS_DAMAGE.get().floatValue();
        // The shockwave is given the player as owner, the feet position as centre, the full
        // radius, SPREAD_TICKS to reach it, the colour, the target rule and the per-target
        // callback.
        level.addFreshEntity(ShockwaveEntity.create(player, player.position(), radius, SPREAD_TICKS,
                VIOLET, HeroicConfig.AXE_BASS_TARGETS, (owner, target) -> {
                    // Magic damage, so armour does not soften the wave.
                    target.hurt(level.damageSources().indirectMagic(owner, owner), damage);
                    push(owner, target);
                }));
        // Rings of sonic booms just around the player, where the chord is struck.
        for (int i = 0; i < 8; i++) {
            // Each i adds 45 degrees, so 8 puffs sit 1.5 blocks out at 0, 45, 90 and so on up to
            // 315 degrees, all 0.8 above the feet.
            double a = Math.toRadians(i * 45.0);
            level.sendParticles(ParticleTypes.SONIC_BOOM, player.getX() + Math.cos(a) * 1.5,
                    player.getY() + 0.8, player.getZ() + Math.sin(a) * 1.5, 1, 0.0, 0.0, 0.0, 0.0);
        }
        // A null player means every listener nearby hears the boom, the user included.
        level.playSound(null, player.blockPosition(), SoundEvents.WARDEN_SONIC_BOOM,
                SoundSource.PLAYERS, 1.5F, 0.6F);
    }

    /** Throws the target straight away from the player, weaker the more knockback it resists. */
    private static void push(Player player, LivingEntity target) {
        // Grip is 1 minus knockback resistance capped at 1, so full resistance is not moved.
        double grip = 1.0 - Math.min(1.0, target.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE));
        if (grip <= 0.0) return;
        // The offset is flattened to the horizontal plane, so a target above or below the player
        // is still thrown sideways and not up or down.
        Vec3 away = target.position().subtract(player.position()).multiply(1.0, 0.0, 1.0);
        // A target standing on the player is pushed the way the player faces.
        if (away.lengthSqr() < 1.0E-4) away = Vec3.directionFromRotation(0.0F, player.getYRot());
        // setDeltaMovement replaces the target's current motion instead of adding to it. For
        // example, a target with 0.5 knockback resistance has grip 0.5 and gets 0.6 horizontal
        // speed and 0.2 lift.
        target.setDeltaMovement(away.normalize().scale(PUSH * grip).add(0.0, 0.4 * grip, 0.0));
        // Flags the new velocity to be sent to clients; without it players would not feel the push.
        target.hurtMarked = true;
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "axe_bass", false, true);
    }
}
