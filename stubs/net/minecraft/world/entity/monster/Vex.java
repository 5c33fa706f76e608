// Stand-in for the game's class net.minecraft.world.entity.monster.Vex.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** A flier that passes through blocks; with a limited life it takes 1 damage a second once that runs out. */
public class Vex extends Monster {
    private boolean hasLimitedLife;
    private int limitedLifeTicks;

    public Vex(EntityType<? extends Vex> type, Level level) {
        super(type, level);
        this.noPhysics = true;
        this.xpReward = 3;
        setNoGravity(true);
    }

    @Override
    protected void defineAttributes() {
        super.defineAttributes();
        setBaseAttribute(Attributes.MAX_HEALTH, 14.0);
        setBaseAttribute(Attributes.ATTACK_DAMAGE, 4.0);
        setBaseAttribute(Attributes.FLYING_SPEED, 0.25);
    }

    @Override
    protected void registerGoals() {
        // The game's vex uses its own charge goal and copies its summoner's target; here it uses
        // the plain melee goal and has no owner.
        goalSelector.addGoal(4, new MeleeAttackGoal(this, 1.0, true));
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
        targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public void setLimitedLife(int ticks) {
        hasLimitedLife = true;
        limitedLifeTicks = ticks;
    }

    @Override
    public void tick() {
        super.tick();
        if (!level().isClientSide && hasLimitedLife && --limitedLifeTicks <= 0) {
            limitedLifeTicks = 20;
            // The game's vex takes starvation damage here; generic damage is used instead.
            hurt(damageSources().generic(), 1.0F);
        }
    }
}
