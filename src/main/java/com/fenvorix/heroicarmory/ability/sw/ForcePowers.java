/*
 * Server-side saber abilities: each ability method takes the level, wielder, held stack and hand,
 * and returns whether it took effect. Several abilities only write data attachments (VAAPAD_UNTIL,
 * MEDITATION, STASIS) holding an absolute game tick, and the per-tick or event methods read or
 * clear that data. freeze and release are a pair: freeze stores a projectile's motion and gravity
 * flag in STASIS, and release puts them back. Cone targeting, flinging, effect holding and random
 * particle jitter are shared helpers used across the abilities.
 */
package com.fenvorix.heroicarmory.ability.sw;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.entity.area.UltraSlashEntity;
import com.fenvorix.heroicarmory.entity.projectile.RoundTripEntity;
import com.fenvorix.heroicarmory.registry.ModAttachments;
import com.fenvorix.heroicarmory.registry.ModEffects;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.Tags;

import org.joml.Vector3f;

/**
 * Force powers used by the saber weapons. Each ability method returns whether it took effect.
 */
public final class ForcePowers {

    /**
     * Minimum dot product between the look vector and the unit vector to a target; 0.75 is the
     * cosine of about 41 degrees, so targets must lie within that half-angle of the view line.
     */
    private static final double CONE = 0.75;

    private ForcePowers() {}

    /**
     * Returns true even when no entity was in the cone, so the effects and the swing always play.
     */
    public static boolean push(ServerLevel level, Player player, ItemStack stack, InteractionHand hand) {
        Vec3 look = player.getLookAngle();
        Vec3 origin = player.getEyePosition();
        double range = HeroicConfig.FORCE_PUSH_RANGE.get();
        for (LivingEntity e : inCone(player, range, HeroicConfig.FORCE_PUSH_TARGETS)) {
            // Zeroing the y part keeps the shove horizontal; a target directly above or below
            // gives a zero vector, which normalize leaves at zero, so only the lift below is
            // applied.
            Vec3 away = e.position().subtract(player.position()).multiply(1, 0, 1).normalize();
            // For a target due east, the direction is (1, 0.35, 0) times the configured force, and
            // fling then reduces it by the target's knockback resistance.
            fling(e, away.add(0, 0.35, 0), HeroicConfig.FORCE_PUSH_FORCE.get());
            e.hurt(level.damageSources().indirectMagic(player, player), 2);
        }
        // Count 0 makes the dx, dy, dz arguments a motion direction with speed 0.8, so each puff
        // flies outward along its jittered look direction.
        for (int i = 0; i < 50; i++) {
            Vec3 dir = look.add(gauss(level), gauss(level), gauss(level)).normalize();
            // One block ahead of the eyes, lowered 0.4 so the cloud starts near the chest.
            Vec3 p = origin.add(dir).subtract(0, 0.4, 0);
            level.sendParticles(ParticleTypes.POOF, p.x, p.y, p.z, 0, dir.x, dir.y, dir.z, 0.8);
        }
        level.sendParticles(ParticleTypes.GUST, origin.x + look.x * 2, origin.y - 0.3 + look.y * 2,
                origin.z + look.z * 2, 1, 0, 0, 0, 0);
        level.playSound(null, player.blockPosition(), SoundEvents.WIND_CHARGE_BURST.value(),
                SoundSource.PLAYERS, 1.2F, 0.7F);
        player.swing(hand, true);
        return true;
    }

    /**
     * Pulls living targets and dropped items in the cone toward the wielder; returns false, with
     * no sound or swing, when the cone held nothing.
     */
    public static boolean pull(ServerLevel level, Player player, ItemStack stack, InteractionHand hand) {
        double range = HeroicConfig.FORCE_PULL_RANGE.get();
        List<Entity> pulled = new ArrayList<>(inCone(player, range, HeroicConfig.FORCE_PULL_TARGETS));
        pulled.addAll(level.getEntitiesOfClass(ItemEntity.class,
                player.getBoundingBox().inflate(range), i -> inCone(player, i, range)));
        for (Entity e : pulled) {
            Vec3 to = player.position().subtract(e.position());
            // Speed grows with distance and is capped: 5 blocks gives 0.4 + 0.65 = 1.05, and 12
            // blocks would give 1.96, which is clamped to 1.8.
            double speed = Math.min(1.8, 0.4 + to.length() * 0.13);
            if (e instanceof LivingEntity living) {
                fling(living, to.normalize().add(0, 0.3, 0), speed);
            } else {
                // Items ignore knockback resistance and get the speed directly, plus a 0.2 lift so
                // they clear the ground.
                e.setDeltaMovement(to.normalize().scale(speed).add(0, 0.2, 0));
                // Marks the velocity change so the server sends it to clients.
                e.hurtMarked = true;
            }
            // Draws a tether of about eleven points from the entity's middle to just below the
            // wielder's eyes.
            for (double d = 0; d <= 1.0; d += 0.1) {
                Vec3 p = e.position().add(0, e.getBbHeight() / 2, 0)
                        .lerp(player.getEyePosition().subtract(0, 0.4, 0), d);
                level.sendParticles(ParticleTypes.END_ROD, p.x, p.y, p.z, 1, 0.02, 0.02, 0.02, 0);
            }
        }
        if (pulled.isEmpty()) {
            return false;
        }
        level.playSound(null, player.blockPosition(), SoundEvents.BREEZE_INHALE,
                SoundSource.PLAYERS, 1.2F, 0.8F);
        player.swing(hand, true);
        return true;
    }

    /**
     * Converts the configured seconds to ticks; amplifiers 2, 1 and 0 give Speed III, Haste II and
     * Jump Boost I.
     */
    public static boolean speed(ServerLevel level, Player player, ItemStack stack, InteractionHand hand) {
        int ticks = HeroicConfig.FORCE_SPEED_DURATION.get() * 20;
        player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, ticks, 2));
        player.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, ticks, 1));
        player.addEffect(new MobEffectInstance(MobEffects.JUMP, ticks, 0));
        level.sendParticles(ParticleTypes.WAX_ON, player.getX(), player.getY() + 1, player.getZ(),
                30, 0.4, 0.8, 0.4, 2);
        level.playSound(null, player.blockPosition(), SoundEvents.BEACON_POWER_SELECT,
                SoundSource.PLAYERS, 0.7F, 2.0F);
        return true;
    }

    /**
     * Needs a target picked by lookedAt; with none it returns false and nothing happens.
     */
    public static boolean choke(ServerLevel level, Player player, ItemStack stack, InteractionHand hand) {
        LivingEntity target = WeaponAbility.lookedAt(player,
                HeroicConfig.FORCE_CHOKE_RANGE.get(), HeroicConfig.FORCE_CHOKE_TARGETS);
        if (target == null) {
            return false;
        }
        // The 1 point of magic damage is credited to the wielder before the hold effect is
        // applied.
        target.hurt(level.damageSources().indirectMagic(player, player), 1);
        hold(target, player, ModEffects.FORCE_CHOKE, HeroicConfig.FORCE_CHOKE_DURATION.get() * 20);
        level.playSound(null, target.blockPosition(), SoundEvents.WARDEN_HEARTBEAT,
                SoundSource.PLAYERS, 1.5F, 0.6F);
        level.playSound(null, player.blockPosition(), SoundEvents.ILLUSIONER_PREPARE_BLINDNESS,
                SoundSource.PLAYERS, 1.0F, 0.6F);
        player.swing(hand, true);
        return true;
    }

    /** Starts Vaapad: records when it ends and shows a violet burst around the wielder. */
    public static boolean vaapad(ServerLevel level, Player player, ItemStack stack, InteractionHand hand) {
        // Stores an absolute end tick: at game time 1000 with a 10-second duration it records
        // 1200; the 20L keeps the product in long arithmetic.
        player.setData(ModAttachments.VAAPAD_UNTIL,
                level.getGameTime() + HeroicConfig.VAAPAD_DURATION.get() * 20L);
        level.sendParticles(VAAPAD, player.getX(), player.getY() + 1, player.getZ(),
                40, 0.5, 0.8, 0.5, 0);
        level.playSound(null, player.blockPosition(), SoundEvents.ILLUSIONER_CAST_SPELL,
                SoundSource.PLAYERS, 1.0F, 0.8F);
        return true;
    }

    /** A few violet particles around the wielder while Vaapad is active. */
    public static void vaapadAura(ServerLevel level, Player player) {
        // Only draws two particles; it does not read VAAPAD_UNTIL itself.
        level.sendParticles(VAAPAD, player.getX(), player.getY() + 1, player.getZ(),
                2, 0.4, 0.6, 0.4, 0);
    }

    /** Returns a configured fraction of the damage taken to the attacker as thorns damage. */
    public static void reflect(Player player, LivingEntity attacker, float damage) {
        // Hurts the attacker by a configured share of the damage: 8 damage with a 0.5 fraction
        // returns 4 as thorns damage credited to the wielder.
        attacker.hurt(player.damageSources().thorns(player),
                damage * HeroicConfig.VAAPAD_REFLECT.get().floatValue());
        // Particles and sound need a ServerLevel, so they are skipped when the player's level is
        // not one.
        if (player.level() instanceof ServerLevel level) {
            level.sendParticles(VAAPAD, attacker.getX(), attacker.getY() + attacker.getBbHeight() / 2,
                    attacker.getZ(), 15, 0.3, 0.4, 0.3, 0);
            level.playSound(null, player.blockPosition(), SoundEvents.TRIDENT_HIT,
                    SoundSource.PLAYERS, 0.8F, 1.7F);
        }
    }

    /**
     * Throw the saber. A copy of the held stack rides the round-trip entity, which is told the
     * slot it came from, and the hand is emptied.
     */
    public static boolean toss(ServerLevel level, Player player, ItemStack stack, InteractionHand hand) {
        // The slot index is the selected hotbar slot for the main hand, or the inventory's offhand
        // slot constant otherwise, so the thrown saber knows where it came from.
        int slot = hand == InteractionHand.MAIN_HAND ? player.getInventory().selected
                : net.minecraft.world.entity.player.Inventory.SLOT_OFFHAND;
        // The entity gets a copy taken before the hand is emptied on the next step.
        level.addFreshEntity(RoundTripEntity.toss(player, stack.copy(), slot,
                HeroicConfig.SABER_THROW_RANGE.get(), 1.6,
                HeroicConfig.SABER_THROW_DAMAGE.get().floatValue(), HeroicConfig.SABER_THROW_TARGETS));
        player.setItemInHand(hand, ItemStack.EMPTY);
        level.playSound(null, player.blockPosition(), SoundEvents.TRIDENT_THROW.value(),
                SoundSource.PLAYERS, 1.0F, 1.5F);
        player.swing(hand, true);
        return true;
    }

    /**
     * Maul's storm of blades: three slashes around the wielder, each turned 120 degrees from the last.
     */
    public static boolean whirl(ServerLevel level, Player player, ItemStack stack, InteractionHand hand) {
        // Spawns three slashes turned by 0, 120 and 240 degrees, covering a full circle.
        for (int i = 0; i < 3; i++) {
            level.addFreshEntity(UltraSlashEntity.swing(player, stack,
                    HeroicConfig.MAUL_RADIUS.get().floatValue(), HeroicConfig.MAUL_DAMAGE.get().floatValue(),
                    HeroicConfig.MAUL_TARGETS,
                    0.5F, 0xF52E30)
                    .turned(i * 120));
        }
        level.playSound(null, player.blockPosition(), SoundEvents.TRIDENT_RIPTIDE_2.value(),
                SoundSource.PLAYERS, 0.8F, 1.6F);
        player.swing(hand, true);
        return true;
    }

    /**
     * Sit down and meditate: records where and until when; tickMeditation does the healing while
     * the wielder stays still.
     */
    public static boolean meditate(ServerLevel level, Player player, ItemStack stack, InteractionHand hand) {
        // Stores the spot where the wielder sat and the absolute end tick; tickMeditation compares
        // against both.
        player.setData(ModAttachments.MEDITATION, new ModAttachments.Meditation(player.position(),
                level.getGameTime() + HeroicConfig.MEDITATION_DURATION.get() * 20L));
        level.playSound(null, player.blockPosition(), SoundEvents.AMETHYST_BLOCK_CHIME,
                SoundSource.PLAYERS, 1.5F, 0.6F);
        return true;
    }

    /** The trance: heal while undisturbed, ending when time runs out, on movement or on a hit. */
    public static void tickMeditation(ServerLevel level, Player player) {
        var state = player.getData(ModAttachments.MEDITATION);
        // Ends the trance when time runs out, when the player was just hurt (hurtTime above zero),
        // or when they drift more than 0.2 blocks, since 0.04 is that distance squared.
        if (level.getGameTime() >= state.until() || player.hurtTime > 0
                || player.position().distanceToSqr(state.at()) > 0.04) {
            player.removeData(ModAttachments.MEDITATION);
            return;
        }
        // Ticks remaining count down to zero, which drives both the healing rhythm and the
        // particle ring.
        long left = state.until() - level.getGameTime();
        // Heals every tenth tick with half the configured amount, so the configured value is
        // healing per second: a setting of 2 heals 1 point twice a second.
        if (left % 10 == 0) {
            player.heal(HeroicConfig.MEDITATION_HEAL.get().floatValue() / 2);
        }
        // A slow ring of motes around the player.
        double a = left * 0.25;
        // The angle advances 0.25 radians per tick on a 0.9-block ring, while the height climbs
        // from 0.2 to about 1.76 over each 40-tick cycle and then drops back.
        level.sendParticles(ParticleTypes.HAPPY_VILLAGER,
                player.getX() + Math.cos(a) * 0.9, player.getY() + 0.2 + (left % 40) / 25.0,
                player.getZ() + Math.sin(a) * 0.9, 1, 0, 0, 0, 0);
    }

    /** Lock a projectile in time, or a living creature — two ways to stop something coming. */
    public static boolean stasis(ServerLevel level, Player player, ItemStack stack, InteractionHand hand) {
        // Projectiles take priority over creatures: only the nearest qualifying shot is frozen,
        // and the looked-at target is used only when no shot qualifies.
        double range = HeroicConfig.STASIS_RANGE.get();
        int ticks = HeroicConfig.STASIS_DURATION.get() * 20;
        // A shot qualifies when the wielder does not own it, it moves faster than 0.1 blocks per
        // tick (squared speed above 0.01), it is not already frozen, and it lies in the view cone.
        List<Projectile> shots = level.getEntitiesOfClass(Projectile.class,
                player.getBoundingBox().inflate(range),
                p -> p.getOwner() != player && p.getDeltaMovement().lengthSqr() > 0.01
                        && !p.hasData(ModAttachments.STASIS)
                        && inCone(player, p, range));
        LivingEntity target = WeaponAbility.lookedAt(player, range,
                HeroicConfig.STASIS_TARGETS);
        if (!shots.isEmpty()) {
            // get() cannot fail here because the list was just checked to be non-empty.
            freeze(shots.stream().min(Comparator.comparingDouble(player::distanceToSqr)).get(), ticks);
        } else if (target != null) {
            hold(target, player, ModEffects.STASIS, ticks);
        } else {
            return false;
        }
        level.playSound(null, player.blockPosition(), SoundEvents.ILLUSIONER_PREPARE_MIRROR,
                SoundSource.PLAYERS, 1.0F, 0.6F);
        player.swing(hand, true);
        return true;
    }

    /** Hold a shot still: hang it in the air and keep the motion it will need to leave again. */
    public static void freeze(Projectile shot, int ticks) {
        // Records the end tick, the current motion and the old no-gravity flag so release can
        // restore all three.
        shot.setData(ModAttachments.STASIS, new ModAttachments.Stasis(
                shot.level().getGameTime() + ticks, shot.getDeltaMovement(), shot.isNoGravity()));
        shot.setDeltaMovement(Vec3.ZERO);
        shot.setNoGravity(true);
        // Makes the zeroed motion get sent to clients.
        shot.hasImpulse = true;
    }

    /** The stasis running out: the shot carries on with the motion and gravity it had before. */
    public static void release(Projectile shot) {
        // removeData hands back the stored state; null means the shot was not frozen, so nothing
        // is changed.
        var held = shot.removeData(ModAttachments.STASIS);
        if (held == null) {
            return;
        }
        shot.setDeltaMovement(held.motion());
        shot.setNoGravity(held.noGravity());
        shot.hasImpulse = true;
    }

    /**
     * Chain lightning: strikes the looked-at target, then keeps jumping to the nearest unstruck
     * visible creature near the last one hit.
     */
    public static boolean lightning(ServerLevel level, Player player, ItemStack stack, InteractionHand hand) {
        LivingEntity target = WeaponAbility.lookedAt(player,
                HeroicConfig.LIGHTNING_RANGE.get(), HeroicConfig.LIGHTNING_TARGETS);
        if (target == null) {
            return false;
        }
        List<LivingEntity> struck = new ArrayList<>();
        // The bolt starts 0.4 below the eyes and 0.7 blocks along the look, roughly at the hand.
        Vec3 from = player.getEyePosition().subtract(0, 0.4, 0).add(player.getLookAngle().scale(0.7));
        float damage = HeroicConfig.LIGHTNING_DAMAGE.get().floatValue();
        double jump = HeroicConfig.LIGHTNING_JUMP.get();
        // Stops when no next target is found or once LIGHTNING_JUMPS + 1 creatures have been
        // struck; the limit is read from config on each pass.
        while (target != null && struck.size() < HeroicConfig.LIGHTNING_JUMPS.get() + 1) {
            LivingEntity hit = target;
            struck.add(hit);
            Vec3 at = hit.position().add(0, hit.getBbHeight() / 2, 0);
            bolt(level, from, at);
            hit.hurt(level.damageSources().indirectMagic(player, player), damage);
            // A short jolt that slows the target.
            hit.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 30, 1), player);
            level.sendParticles(ParticleTypes.ELECTRIC_SPARK, at.x, at.y, at.z,
                    20, 0.3, hit.getBbHeight() / 3, 0.3, 0.3);
            // Each jump deals 80% of the previous hit: 10, then 8, then 6.4.
            damage *= 0.8F;
            from = at;
            // The next target must be inside a box of jump half-width around the hit point, within
            // jump distance of the last victim, visible from it, and not struck before; the
            // nearest one wins.
            target = WeaponAbility.targetsIn(player, new AABB(at, at).inflate(jump),
                            HeroicConfig.LIGHTNING_TARGETS).stream()
                    .filter(e -> !struck.contains(e)
                            && e.distanceToSqr(hit) <= jump * jump
                            && hit.hasLineOfSight(e))
                    .min(Comparator.comparingDouble(hit::distanceToSqr)).orElse(null);
        }
        level.playSound(null, player.blockPosition(), SoundEvents.LIGHTNING_BOLT_IMPACT,
                SoundSource.PLAYERS, 0.8F, 1.8F);
        level.playSound(null, player.blockPosition(), SoundEvents.TRIDENT_THUNDER.value(),
                SoundSource.PLAYERS, 0.4F, 2.0F);
        player.swing(hand, true);
        return true;
    }

    /** A jagged bolt between two points, drawn from short jittered segments so it crackles. */
    public static void bolt(ServerLevel level, Vec3 from, Vec3 to) {
        // One segment per whole block of distance, with at least three: 7.8 blocks gives 7
        // segments.
        int joints = Math.max(3, (int) from.distanceTo(to));
        Vec3 last = from;
        for (int i = 1; i <= joints; i++) {
            Vec3 next = from.lerp(to, (double) i / joints);
            if (i < joints) {
                // Inner joints are jittered by a Gaussian with a spread of 0.375 per axis; the
                // last joint is left exact so the bolt lands on the target.
                next = next.add(gauss(level) * 1.5, gauss(level) * 1.5, gauss(level) * 1.5);
            }
            // Fills each segment with about ten dust points, so longer segments look sparser.
            for (double d = 0; d < 1.0; d += 0.1) {
                Vec3 p = last.lerp(next, d);
                level.sendParticles(LIGHTNING, p.x, p.y, p.z, 1, 0, 0, 0, 0);
            }
            level.sendParticles(ParticleTypes.ELECTRIC_SPARK,
                    next.x, next.y, next.z, 2, 0, 0, 0, 0.1);
            last = next;
        }
    }

    /**
     * Applies the given effect at amplifier 0 with the player as the source; creatures tagged as
     * bosses get Slowness II for the same duration instead.
     */
    private static void hold(LivingEntity target, Player player, Holder<MobEffect> effect, int ticks) {
        // Bosses only get slowness instead of the holding effect.
        if (target.getType().is(Tags.EntityTypes.BOSSES)) {
            target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, ticks, 1), player);
        } else {
            target.addEffect(new MobEffectInstance(effect, ticks, 0), player);
        }
    }

    private static void fling(LivingEntity target, Vec3 direction, double force) {
        // Grip is the share of the shove that gets through: knockback resistance 0.4 leaves 0.6,
        // so a force of 2 becomes a speed of 1.2, while resistance 1 or more cancels the shove.
        double grip = 1.0 - Math.min(1.0, target.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE));
        if (grip <= 0) {
            return;
        }
        // Replaces the target's current velocity rather than adding to it.
        target.setDeltaMovement(direction.scale(force * grip));
        target.hurtMarked = true;
    }

    /**
     * Narrows the living targets near the player, chosen by the target rule, down to those inside
     * the view cone.
     */
    private static List<LivingEntity> inCone(Player player, double range, HeroicConfig.Targets rule) {
        return WeaponAbility.targetsAround(player, range, rule).stream()
                .filter(e -> inCone(player, e, range)).toList();
    }

    private static boolean inCone(Player player, Entity e, double range) {
        // Measures from the eyes to the middle of the entity's height, so both range and angle use
        // its centre rather than its feet.
        Vec3 to = e.position().add(0, e.getBbHeight() / 2, 0).subtract(player.getEyePosition());
        return to.length() <= range
                && to.normalize().dot(player.getLookAngle()) >= CONE
                && player.hasLineOfSight(e);
    }

    /**
     * Gaussian jitter with a standard deviation of 0.25.
     */
    private static double gauss(ServerLevel level) {
        return level.random.nextGaussian() * 0.25;
    }

    /**
     * Dust particle styles: a pale blue of size 0.8 for bolts, and a violet of size 1.2 for
     * Vaapad.
     */
    private static final DustParticleOptions LIGHTNING =
            new DustParticleOptions(new Vector3f(0.55F, 0.6F, 1.0F), 0.8F);
    private static final DustParticleOptions VAAPAD =
            new DustParticleOptions(new Vector3f(0.7F, 0.2F, 0.95F), 1.2F);
}
