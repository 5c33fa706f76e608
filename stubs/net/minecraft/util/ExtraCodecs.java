// Stand-in for the game's class net.minecraft.util.ExtraCodecs.
package net.minecraft.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

/**
 * Only POSITIVE_INT is declared here, unlike the game's many codecs.
 */
public final class ExtraCodecs {
    public static final Codec<Integer> POSITIVE_INT = intWithMin(1);

    private ExtraCodecs() {}

    private static Codec<Integer> intWithMin(int min) {
        return Codec.INT.validate(i -> i >= min ? DataResult.success(i) : DataResult.error(() -> "Value must be " + (min == 0 ? "non-negative" : "positive") + ": " + i));
    }
}
