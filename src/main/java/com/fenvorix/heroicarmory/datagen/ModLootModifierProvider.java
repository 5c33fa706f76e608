/*
 * Registers a single global loot modifier named weapons in the heroicarmory namespace, whose
 * behaviour comes entirely from WeaponLootModifier.
 */
package com.fenvorix.heroicarmory.datagen;

import com.fenvorix.heroicarmory.loot.WeaponLootModifier;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.GlobalLootModifierProvider;

public class ModLootModifierProvider extends GlobalLootModifierProvider {
    public ModLootModifierProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries, "heroicarmory");
    }

    @Override
    protected void start() {
        add("weapons", new WeaponLootModifier());
    }
}
