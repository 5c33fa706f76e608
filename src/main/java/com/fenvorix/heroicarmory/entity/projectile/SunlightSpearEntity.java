/*
 * Spawns a straight-flying, gravity-free spear from a player's eyes that moves by its full motion
 * each tick and bursts when it reaches the first target in its path, a solid block at the end of
 * its next step, or the end of its lifetime. The client side only draws a trail. The server side
 * checks hits, and a burst spawns a visual-only lightning bolt, damages targets around the burst
 * point and removes the spear. A spear whose owner is not a player is discarded.
 */
package com.fenvorix.heroicarmory.entity.projectile;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.registry.ModEntities;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SunlightSpearEntity extends Projectile {

    /**
     * Lifetime in ticks; the spear bursts once tickCount passes 40, so on tick 41 at the latest.
     */
    private static final int LIFETIME = 40;
    private static final double BURST_RADIUS = 2.5;

    public SunlightSpearEntity(EntityType<? extends SunlightSpearEntity> type, Level level) {
        super(type, level);
        setNoGravity(true);
    }

    /**
     * Builds and aims the spear but does not add it to the level.
     */
    public static SunlightSpearEntity throwFrom(Player owner) {
        SunlightSpearEntity spear = new SunlightSpearEntity(ModEntities.SUNLIGHT_SPEAR.get(), owner.level());
        spear.setOwner(owner);
        spear.setPos(owner.getX(), owner.getEyeY() - 0.2, owner.getZ());
        // The look angle is a unit vector, so the spear travels 2.2 blocks per tick and keeps that
        // speed, since gravity is off.
        spear.setDeltaMovement(owner.getLookAngle().scale(2.2));
        return spear;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    public void tick() {
        super.tick();
        Vec3 motion = getDeltaMovement();

        if (level().isClientSide()) {
            for (int i = 0; i < 4; i++) {
                // Trail points at 0, 1/4, 2/4 and 3/4 of one step back along the motion, filling
                // the gap between tick positions.
                Vec3 p = position().subtract(motion.scale(i / 4.0));
                level().addParticle(ParticleTypes.END_ROD, p.x, p.y, p.z, 0, 0, 0);
                level().addParticle(ParticleTypes.ELECTRIC_SPARK, p.x, p.y, p.z, 0, 0, 0);
            }
        } else {
            // The hit check and the damage need a player owner to pass to the target rule and
            // damage source.
            if (!(getOwner() instanceof Player owner)) {
                discard();
                return;
            }

            // Only the block containing the end of the next step is tested, not the blocks
            // between.
            BlockPos ahead = BlockPos.containing(position().add(motion));
            // The box is swept along the coming step and widened by 0.3, so targets the spear
            // would pass through this tick count as hits.
            List<LivingEntity> hits = WeaponAbility.targetsIn(owner, getBoundingBox().expandTowards(motion).inflate(0.3),
                    HeroicConfig.GREAT_LORD_TARGETS);
            if (!hits.isEmpty() || !level().getBlockState(ahead).getCollisionShape(level(), ahead).isEmpty()
                    || tickCount > LIFETIME) {
                // Bursts on the first target found, or where the spear is when it hits a block or
                // times out.
                burst(owner, hits.isEmpty() ? position() : hits.getFirst().position());
                return;
            }
        }
        // Both sides move the spear themselves, so the client trail follows the same path.
        setPos(position().add(motion));
    }

    /**
     * Strikes a visual-only lightning bolt at the spot and damages the targets around it.
     */
    private void burst(Player owner, Vec3 at) {
        if (level() instanceof ServerLevel server) {
            LightningBolt bolt = EntityType.LIGHTNING_BOLT.create(server);
            if (bolt != null) {
                bolt.moveTo(at);
                bolt.setVisualOnly(true);
                server.addFreshEntity(bolt);
            }
            float damage = HeroicConfig.GREAT_LORD_DAMAGE.get().floatValue();
            // A point box inflated by 2.5 gives a 5-block cube around the burst point, not a
            // sphere.
            for (LivingEntity e : WeaponAbility.targetsIn(owner, new AABB(at, at).inflate(BURST_RADIUS),
                    HeroicConfig.GREAT_LORD_TARGETS)) {
                e.hurt(damageSources().indirectMagic(this, owner), damage);
            }
            server.sendParticles(ParticleTypes.FLASH, at.x, at.y + 0.5, at.z, 1, 0, 0, 0, 0);
        }
        // The spear is discarded even if the level is not a server level.
        discard();
    }
}
