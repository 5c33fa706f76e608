// Stand-in for the game's class net.minecraft.world.level.block.LiquidBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** A still liquid filling its block: no collision, nothing to draw as a block model. */
public class LiquidBlock extends Block {
    /**
     * This stub has no LEVEL property and no fluid, unlike the game's liquid block.
     */
    public LiquidBlock(BlockBehaviour.Properties properties) {
        super(properties.noCollission().replaceable().noLootTable());
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        return RenderShape.INVISIBLE;
    }
}
