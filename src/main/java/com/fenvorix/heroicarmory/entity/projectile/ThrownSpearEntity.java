/*
 * A spear projectile that is moved by hand each tick. On the server a flying spear tests its whole
 * move. A living entity allowed by the rule takes one strike and the spear bounces back; a block
 * stops it and sets IN_GROUND; otherwise it moves on with drag and gravity. Once landed, it checks
 * each tick that its block is still solid and hands itself to a nearby player. remove() and
 * tryPickup share the delivered flag so the stack is given out at most once, and the save keeps
 * the stack, the strike and creative flags and the stuck block.
 */
package com.fenvorix.heroicarmory.entity.projectile;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A thrown spear. It flies under a little gravity, strikes the first target its rule allows
 * (the spear's touch effect stays with the hand), then glances off and falls, or sticks where it hits a
 * block. Like a trident it stays there until a player walks over it and picks it up. A spear
 * thrown by a player with infinite materials is only a copy: creative players can clear it, and
 * nobody gets a second spear from it.
 */
public class ThrownSpearEntity extends Projectile {
    /**
     * Synced so clients can read the carried stack through getItem().
     */
    private static final EntityDataAccessor<ItemStack> ITEM = SynchedEntityData.defineId(
            ThrownSpearEntity.class, EntityDataSerializers.ITEM_STACK);
    /**
     * Synced so clients stop moving the spear once it has landed.
     */
    private static final EntityDataAccessor<Boolean> IN_GROUND = SynchedEntityData.defineId(
            ThrownSpearEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Each tick the motion is multiplied by DRAG and then GRAVITY is taken off Y, so a spear
     * moving at (2, 0, 0) moves at (1.98, -0.05, 0) on the next tick.
     */
    private static final double GRAVITY = 0.05;
    private static final double DRAG = 0.99;

    /**
     * Damage of the one strike; it is not saved, so a loaded spear keeps 0.
     */
    private float damage;
    /**
     * Null after loading from a save, since the rule is not stored. The spear then hits nothing.
     */
    private HeroicConfig.Targets rule;
    /** Set after the one strike a throw gets; a glancing spear falls without hitting again. */
    private boolean dealtDamage;
    /** Thrown with infinite materials: the thrower kept the spear, so this one is never given. */
    private boolean creative;
    /**
     * True once the stack has gone to a player or been dropped, so neither tryPickup nor remove
     * gives it out again.
     */
    private boolean delivered;
    /**
     * The block the spear stuck in. It is null while flying, and a landed spear whose stuckIn is
     * null starts falling again.
     */
    private BlockPos stuckIn;

    /**
     * Used by the entity type to create or load a spear; damage, rule and the stack stay at their
     * defaults until they are set or read from the save.
     */
    public ThrownSpearEntity(EntityType<? extends ThrownSpearEntity> type, Level level) {
        super(type, level);
    }

    public ThrownSpearEntity(Player owner, ItemStack spear, float damage, HeroicConfig.Targets rule,
                             float speed) {
        this(ModEntities.THROWN_SPEAR.get(), owner.level());
        setOwner(owner);
        // Its own single copy: a player with infinite materials keeps the very stack thrown.
        entityData.set(ITEM, spear.copyWithCount(1));
        this.damage = damage;
        this.rule = rule;
        // Read from the thrower at the moment of the throw, not from whoever later picks the spear
        // up.
        this.creative = owner.hasInfiniteMaterials();
        // Leaves from just below the eyes along the look, at the charged speed with no spread.
        setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
        shootFromRotation(owner, owner.getXRot(), owner.getYRot(), 0.0F, speed, 0.0F);
    }

    public ItemStack getItem() {
        return entityData.get(ITEM);
    }

    public boolean inGround() {
        return entityData.get(IN_GROUND);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(ITEM, ItemStack.EMPTY);
        builder.define(IN_GROUND, false);
    }

    @Override
    public void tick() {
        super.tick();
        // A landed spear does nothing on the client. On the server, stay() may unset IN_GROUND,
        // and the spear then flies again from the next tick.
        if (inGround()) {
            if (!level().isClientSide()) {
                stay();
            }
            return;
        }
        if (level().isClientSide()) {
            // The client only follows the flight; hits and landing are the server's.
            fly(getDeltaMovement());
            return;
        }
        Vec3 motion = getDeltaMovement();
        // Tests this tick's whole move, so a fast spear cannot pass through a mob or a block.
        HitResult hitResult = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
        // Only a living target with a player owner counts as a strike. Any other entity hit falls
        // through the block check to normal flight.
        if (hitResult instanceof EntityHitResult eh && eh.getEntity() instanceof LivingEntity target
                && getOwner() instanceof Player owner) {
            // Moved to the hit point first so that the strike sound plays there.
            setPos(eh.getLocation());
            strike(owner, target);
            // Glances off backwards and drops, as a trident does.
            setDeltaMovement(motion.multiply(-0.01, -0.1, -0.01));
        } else if (hitResult instanceof BlockHitResult bh && hitResult.getType() == HitResult.Type.BLOCK) {
            stuckIn = bh.getBlockPos();
            // Backed off 0.1 along the flight line so it sits in front of the face rather than
            // inside the block.
            setPos(bh.getLocation().subtract(motion.normalize().scale(0.1)));
            // Zeroed motion and IN_GROUND are set together, which stops both sides from moving the
            // spear.
            setDeltaMovement(Vec3.ZERO);
            entityData.set(IN_GROUND, true);
            level().playSound(null, blockPosition(), SoundEvents.TRIDENT_HIT_GROUND,
                    SoundSource.PLAYERS, 1.0F, 1.0F);
        } else {
            fly(motion);
        }
    }

    /** Moves by hand with drag and gravity, facing along the flight. */
    private void fly(Vec3 motion) {
        // The position moves by the old motion before drag and gravity change it, so the first
        // tick after a throw keeps the full launch speed.
        setPos(position().add(motion));
        setDeltaMovement(motion.scale(DRAG).add(0, -GRAVITY, 0));
        updateRotation();
    }

    private void strike(Player owner, LivingEntity target) {
        // Set before the hurt call; canHitEntity reads it, so no later move can hit anything.
        dealtDamage = true;
        // The spear is the direct source of the damage and the owner is its cause.
        target.hurt(damageSources().mobProjectile(this, owner), damage);
        level().playSound(null, blockPosition(), SoundEvents.TRIDENT_HIT,
                SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    /** Lying still: falls again if its block is broken, and waits to be picked up. */
    private void stay() {
        // Checked on every server tick while the spear is landed; a block with no collision shape
        // counts as broken.
        if (stuckIn == null || level().getBlockState(stuckIn).getCollisionShape(level(), stuckIn).isEmpty()) {
            // The block was broken out from under it, or it was never stuck in one.
            stuckIn = null;
            entityData.set(IN_GROUND, false);
            return;
        }
        // Looks 1 block out sideways and half a block up and down past the spear's box; the first
        // living player who can take the spear ends the search.
        for (Player player : level().getEntitiesOfClass(Player.class, getBoundingBox().inflate(1.0, 0.5, 1.0),
                Player::isAlive)) {
            if (tryPickup(player)) {
                return;
            }
        }
    }

    private boolean tryPickup(Player player) {
        if (creative) {
            // The thrower kept the spear; only a creative player may clear the copy.
            if (!player.hasInfiniteMaterials()) {
                return false;
            }
        } else if (!player.getInventory().add(getItem())) {
            return false;
        }
        // Set before discard() so remove() does not drop a second spear.
        delivered = true;
        level().playSound(null, player.blockPosition(), SoundEvents.ITEM_PICKUP,
                SoundSource.PLAYERS, 0.2F, 1.0F);
        // discard() goes through remove(), where delivered, now true, blocks the drop.
        discard();
        return true;
    }

    @Override
    protected boolean canHitEntity(Entity e) {
        // One strike per throw, and only on what the rule allows for a player owner.
        return !dealtDamage && rule != null && e instanceof LivingEntity l
                && getOwner() instanceof Player owner && rule.test(owner, l);
    }

    @Override
    public void remove(Entity.RemovalReason reason) {
        // Only removals that destroy the entity drop the spear, and never a creative copy.
        // Unloading keeps it in the save data.
        if (!level().isClientSide() && !delivered && !creative && reason.shouldDestroy()
                && !getItem().isEmpty()) {
            // Drops the stack as an item where the spear is, and delivered then blocks any second
            // drop.
            spawnAtLocation(getItem());
            delivered = true;
        }
        super.remove(reason);
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // An empty stack writes no Item tag, and reading then falls back to EMPTY whenever the tag
        // does not parse to a stack.
        if (!getItem().isEmpty()) {
            tag.put("Item", getItem().save(registryAccess()));
        }
        // Kept so that a spear saved after its strike still cannot strike again.
        tag.putBoolean("DealtDamage", dealtDamage);
        tag.putBoolean("Creative", creative);
        if (stuckIn != null) {
            tag.putLong("StuckIn", stuckIn.asLong());
        }
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        entityData.set(ITEM, ItemStack.parse(registryAccess(), tag.getCompound("Item"))
                .orElse(ItemStack.EMPTY));
        dealtDamage = tag.getBoolean("DealtDamage");
        creative = tag.getBoolean("Creative");
        // Stored as a packed long, and a missing tag reads back as null. IN_GROUND follows it, so
        // a spear saved in flight loads flying.
        stuckIn = tag.contains("StuckIn") ? BlockPos.of(tag.getLong("StuckIn")) : null;
        // Damage and rule are not stored, so a loaded spear only lands and waits.
        entityData.set(IN_GROUND, stuckIn != null);
    }
}
