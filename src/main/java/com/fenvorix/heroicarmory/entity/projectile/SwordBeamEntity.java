/*
 * Defines a configurable sword-beam projectile: fire creates it with a synced item, colour and
 * scale, and the chainable setters change flight, lifetime, homing, piercing, damage rules and
 * callbacks before it is used. Each server tick it may steer toward a target, damages living
 * entities in its path nearest first, stops at the first hit unless piercing, and ends on a block
 * or after its lifetime, running onEnd. The client only draws dust in the synced colour. The hit
 * set keeps any entity from being damaged twice by one beam.
 */
package com.fenvorix.heroicarmory.entity.projectile;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.registry.ModEntities;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class SwordBeamEntity extends Projectile {

    /**
     * Synced so clients can read the sword through getItem; fire stores a copy with a count of
     * one.
     */
    private static final EntityDataAccessor<ItemStack> ITEM = SynchedEntityData.defineId(SwordBeamEntity.class, EntityDataSerializers.ITEM_STACK);

    private static final EntityDataAccessor<Integer> COLOR = SynchedEntityData.defineId(SwordBeamEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Float> SCALE = SynchedEntityData.defineId(SwordBeamEntity.class, EntityDataSerializers.FLOAT);
    /**
     * Built lazily on the client the first time tick reads COLOR.
     */
    private DustParticleOptions sparkle;

    private float damage;
    /**
     * A null rule disables hitting and homing, and canHitEntity always fails.
     */
    private HeroicConfig.Targets rule;
    /**
     * Ticks; the beam ends once tickCount exceeds this.
     */
    private int lifetime = 24;
    /**
     * No-op defaults let tick call the callbacks without null checks.
     */
    private BiConsumer<Player, LivingEntity> onHit = (owner, target) -> {
    };
    private BiConsumer<Player, Vec3> onEnd = (owner, at) -> {
    };
    /**
     * Distance from the origin within which hits are skipped, unless the beam is immediate.
     */
    private static final double MELEE_RANGE = 3.5;
    private double homingRange;
    private Vec3 origin = Vec3.ZERO;
    private boolean meleeSkip = true;
    private boolean piercing;
    /**
     * Entity ids already damaged; skipped by the hit scan and by homing.
     */
    private final Set<Integer> hit = new HashSet<>();
    private float undeadMultiplier = 1.0f;

    public SwordBeamEntity(EntityType<? extends SwordBeamEntity> type, Level level) {
        super(type, level);
        setNoGravity(true);
    }

    /**
     * Aims along the owner's view at speed 1.1 with no spread, then records the origin used by the
     * melee-range skip.
     */
    public static SwordBeamEntity fire(Player owner, ItemStack sword, float damage, HeroicConfig.Targets rule, int rgb, float scale) {
        SwordBeamEntity beam = new SwordBeamEntity(ModEntities.SWORD_BEAM.get(), owner.level());
        beam.setOwner(owner);
        beam.entityData.set(ITEM, sword.copyWithCount(1));
        beam.entityData.set(COLOR, rgb);
        beam.entityData.set(SCALE, scale);
        beam.damage = damage;
        beam.rule = rule;
        beam.setPos(owner.getX(), owner.getEyeY() - 0.3, owner.getZ());
        beam.shootFromRotation(owner, owner.getXRot(), owner.getYRot(), 0.0f, 1.1f, 0f);
        beam.origin = beam.position();
        return beam;
    }

    /**
     * Lets the beam hit targets within melee range of its origin.
     */
    public SwordBeamEntity immediate() {
        meleeSkip = false;
        return this;
    }


    /**
     * Re-aims from the owner's view with a yaw offset, replacing the speed set by fire.
     */
    public SwordBeamEntity flight(Player owner, float speed, int lifetimeTicks, float yawOffset) {
        shootFromRotation(owner, owner.getXRot(), owner.getYRot() + yawOffset, 0.0f, speed, 0.0f);
        this.lifetime = lifetimeTicks;
        return this;
    }


    /**
     * Also resets the origin, so the melee-range skip is measured from the new start.
     */
    public SwordBeamEntity from(Vec3 start, Vec3 motion, int lifetimeTicks) {
        setPos(start);
        origin = start;
        setDeltaMovement(motion);
        lifetime = lifetimeTicks;
        return this;
    }

    /**
     * Steers toward the nearest line-of-sight target within `range`.
     */
    public SwordBeamEntity homing(double range) {
        homingRange = range;
        return this;
    }

    public SwordBeamEntity harmless() {
        rule = null;
        return this;
    }

    public SwordBeamEntity onEnd(BiConsumer<Player, Vec3> effect) {
        onEnd = effect;
        return this;
    }

    public SwordBeamEntity onHit(BiConsumer<Player, LivingEntity> effect) {
        onHit = effect;
        return this;
    }

    public SwordBeamEntity piercing() {
        piercing = true;
        return this;
    }

    public SwordBeamEntity undeadMultiplier(float multiplier) {
        undeadMultiplier = multiplier;
        return this;
    }

    public ItemStack getItem() {
        return entityData.get(ITEM);
    }

    public float scale() {
        return entityData.get(SCALE);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(ITEM, ItemStack.EMPTY);
        builder.define(COLOR, 0xFFF266);
        builder.define(SCALE, 1.8f);
    }

    @Override
    public void tick() {
        super.tick();
        if (level().isClientSide()) {
            if (sparkle == null) {
                int c = entityData.get(COLOR);
                // Unpacks 0xRRGGBB into 0 to 1 channels; the default 0xFFF266 gives red 1.0, green
                // 242/255 ≈ 0.95 and blue 102/255 = 0.4.
                sparkle = new DustParticleOptions(new Vector3f((c >> 16 & 255) / 255f, (c >> 8 & 255) / 255f, (c & 255) / 255f), 1.0f);
            }
            for (int i = 0; i < 3; i++) {
                level().addParticle(sparkle, getX() + random.nextGaussian() * 0.1, getY() + 0.25 + random.nextGaussian() * 0.1, getZ() + random.nextGaussian() * 0.1, 0, 0, 0);
            }
            level().addParticle(ParticleTypes.END_ROD, getX(), getY() + 0.25, getZ(), 0, 0, 0);
        } else {
            if (homingRange > 0 && rule != null && getOwner() instanceof Player steerOwner) {
                steer(steerOwner);
            }
            Vec3 motion = getDeltaMovement();
            // With meleeSkip set, nothing is hit until the beam is more than 3.5 blocks from its
            // origin.
            if (rule != null && (!meleeSkip || position().distanceTo(origin) > MELEE_RANGE)
                    && getOwner() instanceof Player owner) {
                // Sorting by squared distance to the beam makes a non-piercing beam strike the
                // nearest target.
                List<LivingEntity> targets = level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().expandTowards(motion),
                                e -> canHitEntity(e) && !hit.contains(e.getId()))
                        .stream().sorted(Comparator.comparingDouble(this::distanceToSqr)).toList();
                for (LivingEntity target : targets) {
                    // For example, damage 8 with a multiplier of 1.5 deals 12 to undead.
                    float amount = target.getType().is(EntityTypeTags.UNDEAD) ? damage * undeadMultiplier : damage;
                    if (homingRange > 0) {
                        // Clearing the hurt cooldown lets a homing beam's damage land on a target
                        // that was just hurt.
                        target.invulnerableTime = 0;
                    }
                    target.hurt(damageSources().mobProjectile(this, owner), amount);
                    onHit.accept(owner, target);
                    hit.add(target.getId());
                    if (!piercing) {
                        discard();
                        return;
                    }
                }
            }
            // Clips the next step against block colliders, ignoring fluids.
            HitResult wall = level().clip(new ClipContext(position(), position().add(motion), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
            if (wall.getType() == HitResult.Type.BLOCK || tickCount > lifetime) {
                if (getOwner() instanceof Player owner) {
                    // The location is the block hit point, or the end of the step when no block
                    // was hit.
                    onEnd.accept(owner, wall.getLocation());
                }
                discard();
                return;
            }
        }
        // Uses the current motion, which steer may have changed earlier this tick.
        setPos(position().add(getDeltaMovement()));
        updateRotation();
    }

    /**
     * Finds the nearest hittable, not yet hit entity in a cube of homingRange that the owner can
     * see, then turns the beam a quarter of the way toward its centre while keeping its speed;
     * heading +x with a target due +z gives direction (0.75, 0, 0.25) normalised ≈ (0.949, 0,
     * 0.316), about 18° of turn per tick.
     */
    private void steer(Player owner) {
        level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(homingRange),
                        e -> canHitEntity(e) && !hit.contains(e.getId()) && owner.hasLineOfSight(e))
                .stream().min(Comparator.comparingDouble(this::distanceToSqr))
                .ifPresent(prey -> {
                    Vec3 to = prey.position().add(0, prey.getBbHeight() / 2, 0).subtract(position()).normalize();
                    double speed = getDeltaMovement().length();
                    setDeltaMovement(getDeltaMovement().normalize().scale(0.75).add(to.scale(0.25))
                            .normalize().scale(speed));
                });
    }

    @Override
    protected boolean canHitEntity(Entity e) {
        // Hits need a rule, a living entity and a player owner, and the rule must accept that
        // owner and target.
        return rule != null && e instanceof LivingEntity l && getOwner() instanceof Player owner && rule.test(owner, l);
    }
}
