/*
 * Declares every item the mod adds and queues each one on a single NeoForge DeferredRegister under
 * the heroicarmory namespace. Most entries go through the weapon helpers. Each builds a HeroicTier
 * from a durability, an enchantability and a repair-ingredient supplier, then registers a supplier
 * that later creates a HeroicWeaponItem carrying a Kind and a WeaponAbility. The metal,
 * SkyrimMetal and plain sword groups instead register plain Item suppliers and collect the handles
 * in maps or a list. Everything is static and filled in source order during class initialisation.
 * Any first access to the class, such as reading ITEMS to attach it to the mod event bus,
 * therefore queues every entry at once.
 */
package com.fenvorix.heroicarmory.registry;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.ability.abcm.ExcaliburAbility;
import com.fenvorix.heroicarmory.ability.at.AxeBassAbility;
import com.fenvorix.heroicarmory.ability.at.CrystalSwordAbility;
import com.fenvorix.heroicarmory.ability.at.DemonBloodSwordAbility;
import com.fenvorix.heroicarmory.ability.at.FightKingSwordAbility;
import com.fenvorix.heroicarmory.ability.at.FinnSwordAbility;
import com.fenvorix.heroicarmory.ability.at.GrassSwordAbility;
import com.fenvorix.heroicarmory.ability.at.JakeSwordAbility;
import com.fenvorix.heroicarmory.ability.at.NothungAbility;
import com.fenvorix.heroicarmory.ability.at.RootSwordAbility;
import com.fenvorix.heroicarmory.ability.at.ScarletAbility;
import com.fenvorix.heroicarmory.ability.at.SwordOfTheDeadAbility;
import com.fenvorix.heroicarmory.ability.at.WishStarSwordAbility;
import com.fenvorix.heroicarmory.ability.bayonetta.AngelSlayerAbility;
import com.fenvorix.heroicarmory.ability.bayonetta.ShurabaAbility;
import com.fenvorix.heroicarmory.ability.blasphemous.CentellaAbility;
import com.fenvorix.heroicarmory.ability.blasphemous.EmbrujoAbility;
import com.fenvorix.heroicarmory.ability.blasphemous.MeaCulpaAbility;
import com.fenvorix.heroicarmory.ability.blasphemous.RuegoAlAlbaAbility;
import com.fenvorix.heroicarmory.ability.blasphemous.SarmientoAbility;
import com.fenvorix.heroicarmory.ability.blasphemous.VeredictoAbility;
import com.fenvorix.heroicarmory.ability.bleach.ZabimaruAbility;
import com.fenvorix.heroicarmory.ability.bleach.ZangetsuAbility;
import com.fenvorix.heroicarmory.ability.cv.AlucardSwordAbility;
import com.fenvorix.heroicarmory.ability.cv.BelmontAbility;
import com.fenvorix.heroicarmory.ability.cv.ClaimhSolaisAbility;
import com.fenvorix.heroicarmory.ability.cv.CrissaegrimAbility;
import com.fenvorix.heroicarmory.ability.cv.MournebladeAbility;
import com.fenvorix.heroicarmory.ability.cv.SwordOfDawnAbility;
import com.fenvorix.heroicarmory.ability.dmc.RebellionAbility;
import com.fenvorix.heroicarmory.ability.dmc.RedQueenAbility;
import com.fenvorix.heroicarmory.ability.dmc.YamatoAbility;
import com.fenvorix.heroicarmory.ability.ds.ArtoriasAbility;
import com.fenvorix.heroicarmory.ability.ds.AstoraAbility;
import com.fenvorix.heroicarmory.ability.ds.GreatLordAbility;
import com.fenvorix.heroicarmory.ability.ds.ZweihanderAbility;
import com.fenvorix.heroicarmory.ability.fe.ChromFalchionAbility;
import com.fenvorix.heroicarmory.ability.fe.FalchionAbility;
import com.fenvorix.heroicarmory.ability.ff.BusterSwordAbility;
import com.fenvorix.heroicarmory.ability.ff.CaladbolgAbility;
import com.fenvorix.heroicarmory.ability.ff.MasamuneAbility;
import com.fenvorix.heroicarmory.ability.gow.BladeOfChaosAbility;
import com.fenvorix.heroicarmory.ability.gow.BladeOfOlympusAbility;
import com.fenvorix.heroicarmory.ability.gow.LeviathanAbility;
import com.fenvorix.heroicarmory.ability.internet.DemonoidPitchforkAbility;
import com.fenvorix.heroicarmory.ability.kh.KeybladeAbility;
import com.fenvorix.heroicarmory.ability.kirby.GalaxiaAbility;
import com.fenvorix.heroicarmory.ability.kirby.KirbySwordAbility;
import com.fenvorix.heroicarmory.ability.kirby.UltraSwordAbility;
import com.fenvorix.heroicarmory.ability.lotr.AndurilAbility;
import com.fenvorix.heroicarmory.ability.lotr.GimliBattleAxeAbility;
import com.fenvorix.heroicarmory.ability.lotr.GimliLongAxeAbility;
import com.fenvorix.heroicarmory.ability.lotr.GlamdringAbility;
import com.fenvorix.heroicarmory.ability.lotr.MorgulBladeAbility;
import com.fenvorix.heroicarmory.ability.lotr.NarsilAbility;
import com.fenvorix.heroicarmory.ability.lotr.SauronMaceAbility;
import com.fenvorix.heroicarmory.ability.lotr.StingAbility;
import com.fenvorix.heroicarmory.ability.lotr.WitchKingSwordAbility;
import com.fenvorix.heroicarmory.ability.loz.BokoClubAbility;
import com.fenvorix.heroicarmory.ability.loz.BokoStickAbility;
import com.fenvorix.heroicarmory.ability.loz.ByrnaAbility;
import com.fenvorix.heroicarmory.ability.loz.DarknutSwordAbility;
import com.fenvorix.heroicarmory.ability.loz.DemiseSwordAbility;
import com.fenvorix.heroicarmory.ability.loz.FierceDeityAbility;
import com.fenvorix.heroicarmory.ability.loz.FlamebladeAbility;
import com.fenvorix.heroicarmory.ability.loz.GhirahimSwordAbility;
import com.fenvorix.heroicarmory.ability.loz.GreatFairySwordAbility;
import com.fenvorix.heroicarmory.ability.loz.HylianSwordAbility;
import com.fenvorix.heroicarmory.ability.loz.MegatonHammerAbility;
import com.fenvorix.heroicarmory.ability.loz.PhantomGanonSwordAbility;
import com.fenvorix.heroicarmory.ability.loz.PicoriBladeAbility;
import com.fenvorix.heroicarmory.ability.loz.RazorSwordAbility;
import com.fenvorix.heroicarmory.ability.loz.RoyalGuardSwordAbility;
import com.fenvorix.heroicarmory.ability.loz.TwoHandedAbility;
import com.fenvorix.heroicarmory.ability.loz.ZeldaSwordAbility;
import com.fenvorix.heroicarmory.ability.mh.LongSwordAbility;
import com.fenvorix.heroicarmory.ability.myth.DeathScytheAbility;
import com.fenvorix.heroicarmory.ability.myth.DevilPitchforkAbility;
import com.fenvorix.heroicarmory.ability.nh.AthameAbility;
import com.fenvorix.heroicarmory.ability.nh.MagicbaneAbility;
import com.fenvorix.heroicarmory.ability.nh.SilverBladeAbility;
import com.fenvorix.heroicarmory.ability.pkmn.HonedgeAbility;
import com.fenvorix.heroicarmory.ability.rotmg.RealmSwordAbility;
import com.fenvorix.heroicarmory.ability.rs.BarrelchestAnchorAbility;
import com.fenvorix.heroicarmory.ability.rs.ElderMaulAbility;
import com.fenvorix.heroicarmory.ability.rs.GodswordAbility;
import com.fenvorix.heroicarmory.ability.rs.GraniteHammerAbility;
import com.fenvorix.heroicarmory.ability.rs.GraniteLongswordAbility;
import com.fenvorix.heroicarmory.ability.rs.GraniteMaulAbility;
import com.fenvorix.heroicarmory.ability.rs.ToktzXilAkAbility;
import com.fenvorix.heroicarmory.ability.rs.WolfsbaneAbility;
import com.fenvorix.heroicarmory.ability.sc.AthenianBladeAbility;
import com.fenvorix.heroicarmory.ability.sc.CaliburAbility;
import com.fenvorix.heroicarmory.ability.sc.HeavyBladeAbility;
import com.fenvorix.heroicarmory.ability.sc.PirateBladeAbility;
import com.fenvorix.heroicarmory.ability.sc.RapierAbility;
import com.fenvorix.heroicarmory.ability.sc.SoulEdgeAbility;
import com.fenvorix.heroicarmory.ability.skyrim.AncientNordSwordAbility;
import com.fenvorix.heroicarmory.ability.skyrim.ChillrendAbility;
import com.fenvorix.heroicarmory.ability.skyrim.DawnbreakerAbility;
import com.fenvorix.heroicarmory.ability.skyrim.EbonyBladeAbility;
import com.fenvorix.heroicarmory.ability.sw.ForcePowers;
import com.fenvorix.heroicarmory.ability.sw.LightsaberAbility;
import com.fenvorix.heroicarmory.ability.terraria.ArkhalisAbility;
import com.fenvorix.heroicarmory.ability.terraria.BeeKeeperAbility;
import com.fenvorix.heroicarmory.ability.terraria.BladeShotAbility;
import com.fenvorix.heroicarmory.ability.terraria.FieryGreatswordAbility;
import com.fenvorix.heroicarmory.ability.terraria.MuramasaAbility;
import com.fenvorix.heroicarmory.ability.terraria.NightsEdgeAbility;
import com.fenvorix.heroicarmory.ability.terraria.SpearAbility;
import com.fenvorix.heroicarmory.ability.terraria.StarfuryAbility;
import com.fenvorix.heroicarmory.ability.terraria.TerrariaBladeAbility;
import com.fenvorix.heroicarmory.item.HeroicTier;
import com.fenvorix.heroicarmory.item.HeroicWeaponItem;
import com.fenvorix.heroicarmory.item.metal.Metal;
import com.fenvorix.heroicarmory.item.metal.MetalSwordItem;
import com.fenvorix.heroicarmory.item.metal.MetalWeapon;
import com.fenvorix.heroicarmory.item.metal.SkyrimMetal;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static registry handles. Other code reaches an item through its DeferredItem field,
 * or through the METAL_WEAPONS, SKYRIM_SWORDS, SKYRIM_WARHAMMERS and TERRARIA_SWORDS collections.
 */
public final class ModItems {
    /**
     * Shared by every register call in this class. Static fields initialise top to bottom, so this
     * must stay the first field. A field placed above it that reached ITEMS through a helper
     * method would find it still null and throw a NullPointerException while the class loads.
     * Registry names must be unique across this whole register: the series string never becomes
     * part of the id.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("heroicarmory");

    /**
     * The ability is constructed right here, as an argument, while the class loads. The
     * HeroicWeaponItem that receives it is created only when the register invokes the supplier
     * built in weapon. Durability 3000 and enchantability 24 pass unchanged into the HeroicTier,
     * and the repair lambda builds a gold-ingot Ingredient only when it is called.
     */
    public static final DeferredItem<HeroicWeaponItem> EXCALIBUR = weapon("abcm",
            "excalibur", 8, 3000, 24, Rarity.EPIC,
            () -> Ingredient.of(Items.GOLD_INGOT), new ExcaliburAbility());

    // --- Adventure Time --------------------------------------------------
    public static final DeferredItem<HeroicWeaponItem> JAKE_SWORD = weapon("at",
            "jake_sword", 6, 2000, 10, Rarity.UNCOMMON,
            () -> Ingredient.of(Items.IRON_INGOT), new JakeSwordAbility());
    /**
     * The registry id is plain crystal_sword, because weapon registers under name alone and keeps
     * the series "at" for the item. For that reason the sword of the same idea in the rotmg group
     * cannot reuse this name and is registered as realm_crystal_sword.
     */
    public static final DeferredItem<HeroicWeaponItem> CRYSTAL_SWORD = weapon("at",
            "crystal_sword", 6, 3000, 10, Rarity.UNCOMMON,
            () -> Ingredient.of(Items.AMETHYST_SHARD), new CrystalSwordAbility());
    /**
     * Rarity only sets the value handed to Item.Properties; here EPIC pairs with damage 8. Balance
     * lives entirely in these literals, since weapon applies no scaling of its own.
     */
    public static final DeferredItem<HeroicWeaponItem> NOTHUNG = weapon("at",
            "nothung", 8, 3000, 10, Rarity.EPIC,
            () -> Ingredient.of(Items.DIAMOND), new NothungAbility());
    /**
     * Stats 7/2800/11 go through the sword helper, so this item gets Kind.SWORD and the fixed -2.4
     * attack speed. It differs from neighbouring entries only in its numbers, repair item and
     * ability class.
     */
    public static final DeferredItem<HeroicWeaponItem> FINN_SWORD = weapon("at",
            "finn_sword", 7, 2800, 11, Rarity.RARE,
            () -> Ingredient.of(Items.IRON_INGOT), new FinnSwordAbility());
    /**
     * The repair supplier returns a bone Ingredient. Any single-item ingredient here must name a
     * vanilla Items field, or this line would not compile against the imported Items class.
     */
    public static final DeferredItem<HeroicWeaponItem> SWORD_OF_THE_DEAD = weapon("at",
            "sword_of_the_dead", 7, 2800, 10, Rarity.RARE,
            () -> Ingredient.of(Items.BONE), new SwordOfTheDeadAbility());
    public static final DeferredItem<HeroicWeaponItem> WISH_STAR_SWORD = weapon("at",
            "wish_star_sword", 7, 2800, 15, Rarity.RARE,
            () -> Ingredient.of(Items.GLOWSTONE_DUST), new WishStarSwordAbility());
    /**
     * Durability 400 and enchantability 5 stand out against the 2000–3000 durability of the other
     * entries in this group. Because HeroicTier is built per item from these arguments, changing
     * them affects this sword alone.
     */
    public static final DeferredItem<HeroicWeaponItem> FIGHT_KING_SWORD = weapon("at",
            "fight_king_sword", 8, 400, 5, Rarity.EPIC,
            () -> Ingredient.of(Items.IRON_INGOT), new FightKingSwordAbility());
    /**
     * The repair ingredient is built from the ItemTags.LOGS tag rather than a single item. Any
     * item in the logs tag therefore counts as repair material, including items added to that tag
     * through data packs.
     */
    public static final DeferredItem<HeroicWeaponItem> ROOT_SWORD = weapon("at",
            "root_sword", 7, 1800, 15, Rarity.UNCOMMON,
            () -> Ingredient.of(ItemTags.LOGS), new RootSwordAbility());
    /**
     * Enchantability 28 is among the higher values in this group. Like every tier value here, it
     * is stored per item, so nothing else shares it.
     */
    public static final DeferredItem<HeroicWeaponItem> SCARLET = weapon("at",
            "scarlet", 7, 2800, 28, Rarity.RARE,
            () -> Ingredient.of(Items.GOLD_INGOT), new ScarletAbility());
    /**
     * Durability 600 is low for this group. The repair ingredient is the short-grass item, built
     * lazily by the supplier like every other repair ingredient.
     */
    public static final DeferredItem<HeroicWeaponItem> GRASS_SWORD = weapon("at",
            "grass_sword", 6, 600, 14, Rarity.UNCOMMON,
            () -> Ingredient.of(Items.SHORT_GRASS), new GrassSwordAbility());
    /**
     * Nether wart is the repair ingredient; the ability instance built here is captured by the
     * item supplier and handed to the item when it is created.
     */
    public static final DeferredItem<HeroicWeaponItem> DEMON_BLOOD_SWORD = weapon("at",
            "demon_blood_sword", 7, 2800, 22, Rarity.EPIC,
            () -> Ingredient.of(Items.NETHER_WART), new DemonBloodSwordAbility());
    /**
     * Routed through axe, so the only difference from a weapon entry is Kind.AXE. Damage, tier
     * handling and the shared -2.4 attack speed are the same as for swords.
     */
    public static final DeferredItem<HeroicWeaponItem> AXE_BASS = axe("at",
            "axe_bass", 7, 2000, 15, Rarity.RARE,
            () -> Ingredient.of(Items.IRON_INGOT), new AxeBassAbility());

    // --- Bayonetta -------------------------------------------------------
    public static final DeferredItem<HeroicWeaponItem> SHURABA = weapon("bayonetta",
            "shuraba", 7, 2000, 15, Rarity.EPIC,
            () -> Ingredient.of(Items.OBSIDIAN), new ShurabaAbility());
    /**
     * Shares every number and the rarity with SHURABA just above. Changing one pair of stats does
     * not change the other, because each call builds its own tier.
     */
    public static final DeferredItem<HeroicWeaponItem> ANGEL_SLAYER = weapon("bayonetta",
            "angel_slayer", 7, 2000, 15, Rarity.EPIC,
            () -> Ingredient.of(Items.AMETHYST_SHARD), new AngelSlayerAbility());

    // --- Bleach ----------------------------------------------------------
    public static final DeferredItem<HeroicWeaponItem> ZABIMARU = weapon(
            "bleach", "zabimaru", 8, 2000, 10, Rarity.EPIC,
            () -> Ingredient.of(Items.IRON_INGOT), new ZabimaruAbility());
    /**
     * Enchantability 8 against ZABIMARU's 10 is the only numeric difference between the two
     * entries in this group; the repair items and ability classes also differ.
     */
    public static final DeferredItem<HeroicWeaponItem> ZANGETSU = weapon(
            "bleach", "zangetsu", 8, 2000, 8, Rarity.EPIC,
            () -> Ingredient.of(Items.NETHERITE_SCRAP), new ZangetsuAbility());

    // --- Devil May Cry ---------------------------------------------------
    public static final DeferredItem<HeroicWeaponItem> RED_QUEEN = weapon(
            "dmc", "red_queen", 7, 2000, 15, Rarity.EPIC,
            () -> Ingredient.of(Items.IRON_INGOT), new RedQueenAbility());
    /**
     * Damage 9 is the highest in its group. The value goes straight to the HeroicWeaponItem
     * constructor; unlike plainSword, weapon does not subtract one from it.
     */
    public static final DeferredItem<HeroicWeaponItem> REBELLION = weapon(
            "dmc", "rebellion", 9, 2000, 15, Rarity.EPIC,
            () -> Ingredient.of(Items.NETHERITE_SCRAP), new RebellionAbility());
    /**
     * Repair uses the echo shard. The ability object built here is captured by the item supplier
     * and given to the item when the register creates it.
     */
    public static final DeferredItem<HeroicWeaponItem> YAMATO = weapon(
            "dmc", "yamato", 8, 2000, 12, Rarity.EPIC,
            () -> Ingredient.of(Items.ECHO_SHARD), new YamatoAbility());

    // --- Dark Souls ------------------------------------------------------
    public static final DeferredItem<HeroicWeaponItem> GREATSWORD_OF_ARTORIAS = weapon(
            "ds", "greatsword_of_artorias", 8, 2200, 15, Rarity.EPIC,
            () -> Ingredient.of(Items.OBSIDIAN), new ArtoriasAbility());
    /**
     * Durability 1200 with damage 9 trades durability for hitting power compared with the other
     * greatswords in this group.
     */
    public static final DeferredItem<HeroicWeaponItem> GREAT_LORD_GREATSWORD = weapon(
            "ds", "great_lord_greatsword", 9, 1200, 10, Rarity.EPIC,
            () -> Ingredient.of(Items.GOLD_INGOT), new GreatLordAbility());
    /**
     * A RARE entry with 8/1800/15; rarity has no link to the stats, so each must be set on its
     * own.
     */
    public static final DeferredItem<HeroicWeaponItem> ASTORA_GREATSWORD = weapon(
            "ds", "astora_greatsword", 8, 1800, 15, Rarity.RARE,
            () -> Ingredient.of(Items.IRON_INGOT), new AstoraAbility());
    /**
     * Damage 9 with durability 2000, iron repair and RARE rarity.
     */
    public static final DeferredItem<HeroicWeaponItem> ZWEIHANDER = weapon(
            "ds", "zweihander", 9, 2000, 15, Rarity.RARE,
            () -> Ingredient.of(Items.IRON_INGOT), new ZweihanderAbility());

    // --- Fire Emblem -----------------------------------------------------
    public static final DeferredItem<HeroicWeaponItem> CHROM_FALCHION = weapon(
            "fe", "chrom_falchion", 8, 1900, 20, Rarity.EPIC,
            () -> Ingredient.of(Items.GOLD_INGOT), new ChromFalchionAbility());
    /**
     * Same 8/1900/20 and EPIC rarity as CHROM_FALCHION. Only the repair item and ability class
     * tell them apart, so a balance change to one is not carried over to the other.
     */
    public static final DeferredItem<HeroicWeaponItem> FALCHION = weapon(
            "fe", "falchion", 8, 1900, 20, Rarity.EPIC,
            () -> Ingredient.of(Items.DIAMOND), new FalchionAbility());

    // --- Final Fantasy ---------------------------------------------------
    public static final DeferredItem<HeroicWeaponItem> MASAMUNE = weapon(
            "ff", "masamune", 7, 3000, 15, Rarity.EPIC,
            () -> Ingredient.of(Items.DIAMOND), new MasamuneAbility());
    /**
     * Repair takes an iron block rather than an ingot. The supplier resolves Items.IRON_BLOCK only
     * when it builds the Ingredient.
     */
    public static final DeferredItem<HeroicWeaponItem> BUSTER_SWORD = weapon(
            "ff", "buster_sword", 9, 3000, 15, Rarity.EPIC,
            () -> Ingredient.of(Items.IRON_BLOCK), new BusterSwordAbility());
    /**
     * Copper ingot repair and RARE rarity, with 7/2000/15.
     */
    public static final DeferredItem<HeroicWeaponItem> CALADBOLG = weapon(
            "ff", "caladbolg", 7, 2000, 15, Rarity.RARE,
            () -> Ingredient.of(Items.COPPER_INGOT), new CaladbolgAbility());

    // --- God of War ------------------------------------------------------
    public static final DeferredItem<HeroicWeaponItem> LEVIATHAN = axe(
            "gow", "leviathan", 7, 1600, 15, Rarity.RARE,
            () -> Ingredient.of(Items.IRON_INGOT), new LeviathanAbility(false));
    /**
     * Uses the same LeviathanAbility class as LEVIATHAN but constructs its own instance with true
     * instead of false. Each field builds a separate ability object, so the two axes do not share
     * one instance.
     */
    public static final DeferredItem<HeroicWeaponItem> LEVIATHAN_UPGRADED = axe(
            "gow", "leviathan_upgraded", 9, 1800, 15, Rarity.EPIC,
            () -> Ingredient.of(Items.BLUE_ICE), new LeviathanAbility(true));
    /**
     * Damage 10 and durability 4000, repaired with a gold block.
     */
    public static final DeferredItem<HeroicWeaponItem> BLADE_OF_OLYMPUS = weapon(
            "gow", "blade_of_olympus", 10, 4000, 15, Rarity.EPIC,
            () -> Ingredient.of(Items.GOLD_BLOCK), new BladeOfOlympusAbility());
    /**
     * Repair uses a blaze rod; the sword helper gives it Kind.SWORD.
     */
    public static final DeferredItem<HeroicWeaponItem> BLADE_OF_CHAOS = weapon(
            "gow", "blade_of_chaos", 8, 2000, 15, Rarity.EPIC,
            () -> Ingredient.of(Items.BLAZE_ROD), new BladeOfChaosAbility());

    // --- The Internet (memes) --------------------------------------------
    public static final DeferredItem<HeroicWeaponItem> DEMONOID_PITCHFORK = weapon(
            "internet", "demonoid_pitchfork", 6, 666, 6, Rarity.EPIC,
            () -> Ingredient.of(Items.SOUL_SAND), new DemonoidPitchforkAbility());

    // --- Kingdom Hearts --------------------------------------------------
    public static final DeferredItem<HeroicWeaponItem> KEYBLADE = weapon(
            "kh", "keyblade", 7, 1800, 18, Rarity.EPIC,
            () -> Ingredient.of(Items.GOLD_INGOT), new KeybladeAbility());

    // --- Kirby -----------------------------------------------------------
    public static final DeferredItem<HeroicWeaponItem> GALAXIA = weapon(
            "kirby", "galaxia", 9, 3500, 15, Rarity.EPIC,
            () -> Ingredient.of(Items.GOLD_INGOT), new GalaxiaAbility());
    /**
     * Rarity RARE with damage 7 and durability 2000; the ability class is UltraSwordAbility
     * despite the KIRBY_ prefix on the field.
     */
    public static final DeferredItem<HeroicWeaponItem> KIRBY_ULTRA_SWORD = weapon(
            "kirby", "kirby_ultra_sword", 7, 2000, 15, Rarity.RARE,
            () -> Ingredient.of(Items.DIAMOND), new UltraSwordAbility());
    /**
     * The lowest-durability entry of its group at 1000, with UNCOMMON rarity and iron repair.
     */
    public static final DeferredItem<HeroicWeaponItem> KIRBY_SWORD = weapon(
            "kirby", "kirby_sword", 6, 1000, 15, Rarity.UNCOMMON,
            () -> Ingredient.of(Items.IRON_INGOT), new KirbySwordAbility());

    // --- The Lord of the Rings -------------------------------------------
    public static final DeferredItem<HeroicWeaponItem> GIMLI_BATTLE_AXE = axe(
            "lotr", "gimli_battle_axe", 7, 4100, 8, Rarity.RARE,
            () -> Ingredient.of(Items.IRON_INGOT), new GimliBattleAxeAbility());
    /**
     * Same damage and enchantability as GIMLI_BATTLE_AXE; durability 3600 against 4100 is the only
     * numeric difference, and both go through axe.
     */
    public static final DeferredItem<HeroicWeaponItem> GIMLI_LONG_AXE = axe(
            "lotr", "gimli_long_axe", 7, 3600, 8, Rarity.RARE,
            () -> Ingredient.of(Items.IRON_INGOT), new GimliLongAxeAbility());
    /**
     * Durability 100 makes this item wear out quickly. Repair uses an iron nugget rather than an
     * ingot.
     */
    public static final DeferredItem<HeroicWeaponItem> MORGUL_BLADE = weapon(
            "lotr", "morgul_blade", 6, 100, 15, Rarity.RARE,
            () -> Ingredient.of(Items.IRON_NUGGET), new MorgulBladeAbility());
    /**
     * Damage 5 with enchantability 28.
     */
    public static final DeferredItem<HeroicWeaponItem> STING = weapon(
            "lotr", "sting", 5, 2100, 28, Rarity.RARE,
            () -> Ingredient.of(Items.IRON_INGOT), new StingAbility());
    /**
     * Enchantability 30 with damage 6 and EPIC rarity.
     */
    public static final DeferredItem<HeroicWeaponItem> GLAMDRING = weapon(
            "lotr", "glamdring", 6, 3000, 30, Rarity.EPIC,
            () -> Ingredient.of(Items.IRON_INGOT), new GlamdringAbility());
    /**
     * Durability 1000 against NARSIL's 2000, despite the lower damage of 7; each keeps its own
     * tier.
     */
    public static final DeferredItem<HeroicWeaponItem> ANDURIL = weapon(
            "lotr", "anduril", 7, 1000, 12, Rarity.EPIC,
            () -> Ingredient.of(Items.DIAMOND), new AndurilAbility());
    /**
     * Damage 8, durability 2000, iron repair.
     */
    public static final DeferredItem<HeroicWeaponItem> NARSIL = weapon(
            "lotr", "narsil", 8, 2000, 12, Rarity.EPIC,
            () -> Ingredient.of(Items.IRON_INGOT), new NarsilAbility());
    /**
     * Damage 14 is the highest literal in the file. The entry goes through weapon rather than
     * hammer, so its Kind is SWORD.
     */
    public static final DeferredItem<HeroicWeaponItem> SAURON_MACE = weapon(
            "lotr", "sauron_mace", 14, 3000, 8, Rarity.EPIC,
            () -> Ingredient.of(Items.NETHERITE_INGOT), new SauronMaceAbility());
    /**
     * Netherite scrap repair with 7/2500/15.
     */
    public static final DeferredItem<HeroicWeaponItem> WITCH_KING_SWORD = weapon(
            "lotr", "witch_king_sword", 7, 2500, 15, Rarity.EPIC,
            () -> Ingredient.of(Items.NETHERITE_SCRAP), new WitchKingSwordAbility());

    // --- The Legend of Zelda ---------------------------------------------
    public static final DeferredItem<HeroicWeaponItem> MASTER_SWORD = weapon(
            "loz", "master_sword", 7, 3000, 15, Rarity.EPIC,
            () -> Ingredient.of(Items.DIAMOND), new HylianSwordAbility("master_sword",
            HeroicConfig.MASTER_SWORD_BEAM, 0x5AB4FF, true,
            HylianSwordAbility.Special.NONE));
    /**
     * HylianSwordAbility receives the name again, then the HeroicConfig entry itself rather than
     * its current value. No config value is read while this class loads, which matters because
     * these fields initialise before config files are loaded.
     */
    public static final DeferredItem<HeroicWeaponItem> MASTER_SWORD_II = weapon(
            "loz", "master_sword_ii", 8, 4500, 10, Rarity.EPIC,
            () -> Ingredient.of(Items.DIAMOND), new HylianSwordAbility("master_sword_ii",
            HeroicConfig.MASTER_SWORD_II_BEAM, 0x5AB4FF, true,
            HylianSwordAbility.Special.NONE));
    /**
     * Same 8/4500/10 as MASTER_SWORD_II. It differs only in its config entry, its int literal and
     * its registry and ability name.
     */
    public static final DeferredItem<HeroicWeaponItem> TEMPERED_SWORD = weapon("loz",
            "tempered_sword", 8, 4500, 10, Rarity.EPIC,
            () -> Ingredient.of(Items.DIAMOND), new HylianSwordAbility("tempered_sword",
                    HeroicConfig.TEMPERED_SWORD_BEAM, 0xFF6A4A, true, HylianSwordAbility.Special.NONE));
    /**
     * Special.SPIN instead of NONE, and the highest Hylian tier at durability 7000 with
     * enchantability 8, repaired with netherite scrap.
     */
    public static final DeferredItem<HeroicWeaponItem> MASTER_SWORD_III = weapon("loz",
            "master_sword_iii", 9, 7000, 8, Rarity.EPIC,
            () -> Ingredient.of(Items.NETHERITE_SCRAP),
            new HylianSwordAbility("master_sword_iii", HeroicConfig.MASTER_SWORD_III_BEAM,
                    0x7FD0FF, true, HylianSwordAbility.Special.SPIN));
    /**
     * Shares 9/7000/8 and Special.SPIN with MASTER_SWORD_III; only the repair block, the config
     * entry and the int literal differ.
     */
    public static final DeferredItem<HeroicWeaponItem> GOLDEN_SWORD = weapon("loz",
            "golden_sword", 9, 7000, 8, Rarity.EPIC,
            () -> Ingredient.of(Items.GOLD_BLOCK), new HylianSwordAbility("golden_sword",
                    HeroicConfig.GOLDEN_SWORD_BEAM, 0xFFD23C, true, HylianSwordAbility.Special.SPIN));
    /**
     * The boolean flag is false here while the MASTER_SWORD entries pass true, and the Special is
     * SKYWARD. The other arguments follow the same pattern as the swords above.
     */
    public static final DeferredItem<HeroicWeaponItem> GODDESS_SWORD = weapon("loz",
            "goddess_sword", 7, 1600, 15, Rarity.RARE,
            () -> Ingredient.of(Items.IRON_INGOT), new HylianSwordAbility("goddess_sword",
                    HeroicConfig.GODDESS_SWORD_BEAM, 0xDDEEFF, false, HylianSwordAbility.Special.SKYWARD));
    /**
     * Identical stats and flags to GODDESS_SWORD apart from quartz repair, its own config entry
     * and int literal.
     */
    public static final DeferredItem<HeroicWeaponItem> GODDESS_WHITE_SWORD = weapon("loz",
            "goddess_white_sword", 7, 1600, 15, Rarity.RARE,
            () -> Ingredient.of(Items.QUARTZ), new HylianSwordAbility("goddess_white_sword",
                    HeroicConfig.GODDESS_WHITE_SWORD_BEAM, 0xFFFFFF, false,
                    HylianSwordAbility.Special.SKYWARD));
    /**
     * Enchantability 28 with SKYWARD and a false flag, repaired with gold ingots.
     */
    public static final DeferredItem<HeroicWeaponItem> GILDED_SWORD = weapon("loz",
            "gilded_sword", 7, 2800, 28, Rarity.EPIC,
            () -> Ingredient.of(Items.GOLD_INGOT), new HylianSwordAbility("gilded_sword",
                    HeroicConfig.GILDED_SWORD_BEAM, 0xFFE680, false, HylianSwordAbility.Special.SKYWARD));
    /**
     * Uses a dedicated FlamebladeAbility rather than HylianSwordAbility, so it takes no config
     * entry or Special here.
     */
    public static final DeferredItem<HeroicWeaponItem> FLAMEBLADE = weapon(
            "loz", "flameblade", 6, 2000, 10, Rarity.RARE,
            () -> Ingredient.of(Items.BLAZE_ROD), new FlamebladeAbility());
    /**
     * Damage 9 with durability 2800 and iron repair.
     */
    public static final DeferredItem<HeroicWeaponItem> DARKNUT_SWORD = weapon(
            "loz", "darknut_sword", 9, 2800, 12, Rarity.RARE,
            () -> Ingredient.of(Items.IRON_INGOT), new DarknutSwordAbility());
    /**
     * Diamond repair with enchantability 18.
     */
    public static final DeferredItem<HeroicWeaponItem> GHIRAHIM_SWORD = weapon(
            "loz", "ghirahim_sword", 7, 3000, 18, Rarity.EPIC,
            () -> Ingredient.of(Items.DIAMOND), new GhirahimSwordAbility());
    /**
     * Durability 1600 and enchantability 20.
     */
    public static final DeferredItem<HeroicWeaponItem> FIERCE_DEITY_SWORD = weapon(
            "loz", "fierce_deity_sword", 8, 1600, 20, Rarity.EPIC,
            () -> Ingredient.of(Items.DIAMOND), new FierceDeityAbility());
    /**
     * Gold-ingot repair with 6/2000/18.
     */
    public static final DeferredItem<HeroicWeaponItem> ZELDA_SWORD = weapon(
            "loz", "zelda_sword", 6, 2000, 18, Rarity.RARE,
            () -> Ingredient.of(Items.GOLD_INGOT), new ZeldaSwordAbility());
    /**
     * Enchantability 32 with damage 5 and durability 800.
     */
    public static final DeferredItem<HeroicWeaponItem> CANE_OF_BYRNA = weapon(
            "loz", "cane_of_byrna", 5, 800, 32, Rarity.RARE,
            () -> Ingredient.of(Items.AMETHYST_SHARD), new ByrnaAbility());
    /**
     * Routed through hammer, so it gets Kind.HAMMER but otherwise the same tier handling and -2.4
     * speed as the sword helpers.
     */
    public static final DeferredItem<HeroicWeaponItem> MEGATON_HAMMER = hammer(
            "loz", "megaton_hammer", 8, 3200, 15, Rarity.EPIC,
            () -> Ingredient.of(Items.IRON_BLOCK), new MegatonHammerAbility());
    /**
     * Damage 9 with enchantability 8, repaired with netherite scrap.
     */
    public static final DeferredItem<HeroicWeaponItem> DEMISE_SWORD = weapon(
            "loz", "demise_sword", 9, 2000, 8, Rarity.EPIC,
            () -> Ingredient.of(Items.NETHERITE_SCRAP), new DemiseSwordAbility());
    /**
     * Durability 40 is by far the smallest in the group. TwoHandedAbility receives two config
     * entries, a bonus and a wear value, again as holders rather than read values.
     */
    public static final DeferredItem<HeroicWeaponItem> GIANT_KNIFE = weapon(
            "loz", "giant_knife", 9, 40, 10, Rarity.UNCOMMON,
            () -> Ingredient.of(Items.IRON_INGOT), new TwoHandedAbility("giant_knife",
            HeroicConfig.GIANT_KNIFE_BONUS, HeroicConfig.GIANT_KNIFE_WEAR));
    /**
     * Passes null where GIANT_KNIFE passes its wear entry, so any handling of the missing value
     * rests with TwoHandedAbility. Durability 8000 is the largest literal in the file.
     */
    public static final DeferredItem<HeroicWeaponItem> BIGGORON_SWORD = weapon(
            "loz", "biggoron_sword", 9, 8000, 10, Rarity.EPIC,
            () -> Ingredient.of(Items.DIAMOND), new TwoHandedAbility("biggoron_sword",
            HeroicConfig.BIGGORON_BONUS, null));
    /**
     * Repair uses the echo shard, with 9/3000/15.
     */
    public static final DeferredItem<HeroicWeaponItem> PHANTOM_GANON_SWORD = weapon(
            "loz", "phantom_ganon_sword", 9, 3000, 15, Rarity.EPIC,
            () -> Ingredient.of(Items.ECHO_SHARD), new PhantomGanonSwordAbility());
    /**
     * Emerald repair with 6/2000/15.
     */
    public static final DeferredItem<HeroicWeaponItem> PICORI_BLADE = weapon(
            "loz", "picori_blade", 6, 2000, 15, Rarity.RARE,
            () -> Ingredient.of(Items.EMERALD), new PicoriBladeAbility());
    /**
     * Glow berries as repair, with 8/2800/20.
     */
    public static final DeferredItem<HeroicWeaponItem> GREAT_FAIRY_SWORD = weapon(
            "loz", "great_fairy_sword", 8, 2800, 20, Rarity.EPIC,
            () -> Ingredient.of(Items.GLOW_BERRIES), new GreatFairySwordAbility());
    /**
     * Shares 5/750/15, UNCOMMON rarity, the false flag and Special.SPIN with KOKIRI_SWORD_MM. Only
     * the config entry, the int literal and the name differ.
     */
    public static final DeferredItem<HeroicWeaponItem> KOKIRI_SWORD_OOT = weapon("loz",
            "kokiri_sword_oot", 5, 750, 15, Rarity.UNCOMMON,
            () -> Ingredient.of(Items.IRON_INGOT), new HylianSwordAbility("kokiri_sword_oot",
                    HeroicConfig.KOKIRI_OOT_BEAM, 0x7CFF7C, false, HylianSwordAbility.Special.SPIN));
    /**
     * Pair of KOKIRI_SWORD_OOT; a change to one of the two stat lines is not mirrored to the
     * other.
     */
    public static final DeferredItem<HeroicWeaponItem> KOKIRI_SWORD_MM = weapon("loz",
            "kokiri_sword_mm", 5, 750, 15, Rarity.UNCOMMON,
            () -> Ingredient.of(Items.IRON_INGOT), new HylianSwordAbility("kokiri_sword_mm",
                    HeroicConfig.KOKIRI_MM_BEAM, 0x9CFF6C, false, HylianSwordAbility.Special.SPIN));
    /**
     * Enchantability 38 is the highest in the file, shared with MAGIC_SWORD_CONCEPT.
     */
    public static final DeferredItem<HeroicWeaponItem> MAGIC_SWORD = weapon("loz",
            "magic_sword", 9, 1600, 38, Rarity.EPIC,
            () -> Ingredient.of(Items.LAPIS_LAZULI), new HylianSwordAbility("magic_sword",
                    HeroicConfig.MAGIC_SWORD_BEAM, 0xFF78E6, false, HylianSwordAbility.Special.NONE));
    /**
     * Same numbers and flags as MAGIC_SWORD, with its own config entry and int literal.
     */
    public static final DeferredItem<HeroicWeaponItem> MAGIC_SWORD_CONCEPT = weapon("loz",
            "magic_sword_concept", 9, 1600, 38, Rarity.EPIC,
            () -> Ingredient.of(Items.LAPIS_LAZULI), new HylianSwordAbility("magic_sword_concept",
            HeroicConfig.MAGIC_SWORD_CONCEPT_BEAM, 0xB478FF, false, HylianSwordAbility.Special.NONE));
    /**
     * Quartz repair with 7/2600/10 and Special.NONE.
     */
    public static final DeferredItem<HeroicWeaponItem> WHITE_SWORD = weapon("loz",
            "white_sword", 7, 2600, 10, Rarity.RARE,
            () -> Ingredient.of(Items.QUARTZ), new HylianSwordAbility("white_sword",
                    HeroicConfig.WHITE_SWORD_BEAM, 0xE6F4FF, false, HylianSwordAbility.Special.NONE));
    /**
     * Mirrors WHITE_SWORD apart from the config entry, the int literal and the name.
     */
    public static final DeferredItem<HeroicWeaponItem> WHITE_SWORD_CONCEPT = weapon("loz",
            "white_sword_concept", 7, 2600, 10, Rarity.RARE,
            () -> Ingredient.of(Items.QUARTZ), new HylianSwordAbility("white_sword_concept",
            HeroicConfig.WHITE_SWORD_CONCEPT_BEAM, 0xC8E6FF, false, HylianSwordAbility.Special.NONE));
    /**
     * Durability 1000 with a true flag and Special.SPIN, repaired with diamonds.
     */
    public static final DeferredItem<HeroicWeaponItem> ULTIMATE_SWORD = weapon("loz",
            "ultimate_sword", 7, 1000, 15, Rarity.EPIC,
            () -> Ingredient.of(Items.DIAMOND), new HylianSwordAbility("ultimate_sword",
            HeroicConfig.ULTIMATE_SWORD_BEAM, 0xFFE0A0, true, HylianSwordAbility.Special.SPIN));
    /**
     * Uses a dedicated RazorSwordAbility with no extra arguments.
     */
    public static final DeferredItem<HeroicWeaponItem> RAZOR_SWORD = weapon("loz",
            "razor_sword", 6, 2600, 12, Rarity.RARE,
            () -> Ingredient.of(Items.IRON_INGOT), new RazorSwordAbility());
    /**
     * Copper-ingot repair with 6/1500/15.
     */
    public static final DeferredItem<HeroicWeaponItem> ROYAL_GUARD_SWORD = weapon("loz",
            "royal_guard_sword", 6, 1500, 15, Rarity.RARE,
            () -> Ingredient.of(Items.COPPER_INGOT), new RoyalGuardSwordAbility());
    /**
     * Durability 150 and COMMON rarity, repaired with sticks.
     */
    public static final DeferredItem<HeroicWeaponItem> BOKO_STICK = weapon("loz",
            "boko_stick", 4, 150, 20, Rarity.COMMON,
            () -> Ingredient.of(Items.STICK), new BokoStickAbility());
    /**
     * Plank repair comes from the ItemTags.PLANKS tag, so any item in that tag repairs it. The
     * third ability argument is null, where SPIKED_BOKO_CLUB passes a bleed config entry.
     */
    public static final DeferredItem<HeroicWeaponItem> BOKO_CLUB = weapon("loz",
            "boko_club", 6, 650, 15, Rarity.COMMON,
            () -> Ingredient.of(ItemTags.PLANKS),
            new BokoClubAbility("boko_club", HeroicConfig.BOKO_CLUB_KNOCKBACK, null));
    /**
     * Same ability class as BOKO_CLUB, with its own knockback entry plus a bleed entry, and
     * durability raised from 650 to 900.
     */
    public static final DeferredItem<HeroicWeaponItem> SPIKED_BOKO_CLUB = weapon("loz",
            "spiked_boko_club", 7, 900, 15, Rarity.UNCOMMON,
            () -> Ingredient.of(ItemTags.PLANKS),
            new BokoClubAbility("spiked_boko_club", HeroicConfig.SPIKED_CLUB_KNOCKBACK,
                    HeroicConfig.SPIKED_CLUB_BLEED));

    // --- Monster Hunter --------------------------------------------------
    public static final DeferredItem<HeroicWeaponItem> CHICKEN_DECAPITATOR = longSword(
            "chicken_decapitator", 9, 1600, 6, LongSwordAbility.Element.STUN, LongSwordAbility.Extra.CHICKENS);
    /**
     * longSword fixes the series "mh", Rarity.EPIC and iron-ingot repair. These entries vary only
     * damage, durability, enchantability and the Element and Extra pair, so a long sword with
     * other rarity or repair must call weapon directly.
     */
    public static final DeferredItem<HeroicWeaponItem> GOLEM_BLADE = longSword(
            "golem_blade", 9, 1600, 10, LongSwordAbility.Element.STUN, LongSwordAbility.Extra.CONSTRUCTS);
    /**
     * Durability 2900 is the highest of the long swords. The Extra value is DEFENDER while the
     * Element is WATER.
     */
    public static final DeferredItem<HeroicWeaponItem> DEFENDER = longSword(
            "defender", 8, 2900, 15, LongSwordAbility.Element.WATER, LongSwordAbility.Extra.DEFENDER);
    /**
     * Damage 9 with Element.DRAGON and Extra.FAST_SPIRIT.
     */
    public static final DeferredItem<HeroicWeaponItem> BLACK_BELT_BLADE = longSword(
            "black_belt_blade", 9, 1900, 15, LongSwordAbility.Element.DRAGON, LongSwordAbility.Extra.FAST_SPIRIT);
    /**
     * Element.DRAGON like BLACK_BELT_BLADE but Extra.NONE, with damage 8 and durability 1700.
     */
    public static final DeferredItem<HeroicWeaponItem> WAILING_CLEAVER = longSword(
            "wailing_cleaver", 8, 1700, 15, LongSwordAbility.Element.DRAGON, LongSwordAbility.Extra.NONE);
    /**
     * Element.FIRE with enchantability 11.
     */
    public static final DeferredItem<HeroicWeaponItem> GAELIC_FLAME = longSword(
            "gaelic_flame", 9, 1900, 11, LongSwordAbility.Element.FIRE, LongSwordAbility.Extra.NONE);
    /**
     * Element.STUN, shared with CHICKEN_DECAPITATOR and GOLEM_BLADE, but with Extra.NONE.
     */
    public static final DeferredItem<HeroicWeaponItem> BONE_KATANA = longSword(
            "bone_katana", 8, 1700, 8, LongSwordAbility.Element.STUN, LongSwordAbility.Extra.NONE);
    /**
     * Damage 10 is the highest among the long swords, with Element.SOUL.
     */
    public static final DeferredItem<HeroicWeaponItem> HELLISH_SLASHER = longSword(
            "hellish_slasher", 10, 2100, 10, LongSwordAbility.Element.SOUL, LongSwordAbility.Extra.NONE);
    /**
     * Element.POISON, also used by WYVERN_BLADE_LEAF.
     */
    public static final DeferredItem<HeroicWeaponItem> CENTENARIAN_DAGGER = longSword(
            "centenarian_dagger", 8, 1800, 15, LongSwordAbility.Element.POISON, LongSwordAbility.Extra.NONE);
    /**
     * The five WYVERN_BLADE entries share 8/1900/12 and Extra.NONE and differ only in Element and
     * name.
     */
    public static final DeferredItem<HeroicWeaponItem> WYVERN_BLADE_BLOOD = longSword(
            "wyvern_blade_blood", 8, 1900, 12, LongSwordAbility.Element.BLEED, LongSwordAbility.Extra.NONE);
    /**
     * Element.ICE with the shared wyvern numbers.
     */
    public static final DeferredItem<HeroicWeaponItem> WYVERN_BLADE_HOLLY = longSword(
            "wyvern_blade_holly", 8, 1900, 12, LongSwordAbility.Element.ICE, LongSwordAbility.Extra.NONE);
    /**
     * Element.THUNDER with the shared wyvern numbers.
     */
    public static final DeferredItem<HeroicWeaponItem> WYVERN_BLADE_PALE = longSword(
            "wyvern_blade_pale", 8, 1900, 12, LongSwordAbility.Element.THUNDER, LongSwordAbility.Extra.NONE);
    /**
     * Element.WATER, also used by DEFENDER.
     */
    public static final DeferredItem<HeroicWeaponItem> WYVERN_BLADE_AZURE = longSword(
            "wyvern_blade_azure", 8, 1900, 12, LongSwordAbility.Element.WATER, LongSwordAbility.Extra.NONE);
    /**
     * Element.POISON, the same as CENTENARIAN_DAGGER.
     */
    public static final DeferredItem<HeroicWeaponItem> WYVERN_BLADE_LEAF = longSword(
            "wyvern_blade_leaf", 8, 1900, 12, LongSwordAbility.Element.POISON, LongSwordAbility.Extra.NONE);
    /**
     * Element.FIRE like GAELIC_FLAME, with enchantability 12 instead of 11.
     */
    public static final DeferredItem<HeroicWeaponItem> RATHALOS_FLAMESWORD = longSword(
            "rathalos_flamesword", 9, 1900, 12, LongSwordAbility.Element.FIRE, LongSwordAbility.Extra.NONE);

    // --- Mythology -------------------------------------------------------
    public static final DeferredItem<HeroicWeaponItem> DEATH_SCYTHE = weapon(
            "myth", "death_scythe", 10, 1600, 15, Rarity.EPIC,
            () -> Ingredient.of(Items.WITHER_SKELETON_SKULL), new DeathScytheAbility());
    /**
     * Damage 11 with netherite-scrap repair.
     */
    public static final DeferredItem<HeroicWeaponItem> DEVIL_PITCHFORK = weapon(
            "myth", "devil_pitchfork", 11, 2200, 15, Rarity.EPIC,
            () -> Ingredient.of(Items.NETHERITE_SCRAP), new DevilPitchforkAbility());

    // --- NetHack ---------------------------------------------------------
    public static final DeferredItem<HeroicWeaponItem> MAGICBANE = weapon(
            "nh", "magicbane", 9, 2400, 15, Rarity.EPIC,
            () -> Ingredient.of(Items.LAPIS_LAZULI), new MagicbaneAbility());
    /**
     * Iron repair with 6/1600/15 and a dedicated AthameAbility.
     */
    public static final DeferredItem<HeroicWeaponItem> ATHAME = weapon(
            "nh", "athame", 6, 1600, 15, Rarity.RARE,
            () -> Ingredient.of(Items.IRON_INGOT), new AthameAbility());
    /**
     * SilverBladeAbility takes the name and two booleans, true then false here. SILVER_SABER below
     * passes them the other way round.
     */
    public static final DeferredItem<HeroicWeaponItem> GRAYSWANDIR = weapon(
            "nh", "grayswandir", 9, 2000, 15, Rarity.EPIC,
            () -> Ingredient.of(Items.IRON_INGOT), new SilverBladeAbility("grayswandir", true, false));
    /**
     * Same ability class as GRAYSWANDIR with the booleans swapped, and lower damage of 7 with RARE
     * rarity.
     */
    public static final DeferredItem<HeroicWeaponItem> SILVER_SABER = weapon(
            "nh", "silver_saber", 7, 2000, 15, Rarity.RARE,
            () -> Ingredient.of(Items.IRON_INGOT), new SilverBladeAbility("silver_saber", false, true));

    // --- Pokémon ---------------------------------------------------------
    public static final DeferredItem<HeroicWeaponItem> HONEDGE = weapon(
            "pkmn", "honedge", 7, 1600, 15, Rarity.RARE,
            () -> Ingredient.of(Items.IRON_INGOT), new HonedgeAbility("honedge", 0x6B4FA8));
    /**
     * Same 7/1600/15 as HONEDGE. Rarity, repair item, name and the int literal handed to
     * HonedgeAbility differ.
     */
    public static final DeferredItem<HeroicWeaponItem> HONEDGE_SHINY = weapon(
            "pkmn", "honedge_shiny", 7, 1600, 15, Rarity.EPIC,
            () -> Ingredient.of(Items.GOLD_INGOT), new HonedgeAbility("honedge_shiny", 0xE8C34A));

    // --- Realm of the Mad God --------------------------------------------
    public static final DeferredItem<HeroicWeaponItem> SWORD_OF_THE_COLOSSUS = realmSword(
            "sword_of_the_colossus", 8, 3600, Rarity.EPIC,
            HeroicConfig.REALM_SWORD_OF_THE_COLOSSUS_SHOT,
            RealmSwordAbility.Shot.of(0xC8A878).heavy(), RealmSwordAbility.Trait.NONE);
    /**
     * realmSword fixes series "rotmg", enchantability 15 and diamond repair. Each entry supplies
     * damage, durability, rarity, a shot-damage config entry, a Shot and a Trait. The Shot is
     * built while the class loads, from Shot.of(int) plus optional builder calls such as pierce
     * here.
     */
    public static final DeferredItem<HeroicWeaponItem> REALM_CRYSTAL_SWORD = realmSword(
            "realm_crystal_sword", 7, 2200, Rarity.EPIC,
            HeroicConfig.REALM_CRYSTAL_SWORD_SHOT,
            RealmSwordAbility.Shot.of(0x8CF0FF).pierce(), RealmSwordAbility.Trait.NONE);
    /**
     * Shot.with attaches one Effect, HEAL here; durability 1400 with damage 9.
     */
    public static final DeferredItem<HeroicWeaponItem> PIXIE_ENCHANTED_SWORD = realmSword(
            "pixie_enchanted_sword", 9, 1400, Rarity.EPIC,
            HeroicConfig.REALM_PIXIE_ENCHANTED_SWORD_SHOT,
            RealmSwordAbility.Shot.of(0xFF9CE6).with(RealmSwordAbility.Effect.HEAL),
            RealmSwordAbility.Trait.NONE);
    /**
     * A bare Shot.of with no builder calls and Trait.NONE.
     */
    public static final DeferredItem<HeroicWeaponItem> SWORD_OF_ACCLAIM = realmSword(
            "sword_of_acclaim", 8, 2600, Rarity.RARE,
            HeroicConfig.REALM_SWORD_OF_ACCLAIM_SHOT,
            RealmSwordAbility.Shot.of(0xFFE08C), RealmSwordAbility.Trait.NONE);
    /**
     * Effect.WEAKEN on the shot with damage 9 and durability 3200.
     */
    public static final DeferredItem<HeroicWeaponItem> DEMON_BLADE = realmSword(
            "demon_blade", 9, 3200, Rarity.EPIC,
            HeroicConfig.REALM_DEMON_BLADE_SHOT,
            RealmSwordAbility.Shot.of(0xB01E1E).with(RealmSwordAbility.Effect.WEAKEN),
            RealmSwordAbility.Trait.NONE);
    /**
     * fan is called with 3 and 14f here, while ARCHON_SWORD uses 2 and 8f.
     */
    public static final DeferredItem<HeroicWeaponItem> SWORD_OF_THE_MAD_GOD = realmSword(
            "sword_of_the_mad_god", 8, 2800, Rarity.EPIC,
            HeroicConfig.REALM_SWORD_OF_THE_MAD_GOD_SHOT,
            RealmSwordAbility.Shot.of(0x9B30FF).fan(3, 14f), RealmSwordAbility.Trait.NONE);
    /**
     * Trait.STEADFAST, with durability 600.
     */
    public static final DeferredItem<HeroicWeaponItem> INDOMPTABLE = realmSword("indomptable", 9, 600,
            Rarity.EPIC, HeroicConfig.REALM_INDOMPTABLE_SHOT, RealmSwordAbility.Shot.of(0xE6E6E6),
            RealmSwordAbility.Trait.STEADFAST);
    /**
     * Trait.SWIFT with damage 6 and durability 600.
     */
    public static final DeferredItem<HeroicWeaponItem> PIRATE_KING_CUTLASS = realmSword(
            "pirate_king_cutlass", 6, 600, Rarity.RARE,
            HeroicConfig.REALM_PIRATE_KING_CUTLASS_SHOT,
            RealmSwordAbility.Shot.of(0x50C8E6), RealmSwordAbility.Trait.SWIFT);
    /**
     * A bare shot with damage 8 and durability 3000.
     */
    public static final DeferredItem<HeroicWeaponItem> SWORD_OF_SPLENDOR = realmSword(
            "sword_of_splendor", 8, 3000, Rarity.EPIC,
            HeroicConfig.REALM_SWORD_OF_SPLENDOR_SHOT,
            RealmSwordAbility.Shot.of(0xFFF5B4), RealmSwordAbility.Trait.NONE);
    /**
     * A bare shot with 7/2000 and RARE rarity.
     */
    public static final DeferredItem<HeroicWeaponItem> SKYSPLITTER_SWORD = realmSword(
            "skysplitter_sword", 7, 2000, Rarity.RARE,
            HeroicConfig.REALM_SKYSPLITTER_SWORD_SHOT,
            RealmSwordAbility.Shot.of(0x78C8FF), RealmSwordAbility.Trait.NONE);
    /**
     * fan(2, 8f) gives this entry a different fan setup from SWORD_OF_THE_MAD_GOD.
     */
    public static final DeferredItem<HeroicWeaponItem> ARCHON_SWORD = realmSword("archon_sword", 7,
            1400, Rarity.RARE, HeroicConfig.REALM_ARCHON_SWORD_SHOT,
            RealmSwordAbility.Shot.of(0xFFC850).fan(2, 8f), RealmSwordAbility.Trait.NONE);
    /**
     * Effect.PETRIFY with durability 750.
     */
    public static final DeferredItem<HeroicWeaponItem> ANCIENT_STONE_SWORD = realmSword(
            "ancient_stone_sword", 8, 750, Rarity.EPIC,
            HeroicConfig.REALM_ANCIENT_STONE_SWORD_SHOT,
            RealmSwordAbility.Shot.of(0x9A9A8C).with(RealmSwordAbility.Effect.PETRIFY),
            RealmSwordAbility.Trait.NONE);
    /**
     * Effect.BURN with damage 6 and durability 800.
     */
    public static final DeferredItem<HeroicWeaponItem> DRAGONSOUL_SWORD = realmSword("dragonsoul_sword", 6,
            800, Rarity.RARE, HeroicConfig.REALM_DRAGONSOUL_SWORD_SHOT,
            RealmSwordAbility.Shot.of(0xFF6E28).with(RealmSwordAbility.Effect.BURN),
            RealmSwordAbility.Trait.NONE);
    /**
     * Effect.DRAIN with durability 400, the lowest among the rotmg swords, and UNCOMMON rarity.
     */
    public static final DeferredItem<HeroicWeaponItem> RAVENHEART_SWORD = realmSword("ravenheart_sword", 6,
            400, Rarity.UNCOMMON, HeroicConfig.REALM_RAVENHEART_SWORD_SHOT,
            RealmSwordAbility.Shot.of(0x4A3C6E).with(RealmSwordAbility.Effect.DRAIN),
            RealmSwordAbility.Trait.NONE);

    // --- Metal weapons ---------------------------------------------------
    public static final Map<MetalWeapon, Map<Metal, DeferredItem<Item>>> METAL_WEAPONS = metalWeapons();

    // --- Runescape -------------------------------------------------------
    public static final DeferredItem<HeroicWeaponItem> ARMADYL_GODSWORD = weapon(
            "rs", "armadyl_godsword", 12, 2800, 18, Rarity.EPIC,
            () -> Ingredient.of(Items.GOLD_INGOT), new GodswordAbility(GodswordAbility.God.ARMADYL));
    /**
     * The four godswords share 12/2800/18, EPIC rarity and gold repair, and use one
     * GodswordAbility class told apart by its God constant. A stat change has to be repeated on
     * each line.
     */
    public static final DeferredItem<HeroicWeaponItem> BANDOS_GODSWORD = weapon(
            "rs", "bandos_godsword", 12, 2800, 18, Rarity.EPIC,
            () -> Ingredient.of(Items.GOLD_INGOT), new GodswordAbility(GodswordAbility.God.BANDOS));
    /**
     * Uses God.SARADOMIN with the shared godsword stats.
     */
    public static final DeferredItem<HeroicWeaponItem> SARADOMIN_GODSWORD = weapon(
            "rs", "saradomin_godsword", 12, 2800, 18, Rarity.EPIC,
            () -> Ingredient.of(Items.GOLD_INGOT), new GodswordAbility(GodswordAbility.God.SARADOMIN));
    /**
     * Uses God.ZAMORAK with the shared godsword stats.
     */
    public static final DeferredItem<HeroicWeaponItem> ZAMORAK_GODSWORD = weapon(
            "rs", "zamorak_godsword", 12, 2800, 18, Rarity.EPIC,
            () -> Ingredient.of(Items.GOLD_INGOT), new GodswordAbility(GodswordAbility.God.ZAMORAK));
    /**
     * Repair uses the vanilla granite block item, with enchantability 5.
     */
    public static final DeferredItem<HeroicWeaponItem> GRANITE_LONGSWORD = weapon(
            "rs", "granite_longsword", 10, 2400, 5, Rarity.RARE,
            () -> Ingredient.of(Items.GRANITE), new GraniteLongswordAbility());
    /**
     * Routed through hammer for Kind.HAMMER, with the same granite repair and enchantability 5 as
     * the longsword.
     */
    public static final DeferredItem<HeroicWeaponItem> GRANITE_HAMMER = hammer(
            "rs", "granite_hammer", 10, 2000, 5, Rarity.RARE,
            () -> Ingredient.of(Items.GRANITE), new GraniteHammerAbility());
    /**
     * Also Kind.HAMMER through hammer, one point of damage and 500 durability above
     * GRANITE_HAMMER.
     */
    public static final DeferredItem<HeroicWeaponItem> GRANITE_MAUL = hammer(
            "rs", "granite_maul", 11, 2500, 5, Rarity.RARE,
            () -> Ingredient.of(Items.GRANITE), new GraniteMaulAbility());
    /**
     * Damage 12 with hammer kind and netherite-scrap repair.
     */
    public static final DeferredItem<HeroicWeaponItem> ELDER_MAUL = hammer(
            "rs", "elder_maul", 12, 3200, 15, Rarity.EPIC,
            () -> Ingredient.of(Items.NETHERITE_SCRAP), new ElderMaulAbility());
    /**
     * Iron repair with 7/2000/15.
     */
    public static final DeferredItem<HeroicWeaponItem> BARRELCHEST_ANCHOR = weapon(
            "rs", "barrelchest_anchor", 7, 2000, 15, Rarity.RARE,
            () -> Ingredient.of(Items.IRON_INGOT), new BarrelchestAnchorAbility());
    /**
     * Obsidian repair with 9/3000/15.
     */
    public static final DeferredItem<HeroicWeaponItem> TOKTZ_XIL_AK = weapon(
            "rs", "toktz_xil_ak", 9, 3000, 15, Rarity.RARE,
            () -> Ingredient.of(Items.OBSIDIAN), new ToktzXilAkAbility());
    /**
     * Damage 5 with UNCOMMON rarity.
     */
    public static final DeferredItem<HeroicWeaponItem> WOLFSBANE = weapon(
            "rs", "wolfsbane", 5, 2500, 15, Rarity.UNCOMMON,
            () -> Ingredient.of(Items.IRON_INGOT), new WolfsbaneAbility());

    // --- Soul Calibur ----------------------------------------------------
    public static final DeferredItem<HeroicWeaponItem> FLAMBERT = weapon(
            "sc", "flambert", 7, 2000, 15, Rarity.UNCOMMON,
            () -> Ingredient.of(Items.IRON_INGOT), new RapierAbility(CaliburAbility.Trait.NONE));
    /**
     * Same ability arguments as FLAMBERT, Trait.NONE, but damage 6 instead of 7.
     */
    public static final DeferredItem<HeroicWeaponItem> FLAMBERT_2P = weapon(
            "sc", "flambert_2p", 6, 2000, 15, Rarity.UNCOMMON,
            () -> Ingredient.of(Items.IRON_INGOT), new RapierAbility(CaliburAbility.Trait.NONE));
    /**
     * RapierAbility, HeavyBladeAbility, PirateBladeAbility and AthenianBladeAbility all take a
     * constant from CaliburAbility.Trait. A single trait value can therefore recur across ability
     * classes, as SWIFT does here and on XI_SWORD.
     */
    public static final DeferredItem<HeroicWeaponItem> EPEE = weapon(
            "sc", "epee", 6, 2000, 15, Rarity.UNCOMMON,
            () -> Ingredient.of(Items.IRON_INGOT), new RapierAbility(CaliburAbility.Trait.SWIFT));
    /**
     * Trait.SUNDER, also used by WAR_HAMMER with a different ability class.
     */
    public static final DeferredItem<HeroicWeaponItem> ESTOC = weapon(
            "sc", "estoc", 6, 2000, 15, Rarity.UNCOMMON,
            () -> Ingredient.of(Items.IRON_INGOT), new RapierAbility(CaliburAbility.Trait.SUNDER));
    /**
     * Trait.COUNTER with damage 7.
     */
    public static final DeferredItem<HeroicWeaponItem> HOLY_ANTLER = weapon(
            "sc", "holy_antler", 7, 2000, 15, Rarity.UNCOMMON,
            () -> Ingredient.of(Items.IRON_INGOT), new RapierAbility(CaliburAbility.Trait.COUNTER));
    /**
     * Trait.ROYAL with damage 7.
     */
    public static final DeferredItem<HeroicWeaponItem> QUEEN_GUARD = weapon(
            "sc", "queen_guard", 7, 2000, 15, Rarity.UNCOMMON,
            () -> Ingredient.of(Items.IRON_INGOT), new RapierAbility(CaliburAbility.Trait.ROYAL));
    /**
     * Trait.CAVALRY with damage 7.
     */
    public static final DeferredItem<HeroicWeaponItem> REITERPALLASCH = weapon(
            "sc", "reiterpallasch", 7, 2000, 15, Rarity.UNCOMMON,
            () -> Ingredient.of(Items.IRON_INGOT), new RapierAbility(CaliburAbility.Trait.CAVALRY));
    /**
     * Trait.BLEED with damage 8 and durability 1600; FLAMBERGE uses the same trait through
     * HeavyBladeAbility.
     */
    public static final DeferredItem<HeroicWeaponItem> STILETTO = weapon(
            "sc", "stiletto", 8, 1600, 15, Rarity.UNCOMMON,
            () -> Ingredient.of(Items.IRON_INGOT), new RapierAbility(CaliburAbility.Trait.BLEED));
    /**
     * HeavyBladeAbility with Trait.LEECH and durability 2200.
     */
    public static final DeferredItem<HeroicWeaponItem> FAUST = weapon(
            "sc", "faust", 8, 2200, 15, Rarity.RARE,
            () -> Ingredient.of(Items.IRON_INGOT), new HeavyBladeAbility(CaliburAbility.Trait.LEECH));
    /**
     * Trait.BLEED, also used by STILETTO.
     */
    public static final DeferredItem<HeroicWeaponItem> FLAMBERGE = weapon(
            "sc", "flamberge", 9, 2000, 15, Rarity.RARE,
            () -> Ingredient.of(Items.IRON_INGOT), new HeavyBladeAbility(CaliburAbility.Trait.BLEED));
    /**
     * Trait.DRAGONSLAYER with damage 8.
     */
    public static final DeferredItem<HeroicWeaponItem> GLAM = weapon(
            "sc", "glam", 8, 2000, 15, Rarity.RARE,
            () -> Ingredient.of(Items.IRON_INGOT), new HeavyBladeAbility(CaliburAbility.Trait.DRAGONSLAYER));
    /**
     * Trait.NONE with damage 9, also the trait of KALUTUES.
     */
    public static final DeferredItem<HeroicWeaponItem> GREAT_BLADE = weapon(
            "sc", "great_blade", 9, 2000, 15, Rarity.RARE,
            () -> Ingredient.of(Items.IRON_INGOT), new HeavyBladeAbility(CaliburAbility.Trait.NONE));
    /**
     * Trait.REQUIEM with durability 2200.
     */
    public static final DeferredItem<HeroicWeaponItem> REQUIEM = weapon(
            "sc", "requiem", 8, 2200, 15, Rarity.RARE,
            () -> Ingredient.of(Items.IRON_INGOT), new HeavyBladeAbility(CaliburAbility.Trait.REQUIEM));
    /**
     * Durability 800 and enchantability 8 with Trait.KNOCKBACK.
     */
    public static final DeferredItem<HeroicWeaponItem> STEEL_PADDLE = weapon(
            "sc", "steel_paddle", 8, 800, 8, Rarity.UNCOMMON,
            () -> Ingredient.of(Items.IRON_INGOT), new HeavyBladeAbility(CaliburAbility.Trait.KNOCKBACK));
    /**
     * HeavyBladeAbility on an item built through axe, so the ability class and the Kind are chosen
     * independently.
     */
    public static final DeferredItem<HeroicWeaponItem> KALUTUES = axe(
            "sc", "kalutues", 8, 1200, 8, Rarity.UNCOMMON,
            () -> Ingredient.of(Items.IRON_INGOT), new HeavyBladeAbility(CaliburAbility.Trait.NONE));
    /**
     * HeavyBladeAbility again, now through hammer for Kind.HAMMER, with Trait.SUNDER.
     */
    public static final DeferredItem<HeroicWeaponItem> WAR_HAMMER = hammer(
            "sc", "war_hammer", 8, 1300, 12, Rarity.UNCOMMON,
            () -> Ingredient.of(Items.IRON_INGOT), new HeavyBladeAbility(CaliburAbility.Trait.SUNDER));
    /**
     * PirateBladeAbility with Trait.GUARD_CRUSH.
     */
    public static final DeferredItem<HeroicWeaponItem> ACHERON = weapon(
            "sc", "acheron", 6, 2000, 15, Rarity.UNCOMMON,
            () -> Ingredient.of(Items.IRON_INGOT), new PirateBladeAbility(CaliburAbility.Trait.GUARD_CRUSH));
    /**
     * Trait.FROST with durability 1600.
     */
    public static final DeferredItem<HeroicWeaponItem> COCYTUS = weapon(
            "sc", "cocytus", 7, 1600, 15, Rarity.UNCOMMON,
            () -> Ingredient.of(Items.IRON_INGOT), new PirateBladeAbility(CaliburAbility.Trait.FROST));
    /**
     * Trait.REACH with durability 1800.
     */
    public static final DeferredItem<HeroicWeaponItem> ERLANG_BLADE = weapon(
            "sc", "erlang_blade", 6, 1800, 15, Rarity.UNCOMMON,
            () -> Ingredient.of(Items.IRON_INGOT), new PirateBladeAbility(CaliburAbility.Trait.REACH));
    /**
     * Trait.NONE with damage 6 and durability 1600.
     */
    public static final DeferredItem<HeroicWeaponItem> FIRANGI = weapon(
            "sc", "firangi", 6, 1600, 15, Rarity.UNCOMMON,
            () -> Ingredient.of(Items.IRON_INGOT), new PirateBladeAbility(CaliburAbility.Trait.NONE));
    /**
     * Trait.OBLIVION with damage 8 and durability 2200.
     */
    public static final DeferredItem<HeroicWeaponItem> LETHE = weapon(
            "sc", "lethe", 8, 2200, 15, Rarity.UNCOMMON,
            () -> Ingredient.of(Items.IRON_INGOT), new PirateBladeAbility(CaliburAbility.Trait.OBLIVION));
    /**
     * Trait.FIRE, also used by FIRE_BLADE through AthenianBladeAbility.
     */
    public static final DeferredItem<HeroicWeaponItem> PHLEGATHON = weapon(
            "sc", "phlegathon", 6, 2000, 15, Rarity.UNCOMMON,
            () -> Ingredient.of(Items.IRON_INGOT), new PirateBladeAbility(CaliburAbility.Trait.FIRE));
    /**
     * AthenianBladeAbility with Trait.NONE; OMEGA_SWORD_2P below is identical apart from its name.
     */
    public static final DeferredItem<HeroicWeaponItem> OMEGA_SWORD = weapon(
            "sc", "omega_sword", 7, 2000, 15, Rarity.UNCOMMON,
            () -> Ingredient.of(Items.IRON_INGOT), new AthenianBladeAbility(CaliburAbility.Trait.NONE));
    /**
     * Same numbers and trait as OMEGA_SWORD.
     */
    public static final DeferredItem<HeroicWeaponItem> OMEGA_SWORD_2P = weapon(
            "sc", "omega_sword_2p", 7, 2000, 15, Rarity.UNCOMMON,
            () -> Ingredient.of(Items.IRON_INGOT), new AthenianBladeAbility(CaliburAbility.Trait.NONE));
    /**
     * Trait.SWIFT, shared with EPEE.
     */
    public static final DeferredItem<HeroicWeaponItem> XI_SWORD = weapon(
            "sc", "xi_sword", 7, 2000, 15, Rarity.UNCOMMON,
            () -> Ingredient.of(Items.IRON_INGOT), new AthenianBladeAbility(CaliburAbility.Trait.SWIFT));
    /**
     * Trait.STURDY with enchantability 19 and RARE rarity.
     */
    public static final DeferredItem<HeroicWeaponItem> ORICHALCUM = weapon(
            "sc", "orichalcum", 8, 2000, 19, Rarity.RARE,
            () -> Ingredient.of(Items.IRON_INGOT), new AthenianBladeAbility(CaliburAbility.Trait.STURDY));
    /**
     * Trait.FIRE with durability 1500 and enchantability 13.
     */
    public static final DeferredItem<HeroicWeaponItem> FIRE_BLADE = weapon(
            "sc", "fire_blade", 7, 1500, 13, Rarity.UNCOMMON,
            () -> Ingredient.of(Items.IRON_INGOT), new AthenianBladeAbility(CaliburAbility.Trait.FIRE));
    /**
     * Damage 4 with enchantability 30 and Trait.QUENCH.
     */
    public static final DeferredItem<HeroicWeaponItem> BLUE_CRYSTAL_ROD = weapon(
            "sc", "blue_crystal_rod", 4, 1800, 30, Rarity.UNCOMMON,
            () -> Ingredient.of(Items.IRON_INGOT), new AthenianBladeAbility(CaliburAbility.Trait.QUENCH));
    /**
     * Enchantability 4 is the lowest among the helper-built weapons apart from the
     * enchantability-1 entries, with damage 11.
     */
    public static final DeferredItem<HeroicWeaponItem> SOUL_EDGE_NIGHTMARE = weapon(
            "sc", "soul_edge_nightmare", 11, 3200, 4, Rarity.EPIC,
            () -> Ingredient.of(Items.NETHERITE_SCRAP), new SoulEdgeAbility());

    // --- The Elder Scrolls -----------------------------------------------
    public static final Map<SkyrimMetal, DeferredItem<Item>> SKYRIM_SWORDS =
            new EnumMap<>(SkyrimMetal.class);
    static {
        // One sword per SkyrimMetal constant, so adding a constant adds a sword with no change
        // here. metal.id("sword") is evaluated now, while metal::sword is a Supplier the register
        // calls later to build the Item.
        for (SkyrimMetal metal : SkyrimMetal.values()) {
            // EnumMap keeps entries in enum declaration order, and the register call happens in
            // that same order.
            SKYRIM_SWORDS.put(metal, ITEMS.register(metal.id("sword"), metal::sword));
        }
    }

    /**
     * The field must stay above the static block that fills it. Field initialisers and static
     * blocks run in source order, and the block would otherwise meet a null map.
     */
    public static final Map<SkyrimMetal, DeferredItem<Item>> SKYRIM_WARHAMMERS =
            new EnumMap<>(SkyrimMetal.class);
    static {
        // Only metals reporting hasWarhammer get an entry. Metals without one have no key, so get
        // returns null for them rather than an empty handle.
        for (SkyrimMetal metal : SkyrimMetal.values()) {
            if (metal.hasWarhammer()) {
                SKYRIM_WARHAMMERS.put(metal,
                        ITEMS.register(metal.id("warhammer"), metal::warhammer));
            }
        }
    }

    /**
     * Iron repair with 6/1200/15 and UNCOMMON rarity.
     */
    public static final DeferredItem<HeroicWeaponItem> ANCIENT_NORD_SWORD = weapon(
            "skyrim", "ancient_nord_sword", 6, 1200, 15, Rarity.UNCOMMON,
            () -> Ingredient.of(Items.IRON_INGOT), new AncientNordSwordAbility());
    /**
     * Repair uses blue ice, with 8/1600/12.
     */
    public static final DeferredItem<HeroicWeaponItem> CHILLREND = weapon(
            "skyrim", "chillrend", 8, 1600, 12, Rarity.EPIC,
            () -> Ingredient.of(Items.BLUE_ICE), new ChillrendAbility());
    /**
     * Repair uses a glowstone block, with damage 9.
     */
    public static final DeferredItem<HeroicWeaponItem> DAWNBREAKER = weapon(
            "skyrim", "dawnbreaker", 9, 2200, 15, Rarity.EPIC,
            () -> Ingredient.of(Items.GLOWSTONE), new DawnbreakerAbility());
    /**
     * Obsidian repair with 8/2100/15.
     */
    public static final DeferredItem<HeroicWeaponItem> EBONY_BLADE = weapon(
            "skyrim", "ebony_blade", 8, 2100, 15, Rarity.EPIC,
            () -> Ingredient.of(Items.OBSIDIAN), new EbonyBladeAbility());

    // --- Star Wars -------------------------------------------------------
    public static final DeferredItem<HeroicWeaponItem> YELLOW_LIGHTSABER = lightsaber(
            "yellow_lightsaber", 2300, Rarity.RARE,
            new LightsaberAbility("yellow_lightsaber", 0xDBCE59,
                    HeroicConfig.FORCE_SPEED_COOLDOWN, ForcePowers::speed));
    /**
     * Each LightsaberAbility receives a cooldown config entry and a ForcePowers method reference.
     * The reference is bound now, but the power runs only when the ability calls it.
     */
    public static final DeferredItem<HeroicWeaponItem> GREEN_LIGHTSABER = lightsaber(
            "green_lightsaber", 2300, Rarity.RARE,
            new LightsaberAbility("green_lightsaber", 0x70CC6A,
                    HeroicConfig.FORCE_PULL_COOLDOWN, ForcePowers::pull));
    /**
     * Uses the push power with the shared lightsaber stats of 2300 durability and RARE rarity.
     */
    public static final DeferredItem<HeroicWeaponItem> BLUE_LIGHTSABER = lightsaber(
            "blue_lightsaber", 2300, Rarity.RARE,
            new LightsaberAbility("blue_lightsaber", 0x5789FD,
                    HeroicConfig.FORCE_PUSH_COOLDOWN, ForcePowers::push));
    /**
     * Uses the choke power with the same stats as the other RARE sabers.
     */
    public static final DeferredItem<HeroicWeaponItem> RED_LIGHTSABER = lightsaber(
            "red_lightsaber", 2300, Rarity.RARE,
            new LightsaberAbility("red_lightsaber", 0xFD6E76,
                    HeroicConfig.FORCE_CHOKE_COOLDOWN, ForcePowers::choke));
    /**
     * EPIC rarity with the vaapad power and its own cooldown entry.
     */
    public static final DeferredItem<HeroicWeaponItem> MACE_WINDU_LIGHTSABER = lightsaber(
            "mace_windu_lightsaber", 2300, Rarity.EPIC,
            new LightsaberAbility("mace_windu_lightsaber", 0xCA78FD,
                    HeroicConfig.VAAPAD_COOLDOWN, ForcePowers::vaapad));
    /**
     * The int literal matches RED_LIGHTSABER's, but the cooldown entry and power differ.
     */
    public static final DeferredItem<HeroicWeaponItem> THE_INQUISITOR_LIGHTSABER = lightsaber(
            "the_inquisitor_lightsaber", 2300, Rarity.EPIC,
            new LightsaberAbility("the_inquisitor_lightsaber", 0xFD6E76,
                    HeroicConfig.SABER_THROW_COOLDOWN, ForcePowers::toss));
    /**
     * Durability 2100 instead of the usual 2300, with the whirl power.
     */
    public static final DeferredItem<HeroicWeaponItem> DARTH_MAUL_LIGHTSABER = lightsaber(
            "darth_maul_lightsaber", 2100, Rarity.EPIC,
            new LightsaberAbility("darth_maul_lightsaber", 0xFD6E76,
                    HeroicConfig.MAUL_COOLDOWN, ForcePowers::whirl));
    /**
     * Pairs the meditate power with its own cooldown entry.
     */
    public static final DeferredItem<HeroicWeaponItem> QUI_GON_JINN_LIGHTSABER = lightsaber(
            "qui_gon_jinn_lightsaber", 2300, Rarity.EPIC,
            new LightsaberAbility("qui_gon_jinn_lightsaber", 0x70CC6A,
                    HeroicConfig.MEDITATION_COOLDOWN, ForcePowers::meditate));
    /**
     * Durability 1800 is the lowest among the sabers, with the stasis power.
     */
    public static final DeferredItem<HeroicWeaponItem> KYLO_REN_LIGHTSABER = lightsaber(
            "kylo_ren_lightsaber", 1800, Rarity.EPIC,
            new LightsaberAbility("kylo_ren_lightsaber", 0xFD6E76,
                    HeroicConfig.STASIS_COOLDOWN, ForcePowers::stasis));
    /**
     * Durability 2600 is the highest among the sabers, with the lightning power.
     */
    public static final DeferredItem<HeroicWeaponItem> COUNT_DOOKU_LIGHTSABER = lightsaber(
            "count_dooku_lightsaber", 2600, Rarity.EPIC,
            new LightsaberAbility("count_dooku_lightsaber", 0xFD6E76,
                    HeroicConfig.LIGHTNING_COOLDOWN, ForcePowers::lightning));
    /**
     * LightsaberAbility.Darksaber is constructed with no arguments, so none of the name, literal,
     * cooldown or power parameters apply to this entry.
     */
    public static final DeferredItem<HeroicWeaponItem> DARKSABER = lightsaber(
            "darksaber", 2300, Rarity.EPIC, new LightsaberAbility.Darksaber());

    // --- Terraria --------------------------------------------------------
    private static DeferredItem<Item> plainSword(String series,
            String name, int damage, float attackSpeed, int durability, int enchantability,
            Rarity rarity, Item repair) {
        // The repair Item is captured now, but Ingredient.of runs only when the tier's supplier is
        // called.
        HeroicTier tier = new HeroicTier(durability, enchantability,
                () -> Ingredient.of(repair));
        // Registers a MetalSwordItem, not a HeroicWeaponItem, so these swords carry no
        // WeaponAbility. SwordItem.createAttributes adds the tier's attack bonus to the given
        // damage, and the player's base damage of 1 comes on top; with a zero bonus,
        // copper_broadsword's 6 - 1 = 5 shows as 6. The speed is an offset from the base 4.0, so
        // -2.0 gives 2.0 attacks per second and -2.6 gives 1.4.
        return ITEMS.register(name, () -> new MetalSwordItem(
                tier, series, new Item.Properties().rarity(rarity)
                .attributes(SwordItem.createAttributes(
                        tier, damage - 1, attackSpeed))));
    }

    /**
     * List.of yields an unmodifiable list of the 20 handles in source order. Each plainSword call
     * runs, and registers, as its argument is evaluated left to right. The fully qualified
     * net.minecraft.world.item.Items is the same class as the imported Items.
     */
    public static final List<DeferredItem<Item>> TERRARIA_SWORDS = List.of(
            plainSword("terraria", "palm_wood_sword", 4, -2.4f, 100, 18, Rarity.COMMON,
                    net.minecraft.world.item.Items.JUNGLE_PLANKS),
            plainSword("terraria", "boreal_wood_sword", 4, -2.4f, 100, 18, Rarity.COMMON,
                    net.minecraft.world.item.Items.SPRUCE_PLANKS),
            plainSword("terraria", "shadewood_sword", 5, -2.4f, 350, 18, Rarity.COMMON,
                    net.minecraft.world.item.Items.CRIMSON_PLANKS),
            plainSword("terraria", "ebonwood_sword", 5, -2.4f, 350, 18, Rarity.COMMON,
                    net.minecraft.world.item.Items.DARK_OAK_PLANKS),
            plainSword("terraria", "copper_shortsword", 4, -2.0f, 150, 8, Rarity.COMMON,
                    net.minecraft.world.item.Items.COPPER_INGOT),
            plainSword("terraria", "copper_broadsword", 6, -2.6f, 180, 8, Rarity.COMMON,
                    net.minecraft.world.item.Items.COPPER_INGOT),
            plainSword("terraria", "tin_shortsword", 4, -2.0f, 150, 10, Rarity.COMMON,
                    net.minecraft.world.item.Items.COPPER_INGOT),
            plainSword("terraria", "tin_broadsword", 6, -2.6f, 180, 10, Rarity.COMMON,
                    net.minecraft.world.item.Items.COPPER_INGOT),
            plainSword("terraria", "lead_shortsword", 4, -2.0f, 150, 12, Rarity.COMMON,
                    net.minecraft.world.item.Items.IRON_INGOT),
            plainSword("terraria", "lead_broadsword", 6, -2.6f, 180, 12, Rarity.COMMON,
                    net.minecraft.world.item.Items.IRON_INGOT),
            plainSword("terraria", "iron_shortsword", 5, -2.0f, 250, 15, Rarity.COMMON,
                    net.minecraft.world.item.Items.IRON_INGOT),
            plainSword("terraria", "iron_broadsword", 7, -2.6f, 250, 15, Rarity.COMMON,
                    net.minecraft.world.item.Items.IRON_INGOT),
            plainSword("terraria", "silver_shortsword", 5, -2.0f, 300, 26, Rarity.COMMON,
                    net.minecraft.world.item.Items.IRON_INGOT),
            plainSword("terraria", "silver_broadsword", 7, -2.6f, 300, 26, Rarity.COMMON,
                    net.minecraft.world.item.Items.IRON_INGOT),
            plainSword("terraria", "gold_shortsword", 5, -2.0f, 300, 26, Rarity.COMMON,
                    net.minecraft.world.item.Items.GOLD_INGOT),
            plainSword("terraria", "gold_broadsword", 7, -2.6f, 300, 26, Rarity.COMMON,
                    net.minecraft.world.item.Items.GOLD_INGOT),
            plainSword("terraria", "tungsten_shortsword", 6, -2.0f, 650, 18, Rarity.UNCOMMON,
                    net.minecraft.world.item.Items.IRON_INGOT),
            plainSword("terraria", "tungsten_broadsword", 8, -2.6f, 600, 18, Rarity.UNCOMMON,
                    net.minecraft.world.item.Items.IRON_INGOT),
            plainSword("terraria", "platinum_shortsword", 6, -2.0f, 600, 22, Rarity.UNCOMMON,
                    net.minecraft.world.item.Items.DIAMOND),
            plainSword("terraria", "platinum_broadsword", 8, -2.6f, 650, 22, Rarity.UNCOMMON,
                    net.minecraft.world.item.Items.DIAMOND));
    /**
     * SpearAbility takes the name and a Kind; PLAIN here with durability 200.
     */
    public static final DeferredItem<HeroicWeaponItem> SPEAR = weapon(
            "terraria", "spear", 6, 200, 15, Rarity.COMMON,
            () -> Ingredient.of(Items.IRON_INGOT), new SpearAbility("spear", SpearAbility.Kind.PLAIN));
    /**
     * Kind.WATER with prismarine-shard repair.
     */
    public static final DeferredItem<HeroicWeaponItem> TRIDENT = weapon(
            "terraria", "trident", 8, 1600, 12, Rarity.RARE,
            () -> Ingredient.of(Items.PRISMARINE_SHARD), new SpearAbility("trident", SpearAbility.Kind.WATER));
    /**
     * Kind.ROT with rotten-flesh repair and enchantability 16.
     */
    public static final DeferredItem<HeroicWeaponItem> THE_ROTTED_FORK = weapon(
            "terraria", "the_rotted_fork", 8, 2000, 16, Rarity.RARE,
            () -> Ingredient.of(Items.ROTTEN_FLESH), new SpearAbility("the_rotted_fork", SpearAbility.Kind.ROT));
    /**
     * Kind.SHADOW with obsidian repair.
     */
    public static final DeferredItem<HeroicWeaponItem> DARK_LANCE = weapon(
            "terraria", "dark_lance", 8, 1400, 15, Rarity.RARE,
            () -> Ingredient.of(Items.OBSIDIAN), new SpearAbility("dark_lance", SpearAbility.Kind.SHADOW));
    /**
     * BladeShotAbility takes the name, a Shot constant and a config entry for the shot. BEAM here,
     * with enchantability 32.
     */
    public static final DeferredItem<HeroicWeaponItem> ENCHANTED_SWORD = weapon(
            "terraria", "enchanted_sword", 9, 1200, 32, Rarity.EPIC,
            () -> Ingredient.of(Items.AMETHYST_SHARD), new BladeShotAbility("enchanted_sword",
            BladeShotAbility.Shot.BEAM, HeroicConfig.ENCHANTED_SWORD_SHOT));
    /**
     * Shot.ICE with durability 400 and enchantability 4.
     */
    public static final DeferredItem<HeroicWeaponItem> ICE_BLADE = weapon(
            "terraria", "ice_blade", 8, 400, 4, Rarity.RARE,
            () -> Ingredient.of(Items.PACKED_ICE), new BladeShotAbility("ice_blade",
            BladeShotAbility.Shot.ICE, HeroicConfig.ICE_BLADE_SHOT));
    /**
     * Shot.BONE with bone repair and durability 800.
     */
    public static final DeferredItem<HeroicWeaponItem> BONE_SWORD = weapon(
            "terraria", "bone_sword", 8, 800, 15, Rarity.RARE,
            () -> Ingredient.of(Items.BONE), new BladeShotAbility("bone_sword",
            BladeShotAbility.Shot.BONE, HeroicConfig.BONE_SWORD_SHOT));
    /**
     * Shot.SPORE with vine repair.
     */
    public static final DeferredItem<HeroicWeaponItem> BLADE_OF_GRASS = weapon(
            "terraria", "blade_of_grass", 8, 1200, 15, Rarity.RARE,
            () -> Ingredient.of(Items.VINE), new BladeShotAbility("blade_of_grass",
            BladeShotAbility.Shot.SPORE, HeroicConfig.BLADE_OF_GRASS_SHOT));
    /**
     * Repair uses a nether star, with enchantability 9.
     */
    public static final DeferredItem<HeroicWeaponItem> STARFURY = weapon(
            "terraria", "starfury", 9, 1800, 9, Rarity.EPIC,
            () -> Ingredient.of(Items.NETHER_STAR), new StarfuryAbility());
    /**
     * Honeycomb repair with 8/1200/8.
     */
    public static final DeferredItem<HeroicWeaponItem> BEE_KEEPER = weapon(
            "terraria", "bee_keeper", 8, 1200, 8, Rarity.RARE,
            () -> Ingredient.of(Items.HONEYCOMB), new BeeKeeperAbility());
    /**
     * Magma cream repair with 8/1200/15.
     */
    public static final DeferredItem<HeroicWeaponItem> FIERY_GREATSWORD = weapon(
            "terraria", "fiery_greatsword", 8, 1200, 15, Rarity.RARE,
            () -> Ingredient.of(Items.MAGMA_CREAM), new FieryGreatswordAbility());
    /**
     * Obsidian repair with enchantability 18.
     */
    public static final DeferredItem<HeroicWeaponItem> NIGHT_EDGE = weapon(
            "terraria", "night_edge", 8, 1800, 18, Rarity.EPIC,
            () -> Ingredient.of(Items.OBSIDIAN), new NightsEdgeAbility());
    /**
     * Diamond repair with 8/1700/16.
     */
    public static final DeferredItem<HeroicWeaponItem> ARKHALIS = weapon(
            "terraria", "arkhalis", 8, 1700, 16, Rarity.EPIC,
            () -> Ingredient.of(Items.DIAMOND), new ArkhalisAbility());
    /**
     * TerrariaBladeAbility takes the name and a Passive constant, here BLOOD.
     */
    public static final DeferredItem<HeroicWeaponItem> BLOOD_BUTCHERER = weapon(
            "terraria", "blood_butcherer", 9, 1300, 16, Rarity.RARE,
            () -> Ingredient.of(Items.NETHER_WART),
            new TerrariaBladeAbility("blood_butcherer", TerrariaBladeAbility.Passive.BLOOD));
    /**
     * Passive.SHADOW with obsidian repair.
     */
    public static final DeferredItem<HeroicWeaponItem> LIGHT_BANE = weapon(
            "terraria", "light_bane", 8, 1900, 15, Rarity.RARE,
            () -> Ingredient.of(Items.OBSIDIAN),
            new TerrariaBladeAbility("light_bane", TerrariaBladeAbility.Passive.SHADOW));
    /**
     * Lapis repair with enchantability 23 and a dedicated MuramasaAbility.
     */
    public static final DeferredItem<HeroicWeaponItem> MURAMASA = weapon(
            "terraria", "muramasa", 8, 1900, 23, Rarity.EPIC,
            () -> Ingredient.of(Items.LAPIS_LAZULI), new MuramasaAbility());
    /**
     * Passive.SWIFT, also used by EXOTIC_SCIMITAR with lower stats.
     */
    public static final DeferredItem<HeroicWeaponItem> FALCON_BLADE = weapon(
            "terraria", "falcon_blade", 8, 1400, 11, Rarity.RARE,
            () -> Ingredient.of(Items.FEATHER),
            new TerrariaBladeAbility("falcon_blade", TerrariaBladeAbility.Passive.SWIFT));
    /**
     * Shares Passive.SWIFT with FALCON_BLADE, with 7/1200/12 and gold repair.
     */
    public static final DeferredItem<HeroicWeaponItem> EXOTIC_SCIMITAR = weapon(
            "terraria", "exotic_scimitar", 7, 1200, 12, Rarity.UNCOMMON,
            () -> Ingredient.of(Items.GOLD_INGOT),
            new TerrariaBladeAbility("exotic_scimitar", TerrariaBladeAbility.Passive.SWIFT));
    /**
     * Passive.CRITICAL with iron repair.
     */
    public static final DeferredItem<HeroicWeaponItem> KATANA = weapon(
            "terraria", "katana", 7, 1100, 12, Rarity.RARE,
            () -> Ingredient.of(Items.IRON_INGOT),
            new TerrariaBladeAbility("katana", TerrariaBladeAbility.Passive.CRITICAL));
    /**
     * Passive.FINISHER with durability 500.
     */
    public static final DeferredItem<HeroicWeaponItem> MANDIBLE_BLADE = weapon(
            "terraria", "mandible_blade", 7, 500, 10, Rarity.UNCOMMON,
            () -> Ingredient.of(Items.BONE),
            new TerrariaBladeAbility("mandible_blade", TerrariaBladeAbility.Passive.FINISHER));
    /**
     * Passive.THORNS with cactus repair, durability 250 and enchantability 6.
     */
    public static final DeferredItem<HeroicWeaponItem> CACTUS_SWORD = weapon(
            "terraria", "cactus_sword", 5, 250, 6, Rarity.COMMON,
            () -> Ingredient.of(Items.CACTUS),
            new TerrariaBladeAbility("cactus_sword", TerrariaBladeAbility.Passive.THORNS));
    /**
     * Passive.FISH with cod repair.
     */
    public static final DeferredItem<HeroicWeaponItem> SWORDFISH = weapon(
            "terraria", "swordfish", 6, 1400, 15, Rarity.RARE,
            () -> Ingredient.of(Items.COD),
            new TerrariaBladeAbility("swordfish", TerrariaBladeAbility.Passive.FISH));
    /**
     * Passive.CLUB with pufferfish repair and damage 9.
     */
    public static final DeferredItem<HeroicWeaponItem> PURPLE_CLUBBERFISH = weapon(
            "terraria", "purple_clubberfish", 9, 600, 15, Rarity.RARE,
            () -> Ingredient.of(Items.PUFFERFISH),
            new TerrariaBladeAbility("purple_clubberfish", TerrariaBladeAbility.Passive.CLUB));
    /**
     * The six phaseblades share 8/600/1, amethyst repair and Passive.PHASE, and differ only in
     * name. A stat change must be made on all six lines.
     */
    public static final DeferredItem<HeroicWeaponItem> WHITE_PHASEBLADE = weapon(
            "terraria", "white_phaseblade", 8, 600, 1, Rarity.RARE,
            () -> Ingredient.of(Items.AMETHYST_SHARD),
            new TerrariaBladeAbility("white_phaseblade", TerrariaBladeAbility.Passive.PHASE));
    /**
     * Same values as WHITE_PHASEBLADE apart from the name.
     */
    public static final DeferredItem<HeroicWeaponItem> YELLOW_PHASEBLADE = weapon(
            "terraria", "yellow_phaseblade", 8, 600, 1, Rarity.RARE,
            () -> Ingredient.of(Items.AMETHYST_SHARD),
            new TerrariaBladeAbility("yellow_phaseblade", TerrariaBladeAbility.Passive.PHASE));
    /**
     * Same values as WHITE_PHASEBLADE apart from the name.
     */
    public static final DeferredItem<HeroicWeaponItem> PURPLE_PHASEBLADE = weapon(
            "terraria", "purple_phaseblade", 8, 600, 1, Rarity.RARE,
            () -> Ingredient.of(Items.AMETHYST_SHARD),
            new TerrariaBladeAbility("purple_phaseblade", TerrariaBladeAbility.Passive.PHASE));
    /**
     * Same values as WHITE_PHASEBLADE apart from the name.
     */
    public static final DeferredItem<HeroicWeaponItem> GREEN_PHASEBLADE = weapon(
            "terraria", "green_phaseblade", 8, 600, 1, Rarity.RARE,
            () -> Ingredient.of(Items.AMETHYST_SHARD),
            new TerrariaBladeAbility("green_phaseblade", TerrariaBladeAbility.Passive.PHASE));
    /**
     * Same values as WHITE_PHASEBLADE apart from the name.
     */
    public static final DeferredItem<HeroicWeaponItem> RED_PHASEBLADE = weapon(
            "terraria", "red_phaseblade", 8, 600, 1, Rarity.RARE,
            () -> Ingredient.of(Items.AMETHYST_SHARD),
            new TerrariaBladeAbility("red_phaseblade", TerrariaBladeAbility.Passive.PHASE));
    /**
     * Same values as WHITE_PHASEBLADE apart from the name.
     */
    public static final DeferredItem<HeroicWeaponItem> BLUE_PHASEBLADE = weapon(
            "terraria", "blue_phaseblade", 8, 600, 1, Rarity.RARE,
            () -> Ingredient.of(Items.AMETHYST_SHARD),
            new TerrariaBladeAbility("blue_phaseblade", TerrariaBladeAbility.Passive.PHASE));

    // --- Castlevania -----------------------------------------------------
    public static final DeferredItem<HeroicWeaponItem> VAMPIRE_KILLER = weapon(
            "cv", "vampire_killer", 7, 2400, 15, Rarity.EPIC,
            () -> Ingredient.of(Items.LEATHER), new BelmontAbility("vampire_killer",
            BelmontAbility.Weapon.VAMPIRE_KILLER));
    /**
     * BelmontAbility takes the name and a Weapon constant, MORNING_STAR here, with damage 9.
     */
    public static final DeferredItem<HeroicWeaponItem> MORNING_STAR = weapon(
            "cv", "morning_star", 9, 2400, 12, Rarity.EPIC,
            () -> Ingredient.of(Items.IRON_INGOT), new BelmontAbility("morning_star",
            BelmontAbility.Weapon.MORNING_STAR));
    /**
     * Weapon.COMBAT_CROSS with RARE rarity.
     */
    public static final DeferredItem<HeroicWeaponItem> COMBAT_CROSS = weapon(
            "cv", "combat_cross", 8, 2200, 15, Rarity.RARE,
            () -> Ingredient.of(Items.IRON_INGOT), new BelmontAbility("combat_cross",
            BelmontAbility.Weapon.COMBAT_CROSS));
    /**
     * Weapon.HOLY_CROSS with gold repair and enchantability 20.
     */
    public static final DeferredItem<HeroicWeaponItem> HOLY_CROSS = weapon(
            "cv", "holy_cross", 6, 1600, 20, Rarity.RARE,
            () -> Ingredient.of(Items.GOLD_INGOT), new BelmontAbility("holy_cross",
            BelmontAbility.Weapon.HOLY_CROSS));
    /**
     * AlucardSwordAbility built with false; ALUCART_SWORD below uses true and much lower stats.
     */
    public static final DeferredItem<HeroicWeaponItem> ALUCARD_SWORD = weapon(
            "cv", "alucard_sword", 8, 2200, 18, Rarity.EPIC,
            () -> Ingredient.of(Items.DIAMOND), new AlucardSwordAbility(false));
    /**
     * Same ability class as ALUCARD_SWORD with the flag set to true, and damage 5 with durability
     * 600.
     */
    public static final DeferredItem<HeroicWeaponItem> ALUCART_SWORD = weapon(
            "cv", "alucart_sword", 5, 600, 10, Rarity.UNCOMMON,
            () -> Ingredient.of(Items.IRON_INGOT), new AlucardSwordAbility(true));
    /**
     * Damage 5 with enchantability 22 and amethyst repair.
     */
    public static final DeferredItem<HeroicWeaponItem> CRISSAEGRIM = weapon(
            "cv", "crissaegrim", 5, 1800, 22, Rarity.EPIC,
            () -> Ingredient.of(Items.AMETHYST_SHARD), new CrissaegrimAbility());
    /**
     * Damage 10 with netherite-scrap repair.
     */
    public static final DeferredItem<HeroicWeaponItem> MOURNEBLADE = weapon(
            "cv", "mourneblade", 10, 2000, 10, Rarity.EPIC,
            () -> Ingredient.of(Items.NETHERITE_SCRAP), new MournebladeAbility());
    /**
     * Gold repair with 8/2000/15.
     */
    public static final DeferredItem<HeroicWeaponItem> SWORD_OF_DAWN = weapon(
            "cv", "sword_of_dawn", 8, 2000, 15, Rarity.RARE,
            () -> Ingredient.of(Items.GOLD_INGOT), new SwordOfDawnAbility());
    /**
     * Damage 11 with glowstone-block repair.
     */
    public static final DeferredItem<HeroicWeaponItem> CLAIMH_SOLAIS = weapon(
            "cv", "claimh_solais", 11, 2400, 18, Rarity.EPIC,
            () -> Ingredient.of(Items.GLOWSTONE), new ClaimhSolaisAbility());

    // --- Blasphemous -----------------------------------------------------
    public static final DeferredItem<HeroicWeaponItem> RUEGO_AL_ALBA = weapon(
            "blasphemous", "ruego_al_alba", 8, 2200, 15, Rarity.EPIC,
            () -> Ingredient.of(Items.GOLD_INGOT), new RuegoAlAlbaAbility());
    /**
     * Iron repair with damage 6 and enchantability 18.
     */
    public static final DeferredItem<HeroicWeaponItem> SARMIENTO = weapon(
            "blasphemous", "sarmiento", 6, 1800, 18, Rarity.EPIC,
            () -> Ingredient.of(Items.IRON_INGOT), new SarmientoAbility());
    /**
     * Damage 4 is the lowest among the "blasphemous" entries.
     */
    public static final DeferredItem<HeroicWeaponItem> CENTELLA = weapon(
            "blasphemous", "centella", 4, 1800, 18, Rarity.EPIC,
            () -> Ingredient.of(Items.IRON_INGOT), new CentellaAbility());
    /**
     * Damage 11 with durability 2600.
     */
    public static final DeferredItem<HeroicWeaponItem> VEREDICTO = weapon(
            "blasphemous", "veredicto", 11, 2600, 10, Rarity.EPIC,
            () -> Ingredient.of(Items.GOLD_INGOT), new VeredictoAbility());
    /**
     * Damage 9 with enchantability 12.
     */
    public static final DeferredItem<HeroicWeaponItem> MEA_CULPA = weapon(
            "blasphemous", "mea_culpa", 9, 2400, 12, Rarity.EPIC,
            () -> Ingredient.of(Items.IRON_INGOT), new MeaCulpaAbility());
    /**
     * Iron repair with 7/2200/15.
     */
    public static final DeferredItem<HeroicWeaponItem> EMBRUJO = weapon(
            "blasphemous", "embrujo", 7, 2200, 15, Rarity.EPIC,
            () -> Ingredient.of(Items.IRON_INGOT), new EmbrujoAbility());

    /**
     * Fixes series "sw", damage 9, enchantability 1 and amethyst repair for every lightsaber that
     * uses it. Only the name, durability, rarity and ability vary per call.
     */
    private static DeferredItem<HeroicWeaponItem> lightsaber(String name, int durability,
                                                             Rarity rarity, LightsaberAbility ability) {
        return weapon("sw", name, 9, durability, 1, rarity,
                () -> Ingredient.of(Items.AMETHYST_SHARD), ability);
    }

    /**
     * Builds a two-level EnumMap: each MetalWeapon maps to the Metal constants it exists in.
     * Called from the METAL_WEAPONS initialiser, so it runs once while the class loads, at that
     * point in the registration sequence.
     */
    private static Map<MetalWeapon, Map<Metal, DeferredItem<Item>>> metalWeapons() {
        Map<MetalWeapon, Map<Metal, DeferredItem<Item>>> weapons =
                new EnumMap<>(MetalWeapon.class);
        // Every MetalWeapon gets an inner map, even one that exists in no metal. That inner map is
        // then empty rather than missing, so METAL_WEAPONS.get(type) is never null.
        for (MetalWeapon type : MetalWeapon.values()) {
            Map<Metal, DeferredItem<Item>> byMetal =
                    new EnumMap<>(Metal.class);
            for (Metal metal : Metal.values()) {
                // Skips pairs for which existsIn is false, so a given type may lack some metals as
                // keys.
                if (type.existsIn(metal)) {
                    // type and metal are fresh, effectively final variables on each pass, so each
                    // lambda captures its own pair. type.id(metal) is computed now, and
                    // type.create(metal) is deferred until the register calls the supplier.
                    byMetal.put(metal, ITEMS.register(type.id(metal), () -> type.create(metal)));
                }
            }
            // Put after the inner loop, so each inner map is complete before it is stored.
            weapons.put(type, byMetal);
        }
        return weapons;
    }

    /**
     * Fixes series "rotmg", enchantability 15 and diamond repair. The name is used both as the
     * registry id and as the ability's first argument, so the two stay the same for every realm
     * sword.
     */
    private static DeferredItem<HeroicWeaponItem> realmSword(String name, int damage, int durability,
            Rarity rarity, ModConfigSpec.DoubleValue shotDamage,
            RealmSwordAbility.Shot shot, RealmSwordAbility.Trait trait) {
        return weapon("rotmg", name, damage, durability, 15, rarity,
                () -> Ingredient.of(Items.DIAMOND), new RealmSwordAbility(name, shotDamage, shot, trait));
    }

    /**
     * Fixes series "mh", Rarity.EPIC and iron-ingot repair. The name is passed to LongSwordAbility
     * as well as used for the registry id.
     */
    private static DeferredItem<HeroicWeaponItem> longSword(String name, int damage,
            int durability, int enchantability, LongSwordAbility.Element element, LongSwordAbility.Extra extra) {
        return weapon("mh", name, damage, durability, enchantability, Rarity.EPIC,
                () -> Ingredient.of(Items.IRON_INGOT),
                new LongSwordAbility(name, element, extra));
    }

    /**
     * The default entry point, equal to the general overload with Kind.SWORD; most entries in this
     * class use it.
     */
    private static DeferredItem<HeroicWeaponItem> weapon(String series, String name, int damage,
                                                         int durability, int enchantability,
                                                         Rarity rarity, Supplier<Ingredient> repair,
                                                         WeaponAbility ability) {
        return weapon(HeroicWeaponItem.Kind.SWORD, series, name, damage, durability, enchantability,
                rarity, repair, ability);
    }

    /**
     * Equal to the sword helper except for Kind.AXE.
     */
    private static DeferredItem<HeroicWeaponItem> axe(String series, String name, int damage,
                                                      int durability, int enchantability,
                                                      Rarity rarity, Supplier<Ingredient> repair,
                                                      WeaponAbility ability) {
        return weapon(HeroicWeaponItem.Kind.AXE, series, name, damage, durability, enchantability,
                rarity, repair, ability);
    }

    /**
     * Equal to the sword helper except for Kind.HAMMER.
     */
    private static DeferredItem<HeroicWeaponItem> hammer(String series, String name, int damage,
                                                         int durability, int enchantability,
                                                         Rarity rarity, Supplier<Ingredient> repair,
                                                         WeaponAbility ability) {
        return weapon(HeroicWeaponItem.Kind.HAMMER, series, name, damage, durability, enchantability,
                rarity, repair, ability);
    }

    /**
     * Every helper in this class that creates a HeroicWeaponItem ends here, so the -2.4 speed
     * applies to swords, axes and hammers alike; none of the helpers takes a speed argument.
     */
    private static DeferredItem<HeroicWeaponItem> weapon(HeroicWeaponItem.Kind kind, String series,
            String name, int damage, int durability, int enchantability, Rarity rarity,
            Supplier<Ingredient> repair, WeaponAbility ability) {
        // attackSpeed -2.4 ≈ the diamond sword's 1.6 attacks/second
        HeroicTier tier = new HeroicTier(durability, enchantability, repair);
        // The lambda captures series, kind, tier, damage and ability. The register calls it during
        // item registration, so a failing HeroicWeaponItem constructor surfaces there rather than
        // when this class loads. Damage is passed unchanged, unlike the damage - 1 in plainSword.
        return ITEMS.register(name, () -> new HeroicWeaponItem(series, kind, tier, damage, -2.4f,
                ability, new Item.Properties().rarity(rarity)));
    }

    /**
     * Private, so the class serves only as a holder of static fields and cannot be instantiated.
     */
    private ModItems() {
    }
}
