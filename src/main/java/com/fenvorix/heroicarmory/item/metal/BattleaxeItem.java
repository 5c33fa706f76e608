package com.fenvorix.heroicarmory.item.metal;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.item.HeroicWeaponItem;

import java.util.ArrayDeque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Real axe in every vanilla aspect — stripping, waxing, and the AXE dig tool (durability on
 * use) come from the superclass. The only addition: chopping a log chops its whole tree,
 * every log that shares the struck block's type.
 */
public class BattleaxeItem extends AxeItem {
    public BattleaxeItem(Metal metal, Properties props) {
        super(metal, props);
    }

    @Override
    public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        // Vanilla handling of the struck block comes first, so its durability cost lands before
        // the chain.
        boolean mined = super.mineBlock(stack, level, state, pos, miner);
        // Sneaking opts out. running() stops the recursion, because each chained destroyBlock
        // calls mineBlock again.
        if (miner instanceof ServerPlayer player
                && !player.isShiftKeyDown()
                && state.is(BlockTags.LOGS)
                && !ChainMining.running()
                && HeroicWeaponItem.enabled()
                && HeroicConfig.RS_TREE_FELLING.get()) {
            ChainMining.breakAll(player, stack, tree(level, pos, state, HeroicConfig.RS_MAX_LOGS.get()));
        }
        return mined;
    }

    // Connected logs of the struck block's type, breadth-first over the neighbours on the same
    // layer and the one above. Only trees touching natural leaves are felled; otherwise the
    // result is empty.
    private static Set<BlockPos> tree(Level level, BlockPos origin, BlockState log, int max) {
        Set<BlockPos> logs = new LinkedHashSet<>();
        // The origin seeds the search but is never added, since it is already broken.
        ArrayDeque<BlockPos> queue = new ArrayDeque<>(List.of(origin));
        boolean fullTree = false;
        while (!queue.isEmpty()) {
            BlockPos at = queue.poll();
            // The 3x3 on this layer and the one above; the polled block itself is already in logs,
            // so it is not requeued.
            for (BlockPos next : BlockPos.betweenClosed(at.offset(-1, 0, -1), at.offset(1, 1, 1))) {
                if (next.equals(origin) || !level.isLoaded(next)) {
                    continue;
                }
                BlockState state = level.getBlockState(next);
                // Leaves are tested before logs. Any natural leaves met anywhere in the scan mark
                // the tree as full.
                if (isNaturalLeaves(state)) {
                    fullTree = true;
                    continue;
                }
                // At the cap nothing more is added, but the queue still drains and leaves are
                // still detected. add() returning false keeps each position queued once.
                if (logs.size() < max && state.is(log.getBlock()) && logs.add(next.immutable())) {
                    queue.add(next.immutable());
                }
            }
        }
        return fullTree ? logs : Set.of();
    }

    // Wart blocks or non-persistent leaves; player-placed leaves don't count.
    private static boolean isNaturalLeaves(BlockState state) {
        // && binds tighter than ||, so wart blocks always count. Leaves count when they lack
        // PERSISTENT or have it false.
        return state.is(BlockTags.WART_BLOCKS) || state.is(BlockTags.LEAVES)
                && (!state.hasProperty(LeavesBlock.PERSISTENT) || !state.getValue(LeavesBlock.PERSISTENT));
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext ctx, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(HeroicWeaponItem.seriesLine("rs"));
        WeaponAbility.describe(tooltip, "rs_battleaxe", true, false);
    }
}
