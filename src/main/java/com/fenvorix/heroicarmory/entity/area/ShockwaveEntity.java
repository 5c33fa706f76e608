/*
 * Spawns a zone whose radius grows linearly from zero to its maximum over its duration, then holds
 * for FADE more ticks. On the server it calls onHit once for each entity the growing edge reaches,
 * measuring distance horizontally. Radius, duration and colour are synced so the client can call
 * radiusAt as well. The rule and onHit exist only on the server; if no rule was set, the wave is
 * discarded on its first server tick.
 */
package com.fenvorix.heroicarmory.entity.area;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.registry.ModEntities;

import java.util.HashSet;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Zona efêmera que CRESCE a partir do centro e aplica um efeito uma única vez a cada entidade que ela
 * alcança. Após atingir o raio máximo permanece por {@link #FADE} ticks.
 */
public class ShockwaveEntity extends Projectile {

    private static final EntityDataAccessor<Float> RADIUS = SynchedEntityData.defineId(ShockwaveEntity.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Integer> DURATION = SynchedEntityData.defineId(ShockwaveEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Integer> COLOR = SynchedEntityData.defineId(ShockwaveEntity.class, EntityDataSerializers.INT);

    /**
     * Extra ticks the wave lives at full radius after growing; the default lifespan is 10 + 8 = 18
     * ticks.
     */
    public static final int FADE = 8;

    /**
     * Entity ids already hit; Set.add returning false blocks repeat hits while the radius still
     * covers them.
     */
    private final Set<Integer> hit = new HashSet<>();
    private HeroicConfig.Targets rule;
    /**
     * Receives the owner and each newly reached target.
     */
    private BiConsumer<Player, LivingEntity> onHit;

    public ShockwaveEntity(EntityType<? extends ShockwaveEntity> type, Level level) {
        super(type, level);
        this.setNoGravity(true);
    }

    /**
     * Cria a onda já posicionada no centro, com raio, duração, cor, regra de alvos e efeito definidos.
     */
    public static ShockwaveEntity create(Player owner, Vec3 center, float radius, int durationTicks, int rgb,
                                         HeroicConfig.Targets rule, BiConsumer<Player, LivingEntity> onHit) {
        ShockwaveEntity wave = new ShockwaveEntity(ModEntities.SHOCKWAVE.get(), owner.level());
        wave.setOwner(owner);
        wave.setPos(center);
        wave.entityData.set(RADIUS, radius);
        wave.entityData.set(DURATION, durationTicks);
        wave.entityData.set(COLOR, rgb);
        wave.rule = rule;
        wave.onHit = onHit;
        return wave;
    }

    public float maxRadius() {
        return this.entityData.get(RADIUS);
    }

    public int duration() {
        return this.entityData.get(DURATION);
    }

    public int color() {
        return this.entityData.get(COLOR);
    }

    public float radiusAt(float age) {
        // With a maximum of 6 and a duration of 10, age 5 gives 3 and age 12 is clamped to 6.
        return maxRadius() * Math.min(age / duration(), 1.0f);
    }

    @Override
    protected void defineSynchedData(net.minecraft.network.syncher.SynchedEntityData.Builder builder) {
        builder.define(RADIUS, 6.0f);
        builder.define(DURATION, 10);
        builder.define(COLOR, 0xFFD700);
    }

    @Override
    public void tick() {
        super.tick();
        if (this.level().isClientSide()) return;
        // The owner check requires a Player, so the onHit call below always gets a non-null
        // player.
        if (this.tickCount > this.duration() + FADE || this.rule == null || !(this.getOwner() instanceof Player owner)) {
            this.discard();
            return;
        }
        float r = this.radiusAt(this.tickCount);
        // The box is wider than r by 1 and reaches 3 blocks up and down; the rule filters
        // candidates in the query itself.
        for (LivingEntity e : this.level().getEntitiesOfClass(LivingEntity.class,
                new AABB(this.position(), this.position()).inflate(r + 1.0f, 3.0, r + 1.0f), target -> this.rule.test(owner, target))) {
            // The distance is checked first, so an entity the edge has not yet reached is not
            // marked as hit early. It can still be hit on a later tick.
            if (e.position().multiply(1, 0, 1).distanceTo(this.position().multiply(1, 0, 1)) <= r + 0.5 && this.hit.add(e.getId())) {
                this.onHit.accept(owner, e);
            }
        }
    }

    @Override
    public boolean shouldRenderAtSqrDistance(double distance) {
        return distance < 128.0 * 128.0;
    }
}
