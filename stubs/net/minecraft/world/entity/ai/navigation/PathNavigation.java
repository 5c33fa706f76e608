// Stand-in for the game's class net.minecraft.world.entity.ai.navigation.PathNavigation.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Walks straight toward its goal (no path finding): each tick the mob's horizontal motion points at
 * the goal at its movement speed times the speed modifier; fliers (no gravity) also move vertically.
 * A blocked walker jumps.
 */
public class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    @Nullable private Vec3 goal;
    @Nullable private Entity goalEntity;
    private double speedModifier;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        goalEntity = null;
        goal = new Vec3(x, y, z);
        speedModifier = speed;
        // Always true; the game's moveTo returns false when it finds no path.
        return true;
    }

    public boolean moveTo(Entity entity, double speed) {
        goalEntity = entity;
        goal = entity.position();
        speedModifier = speed;
        return true;
    }

    public void stop() {
        goal = null;
        goalEntity = null;
        mob.setJumping(false);
    }

    public void tick() {
        if (goal == null) return;
        if (goalEntity != null) {
            if (!goalEntity.isAlive()) { stop(); return; }
            goal = goalEntity.position();
        }
        boolean flier = mob.isNoGravity();
        Vec3 to = goal.subtract(mob.position());
        Vec3 dir = flier ? to : new Vec3(to.x, 0.0, to.z);
        double dist = dir.length();
        if (dist < 0.5) {
            stop();
            return;
        }
        double speed = mob.getAttributeValue(flier ? Attributes.FLYING_SPEED : Attributes.MOVEMENT_SPEED) * speedModifier;
        Vec3 step = dir.scale(Math.min(speed, dist) / dist);
        Vec3 motion = mob.getDeltaMovement();
        // A push faster than the walk (knockback, a fling) is left to the drag to slow down.
        if (motion.horizontalDistance() <= speed + 1.0E-4) mob.setDeltaMovement(step.x, flier ? step.y : motion.y, step.z);
        mob.setYRot((float) Math.toDegrees(Math.atan2(-to.x, to.z)));
        mob.setYHeadRot(mob.getYRot());
        mob.setJumping(!flier && mob.horizontalCollision && mob.onGround());
    }
}
