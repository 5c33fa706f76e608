// Stand-in for the game's class net.minecraft.world.entity.npc.WanderingTrader.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/** Its own trades are not rolled here: its offers start empty, so what the mod adds is what it sells. */
public class WanderingTrader extends AbstractVillager {
    /**
     * No despawn delay is kept here, unlike the game's trader.
     */
    public WanderingTrader(EntityType<? extends WanderingTrader> type, Level level) { super(type, level); }

    @Override
    protected void defineAttributes() {
        super.defineAttributes();
        setBaseAttribute(Attributes.MOVEMENT_SPEED, 0.5);
    }
}
