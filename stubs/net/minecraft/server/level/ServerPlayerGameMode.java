// Stand-in for the game's class net.minecraft.server.level.ServerPlayerGameMode.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ServerPlayerGameMode {
    protected final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    public boolean isCreative() { return player.getAbilities().instabuild; }

    /**
     * Breaking a block as the player: the held item's canAttackBlock, then (survival) the item's
     * mineBlock, then the level removes the block, dropping it when the tool may harvest it.
     */
    public boolean destroyBlock(BlockPos pos) {
        ServerLevel level = player.serverLevel();
        BlockState state = level.getBlockState(pos);
        if (state.isAir()) return false;
        ItemStack tool = player.getMainHandItem();
        if (!tool.isEmpty() && !tool.getItem().canAttackBlock(state, level, pos, player)) return false;
        if (isCreative()) return level.destroyBlock(pos, false, player);
        boolean harvest = player.hasCorrectToolForDrops(state);
        // The block goes first, then the tool is worn, then the drops fall, as the game orders it.
        boolean removed = level.destroyBlock(pos, false, player);
        if (!tool.isEmpty()) tool.mineBlock(level, state, pos, player);
        // Unlike the game, the block's playerWillDestroy and playerDestroy hooks are skipped, so
        // the drops ignore the tool and its enchantments.
        if (removed && harvest) Block.dropResources(state, level, pos);
        return removed;
    }
}
