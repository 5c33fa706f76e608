/*
 * Turns the rapier's use into a dash-thrust. The server alone resolves the strike through
 * strikePath, while both sides launch the player forward, swing the arm and start the cooldown.
 * strikePath traces a horizontal line from the player's torso along their yaw, stops it at the
 * first solid block, and gathers candidates from a padded box around that line. It then keeps only
 * those whose slightly grown hitbox sits on or crosses the line, damages each one, and draws the
 * trail and sounds. The struck list is returned so other abilities can reuse the thrust.
 */
package com.fenvorix.heroicarmory.ability.sc;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class RapierAbility extends CaliburAbility {
    public RapierAbility(CaliburAbility.Trait trait) {
        super("sc_rapier", trait);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Pitch is forced to 0, so the thrust and the dash stay level whatever the player is
        // looking at.
        Vec3 dir = Vec3.directionFromRotation(0.0F, player.getYRot());

        if (level instanceof ServerLevel server) {
            strikePath(server, player, HeroicConfig.SC_RAPIER_RANGE.get(), HeroicConfig.SC_RAPIER_DAMAGE.get(),
                    HeroicConfig.SC_RAPIER_TARGETS);
        }

        // This replaces the player's current motion instead of adding to it: 1.5 blocks per tick
        // along the heading plus a small 0.1 lift, applied on both client and server.
        player.setDeltaMovement(dir.scale(1.5).add(0.0, 0.1, 0.0));
        player.swing(hand);
        WeaponAbility.cooldown(player, stack, HeroicConfig.SC_RAPIER_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    /**
     * The forward thrust along the player's heading, stopped by blocks; returns the entities struck.
     */
    public static List<LivingEntity> strikePath(ServerLevel level, Player player, double range, double damage,
                                                HeroicConfig.Targets rule) {
        // The origin sits at 60% of the player's height, roughly chest level, so the line passes
        // through typical mob bodies.
        Vec3 origin = player.position().add(0.0, player.getBbHeight() * 0.6, 0.0);
        Vec3 dir = Vec3.directionFromRotation(0.0F, player.getYRot());
        // The ray stops at block colliders and ignores fluids, so end is either the first wall hit
        // or the full range; a thrust into a wall is shortened to that point.
        Vec3 end = level.clip(new ClipContext(origin, origin.add(dir.scale(range)),
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player)).getLocation();

        // This is only a broad-phase box, padded by a block on every side, to collect candidates
        // cheaply before the exact line test.
        AABB sweep = new AABB(origin, end).inflate(1.0, 1.0, 1.0);
        // The narrow phase grows each hitbox by 0.4. A target counts if its box already contains
        // the origin, such as a mob pressed against the player, or if the segment from origin to
        // end crosses it.
        List<LivingEntity> struck = WeaponAbility.targetsIn(player, sweep, rule).stream()
                .filter(t -> t.getBoundingBox().inflate(0.4).contains(origin)
                        || t.getBoundingBox().inflate(0.4).clip(origin, end).isPresent())
                .toList();

        for (LivingEntity target : struck) {
            // Clearing the invulnerability window lets the thrust land even on a target that took
            // damage a moment ago.
            target.invulnerableTime = 0; // multiple hits in a single moment
            target.hurt(level.damageSources().playerAttack(player), (float) damage);
            level.sendParticles(ParticleTypes.ENCHANTED_HIT, target.getX(), target.getY() + target.getBbHeight() / 2.0F,
                    target.getZ(), 12, 0.2, 0.3, 0.2, 0.3);
        }

        // Steps of 0.04 place about two dozen crit particles evenly along the traced segment, so a
        // blocked thrust draws a visibly shorter trail.
        for (double d = 0.0; d <= 1.0; d += 0.04) {
            Vec3 p = origin.lerp(end, d);
            level.sendParticles(ParticleTypes.CRIT, p.x, p.y, p.z, 1, 0.02, 0.02, 0.02, 0.0);
        }
        level.playSound(null, player.blockPosition(), SoundEvents.TRIDENT_RIPTIDE_1.value(),
                SoundSource.PLAYERS, 0.6F, 1.8F);
        level.playSound(null, player.blockPosition(), SoundEvents.PLAYER_ATTACK_SWEEP,
                SoundSource.PLAYERS, 1.0F, 1.8F);
        return struck;
    }
}
