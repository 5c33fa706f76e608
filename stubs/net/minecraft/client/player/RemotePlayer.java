// Stand-in for the game's class net.minecraft.client.player.RemotePlayer.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;

/** Any other player the client sees. */
public class RemotePlayer extends AbstractClientPlayer {
    public RemotePlayer(ClientLevel level) {
        super(level);
    }
}
