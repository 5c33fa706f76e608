// Stand-in for the game's class net.minecraft.client.player.AbstractClientPlayer.
package net.minecraft.client.player;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;

/**
 * A player as the client sees it: with a skin (the default one for the UUID) and the game mode
 * and item use the server reports.
 */
public abstract class AbstractClientPlayer extends Player {
    public final ClientLevel clientLevel;
    private boolean creative;
    private boolean spectator;

    protected AbstractClientPlayer(ClientLevel level) {
        super(level, BlockPos.ZERO, 0.0F);
        this.clientLevel = level;
    }

    public PlayerSkin getSkin() {
        // This stub always gives the default skin for the UUID; the game uses the skin in the
        // player's info from the server and falls back to the default only when there is none.
        return DefaultPlayerSkin.get(getUUID());
    }

    @Override
    public boolean isSpectator() {
        return spectator;
    }

    @Override
    public boolean isCreative() {
        return creative;
    }

    /** The player-info update: the game mode the server has for this player. */
    public void setGameMode(boolean creative, boolean spectator) {
        this.creative = creative;
        this.spectator = spectator;
    }

    /** The item-use state the server reports (the hand, or null when not using, and the ticks left). */
    public void receiveUseState(@Nullable InteractionHand hand, int remainingTicks) {
        if (hand == null) {
            if (isUsingItem()) stopUsingItem();
            return;
        }
        if (!isUsingItem() || getUsedItemHand() != hand || getUseItem() != getItemInHand(hand)) {
            stopUsingItem();
            startUsingItem(hand);
        }
        if (isUsingItem()) useItemRemaining = remainingTicks;
    }
}
