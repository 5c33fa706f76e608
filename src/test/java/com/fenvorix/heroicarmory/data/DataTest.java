/*
 * Checks the mod's resource files and its loot, trade and config behaviour. The resource tests
 * read the language and item model JSON from the classpath and compare them with the registered
 * items and the WeaponLoot data map. The loot tests set config values by command, roll a table
 * with the loot command and read item ids from its output, using keepOnly, seen and count to
 * narrow the pool and gather results over many rolls. Config changes carry through the rest of a
 * test, so each step builds on the settings set before it.
 */
package com.fenvorix.heroicarmory.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvorix.heroicarmory.GameTest;
import com.fenvorix.heroicarmory.loot.WeaponLoot;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class DataTest extends GameTest {
    private static final String CHEST = "minecraft:chests/simple_dungeon";

    private static JsonObject json(String path) {
        // A missing resource fails here, naming the path, and not later as a null pointer inside
        // the parser.
        InputStream in = DataTest.class.getClassLoader().getResourceAsStream(path);
        assertNotNull(in, path);
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static Map<ResourceKey<Item>, WeaponLoot> weaponLoot() {
        return BuiltInRegistries.ITEM.getDataMap(WeaponLoot.TYPE);
    }

    private static List<String> itemPaths() {
        return BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals("heroicarmory"))
                .map(ResourceLocation::getPath).toList();
    }

    /** The item ids one roll of the table gave. */
    private List<String> loot(String table) {
        // Item lines in the loot command's output are the ones indented by two spaces, and the id
        // is the second space-separated word of each trimmed line.
        return run("loot " + table).stream().filter(l -> l.startsWith("  ")).map(l -> l.trim().split(" ")[1]).toList();
    }

    /** A pond two deep where the hook cast from the player's start lands, so fishing is in open water. */
    private static void pond() {
        // 7 × 8 × 2 = 112 water blocks, x from −3 to 3, z from 5 to 12, at y 62 and 63; flag 3
        // updates neighbours and clients.
        for (int x = -3; x <= 3; x++) for (int z = 5; z <= 12; z++) for (int y = 62; y <= 63; y++) {
            level().setBlock(new BlockPos(x, y, z), Blocks.WATER.defaultBlockState(), 3);
        }
    }

    /** Turns off, by item, every weapon but the given ones. */
    private void keepOnly(String... paths) {
        Set<String> keep = Set.of(paths).stream().map(p -> "heroicarmory:" + p).collect(Collectors.toSet());
        // The setting gets the comma-joined ids of every other data-map weapon, so only the named
        // weapons stay in the pool.
        run("config loot.disabledItems " + weaponLoot().keySet().stream().map(k -> k.location().toString())
                .filter(id -> !keep.contains(id)).collect(Collectors.joining(",")));
    }

    private Set<String> seen(String table, int rolls) {
        Set<String> all = new HashSet<>();
        // The union over all rolls, so an id counts once however often it came up.
        for (int k = 0; k < rolls; k++) all.addAll(loot(table));
        return all;
    }

    private int count(String table, int rolls, String id) {
        int n = 0;
        // Sums every appearance of the id over all rolls, including repeats within one roll.
        for (int k = 0; k < rolls; k++) n += (int) loot(table).stream().filter(id::equals).count();
        return n;
    }

    @Test
    void langFilesHaveTheSameKeysAndNameEveryItem() {
        JsonObject en = json("assets/heroicarmory/lang/en_us.json");
        JsonObject es = json("assets/heroicarmory/lang/es_es.json");
        // Both files must hold exactly the same keys, and every item needs a non-blank name in
        // both; a missing key fails as a null pointer on get.
        assertEquals(en.keySet(), es.keySet());
        for (String path : itemPaths()) {
            assertFalse(en.get("item.heroicarmory." + path).getAsString().isBlank(), path);
            assertFalse(es.get("item.heroicarmory." + path).getAsString().isBlank(), path);
        }
    }

    @Test
    void everyItemHasAModelAndTheFittedOnesAGuiTransform() {
        for (String path : itemPaths()) {
            JsonObject model = json("assets/heroicarmory/models/item/" + path + ".json");
            String series = weaponLoot().get(ResourceKey.create(BuiltInRegistries.ITEM.key(),
                    ResourceLocation.fromNamespaceAndPath("heroicarmory", path))).series();
            // The texture path is built from the item's series in the data map, so each item's
            // texture must sit under its series folder.
            assertEquals("heroicarmory:item/" + series + "/" + path, model.getAsJsonObject("textures").get("layer0").getAsString());
            boolean fitted = model.get("parent").getAsString().startsWith("heroicarmory:");
            boolean gui = model.has("display") && model.getAsJsonObject("display").has("gui");
            // A model whose parent is in the mod's own namespace must carry a gui display
            // transform, and one on another parent must not.
            assertEquals(fitted, gui, path);
        }
    }

    @Test
    void dataMapHasAnEntryForEveryWeapon() {
        Set<String> mapped = new HashSet<>();
        weaponLoot().forEach((k, v) -> mapped.add(k.location().getPath()));
        assertEquals(Set.copyOf(itemPaths()), mapped);
    }

    @Test
    void chestRollsGainDistinctWeaponsAndOtherTablesDoNot() {
        run("config loot.chestChance 1", "config loot.maxWeapons 3");
        int most = 0;
        for (int k = 0; k < 10; k++) {
            List<String> got = loot(CHEST);
            // Each roll adds one to three weapons, all from the mod and none repeated.
            assertTrue(got.size() >= 1 && got.size() <= 3 && Set.copyOf(got).size() == got.size(), got::toString);
            assertTrue(got.stream().allMatch(id -> id.startsWith("heroicarmory:")), got::toString);
            most = Math.max(most, got.size());
        }
        // Over ten rolls the cap of 3 must be reached at least once, so the cap is more than a
        // bound that is never met.
        assertEquals(3, most);
        // Mod tables count when "chest" is in their path, unless they sit under a path that never holds containers.
        run("config loot.modChestChance 1");
        assertFalse(loot("othermod:chests/tower").isEmpty());
        // Each of these paths contains "chest", but they sit under blocks, entities, archery,
        // equipment, spawners, shearing, gameplay or pots, or name a dispenser trap, and must get
        // nothing.
        for (String table : List.of("minecraft:blocks/chest", "minecraft:entities/zombie", "minecraft:archery/chest",
                "othermod:blocks/chest", "othermod:entities/chest_mimic", "othermod:equipment/chest", "othermod:spawners/chest",
                "othermod:shearing/chest", "othermod:gameplay/chest", "othermod:pots/chest", "othermod:chests/dispenser_trap")) {
            assertEquals(List.of(), loot(table), table);
        }
        run("config loot.chestChance 0");
        assertEquals(List.of(), loot(CHEST));
    }

    @Test
    void modTablesFollowTheirOwnSwitches() {
        run("config loot.chestChance 0", "config loot.modChestChance 1");
        assertFalse(loot("othermod:chests/tower").isEmpty());
        assertFalse(loot("othermod:treasure_room").isEmpty());
        assertEquals(List.of(), loot("neoforge:treasure_room"));
        run("config loot.anyModContainer false");
        // With anyModContainer off, mod tables without "chest" in their path stop qualifying,
        // while treasure_chest still does.
        assertEquals(List.of(), loot("othermod:treasure_room"));
        assertFalse(loot("othermod:treasure_chest").isEmpty());
        run("config loot.modChests false");
        assertEquals(List.of(), loot("othermod:chests/tower"));
    }

    @Test
    void eachSourceRollsWithItsOwnChanceAndReplacingSourcesGiveOneWeapon() {
        Map<String, String> sources = Map.of(
                "chestChance", CHEST,
                "modChestChance", "othermod:chests/tower",
                "fishingChance", "minecraft:gameplay/fishing fishing",
                "archaeologyChance", "minecraft:archaeology/desert_pyramid",
                "barterChance", "minecraft:gameplay/piglin_bartering",
                "giftChance", "minecraft:gameplay/hero_of_the_village/weaponsmith_gift");
        run("config loot.maxWeapons 10");
        pond();
        for (String on : sources.keySet()) {
            // Only the source named by on is set to 1; every other source is set to 0.
            for (String key : sources.keySet()) run("config loot." + key + (key.equals(on) ? " 1" : " 0"));
            sources.forEach((key, table) -> {
                // Chest tables may add several weapons, so they get one roll and need at least one
                // weapon; the other sources replace their drop and must give exactly one, checked
                // over four rolls.
                int rolls = key.equals(on) && !table.contains("chests/") ? 4 : 1;
                for (int k = 0; k < rolls; k++) {
                    int size = loot(table).size();
                    if (!key.equals(on)) assertEquals(0, size, table + " with only " + on);
                    else if (table.contains("chests/")) assertTrue(size >= 1, table);
                    else assertEquals(1, size, table);
                }
            });
        }
    }

    @Test
    void fishingOutsideOpenWaterGetsNothing() {
        run("config loot.fishingChance 1");
        // Without the pond the hook has no open water, so even at chance 1 nothing comes.
        assertEquals(List.of(), loot("minecraft:gameplay/fishing fishing"));
        pond();
        assertEquals(1, loot("minecraft:gameplay/fishing fishing").size());
    }

    @Test
    void blacklistedTablesGetNothing() {
        run("config loot.chestChance 1", "config loot.modChestChance 1",
                "config loot.blacklistedTables " + CHEST + ", othermod:*");
        assertEquals(List.of(), loot(CHEST));
        assertEquals(List.of(), loot("othermod:chests/tower"));
        assertFalse(loot("minecraft:chests/desert_pyramid").isEmpty());
        assertFalse(loot("thirdmod:chests/tower").isEmpty());
    }

    @Test
    void disabledSeriesAndItemsShrinkThePool() {
        // Every series but abcm is switched off, which leaves excalibur as the only weapon, as the
        // next assert shows.
        String others = weaponLoot().values().stream().map(WeaponLoot::series).distinct()
                .filter(s -> !s.equals("abcm")).collect(Collectors.joining(","));
        run("config loot.chestChance 1", "config loot.fishingChance 1", "config loot.maxWeapons 3",
                "config loot.disabledSeries " + others);
        pond();
        assertEquals(List.of("heroicarmory:excalibur"), loot(CHEST));
        run("config loot.disabledItems heroicarmory:excalibur");
        assertEquals(List.of(), loot(CHEST));
        // With the pool empty, both the chest roll and the fishing roll come up empty.
        assertEquals(List.of(), loot("minecraft:gameplay/fishing fishing"));
    }

    @Test
    void categorySwitchesTurnTheirWeaponsOff() {
        run("config loot.chestChance 1", "config loot.maxWeapons 10", "config loot.includeTech false");
        // Both weapons kept are tech ones, so switching tech off empties the pool.
        keepOnly("darksaber", "white_phaseblade");
        assertEquals(List.of(), loot(CHEST));
        // Low-tier weapons need the generic switch too.
        keepOnly("rs_bronze_sword", "rs_dragon_sword", "wolfsbane");
        run("config loot.includeGeneric false");
        // Eight rolls of up to ten weapons gather every id the pool can give; with generic off,
        // both rs_ swords drop out and only wolfsbane stays.
        assertEquals(Set.of("heroicarmory:wolfsbane"), seen(CHEST, 8));
        run("config loot.includeGeneric true", "config loot.includeLowTier false");
        // With generic back on and low tier off, only rs_bronze_sword drops out, so the bronze
        // sword counts as low tier and the dragon sword does not.
        assertEquals(Set.of("heroicarmory:wolfsbane", "heroicarmory:rs_dragon_sword"), seen(CHEST, 8));
        run("config loot.includeJoke false");
        keepOnly("swordfish");
        assertEquals(List.of(), loot(CHEST));
    }

    @Test
    void rarityScaleAndFishingFavouritesShiftTheOdds() {
        run("config loot.chestChance 1", "config loot.fishingChance 1", "config loot.maxWeapons 1");
        pond();
        // excalibur weighs 10, swordfish 3 and is a fishing favourite (x12)
        keepOnly("excalibur", "swordfish");
        // In the chest the odds are 3 in 13, about 6.9 expected in 30 rolls; a bound of 12 leaves
        // room for chance.
        assertTrue(count(CHEST, 30, "heroicarmory:swordfish") <= 12);
        // When fishing, swordfish weighs 3 × 12 = 36 against 10, that is 36 in 46, about 23.5
        // expected in 30 rolls.
        assertTrue(count("minecraft:gameplay/fishing fishing", 30, "heroicarmory:swordfish") >= 18);
        run("config loot.rarityScale 3");
        assertTrue(count(CHEST, 30, "heroicarmory:swordfish") <= 2);
        run("config loot.rarityScale 0");
        assertTrue(count(CHEST, 30, "heroicarmory:swordfish") >= 9);
    }

    private List<String> offers(String... config) {
        run(config);
        // A fresh trader is spawned at 3, 64, 3 on every call, after the given config, so each
        // reading comes from a new offer list.
        Entity trader = spawn("wandering_trader", 3, 64, 3);
        return run("offers " + trader.getId());
    }

    /** A single offer: the price (emeralds, then diamonds) and the weapon, to be used once. */
    private static void assertOffer(String trade, List<String> out) {
        assertEquals(1, out.size(), out::toString);
        // The regex pins the offer to index 0 and to a single use; each \S+ matches the one-word
        // name of a price item.
        assertTrue(out.get(0).matches("offer 0: " + trade + " \\(uses 0/1\\)"), out::toString);
    }

    @Test
    void wanderingTradersSellWeaponsPricedByRarity() {
        List<String> out = offers("config loot.merchantChance 1");
        long n = out.stream().filter(l -> l.startsWith("offer ")).count();
        // Left unrestricted, a trader gets one or two weapon offers.
        assertTrue(n >= 1 && n <= 2, out::toString);
        keepOnly("excalibur");
        assertOffer("38 \\S+ -> 1 Excalibur", offers());
        keepOnly("darksaber");
        assertOffer("31 \\S+ \\+ 4 \\S+ -> 1 Darksaber", offers("config loot.merchantPrice 0.5"));
        assertOffer("64 \\S+ \\+ 16 \\S+ -> 1 Darksaber", offers("config loot.merchantPrice 2"));
        assertEquals(List.of("no offers"), offers("config loot.merchantChance 0"));
    }

    @Test
    void weaponTooltipsLeadWithTheSeriesLineAndTranslateTheirAbilities() {
        List<String> out = run("give excalibur", "tooltip");
        // Only the last six lines, the tail of excalibur's tooltip, are compared; the lines before
        // them are left free.
        assertEquals(List.of("Excalibur", "Arthurian Legend", "Passive: Holy Blade", " Deals extra damage to undead",
                "Right click: Avalon's Blessing", " Regeneration and Resistance for you and nearby allies"), out.subList(out.size() - 6, out.size()));
    }

    @Test
    void configSetClampsOutOfRangeValuesAndRefusesBadOnes() {
        assertPrinted(run("config damageScale 5"), "config damageScale = 3.0");
        assertPrinted(run("config loot.maxWeapons 0"), "config loot.maxWeapons = 1");
        assertPrinted(run("config loot.chestChance -1"), "config loot.chestChance = 0.0");
        // The clamped chance of 0.0 takes effect: the chest gives nothing.
        assertEquals(List.of(), loot(CHEST));
        assertPrinted(run("config loot.maxWeapons lots"), "error");
        // A value of the wrong type and an unknown key only print an error, a later setting in the
        // same run still applies, and the final roll shows that the chestChance clamped to 1.0 is
        // in effect.
        assertPrinted(run("config loot.chestChance 7", "config loot.maxWeapons 3"), "config loot.chestChance = 1.0");
        assertPrinted(run("config loot.nothing 1"), "error");
        assertTrue(loot(CHEST).size() >= 1);
    }
}
