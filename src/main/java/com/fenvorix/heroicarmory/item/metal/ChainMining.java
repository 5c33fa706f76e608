package com.fenvorix.heroicarmory.item.metal;

import java.util.Collection;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/** Guarded destroyBlock loop for chain mining; {@link #running()} lets callers skip re-entry. */
final class ChainMining {
    /**
     * One flag shared by every caller, set only while breakAll runs.
     */
    private static boolean running;

    static boolean running() {
        return running;
    }

    static void breakAll(ServerPlayer player, ItemStack tool, Collection<BlockPos> blocks) {
        running = true;
        try {
            for (BlockPos pos : blocks) {
                // Stop while the tool still has one use left, so the chain never breaks it.
                if (tool.isEmpty() || tool.isDamageableItem()
                        && tool.getMaxDamage() - tool.getDamageValue() <= 1) {
                    break;
                }
                // Protected blocks are skipped without ending the chain.
                if (player.serverLevel().mayInteract(player, pos)) {
                    player.gameMode.destroyBlock(pos);
                }
            }
        } finally {
            // finally clears the flag even if a break throws, or later chains would be blocked.
            running = false;
        }
    }

    private ChainMining() {
    }
}
