// Part of the launcher that stands in for the game: the entry point (data mode and the console).
package launcher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

/** `data <dir>` generates the mod's data into dir; with no arguments, plays the console world. */
public final class Launcher {
    private Launcher() {}

    public static void main(String[] args) throws IOException {
        if (args.length >= 1 && args[0].equals("data")) {
            if (args.length < 2) {
                System.err.println("usage: data <dir>");
                System.exit(2);
            }
            Game.data(Path.of(args[1]));
            return;
        }
        Game.newWorld();
        System.out.println("Heroic Armory console. Type a command (status, give <item>, tick, quit...).");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            if (line.isBlank()) continue;
            if (line.trim().equals("quit")) break;
            for (String out : Game.run(line)) System.out.println(out);
            System.out.flush();
        }
    }
}
