// Stand-in for the game's class net.minecraft.world.level.block.TrapDoorBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/** A trapdoor, as a full block here: closed it blocks, open it lets things through. */
public class TrapDoorBlock extends Block {
    /**
     * This stub lacks the game's FACING, HALF, POWERED and WATERLOGGED properties.
     */
    public static final BooleanProperty OPEN = BlockStateProperties.OPEN;
    private final BlockSetType type;

    public TrapDoorBlock(BlockSetType type, BlockBehaviour.Properties properties) {
        super(properties.noOcclusion());
        this.type = type;
        registerDefaultState(defaultBlockState().setValue(OPEN, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(OPEN);
    }

    public BlockSetType type() {
        return type;
    }

    @Override
    public boolean hasCollision(BlockState state) {
        // An open trapdoor has no collision at all here. In the game it keeps a thin vertical
        // panel shape.
        return super.hasCollision(state) && !state.getValue(OPEN);
    }
}
