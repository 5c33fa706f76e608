// Stand-in for the game's class net.minecraft.world.entity.animal.Parrot.
package net.minecraft.world.entity.animal;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * Unlike the game's parrot, no goals are registered, so it never sits, follows its owner or
 * imitates mobs.
 */
public class Parrot extends TamableAnimal {
    public Parrot(EntityType<? extends Parrot> type, Level level) { super(type, level); }

    @Override
    protected void defineAttributes() {
        super.defineAttributes();
        setBaseAttribute(Attributes.MAX_HEALTH, 6.0);
        setBaseAttribute(Attributes.FLYING_SPEED, 0.4);
        setBaseAttribute(Attributes.MOVEMENT_SPEED, 0.2);
    }

    @Override
    public boolean causeFallDamage(float distance, float multiplier, DamageSource source) { return false; }
}
