/*
 * Drives a zone that deals a set number of cuts at a fixed cadence, each damaging the
 * rule-approved targets within a sphere of the synced radius. at() writes the radius, cut count
 * and colour to synced data. Damage and the target rule are plain fields used only by the server.
 * cutTick and lifetime fix the schedule: the first cut comes on tick 2, later cuts follow every
 * CUT_INTERVAL ticks, and the entity is discarded once it passes its lifetime. Without a rule, as
 * when it is built only by the constructor, it never cuts.
 */
package com.fenvorix.heroicarmory.entity.area;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.registry.ModEntities;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Zona que desfere uma série de cortes mágicos em intervalos fixos; cada corte zera a invulnerabilidade
 * dos alvos dentro do raio antes de causar dano. Sem gravidade; some alguns ticks após o último corte.
 */
public class JudgementCutEntity extends Projectile {

    /**
     * Ticks between two cuts; cutTick and the modulo check in tick both depend on it.
     */
    public static final int CUT_INTERVAL = 4;
    public static final int LINES_PER_CUT = 8;

    private static final EntityDataAccessor<Float> RADIUS = SynchedEntityData.defineId(JudgementCutEntity.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Integer> CUTS = SynchedEntityData.defineId(JudgementCutEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Integer> COLOR = SynchedEntityData.defineId(JudgementCutEntity.class, EntityDataSerializers.INT);

    /**
     * Not synced; only the server-side cut reads damage and rule.
     */
    private float damage;
    private HeroicConfig.Targets rule;

    public JudgementCutEntity(EntityType<? extends JudgementCutEntity> type, Level level) {
        super(type, level);
        this.setNoGravity(true);
    }

    public static JudgementCutEntity at(Player owner, Vec3 center, float radius, int cuts, float damage, HeroicConfig.Targets rule, int rgb) {
        JudgementCutEntity e = new JudgementCutEntity(ModEntities.JUDGEMENT_CUT.get(), owner.level());
        e.setOwner(owner);
        e.setPos(center);
        e.entityData.set(RADIUS, radius);
        e.entityData.set(CUTS, cuts);
        e.entityData.set(COLOR, rgb);
        e.damage = damage;
        e.rule = rule;
        return e;
    }

    public float radius() {
        return this.entityData.get(RADIUS);
    }

    public int cuts() {
        return this.entityData.get(CUTS);
    }

    public int color() {
        return this.entityData.get(COLOR);
    }

    /**
     * Tick em que o k-ésimo corte (0-based) acontece.
     */
    public static int cutTick(int k) {
        // For example k=0 gives tick 2, k=1 gives tick 6, k=2 gives tick 10.
        return 2 + k * CUT_INTERVAL;
    }

    public int lifetime() {
        // Measured from one slot past the last cut: with 3 cuts, cutTick(3)=14 and the lifetime is
        // 24. That leaves 14 ticks after the final cut on tick 10.
        return cutTick(this.cuts()) + 10;
    }

    @Override
    protected void defineSynchedData(net.minecraft.network.syncher.SynchedEntityData.Builder builder) {
        builder.define(RADIUS, 3.5f);
        builder.define(CUTS, 3);
        builder.define(COLOR, 0x50AAFF);
    }

    @Override
    public void tick() {
        super.tick();
        if (this.level().isClientSide()) return;
        if (this.tickCount > this.lifetime()) {
            this.discard();
            return;
        }
        // With 3 cuts, ticks 2, 6 and 10 give k=0, 4, 8 and pass. Tick 14 gives k/4=3, which is
        // not below the cut count, so it does nothing.
        int k = this.tickCount - cutTick(0);
        if (k >= 0 && k % CUT_INTERVAL == 0 && k / CUT_INTERVAL < this.cuts()
                && this.rule != null && this.getOwner() instanceof Player owner) {
            float r = this.radius();
            // The query box is a cube of half-side r. The distance check below trims it to a
            // sphere around the entity's position.
            for (LivingEntity e : WeaponAbility.targetsIn(owner, new AABB(this.position(), this.position()).inflate(r), this.rule)) {
                if (e.distanceToSqr(this) <= r * r) {
                    // Cuts land 4 ticks apart, so clearing the victim's post-hit immunity lets
                    // each cut deal its damage instead of being absorbed.
                    e.invulnerableTime = 0;
                    // This entity is the direct source and the owner is the credited attacker.
                    e.hurt(this.damageSources().indirectMagic(this, owner), this.damage);
                }
            }
            this.level().playSound(null, this.blockPosition(), SoundEvents.PLAYER_ATTACK_SWEEP, SoundSource.PLAYERS, 1.2f, 1.8f);
            this.level().playSound(null, this.blockPosition(), SoundEvents.AMETHYST_BLOCK_BREAK, SoundSource.PLAYERS, 1.0f, 1.5f);
        }
    }

    @Override
    public boolean shouldRenderAtSqrDistance(double distance) {
        // Stays visible up to 128 blocks away; the argument is already squared.
        return distance < 128.0 * 128.0;
    }
}
