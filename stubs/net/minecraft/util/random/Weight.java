// Stand-in for the game's class net.minecraft.util.random.Weight.
package net.minecraft.util.random;

public record Weight(int value) {
    public static Weight of(int value) {
        if (value < 0) throw new IllegalArgumentException("Weight should be >= 0");
        return new Weight(value);
    }

    public int asInt() { return value; }
}
