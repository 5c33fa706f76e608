// Stand-in for the game's class net.minecraft.data.CachedOutput.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

/** Where providers write their files; unchanged files are left alone. */
public interface CachedOutput {
    CachedOutput NO_CACHE = (path, data) -> {
        // Equal files are skipped here; the game's NO_CACHE always writes.
        if (Files.exists(path) && Arrays.equals(Files.readAllBytes(path), data)) return;
        Files.createDirectories(path.getParent());
        Files.write(path, data);
    };

    void writeIfNeeded(Path path, byte[] data) throws IOException;
}
