/*
 * Sets each hit target on fire. When the hit leaves it dead or dying, on the server and from a
 * player, it runs burst around the body. burst takes targets from WeaponAbility.targetsIn in a box
 * around the body's center and keeps those within the radius plus a small margin. It deals
 * explosion-typed damage credited to the player, ignites them, and then shows explosion particles
 * and sound without a real explosion.
 */
package com.fenvorix.heroicarmory.ability.terraria;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Fiery Greatsword: ignites on hit, and a killing blow bursts, damaging and
 * igniting nearby targets.
 */
public class FieryGreatswordAbility implements WeaponAbility {
    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        target.igniteForSeconds(HeroicConfig.TERRARIA_SECONDS.get());
        // Only a blow that has already left the target dead or dying triggers the burst; the
        // ignition above still applies to it.
        if (target.isDeadOrDying() && attacker instanceof Player player
                && attacker.level() instanceof ServerLevel level) {
            burst(level, player, target);
        }
    }

    private static void burst(ServerLevel level, Player player, LivingEntity slain) {
        // Burst center is the body's middle, half its bounding height above its feet.
        Vec3 at = slain.position().add(0, slain.getBbHeight() / 2f, 0);
        double radius = HeroicConfig.FIERY_RADIUS.get();
        for (LivingEntity e : WeaponAbility.targetsIn(player,
                new AABB(at, at).inflate(radius), HeroicConfig.FIERY_TARGETS)) {
            // The box is a cube, and this trims its corners to a sphere with 1 squared block of
            // slack: radius 3 keeps entities whose position is up to √10 ≈ 3.16 blocks from the
            // center.
            if (e.distanceToSqr(at) > radius * radius + 1) {
                continue;
            }
            // The player is both the cause and the direct source of the explosion damage.
            e.hurt(level.damageSources().explosion(player, player), HeroicConfig.FIERY_DAMAGE.get().floatValue());
            e.igniteForSeconds(HeroicConfig.TERRARIA_SECONDS.get());
        }
        // No real explosion here: only particles and sound, no terrain damage
        level.sendParticles(ParticleTypes.EXPLOSION, at.x, at.y, at.z, 3, 0.4, 0.3, 0.4, 0);
        level.sendParticles(ParticleTypes.LAVA, at.x, at.y, at.z, 20, 0.4, 0.3, 0.4, 0);
        level.sendParticles(ParticleTypes.FLAME, at.x, at.y, at.z, 60, 0.3, 0.3, 0.3, 0.18);
        level.playSound(null, slain.blockPosition(), SoundEvents.GENERIC_EXPLODE.value(),
                SoundSource.PLAYERS, 0.8f, 1.2f);
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "fiery_greatsword", true, false);
    }
}
