// Stand-in for the game's class net.minecraft.world.entity.boss.enderdragon.EnderDragon.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.level.Level;

/** The dragon as a plain hostile body with its health: no flight, no phases, no parts. */
public class EnderDragon extends Mob implements Enemy {
    /**
     * Unlike the game's dragon, this constructor sets neither noPhysics nor no-gravity.
     */
    public EnderDragon(EntityType<? extends EnderDragon> type, Level level) { super(type, level); }

    @Override
    protected void defineAttributes() {
        super.defineAttributes();
        setBaseAttribute(Attributes.MAX_HEALTH, 200.0);
    }
}
