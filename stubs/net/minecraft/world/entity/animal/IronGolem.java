// Stand-in for the game's class net.minecraft.world.entity.animal.IronGolem.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class IronGolem extends PathfinderMob {
    public IronGolem(EntityType<? extends IronGolem> type, Level level) { super(type, level); }

    @Override
    protected void defineAttributes() {
        super.defineAttributes();
        setBaseAttribute(Attributes.MAX_HEALTH, 100.0);
        // Unlike the game's golem, no attack damage, speed or goals are set here.
        setBaseAttribute(Attributes.KNOCKBACK_RESISTANCE, 1.0);
    }
}
