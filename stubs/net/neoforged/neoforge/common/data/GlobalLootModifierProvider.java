// Stand-in for the loader's class net.neoforged.neoforge.common.data.GlobalLootModifierProvider.
package net.neoforged.neoforge.common.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;

/**
 * Writes each global loot modifier to data/<modid>/loot_modifiers/<name>.json with the modifiers'
 * codec, and lists them all in data/neoforge/loot_modifiers/global_loot_modifiers.json.
 */
public abstract class GlobalLootModifierProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final String modid;
    private final Map<String, IGlobalLootModifier> toSerialize = new LinkedHashMap<>();
    /**
     * Nothing here sets this, so the list always says replace false, while the loader's provider
     * has a method that turns it on.
     */
    private boolean replace = false;

    public GlobalLootModifierProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, String modid) {
        this.output = output;
        this.registries = registries;
        this.modid = modid;
    }

    protected abstract void start();

    public <T extends IGlobalLootModifier> void add(String modifier, T instance, ICondition... conditions) {
        // The conditions are ignored and a repeated name throws, while the loader's provider
        // stores the conditions with the modifier and writes them out.
        if (toSerialize.putIfAbsent(modifier, instance) != null) throw new IllegalStateException("Duplicate loot modifier " + modifier);
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return registries.thenCompose(provider -> {
            toSerialize.clear();
            start();
            PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_modifiers");
            List<CompletableFuture<?>> writes = new ArrayList<>();
            JsonArray entries = new JsonArray();
            toSerialize.forEach((name, instance) -> {
                ResourceLocation id = ResourceLocation.fromNamespaceAndPath(modid, name);
                JsonElement json = IGlobalLootModifier.DIRECT_CODEC.encodeStart(JsonOps.INSTANCE, instance).getOrThrow();
                writes.add(DataProvider.saveStable(cache, json, paths.json(id)));
                entries.add(id.toString());
            });
            JsonObject list = new JsonObject();
            list.addProperty("replace", replace);
            list.add("entries", entries);
            writes.add(DataProvider.saveStable(cache, list,
                    paths.json(ResourceLocation.fromNamespaceAndPath("neoforge", "global_loot_modifiers"))));
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public String getName() {
        return "Global Loot Modifiers : " + modid;
    }
}
