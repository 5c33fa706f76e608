// Part of the launcher that stands in for the game: the record of what changed, printed after each console command.
package launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Every stand-in class that changes the world adds one line here (health, effects, spawns, motion,
 * blocks, items, cooldowns, sounds, particles, offers, loot, packets...). The console prints and
 * clears the lines after each command; tests read them with {@link #drain()}.
 */
public final class Changes {
    private static final List<String> LINES = new ArrayList<>();
    /** Off while loading and while the client copies the server, so only real changes print. */
    public static boolean recording = true;

    private Changes() {}

    public static void add(String format, Object... args) {
        if (recording) LINES.add(args.length == 0 ? format : String.format(java.util.Locale.ROOT, format, args));
    }

    public static List<String> drain() {
        List<String> out = new ArrayList<>(LINES);
        LINES.clear();
        return out;
    }
}
