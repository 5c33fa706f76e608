// Stand-in for the game's class net.minecraft.world.entity.monster.Enemy.
package net.minecraft.world.entity.monster;

/** Marks hostile mobs. */
public interface Enemy { }
