/*
 * Makes an area that, for its lifetime, pulls nearby living entities toward its centre on the
 * server and keeps soul burn on them, while the client only draws the pit. open() stores the
 * radius and lifetime in synced data, so the client's particle ring and the server's pull use the
 * same radius. Each server tick first checks the lifetime and that the owner is still a Player,
 * and discards the pit if either check fails. After that it scans the targets the owner's rule
 * allows.
 */
package com.fenvorix.heroicarmory.entity.area;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.registry.ModEffects;
import com.fenvorix.heroicarmory.registry.ModEntities;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Cova de soul fire: durante o tempo de vida puxa para o centro as entidades próximas e aplica
 * queimadura de alma a elas. Sem gravidade.
 */
public class InfernalPitEntity extends Projectile {

    /**
     * Synced so that drawPit on the client reads the same radius the server uses for the pull.
     */
    private static final EntityDataAccessor<Float> RADIUS = SynchedEntityData.defineId(InfernalPitEntity.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Integer> LIFETIME = SynchedEntityData.defineId(InfernalPitEntity.class, EntityDataSerializers.INT);

    public InfernalPitEntity(EntityType<? extends InfernalPitEntity> type, Level level) {
        super(type, level);
        this.setNoGravity(true);
    }

    /**
     * Only builds and configures the pit; nothing here adds it to the level, so the caller must
     * spawn it.
     */
    public static InfernalPitEntity open(Player owner, Vec3 at, float radius, int lifetimeTicks) {
        InfernalPitEntity pit = new InfernalPitEntity(ModEntities.INFERNAL_PIT.get(), owner.level());
        pit.setOwner(owner);
        pit.setPos(at);
        pit.entityData.set(RADIUS, radius);
        pit.entityData.set(LIFETIME, lifetimeTicks);
        return pit;
    }

    public float radius() {
        return this.entityData.get(RADIUS);
    }

    @Override
    protected void defineSynchedData(net.minecraft.network.syncher.SynchedEntityData.Builder builder) {
        // These defaults (3 blocks, 100 ticks) apply only when the entity is built without open().
        builder.define(RADIUS, 3.0f);
        builder.define(LIFETIME, 100);
    }

    @Override
    public void tick() {
        super.tick();
        float r = this.radius();
        // The client returns right after drawing, so pulling, effects and sounds happen only on
        // the server.
        if (this.level().isClientSide()) {
            drawPit(r);
            return;
        }
        // The comparison is strict: with a lifetime of 100 the pit is discarded on the first tick
        // where tickCount reaches 101.
        if (this.tickCount > this.entityData.get(LIFETIME) || !(this.getOwner() instanceof Player owner)) {
            this.discard();
            return;
        }
        // puxa as entidades para o centro
        for (LivingEntity e : this.level().getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().inflate(r, 2.0, r),
                target -> HeroicConfig.PITCHFORK_TARGETS.test(owner, target))) {
            // Y is zeroed so the pull is purely horizontal and never lifts or sinks a target.
            Vec3 toCenter = this.position().subtract(e.position()).multiply(1, 0, 1);
            // The query box is a square reaching r past the bounding box; this trims it to a
            // circle of radius r plus 0.5 of slack.
            if (toCenter.length() > r + 0.5) continue;
            // mais longe do centro, mais forte
            e.setDeltaMovement(e.getDeltaMovement().add(toCenter.normalize().scale(0.06 + 0.04 * (toCenter.length() / r))));
            // The push scales from 0.06 at the centre to 0.10 at the rim; with r=3 an entity 1.5
            // blocks out gets 0.08 per tick. Marking the entity hurt makes the server send the new
            // velocity to clients, which players need.
            e.hurtMarked = true;
            // A 60-tick effect refreshed every 10 ticks stays on continuously while the target
            // remains inside.
            if (this.tickCount % 10 == 0) {
                e.addEffect(new MobEffectInstance(ModEffects.SOUL_BURN, 60, 0), owner);
            }
        }
        // Passing a null player means every nearby client hears the sound, owner included.
        if (this.tickCount % 20 == 0) {
            this.level().playSound(null, this.blockPosition(), SoundEvents.SOUL_ESCAPE.value(), SoundSource.PLAYERS, 1f, 0.6f);
        }
    }

    /**
     * Six soul flames sit on the rim and advance 0.15 rad per tick, so the ring turns. About half
     * of all ticks add a soul particle inside the disc, and each tick adds one smoke puff near the
     * middle.
     */
    private void drawPit(float r) {
        float spin = this.tickCount * 0.15f;
        for (int i = 0; i < 6; i++) {
            float a = spin + i * Mth.TWO_PI / 6.0f;
            this.level().addParticle(ParticleTypes.SOUL_FIRE_FLAME,
                    this.getX() + Mth.cos(a) * r, this.getY() + 0.1, this.getZ() + Mth.sin(a) * r,
                    0, 0.02, 0);
        }
        if (this.random.nextInt(2) == 0) {
            // The distance is uniform along the radius, not over the area, so soul particles bunch
            // toward the centre.
            double d = this.random.nextDouble() * r;
            double a = this.random.nextDouble() * Mth.TWO_PI;
            this.level().addParticle(ParticleTypes.SOUL,
                    this.getX() + Math.cos(a) * d, this.getY() + 0.2, this.getZ() + Math.sin(a) * d,
                    0, 0.05, 0);
        }
        this.level().addParticle(ParticleTypes.LARGE_SMOKE, this.getX() + (this.random.nextDouble() - 0.5),
                this.getY() + 0.1, this.getZ() + (this.random.nextDouble() - 0.5), 0, 0.01, 0);
    }
}
