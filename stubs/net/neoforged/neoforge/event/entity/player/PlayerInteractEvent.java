// Stand-in for the loader's class net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class PlayerInteractEvent extends PlayerEvent {
    private final InteractionHand hand;

    /**
     * pos is ignored here; NeoForge stores it and returns it from getPos.
     */
    protected PlayerInteractEvent(net.minecraft.world.entity.player.Player player, InteractionHand hand, BlockPos pos) {
        super(player);
        this.hand = hand;
    }

    public InteractionHand getHand() { return hand; }
    public ItemStack getItemStack() { return getEntity().getItemInHand(hand); }
    public Level getLevel() { return getEntity().level(); }

    /** Right-click in the air with an empty hand (client only). */
    public static class RightClickEmpty extends PlayerInteractEvent {
        public RightClickEmpty(net.minecraft.world.entity.player.Player player, InteractionHand hand) {
            super(player, hand, player.blockPosition());
        }
    }

    /** Right-click on a block (both sides). */
    public static class RightClickBlock extends PlayerInteractEvent implements ICancellableEvent {
        /**
         * hitVec is ignored here; NeoForge keeps it for getHitVec.
         */
        public RightClickBlock(net.minecraft.world.entity.player.Player player, InteractionHand hand, BlockPos pos, BlockHitResult hitVec) {
            super(player, hand, pos);
        }
    }
}
