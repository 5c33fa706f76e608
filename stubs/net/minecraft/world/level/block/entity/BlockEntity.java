// Stand-in for the game's class net.minecraft.world.level.block.entity.BlockEntity.
package net.minecraft.world.level.block.entity;

/** The flat world holds no block entities; the type exists for the level's getBlockEntity. */
public abstract class BlockEntity {
}
