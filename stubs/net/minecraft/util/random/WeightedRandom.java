// Stand-in for the game's class net.minecraft.util.random.WeightedRandom.
package net.minecraft.util.random;

import net.minecraft.util.RandomSource;

import java.util.List;
import java.util.Optional;

public final class WeightedRandom {
    private WeightedRandom() {}

    public static int getTotalWeight(List<? extends WeightedEntry> entries) {
        long total = 0;
        for (WeightedEntry e : entries) total += e.getWeight().asInt();
        if (total > Integer.MAX_VALUE) throw new IllegalArgumentException("Sum of weights must be <= " + Integer.MAX_VALUE);
        return (int) total;
    }

    /** Picks an entry with probability weight / total weight; empty when the total is 0. */
    public static <T extends WeightedEntry> Optional<T> getRandomItem(RandomSource random, List<T> entries) {
        int total = getTotalWeight(entries);
        if (total == 0) return Optional.empty();
        return getWeightedItem(entries, random.nextInt(total));
    }

    public static <T extends WeightedEntry> Optional<T> getWeightedItem(List<T> entries, int index) {
        for (T e : entries) {
            index -= e.getWeight().asInt();
            if (index < 0) return Optional.of(e);
        }
        return Optional.empty();
    }
}
