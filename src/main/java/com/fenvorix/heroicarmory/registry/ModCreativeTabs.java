/*
 * Registers one creative-mode tab with a translated title, the Excalibur item's default stack as
 * its icon, and every entry of ModItems.ITEMS as its contents.
 */
package com.fenvorix.heroicarmory.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Creative tab listing every registered item. */
public final class ModCreativeTabs {

    private ModCreativeTabs() {}

    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "heroicarmory");

    /**
     * The icon and item list are lambdas, so ModItems holders are read only when the tab builds
     * them, not when this field is initialised.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN = TABS.register("main",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.heroicarmory"))
                    .icon(() -> ModItems.EXCALIBUR.get().getDefaultInstance())
                    .displayItems((params, out) ->
                            ModItems.ITEMS.getEntries().forEach(e -> out.accept(e.get())))
                    .build());
}
