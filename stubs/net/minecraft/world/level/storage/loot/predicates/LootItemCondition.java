// Stand-in for the game's class net.minecraft.world.level.storage.loot.predicates.LootItemCondition.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.function.Predicate;
import net.minecraft.world.level.storage.loot.LootContext;

/** A test a loot roll must pass. The stand-in has no condition types, so none can be read from data. */
public interface LootItemCondition extends Predicate<LootContext> {
    Codec<LootItemCondition> DIRECT_CODEC = Codec.of(
            c -> DataResult.error(() -> "No loot condition types are known: " + c),
            j -> DataResult.error(() -> "Unknown loot condition: " + j),
            "LootItemCondition");
}
