/*
 * Turns the sword's use into a shout, a cone-shaped blast that damages and knocks back. use runs
 * the blast only on the server and sets the cooldown on both sides. shout starts from candidates
 * near the player under the configured target rule. It keeps only those within range of the mouth,
 * inside the look cone and in line of sight. Each kept target takes magic damage and a knockback
 * that weakens with distance and with knockback resistance. Particle sprays and two sounds follow,
 * whether or not anything was hit.
 */
package com.fenvorix.heroicarmory.ability.skyrim;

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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** A shout as a swing: a cone of thunderous force that hurts and hurls back. */
public class AncientNordSwordAbility implements WeaponAbility {
    /** Minimum cosine between the look direction and a target; about 46° off the forward line. */
    private static final double CONE = 0.7;

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level instanceof ServerLevel server) {
            shout(server, player);
        }
        WeaponAbility.cooldown(player, stack, HeroicConfig.NORD_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    private static void shout(ServerLevel level, Player player) {
        double range = HeroicConfig.NORD_RANGE.get();
        // The mouth point, just below the eyes, is the origin for both the range and cone tests
        // and for every particle.
        Vec3 mouth = player.getEyePosition().subtract(0.0, 0.15, 0.0);
        // The look vector includes pitch, so the cone tilts up or down with the player's gaze.
        Vec3 look = player.getLookAngle();

        for (LivingEntity target : WeaponAbility.targetsAround(player, range, HeroicConfig.NORD_TARGETS)) {
            Vec3 toTarget = target.position().add(0.0, target.getBbHeight() / 2.0F, 0.0).subtract(mouth);
            // Distance is measured from the mouth to the target's mid-body. The dot product of two
            // unit vectors is the cosine of the angle between them, so any value under CONE falls
            // outside the cone.
            if (toTarget.length() > range || toTarget.normalize().dot(look) < CONE) continue;
            if (!player.hasLineOfSight(target)) continue;

            target.hurt(level.damageSources().indirectMagic(player, player),
                    HeroicConfig.NORD_DAMAGE.get().floatValue());
            // Weaker with distance; knockback resistance cuts it down further.
            double force = HeroicConfig.NORD_FORCE.get() * (1.0 - 0.5 * toTarget.length() / range)
                    * (1.0 - Math.min(1.0, target.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE)));
            // Example: with a configured force of 2, a target at half range with 0.5 resistance
            // gets 2 × 0.75 × 0.5 = 0.75. At full range the distance factor bottoms out at 0.5,
            // and a resistance of 1 or more cancels the push. The push direction is flattened to
            // the horizontal plane.
            Vec3 away = toTarget.multiply(1.0, 0.0, 1.0).normalize().scale(force);
            // Current motion is replaced, and the upward kick is 0.45 of the horizontal strength.
            target.setDeltaMovement(away.x, 0.45 * force, away.z);
            // Flagging hurtMarked makes the server send the new velocity to clients.
            target.hurtMarked = true;
        }

        // The shout itself: soul fire rushing ahead inside a swelling cloud.
        for (int i = 0; i < 90; i++) {
            // Gaussian jitter of 0.25 scatters each particle's direction around the look line.
            Vec3 dir = look.add(level.random.nextGaussian() * 0.25, level.random.nextGaussian() * 0.25,
                    level.random.nextGaussian() * 0.25).normalize();
            // Each particle spawns between 0.8 and 2.3 blocks in front of the mouth.
            Vec3 p = mouth.add(dir.scale(0.8 + level.random.nextDouble() * 1.5));
            // With a count of 0, the three offsets act as the particle's motion direction and the
            // last argument as its speed. Every third particle is soul fire and the rest are
            // cloud.
            level.sendParticles(i % 3 == 0 ? ParticleTypes.SOUL_FIRE_FLAME : ParticleTypes.CLOUD,
                    p.x, p.y, p.z, 0, dir.x, dir.y, dir.z, 0.6 + level.random.nextDouble() * 0.6);
        }
        // A sonic-boom particle marks every 1.5 blocks short of the range; a range of 6 gives
        // marks at 1.5, 3 and 4.5.
        for (double d = 1.5; d < range; d += 1.5) {
            Vec3 p = mouth.add(look.scale(d));
            level.sendParticles(ParticleTypes.SONIC_BOOM, p.x, p.y, p.z, 1, 0.0, 0.0, 0.0, 0.0);
        }
        level.playSound(null, player.blockPosition(), SoundEvents.WARDEN_SONIC_BOOM,
                SoundSource.PLAYERS, 1.2F, 1.1F);
        level.playSound(null, player.blockPosition(), SoundEvents.ENDER_DRAGON_GROWL,
                SoundSource.PLAYERS, 0.5F, 1.5F);
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "ancient_nord_sword", false, true);
    }
}
