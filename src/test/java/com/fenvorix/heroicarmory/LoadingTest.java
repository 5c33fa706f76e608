/*
 * Checks that the mod loaded as a whole: how many entries it placed in each registry under its own
 * namespace, that the creative tab shows every item with a translated name, and that config values
 * start at their defaults and a change made from the console reaches the ability code.
 */
package com.fenvorix.heroicarmory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffects;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadingTest extends GameTest {
    private static List<String> ours(MappedRegistry<?> registry) {
        List<String> ids = new ArrayList<>();
        // Keeps only ids in the heroicarmory namespace, so vanilla and other entries in the same
        // registry are never counted.
        for (var id : registry.keySet()) if (id.getNamespace().equals("heroicarmory")) ids.add(id.toString());
        return ids;
    }

    @Test
    void theModRegistersItsEntriesUnderItsOwnIds() {
        // These counts are exact: registering one item, effect, entity type, attachment or data
        // component more or fewer breaks this test until the number is updated; the 13 entity
        // types are those of ModEntities.
        assertEquals(299, ours(BuiltInRegistries.ITEM).size());
        assertEquals(10, ours(BuiltInRegistries.MOB_EFFECT).size());
        assertEquals(13, ours(BuiltInRegistries.ENTITY_TYPE).size());
        assertEquals(23, ours(NeoForgeRegistries.ATTACHMENT_TYPES).size());
        assertEquals(14, ours(BuiltInRegistries.DATA_COMPONENT_TYPE).size());
        assertTrue(ours(BuiltInRegistries.MOB_EFFECT).contains("heroicarmory:bleeding"));
        assertTrue(ours(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS).contains("heroicarmory:weapon_loot"));
    }

    @Test
    void creativeTabListsEveryItemInRegistrationOrder() {
        List<String> out = run("tab");
        // The header must hold the tab id, the start of its title, the icon's name and the item
        // count all in one line.
        assertPrinted(out, "tab heroicarmory:main \"Heroic Armory", "icon Excalibur", "299 items");
        // Takes the last 299 printed lines as the item list and the first word of each trimmed
        // line as its id, so the item lines must be the last ones the command prints.
        List<String> listed = out.subList(out.size() - 299, out.size()).stream()
                .map(l -> l.trim().split(" ")[0]).toList();
        assertEquals(ours(BuiltInRegistries.ITEM), listed);
        // An item without a translation would show its raw key, which begins with
        // "item.heroicarmory.", so no such line means every item has a name.
        assertFalse(printed(out, "item.heroicarmory."), "every listed item shows its name");
    }

    @Test
    void configLoadsItsDefaultsAndTheConsoleChangesWhatTheModReads() {
        // Any value that does not equal its default fails here and is named in the message by the
        // value's toString.
        for (ModConfigSpec.ConfigValue<?> v : HeroicConfig.SPEC.getValues()) assertEquals(v.getDefault(), v.get(), v.toString());
        assertEquals(680, HeroicConfig.SPEC.getValues().size());

        assertPrinted(run("config abilitiesEnabled false"), "config abilitiesEnabled = false");
        // With abilities off, using Excalibur neither grants regeneration nor prints a cooldown
        // line.
        List<String> out = run("give excalibur", "use");
        assertFalse(player().hasEffect(MobEffects.REGENERATION));
        assertFalse(printed(out, "cooldown"));

        // Excalibur is still held from the earlier give, so turning the setting back on in the
        // same world is enough for its use to work again.
        run("config abilitiesEnabled true", "use");
        assertTrue(player().hasEffect(MobEffects.REGENERATION));
    }
}
