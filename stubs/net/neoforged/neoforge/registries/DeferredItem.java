// Stand-in for the loader's class net.neoforged.neoforge.registries.DeferredItem.
package net.neoforged.neoforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class DeferredItem<T extends Item> extends DeferredHolder<Item, T> implements ItemLike {
    protected DeferredItem(ResourceKey<Item> key) { super(key); }

    public static <T extends Item> DeferredItem<T> createItem(ResourceLocation id) { return new DeferredItem<>(ResourceKey.create(Registries.ITEM, id)); }

    public ItemStack toStack() { return toStack(1); }
    /**
     * Builds the stack directly; NeoForge uses getDefaultInstance() and throws on an empty result.
     */
    public ItemStack toStack(int count) { return new ItemStack(get(), count); }
    @Override public Item asItem() { return get(); }
}
