/*
 * Controls a shade that, on the server, glides along the owner's aim at a fixed speed until a
 * distance budget taken from config runs out. It damages each target it passes only once, and on
 * the client it only emits smoke. It is discarded once the configured duration passes, or if its
 * owner is gone, dead or in another level. of() finds a live shade belonging to an owner. follow()
 * moves the owner onto the shade, spawns a ShockwaveEntity there and removes the shade. The shade
 * is never saved with the world.
 */
package com.fenvorix.heroicarmory.entity.area;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.registry.ModEntities;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * A sombra da Mea Culpa: desliza em linha reta na direção da mira do dono, ferindo cada entidade
 * atingida uma única vez. Ao bater numa parede tenta seguir só na horizontal ou só na vertical; senão
 * para. O dono pode trocar de lugar com ela ({@link #follow}). Some após a duração. Sem gravidade.
 */
public class ShadeEntity extends Projectile {

    /**
     * Blocks moved per full tick; it is also the amount subtracted from the remaining range each
     * tick.
     */
    private static final double SPEED = 1.1;

    private static final EntityDataAccessor<Float> FACING = SynchedEntityData.defineId(ShadeEntity.class, EntityDataSerializers.FLOAT);

    /**
     * Entity ids already damaged; it keeps each victim to one hit across the whole glide.
     */
    private final Set<Integer> hit = new HashSet<>();
    /**
     * Per-tick displacement of length SPEED, set once at cast.
     */
    private Vec3 heading = Vec3.ZERO;
    /**
     * Remaining travel in blocks; gliding stops when it is 0 or below.
     */
    private double left;

    public ShadeEntity(EntityType<? extends ShadeEntity> type, Level level) {
        super(type, level);
        this.setNoGravity(true);
    }

    public static ShadeEntity cast(Player owner) {
        ShadeEntity shade = new ShadeEntity(ModEntities.SHADE.get(), owner.level());
        shade.setOwner(owner);
        shade.setPos(owner.position());
        // The look vector includes pitch, so the shade climbs or dives when the owner aims up or
        // down.
        shade.heading = owner.getLookAngle().scale(SPEED);
        shade.left = HeroicConfig.MEA_CULPA_SHADE_RANGE.get();
        // Yaw recorded at cast and synced for the client; nothing later changes it.
        shade.entityData.set(FACING, owner.getYRot());
        return shade;
    }

    @Nullable
    public static ShadeEntity of(ServerLevel level, Player owner) {
        // If an owner has more than one live shade, the one returned is the first that getEntities
        // yields.
        return level.getEntities(ModEntities.SHADE.get(), shade -> shade.getOwner() == owner && shade.isAlive())
                .stream().findFirst().orElse(null);
    }

    public float facing() {
        return this.entityData.get(FACING);
    }

    @Override
    protected void defineSynchedData(net.minecraft.network.syncher.SynchedEntityData.Builder builder) {
        builder.define(FACING, 0.0f);
    }

    @Override
    public void tick() {
        super.tick();
        if (this.level().isClientSide()) {
            // fumaça escura — a sombra
            this.level().addParticle(this.random.nextInt(3) == 0 ? ParticleTypes.CRIMSON_SPORE : ParticleTypes.SMOKE,
                    this.getRandomX(0.6), this.getRandomY(), this.getRandomZ(0.6), 0, 0.01, 0);
            return;
        }
        // The config duration is multiplied by 20, so it is read as seconds at 20 ticks per
        // second.
        if (this.tickCount > HeroicConfig.MEA_CULPA_SHADE_DURATION.get() * 20 || !(this.getOwner() instanceof Player owner)
                || !owner.isAlive() || owner.level() != this.level()) {
            this.discard();
            return;
        }
        // Once the range is used up the shade stays where it is until the duration check removes
        // it.
        if (this.left > 0) {
            glide(owner);
        }
    }

    private void glide(Player owner) {
        // The last step is shortened so the total never passes the range: with 0.5 left, the scale
        // is 0.5/1.1 and the step is 0.5 blocks long.
        Vec3 step = this.heading.scale(Math.min(1.0, this.left / SPEED));
        // bateu? tenta só o movimento horizontal, depois só o vertical; senão para ali
        if (!fits(step)) {
            // When the full move is blocked, the horizontal part is tried first, then the vertical
            // part, and otherwise the shade stops.
            step = fits(step.multiply(1, 0, 1)) ? step.multiply(1, 0, 1)
                    : fits(step.multiply(0, 1, 0)) ? step.multiply(0, 1, 0) : Vec3.ZERO;
        }
        // A step under 0.01 blocks means the shade is stuck, so the budget is cleared for good.
        // Any other step, even a shortened or sliding one, costs a full SPEED.
        this.left = step.lengthSqr() < 1.0e-4 ? 0 : this.left - SPEED;
        // The box is swept along the step before the shade moves, so entities crossed during this
        // tick are caught.
        for (LivingEntity e : WeaponAbility.targetsIn(owner, this.getBoundingBox().expandTowards(step), HeroicConfig.MEA_CULPA_TARGETS)) {
            if (this.hit.add(e.getId())) {
                e.hurt(this.damageSources().indirectMagic(this, owner), HeroicConfig.MEA_CULPA_SHADE_DAMAGE.get().floatValue());
            }
        }
        this.setPos(this.position().add(step));
    }

    private boolean fits(Vec3 step) {
        // The moved box is shrunk slightly so that just touching a block face does not count as a
        // collision.
        return this.level().noCollision(this, this.getBoundingBox().move(step).deflate(0.01));
    }

    /**
     * Teleporta o dono até a sombra, solta ali uma onda de choque curta e remove a sombra.
     */
    public void follow(ServerPlayer owner) {
        // Only the server can teleport the owner and spawn the shockwave.
        if (!(this.level() instanceof ServerLevel level)) return;
        // Smoke goes at the departure point before the teleport moves the owner away.
        smoke(level, owner.position());
        owner.teleportTo(level, this.getX(), this.getY(), this.getZ(), owner.getYRot(), owner.getXRot());
        // Clearing fall distance stops a fall started before the swap from hurting the owner on
        // landing.
        owner.resetFallDistance();
        // A 2.5-block wave over 4 ticks hits each allowed target once. It clears the target's
        // immunity and applies the shade damage credited to the player.
        level.addFreshEntity(ShockwaveEntity.create(owner, this.position(), 2.5f, 4, 0x8C0A1E,
                HeroicConfig.MEA_CULPA_TARGETS, (player, e) -> {
                    e.invulnerableTime = 0;
                    e.hurt(level.damageSources().indirectMagic(player, player), HeroicConfig.MEA_CULPA_SHADE_DAMAGE.get().floatValue());
                }));
        // Second smoke burst at the arrival point, which is the shade's position.
        smoke(level, this.position());
        level.playSound(null, this.blockPosition(), SoundEvents.ENDERMAN_TELEPORT, SoundSource.PLAYERS, 1f, 0.6f);
        level.playSound(null, this.blockPosition(), SoundEvents.SOUL_ESCAPE.value(), SoundSource.PLAYERS, 1.5f, 0.8f);
        // Discarded last because the steps above still read this shade's position.
        this.discard();
    }

    private static void smoke(ServerLevel level, Vec3 at) {
        level.sendParticles(ParticleTypes.LARGE_SMOKE, at.x, at.y + 1.0, at.z, 20, 0.3, 0.6, 0.3, 0.02);
        level.sendParticles(ParticleTypes.CRIMSON_SPORE, at.x, at.y + 1.0, at.z, 40, 0.4, 0.7, 0.4, 0);
    }

    @Override
    public boolean shouldRenderAtSqrDistance(double distance) {
        return distance < 96.0 * 96.0;
    }

    @Override
    public boolean shouldBeSaved() {
        // Returning false keeps the shade out of saved chunk data, so it does not survive a
        // reload.
        return false;
    }
}
