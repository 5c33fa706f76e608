/*
 * Generates the item model JSON for each weapon during data generation. registerModels sends each
 * item to normal, large, weapon or glowing, and the texture path is always item/<series>/<registry
 * path> in the heroicarmory namespace. normal uses the vanilla handheld parent and large uses the
 * mod's handheld_32x parent, while weapon accepts any parent. glowing builds a two-layer model
 * whose second layer is emissive. Every model on a heroicarmory parent then goes through
 * fitInSlot, which reads the PNG textures through the ExistingFileHelper and writes a GUI scale
 * and translation so the opaque pixels fill the inventory slot. Those textures must already be
 * present as resources when this provider runs.
 */
package com.fenvorix.heroicarmory.datagen;

import com.fenvorix.heroicarmory.item.metal.SkyrimMetal;
import com.fenvorix.heroicarmory.registry.ModItems;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.neoforged.neoforge.client.model.generators.ItemModelBuilder;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.client.model.generators.loaders.ItemLayerModelBuilder;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredItem;

public class ModItemModelProvider extends ItemModelProvider {
    public ModItemModelProvider(PackOutput output, ExistingFileHelper helper) {
        // The mod id given here is the namespace modLoc produces, and weapon compares a parent's
        // namespace against that same string to decide whether to fit the GUI transform.
        super(output, "heroicarmory", helper);
    }

    @Override
    protected void registerModels() {
        // The second argument is the texture subfolder under textures/item. A large entry gets a
        // GUI transform fitted to its texture, while a normal entry keeps the vanilla handheld
        // display unchanged.
        large(ModItems.EXCALIBUR,       "abcm");
        normal(ModItems.JAKE_SWORD,     "at");
        normal(ModItems.CRYSTAL_SWORD,  "at");
        normal(ModItems.NOTHUNG,        "at");
        normal(ModItems.FINN_SWORD,     "at");
        normal(ModItems.SWORD_OF_THE_DEAD, "at");
        large(ModItems.WISH_STAR_SWORD, "at");
        large(ModItems.FIGHT_KING_SWORD,"at");
        normal(ModItems.ROOT_SWORD,      "at");
        normal(ModItems.SCARLET,         "at");
        normal(ModItems.GRASS_SWORD,     "at");
        normal(ModItems.DEMON_BLOOD_SWORD, "at");
        large(ModItems.AXE_BASS,         "at");
        large(ModItems.SHURABA,         "bayonetta");
        large(ModItems.ANGEL_SLAYER,        "bayonetta");

        large(ModItems.ZABIMARU,        "bleach");
        large(ModItems.ZANGETSU,        "bleach");
        large(ModItems.RED_QUEEN,       "dmc");
        normal(ModItems.REBELLION,      "dmc");
        normal(ModItems.YAMATO,         "dmc");
        large(ModItems.GREATSWORD_OF_ARTORIAS,         "ds");
        large(ModItems.GREAT_LORD_GREATSWORD,          "ds");
        large(ModItems.ASTORA_GREATSWORD,              "ds");
        large(ModItems.ZWEIHANDER,                     "ds");
        large(ModItems.CHROM_FALCHION,          "fe");
        large(ModItems.FALCHION,                "fe");
        // Masamune uses its own 48x parent. That parent is still in the heroicarmory namespace, so
        // weapon fits its GUI transform to the texture.
        weapon(ModItems.MASAMUNE,               "ff", modLoc("item/handheld_48x"));
        large(ModItems.BUSTER_SWORD,            "ff");
        large(ModItems.CALADBOLG,               "ff");

        large(ModItems.LEVIATHAN,                "gow");
        large(ModItems.LEVIATHAN_UPGRADED,       "gow");
        large(ModItems.BLADE_OF_OLYMPUS,         "gow");
        large(ModItems.BLADE_OF_CHAOS,           "gow");
        large(ModItems.DEMONOID_PITCHFORK,       "internet");
        // Like the two Honedge entries below, the keyblade hands its parent straight to weapon
        // instead of going through normal or large.
        weapon(ModItems.KEYBLADE, "kh", modLoc("item/handheld_keyblade"));

        normal(ModItems.GALAXIA, "kirby");
        normal(ModItems.KIRBY_ULTRA_SWORD, "kirby");
        normal(ModItems.KIRBY_SWORD, "kirby");

        large(ModItems.GIMLI_BATTLE_AXE,     "lotr");
        large(ModItems.GIMLI_LONG_AXE,       "lotr");
        normal(ModItems.MORGUL_BLADE,        "lotr");
        normal(ModItems.STING,               "lotr");
        normal(ModItems.GLAMDRING,           "lotr");
        normal(ModItems.ANDURIL,             "lotr");
        normal(ModItems.NARSIL,              "lotr");
        large(ModItems.SAURON_MACE,          "lotr");
        normal(ModItems.WITCH_KING_SWORD,    "lotr");

        normal(ModItems.MASTER_SWORD, "loz");
        normal(ModItems.MASTER_SWORD_II, "loz");
        normal(ModItems.TEMPERED_SWORD, "loz");
        normal(ModItems.MASTER_SWORD_III, "loz");
        normal(ModItems.GOLDEN_SWORD, "loz");
        normal(ModItems.GODDESS_SWORD, "loz");
        normal(ModItems.GODDESS_WHITE_SWORD, "loz");
        normal(ModItems.GILDED_SWORD, "loz");
        normal(ModItems.FLAMEBLADE, "loz");

        large(ModItems.DARKNUT_SWORD, "loz");
        large(ModItems.GHIRAHIM_SWORD, "loz");
        normal(ModItems.FIERCE_DEITY_SWORD, "loz");
        normal(ModItems.ZELDA_SWORD, "loz");
        normal(ModItems.CANE_OF_BYRNA, "loz");
        large(ModItems.MEGATON_HAMMER, "loz");
        large(ModItems.DEMISE_SWORD, "loz");
        large(ModItems.GIANT_KNIFE, "loz");
        large(ModItems.BIGGORON_SWORD, "loz");
        large(ModItems.PHANTOM_GANON_SWORD, "loz");
        normal(ModItems.PICORI_BLADE, "loz");
        normal(ModItems.GREAT_FAIRY_SWORD, "loz");
        normal(ModItems.KOKIRI_SWORD_OOT, "loz");
        normal(ModItems.KOKIRI_SWORD_MM, "loz");
        normal(ModItems.MAGIC_SWORD, "loz");
        normal(ModItems.MAGIC_SWORD_CONCEPT, "loz");
        normal(ModItems.WHITE_SWORD, "loz");
        normal(ModItems.WHITE_SWORD_CONCEPT, "loz");
        normal(ModItems.ULTIMATE_SWORD, "loz");
        normal(ModItems.RAZOR_SWORD, "loz");
        normal(ModItems.ROYAL_GUARD_SWORD, "loz");
        normal(ModItems.BOKO_STICK, "loz");
        large(ModItems.BOKO_CLUB, "loz");
        large(ModItems.SPIKED_BOKO_CLUB, "loz");

        large(ModItems.CHICKEN_DECAPITATOR,     "mh");
        large(ModItems.GOLEM_BLADE,             "mh");
        large(ModItems.DEFENDER,                "mh");
        large(ModItems.BLACK_BELT_BLADE,        "mh");
        large(ModItems.WAILING_CLEAVER,         "mh");
        large(ModItems.GAELIC_FLAME,            "mh");
        large(ModItems.BONE_KATANA,             "mh");
        large(ModItems.HELLISH_SLASHER,         "mh");
        large(ModItems.CENTENARIAN_DAGGER,      "mh");
        large(ModItems.WYVERN_BLADE_BLOOD,      "mh");
        large(ModItems.WYVERN_BLADE_HOLLY,      "mh");
        large(ModItems.WYVERN_BLADE_PALE,       "mh");
        large(ModItems.WYVERN_BLADE_AZURE,      "mh");
        large(ModItems.WYVERN_BLADE_LEAF,       "mh");
        large(ModItems.RATHALOS_FLAMESWORD,     "mh");
        large(ModItems.DEATH_SCYTHE,             "myth");
        large(ModItems.DEVIL_PITCHFORK,         "myth");
        normal(ModItems.MAGICBANE,               "nh");
        normal(ModItems.ATHAME,               "nh");
        large(ModItems.GRAYSWANDIR,               "nh");
        large(ModItems.SILVER_SABER,                   "nh");
        // The plain and shiny variants share one parent model and differ only in the layer0
        // texture, which comes from each item's registry path.
        weapon(ModItems.HONEDGE,                     "pkmn", modLoc("item/handheld_honedge"));
        weapon(ModItems.HONEDGE_SHINY,               "pkmn", modLoc("item/handheld_honedge"));

        large(ModItems.SWORD_OF_THE_COLOSSUS, "rotmg");
        large(ModItems.REALM_CRYSTAL_SWORD, "rotmg");
        normal(ModItems.PIXIE_ENCHANTED_SWORD, "rotmg");
        normal(ModItems.SWORD_OF_ACCLAIM, "rotmg");
        large(ModItems.DEMON_BLADE, "rotmg");
        normal(ModItems.SWORD_OF_THE_MAD_GOD, "rotmg");
        normal(ModItems.INDOMPTABLE, "rotmg");
        normal(ModItems.PIRATE_KING_CUTLASS, "rotmg");
        normal(ModItems.SWORD_OF_SPLENDOR, "rotmg");
        normal(ModItems.SKYSPLITTER_SWORD, "rotmg");
        normal(ModItems.ARCHON_SWORD, "rotmg");
        large(ModItems.ANCIENT_STONE_SWORD, "rotmg");
        normal(ModItems.DRAGONSOUL_SWORD, "rotmg");
        normal(ModItems.RAVENHEART_SWORD, "rotmg");

        // RuneScape — every weapon type across every metal
        ModItems.METAL_WEAPONS.values().forEach(byMetal -> byMetal.values().forEach(it -> normal(it, "rs")));

        // RuneScape — godswords and other unique weapons
        large(ModItems.ARMADYL_GODSWORD,    "rs");
        large(ModItems.BANDOS_GODSWORD,     "rs");
        large(ModItems.SARADOMIN_GODSWORD,  "rs");
        large(ModItems.ZAMORAK_GODSWORD,    "rs");
        large(ModItems.GRANITE_LONGSWORD,   "rs");
        large(ModItems.GRANITE_HAMMER,      "rs");
        large(ModItems.GRANITE_MAUL,        "rs");
        large(ModItems.ELDER_MAUL,          "rs");
        large(ModItems.BARRELCHEST_ANCHOR,  "rs");
        large(ModItems.TOKTZ_XIL_AK,        "rs");
        normal(ModItems.WOLFSBANE,          "rs");

        large(ModItems.FLAMBERT,                    "sc");
        large(ModItems.FLAMBERT_2P,                 "sc");
        normal(ModItems.EPEE,                       "sc");
        normal(ModItems.ESTOC,                      "sc");
        normal(ModItems.HOLY_ANTLER,                "sc");
        normal(ModItems.QUEEN_GUARD,                "sc");
        normal(ModItems.REITERPALLASCH,             "sc");
        normal(ModItems.STILETTO,                   "sc");
        large(ModItems.FAUST,                       "sc");
        large(ModItems.FLAMBERGE,                   "sc");
        large(ModItems.GLAM,                        "sc");
        large(ModItems.GREAT_BLADE,                 "sc");
        large(ModItems.REQUIEM,                     "sc");
        large(ModItems.STEEL_PADDLE,                "sc");
        large(ModItems.KALUTUES,                    "sc");
        large(ModItems.WAR_HAMMER,                  "sc");
        normal(ModItems.ACHERON,                    "sc");
        normal(ModItems.COCYTUS,                    "sc");
        normal(ModItems.ERLANG_BLADE,               "sc");
        normal(ModItems.FIRANGI,                    "sc");
        normal(ModItems.LETHE,                      "sc");
        normal(ModItems.PHLEGATHON,                 "sc");
        normal(ModItems.OMEGA_SWORD,                "sc");
        normal(ModItems.OMEGA_SWORD_2P,             "sc");
        normal(ModItems.XI_SWORD,                   "sc");
        normal(ModItems.ORICHALCUM,                 "sc");
        normal(ModItems.FIRE_BLADE,                 "sc");
        normal(ModItems.BLUE_CRYSTAL_ROD,           "sc");
        large(ModItems.SOUL_EDGE_NIGHTMARE,         "sc");

        // Skyrim — only the imperial sword uses the vanilla handheld parent
        ModItems.SKYRIM_SWORDS.forEach((metal, it) -> {
            // Map iteration covers every metal in SKYRIM_SWORDS. Because the IMPERIAL entry goes
            // through normal, it gets no fitted GUI transform, while every other metal is fitted.
            if (metal == SkyrimMetal.IMPERIAL) {
                normal(it, "skyrim");
            } else {
                large(it, "skyrim");
            }
        });
        // Every warhammer tier gets the fitted 32x parent, whatever its metal.
        ModItems.SKYRIM_WARHAMMERS.values().forEach(it -> large(it, "skyrim"));

        large(ModItems.ANCIENT_NORD_SWORD,          "skyrim");
        large(ModItems.CHILLREND,                   "skyrim");
        large(ModItems.DAWNBREAKER,                 "skyrim");
        large(ModItems.EBONY_BLADE,                 "skyrim");

        // Each glowing entry needs two textures, item/sw/<path>.png and item/sw/<path>_blade.png.
        // The third argument names a parent model under heroicarmory:item/.
        glowing(ModItems.YELLOW_LIGHTSABER, "sw", "handheld_32x");
        glowing(ModItems.GREEN_LIGHTSABER, "sw", "handheld_32x");
        glowing(ModItems.BLUE_LIGHTSABER, "sw", "handheld_32x");
        glowing(ModItems.RED_LIGHTSABER, "sw", "handheld_32x");
        glowing(ModItems.MACE_WINDU_LIGHTSABER, "sw", "handheld_32x");
        // These two take the handheld_pole parent instead of handheld_32x. Their GUI transform is
        // still refitted, because glowing calls fitInSlot unconditionally.
        glowing(ModItems.THE_INQUISITOR_LIGHTSABER, "sw", "handheld_pole");
        glowing(ModItems.DARTH_MAUL_LIGHTSABER, "sw", "handheld_pole");
        glowing(ModItems.QUI_GON_JINN_LIGHTSABER, "sw", "handheld_32x");
        glowing(ModItems.KYLO_REN_LIGHTSABER, "sw", "handheld_32x");
        glowing(ModItems.COUNT_DOOKU_LIGHTSABER, "sw", "handheld_32x");
        glowing(ModItems.DARKSABER, "sw", "handheld_32x");

        // Terraria — broadswords use the large parent
        ModItems.TERRARIA_SWORDS.forEach(it -> {
            // The suffix test runs on the registry path. An item registered as foo_broadsword gets
            // the fitted large parent, while foo_shortsword gets the vanilla handheld one.
            if (it.getId().getPath().endsWith("_broadsword")) {
                large(it, "terraria");
            } else {
                normal(it, "terraria");
            }
        });

        large(ModItems.SPEAR,                   "terraria");
        large(ModItems.TRIDENT,                 "terraria");
        large(ModItems.THE_ROTTED_FORK,         "terraria");
        large(ModItems.DARK_LANCE,              "terraria");

        large(ModItems.ENCHANTED_SWORD,         "terraria");
        large(ModItems.ICE_BLADE,               "terraria");
        large(ModItems.BONE_SWORD,              "terraria");
        large(ModItems.BLADE_OF_GRASS,          "terraria");
        normal(ModItems.STARFURY,               "terraria");
        normal(ModItems.BEE_KEEPER,             "terraria");

        large(ModItems.FIERY_GREATSWORD,        "terraria");
        large(ModItems.NIGHT_EDGE,              "terraria");
        normal(ModItems.ARKHALIS,               "terraria");
        large(ModItems.BLOOD_BUTCHERER,         "terraria");
        normal(ModItems.LIGHT_BANE,             "terraria");
        large(ModItems.MURAMASA,                "terraria");

        normal(ModItems.FALCON_BLADE,           "terraria");
        normal(ModItems.EXOTIC_SCIMITAR,        "terraria");
        large(ModItems.KATANA,                  "terraria");
        large(ModItems.MANDIBLE_BLADE,          "terraria");

        large(ModItems.CACTUS_SWORD,            "terraria");
        large(ModItems.SWORDFISH,               "terraria");
        large(ModItems.PURPLE_CLUBBERFISH,      "terraria");

        // Phaseblades follow the same two-texture rule as the lightsabers:
        // item/terraria/<path>.png plus item/terraria/<path>_blade.png.
        glowing(ModItems.WHITE_PHASEBLADE, "terraria", "handheld_32x");
        glowing(ModItems.YELLOW_PHASEBLADE, "terraria", "handheld_32x");
        glowing(ModItems.PURPLE_PHASEBLADE, "terraria", "handheld_32x");
        glowing(ModItems.GREEN_PHASEBLADE, "terraria", "handheld_32x");
        glowing(ModItems.RED_PHASEBLADE, "terraria", "handheld_32x");
        glowing(ModItems.BLUE_PHASEBLADE, "terraria", "handheld_32x");

        // Castlevania
        large(ModItems.VAMPIRE_KILLER,  "cv");
        large(ModItems.MORNING_STAR,    "cv");
        large(ModItems.COMBAT_CROSS,    "cv");
        normal(ModItems.HOLY_CROSS,     "cv");
        large(ModItems.ALUCARD_SWORD,   "cv");
        large(ModItems.ALUCART_SWORD,   "cv");
        large(ModItems.CRISSAEGRIM,     "cv");
        large(ModItems.MOURNEBLADE,     "cv");
        large(ModItems.SWORD_OF_DAWN,   "cv");

        // This is the only glowing entry outside the sw and terraria series, so its blade texture
        // must sit at item/cv/<path>_blade.png.
        glowing(ModItems.CLAIMH_SOLAIS, "cv", "handheld_32x");

        // Blasphemous
        large(ModItems.RUEGO_AL_ALBA,   "blasphemous");
        large(ModItems.SARMIENTO,       "blasphemous");
        normal(ModItems.CENTELLA,       "blasphemous");
        large(ModItems.VEREDICTO,       "blasphemous");
        large(ModItems.MEA_CULPA,       "blasphemous");
        large(ModItems.EMBRUJO,         "blasphemous");
    }

    /**
     * The parent is minecraft:item/handheld. Its namespace is not heroicarmory, so weapon writes
     * no GUI transform and the parent's display settings apply unchanged.
     */
    private void normal(DeferredItem<? extends Item> item, String series) {
        weapon(item, series, mcLoc("item/handheld"));
    }

    /**
     * The parent is heroicarmory:item/handheld_32x, so weapon always follows up with fitInSlot for
     * these items.
     */
    private void large(DeferredItem<? extends Item> item, String series) {
        weapon(item, series, modLoc("item/handheld_32x"));
    }

    private void weapon(DeferredItem<? extends Item> item, String series, ResourceLocation parent) {
        // The registry path serves as both the model file name and the texture file name. For
        // example, an item with path foo in series at yields model item/foo with layer0 set to
        // heroicarmory:item/at/foo.
        String path = item.getId().getPath();
        ResourceLocation texture = modLoc("item/" + series + "/" + path);
        // withExistingParent needs the parent to be a model the ExistingFileHelper knows about.
        // Custom parents such as handheld_32x, handheld_pole or handheld_keyblade must therefore
        // exist in the mod's resources.
        ItemModelBuilder model = withExistingParent(path, parent).texture("layer0", texture);
        // Weapons on one of our own parents get their GUI transform fitted to the texture.
        if (parent.getNamespace().equals("heroicarmory")) fitInSlot(model, texture);
    }

    /**
     * Hilt and blade are separate textures so that the layer loader can light only one of them.
     * The parent string is resolved inside heroicarmory:item/, so these models always count as
     * being on the mod's own parent.
     */
    private void glowing(DeferredItem<? extends Item> item, String series, String parent) {
        String path = item.getId().getPath();
        ResourceLocation hilt = modLoc("item/" + series + "/" + path);
        ResourceLocation blade = modLoc("item/" + series + "/" + path + "_blade");
        // The custom loader's emissive(15, 15, 1) sets block light and sky light to 15 for layer
        // index 1, the blade texture. Layer 0, the hilt, keeps normal lighting.
        ItemModelBuilder model = withExistingParent(path, modLoc("item/" + parent))
                .texture("layer0", hilt)
                .texture("layer1", blade);
        // Only the blade layer (layer1) is emissive; the hilt stays flat.
        model.customLoader(ItemLayerModelBuilder::begin)
                .emissive(15, 15, 1)
                .end();
        // Passing both textures makes the bounds the union of the hilt's and the blade's opaque
        // pixels. A blade that reaches past the hilt therefore still fits inside the slot.
        fitInSlot(model, hilt, blade);
    }

    /**
     * Scales and centres the GUI transform on the opaque bounds of the given textures.
     */
    private void fitInSlot(ItemModelBuilder model, ResourceLocation... textures) {
        // minX and minY start at Integer.MAX_VALUE, and maxX and maxY at 0, so the first opaque
        // pixel sets all four. px is overwritten by each texture read and ends as the width of the
        // last one.
        int px = 0, minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, maxX = 0, maxY = 0;
        for (ResourceLocation texture : textures) {
            BufferedImage image;
            // The PNG is looked up among the client resources known to the helper. Any IOException
            // while opening or decoding it is rethrown unchecked, which aborts this provider's
            // run.
            try (InputStream stream = existingFileHelper.getResource(texture, PackType.CLIENT_RESOURCES, ".png", "textures").open()) {
                image = ImageIO.read(stream);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // Both loops run up to the width, so each texture is scanned as a px by px square.
            px = image.getWidth();
            for (int x = 0; x < px; x++) {
                for (int y = 0; y < px; y++) {
                    // Only pixels with alpha exactly 0 are skipped, so any partially transparent
                    // pixel still widens the bounds.
                    if ((image.getRGB(x, y) >>> 24) == 0) continue; // transparent pixel
                    if (x < minX) minX = x;
                    // The maximum bounds are stored exclusively as x + 1 and y + 1, so maxX - minX
                    // is the opaque width in pixels. For example, a single opaque pixel at x=5
                    // gives minX 5, maxX 6 and a width of 1.
                    if (x + 1 > maxX) maxX = x + 1;
                    if (y < minY) minY = y;
                    if (y + 1 > maxY) maxY = y + 1;
                }
            }
        }
        // Uniformly scale the opaque area up to fill the slot and centre it.
        float scale = (float) px / Math.max(maxX - minX, maxY - minY);
        // The scale is px divided by the larger opaque side. On a 32px texture with opaque x 0..16
        // and y 16..32, both sides are 16, so scale is 2. translate turns texture pixels into the
        // slot's 16 model units and multiplies by scale, because the enlarged image moves each
        // pixel further: 16 / 32 * 2 = 1 unit per pixel.
        float translate = 16f / px * scale;
        // The offsets move the centre of the opaque box to the centre of the texture, and y is
        // negated because image rows grow downward. In the example, x = (32 - 0 - 16) / 2 * 1 = 8
        // and y = (16 + 32 - 32) / 2 * 1 = 8, which shifts the bottom-left quarter right and up
        // into the middle. Only the GUI context is overridden, and z keeps a scale of 1.
        model.transforms().transform(ItemDisplayContext.GUI)
                .translation((px - minX - maxX) / 2f * translate, (minY + maxY - px) / 2f * translate, 0f)
                .scale(scale, scale, 1f)
                .end()
            .end();
    }
}
