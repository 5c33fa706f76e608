// Stand-in for the game's class net.minecraft.server.MinecraftServer.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;

/** The integrated server: its registries, its levels (the first is the overworld) and the PvP switch. */
public class MinecraftServer {
    private final RegistryAccess registryAccess;
    private final List<ServerLevel> levels = new ArrayList<>();
    private boolean pvp = true;
    private int tickCount;

    public MinecraftServer(RegistryAccess registryAccess) {
        this.registryAccess = registryAccess;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public void addLevel(ServerLevel level) {
        levels.add(level);
    }

    @Nullable
    public ServerLevel overworld() {
        return levels.isEmpty() ? null : levels.get(0);
    }

    public Iterable<ServerLevel> getAllLevels() {
        return levels;
    }

    public boolean isPvpAllowed() {
        return pvp;
    }

    public void setPvpAllowed(boolean pvp) {
        this.pvp = pvp;
    }

    public int getTickCount() {
        return tickCount;
    }

    /** One server tick: every level ticks. */
    public void tickServer() {
        tickCount++;
        for (ServerLevel level : new ArrayList<>(levels)) level.tick();
    }
}
