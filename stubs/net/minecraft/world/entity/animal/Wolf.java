// Stand-in for the game's class net.minecraft.world.entity.animal.Wolf.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.level.Level;

public class Wolf extends TamableAnimal {
    public Wolf(EntityType<? extends Wolf> type, Level level) { super(type, level); }

    @Override
    protected void defineAttributes() {
        super.defineAttributes();
        setBaseAttribute(Attributes.MAX_HEALTH, 8.0);
        setBaseAttribute(Attributes.MOVEMENT_SPEED, 0.3);
        setBaseAttribute(Attributes.ATTACK_DAMAGE, 4.0);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(5, new MeleeAttackGoal(this, 1.0, true));
        // Only melee and retaliation are set here; the game's wolf also sits, follows and defends
        // its owner.
        targetSelector.addGoal(3, new HurtByTargetGoal(this));
    }
}
