package com.fenvorix.heroicarmory;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import launcher.Game;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import org.junit.jupiter.api.BeforeEach;

/**
 * Shared set-up of the tests: the launcher loads the mod once, and every test gets a fresh flat
 * world (ground at y = 63) with one player at (0.5, 64, 0.5), looking south (+z), driven by the
 * launcher's console commands.
 */
public abstract class GameTest {
    /** Every line the commands of the running test printed. */
    protected final List<String> log = new ArrayList<>();

    @BeforeEach
    void newWorld() {
        Game.newWorld();
    }

    /** Runs console commands in order; returns what they printed (also kept in {@link #log}). */
    protected List<String> run(String... commands) {
        List<String> out = new ArrayList<>();
        for (String command : commands) out.addAll(Game.run(command));
        log.addAll(out);
        return out;
    }

    /** Spawns an entity with the console and returns it. */
    @SuppressWarnings("unchecked")
    protected <T extends Entity> T spawn(String type, double x, double y, double z) {
        run("spawn " + type + " " + x + " " + y + " " + z);
        Entity newest = null;
        for (Entity e : level().getAllEntities()) {
            if (newest == null || e.getId() > newest.getId()) newest = e;
        }
        return (T) newest;
    }

    /** A zombie standing {@code z} blocks in front of the player, looked at. */
    protected LivingEntity zombieAhead(double z) {
        LivingEntity zombie = spawn("zombie", 0.5, 64, 0.5 + z);
        run("lookat " + zombie.getId());
        return zombie;
    }

    protected static ServerPlayer player() {
        return Game.player();
    }

    protected static ServerLevel level() {
        return Game.level();
    }

    /** Whether any printed line contains every one of the fragments. */
    protected static boolean printed(List<String> lines, String... fragments) {
        return lines.stream().anyMatch(l -> {
            for (String f : fragments) if (!l.contains(f)) return false;
            return true;
        });
    }

    protected static void assertPrinted(List<String> lines, String... fragments) {
        assertTrue(printed(lines, fragments), () -> "no line with " + List.of(fragments) + " in\n" + String.join("\n", lines));
    }
}
