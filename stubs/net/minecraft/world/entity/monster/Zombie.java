// Stand-in for the game's class net.minecraft.world.entity.monster.Zombie.
package net.minecraft.world.entity.monster;

import java.util.List;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }

    @Override
    protected void defineAttributes() {
        super.defineAttributes();
        setBaseAttribute(Attributes.FOLLOW_RANGE, 35.0);
        setBaseAttribute(Attributes.MOVEMENT_SPEED, 0.23);
        setBaseAttribute(Attributes.ATTACK_DAMAGE, 3.0);
        setBaseAttribute(Attributes.ARMOR, 2.0);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // The game's zombie also targets villagers, iron golems and turtles; only players are
        // hunted here.
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    protected void dropDeathLoot(DamageSource source, List<ItemEntity> drops) {
        super.dropDeathLoot(source, drops);
        // The game's rare iron ingot, carrot and potato drops are not added here.
        dropCount(drops, Items.ROTTEN_FLESH, 0, 2);
    }
}
