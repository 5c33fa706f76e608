// Stand-in for the game's class net.minecraft.data.tags.EntityTypeTagsProvider.
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.world.entity.EntityType;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/** Writes entity type tags (data/<ns>/tags/entity_type/...). */
public abstract class EntityTypeTagsProvider extends IntrinsicHolderTagsProvider<EntityType<?>> {
    public EntityTypeTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
            String modId, ExistingFileHelper existingFileHelper) {
        // The key extractor here reads the id from the entity type registry, while the game's
        // provider maps each type to its built-in holder's ResourceKey.
        super(output, Registries.ENTITY_TYPE, lookupProvider, BuiltInRegistries.ENTITY_TYPE::getKey, modId, existingFileHelper);
    }
}
