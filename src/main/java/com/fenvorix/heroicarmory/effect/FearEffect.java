/*
 * A harmful effect whose only action happens the first time it starts on a mob: it adds a
 * target-clearing goal and a flee goal at priority -1, then clears the target at once. Both goals
 * check afraid() whenever the selectors ask, so they wake whenever the mob has the effect and
 * stand down when it ends, without ever being removed. The weak set GIVEN is shared by all
 * instances and stops a mob from getting duplicate goals. Players and other entities that are not
 * mobs get the effect without any behaviour from this class.
 */
package com.fenvorix.heroicarmory.effect;

import com.fenvorix.heroicarmory.registry.ModEffects;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

/**
 * Fear: a mob drops its target and runs from whoever it fears, the last one to hurt it or else
 * the nearest player. Players are not moved; fear works through a mob's own goals.
 *
 * <p>Clearing the target once is not enough, since the mob's target goals pick it straight back
 * up and its attack goal walks it in. So the first fear a mob ever gets hands it two goals that
 * outrank all of its own and run only while it is afraid: one holds the target slot empty, the
 * other holds its legs and runs away.
 */
public class FearEffect extends MobEffect {

    /** How far around the mob the nearest player is looked for when nobody has hurt it. */
    private static final double SCARE_RANGE = 16.0;
    /** How far from the threat each flight is aimed. */
    private static final double FLIGHT = 8.0;
    /**
     * Speed modifier passed to the path navigation for each flight.
     */
    private static final double SPEED = 1.4;
    /** Above every goal a mob is born with, so the fear goals win every flag they want. */
    private static final int PRIORITY = -1;

    /** Mobs that already carry the fear goals. Weak, so a removed mob is not kept alive here. */
    private static final Set<Mob> GIVEN = Collections.newSetFromMap(new WeakHashMap<>());

    public FearEffect() {
        super(MobEffectCategory.HARMFUL, 0x5E3A6B, ParticleTypes.SMOKE);
    }

    @Override
    public void onEffectStarted(LivingEntity entity, int amplifier) {
        // Server only, and once per mob: later fears reuse the goals it already has.
        if (entity.level().isClientSide() || !(entity instanceof Mob mob) || !GIVEN.add(mob)) {
            return;
        }
        // Each goal goes into its own selector at PRIORITY. While it runs, its TARGET or MOVE flag
        // blocks lower goals that want the same flag.
        mob.targetSelector.addGoal(PRIORITY, new ForgetTargetGoal(mob));
        mob.goalSelector.addGoal(PRIORITY, new FleeGoal(mob));
        // The target goes now, not on the mob's next AI tick.
        mob.setTarget(null);
    }

    /**
     * Turns false once the mob dies or the effect ends, which is what stops both goals.
     */
    private static boolean afraid(Mob mob) {
        return mob.isAlive() && mob.hasEffect(ModEffects.FEAR);
    }

    /** Holds the target slot, so no other target goal can run, and keeps the target empty. */
    private static class ForgetTargetGoal extends Goal {
        private final Mob mob;

        ForgetTargetGoal(Mob mob) {
            this.mob = mob;
            setFlags(EnumSet.of(Flag.TARGET));
        }

        @Override
        public boolean canUse() {
            return afraid(mob);
        }

        @Override
        public void start() {
            mob.setTarget(null);
        }

        @Override
        public void tick() {
            // A hit can still hand the mob a target directly; it is dropped again at once.
            if (mob.getTarget() != null) mob.setTarget(null);
        }
    }

    /** Holds the legs, so the attack goal cannot walk in, and paths away from the threat. */
    private static class FleeGoal extends Goal {
        private final Mob mob;
        /**
         * Ticks left before the next repath, counted down in tick().
         */
        private int repath;

        FleeGoal(Mob mob) {
            this.mob = mob;
            setFlags(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            return afraid(mob);
        }

        @Override
        public void start() {
            // Zero makes the first tick of each fear choose a path at once.
            repath = 0;
        }

        @Override
        public void tick() {
            // A new path twice a second, so the mob keeps turning away as the threat follows.
            if (repath-- > 0) return;
            // Traced from 0, the first tick passes the check and sets 10. The next ten ticks
            // return early while repath counts down from 10 to 1, so a new path comes every 11th
            // tick.
            repath = 10;
            LivingEntity hurtBy = mob.getLastHurtByMob();
            // The last attacker is the threat while it is alive; otherwise the nearest player
            // within SCARE_RANGE is. With neither, the mob keeps its current path.
            LivingEntity threat = hurtBy != null && hurtBy.isAlive()
                    ? hurtBy : mob.level().getNearestPlayer(mob, SCARE_RANGE);
            if (threat == null) return;
            // Y is zeroed so the flight is aimed along the ground. For example, a mob at (0, 64,
            // 0) and a threat at (3, 70, 4) give away as (-3, 0, -4).
            Vec3 away = mob.position().subtract(threat.position()).multiply(1.0, 0.0, 1.0);
            // Standing right on the threat, any way out will do.
            if (away.lengthSqr() < 1.0E-4) {
                // With no horizontal gap, the mob flees along the direction its yaw faces.
                away = Vec3.directionFromRotation(0.0F, mob.getYRot());
            }
            // Continuing the example, (-3, 0, -4) normalises to (-0.6, 0, -0.8) and scales to 8
            // blocks, so the mob paths toward (-4.8, 64, -6.4).
            Vec3 to = mob.position().add(away.normalize().scale(FLIGHT));
            mob.getNavigation().moveTo(to.x, to.y, to.z, SPEED);
        }

        @Override
        public void stop() {
            // Ends the flight path when the fear ends, so the mob does not finish the run and its
            // own goals can move it again.
            mob.getNavigation().stop();
        }
    }
}
