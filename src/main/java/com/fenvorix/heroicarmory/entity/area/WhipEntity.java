package com.fenvorix.heroicarmory.entity.area;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.registry.ModEntities;

import java.util.HashSet;
import java.util.Set;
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
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * The Whip, in three modes: LASH snaps a line where you point, HOOK catches
 * the first thing you look at (or grapples the owner to a block), SPIN whirls
 * around the owner hitting everything close. One entity for all of them; the
 * style only changes how it is drawn, and hits go through {@link #strike}.
 */
public class WhipEntity extends Projectile {

    public static final byte LASH = 0, HOOK = 1, SPIN = 2;
    public static final int LASH_TICKS = 8, SPIN_TICKS = 24, PULL_TICKS = 8;
    /** How long a grapple stays held once it lands. */
    private static final int GRAPPLE_TICKS = 40;
    private static final double GRAPPLE_SPEED = 1.1, ARRIVED = 1.8;
    private static final double FLING_SPEED = 1.5, FLING_RELEASE = 4.5;
    /** Fraction of the length beyond which a lash hit counts as the tip. */
    private static final double TIP_PART = 0.7;
    private static final int SPIN_HIT_EVERY = 6;

    /** Blocks per tick at which the hook flies out. */
    public static final double HOOK_SPEED = 2.0;

    /** How the whip is drawn. */
    public enum Style {
        LEATHER, CHAIN, CENSER, CENSER_LIT, THORNS, THORNS_LIT;
        /** Lit styles trail flames along the whip. */
        boolean lit() { return this == CENSER_LIT || this == THORNS_LIT; }
    }

    private static final EntityDataAccessor<Byte> MODE = SynchedEntityData.defineId(WhipEntity.class, EntityDataSerializers.BYTE);
    private static final EntityDataAccessor<Float> LENGTH = SynchedEntityData.defineId(WhipEntity.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Vector3f> DIRECTION = SynchedEntityData.defineId(WhipEntity.class, EntityDataSerializers.VECTOR3);
    private static final EntityDataAccessor<Vector3f> END = SynchedEntityData.defineId(WhipEntity.class, EntityDataSerializers.VECTOR3);
    private static final EntityDataAccessor<Boolean> GRAPPLE = SynchedEntityData.defineId(WhipEntity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> FLING = SynchedEntityData.defineId(WhipEntity.class, EntityDataSerializers.BOOLEAN);
    /** Which style the whip is drawn in. */
    private static final EntityDataAccessor<Byte> STYLE = SynchedEntityData.defineId(WhipEntity.class, EntityDataSerializers.BYTE);

    private final Set<Integer> hit = new HashSet<>();
    private double tipMultiplier = 1.0; // damage multiplier for hits at the tip
    private boolean released;          // client-side: the held grapple has been let go
    private float damage;
    private HeroicConfig.Targets rule;
    private BiConsumer<Player, LivingEntity> onHit = (o, t) -> {};
    private LivingEntity hooked;       // server-side: what was actually caught

    public WhipEntity(EntityType<? extends WhipEntity> type, Level level) {
        super(type, level);
        setNoGravity(true);
    }

    // --- construction ---------------------------------------------------------

    private static WhipEntity create(Player owner, byte mode, double length, double damage, HeroicConfig.Targets rule) {
        WhipEntity whip = new WhipEntity(ModEntities.WHIP.get(), owner.level());
        whip.setOwner(owner);
        whip.entityData.set(MODE, mode);
        whip.entityData.set(LENGTH, (float) length);
        whip.damage = (float) damage;
        whip.rule = rule;
        whip.setPos(handle(owner));
        return whip.style(mode == LASH ? Style.LEATHER : Style.CHAIN);
    }

    public WhipEntity style(Style style) { entityData.set(STYLE, (byte) style.ordinal()); return this; }
    /**
     * STYLE holds the enum ordinal, so reordering or removing Style constants changes how whips
     * already in the world are drawn.
     */
    public Style style() { return Style.values()[entityData.get(STYLE)]; }

    /** Multiplies the damage of lash hits that land at the tip. */
    public WhipEntity bladed(double multiplier) { this.tipMultiplier = multiplier; return this; }

    /** Aims the whip at a world position. */
    private WhipEntity pointAt(Vec3 end) {
        // The whip must already stand at the handle, which create does, because direction and
        // length are measured from the current position.
        Vec3 to = end.subtract(position());
        entityData.set(DIRECTION, to.normalize().toVector3f());
        // This replaces the length from create. A lash stopped by a wall, or a hook aimed at a
        // nearer target, gets a shorter length, which also shortens hookArrival and the tip zone.
        entityData.set(LENGTH, (float) to.length());
        entityData.set(END, end.toVector3f());
        return this;
    }

    /** Lash toward the crosshair, up to {@code length} away or the first block in the way. */
    public static WhipEntity lash(Player owner, double length, double damage, HeroicConfig.Targets rule,
                                  BiConsumer<Player, LivingEntity> onHit) {
        Vec3 eye = owner.getEyePosition();
        WhipEntity whip = create(owner, LASH, length, damage, rule)
                .pointAt(clip(owner, eye, eye.add(owner.getLookAngle().scale(length))).getLocation());
        whip.onHit = onHit;
        return whip;
    }

    /** Catch the first thing looked at in range (entity first, then solid block). */
    public static WhipEntity hook(Player owner, double range, double damage, HeroicConfig.Targets rule) {
        LivingEntity target = com.fenvorix.heroicarmory.ability.WeaponAbility.lookedAt(owner, range, rule);
        BlockHitResult block = clip(owner, owner.getEyePosition(),
                owner.getEyePosition().add(owner.getLookAngle().scale(range)));
        Vec3 end = target != null ? target.position().add(0, target.getBbHeight() / 2, 0)
                                  : block.getLocation();
        // Ending on the target's mid-height means the hook's length is the distance to the target,
        // not the full range.
        WhipEntity whip = create(owner, HOOK, range, damage, rule).pointAt(end);
        whip.hooked = target;
        // Only a look with no target that hits a solid block grapples. A miss gives a hook that
        // flies out and reels back empty.
        whip.entityData.set(GRAPPLE, target == null && block.getType() == HitResult.Type.BLOCK);
        return whip;
    }

    /**
     * Throw the whip at the block being looked at and fling the owner toward it.
     * {@code null} when no block is hit or it is already within release range.
     */
    @org.jetbrains.annotations.Nullable
    public static WhipEntity fling(Player owner, double range) {
        BlockHitResult block = clip(owner, owner.getEyePosition(),
                owner.getEyePosition().add(owner.getLookAngle().scale(range)));
        if (block.getType() != HitResult.Type.BLOCK) return null;
        // Without this, a block already inside the release distance would let go on the first taut
        // tick.
        if (block.getLocation().distanceTo(owner.getEyePosition()) < FLING_RELEASE) return null;
        // A non-null rule is required, or the server tick discards the whip. With zero damage and
        // no hooked target, nothing is struck.
        WhipEntity whip = create(owner, HOOK, range, 0, HeroicConfig.EMBRUJO_TARGETS).pointAt(block.getLocation());
        whip.entityData.set(GRAPPLE, true); // held taut like a hooked grapple
        whip.entityData.set(FLING, true);   // ...but release flings, not drops
        return whip;
    }

    public static WhipEntity spin(Player owner, double radius, double damage, HeroicConfig.Targets rule,
                                  BiConsumer<Player, LivingEntity> onHit) {
        WhipEntity whip = create(owner, SPIN, radius, damage, rule);
        whip.onHit = onHit;
        return whip;
    }

    /**
     * The handle sits 0.4 below eye height. Every tip and reach is measured from here, and the
     * server moves the whip here each tick.
     */
    private static Vec3 handle(Player owner) {
        return owner.position().add(0, owner.getEyeHeight() - 0.4, 0);
    }

    private static BlockHitResult clip(Player owner, Vec3 from, Vec3 to) {
        return owner.level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, owner));
    }

    // --- the shared motion model: the server simulates it, the client mirrors it

    public byte mode() { return entityData.get(MODE); }

    public float length() { return entityData.get(LENGTH); }

    /** Ticks the hook takes to fly out its length. */
    private int hookArrival() { return Math.max(1, (int) Math.ceil(length() / HOOK_SPEED)); }

    /** How far out the tip is at a given age. */
    public double reach(float age) {
        return switch (mode()) {
            // The sine rises to full length at age 4 and falls back to zero at age 8. The hits and
            // the crack therefore happen on the outward half.
            case LASH -> length() * Math.sin(Math.PI * Math.min(1f, age / LASH_TICKS));
            // After arrival the reach shrinks linearly to zero over PULL_TICKS. Example: length 7
            // arrives at 4 and is fully drawn back at 12.
            case HOOK -> age < hookArrival()
                    ? Math.min(length(), age * HOOK_SPEED)
                    : length() * Math.max(0, 1 - (age - hookArrival()) / (float) PULL_TICKS);
            // The reach ramps up over the first 4 ticks and down over the last 4, reaching zero at
            // SPIN_TICKS.
            default -> length() * Math.min(1f, age / 4f) * Math.min(1f, (SPIN_TICKS - age) / 4f);
        };
    }

    /** The tip's position relative to the handle. Spin whirls sideways, all else points. */
    public Vec3 tip(float age) {
        if (mode() != SPIN) return new Vec3(entityData.get(DIRECTION)).scale(reach(age));
        double angle = age * Math.PI / 6; // one full turn every 12 ticks
        return new Vec3(Math.cos(angle), -0.2, Math.sin(angle)).scale(reach(age));
    }

    private boolean grapples() { return entityData.get(GRAPPLE); }

    /** Has a held grapple landed and gone taut? Then the owner is pulled. */
    public boolean taut(float age) { return grapples() && age >= hookArrival(); }

    /** The anchor's world position. */
    public Vec3 anchor() { return new Vec3(entityData.get(END)); }

    /** Whether this is a fling rather than a plain grapple. */
    private boolean flings() { return entityData.get(FLING); }

    /**
     * The velocity that pulls the owner toward the anchor this tick, or
     * {@code null} once they are close enough to let go.
     */
    @org.jetbrains.annotations.Nullable
    public Vec3 grapplePull(Player owner) {
        Vec3 to = anchor().subtract(owner.position().add(0, owner.getBbHeight() / 2, 0));
        boolean fling = flings();
        // Distance is taken from the owner's mid-body, not the feet. A fling lets go much farther
        // out than a grapple, so the release launch carries the rest.
        if (to.length() < (fling ? FLING_RELEASE : ARRIVED)) return null;
        return to.normalize().scale(fling ? FLING_SPEED : GRAPPLE_SPEED);
    }

    /**
     * The owner's velocity on release: a fling boosts the horizontal speed and
     * launches upward, a plain grapple just gives a small hop.
     */
    public Vec3 letGo(Vec3 speed) {
        // Example: speed (1.0, -0.2, 0.5) becomes (1.2, 0.75, 0.6). Downward speed is dropped
        // before the lift is added.
        return flings() ? new Vec3(speed.x * 1.2, Math.max(0, speed.y) + 0.75, speed.z * 1.2)
                        : new Vec3(0, 0.3, 0);
    }

    /** A held grapple is let go by crouching; a fling can't be. */
    private boolean cancelled(Player owner) { return owner.isShiftKeyDown() && !flings(); }

    /** Ticks until the whip leaves. */
    public int lifetime() {
        return switch (mode()) {
            case LASH -> LASH_TICKS;
            // Example: a grapple of length 7 lasts 4 + 40 = 44 ticks, and a plain hook 4 + 8 = 12.
            case HOOK -> hookArrival() + (grapples() ? GRAPPLE_TICKS : PULL_TICKS);
            default -> SPIN_TICKS;
        };
    }

    // --- lifecycle -------------------------------------------------------------

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(MODE, LASH);
        builder.define(LENGTH, 6f);
        builder.define(DIRECTION, new Vector3f(0, 0, 1));
        builder.define(END, new Vector3f());
        builder.define(GRAPPLE, false);
        builder.define(FLING, false);
        builder.define(STYLE, (byte) 0);
    }

    @Override
    public void tick() {
        super.tick();

        // The local player drives their own movement while the grapple is taut.
        if (level().isClientSide()) {
            if (getOwner() instanceof Player owner) {
                // Only the client moves the grappling owner. released stops letGo from being
                // applied again on later ticks.
                if (owner.isLocalPlayer() && taut(tickCount) && !released && !cancelled(owner)) {
                    Vec3 pull = grapplePull(owner);
                    released = pull == null; // arrived, so let go
                    owner.setDeltaMovement(released ? letGo(owner.getDeltaMovement()) : pull);
                }
                if (style().lit()) {
                    Vec3 at = handle(owner).add(tip(tickCount).scale(0.3 + random.nextDouble() * 0.7));
                    level().addParticle(net.minecraft.core.particles.ParticleTypes.FLAME,
                            at.x, at.y, at.z, 0, 0.02, 0);
                }
            }
            return;
        }
        // Only the factory methods set rule, so a whip built any other way is discarded on its
        // first server tick.
        if (tickCount > lifetime() || rule == null || !(getOwner() instanceof Player owner)
                || !owner.isAlive() || owner.level() != level()) {
            discard();
            return;
        }
        setPos(handle(owner));

        switch (mode()) {
            case LASH -> {
                if (tickCount <= 4) lashAlong(owner, position(), position().add(tip(tickCount)));
                if (tickCount == 4) { // the crack at full reach
                    Vec3 tip = position().add(tip(tickCount));
                    ((ServerLevel) level()).sendParticles(ParticleTypes.CRIT, tip.x, tip.y, tip.z,
                            12, 0.1, 0.1, 0.1, 0.3);
                    level().playSound(null, tip.x, tip.y, tip.z, SoundEvents.FIREWORK_ROCKET_BLAST,
                            SoundSource.PLAYERS, 0.7F, 1.9F);
                }
            }
            case HOOK -> {
                if (tickCount == hookArrival()) catchSomething(owner);
                if (tickCount > hookArrival()) pull(owner);
            }
            default -> {
                // Hits land at ages 6, 12, 18 and 24, so four passes before the whip leaves after
                // tick 24.
                if (tickCount % SPIN_HIT_EVERY == 0) {
                    for (LivingEntity e : com.fenvorix.heroicarmory.ability.WeaponAbility
                            .targetsAround(owner, length() + 0.5, rule)) {
                        // This is a distance check in addition to the area query, half a block
                        // wider than it.
                        if (e.distanceTo(owner) > length() + 1f) continue;
                        if (!owner.hasLineOfSight(e)) continue; // blades don't cut through walls
                        e.invulnerableTime = 0; // each pass is its own hit
                        strike(owner, e, damage);
                    }
                    float pitch = 0.6f;
                    level().playSound(null, blockPosition(), net.minecraft.sounds.SoundEvents.CHAIN_STEP,
                            net.minecraft.sounds.SoundSource.PLAYERS, 1.2F, pitch);
                    level().playSound(null, blockPosition(), net.minecraft.sounds.SoundEvents.PLAYER_ATTACK_SWEEP,
                            net.minecraft.sounds.SoundSource.PLAYERS, 0.8F, pitch);
                }
            }
        }
    }

    /** Hits whatever lies along the segment the tip swept, each target once. */
    private void lashAlong(Player owner, Vec3 from, Vec3 to) {
        // The inflated box only gathers candidates. The real test is the swept segment against
        // each target's padded box.
        AABB box = new AABB(from, to).inflate(1.0);
        for (LivingEntity e : com.fenvorix.heroicarmory.ability.WeaponAbility.targetsIn(owner, box, rule)) {
            AABB eb = e.getBoundingBox().inflate(0.35);
            // contains(from) catches targets standing right at the handle, where the segment
            // starts inside their box.
            boolean struck = eb.contains(from) || eb.clip(from, to).isPresent();
            // hit.add fails for an id already struck, so each target is hit at most once over the
            // whole lash.
            if (!struck || !hit.add(e.getId())) continue;
            e.invulnerableTime = 0; // don't let recent damage swallow the hit
            // The outer part of the cast is the blade.
            boolean tip = from.distanceTo(e.getBoundingBox().getCenter()) >= length() * TIP_PART;
            strike(owner, e, tip ? damage * (float) tipMultiplier : damage);
        }
    }

    /** The one place a whip hit deals damage, then runs the per-weapon effect. */
    private void strike(Player owner, LivingEntity target, float damage) {
        // The per-weapon effect runs only when the damage actually applied.
        if (target.hurt(damageSources().playerAttack(owner), damage)) onHit.accept(owner, target);
    }

    private void catchSomething(Player owner) {
        if (hooked != null && hooked.isAlive()) { hooked.invulnerableTime = 0; strike(owner, hooked, damage); }
        // The sound plays even if the hooked target died in flight.
        if (hooked != null || grapples()) {
            level().playSound(null, owner.blockPosition(), net.minecraft.sounds.SoundEvents.CHAIN_HIT,
                    net.minecraft.sounds.SoundSource.PLAYERS, 1.2F, 0.8F);
        }
    }

    /** Reel a hooked target toward the owner, or keep a block grapple held. */
    private void pull(Player owner) {
        if (hooked != null && hooked.isAlive() && hooked.level() == level()) {
            // Knockback resistance weakens the reel; fully resistant targets and bosses aren't pulled.
            double grip = 1 - Math.min(1, hooked.getAttributeValue(net.minecraft.world.entity.ai.attributes.Attributes.KNOCKBACK_RESISTANCE));
            Vec3 to = owner.position().subtract(hooked.position());
            if (grip <= 0 || hooked.getType().is(net.neoforged.neoforge.common.Tags.EntityTypes.BOSSES)) return;
            // The target stops within 2.5 blocks. Farther out, the speed is 0.35 per block of
            // distance, capped at 1.5, times grip. Example: 10 blocks with grip 0.6 gives 0.9.
            hooked.setDeltaMovement(to.length() < 2.5 ? Vec3.ZERO
                    : to.normalize().scale(Math.min(1.5, to.length() * 0.35) * grip).add(0, 0.08, 0));
            // Marks the new velocity to be sent to clients so the target visibly moves.
            hooked.hurtMarked = true;
        } else if (grapples()) {
            owner.resetFallDistance(); // no fall damage while grappling
            // Let go once the owner crouches or reaches the anchor.
            if (cancelled(owner) || grapplePull(owner) == null) discard();
        }
    }

    @Override
    public boolean shouldRenderAtSqrDistance(double distance) {
        // The argument is a squared distance, so this renders out to 96 blocks.
        return distance < 96 * 96;
    }

    @Override
    public boolean shouldBeSaved() {
        // A whip is never written with the chunk. Fields like rule, onHit and hooked are neither
        // saved nor synced.
        return false;
    }
}
