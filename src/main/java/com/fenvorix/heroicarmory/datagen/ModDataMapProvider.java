/*
 * Builds the weapon loot data map from an embedded plain-text table. weapons() parses the WEAPONS
 * text block line by line into an ordered map from item id to WeaponLoot, and gather() passes each
 * entry to the builder for WeaponLoot.TYPE. Header lines set a series that later item lines
 * inherit, so where a weapon sits in the table decides its series. The parsed map keeps table
 * order, so entries reach the builder in the order they are written.
 */
package com.fenvorix.heroicarmory.datagen;

import com.fenvorix.heroicarmory.HeroicArmory;
import com.fenvorix.heroicarmory.loot.WeaponLoot;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.DataMapProvider;

/**
 * All of this provider's data comes from the WEAPONS table, so adding or changing a weapon means
 * editing that text rather than code.
 */
public class ModDataMapProvider extends DataMapProvider {

    /**
     * Passes the pack output and the registry lookup future straight to DataMapProvider and sets
     * up no state of its own.
     */
    public ModDataMapProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookup) {
        super(output, lookup);
    }

    // Unindented lines name a series; indented lines give item id, weight and an optional tier.
    private static final String WEAPONS = """
            lotr
              gimli_battle_axe 8
              gimli_long_axe 12
              morgul_blade 10
              sting 12
              glamdring 7
              anduril 8
              narsil 7
              sauron_mace 1
              witch_king_sword 6
            loz
              master_sword 10
              master_sword_ii 6
              tempered_sword 6
              master_sword_iii 5
              golden_sword 5
              flameblade 14
              darknut_sword 4
              ghirahim_sword 4
              fierce_deity_sword 10
              zelda_sword 15
              boko_stick 15
              cane_of_byrna 12
              megaton_hammer 5
              kokiri_sword_mm 16
              kokiri_sword_oot 16
              demise_sword 8
              giant_knife 12
              biggoron_sword 5
              phantom_ganon_sword 5
              ultimate_sword 12
              royal_guard_sword 15
              magic_sword_concept 7
              magic_sword 7
              white_sword 12
              white_sword_concept 12
              picori_blade 14
              razor_sword 12
              great_fairy_sword 7
              goddess_white_sword 10
              goddess_sword 10
              gilded_sword 6
              spiked_boko_club 15
              boko_club 18
            at
              jake_sword 12
              crystal_sword 10
              nothung 2
              finn_sword 5
              sword_of_the_dead 11
              wish_star_sword 12
              fight_king_sword 6
              root_sword 12
              scarlet 8
              grass_sword 10
              demon_blood_sword 7
              axe_bass 10
            ff
              masamune 10
              buster_sword 2
              caladbolg 10
            rotmg
              sword_of_the_colossus 6
              realm_crystal_sword 10
              pixie_enchanted_sword 4
              sword_of_acclaim 11
              demon_blade 4
              sword_of_the_mad_god 12
              indomptable 5
              pirate_king_cutlass 13
              sword_of_splendor 9
              skysplitter_sword 12
              archon_sword 14
              ancient_stone_sword 8
              dragonsoul_sword 10
              ravenheart_sword 17
            sc
              firangi 12
              cocytus 10
              erlang_blade 12
              soul_edge_nightmare 4
              phlegathon 12
              acheron 12
              lethe 9
              queen_guard 10
              holy_antler 10
              epee 10
              war_hammer 9
              kalutues 9
              estoc 13
              flambert_2p 13
              reiterpallasch 10
              flambert 10
              blue_crystal_rod 10
              fire_blade 10
              xi_sword 10
              omega_sword_2p 10
              omega_sword 10
              orichalcum 8
              stiletto 9
              requiem 8
              faust 8
              flamberge 7
              steel_paddle 12
              glam 8
              great_blade 8
            rs
              rs_bronze_sword 20 low_tier
              rs_iron_sword 16 low_tier
              rs_white_sword 13 low_tier
              rs_black_sword 13 low_tier
              rs_steel_sword 15 low_tier
              rs_mithril_sword 10 generic
              rs_adamant_sword 6 generic
              rs_rune_sword 4 generic
              rs_dragon_sword 2 generic
              rs_bronze_battleaxe 20 low_tier
              rs_iron_battleaxe 16 low_tier
              rs_steel_battleaxe 13 low_tier
              rs_black_battleaxe 13 low_tier
              rs_white_battleaxe 15 low_tier
              rs_mithril_battleaxe 10 generic
              rs_adamant_battleaxe 6 generic
              rs_rune_battleaxe 4 generic
              rs_dragon_battleaxe 2 generic
              rs_bronze_scimitar 20 low_tier
              rs_iron_scimitar 16 low_tier
              rs_black_scimitar 13 low_tier
              rs_white_scimitar 13 low_tier
              rs_steel_scimitar 15 low_tier
              rs_mithril_scimitar 10 generic
              rs_adamant_scimitar 6 generic
              rs_rune_scimitar 4 generic
              rs_dragon_scimitar 2 generic
              rs_bronze_warhammer 20 low_tier
              rs_iron_warhammer 16 low_tier
              rs_steel_warhammer 13 low_tier
              rs_black_warhammer 13 low_tier
              rs_white_warhammer 15 low_tier
              rs_mithril_warhammer 10 generic
              rs_adamant_warhammer 6 generic
              rs_rune_warhammer 4 generic
              rs_bronze_mace 20 low_tier
              rs_iron_mace 16 low_tier
              rs_steel_mace 13 low_tier
              rs_black_mace 13 low_tier
              rs_white_mace 15 low_tier
              rs_mithril_mace 10 generic
              rs_adamant_mace 6 generic
              rs_rune_mace 4 generic
              granite_longsword 4
              granite_hammer 4
              granite_maul 4
              elder_maul 2
              toktz_xil_ak 4
              wolfsbane 16
              zamorak_godsword 2
              bandos_godsword 2
              armadyl_godsword 2
              saradomin_godsword 2
              barrelchest_anchor 9
            dmc
              red_queen 8
              rebellion 5
              yamato 8
            pkmn
              honedge_shiny 1
              honedge 11
            kirby
              galaxia 4
              kirby_ultra_sword 8
              kirby_sword 13
            fe
              chrom_falchion 9
              falchion 9
            kh
              keyblade 9
            bleach
              zabimaru 8
              zangetsu 9
            ds
              greatsword_of_artorias 8
              great_lord_greatsword 6
              astora_greatsword 8
              zweihander 6
            myth
              death_scythe 1
              devil_pitchfork 1
            bayonetta
              shuraba 10
              angel_slayer 10
            gow
              leviathan_upgraded 5
              leviathan 12
              blade_of_olympus 2
              blade_of_chaos 8
            skyrim
              skyrim_iron_sword 16 low_tier
              skyrim_iron_warhammer 15 low_tier
              skyrim_steel_sword 14 low_tier
              skyrim_steel_warhammer 13 low_tier
              skyrim_orcish_sword 10 generic
              skyrim_orcish_warhammer 10 generic
              skyrim_dwarven_sword 8 generic
              skyrim_dwarven_warhammer 8 generic
              skyrim_elven_sword 6 generic
              skyrim_elven_warhammer 6 generic
              skyrim_glass_sword 4 generic
              skyrim_glass_warhammer 4 generic
              skyrim_ebony_sword 3 generic
              skyrim_ebony_warhammer 3 generic
              skyrim_daedric_sword 2 generic
              skyrim_daedric_warhammer 2 generic
              skyrim_dragonbone_sword 1 generic
              skyrim_dragonbone_warhammer 1 generic
              skyrim_imperial_sword 15 low_tier
              dawnbreaker 3
              ancient_nord_sword 13
              chillrend 5
              ebony_blade 5
            mh
              chicken_decapitator 5
              golem_blade 5
              defender 5
              black_belt_blade 4
              wailing_cleaver 5
              gaelic_flame 5
              bone_katana 5
              hellish_slasher 2
              centenarian_dagger 5
              wyvern_blade_blood 2
              wyvern_blade_holly 2
              wyvern_blade_pale 2
              wyvern_blade_azure 2
              wyvern_blade_leaf 2
              rathalos_flamesword 2
            terraria
              palm_wood_sword 20 low_tier
              boreal_wood_sword 20 low_tier
              shadewood_sword 18 low_tier
              ebonwood_sword 18 low_tier
              copper_shortsword 20 low_tier
              copper_broadsword 19 low_tier
              tin_shortsword 17 low_tier
              tin_broadsword 17 low_tier
              lead_shortsword 17 low_tier
              lead_broadsword 17 low_tier
              spear 16 low_tier
              iron_shortsword 16 low_tier
              iron_broadsword 16 low_tier
              silver_broadsword 16 low_tier
              silver_shortsword 16 low_tier
              gold_shortsword 16 low_tier
              gold_broadsword 16 low_tier
              tungsten_broadsword 12 generic
              tungsten_shortsword 12 generic
              platinum_shortsword 12 generic
              platinum_broadsword 12 generic
              mandible_blade 10
              katana 8
              exotic_scimitar 10
              muramasa 8
              falcon_blade 8
              blade_of_grass 7
              fiery_greatsword 7
              bone_sword 7
              blood_butcherer 5
              enchanted_sword 5
              starfury 5
              bee_keeper 7
              ice_blade 6
              night_edge 6
              arkhalis 7
              trident 7
              the_rotted_fork 7
              white_phaseblade 7 tech
              yellow_phaseblade 7 tech
              purple_phaseblade 4 tech
              green_phaseblade 4 tech
              red_phaseblade 4 tech
              blue_phaseblade 4 tech
              light_bane 7
              dark_lance 7
              purple_clubberfish 3 joke
              cactus_sword 12 joke
              swordfish 3 joke
            sw
              yellow_lightsaber 5 tech
              green_lightsaber 5 tech
              blue_lightsaber 5 tech
              red_lightsaber 5 tech
              mace_windu_lightsaber 4 tech
              the_inquisitor_lightsaber 3 tech
              darth_maul_lightsaber 3 tech
              qui_gon_jinn_lightsaber 4 tech
              kylo_ren_lightsaber 3 tech
              count_dooku_lightsaber 3 tech
              darksaber 2 tech
            internet
              demonoid_pitchfork 6
            nh
              magicbane 3
              athame 11
              grayswandir 10
              silver_saber 10
            abcm
              excalibur 10
            cv
              vampire_killer 6
              morning_star 4
              combat_cross 5
              holy_cross 8
              alucard_sword 5
              alucart_sword 12
              crissaegrim 2
              mourneblade 2
              sword_of_dawn 5
              claimh_solais 2
            blasphemous
              ruego_al_alba 4
              sarmiento 4
              centella 4
              veredicto 4
              mea_culpa 2
              embrujo 3
            """;

    /**
     * Parses WEAPONS into an insertion-ordered map. The closing delimiter of the text block has
     * the same indent as the header lines, so once Java strips the common indentation, headers
     * start at column zero and item lines keep two leading spaces. That leading space is the only
     * thing that tells the two kinds of line apart, so a blank or unindented line inside the table
     * would be taken as a header and replace the current series.
     */
    static Map<ResourceLocation, WeaponLoot> weapons() {
        // LinkedHashMap keeps table order. If an id appears twice, the later line's WeaponLoot
        // replaces the earlier value, but the entry stays in its first position.
        Map<ResourceLocation, WeaponLoot> weapons = new LinkedHashMap<>();
        // Holds the current series across iterations. Every header line overwrites it, and only an
        // item line placed before the first header would ever see this starting value.
        String series = "";
        // lines() splits on line terminators and yields no trailing empty element for the final
        // newline before the closing delimiter, so the loop sees only header and item lines.
        for (String line : WEAPONS.lines().toList()) {
            // A line that does not start with a space is a header, and its whole text, such as
            // lotr or rs, becomes the series for the item lines that follow until the next header.
            if (!line.startsWith(" ")) {
                series = line;
                continue;
            }
            // trim drops the two-space indent, and the split is on a single space, so fields must
            // be separated by exactly one space. For example, sting followed by two spaces and 12
            // splits into sting, an empty token and 12, and Integer.parseInt then rejects the
            // empty token with a NumberFormatException.
            String[] part = line.trim().split(" ");
            // Token 0 becomes the key through HeroicArmory.id, token 1 the integer weight, and
            // token 2, when present, the tier, which otherwise defaults to none. For example,
            // rs_bronze_sword 20 low_tier under rs gives WeaponLoot(rs, 20, low_tier), and sting
            // 12 under lotr gives WeaponLoot(lotr, 12, none). A line holding only an id throws
            // ArrayIndexOutOfBoundsException, and any tokens after the third are ignored.
            weapons.put(HeroicArmory.id(part[0]), new WeaponLoot(
                    series, Integer.parseInt(part[1]), part.length > 2 ? part[2] : "none"));
        }
        // The map is rebuilt on every call with nothing cached, so each caller receives a new
        // mutable map.
        return weapons;
    }

    @Override
    protected void gather() {
        // DataMapProvider calls gather() when the provider runs, and everything added to this
        // builder is generated as the WeaponLoot.TYPE data map.
        var map = builder(WeaponLoot.TYPE);
        // Each parsed entry is added in table order. The third argument false leaves the builder's
        // replace flag off for every entry.
        weapons().forEach((id, loot) -> map.add(id, loot, false));
    }
}
