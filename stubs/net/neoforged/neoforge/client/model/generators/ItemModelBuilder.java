// Stand-in for the loader's class net.neoforged.neoforge.client.model.generators.ItemModelBuilder.
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/** A model file of an item. */
public class ItemModelBuilder extends ModelBuilder<ItemModelBuilder> {
    /**
     * This builder lacks NeoForge's override() for predicate overrides.
     */
    public ItemModelBuilder(ResourceLocation location, ExistingFileHelper existingFileHelper) {
        super(location, existingFileHelper);
    }
}
