// Stand-in for the game's class net.minecraft.world.entity.projectile.ShulkerBullet.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Steers toward its target at 0.15 blocks a tick (drifts down with none); 4 damage on a hit, gone on any hit. */
public class ShulkerBullet extends Projectile {
    @Nullable private Entity target;

    public ShulkerBullet(EntityType<? extends ShulkerBullet> type, Level level) {
        super(type, level);
        this.noPhysics = true;
    }

    public void setTarget(@Nullable Entity target) { this.target = target; }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    @Override
    public void tick() {
        super.tick();
        Vec3 motion = getDeltaMovement();
        if (target != null && target.isAlive()) {
            Vec3 want = target.position().add(0.0, target.getBbHeight() * 0.5, 0.0).subtract(position()).normalize().scale(0.15);
            motion = motion.add(want.subtract(motion).scale(0.2));
        } else if (!isNoGravity()) {
            motion = motion.add(0.0, -0.04, 0.0);
        }
        setDeltaMovement(motion);
        if (!level().isClientSide) {
            HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
            if (hit.getType() != HitResult.Type.MISS && hitTargetOrDeflect(hit)) return;
        }
        setPos(position().add(getDeltaMovement()));
        updateRotation();
    }

    @Override
    protected void onHitEntity(EntityHitResult hit) {
        Entity owner = getOwner();
        // Damage only here, while the game's bullet also gives a living target levitation.
        hit.getEntity().hurt(damageSources().mobProjectile(this, owner instanceof LivingEntity l ? l : null), 4.0f);
        discard();
    }

    @Override
    protected void onHitBlock(BlockHitResult hit) {
        discard();
    }
}
