// Stand-in for the game's class net.minecraft.world.entity.AgeableMob.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
    /**
     * No age, baby or breeding state, unlike the game's class.
     */
    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }
}
