/*
 * Runs a thrown axe as a three-state machine held in synced data. FLYING moves it with drag and
 * slight gravity until it meets a valid living target or a solid block. EMBEDDED keeps it on that
 * target or block. RETURNING homes it to the owner, hurting and freezing each target once on the
 * way. recall switches a player's axes to RETURNING, stay drops back to FLYING when the anchor is
 * gone, and giveBack ends the trip by restoring the stack; if the entity is destroyed first,
 * remove drops the item instead. The client only draws particles.
 */
package com.fenvorix.heroicarmory.entity.projectile;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.gow.LeviathanAbility;
import com.fenvorix.heroicarmory.registry.ModEntities;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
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
 * Kratos's Leviathan Axe. It flies until it hits an enemy or a block and
 * stays embedded there until recalled; then it flies back to the owner,
 * freezing what it passes, and returns to the slot it was thrown from.
 * The upgraded axe hits harder and sets off a frost burst where it lands.
 */
public class LeviathanEntity extends Projectile {
    /**
     * These values are stored in the synced STATE byte; any other byte is treated as RETURNING by
     * tick.
     */
    public static final byte FLYING = 0;
    public static final byte EMBEDDED = 1;
    public static final byte RETURNING = 2;

    private static final EntityDataAccessor<ItemStack> ITEM = SynchedEntityData.defineId(
            LeviathanEntity.class, EntityDataSerializers.ITEM_STACK);
    private static final EntityDataAccessor<Byte> STATE = SynchedEntityData.defineId(
            LeviathanEntity.class, EntityDataSerializers.BYTE);

    private final Set<Integer> hit = new HashSet<>();      // entities already struck on the way back
    /**
     * A slot of -1 fails the range check in giveBack, so the axe goes through the normal inventory
     * add.
     */
    private int slot = -1;
    private boolean upgraded;
    /**
     * This flag is set once the stack has been handed back or dropped, so remove never spawns a
     * second copy.
     */
    private boolean delivered;
    private int stuckTo = -1;                              // entity id while embedded
    private BlockPos stuckIn;                              // block pos while embedded
    /**
     * This is the offset from the target's position to the hit point, so an axe stuck in a mob
     * moves with it.
     */
    private Vec3 stuckOffset = Vec3.ZERO;
    /**
     * This counts ticks since recall; it drives the return speed ramp and the timeout.
     */
    private int returnTicks;

    public LeviathanEntity(EntityType<? extends LeviathanEntity> type, Level level) {
        super(type, level);
    }

    public static LeviathanEntity toss(Player owner, ItemStack axe, int slot,
                                       float speed, boolean upgraded) {
        LeviathanEntity e = new LeviathanEntity(ModEntities.LEVIATHAN.get(), owner.level());
        e.setOwner(owner);
        e.entityData.set(ITEM, axe);
        e.slot = slot;
        e.upgraded = upgraded;
        e.setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
        // An inaccuracy of 0.5 adds a slight random spread to the throw.
        e.shootFromRotation(owner, owner.getXRot(), owner.getYRot(), 0, speed, 0.5F);
        return e;
    }

    /** Recall every axe this player owns, however it is lodged. */
    public static void recall(Player owner) {
        // State changes happen only on the server.
        if (!(owner.level() instanceof ServerLevel level)) return;
        for (LeviathanEntity axe : level.getEntities(
                ModEntities.LEVIATHAN.get(), e -> e.getOwner() == owner)) {
            // Axes already returning are skipped, so their hit set and speed ramp are not reset.
            if (axe.state() == RETURNING) continue;
            axe.entityData.set(STATE, RETURNING);
            axe.stuckTo = -1;
            axe.stuckIn = null;
            axe.hit.clear();
            axe.returnTicks = 0;
            level.playSound(null, axe.blockPosition(), SoundEvents.TRIDENT_RETURN,
                    SoundSource.PLAYERS, 1.0F, 0.8F);
        }
    }

    public ItemStack getItem() {
        return entityData.get(ITEM);
    }

    public byte state() {
        return entityData.get(STATE);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(ITEM, ItemStack.EMPTY);
        builder.define(STATE, FLYING);
    }

    @Override
    public void tick() {
        super.tick();
        if (level().isClientSide()) {
            // Embedded axes emit a snowflake on about one tick in six; flying or returning axes
            // emit one every tick.
            if (state() != EMBEDDED || random.nextInt(6) == 0) {
                level().addParticle(ParticleTypes.SNOWFLAKE, getX(), getY() + 0.2, getZ(),
                        0, 0, 0);
            }
            return;
        }
        // If the owner is gone, the axe is discarded, and remove then drops the item.
        if (!(getOwner() instanceof Player owner) || !owner.isAlive()
                || owner.level() != level()) {
            discard();
        } else if (state() == FLYING) {
            fly(owner);
        } else if (state() == EMBEDDED) {
            stay();
        } else {
            comeBack(owner);
        }
    }

    private void fly(Player owner) {
        Vec3 motion = getDeltaMovement();
        // This tests the path for this tick against blocks and against entities that pass
        // canHitEntity.
        HitResult hitResult = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
        if (hitResult instanceof EntityHitResult eh
                && eh.getEntity() instanceof LivingEntity target) {
            target.hurt(damageSources().mobProjectile(this, owner), upgraded
                    ? HeroicConfig.LEVIATHAN_UP_DAMAGE.get().floatValue()
                    : HeroicConfig.LEVIATHAN_DAMAGE.get().floatValue());
            LeviathanAbility.freeze(target, upgraded);
            stuckTo = target.getId();
            stuckOffset = eh.getLocation().subtract(target.position());
            embed(owner, eh.getLocation());
        } else if (hitResult instanceof BlockHitResult bh && hitResult.getType() == HitResult.Type.BLOCK) {
            stuckIn = bh.getBlockPos();
            // The axe is pulled back 0.15 along its flight, so it rests just outside the block
            // face.
            embed(owner, bh.getLocation().subtract(motion.normalize().scale(0.15)));
        } else {
            setPos(position().add(motion));
            setDeltaMovement(motion.scale(0.99).add(0, -0.05, 0)); // drag and a little gravity
            updateRotation();
        }
    }

    private void embed(Player owner, Vec3 at) {
        setPos(at);
        setDeltaMovement(Vec3.ZERO);
        entityData.set(STATE, EMBEDDED);
        level().playSound(null, blockPosition(), SoundEvents.TRIDENT_HIT_GROUND,
                SoundSource.PLAYERS, 1.0F, 0.7F);
        level().playSound(null, blockPosition(), SoundEvents.GLASS_HIT,
                SoundSource.PLAYERS, 0.6F, 1.5F);
        // Only the upgraded axe sets off the frost burst, centered on the impact point.
        if (upgraded && level() instanceof ServerLevel server) {
            LeviathanAbility.frostBurst(server, owner, at);
        }
    }

    private void stay() {
        // If there is neither a target id nor a block, the axe is loose and falls back to FLYING.
        if (stuckTo >= 0) {
            Entity target = level().getEntity(stuckTo);
            if (target == null || !target.isAlive()) {
                stuckTo = -1;
                entityData.set(STATE, FLYING); // the target is gone - loose again
            } else {
                setPos(target.position().add(stuckOffset));
            }
        } else if (stuckIn == null || level().getBlockState(stuckIn)
                .getCollisionShape(level(), stuckIn).isEmpty()) {
            stuckIn = null;                    // the block was broken out from under it
            entityData.set(STATE, FLYING);
        }
    }

    private void comeBack(Player owner) {
        // The axe aims slightly below the eyes, and it is handed back within 1.5 blocks of that
        // point.
        Vec3 target = owner.getEyePosition().subtract(0, 0.3, 0);
        // The check reads the count before incrementing it, so a stuck return gives the axe back
        // on its 202nd tick.
        if (position().distanceTo(target) < 1.5 || returnTicks++ > 200) {
            giveBack(owner);
            return;
        }
        // The speed is 0.8 + 0.12 per tick, capped at 2.5: the first move uses 0.92, tick 10 gives
        // 2.0, and from tick 15 on it is capped.
        Vec3 motion = target.subtract(position()).normalize()
                .scale(Math.min(2.5, 0.8 + returnTicks * 0.12));
        // The return hit deals three quarters of the throw damage, so 10 becomes 7.5.
        float damage = (upgraded ? HeroicConfig.LEVIATHAN_UP_DAMAGE.get()
                : HeroicConfig.LEVIATHAN_DAMAGE.get()).floatValue() * 0.75F;
        for (LivingEntity e : level().getEntitiesOfClass(LivingEntity.class,
                getBoundingBox().expandTowards(motion).inflate(0.5), this::canHitEntity)) {
            if (hit.add(e.getId())) {
                e.hurt(damageSources().mobProjectile(this, owner), damage);
                LeviathanAbility.freeze(e, upgraded);
            }
        }
        // The velocity is set before updateRotation, so the axe faces its new direction.
        setDeltaMovement(motion);
        updateRotation();
        setPos(position().add(motion));
    }

    @Override
    protected boolean canHitEntity(Entity e) {
        // Only living entities can be hit, and only while the owner is a player; the upgraded axe
        // uses its own target rule.
        return e instanceof LivingEntity l && getOwner() instanceof Player owner
                && (upgraded ? HeroicConfig.LEVIATHAN_UP_TARGETS
                : HeroicConfig.LEVIATHAN_TARGETS).test(owner, l);
    }

    private void giveBack(Player owner) {
        ItemStack axe = getItem();
        // The original slot is used only if it is in range and still empty; otherwise the axe goes
        // through a normal add, and if the inventory is full it is dropped at the player.
        boolean placed = slot >= 0 && slot < owner.getInventory().getContainerSize()
                && owner.getInventory().getItem(slot).isEmpty();
        if (placed) {
            owner.getInventory().setItem(slot, axe);
        } else if (!owner.getInventory().add(axe)) {
            owner.drop(axe, false);
        }
        // This flag is set before discard, so remove does not drop a second copy.
        delivered = true;
        level().playSound(null, owner.blockPosition(), SoundEvents.TRIDENT_HIT,
                SoundSource.PLAYERS, 0.8F, 1.4F);
        discard();
    }

    @Override
    public void remove(Entity.RemovalReason reason) {
        // Only removals that destroy the entity drop the item; unloading with the chunk does not,
        // so the saved entity keeps its stack.
        if (!level().isClientSide() && !delivered && reason.shouldDestroy() && !getItem().isEmpty()) {
            spawnAtLocation(getItem());
            delivered = true;
        }
        super.remove(reason);
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Only the block position is written, not the target id or offset.
        if (!getItem().isEmpty()) tag.put("Item", getItem().save(registryAccess()));
        tag.putInt("Slot", slot);
        tag.putBoolean("Upgraded", upgraded);
        tag.putByte("State", state());
        if (stuckIn != null) tag.putLong("StuckIn", stuckIn.asLong());
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        entityData.set(ITEM, ItemStack.parse(registryAccess(), tag.getCompound("Item"))
                .orElse(ItemStack.EMPTY));
        slot = tag.getInt("Slot");
        upgraded = tag.getBoolean("Upgraded");
        stuckIn = tag.contains("StuckIn") ? BlockPos.of(tag.getLong("StuckIn")) : null;
        byte saved = tag.getByte("State");
        // A saved EMBEDDED state is kept only if a block was saved, so an axe stuck in a mob loads
        // as FLYING; unknown bytes also load as FLYING. The hit set and return counter start
        // fresh.
        entityData.set(STATE, saved == EMBEDDED && stuckIn != null ? EMBEDDED
                : saved == RETURNING ? RETURNING : FLYING);
    }
}
