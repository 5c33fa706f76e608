// Stand-in for the game's class net.minecraft.world.entity.Mob.
package net.minecraft.world.entity;

import java.util.List;
import javax.annotation.Nullable;
import launcher.Changes;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector();
    public final GoalSelector targetSelector = new GoalSelector();
    protected final PathNavigation navigation;
    @Nullable private LivingEntity target;
    private boolean thinking;
    protected int xpReward;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.navigation = createNavigation(level);
        if (level != null && !level.isClientSide) registerGoals();
    }

    @Override
    protected void defineAttributes() {
        super.defineAttributes();
        setBaseAttribute(Attributes.FOLLOW_RANGE, 16.0);
    }

    protected void registerGoals() { }
    protected PathNavigation createNavigation(Level level) { return new PathNavigation(this, level); }
    public PathNavigation getNavigation() { return navigation; }

    @Nullable public LivingEntity getTarget() { return target; }

    public void setTarget(@Nullable LivingEntity target) {
        if (target == this.target) return;
        LivingEntity before = this.target;
        this.target = target;
        if (!thinking) logTarget(before);
    }

    /**
     * Does nothing in this stub; the game's Mob keeps the aggressive flag in its synced entity
     * data, where isAggressive reads it back.
     */
    public void setAggressive(boolean aggressive) {}

    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData groupData) {
        // Returns the group data untouched; the game's Mob also adds a random follow-range bonus
        // here and may make the mob left-handed.
        return groupData;
    }

    private void logTarget(@Nullable LivingEntity before) {
        if (target != before && !level().isClientSide) Changes.add("target %s -> %s", this, target == null ? "none" : target);
    }

    /** The AI's target changes are reported once per tick (a goal handing over to another clears it first). */
    @Override
    protected void serverAiStep() {
        // The game's Mob also updates sensing here and runs its move, look and jump controls, and
        // it does full goal selection only every other tick.
        LivingEntity before = target;
        thinking = true;
        try {
            targetSelector.tick();
        } finally {
            thinking = false;
        }
        logTarget(before);
        goalSelector.tick();
        navigation.tick();
    }

    /** The attacker's box widened by the reach of an arm touches the target's box. */
    public boolean isWithinMeleeAttackRange(LivingEntity target) {
        return getBoundingBox().inflate(0.8283, 0.0, 0.8283).intersects(target.getBoundingBox());
    }

    /** A melee hit: the attack-damage attribute plus the weapon's bonus, then knockback. */
    public boolean doHurtTarget(Entity target) {
        DamageSource source = damageSources().mobAttack(this);
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        ItemStack weapon = getMainHandItem();
        // Only the item's own bonus counts here; the game's Mob also adds enchantment damage and
        // knockback.
        if (!weapon.isEmpty()) damage += weapon.getItem().getAttackDamageBonus(target, damage, source);
        boolean hurt = target.hurt(source, damage);
        if (hurt) {
            float knockback = (float) getAttributeValue(Attributes.ATTACK_KNOCKBACK);
            if (knockback > 0.0F && target instanceof LivingEntity living) {
                double yaw = Math.toRadians(getYRot());
                living.knockback(knockback * 0.5F, Math.sin(yaw), -Math.cos(yaw));
                setDeltaMovement(getDeltaMovement().multiply(0.6, 1.0, 0.6));
            }
            setLastHurtMob(target);
        }
        return hurt;
    }

    @Override
    protected int getExperienceReward() { return xpReward; }

    /** Worn and held items drop with the game's 8.5 % chance each. */
    @Override
    protected void dropDeathLoot(DamageSource source, List<ItemEntity> drops) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = getItemBySlot(slot);
            if (!stack.isEmpty() && random.nextFloat() < 0.085F) drops.add(drop(stack.copy()));
        }
    }

    protected ItemEntity drop(ItemStack stack) {
        ItemEntity item = new ItemEntity(level(), getX(), getY() + 0.5, getZ(), stack);
        item.setDefaultPickUpDelay();
        return item;
    }

    /** Adds min..max of an item to the drops (a mob's own loot). */
    protected void dropCount(List<ItemEntity> drops, net.minecraft.world.item.Item item, int min, int max) {
        int n = min + random.nextInt(max - min + 1);
        if (n > 0) drops.add(drop(new ItemStack(item, n)));
    }
}
