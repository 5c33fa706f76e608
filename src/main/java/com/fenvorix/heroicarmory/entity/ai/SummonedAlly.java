/*
 * Turns a mob into a player's temporary ally. mark stores the owner's UUID and an absolute expiry
 * game time in the mob's persistent data. applyGoals then replaces the mob's target goals and adds
 * follow and expire goals. Every goal looks up the owner again from that data on each check, so
 * all of them go idle while the owner is not in the mob's level. isSummon and sameOwner read the
 * same data, so allies of the same owner never pick each other as targets.
 */
package com.fenvorix.heroicarmory.entity.ai;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;

/**
 * Turns a mob into a player's summoned ally: it defends its owner, follows
 * them, and vanishes once its lifetime runs out. Allies of the same owner
 * never target each other.
 */
public final class SummonedAlly {

    private static final String OWNER = "heroicarmory.owner";
    private static final String EXPIRES = "heroicarmory.expires";

    public static void mark(Mob mob, Player owner, int lifetimeTicks) {
        CompoundTag data = mob.getPersistentData();
        data.putUUID(OWNER, owner.getUUID());
        // The expiry is an absolute game time, so it still holds after the mob is saved and
        // loaded.
        data.putLong(EXPIRES, mob.level().getGameTime() + lifetimeTicks);
    }

    public static boolean isSummon(LivingEntity entity) {
        return entity.getPersistentData().hasUUID(OWNER);
    }

    @Nullable
    static Player owner(Mob mob) {
        // The owner is only searched among players in the mob's own level, so the result is null
        // when the owner is offline or in another dimension.
        return mob.level().getPlayerByUUID(mob.getPersistentData().getUUID(OWNER));
    }

    /** Wipes the target goals and installs follow/expire/defend behaviors. */
    public static void applyGoals(Mob mob) {
        // Every existing target goal is removed, so the mob drops its own hostility and attacks
        // only for its owner.
        mob.targetSelector.removeAllGoals(goal -> true);
        mob.targetSelector.addGoal(1, new DefendOwnerGoal(mob));
        // At priority 0 with no flags, the expire check runs alongside any other goal.
        mob.goalSelector.addGoal(0, new ExpireGoal(mob));
        mob.goalSelector.addGoal(6, new FollowOwnerGoal(mob));
    }

    private static boolean sameOwner(Mob mob, LivingEntity other) {
        return isSummon(other) && other.getPersistentData().getUUID(OWNER)
                .equals(mob.getPersistentData().getUUID(OWNER));
    }

    static class DefendOwnerGoal extends TargetGoal {

        DefendOwnerGoal(Mob mob) {
            super(mob, false);
        }

        @Override
        public boolean canUse() {
            Player owner = owner(mob);
            if (owner == null) {
                return false;
            }
            // If the owner was hit by a mob within the last 100 ticks (5 seconds), the ally
            // targets that attacker; otherwise it targets whatever the owner last hit.
            LivingEntity candidate = owner.tickCount - owner.getLastHurtByMobTimestamp() < 100
                    ? owner.getLastHurtByMob() : owner.getLastHurtMob();
            if (candidate == null || candidate == owner || sameOwner(mob, candidate)) {
                return false;
            }
            if (!canAttack(candidate, TargetingConditions.DEFAULT)) {
                return false;
            }
            this.targetMob = candidate;
            return true;
        }

        @Override
        public void start() {
            mob.setTarget(targetMob);
            super.start();
        }
    }

    static class FollowOwnerGoal extends Goal {

        private final Mob mob;

        FollowOwnerGoal(Mob mob) {
            this.mob = mob;
            setFlags(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            Player owner = owner(mob);
            // 36 is 6 blocks squared: following starts only when the ally has no target and is
            // more than 6 blocks from its owner.
            return mob.getTarget() == null && owner != null && mob.distanceToSqr(owner) > 36.0D;
        }

        @Override
        public void tick() {
            Player owner = owner(mob);
            if (owner == null) {
                return;
            }
            // Beyond 20 blocks (400 squared) the ally teleports to its owner; closer than that it
            // walks at 1.2 times its speed.
            if (mob.distanceToSqr(owner) > 400.0D) {
                mob.teleportTo(owner.getX(), owner.getY(), owner.getZ());
            } else {
                mob.getNavigation().moveTo(owner, 1.2D);
            }
        }
    }

    static class ExpireGoal extends Goal {

        private final Mob mob;

        ExpireGoal(Mob mob) {
            this.mob = mob;
        }

        @Override
        public boolean canUse() {
            // getLong returns 0 when the key is missing, so a mob given these goals without mark
            // expires at once.
            return mob.level().getGameTime() >= mob.getPersistentData().getLong(EXPIRES);
        }

        @Override
        public void start() {
            if (mob.level() instanceof ServerLevel level) {
                level.sendParticles(ParticleTypes.SOUL, mob.getX(), mob.getY() + 1.0D,
                        mob.getZ(), 15, 0.3D, 0.6D, 0.3D, 0.02D);
            }
            // The mob is discarded instead of killed, so it leaves no death.
            mob.discard();
        }
    }

    private SummonedAlly() {
    }
}
