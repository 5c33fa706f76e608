/*
 * Entry point that wires the mod into the loader: the constructor attaches every deferred register
 * to the mod event bus so their entries get created during registration, adds mod-bus listeners
 * for data maps, data generation and the recall-axe network payload, and registers the server
 * config spec; id builds resource locations in this mod's namespace.
 */
package com.fenvorix.heroicarmory;

import com.fenvorix.heroicarmory.datagen.DataGenerators;
import com.fenvorix.heroicarmory.network.RecallAxePayload;
import com.fenvorix.heroicarmory.registry.ModAttachments;
import com.fenvorix.heroicarmory.registry.ModCreativeTabs;
import com.fenvorix.heroicarmory.registry.ModDataComponents;
import com.fenvorix.heroicarmory.registry.ModEffects;
import com.fenvorix.heroicarmory.registry.ModEntities;
import com.fenvorix.heroicarmory.registry.ModItems;
import com.fenvorix.heroicarmory.registry.ModLoot;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

@Mod(HeroicArmory.MODID)
public class HeroicArmory {
    public static final String MODID = "heroicarmory";

    public HeroicArmory(IEventBus modBus, ModContainer container) {
        // A deferred register only creates its entries once it is attached to the mod bus here.
        ModItems.ITEMS.register(modBus);
        ModCreativeTabs.TABS.register(modBus);
        ModEffects.EFFECTS.register(modBus);
        ModAttachments.ATTACHMENTS.register(modBus);
        ModEntities.ENTITIES.register(modBus);
        ModDataComponents.COMPONENTS.register(modBus);
        ModLoot.MODIFIERS.register(modBus);

        modBus.addListener(ModLoot::registerDataMaps);
        modBus.addListener(DataGenerators::gatherData);
        modBus.addListener(RecallAxePayload::register);

        // As a SERVER config, HeroicConfig values are settings of the world rather than of one
        // client.
        container.registerConfig(ModConfig.Type.SERVER, HeroicConfig.SPEC);
    }

    /**
     * For example id("rooted") gives heroicarmory:rooted.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }
}
