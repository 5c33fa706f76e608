// Stand-in for the game's class net.minecraft.world.entity.monster.Blaze.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** A fire spirit (no goals here); water hurts it. */
public class Blaze extends Monster {
    /**
     * The game's blaze gives 10 experience; this one keeps Monster's 5.
     */
    public Blaze(EntityType<? extends Blaze> type, Level level) { super(type, level); }

    @Override
    public boolean isSensitiveToWater() { return true; }
}
