// Stand-in for the game's class net.minecraft.server.level.ServerPlayer.
package net.minecraft.server.level;

import launcher.Changes;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemCooldowns;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode;
    private final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, BlockPos.ZERO, 0.0F);
        this.server = server;
        this.gameMode = new ServerPlayerGameMode(this);
    }

    @Override protected ItemCooldowns createItemCooldowns() { return new ServerItemCooldowns(this); }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }
    public MinecraftServer getServer() { return server; }
    /**
     * Always false here; the game asks the player's game mode.
     */
    @Override public boolean isSpectator() { return false; }
    @Override public boolean isCreative() { return getAbilities().instabuild; }
    /**
     * Grants every level here; the game checks the player's operator level on the server.
     */
    public boolean hasPermissions(int level) { return true; }

    public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        // The level argument is ignored, so the player never changes level; the game moves the
        // player to that level when it differs.
        moveTo(x, y, z, yRot, xRot);
        setYHeadRot(yRot);
        Changes.add("teleport %s to (%.2f, %.2f, %.2f)", this, x, y, z);
    }

    public void setSpawnExtraParticlesOnFall(boolean spawn) {}
}
