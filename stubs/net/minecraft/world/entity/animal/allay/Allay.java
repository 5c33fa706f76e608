// Stand-in for the game's class net.minecraft.world.entity.animal.allay.Allay.
package net.minecraft.world.entity.animal.allay;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * Unlike the game's allay, this one has no behaviour for collecting or delivering items.
 */
public class Allay extends PathfinderMob {
    public Allay(EntityType<? extends Allay> type, Level level) {
        super(type, level);
        setNoGravity(true);
    }

    @Override
    protected void defineAttributes() {
        super.defineAttributes();
        setBaseAttribute(Attributes.MAX_HEALTH, 20.0);
        setBaseAttribute(Attributes.FLYING_SPEED, 0.1);
        setBaseAttribute(Attributes.MOVEMENT_SPEED, 0.1);
        setBaseAttribute(Attributes.ATTACK_DAMAGE, 2.0);
        setBaseAttribute(Attributes.FOLLOW_RANGE, 48.0);
    }

    @Override
    public boolean causeFallDamage(float distance, float multiplier, DamageSource source) { return false; }
}
