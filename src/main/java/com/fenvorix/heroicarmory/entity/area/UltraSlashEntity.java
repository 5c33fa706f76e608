/*
 * Performs a single slash: on tick 4 the server hits every allowed target within reach, inside an
 * 80° half-angle of the facing and in the owner's line of sight. Each hit target first gets the
 * optional beforeHit effect, then player-attack damage and an outward, upward launch. Sweep
 * particles then fan out ahead. swing() sets the item, the owner's yaw, the reach and the colour
 * in synced data, and the chained turned() and beforeHit() calls can adjust it before it is
 * spawned. It is discarded after SWING_TICKS + 2 ticks.
 */
package com.fenvorix.heroicarmory.entity.area;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.registry.ModEntities;

import java.util.function.BiConsumer;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Golpe em arco a partir da posição do dono: no meio do swing aplica dano e lançamento aos alvos num
 * cone à frente (dentro do alcance e com linha de visão do dono) e espalha partículas de varredura em
 * leque. Guarda uma cópia do item para exibição.
 */
public class UltraSlashEntity extends Projectile {

    /**
     * The entity is discarded once tickCount passes 10; the hit happens on tick 4.
     */
    public static final int SWING_TICKS = 8;
    /** Meia abertura, em graus, do leque de partículas. */
    public static final float ARC = 70f;

    /**
     * Synced so the client has the displayed sword.
     */
    private static final EntityDataAccessor<ItemStack> ITEM = SynchedEntityData.defineId(UltraSlashEntity.class, EntityDataSerializers.ITEM_STACK);
    private static final EntityDataAccessor<Float> FACING = SynchedEntityData.defineId(UltraSlashEntity.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Float> REACH = SynchedEntityData.defineId(UltraSlashEntity.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Integer> COLOR = SynchedEntityData.defineId(UltraSlashEntity.class, EntityDataSerializers.INT);

    private float damage;
    private float launch;
    /**
     * Defaults to a no-op, so tick can call it with no null check.
     */
    private BiConsumer<Player, LivingEntity> beforeHit = (owner, target) -> {};
    /**
     * If this is null no hit happens, but the entity still lives out its swing.
     */
    private HeroicConfig.Targets rule;

    public UltraSlashEntity(EntityType<? extends UltraSlashEntity> type, Level level) {
        super(type, level);
        this.setNoGravity(true);
    }

    /**
     * @param sword o item exibido no swing (uma cópia com quantidade 1).
     */
    public static UltraSlashEntity swing(Player owner, ItemStack sword, float reach, float damage, HeroicConfig.Targets rule, float launch, int trailRgb) {
        UltraSlashEntity slash = new UltraSlashEntity(ModEntities.ULTRA_SLASH.get(), owner.level());
        slash.setOwner(owner);
        slash.setPos(owner.position());
        // A one-count copy, so the displayed stack does not share the caller's stack.
        slash.entityData.set(ITEM, sword.copyWithCount(1));
        slash.entityData.set(FACING, owner.getYRot());
        slash.entityData.set(REACH, reach);
        slash.entityData.set(COLOR, trailRgb);
        slash.damage = damage;
        slash.rule = rule;
        slash.launch = launch;
        return slash;
    }

    public UltraSlashEntity beforeHit(BiConsumer<Player, LivingEntity> effect) {
        this.beforeHit = effect;
        return this;
    }

    public UltraSlashEntity turned(float degrees) {
        // Adds to the current facing, so calls stack: turned(30) on yaw 90 gives 120.
        this.entityData.set(FACING, this.facing() + degrees);
        return this;
    }

    public ItemStack getItem() {
        return this.entityData.get(ITEM);
    }

    public float facing() {
        return this.entityData.get(FACING);
    }

    public float reach() {
        return this.entityData.get(REACH);
    }

    public int color() {
        return this.entityData.get(COLOR);
    }

    @Override
    protected void defineSynchedData(net.minecraft.network.syncher.SynchedEntityData.Builder builder) {
        builder.define(ITEM, ItemStack.EMPTY);
        builder.define(FACING, 0.0f);
        builder.define(REACH, 7.0f);
        builder.define(COLOR, 0xFFF5C8);
    }

    @Override
    public void tick() {
        super.tick();
        if (this.level().isClientSide()) return;
        if (this.tickCount > SWING_TICKS + 2 || !(this.getOwner() instanceof Player owner)) {
            this.discard();
            return;
        }
        // Matching one exact tick makes the hit happen once per entity.
        if (this.tickCount == 4 && this.rule != null && this.level() instanceof ServerLevel level) {
            // o corte acontece no meio do swing
            float reach = this.reach();
            // Pitch 0 gives a horizontal unit vector along the stored yaw.
            Vec3 forward = Vec3.directionFromRotation(0, this.facing());
            for (LivingEntity e : WeaponAbility.targetsIn(owner, new AABB(this.position(), this.position()).inflate(reach, 2.5, reach), this.rule)) {
                Vec3 to = e.position().subtract(this.position()).multiply(1, 0, 1);
                // cos(80°) is about 0.174, so targets more than 80° off the facing are skipped. A
                // target exactly at the slash position has a zero vector, a dot of 0, and is
                // skipped too.
                if (to.length() > reach + 0.5 || to.normalize().dot(forward) < Math.cos(Math.toRadians(80))
                        || !owner.hasLineOfSight(e)) {
                    continue;
                }
                // Runs only for targets that passed every check, and before the damage and launch.
                this.beforeHit.accept(owner, e);
                e.hurt(level.damageSources().playerAttack(owner), this.damage);
                // The push is launch outward plus 0.4 × launch upward: a launch of 1.0 adds 1.0
                // outward and 0.4 up.
                e.setDeltaMovement(e.getDeltaMovement().add(to.normalize().scale(this.launch)).add(0, this.launch * 0.4, 0));
                // Makes the server send the changed velocity to clients.
                e.hurtMarked = true;
            }
            // partículas de varredura em leque à frente
            for (float a = -ARC; a <= ARC; a += 15f) {
                // Particles sit at 70% of reach, so a reach of 7 puts them 4.9 blocks out.
                Vec3 p = this.position().add(Vec3.directionFromRotation(0, this.facing() + a).scale(reach * 0.7));
                level.sendParticles(ParticleTypes.SWEEP_ATTACK, p.x, p.y + 1.1, p.z, 1, 0, 0, 0, 0);
            }
            level.playSound(null, this.blockPosition(), SoundEvents.PLAYER_ATTACK_SWEEP, SoundSource.PLAYERS, 2.0f, 0.5f);
            level.playSound(null, this.blockPosition(), SoundEvents.TRIDENT_RIPTIDE_3.value(), SoundSource.PLAYERS, 1.0f, 1.2f);
        }
    }
}
