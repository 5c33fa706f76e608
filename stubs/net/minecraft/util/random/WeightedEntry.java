// Stand-in for the game's class net.minecraft.util.random.WeightedEntry.
package net.minecraft.util.random;

public interface WeightedEntry {
    Weight getWeight();

    static <T> Wrapper<T> wrap(T data, int weight) { return new Wrapper<>(data, Weight.of(weight)); }

    record Wrapper<T>(T data, Weight weight) implements WeightedEntry {
        @Override public Weight getWeight() { return weight; }
    }
}
