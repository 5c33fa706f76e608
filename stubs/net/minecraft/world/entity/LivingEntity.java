// Stand-in for the game's class net.minecraft.world.entity.LivingEntity.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import launcher.Changes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.damagesource.DamageContainer;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingExperienceDropEvent;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes = new AttributeMap();
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    /** The stacks whose attribute modifiers are applied now, per slot. */
    private final Map<EquipmentSlot, ItemStack> appliedEquipment = new EnumMap<>(EquipmentSlot.class);

    private float health;
    protected float lastHurt;
    public int hurtTime, hurtDuration, deathTime;
    protected boolean dead;
    public float yBodyRot, yBodyRotO, yHeadRot, yHeadRotO;
    public boolean swinging;
    public int swingTime;
    public InteractionHand swingingArm = InteractionHand.MAIN_HAND;
    protected boolean jumping;
    private int noJumpDelay;

    @Nullable private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    @Nullable private LivingEntity lastHurtMob;
    @Nullable protected Player lastHurtByPlayer;
    protected int lastHurtByPlayerTime;

    protected ItemStack useItem = ItemStack.EMPTY;
    protected int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        defineAttributes();
        this.health = getMaxHealth();
        this.yBodyRot = getYRot();
    }

    /** The type's base attribute values (health, damage, armour, speed); subclasses add theirs. */
    protected void defineAttributes() {
        setBaseAttribute(Attributes.MAX_HEALTH, 20.0);
    }

    protected final void setBaseAttribute(Holder<Attribute> attribute, double value) {
        attributes.getInstance(attribute).setBaseValue(value);
    }

    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) { }
    /**
     * Only Health is saved and read in this stub; the game also stores effects, absorption,
     * attributes, hurt and death times.
     */
    @Override protected void readAdditionalSaveData(CompoundTag tag) { if (tag.contains("Health")) health = tag.getFloat("Health"); }
    @Override protected void addAdditionalSaveData(CompoundTag tag) { tag.putFloat("Health", health); }

    // --- attributes ---------------------------------------------------------------------------

    @Nullable public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.getInstance(attribute); }
    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getValue(attribute); }
    public double getAttributeBaseValue(Holder<Attribute> attribute) { return attributes.getBaseValue(attribute); }
    public int getArmorValue() { return (int) Math.floor(getAttributeValue(Attributes.ARMOR)); }
    @Override protected double getDefaultGravity() { return getAttributeValue(Attributes.GRAVITY); }

    // --- health -------------------------------------------------------------------------------

    public float getHealth() { return health; }
    public void setHealth(float value) { this.health = Math.clamp(value, 0.0F, getMaxHealth()); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public boolean isDeadOrDying() { return health <= 0.0F; }
    @Override public boolean isAlive() { return !isRemoved() && health > 0.0F; }
    /**
     * Always 0 in this stub, unlike the game, which keeps absorption hearts that soak up damage
     * first.
     */
    public float getAbsorptionAmount() { return 0.0F; }

    public void heal(float amount) {
        // No LivingHealEvent is posted in this stub, unlike NeoForge, where it can change or
        // cancel the heal.
        float before = getHealth();
        if (before > 0.0F) {
            setHealth(before + amount);
            if (getHealth() != before && !level().isClientSide)
                Changes.add("heal %s %.1f -> health %.1f", this, getHealth() - before, getHealth());
        }
    }

    // --- damage ---------------------------------------------------------------------------------

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (isInvulnerableTo(source) || level().isClientSide || isDeadOrDying()) return false;
        if (source.is(DamageTypeTags.IS_FIRE) && hasEffect(MobEffects.FIRE_RESISTANCE)) return false;
        DamageContainer container = new DamageContainer(source, amount);
        if (NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, container)).isCanceled()) return false;
        // Unlike the game, freeze damage is not raised for freeze-sensitive types and helmets
        // don't soften falling blocks here.
        amount = Math.max(0.0F, container.getNewDamage());
        if (isSleeping()) stopSleeping();

        boolean blocked = false;
        if (amount > 0.0F && isDamageSourceBlocked(source)) {
            container.setNewDamage(0.0F);
            amount = 0.0F;
            blocked = true;
            if (source.getDirectEntity() instanceof LivingEntity attacker) blockUsingShield(attacker);
        }

        boolean fresh = true;
        if (invulnerableTime > 10 && !source.is(DamageTypeTags.BYPASSES_COOLDOWN)) {
            if (amount <= lastHurt) return false;
            container.setReduction(DamageContainer.Reduction.INVULNERABILITY, lastHurt);
            actuallyHurt(container);
            lastHurt = amount;
            fresh = false;
        } else {
            lastHurt = amount;
            invulnerableTime = container.getPostAttackInvulnerabilityTicks();
            actuallyHurt(container);
            hurtDuration = 10;
            hurtTime = 10;
        }

        Entity attacker = source.getEntity();
        if (attacker instanceof LivingEntity living && living != this) {
            setLastHurtByMob(living);
            if (living instanceof Player player) {
                lastHurtByPlayer = player;
                lastHurtByPlayerTime = 100;
            }
        }
        if (fresh) {
            if (!blocked) markHurt();
            Vec3 from = source.getSourcePosition();
            if (!source.is(DamageTypeTags.NO_KNOCKBACK) && from != null) {
                double dx = from.x - getX(), dz = from.z - getZ();
                while (dx * dx + dz * dz < 1.0E-5) {
                    dx = (random.nextDouble() - random.nextDouble()) * 0.01;
                    dz = (random.nextDouble() - random.nextDouble()) * 0.01;
                }
                knockback(0.4, dx, dz);
            }
        }
        if (isDeadOrDying()) die(source);
        return !blocked;
    }

    /** Armour, resistance and absorption, each through the container's reduction modifiers; then the health. */
    protected void actuallyHurt(DamageContainer container) {
        DamageSource source = container.getSource();
        if (isInvulnerableTo(source)) return;
        if (!source.is(DamageTypeTags.BYPASSES_ARMOR)) {
            float damage = container.getNewDamage();
            container.setReduction(DamageContainer.Reduction.ARMOR, damage - damageAfterArmor(damage));
        }
        MobEffectInstance resistance = getEffect(MobEffects.DAMAGE_RESISTANCE);
        if (resistance != null && !source.is(DamageTypeTags.BYPASSES_RESISTANCE) && !source.is(DamageTypeTags.BYPASSES_EFFECTS)) {
            float damage = container.getNewDamage();
            container.setReduction(DamageContainer.Reduction.MOB_EFFECTS, damage * Math.min(25, (resistance.getAmplifier() + 1) * 5) / 25.0F);
        }
        // Protection enchantments never lower damage in this stub; the game computes this
        // reduction from the worn items.
        container.setReduction(DamageContainer.Reduction.ENCHANTMENTS, 0.0F);
        container.setReduction(DamageContainer.Reduction.ABSORPTION, Math.min(getAbsorptionAmount(), container.getNewDamage()));

        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, container));
        float damage = Math.max(0.0F, container.getNewDamage());
        if (damage > 0.0F) {
            setHealth(getHealth() - damage);
            Changes.add("hurt %s %.1f by %s -> health %.1f", this, damage, source, getHealth());
        }
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, container));
    }

    /** The game's armour formula: armour and toughness lower the damage by up to 80 %. */
    protected float damageAfterArmor(float damage) {
        float armor = (float) getAttributeValue(Attributes.ARMOR);
        float toughness = 2.0F + (float) getAttributeValue(Attributes.ARMOR_TOUGHNESS) / 4.0F;
        float effective = Math.clamp(armor - damage / toughness, armor * 0.2F, 20.0F);
        return damage * (1.0F - effective / 25.0F);
    }

    /** A raised shield blocks a hit from the front that does not bypass shields. */
    public boolean isDamageSourceBlocked(DamageSource source) {
        // Piercing arrows are not let through here, unlike the game, where a piercing arrow
        // ignores the shield.
        if (!isBlocking() || source.is(DamageTypeTags.BYPASSES_SHIELD)) return false;
        Vec3 from = source.getSourcePosition();
        if (from == null) return false;
        Vec3 look = calculateViewVector(0.0F, yHeadRot);
        Vec3 to = from.subtract(position()).normalize();
        return new Vec3(to.x, 0.0, to.z).dot(look) > 0.0;
    }

    /**
     * Empty in this stub; the game pushes the attacker back when its hit is blocked.
     */
    protected void blockUsingShield(LivingEntity attacker) { }

    public boolean isBlocking() {
        return isUsingItem() && !useItem.isEmpty()
                && useItem.getItem().canPerformAction(useItem, net.neoforged.neoforge.common.ItemAbilities.SHIELD_BLOCK)
                && useItem.getItem().getUseDuration(useItem, this) - useItemRemaining >= 5;
    }

    /** Death: drops (LivingDropsEvent) and experience (LivingExperienceDropEvent); removed 20 ticks later. */
    public void die(DamageSource source) {
        // No totem of undying check and no LivingDeathEvent in this stub, unlike the game, so
        // nothing here can prevent death.
        if (isRemoved() || dead) return;
        dead = true;
        Changes.add("died %s (%s)", this, source);
        if (level().isClientSide) return;
        List<ItemEntity> drops = new ArrayList<>();
        dropDeathLoot(source, drops);
        if (!NeoForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, lastHurtByPlayerTime > 0)).isCanceled()) {
            for (ItemEntity drop : drops) level().addFreshEntity(drop);
        }
        // No experience orbs are spawned here; the game drops them in the world.
        int xp = getExperienceReward();
        if (lastHurtByPlayerTime > 0 && lastHurtByPlayer != null) {
            LivingExperienceDropEvent event = NeoForge.EVENT_BUS.post(new LivingExperienceDropEvent(this, lastHurtByPlayer, xp));
            if (!event.isCanceled() && event.getDroppedExperience() > 0)
                Changes.add("experience %d from %s", event.getDroppedExperience(), this);
        }
    }

    /** Collects the item entities this entity drops at death; plain living entities drop nothing. */
    protected void dropDeathLoot(DamageSource source, List<ItemEntity> drops) { }

    protected int getExperienceReward() { return 0; }

    protected void tickDeath() {
        if (++deathTime >= 20 && !isRemoved()) remove(RemovalReason.KILLED);
    }

    @Override
    public void kill() { hurt(damageSources().genericKill(), Float.MAX_VALUE); }

    @Override
    public boolean causeFallDamage(float distance, float multiplier, DamageSource source) {
        LivingFallEvent event = NeoForge.EVENT_BUS.post(new LivingFallEvent(this, distance, multiplier));
        if (event.isCanceled()) return false;
        int damage = calculateFallDamage(event.getDistance(), event.getDamageMultiplier());
        if (damage > 0) {
            hurt(source, damage);
            return true;
        }
        return false;
    }

    protected int calculateFallDamage(float distance, float multiplier) {
        // No check of the fall-damage-immune entity type tag here, unlike the game, which returns
        // 0 for such types.
        double safe = getAttributeValue(Attributes.SAFE_FALL_DISTANCE);
        return (int) Math.ceil((distance - safe) * multiplier * getAttributeValue(Attributes.FALL_DAMAGE_MULTIPLIER));
    }

    public void knockback(double strength, double x, double z) {
        // No LivingKnockBackEvent is posted in this stub, unlike NeoForge, where it can change or
        // cancel the push.
        strength *= 1.0 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
        if (strength <= 0.0) return;
        hasImpulse = true;
        Vec3 motion = getDeltaMovement();
        Vec3 push = new Vec3(x, 0.0, z).normalize().scale(strength);
        setDeltaMovement(motion.x / 2.0 - push.x, onGround() ? Math.min(0.4, motion.y / 2.0 + strength) : motion.y, motion.z / 2.0 - push.z);
    }

    // --- who hurt whom --------------------------------------------------------------------------

    @Nullable public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }
    public void setLastHurtByMob(@Nullable LivingEntity mob) {
        lastHurtByMob = mob;
        lastHurtByMobTimestamp = tickCount;
    }
    @Nullable public LivingEntity getLastHurtMob() { return lastHurtMob; }
    public void setLastHurtMob(Entity entity) {
        lastHurtMob = entity instanceof LivingEntity living ? living : null;
    }

    public boolean hasLineOfSight(Entity other) {
        if (other.level() != level()) return false;
        Vec3 from = getEyePosition(), to = other.getEyePosition();
        if (to.distanceTo(from) > 128.0) return false;
        return level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).getType() == HitResult.Type.MISS;
    }

    public boolean canAttack(LivingEntity target) {
        return !(target instanceof Player p && p.getAbilities().invulnerable) && target.isAlive();
    }

    // --- effects ----------------------------------------------------------------------------------

    public Collection<MobEffectInstance> getActiveEffects() { return List.copyOf(activeEffects.values()); }
    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect.value()); }
    @Nullable public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect.value()); }
    /**
     * Always true in this stub; the game refuses some effects by entity type, such as poison and
     * regeneration for undead.
     */
    public boolean canBeAffected(MobEffectInstance instance) { return true; }

    public boolean addEffect(MobEffectInstance instance) { return addEffect(instance, null); }

    public boolean addEffect(MobEffectInstance instance, @Nullable Entity source) {
        if (!canBeAffected(instance)) return false;
        MobEffectInstance old = activeEffects.get(instance.getEffect().value());
        if (old == null) {
            activeEffects.put(instance.getEffect().value(), instance);
            NeoForge.EVENT_BUS.post(new MobEffectEvent.Added(this, null, instance, source));
            if (!level().isClientSide) {
                instance.onEffectStarted(this);
                instance.getEffect().value().addAttributeModifiers(attributes, instance.getAmplifier());
            }
            Changes.add("effect added %s %s", this, instance);
            return true;
        }
        MobEffectInstance before = new MobEffectInstance(old);
        if (old.update(instance)) {
            NeoForge.EVENT_BUS.post(new MobEffectEvent.Added(this, before, old, source));
            if (!level().isClientSide) {
                old.getEffect().value().removeAttributeModifiers(attributes);
                old.getEffect().value().addAttributeModifiers(attributes, old.getAmplifier());
            }
            Changes.add("effect updated %s %s", this, old);
            return true;
        }
        return false;
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        MobEffectInstance instance = activeEffects.get(effect.value());
        if (instance == null) return false;
        if (NeoForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, effect, instance)).isCanceled()) return false;
        activeEffects.remove(effect.value());
        onEffectRemoved(instance, "removed");
        return true;
    }

    private void onEffectRemoved(MobEffectInstance instance, String how) {
        if (!level().isClientSide) instance.getEffect().value().removeAttributeModifiers(attributes);
        Changes.add("effect %s %s %s", how, this, instance.getEffect().value());
    }

    protected void tickEffects() {
        for (MobEffectInstance instance : getActiveEffects()) {
            if (activeEffects.get(instance.getEffect().value()) != instance) continue;
            if (!instance.tick(this, () -> { }) && activeEffects.get(instance.getEffect().value()) == instance && !level().isClientSide) {
                NeoForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, instance));
                activeEffects.remove(instance.getEffect().value());
                onEffectRemoved(instance, "expired");
            }
        }
    }

    @Override public boolean isPickable() { return !isRemoved(); }
    public boolean isInvisible() { return hasEffect(MobEffects.INVISIBILITY); }

    // --- equipment and hands ----------------------------------------------------------------------

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
        detectEquipmentUpdates();
    }

    public static EquipmentSlot getSlotForHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(getSlotForHand(hand)); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(getSlotForHand(hand), stack); }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }
    /**
     * Fixed to RIGHT in this stub; in the game LivingEntity leaves this to each subclass, and
     * players choose it.
     */
    public HumanoidArm getMainArm() { return HumanoidArm.RIGHT; }

    /** The weapon the entity hits with. */
    public ItemStack getWeaponItem() { return getMainHandItem(); }

    /**
     * Applies the attribute modifiers of each equipped stack (as the item grants them after
     * ItemAttributeModifierEvent) and removes those of the stack that was there before.
     */
    public void detectEquipmentUpdates() {
        if (level().isClientSide) return;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack now = getItemBySlot(slot);
            ItemStack before = appliedEquipment.getOrDefault(slot, ItemStack.EMPTY);
            // No LivingEquipmentChangeEvent is posted in this stub, unlike NeoForge.
            if (ItemStack.matches(before, now)) continue;
            if (!before.isEmpty())
                before.forEachModifier(slot, (attribute, modifier) -> attributes.getInstance(attribute).removeModifier(modifier.id()));
            if (!now.isEmpty())
                now.forEachModifier(slot, (attribute, modifier) -> attributes.getInstance(attribute).addOrUpdateTransientModifier(modifier));
            appliedEquipment.put(slot, now.copy());
        }
    }

    // --- swinging and jumping ---------------------------------------------------------------------

    public void swing(InteractionHand hand) { swing(hand, false); }

    public void swing(InteractionHand hand, boolean updateSelf) {
        ItemStack stack = getItemInHand(hand);
        if (!stack.isEmpty() && stack.getItem().onEntitySwing(stack, this, hand)) return;
        // Fixed at 3 here, and updateSelf is ignored; the game uses half a swing length that Haste
        // and Mining Fatigue change.
        if (!swinging || swingTime >= 3 || swingTime < 0) {
            swingTime = -1;
            swinging = true;
            swingingArm = hand;
        }
    }

    protected void updateSwingTime() {
        if (swinging) {
            if (++swingTime >= 6) {
                swingTime = 0;
                swinging = false;
            }
        } else {
            swingTime = 0;
        }
    }

    public void setJumping(boolean jumping) { this.jumping = jumping; }

    protected float getJumpPower() {
        MobEffectInstance jump = getEffect(MobEffects.JUMP);
        // The block's jump factor, such as honey's, is not applied here, unlike the game.
        return (float) getAttributeValue(Attributes.JUMP_STRENGTH) + (jump == null ? 0.0F : 0.1F * (jump.getAmplifier() + 1));
    }

    public void jumpFromGround() {
        float power = getJumpPower();
        if (power <= 1.0E-5F) return;
        Vec3 v = getDeltaMovement();
        // No sprint boost and no LivingJumpEvent here, unlike the game.
        setDeltaMovement(v.x, Math.max(power, v.y), v.z);
        hasImpulse = true;
    }

    public void setYHeadRot(float rot) { yHeadRot = rot; }
    public boolean canBeSeenAsEnemy() { return !isInvulnerable(); }

    /**
     * Always false in this stub; the game reads a synced flag set while gliding with an elytra.
     */
    public boolean isFallFlying() { return false; }
    public boolean isSensitiveToWater() { return false; }

    // --- using an item ----------------------------------------------------------------------------

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (stack.isEmpty() || isUsingItem()) return;
        useItem = stack;
        // No LivingEntityUseItemEvent (Start, Tick, Stop or Finish) is posted anywhere in this
        // stub's item use, unlike NeoForge.
        useItemRemaining = stack.getUseDuration(this);
        usedHand = hand;
    }

    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public ItemStack getUseItem() { return useItem; }
    public InteractionHand getUsedItemHand() { return usedHand; }
    public int getUseItemRemainingTicks() { return useItemRemaining; }

    /** Letting go of the use key: the item's releaseUsing with the ticks left. */
    public void releaseUsingItem() {
        if (!useItem.isEmpty()) useItem.getItem().releaseUsing(useItem, level(), this, useItemRemaining);
        stopUsingItem();
    }

    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
        useItemRemaining = 0;
    }

    protected void updatingUsingItem() {
        if (!isUsingItem()) return;
        ItemStack held = getItemInHand(usedHand);
        if (!ItemStack.isSameItem(held, useItem)) {
            stopUsingItem();
            return;
        }
        useItem = held;
        useItem.getItem().onUseTick(level(), this, useItem, useItemRemaining);
        if (--useItemRemaining == 0 && !level().isClientSide) completeUsingItem();
    }

    protected void completeUsingItem() {
        if (useItem.isEmpty()) return;
        ItemStack result = useItem.getItem().finishUsingItem(useItem, level(), this);
        if (result != useItem) setItemInHand(usedHand, result);
        stopUsingItem();
    }

    // --- sleeping -----------------------------------------------------------------------------------

    @Nullable private BlockPos sleepingPos;

    public boolean isSleeping() { return sleepingPos != null; }

    public void startSleeping(BlockPos pos) {
        sleepingPos = pos;
        setPos(pos.getX() + 0.5, pos.getY() + 0.6875, pos.getZ() + 0.5);
        setDeltaMovement(Vec3.ZERO);
        if (!level().isClientSide) Changes.add("sleeping %s at %s", this, pos);
    }

    public void stopSleeping() {
        if (sleepingPos == null) return;
        // Stands straight up from the bed here; the game looks for a free spot beside it and frees
        // the bed.
        setPos(sleepingPos.getX() + 0.5, sleepingPos.getY() + 1.0, sleepingPos.getZ() + 0.5);
        sleepingPos = null;
        if (!level().isClientSide) Changes.add("woke up %s", this);
    }

    // --- ticking ------------------------------------------------------------------------------------

    @Override
    public void tick() {
        super.tick();
        updatingUsingItem();
        detectEquipmentUpdates();
        aiStep();
        yBodyRotO = yBodyRot;
        yHeadRotO = yHeadRot;
        yBodyRot = getYRot();
    }

    @Override
    public void baseTick() {
        super.baseTick();
        // No drowning or suffocation damage here, unlike the game.
        if (hurtTime > 0) hurtTime--;
        if (invulnerableTime > 0) invulnerableTime--;
        if (lastHurtByPlayerTime > 0 && --lastHurtByPlayerTime == 0) lastHurtByPlayer = null;
        if (lastHurtByMob != null && (!lastHurtByMob.isAlive() || tickCount - lastHurtByMobTimestamp > 100)) setLastHurtByMob(null);
        if (isDeadOrDying() && !isRemoved()) tickDeath();
        tickEffects();
    }

    /** Movement: jumping, the AI (mobs), then the walk with gravity and drag. */
    public void aiStep() {
        if (noJumpDelay > 0) noJumpDelay--;
        updateSwingTime();
        if (isDeadOrDying()) return;
        if (!level().isClientSide) {
            // Frozen ticks only thaw in this stub; the game also adds them while the entity stands
            // in powder snow.
            setTicksFrozen(Math.max(0, getTicksFrozen() - 2));
            if (tickCount % 40 == 0 && isFullyFrozen() && canFreeze()) hurt(damageSources().freeze(), 1.0F);
            serverAiStep();
        }
        if (jumping && onGround() && noJumpDelay == 0) {
            jumpFromGround();
            noJumpDelay = 10;
        }
        travel();
    }

    protected void serverAiStep() { }

    protected void travel() {
        if (isPassenger()) return;
        move(MoverType.SELF, getDeltaMovement());
        Vec3 v = getDeltaMovement();
        // Fixed 0.546, the default block friction 0.6 times 0.91; the game uses the friction of
        // the block underfoot, so ice slides further.
        double friction = onGround() ? 0.546 : 0.91;
        double y = v.y - getGravity();
        setDeltaMovement(v.x * friction, y * 0.98, v.z * friction);
    }
}
