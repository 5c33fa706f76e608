// Stand-in for the game's class net.minecraft.server.level.ServerItemCooldowns.
package net.minecraft.server.level;

import launcher.Changes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemCooldowns;

/** The server's cooldowns of one player: each change is reported. */
public class ServerItemCooldowns extends ItemCooldowns {
    private final ServerPlayer player;

    public ServerItemCooldowns(ServerPlayer player) { this.player = player; }

    /**
     * The game sends the player a cooldown packet; here the start and end are only recorded.
     */
    @Override protected void onCooldownStarted(Item item, int ticks) { Changes.add("cooldown %s %s %d ticks", player, item, ticks); }
    @Override protected void onCooldownEnded(Item item) { Changes.add("cooldown %s %s ended", player, item); }
}
