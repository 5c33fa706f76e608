/*
 * Implements a scythe whose melee hits kill weakened, non-boss living targets outright. Using the
 * scythe spawns a slash visual and damages every nearby target inside a wide horizontal frontal
 * arc. The wielder heals per target struck, and the cooldown starts on every use.
 */
package com.fenvorix.heroicarmory.ability.myth;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.entity.area.UltraSlashEntity;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.Tags;

/**
 * Death Scythe: melee hits reap non-boss targets below a health threshold, and using it
 * sweeps a wide frontal arc that heals the wielder for every target struck.
 */
public class DeathScytheAbility implements WeaponAbility {
    /** Cosine of the reaping arc's half-angle (80°) around where the user is looking. */
    private static final float ARC_COS = (float) Math.cos(Math.toRadians(80.0));

    /** Kills a living non-boss target outright once its health is at or below the reap threshold. */
    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Skipped on the client, for dead targets, and for any type tagged as a boss.
        if (!(attacker.level() instanceof ServerLevel level) || !target.isAlive()
                || target.getType().is(Tags.EntityTypes.BOSSES)) {
            return;
        }
        // Reaps only at or below the configured fraction of max health: with max 20 and a fraction
        // of 0.25, a target at 5 or less is reaped.
        if (target.getHealth() > target.getMaxHealth() * HeroicConfig.SCYTHE_REAP_BELOW.get()) {
            return;
        }
        // Clears the invulnerability frames that the triggering hit just set, so the follow-up
        // damage is not ignored.
        target.invulnerableTime = 0;
        // The damage exceeds current health by 100 points, leaving a margin above the exact
        // killing amount.
        target.hurt(level.damageSources().indirectMagic(attacker, attacker), target.getHealth() + 100.0f);
        level.sendParticles(ParticleTypes.SOUL, target.getX(), target.getY() + target.getBbHeight() / 2.0,
                target.getZ(), 15, 0.3, 0.5, 0.3, 0.05);
        level.playSound(null, target.blockPosition(), SoundEvents.SOUL_ESCAPE.value(), SoundSource.PLAYERS, 2.0f, 0.7f);
    }

    /** Sweeps a wide arc in front of the user; each target struck heals the user. */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level instanceof ServerLevel server) {
            float reach = HeroicConfig.SCYTHE_REACH.get().floatValue();
            server.addFreshEntity(UltraSlashEntity.swing(player, stack, reach, 0,
                    null, 0, 0x7FE8FF));
            // Built from yaw alone with pitch 0, so the arc is horizontal whatever the vertical
            // look angle.
            Vec3 forward = Vec3.directionFromRotation(0, player.getYRot());
            float damage = HeroicConfig.SCYTHE_DAMAGE.get().floatValue();
            int souls = 0;
            // targetsAround supplies candidates; the loop then filters them to the arc.
            for (LivingEntity e : WeaponAbility.targetsAround(player, reach,
                    HeroicConfig.SCYTHE_TARGETS)) {
                // Flattened to the horizontal plane, so height difference affects neither distance
                // nor angle.
                Vec3 to = e.position().subtract(player.position()).multiply(1, 0, 1);
                // Keeps targets within reach plus 0.5 and within 80° either side of forward, since
                // the dot product must be at least cos 80°, about 0.17. A target directly at the
                // player's horizontal position normalises to zero and fails the angle test.
                if (to.length() > reach + 0.5 || to.normalize().dot(forward) < ARC_COS) {
                    continue;
                }
                e.hurt(level.damageSources().playerAttack(player), damage);
                server.sendParticles(ParticleTypes.SOUL, e.getX(), e.getY() + e.getBbHeight() / 2.0,
                        e.getZ(), 6, 0.2, 0.3, 0.2, 0.03);
                souls++;
            }
            // Heal scales with targets hit; striking none heals 0.
            player.heal(souls * HeroicConfig.SCYTHE_HEAL_PER_SOUL.get().floatValue());
            level.playSound(null, player.blockPosition(), SoundEvents.PLAYER_ATTACK_SWEEP,
                    SoundSource.PLAYERS, 1.5f, 0.5f);
            level.playSound(null, player.blockPosition(), SoundEvents.SOUL_ESCAPE.value(),
                    SoundSource.PLAYERS, 1.5f, 0.6f);
        }
        player.swing(hand);
        // Runs on both sides and whether or not anything was hit.
        WeaponAbility.cooldown(player, stack, HeroicConfig.SCYTHE_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "death_scythe", true, true);
    }
}
