// Stand-in for the game's class net.minecraft.data.DataGenerator.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

/** Holds the providers added for this run and runs them one after another into the output folder. */
public class DataGenerator {
    private final PackOutput packOutput;
    private final Map<String, DataProvider> providers = new LinkedHashMap<>();

    public DataGenerator(Path outputFolder) {
        this.packOutput = new PackOutput(outputFolder);
    }

    public PackOutput getPackOutput() {
        return packOutput;
    }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run && providers.putIfAbsent(provider.getName(), provider) != null) {
            throw new IllegalStateException("Duplicate provider: " + provider.getName());
        }
        return provider;
    }

    public void run() {
        for (DataProvider provider : providers.values()) {
            long start = System.nanoTime();
            // Writes without the game's hash cache, so no cache file is updated.
            provider.run(CachedOutput.NO_CACHE).join();
            System.out.printf("%s finished after %d ms%n", provider.getName(), (System.nanoTime() - start) / 1_000_000);
        }
    }
}
