package com.fenvorix.heroicarmory.entity.projectile;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.registry.ModEntities;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The shared boomerang for the melee throws: fly out along the aim line,
 * return to the owner, then go back into the inventory slot the item was
 * thrown from. Subclasses can add to each strike and to the return flight.
 */
public class RoundTripEntity extends Projectile {
    /**
     * Synced so clients can read the thrown stack through getItem().
     */
    private static final EntityDataAccessor<ItemStack> ITEM = SynchedEntityData.defineId(
            RoundTripEntity.class, EntityDataSerializers.ITEM_STACK);

    private static final int MAX_FLIGHT = 200; // a returning throw older than this is handed back at once

    private final Set<Integer> hit = new HashSet<>();
    private Vec3 start = Vec3.ZERO;
    private boolean returning;
    private boolean delivered;
    private int slot = -1;
    /**
     * Defaults for an entity not set up by launch(). Range is never saved.
     */
    private double range = 12.0;
    private double speed = 1.2;
    private float damage;
    /**
     * Null after loading from a save, since the rule is not stored. The sweep then hits nothing.
     */
    private HeroicConfig.Targets rule;

    public RoundTripEntity(EntityType<? extends RoundTripEntity> type, Level level) {
        super(type, level);
        setNoGravity(true);
    }

    public static RoundTripEntity toss(Player owner, ItemStack sword, int slot, double range,
                                       double speed, float damage,
                                       HeroicConfig.Targets rule) {
        RoundTripEntity e = new RoundTripEntity(ModEntities.ROUND_TRIP.get(), owner.level());
        e.launch(owner, sword, slot, range, speed, damage, rule);
        return e;
    }

    /** Shared setup for this entity and its subclasses. */
    protected void launch(Player owner, ItemStack weapon, int slot, double range,
                          double speed, float damage, HeroicConfig.Targets rule) {
        setOwner(owner);
        entityData.set(ITEM, weapon);
        this.slot = slot;
        this.range = range;
        this.speed = speed;
        this.damage = damage;
        this.rule = rule;
        // The range check measures from this spawn point, 0.4 below the eyes.
        setPos(owner.getX(), owner.getEyeY() - 0.4, owner.getZ());
        this.start = position();
        // The look vector has length 1, so the motion per tick equals speed.
        setDeltaMovement(owner.getLookAngle().scale(speed));
    }

    /** Hits one target; called once per target, and again on the way back
        if hitsAgainOnReturn(). */
    protected void strike(Player owner, LivingEntity target, float damage) {
        target.hurt(damageSources().mobProjectile(this, owner), damage);
    }

    /** Whether targets struck on the way out can be struck again on the way back. */
    protected boolean hitsAgainOnReturn() {
        return true;
    }

    /** Extra return-flight behavior before the targeting (Anchor's drag). */
    protected void tickReturn(Player owner) {
    }

    public ItemStack getItem() {
        return entityData.get(ITEM);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(ITEM, ItemStack.EMPTY);
    }

    @Override
    public void tick() {
        super.tick();
        if (level().isClientSide()) {
            return;
        }
        if (!(getOwner() instanceof Player owner) || !owner.isAlive()
                || owner.level() != level()) {
            discard(); // owner is gone - remove() drops the item
            return;
        }

        Vec3 target = owner.getEyePosition().subtract(0, 0.4, 0);
        // Turns back past range, or when the end point of the next step is inside a solid block.
        // Only that one block is tested.
        if (!returning && (position().distanceTo(start) > range || blockedAhead())) {
            returning = true;
            if (hitsAgainOnReturn()) hit.clear(); // the return is a second chance to hit
        }
        if (returning) {
            // tickCount covers the whole flight, out and back, and restarts when the entity is
            // loaded.
            if (position().distanceTo(target) < 1.5 || tickCount > MAX_FLIGHT) {
                giveBack(owner);
                return;
            }
            // Re-aimed at the owner every tick, at no less than 1.5, so a 1.2 throw comes back at
            // 1.5.
            setDeltaMovement(target.subtract(position()).normalize().scale(Math.max(speed, 1.5)));
            // Runs after the return velocity is set and before targeting.
            tickReturn(owner);
        }

        for (LivingEntity e : rule == null ? List.<LivingEntity>of() : level().getEntitiesOfClass(LivingEntity.class,
                getBoundingBox().expandTowards(getDeltaMovement()).inflate(0.6),
                e2 -> rule.test(owner, e2))) {
            // One strike per entity per leg. The set is cleared on turning only if
            // hitsAgainOnReturn() allows it.
            if (hit.add(e.getId())) {
                strike(owner, e, damage);
            }
        }
        if (tickCount % 4 == 0) {
            level().playSound(null, blockPosition(), SoundEvents.PLAYER_ATTACK_SWEEP,
                    SoundSource.PLAYERS, 0.6F, 1.6F);
        }
        // Moved by hand with no gravity; the sweep above covers this same move.
        setPos(position().add(getDeltaMovement()));
    }

    private boolean blockedAhead() {
        BlockPos pos = BlockPos.containing(position().add(getDeltaMovement()));
        return !level().getBlockState(pos).getCollisionShape(level(), pos).isEmpty();
    }

    /** Put the item back in the inventory slot it was thrown from, falling
        back to the normal add (or a drop) when that slot has since been taken. */
    private void giveBack(Player owner) {
        ItemStack sword = getItem();
        boolean placed = slot >= 0 && slot < owner.getInventory().getContainerSize()
                && owner.getInventory().getItem(slot).isEmpty();
        if (placed) {
            owner.getInventory().setItem(slot, sword);
        } else if (!owner.getInventory().add(sword)) {
            owner.drop(sword, false);
        }
        // Set before discard() so remove() does not drop a copy.
        delivered = true;
        level().playSound(null, owner.blockPosition(), SoundEvents.ITEM_PICKUP,
                SoundSource.PLAYERS, 0.6F, 0.8F);
        discard();
    }

    @Override
    public void remove(Entity.RemovalReason reason) {
        // Only removals that destroy the entity drop the item. Unloading keeps it in the save
        // data.
        if (!level().isClientSide() && !delivered && reason.shouldDestroy() && !getItem().isEmpty()) {
            spawnAtLocation(getItem()); // last resort so the sword is never lost
            delivered = true;
        }
        super.remove(reason);
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        if (!getItem().isEmpty()) {
            tag.put("Item", getItem().save(registryAccess()));
        }
        tag.putInt("Slot", slot);
        // Only the item, slot and speed are stored; range, start, damage and rule are not.
        tag.putDouble("Speed", speed);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        entityData.set(ITEM, ItemStack.parse(registryAccess(), tag.getCompound("Item"))
                .orElse(ItemStack.EMPTY));
        // Without start and range, a loaded throw can only head home.
        returning = true;
        slot = tag.getInt("Slot");
        // The floor of 1.2 also covers a missing tag, which reads as 0.
        speed = Math.max(tag.getDouble("Speed"), 1.2);
    }
}
