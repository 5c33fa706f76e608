/*
 * Builds the advancement tree from the weapon data map. Weapons are grouped by series, and the
 * root unlocks when the player owns any weapon. Each series gets a "first" advancement for owning
 * any of its weapons, plus a "complete" one for owning all of them when the series has more than
 * one weapon. A challenge requires every weapon. owning adds one inventory criterion per item, and
 * its strategy chooses between needing any item (OR) or every item (AND). text builds keys under
 * the advancement.heroicarmory prefix.
 */
package com.fenvorix.heroicarmory.datagen;

import com.fenvorix.heroicarmory.HeroicArmory;
import com.fenvorix.heroicarmory.registry.ModItems;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementRequirements;
import net.minecraft.advancements.AdvancementRewards;
import net.minecraft.advancements.AdvancementType;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.common.data.AdvancementProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/** Árbol de progresión: raíz → primera arma de cada saga → completar la saga; raíz → todas. */
public class ModAdvancements implements AdvancementProvider.AdvancementGenerator {

    @Override
    public void generate(HolderLookup.Provider registries, Consumer<AdvancementHolder> writer, ExistingFileHelper files) {
        // Agrupa las armas por su saga según el data map.
        Map<String, List<Item>> sagas = new LinkedHashMap<>();
        // LinkedHashMap keeps the series in the order weapons() first yields them, which fixes the
        // order of the series advancements.
        ModDataMapProvider.weapons().forEach((id, weapon) ->
                sagas.computeIfAbsent(weapon.series(), key -> new ArrayList<>()).add(BuiltInRegistries.ITEM.get(id)));

        // OR: basta con conseguir cualquiera de las armas.
        List<Item> allWeapons = sagas.values().stream().flatMap(List::stream).toList();
        // Only the root has a background texture; the other advancements pass null. The flags show
        // a toast, announce in chat and do not hide it.
        AdvancementHolder root = owning(Advancement.Builder.advancement(), allWeapons, AdvancementRequirements.Strategy.OR)
                .display(ModItems.EXCALIBUR.get(), text("root.title"), text("root.desc"),
                        ResourceLocation.withDefaultNamespace("textures/block/chiseled_deepslate.png"),
                        AdvancementType.TASK, true, true, false)
                .save(writer, HeroicArmory.id("root"), files);

        sagas.forEach((series, weapons) -> {
            Component saga = Component.translatable("heroicarmory.configuration." + series);
            // A series with one weapon has no "complete" step, so its "first" advancement becomes
            // the GOAL instead.
            boolean single = weapons.size() == 1;

            // The icon is the series' first weapon. A toast is shown but there is no chat
            // announcement.
            AdvancementHolder first = owning(Advancement.Builder.advancement().parent(root), weapons, AdvancementRequirements.Strategy.OR)
                    .display(weapons.getFirst(), saga, text("first.desc", saga), null,
                            single ? AdvancementType.GOAL : AdvancementType.TASK, true, false, false)
                    .save(writer, HeroicArmory.id(series + "/first"), files);

            // Returns only from the lambda, so the remaining series are still processed.
            if (single) return;
            // Requires every weapon in the series and gives 20 XP per weapon; for example, a
            // series of 4 weapons gives 80 XP.
            owning(Advancement.Builder.advancement().parent(first), weapons, AdvancementRequirements.Strategy.AND)
                    .display(weapons.getLast(), text("complete.title", saga), text("complete.desc", saga, weapons.size()), null,
                            AdvancementType.GOAL, true, true, false)
                    .rewards(AdvancementRewards.Builder.experience(20 * weapons.size()))
                    .save(writer, HeroicArmory.id(series + "/complete"), files);
        });

        // Parented to the root rather than to the series completions, so it does not depend on any
        // series advancement being earned.
        owning(Advancement.Builder.advancement().parent(root), allWeapons, AdvancementRequirements.Strategy.AND)
                .display(ModItems.MASTER_SWORD.get(), text("all.title"), text("all.desc", allWeapons.size()), null,
                        AdvancementType.CHALLENGE, true, true, false)
                .rewards(AdvancementRewards.Builder.experience(5000))
                .save(writer, HeroicArmory.id("all"), files);
    }

    private static Advancement.Builder owning(Advancement.Builder builder, List<Item> weapons, AdvancementRequirements.Strategy strategy) {
        // Each item's registry path becomes its criterion key, and the builder is changed in place
        // and returned for chaining.
        weapons.forEach(weapon -> builder.addCriterion(BuiltInRegistries.ITEM.getKey(weapon).getPath(),
                InventoryChangeTrigger.TriggerInstance.hasItems(new ItemLike[]{weapon})));
        // OR puts every criterion into one group that any of them satisfies; AND makes each
        // criterion required on its own.
        return builder.requirements(strategy);
    }

    /**
     * The args fill placeholders in the translation; for example, text("complete.desc", saga, 4)
     * passes the saga name and 4.
     */
    private static Component text(String key, Object... args) {
        return Component.translatable("advancement.heroicarmory." + key, args);
    }
}
