/*
 * Registers the mod's data providers when the GatherDataEvent is handled. Client assets (item
 * models and the English and Spanish language files) run when includeClient is set. Server data
 * (item and entity type tags, data maps, loot modifiers and advancements) runs when includeServer
 * is set. The server providers also receive the event's registry lookup provider.
 */
package com.fenvorix.heroicarmory.datagen;

import java.util.List;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.AdvancementProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/** Recolecta toda la generación de datos del mod. */
public final class DataGenerators {

    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        ExistingFileHelper files = event.getExistingFileHelper();

        // Cliente
        generator.addProvider(event.includeClient(), new ModItemModelProvider(output, files));
        generator.addProvider(event.includeClient(), new ModLanguageProvider.English(output));
        generator.addProvider(event.includeClient(), new ModLanguageProvider.Spanish(output));

        // Servidor
        generator.addProvider(event.includeServer(), new ModItemTagProvider(output, event.getLookupProvider(), files));
        generator.addProvider(event.includeServer(), new ModEntityTypeTagProvider(output, event.getLookupProvider(), files));
        generator.addProvider(event.includeServer(), new ModDataMapProvider(output, event.getLookupProvider()));
        generator.addProvider(event.includeServer(), new ModLootModifierProvider(output, event.getLookupProvider()));
        // NeoForge's AdvancementProvider runs each generator in the list, and ModAdvancements is
        // the only one here.
        generator.addProvider(event.includeServer(), new AdvancementProvider(output, event.getLookupProvider(), files,
                List.of(new ModAdvancements())));
    }

    /**
     * Has only static members, so it is never instantiated.
     */
    private DataGenerators() {}
}
