/*
 * Fires a gravity-free wave that flies straight and hurts each valid target once as it passes,
 * then vanishes after a fixed lifetime or on entering a solid block. shoot sets the owner, the
 * damage and the synced empowered flag. tick runs on both sides: the client draws the crescent
 * from the current motion, while the server handles removal and hits. Only the empowered flag is
 * synced, because the client needs it to choose colors and size; damage is set only by shoot and
 * is used only on the server.
 */
package com.fenvorix.heroicarmory.entity.projectile;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.registry.ModEntities;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * Ichigo's Getsuga Tensho: the crescent wave his blade throws, flying forward
 * in a straight line for a set time. Shikai wave: blue crescent, wide and
 * piercing. Bankai wave (empowered): black and red, bigger and harder.
 */
public class GetsugaEntity extends Projectile {
    /**
     * This flag is read on both sides each tick; the client uses it to pick particles and width.
     */
    private static final EntityDataAccessor<Boolean> EMPOWERED = SynchedEntityData.defineId(
            GetsugaEntity.class, EntityDataSerializers.BOOLEAN);

    /** Ticks the slash travels before it vanishes. */
    private static final int LIFETIME = 30;

    /**
     * Dust options take RGB components in the range 0 to 1 and a particle scale.
     */
    private static final DustParticleOptions SHIKAI =
            new DustParticleOptions(new Vector3f(0.6F, 0.9F, 1.0F), 1.5F);
    private static final DustParticleOptions BANKAI_EDGE =
            new DustParticleOptions(new Vector3f(0.8F, 0.0F, 0.0F), 1.5F);
    private static final DustParticleOptions BANKAI_CORE =
            new DustParticleOptions(new Vector3f(0.05F, 0.05F, 0.05F), 2.0F);

    /**
     * These are the ids already damaged, so a target that stays inside the box for several ticks
     * is hurt only once.
     */
    private final Set<Integer> hit = new HashSet<>();
    private float damage;

    public GetsugaEntity(EntityType<? extends GetsugaEntity> type, Level level) {
        super(type, level);
        setNoGravity(true);
    }

    public static GetsugaEntity shoot(Player owner, float damage, boolean empowered) {
        GetsugaEntity getsuga = new GetsugaEntity(ModEntities.GETSUGA.get(), owner.level());
        getsuga.setOwner(owner);
        // Empowered raises the damage by half, so 8 becomes 12.
        getsuga.damage = empowered ? damage * 1.5F : damage;
        getsuga.entityData.set(EMPOWERED, empowered);
        // The wave starts half a block below the eyes and is shot at speed 1.4 with no spread.
        getsuga.setPos(owner.getX(), owner.getEyeY() - 0.5, owner.getZ());
        getsuga.shootFromRotation(owner, owner.getXRot(), owner.getYRot(), 0, 1.4F, 0);
        return getsuga;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(EMPOWERED, false);
    }

    @Override
    public void tick() {
        super.tick();
        Vec3 motion = getDeltaMovement();
        boolean empowered = entityData.get(EMPOWERED);

        if (level().isClientSide()) {
            drawCrescent(motion, empowered);
        } else {
            // Only the block at the current position is checked, so a wall is detected once the
            // wave has moved into it.
            if (tickCount > LIFETIME
                    || !level().getBlockState(blockPosition()).getCollisionShape(
                    level(), blockPosition()).isEmpty()) {
                discard();
                return;
            }
            if (getOwner() instanceof Player owner) {
                // The box is stretched along this tick's motion, then widened sideways by 2 blocks
                // (empowered) or 1.2, and by half a block up and down.
                double width = empowered ? 2.0 : 1.2;
                for (LivingEntity e : WeaponAbility.targetsIn(owner,
                        getBoundingBox().expandTowards(motion).inflate(width, 0.5, width),
                        HeroicConfig.ZANGETSU_TARGETS)) {
                    if (hit.add(e.getId())) {
                        e.hurt(damageSources().mobProjectile(this, owner), damage);
                    }
                }
            }
        }
        // The position advances by an unchanged velocity, so the flight is a straight line at
        // constant speed.
        setPos(position().add(motion));
    }

    /**
     * Nine points are placed on a horizontal line across the flight, bent back in a parabola:
     * k*0.3*size to the side and 0.05*k*k*size behind. At normal size, k = ±4 gives 1.2 sideways
     * and 0.8 back. If the flight is straight up or down, the side vector normalizes to zero and
     * all points fall along the motion line.
     */
    private void drawCrescent(Vec3 motion, boolean empowered) {
        Vec3 forward = motion.normalize();
        Vec3 side = forward.cross(new Vec3(0, 1, 0)).normalize();
        float size = empowered ? 1.6F : 1.0F;
        for (int k = -4; k <= 4; k++) {
            double s = k * 0.3 * size;
            Vec3 p = position().add(side.scale(s)).add(forward.scale(-0.05 * k * k * size));
            level().addParticle(empowered ? BANKAI_CORE : SHIKAI,
                    p.x, p.y, p.z, 0, 0, 0);
            // The two tips and the center get an extra edge particle.
            if (Math.abs(k) == 4 || k == 0) {
                level().addParticle(empowered ? BANKAI_EDGE : ParticleTypes.END_ROD,
                        p.x, p.y, p.z, 0, 0, 0);
            }
        }
    }
}
