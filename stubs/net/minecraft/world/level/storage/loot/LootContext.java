// Stand-in for the game's class net.minecraft.world.level.storage.loot.LootContext.
package net.minecraft.world.level.storage.loot;

import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

/** One loot roll: its parameters, its random source, its luck and the id of the table being rolled. */
public class LootContext {
    private final LootParams params;
    private final RandomSource random;
    private final ResourceLocation queriedLootTableId;

    private LootContext(LootParams params, RandomSource random, ResourceLocation queriedLootTableId) {
        this.params = params;
        this.random = random;
        this.queriedLootTableId = queriedLootTableId;
    }

    public boolean hasParam(LootContextParam<?> param) {
        return params.hasParam(param);
    }

    @Nullable
    public <T> T getParamOrNull(LootContextParam<T> param) {
        return params.getParamOrNull(param);
    }

    public RandomSource getRandom() {
        return random;
    }

    public float getLuck() {
        return params.getLuck();
    }

    public ServerLevel getLevel() {
        return params.getLevel();
    }

    public ResourceLocation getQueriedLootTableId() {
        return queriedLootTableId;
    }

    public static class Builder {
        private final LootParams params;
        @Nullable
        private ResourceLocation queriedLootTableId;

        public Builder(LootParams params) {
            this.params = params;
        }

        public Builder withQueriedLootTableId(ResourceLocation id) {
            queriedLootTableId = id;
            return this;
        }

        /** The roll uses the level's random source; without a table id it reports "minecraft:empty". */
        public LootContext create(Optional<ResourceLocation> sequence) {
            ResourceLocation id = queriedLootTableId != null ? queriedLootTableId : ResourceLocation.withDefaultNamespace("empty");
            // The sequence argument is ignored here, whereas the game's builder draws from the
            // level's random sequence of that id when one is given.
            return new LootContext(params, params.getLevel().getRandom(), id);
        }
    }
}
