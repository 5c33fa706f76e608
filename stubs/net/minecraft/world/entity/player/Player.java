// Stand-in for the game's class net.minecraft.world.entity.player.Player.
package net.minecraft.world.entity.player;

import javax.annotation.Nullable;
import launcher.Changes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns;
    @Nullable public Vec3 currentImpulseImpactPos;
    private boolean ignoreFallDamageFromCurrentImpulse;
    private int sleepCounter;

    protected Player(Level level, BlockPos pos, float yRot) {
        super(EntityType.PLAYER, level);
        moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, 0.0F);
        this.cooldowns = createItemCooldowns();
    }

    @Override
    protected void defineAttributes() {
        super.defineAttributes();
        setBaseAttribute(Attributes.ATTACK_DAMAGE, 1.0);
        setBaseAttribute(Attributes.MOVEMENT_SPEED, 0.1);
    }

    protected ItemCooldowns createItemCooldowns() { return new ItemCooldowns(); }

    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public ItemCooldowns getCooldowns() { return cooldowns; }

    public abstract boolean isSpectator();
    public abstract boolean isCreative();
    public boolean hasInfiniteMaterials() { return abilities.instabuild; }
    public boolean mayBuild() { return abilities.mayBuild; }
    public boolean isLocalPlayer() { return false; }
    /**
     * Always true here; the game's player refuses when both share a team that disallows friendly
     * fire.
     */
    public boolean canHarmPlayer(Player other) { return true; }
    public float getLuck() { return (float) getAttributeValue(Attributes.LUCK); }
    @Override public boolean canBeSeenAsEnemy() { return super.canBeSeenAsEnemy() && !isCreative() && !isSpectator(); }
    public double entityInteractionRange() { return getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE); }
    public double blockInteractionRange() { return getAttributeValue(Attributes.BLOCK_INTERACTION_RANGE); }

    public void displayClientMessage(Component message, boolean actionBar) {
        // Recorded through Changes; the game's server player sends it to the client instead.
        Changes.add("message to %s%s: %s", this, actionBar ? " (action bar)" : "", message.getString());
    }

    // --- equipment lives in the inventory ----------------------------------------------------

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            case FEET, LEGS, CHEST, HEAD -> inventory.armor.get(slot.getIndex());
            case BODY -> ItemStack.EMPTY;
        };
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.setItem(inventory.selected, stack);
            case OFFHAND -> inventory.setItem(Inventory.SLOT_OFFHAND, stack);
            case FEET, LEGS, CHEST, HEAD -> inventory.setItem(Inventory.INVENTORY_SIZE + slot.getIndex(), stack);
            case BODY -> { }
        }
        detectEquipmentUpdates();
    }

    /** Drops a stack in front of the player as an item entity. */
    @Nullable
    public ItemEntity drop(ItemStack stack, boolean throwRandomly) {
        // throwRandomly is ignored: the stack always flies along the look direction, without the
        // game's random scatter, and no thrower is recorded.
        if (stack.isEmpty()) return null;
        Vec3 look = getLookAngle();
        ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack,
                look.x * 0.3, look.y * 0.3 + 0.1, look.z * 0.3);
        item.setPickUpDelay(40);
        if (!level().isClientSide) {
            level().addFreshEntity(item);
            Changes.add("dropped %s %s", this, stack);
        }
        return item;
    }

    // --- ticking ---------------------------------------------------------------------------------

    @Override
    public void tick() {
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
        super.tick();
        if (isAlive() && !level().isClientSide()) {
            // Items and other touchable entities around the player are picked up or react.
            for (Entity e : level().getEntities(this, getBoundingBox().inflate(1.0, 0.5, 1.0), e -> !e.isRemoved())) e.playerTouch(this);
        }
        cooldowns.tick();
        inventory.tick();
        // The counter only climbs to 100 here; the game also wakes a sleeper who may no longer
        // sleep and keeps counting after waking.
        if (isSleeping() && sleepCounter < 100) sleepCounter++;
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }

    @Override
    protected void travel() {
        // Flight here only coasts, with motion shrinking to 0.91 on every axis each tick, so about
        // 39% is left after 10 ticks; the game steers by input and damps vertical motion by 0.6.
        if (abilities.flying) {
            move(net.minecraft.world.entity.MoverType.SELF, getDeltaMovement());
            setDeltaMovement(getDeltaMovement().scale(0.91));
            return;
        }
        super.travel();
    }

    // --- falling ------------------------------------------------------------------------------

    public boolean isIgnoringFallDamageFromCurrentImpulse() { return ignoreFallDamageFromCurrentImpulse; }
    public void setIgnoreFallDamageFromCurrentImpulse(boolean ignore) { ignoreFallDamageFromCurrentImpulse = ignore; }

    public void resetCurrentImpulseContext() {
        currentImpulseImpactPos = null;
        ignoreFallDamageFromCurrentImpulse = false;
    }

    /** Fliers take none; after an impulse that ignores fall damage only the fall below its start counts. */
    @Override
    public boolean causeFallDamage(float distance, float multiplier, DamageSource source) {
        if (abilities.mayfly) return false;
        float fall = distance;
        if (currentImpulseImpactPos != null && ignoreFallDamageFromCurrentImpulse) {
            fall = Math.min(distance, (float) (currentImpulseImpactPos.y - getY()));
            if (fall <= 0.0F) resetCurrentImpulseContext();
        }
        if (fall > 0.0F && super.causeFallDamage(fall, multiplier, source)) {
            resetCurrentImpulseContext();
            return true;
        }
        return false;
    }

    // --- combat ------------------------------------------------------------------------------

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (abilities.invulnerable && !source.is(net.minecraft.tags.DamageTypeTags.BYPASSES_INVULNERABILITY)) return false;
        // Mob damage is not scaled by difficulty here, and a sleeper is not woken first; a
        // zombie's 3 damage stays 3 on hard, where the game makes it 4.5.
        return amount != 0.0F && super.hurt(source, amount);
    }

    @Override
    protected void blockUsingShield(LivingEntity attacker) {
        // super is not called here, while the game's player calls it and so pushes the attacker
        // back from the shield.
        ItemStack shield = getUseItem();
        if (attacker.getMainHandItem().canDisableShield(shield, this, attacker)) disableShield();
    }

    /** The shield goes on a 5 s cooldown and is lowered. */
    public void disableShield() {
        ItemStack shield = getUseItem();
        if (!shield.isEmpty()) cooldowns.addCooldown(shield.getItem(), 100);
        stopUsingItem();
    }

    /**
     * A melee hit: the attack-damage attribute plus the weapon's bonus (x1.5 when falling: a critical
     * hit), a player-attack hit, the sweep of a sword on the ground, then the weapon's hurtEnemy and
     * postHurtEnemy (durability).
     */
    public void attack(Entity target) {
        if (!target.isAlive() || target == this) return;
        detectEquipmentUpdates();
        ItemStack weapon = getMainHandItem();
        DamageSource source = damageSources().playerAttack(this);
        // Every swing deals full damage here; the game multiplies by 0.2 + 0.8 x charge squared,
        // so a 7-damage swing at half charge gives 2.8 there and 7 here.
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        if (!weapon.isEmpty()) damage += weapon.getItem().getAttackDamageBonus(target, damage, source);
        // The game also refuses a crit while sprinting, while climbing or when the swing is not
        // nearly charged.
        boolean crit = fallDistance > 0.0F && !onGround() && !isInWater() && !isPassenger()
                && !hasEffect(MobEffects.BLINDNESS) && target instanceof LivingEntity;
        if (crit) damage *= 1.5F;
        boolean sweep = !crit && onGround() && !weapon.isEmpty() && weapon.canPerformAction(ItemAbilities.SWORD_SWEEP);
        if (damage <= 0.0F) return;

        Vec3 targetMotion = target.getDeltaMovement();
        if (!target.hurt(source, damage)) return;
        // No sprint bonus is added, so a sprinting hit pushes no harder than a standing one.
        float knockback = (float) getAttributeValue(Attributes.ATTACK_KNOCKBACK);
        double sin = Math.sin(Math.toRadians(getYRot())), cos = Math.cos(Math.toRadians(getYRot()));
        if (knockback > 0.0F && target instanceof LivingEntity living) {
            living.knockback(knockback * 0.5F, sin, -cos);
            setDeltaMovement(getDeltaMovement().multiply(0.6, 1.0, 0.6));
        }
        if (sweep) {
            float sweepDamage = 1.0F + (float) getAttributeValue(Attributes.SWEEPING_DAMAGE_RATIO) * damage;
            for (LivingEntity other : level().getEntitiesOfClass(LivingEntity.class, target.getBoundingBox().inflate(1.0, 0.25, 1.0))) {
                if (other != this && other != target && distanceToSqr(other) < 9.0) {
                    other.knockback(0.4, sin, -cos);
                    other.hurt(source, sweepDamage);
                }
            }
            level().playSound(null, getX(), getY(), getZ(), SoundEvents.PLAYER_ATTACK_SWEEP, SoundSource.PLAYERS, 1.0F, 1.0F);
            if (level() instanceof ServerLevel server)
                server.sendParticles(ParticleTypes.SWEEP_ATTACK, getX() - sin, getY(0.5), getZ() + cos, 0, sin, 0.0, -cos, 0.0);
        }
        if (target.hurtMarked && target instanceof Player) target.setDeltaMovement(targetMotion);
        if (crit) {
            level().playSound(null, getX(), getY(), getZ(), SoundEvents.PLAYER_ATTACK_CRIT, SoundSource.PLAYERS, 1.0F, 1.0F);
            if (level() instanceof ServerLevel server)
                server.sendParticles(ParticleTypes.CRIT, target.getX(), target.getY(0.5), target.getZ(), 10, 0.3, 0.3, 0.3, 0.1);
        }
        setLastHurtMob(target);
        if (!level().isClientSide && !weapon.isEmpty() && target instanceof LivingEntity living) {
            if (weapon.hurtEnemy(living, this)) weapon.postHurtEnemy(living, this);
            if (weapon.isEmpty()) setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        }
    }

    // --- sleeping -------------------------------------------------------------------------------

    @Override
    public void startSleeping(BlockPos pos) {
        super.startSleeping(pos);
        sleepCounter = 0;
    }

    /** Waking up: PlayerWakeUpEvent, then up. */
    public void stopSleepInBed(boolean wakeImmediately, boolean updateLevel) {
        NeoForge.EVENT_BUS.post(new PlayerWakeUpEvent(this, wakeImmediately, updateLevel));
        super.stopSleeping();
        sleepCounter = wakeImmediately ? 0 : 100;
    }

    @Override
    public void stopSleeping() { stopSleepInBed(true, true); }

    public boolean hasCorrectToolForDrops(BlockState state) {
        return !state.requiresCorrectToolForDrops() || getMainHandItem().isCorrectToolForDrops(state);
    }
}
