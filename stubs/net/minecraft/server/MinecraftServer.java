// Stand-in for the game's class net.minecraft.server.MinecraftServer.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;

/** The integrated server: its registries, its levels and the PvP switch (on, as in a new world). */
public class MinecraftServer {
    private final RegistryAccess registryAccess;
    private final List<ServerLevel> levels = new ArrayList<>();
    private boolean pvp = true;

    public MinecraftServer(RegistryAccess registryAccess) {
        this.registryAccess = registryAccess;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public void addLevel(ServerLevel level) {
        levels.add(level);
    }

    public boolean isPvpAllowed() {
        return pvp;
    }

    /** One server tick: every level ticks. */
    public void tickServer() {
        // Only the levels tick here; the game's server tick also handles player connections,
        // autosaves and scheduled tasks.
        for (ServerLevel level : new ArrayList<>(levels)) level.tick();
    }
}
