// Stand-in for the game's class net.minecraft.world.entity.animal.Bee.
package net.minecraft.world.entity.animal;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.level.Level;

/** A flier; angered (a persistent anger target and timer) it attacks, and stays angry 20-39 s. */
public class Bee extends Animal {
    private int remainingPersistentAngerTime;
    @Nullable private UUID persistentAngerTarget;

    public Bee(EntityType<? extends Bee> type, Level level) {
        super(type, level);
        setNoGravity(true);
    }

    @Override
    protected void defineAttributes() {
        super.defineAttributes();
        setBaseAttribute(Attributes.MAX_HEALTH, 10.0);
        setBaseAttribute(Attributes.FLYING_SPEED, 0.6);
        setBaseAttribute(Attributes.MOVEMENT_SPEED, 0.3);
        setBaseAttribute(Attributes.ATTACK_DAMAGE, 2.0);
        setBaseAttribute(Attributes.FOLLOW_RANGE, 48.0);
    }

    @Override
    protected void registerGoals() {
        // A plain melee goal; in the game, a bee's sting also poisons on normal and hard
        // difficulty and costs the bee its stinger, after which it dies.
        goalSelector.addGoal(0, new MeleeAttackGoal(this, 1.4, true));
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
    }

    public void startPersistentAngerTimer() { remainingPersistentAngerTime = 400 + random.nextInt(381); }
    public void setPersistentAngerTarget(@Nullable UUID target) { persistentAngerTarget = target; }

    @Override
    protected void serverAiStep() {
        if (remainingPersistentAngerTime > 0 && --remainingPersistentAngerTime == 0) {
            persistentAngerTarget = null;
            setTarget(null);
        }
        LivingEntity target = getTarget();
        if (target == null && persistentAngerTarget != null && level().getPlayerByUUID(persistentAngerTarget) != null)
            setTarget(level().getPlayerByUUID(persistentAngerTarget));
        super.serverAiStep();
    }
}
