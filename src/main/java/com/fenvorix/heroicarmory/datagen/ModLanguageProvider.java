/*
 * Builds the mod's language files for data generation: English and Spanish each get one provider
 * whose addTranslations fills the key-to-text table kept by NeoForge's LanguageProvider, which
 * then writes it out as that locale's JSON. The abstract base turns a registered item and a few
 * strings into the right keys: the item's own description key, a configuration label under
 * heroicarmory.configuration, and paired ability name and description keys that carry the locale's
 * passive or active prefix. Two helpers walk the metal and Skyrim item maps in ModItems and ask a
 * per-locale function for each name. The subclass constructor must run first to set the prefixes
 * that passive and active read.
 */
package com.fenvorix.heroicarmory.datagen;

import com.fenvorix.heroicarmory.item.metal.Metal;
import com.fenvorix.heroicarmory.item.metal.MetalWeapon;
import com.fenvorix.heroicarmory.item.metal.SkyrimMetal;
import com.fenvorix.heroicarmory.registry.ModEffects;
import com.fenvorix.heroicarmory.registry.ModItems;

import java.util.Locale;
import java.util.function.BiFunction;

import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.data.LanguageProvider;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * Base for the mod's language-file generators. Each subclass fixes one locale and the two ability
 * prefixes for it. Every key goes through LanguageProvider.add, which refuses a key that was
 * already added, so each key may be written only once per locale.
 * Subclasses supply the text for one locale each. The nested class is static, so it can be created
 * on its own without an instance of this abstract outer class.
 */
public abstract class ModLanguageProvider extends LanguageProvider {

    /**
     * Text put in front of every passive ability name that passive writes; set once by the
     * subclass constructor and never changed afterwards. Keys written with a raw add do not get
     * it, so the hand-written "Passive: " or "Pasiva: " text inside those values has to be kept in
     * step with this field by hand if the prefix ever changes.
     */
    private final String passivePrefix;
    /**
     * Counterpart of the passive prefix for active abilities. Only the plain right-click form is
     * stored, so abilities triggered by sneaking or by holding the button cannot go through
     * active; those are written out in full with add further down, each value carrying its own
     * trigger text.
     */
    private final String activePrefix;

    /**
     * Fixes the mod id to heroicarmory, which LanguageProvider uses as the namespace of the output
     * path, and with the locale code names the JSON it writes, so en_us yields
     * assets/heroicarmory/lang/en_us.json. Both subclasses pass string literals for the prefixes,
     * so they are never null; a null here would simply be concatenated as the text "null" in every
     * ability name.
     */
    protected ModLanguageProvider(PackOutput output, String locale, String passivePrefix, String activePrefix) {
        super(output, "heroicarmory", locale);
        this.passivePrefix = passivePrefix;
        this.activePrefix = activePrefix;
    }

    /**
     * Names one weapon twice: add(Item, String) keys the text by the item's description id, the
     * key the game looks up for that item's name by default, and config reuses the same text as
     * the label of a configuration entry named after the item's registry path. For an item with
     * path p this writes the item key plus heroicarmory.configuration.p, so a later config("p",
     * ...) in the same locale would repeat a key and abort generation.
     */
    protected void weapon(DeferredItem<? extends Item> item, String name) {
        add(item.get(), name);
        config(item.getId().getPath(), name);
    }

    /** Passive ability: its name plus its description line. */
    protected void passive(DeferredItem<? extends Item> item, String name, String desc) {
        // Builds the shared stem from the registry path alone, without the namespace, so an item
        // with path p gets ability.heroicarmory.p.passive. The raw add calls in the subclasses
        // that spell out ability.heroicarmory.*.passive use this exact pattern, so writing both a
        // raw key and a passive call for the same path would store the same key twice and throw.
        String key = "ability.heroicarmory." + item.getId().getPath() + ".passive";
        // The prefix comes from the field, not from the argument: the Excalibur call stores
        // "Passive: Holy Blade" in English and "Pasiva: Hoja Sagrada" in Spanish.
        add(key, passivePrefix + name);
        // The description key is the name key with .desc appended, and its value gets one leading
        // space added here. Callers therefore pass the description without that space, while raw
        // adds elsewhere put the space into their literal themselves, so both routes end up with
        // the same shape, for example " Deals extra damage to undead".
        add(key + ".desc", " " + desc);
    }

    /** Active ability: its name plus its description line. */
    protected void active(DeferredItem<? extends Item> item, String name, String desc) {
        // Uses .active where passive uses .passive, so one item can hold both pairs without
        // clashing: ability.heroicarmory.p.passive, .passive.desc, .active and .active.desc are
        // four separate keys. Calling active twice for the same item in one locale repeats the key
        // and throws.
        String key = "ability.heroicarmory." + item.getId().getPath() + ".active";
        // English writes "Right click: Avalon's Blessing" for the Excalibur call; Spanish writes
        // "Clic derecho: Bendición de Avalon" from the same call shape.
        add(key, activePrefix + name);
        add(key + ".desc", " " + desc);
    }

    /**
     * The metal families: {@link ModItems#METAL_WEAPONS} holds every weapon type in every
     * metal, so their names are generated from the metal and the weapon type rather than
     * written out one by one.
     */
    protected void metalWeapons(java.util.function.BiFunction<MetalWeapon, Metal, String> name) {
        // Walks the outer map of weapon type to per-metal items and, inside it, each metal's
        // entry, calling the locale's naming function once per pair and storing the result under
        // the item's description key. Unlike weapon, it writes no configuration label and no
        // ability keys. The number of names equals the combined size of the inner maps; with all
        // five MetalWeapon constants in all nine Metal constants that would be 45. Empty maps
        // write nothing.
        ModItems.METAL_WEAPONS.forEach((type, byMetal) ->
                byMetal.forEach((metal, item) -> add(item.get(), name.apply(type, metal))));
    }

    /** Same for the Skyrim swords and warhammers, keyed by {@link SkyrimMetal}. */
    protected void skyrim(java.util.function.BiFunction<SkyrimMetal, Boolean, String> name) {
        // Asks the naming function with false for each sword and true for each warhammer, so one
        // function covers both families and can change word order or gender on that flag. The flag
        // is boxed on the way in; both calls pass a literal, so the function never receives null
        // and unboxing it cannot fail.
        ModItems.SKYRIM_SWORDS.forEach((metal, item)
                -> add(item.get(), name.apply(metal, false)));
        // Same per-metal walk for warhammers; a metal present in only one of the two maps simply
        // yields only that one name, and the two maps never share an item key unless they share an
        // item.
        ModItems.SKYRIM_WARHAMMERS.forEach((metal, item)
                -> add(item.get(), name.apply(metal, true)));
    }

    /** Config screen label for a section or option. */
    protected void config(String key, String name) {
        // Every configuration label lives under heroicarmory.configuration.<key>, with the key
        // used exactly as given, so "cooldown" becomes heroicarmory.configuration.cooldown.
        // Section keys, option keys and the item paths passed in by weapon all share this one
        // namespace, so within a locale none of them may repeat another.
        add("heroicarmory.configuration." + key, name);
    }

    /**
     * English texts. Being a static nested class it is built directly from a PackOutput, holds no
     * reference to an outer instance, and reaches the prefixes only through the inherited fields
     * set by its own super call.
     */
    public static class English extends ModLanguageProvider {
        public English(PackOutput output) {
            // English prefixes: passive names read "Passive: <name>" and plain right-click actives
            // read "Right click: <name>"; en_us decides the output file name.
            super(output, "en_us", "Passive: ", "Right click: ");
        }

        /**
         * LanguageProvider calls this when the data generator runs and writes the table
         * afterwards, so any exception thrown here, such as the duplicate-key one, stops this
         * provider. The calls below are grouped by series for readers only: lookups are by key, so
         * moving a call changes nothing unless it changes which key is written.
         */
        @Override
        protected void addTranslations() {
            // Plain string key for the creative tab title; the text is the same in both locales,
            // but each provider fills its own table, so both must add it.
            add("itemGroup.heroicarmory", "Heroic Armory Legacy");

            // Generic option labels written once and shared by every configuration entry that uses
            // the same key, so one label such as cooldown serves wherever that key appears on the
            // configuration screen.
            config("abilitiesEnabled", "Abilities enabled");
            config("cooldown", "Cooldown (s)");
            config("radius", "Radius");
            config("duration", "Duration (s)");
            config("chance", "Chance");
            config("bonus", "Damage bonus");
            config("undeadBonus", "Bonus vs undead");
            config("knockback", "Knockback");
            config("heal", "Healing");
            config("healthCost", "Health cost");
            config("damage", "Damage");
            config("shields", "Shields");
            config("lifetime", "Lifetime (s)");
            config("skeletons", "Skeletons");
            config("hostileOnly", "Hostile mobs only");
            config("affectPlayers", "Affect players");

            // Custom effects (heroicarmory:*)
            add(ModEffects.WITCH_TIME.get(), "Witch Time");
            // Effect names go through the MobEffect overload; writing the same effect again later
            // in the method, by either overload, would store its key twice. SOUL_BURN,
            // MORGUL_WOUND, FEAR, ICE_BLOCK, SUNDERED, STASIS and FORCE_CHOKE are each added once
            // further down, under their series.
            add(ModEffects.BLEEDING.get(), "Bleeding");
            add(ModEffects.ROOTED.get(), "Rooted");
            // Vanilla death messages are looked up as death.attack. plus a damage type's message
            // id, with the .player form used when a killer is credited. In both strings %1$s takes
            // the victim's name and %2$s the killer's, so the second reads "<victim> bled out
            // while fighting <killer>".
            add("death.attack.heroicarmory.bleeding", "%1$s bled out");
            add("death.attack.heroicarmory.bleeding.player", "%1$s bled out while fighting %2$s");

            // ---- Arthurian Legend ----
            config("abcm", "Arthurian Legend");
            // The Arthurian block shows the usual pattern: config names the section, then weapon,
            // passive and active for one item. Together the three calls for Excalibur write six
            // keys: the item name, its configuration label, and the name and description of each
            // ability.
            weapon(ModItems.EXCALIBUR, "Excalibur");
            passive(
                    ModItems.EXCALIBUR,
                    "Holy Blade",
                    "Deals extra damage to undead");
            active(
                    ModItems.EXCALIBUR,
                    "Avalon's Blessing",
                    "Regeneration and Resistance for you and nearby allies");

            // ---- Adventure Time ----
            config("at", "Adventure Time");
            // Jake's Sword gets only a passive, so this table holds no .active keys for it; any
            // lookup of those keys finds nothing here.
            weapon(ModItems.JAKE_SWORD, "Jake's Sword");
            passive(
                    ModItems.JAKE_SWORD,
                    "Stretchy Swing",
                    "Hits send enemies flying");
            // The reverse case: an active without a passive. Each pair is keyed on its own, so an
            // item may have either, both or neither.
            weapon(ModItems.CRYSTAL_SWORD, "Crystal Sword");
            active(
                    ModItems.CRYSTAL_SWORD,
                    "Crystal Guard",
                    "Crystal shields orbit you; each one blocks a hit");
            weapon(ModItems.NOTHUNG, "Nothung");
            passive(
                    ModItems.NOTHUNG,
                    "Fury",
                    "The lower your health, the more damage it deals");
            weapon(ModItems.FINN_SWORD, "Finn's Sword");
            passive(
                    ModItems.FINN_SWORD,
                    "Hero's Courage",
                    "Extra damage against foes tougher than you");
            // Sword of the Dead uses both helpers and so owns all four ability keys. Its passive
            // name "Soul Harvest" is also the name of Death's Scythe's active further down, which
            // is allowed because only keys must be unique, not values.
            weapon(ModItems.SWORD_OF_THE_DEAD, "Sword of the Dead");
            passive(
                    ModItems.SWORD_OF_THE_DEAD,
                    "Soul Harvest",
                    "Killing blows heal you");
            active(
                    ModItems.SWORD_OF_THE_DEAD,
                    "Rise of the Dead",
                    "Summons skeleton knights that fight for you");
            weapon(ModItems.WISH_STAR_SWORD, "Wish Star Sword");
            active(
                    ModItems.WISH_STAR_SWORD,
                    "Wishing Star",
                    "Shoots an exploding star");
            weapon(ModItems.FIGHT_KING_SWORD, "Fight King Sword");
            passive(
                    ModItems.FIGHT_KING_SWORD,
                    "King's Blow",
                    "Chance to deal double damage");
            weapon(ModItems.ROOT_SWORD, "Root Sword");
            active(
                    ModItems.ROOT_SWORD,
                    "Entangle",
                    "Roots hold nearby mobs in place");
            weapon(ModItems.SCARLET, "Scarlet");
            passive(
                    ModItems.SCARLET,
                    "Bleed",
                    "Chance to make the target bleed");
            weapon(ModItems.GRASS_SWORD, "Grass Sword");
            passive(
                    ModItems.GRASS_SWORD,
                    "Grass Curse",
                    "Heals you a little on every hit");
            weapon(ModItems.DEMON_BLOOD_SWORD, "Demon Blood Sword");
            active(
                    ModItems.DEMON_BLOOD_SWORD,
                    "Blood Pact",
                    "Sacrifice health for Strength and Speed");
            weapon(ModItems.AXE_BASS, "Axe Bass");
            active(
                    ModItems.AXE_BASS,
                    "Bass Drop",
                    "A sound wave hurts and pushes back nearby hostile mobs");

            // ---- Blasphemous 2 ----
            weapon(ModItems.RUEGO_AL_ALBA, "Ruego al Alba");
            // The Blasphemous 2 weapons are named here, before their series block further down;
            // weapon writes each item's configuration label at once, independent of where the
            // section key heroicarmory.configuration.blasphemous is added.
            weapon(ModItems.SARMIENTO, "Sarmiento");
            weapon(ModItems.CENTELLA, "Centella");
            weapon(ModItems.VEREDICTO, "Veredicto");
            weapon(ModItems.MEA_CULPA, "Mea Culpa");
            weapon(ModItems.EMBRUJO, "Embrujo");

            // ---- Castlevania ----

            weapon(ModItems.VAMPIRE_KILLER, "Vampire Killer");
            // Castlevania items are named with weapon only; all their ability texts come later as
            // raw add calls, which can use any stem, whereas passive and active accept only a
            // DeferredItem and derive the stem from its registry path.
            weapon(ModItems.MORNING_STAR, "Morning Star");
            weapon(ModItems.COMBAT_CROSS, "Combat Cross");
            weapon(ModItems.HOLY_CROSS, "Holy Cross");
            weapon(ModItems.ALUCARD_SWORD, "Alucard Sword");
            // Alucart Sword and Alucard Sword are separate items; each gets its own item key and
            // its own configuration label under its own path.
            weapon(ModItems.ALUCART_SWORD, "Alucart Sword");
            weapon(ModItems.CRISSAEGRIM, "Crissaegrim");
            weapon(ModItems.MOURNEBLADE, "Mourneblade");
            weapon(ModItems.SWORD_OF_DAWN, "Sword of Dawn");
            weapon(ModItems.CLAIMH_SOLAIS, "Claimh Solais");
            // ----------------------------------------------------------
            // Castlevania
            // ----------------------------------------------------------
            config("cv", "Castlevania");
            // cv_hunters is a section key beside cv; because it shares the configuration namespace
            // with item paths, no item registered with the path cv_hunters may go through weapon
            // in this locale.
            config("cv_hunters", "Vampire hunters");
            config("grandCrossCooldown", "Grand Cross cooldown (s)");
            config("grandCrossDamage", "Grand Cross damage");
            config("grandCrossRadius", "Grand Cross radius");
            config("luck", "Luck");
            // cv_hunter names a passive that is not tied to a single item passed to passive, so it
            // is written with a raw add and carries its prefix inside the value. The description
            // keeps the single leading space that passive would have added.
            add("ability.heroicarmory.cv_hunter.passive", "Passive: Holy Hunter");
            add("ability.heroicarmory.cv_hunter.passive.desc", " More damage to the undead");
            // A per-item active written by hand in the exact form active would produce, prefix and
            // .desc space included; a later active call for an item whose path is vampire_killer
            // would repeat both keys.
            add("ability.heroicarmory.vampire_killer.active", "Right click: Lash");
            add("ability.heroicarmory.vampire_killer.active.desc",
                    " The whip unrolls and runs through everything in its path");
            add("ability.heroicarmory.morning_star.passive", "Passive: Crusher");
            add("ability.heroicarmory.morning_star.passive.desc",
                    " Hits break part of the armor");
            add("ability.heroicarmory.morning_star.active", "Right click: Chain Swing");
            add("ability.heroicarmory.morning_star.active.desc",
                    " The ball swings around you, hitting several times");
            add("ability.heroicarmory.combat_cross.active", "Right click: Hook");
            add("ability.heroicarmory.combat_cross.active.desc",
                    " Drags the enemy you look at, or you to a block");
            add("ability.heroicarmory.holy_cross.active", "Right click: Boomerang");
            add("ability.heroicarmory.holy_cross.active.desc",
                    " Flies out and back, hitting both ways");
            // "Sneak + right click" is not the stored active prefix, so abilities bound to that
            // input can only be written as raw keys with the trigger in the value. The Spanish
            // block writes the same keys with "Agachado + clic derecho".
            add("ability.heroicarmory.grand_cross.active", "Sneak + right click: Grand Cross");
            add("ability.heroicarmory.grand_cross.active.desc",
                    " A cross of light that burns everyone around");
            add("ability.heroicarmory.alucard_sword.passive", "Passive: Dhampir");
            add("ability.heroicarmory.alucard_sword.passive.desc", " Hits steal a little life");
            add("ability.heroicarmory.alucard_sword.active", "Right click: Shadow Step");
            add("ability.heroicarmory.alucard_sword.active.desc",
                    " Appear behind whoever you look at, cutting them");
            add("ability.heroicarmory.alucart_sword.passive", "Passive: Lucky Fake");
            add("ability.heroicarmory.alucart_sword.passive.desc",
                    " A poor copy, but it brings luck");
            add("ability.heroicarmory.crissaegrim.passive", "Passive: Four Cuts");
            add("ability.heroicarmory.crissaegrim.passive.desc",
                    " Three more cuts follow every hit");
            add("ability.heroicarmory.crissaegrim.active", "Right click: Blade Dance");
            add("ability.heroicarmory.crissaegrim.active.desc",
                    " A storm of cuts as you advance");
            add("ability.heroicarmory.mourneblade.passive", "Passive: Soul Thief");
            add("ability.heroicarmory.mourneblade.passive.desc", " Every kill heals you");
            add("ability.heroicarmory.mourneblade.active", "Right click: Harvest");
            add("ability.heroicarmory.mourneblade.active.desc",
                    " Souls that hunt down your enemies");
            add("ability.heroicarmory.sword_of_dawn.passive", "Passive: Daybreak");
            add("ability.heroicarmory.sword_of_dawn.passive.desc",
                    " More damage by day");
            add("ability.heroicarmory.sword_of_dawn.active", "Right click: Legion");
            add("ability.heroicarmory.sword_of_dawn.active.desc",
                    " Skeleton allies for a while");
            add("ability.heroicarmory.claimh_solais.passive", "Passive: Sword of Light");
            add("ability.heroicarmory.claimh_solais.passive.desc",
                    " More damage to evil creatures");
            add("ability.heroicarmory.claimh_solais.active", "Right click: Judgement of Light");
            add("ability.heroicarmory.claimh_solais.active.desc",
                    " A giant sword of light falls where you look");

            // ----------------------------------------------------------
            // Blasphemous 2
            // ----------------------------------------------------------
            config("blasphemous", "Blasphemous 2");
            // Blasphemous options: penance is a section label reading "Effects"; the rest are
            // option labels whose text names a unit where one applies, such as (s) for seconds and
            // ticks for the stun.
            config("penance", "Effects");
            config("fervourPerHit", "Fervour per hit");
            config("hits", "Hits in a row");
            config("lightningDamage", "Lightning damage");
            config("haste", "Haste level");
            config("stunTicks", "Stun (ticks)");
            config("slowness", "Attack slowness");
            config("igniteCooldown", "Ignite cooldown (s)");
            config("fireDamage", "Fire damage");
            config("tipMultiplier", "Tip multiplier");
            config("flingCooldown", "Impulse cooldown (s)");
            config("flingRange", "Impulse range");
            // Ruego al Alba's abilities are raw keys; the only call that names this item in
            // English is weapon, so nothing else writes these stems in this locale.
            add("ability.heroicarmory.ruego_al_alba.passive", "Passive: Fervour");
            add("ability.heroicarmory.ruego_al_alba.passive.desc", " Hits fill a gauge");
            // "Hold right click" is a third trigger form, again outside the stored prefix, so it
            // lives in the raw value.
            add("ability.heroicarmory.ruego_al_alba.active", "Hold right click: Parry");
            add("ability.heroicarmory.ruego_al_alba.active.desc",
                    " Stops one blow from the front and answers it");
            add("ability.heroicarmory.blood_pact.active", "Sneak + right click: Blood Pact");
            add("ability.heroicarmory.blood_pact.active.desc",
                    " With the gauge full: give blood for stronger hits");
            add("ability.heroicarmory.sarmiento.passive", "Passive: Charge");
            add("ability.heroicarmory.sarmiento.passive.desc",
                    " After three hits without being hurt, lightning jumps to others");
            add("ability.heroicarmory.sarmiento.active", "Right click: Mirror");
            add("ability.heroicarmory.sarmiento.active.desc",
                    " Step through a mirror to where you look, which shatters behind you");
            add("ability.heroicarmory.centella.passive", "Passive: Pair");
            add("ability.heroicarmory.centella.passive.desc",
                    " In the other hand from Sarmiento: faster, and stronger lightning");
            add("ability.heroicarmory.centella.active", "Right click: Stab");
            add("ability.heroicarmory.centella.active.desc",
                    " An electric stab that stuns for a moment");
            add("ability.heroicarmory.veredicto.passive", "Passive: Censer");
            add("ability.heroicarmory.veredicto.passive.desc",
                    " Long reach, very slow, disables shields");
            add("ability.heroicarmory.veredicto.active", "Right click: Swing");
            add("ability.heroicarmory.veredicto.active.desc", " The censer whirls around you");
            add("ability.heroicarmory.ignite.active", "Sneak + right click: Ignite");
            add("ability.heroicarmory.ignite.active.desc",
                    " A while of fire, in the hits and in the swing");
            add("ability.heroicarmory.mea_culpa.passive", "Passive: Guilt");
            add("ability.heroicarmory.mea_culpa.passive.desc",
                    " Every kill adds damage, dealt and taken, until you sleep");
            add("ability.heroicarmory.mea_culpa.active", "Right click: Blood Edge");
            add("ability.heroicarmory.mea_culpa.active.desc",
                    " A red wave that runs through everyone, for half a heart");
            add("ability.heroicarmory.embrujo.passive", "Passive: Bramble");
            add("ability.heroicarmory.embrujo.passive.desc",
                    " Long reach; hits bleed and fill a gauge");
            add("ability.heroicarmory.embrujo.active", "Right click: Lash");
            add("ability.heroicarmory.embrujo.active.desc", " A long lash whose tip hits twice as hard");
            add("ability.heroicarmory.bramble_impulse.active",
                    "Sneak + right click: Bramble Impulse (at a block)");
            add("ability.heroicarmory.bramble_impulse.active.desc",
                    " Hooks it and flings you past it");
            add("ability.heroicarmory.wail.active",
                    "Sneak + right click: Wail of the Flame (gauge full, no block in reach)");
            add("ability.heroicarmory.wail.active.desc", " A while of stronger, burning hits");
            // Format key read with one argument: "Guilt: %s" shows "Guilt: 4" when 4 is passed.
            // Translations in other locales have to keep exactly one %s so the number still
            // appears.
            add("ability.heroicarmory.mea_culpa.guilt", "Guilt: %s");
            config("shadeCooldown", "Shade cooldown (s)");
            config("shadeDamage", "Shade damage");
            add("ability.heroicarmory.shade.active", "Sneak + right click: Shade");
            add("ability.heroicarmory.shade.active.desc",
                    " Casts your shade ahead; again, you take its place");
            // With an argument of 3 this reads "The shade needs 3 s more"; the unit is fixed text,
            // so the number is always shown as seconds.
            add("ability.heroicarmory.shade.cooldown", "The shade needs %s s more");

            // ----------------------------------------------------------
            // Bayonetta
            // ----------------------------------------------------------
            config("bayonetta", "Bayonetta");
            // Bayonetta: Shuraba has only a charge-and-release active, Angel Slayer has both;
            // Angel Slayer's active shares the text Witch Time with the WITCH_TIME effect added at
            // the top, under a different key.
            weapon(ModItems.SHURABA, "Shuraba");
            active(
                    ModItems.SHURABA,
                    "Shuraba Slash",
                    "Hold to charge, release to dash forward slashing everything in your path");
            weapon(ModItems.ANGEL_SLAYER, "Angel Slayer");
            passive(
                    ModItems.ANGEL_SLAYER,
                    "Angel Slayer",
                    "Extra damage against celestial creatures");
            active(
                    ModItems.ANGEL_SLAYER,
                    "Witch Time",
                    "Nearby enemies almost freeze in time");

            // ----------------------------------------------------------
            // Bleach
            // ----------------------------------------------------------
            config("bleach", "Bleach");
            config("range", "Range");
            config("empowerBelow", "Empowered below health");
            // Entity type names use entity.heroicarmory.<path>, the vanilla description-id scheme
            // for entity types; this one reads Getsuga Tensho, the same text as Zangetsu's active,
            // again under separate keys.
            add("entity.heroicarmory.getsuga", "Getsuga Tensho");
            weapon(ModItems.ZABIMARU, "Zabimaru");
            // Passive and active calls here sit on one line each; the argument order is item,
            // name, description, so swapping the last two would show the description as the
            // ability name and vice versa.
            passive(ModItems.ZABIMARU, "Segmented Blade", "+2 blocks of reach");
            active(ModItems.ZABIMARU, "Snake Fang",
                    "The blade lashes out like a whip and yanks the target towards you");
            weapon(ModItems.ZANGETSU, "Zangetsu");
            passive(ModItems.ZANGETSU, "Resolve",
                    "When badly hurt, the Getsuga turns black and hits harder");
            active(ModItems.ZANGETSU, "Getsuga Tensho",
                    "Fires a crescent of energy that cuts through enemies");

            // ----------------------------------------------------------
            // Devil May Cry
            // ----------------------------------------------------------
            config("dmc", "Devil May Cry");
            config("exceedDamage", "Exceed damage");
            config("fireSeconds", "Fire (s)");
            config("devilTriggerBelow", "Devil Trigger below health");
            config("devilTriggerDuration", "Devil Trigger duration (s)");
            config("devilTriggerCooldown", "Devil Trigger cooldown (s)");
            config("cuts", "Cuts");
            // Two more entity names; Spanish repeats both with identical English text in its own
            // table.
            add("entity.heroicarmory.round_trip", "Round Trip");
            add("entity.heroicarmory.judgement_cut", "Judgement Cut");
            weapon(ModItems.RED_QUEEN, "Red Queen");
            // Red Queen has only an active. The "3 levels" is fixed text, not a format argument,
            // so nothing here keeps that number in step with the item's behaviour.
            active(ModItems.RED_QUEEN, "Exceed",
                    "Hold to rev the engine (up to 3 levels); each hit burns one for extra fire damage");
            weapon(ModItems.REBELLION, "Rebellion");
            passive(ModItems.REBELLION, "Devil Trigger",
                    "At low health you become a winged demon for a while");
            active(ModItems.REBELLION, "Round Trip",
                    "Hold to charge like a trident, release to throw the sword spinning; it cuts through everything and comes back");
            weapon(ModItems.YAMATO, "Yamato");
            passive(ModItems.YAMATO, "Swift Blade", "Attacks faster");
            active(ModItems.YAMATO, "Judgement Cut",
                    "Slashes space itself where you look, several times");

            // ----------------------------------------------------------
            // Dark Souls
            // ----------------------------------------------------------
            config("ds", "Dark Souls");
            config("maxRange", "Max range");
            config("charges", "Charges");
            config("rechargeSeconds", "Recharge (s)");
            config("staggerTicks", "Stagger (ticks)");
            // Entity key for the Sunlight Spear; the Great Lord Greatsword's active below uses the
            // same text under its own ability key.
            add("entity.heroicarmory.sunlight_spear", "Sunlight Spear");
            weapon(ModItems.GREATSWORD_OF_ARTORIAS, "Greatsword of Artorias");
            active(ModItems.GREATSWORD_OF_ARTORIAS, "Abyss Leap",
                    "Leap high and slam down: an abyssal shockwave that heaves the ground");
            weapon(ModItems.GREAT_LORD_GREATSWORD, "Great Lord Greatsword");
            passive(ModItems.GREAT_LORD_GREATSWORD, "Lord's Flame",
                    "Hits set the target on fire");
            active(ModItems.GREAT_LORD_GREATSWORD, "Sunlight Spear",
                    "Hurl a spear of lightning that bursts on impact");
            weapon(ModItems.ASTORA_GREATSWORD, "Astora Greatsword");
            passive(ModItems.ASTORA_GREATSWORD, "Knight of Astora",
                    "Extra damage against undead");
            active(ModItems.ASTORA_GREATSWORD, "Estus Flask",
                    "Drink to heal; refills slowly, or fully when you sleep");
            // Two-argument format: the first %s gets the first argument and the second %s the
            // second, so (3, 5) renders "Estus: 3/5".
            add("ability.heroicarmory.astora_greatsword.charges", "Estus: %s/%s");
            weapon(ModItems.ZWEIHANDER, "Zweihander");
            passive(ModItems.ZWEIHANDER, "Poise",
                    "Hard to knock back; hits stagger the target");
            active(ModItems.ZWEIHANDER, "Heavy Slam",
                    "Hold to charge an overhead smash that cracks the ground");

            // ----------------------------------------------------------
            // Fire Emblem
            // ----------------------------------------------------------
            config("fe", "Fire Emblem");
            config("dragonBonus", "Bonus vs dragons");
            weapon(ModItems.CHROM_FALCHION, "Chrom's Falchion");
            // A combined passive: two effects share one name and one description line, because an
            // item has only one .passive key pair.
            passive(ModItems.CHROM_FALCHION, "Dragonslayer & Aether",
                    "Extra damage to dragons; chance of a second blow that ignores armor and heals you");
            active(ModItems.CHROM_FALCHION, "Rally",
                    "You and nearby players gain Strength and Resistance");
            weapon(ModItems.FALCHION, "Falchion");
            passive(ModItems.FALCHION, "Dragonslayer", "Extra damage to dragons");
            active(ModItems.FALCHION, "Critical", "Your next hit deals triple damage");

            // ----------------------------------------------------------
            // Final Fantasy
            // ----------------------------------------------------------
            config("ff", "Final Fantasy");
            config("limitPerHit", "Limit per hit");
            config("limitPerHurt", "Limit per damage taken");
            config("strikes", "Strikes");
            config("jumps", "Jumps");
            weapon(ModItems.MASAMUNE, "Masamune");
            passive(ModItems.MASAMUNE, "Long Blade", "+2 blocks of reach");
            active(ModItems.MASAMUNE, "Octaslash", "Eight lightning-fast slashes in front of you");
            weapon(ModItems.BUSTER_SWORD, "Buster Sword");
            passive(ModItems.BUSTER_SWORD, "Limit Break",
                    "Hitting and getting hit fill the Limit gauge");
            active(ModItems.BUSTER_SWORD, "Omnislash",
                    "With a full Limit, blink between nearby enemies striking each one");
            // %% in a translation prints a single percent sign, so an argument of 75 renders
            // "Limit: 75%"; a lone % would be read as the start of another format specifier. Both
            // locales use the doubled form.
            add("ability.heroicarmory.buster_sword.limit", "Limit: %s%%");
            // Same escaping inside parentheses: 40 renders "Limit not full yet (40%)".
            add("ability.heroicarmory.buster_sword.not_ready", "Limit not full yet (%s%%)");
            weapon(ModItems.CALADBOLG, "Caladbolg");
            passive(ModItems.CALADBOLG, "Chain Lightning",
                    "Every hit arcs lightning to nearby targets");

            // ----------------------------------------------------------
            // God of War
            // ----------------------------------------------------------
            config("gow", "God of War");
            config("frostSeconds", "Frost (s)");
            // The entity key and the item key both read Leviathan Axe; they sit in different key
            // families, entity. here and the item's description id for weapon, so they never
            // collide.
            add("entity.heroicarmory.leviathan", "Leviathan Axe");
            add("entity.heroicarmory.shockwave", "Shockwave");
            weapon(ModItems.LEVIATHAN, "Leviathan Axe");
            passive(ModItems.LEVIATHAN, "Frost", "Hits freeze and slow the target");
            active(ModItems.LEVIATHAN, "Throw and Recall",
                    "Hold to charge and throw; it sticks where it lands. Right click with an empty hand to call it back");
            weapon(ModItems.LEVIATHAN_UPGRADED, "Upgraded Leviathan Axe");
            passive(ModItems.LEVIATHAN_UPGRADED, "Deep Frost",
                    "Hits freeze and slow the target harder");
            // Both Leviathan items share the active name Throw and Recall; the text is repeated
            // because each item has its own .active key.
            active(ModItems.LEVIATHAN_UPGRADED, "Throw and Recall",
                    "Like the Leviathan, but it bursts into ice where it lands");
            weapon(ModItems.BLADE_OF_OLYMPUS, "Blade of Olympus");
            active(ModItems.BLADE_OF_OLYMPUS, "Divine Retribution",
                    "A golden shockwave hurls away everything around you");
            weapon(ModItems.BLADE_OF_CHAOS, "Blades of Chaos");
            passive(ModItems.BLADE_OF_CHAOS, "Flames of Chaos",
                    "Hits set the target on fire");
            active(ModItems.BLADE_OF_CHAOS, "Cyclone of Chaos",
                    "Whirl the chained blades around you in a ring of fire");

            // ----------------------------------------------------------
            // Internet
            // ----------------------------------------------------------
            config("internet", "Internet");

            // custom effect
            add(ModEffects.SOUL_BURN.get(), "Soul Burn");

            // entity
            add("entity.heroicarmory.infernal_pit", "Infernal Pit");

            // The Internet block adds its effect and entity names just above; the pitchfork's
            // active name matches the entity name, each under its own key.
            weapon(ModItems.DEMONOID_PITCHFORK, "Demonoid's Pitchfork");
            passive(ModItems.DEMONOID_PITCHFORK, "Soul Fire",
                    "Hits set the target burning with blue soul fire");
            active(ModItems.DEMONOID_PITCHFORK, "Infernal Pit",
                    "Opens a pit of soul fire where you look that drags everything in");

            // ----------------------------------------------------------
            // Kingdom Hearts
            // ----------------------------------------------------------
            config("kh", "Kingdom Hearts");
            weapon(ModItems.KEYBLADE, "Keyblade");
            // Unlock is a passive whose text describes a right-click use; the label still comes
            // from passive, so it reads "Passive: Unlock".
            passive(ModItems.KEYBLADE, "Unlock",
                    "Right click iron doors and trapdoors to open them");
            active(ModItems.KEYBLADE, "Strike Raid",
                    "Throw the Keyblade spinning; it hits and comes straight back");

            // ----------------------------------------------------------
            // Kirby
            // ----------------------------------------------------------
            config("kirby", "Kirby");
            config("beamCooldownTicks", "Ticks between beams");
            // Names for two Kirby entities; ultra_slash reads Ultra Sword, the same text as the
            // KIRBY_ULTRA_SWORD item and its active.
            add("entity.heroicarmory.sword_beam", "Sword Beam");
            add("entity.heroicarmory.ultra_slash", "Ultra Sword");
            weapon(ModItems.GALAXIA, "Galaxia");
            passive(ModItems.GALAXIA, "Meta Knight's Wings",
                    "Falling with it in hand, you spread your wings and glide (sneak to drop)");
            active(ModItems.GALAXIA, "Galaxia Darkness",
                    "Everything around goes dark, then one huge starry cut strikes it all");
            weapon(ModItems.KIRBY_ULTRA_SWORD, "Ultra Sword");
            active(ModItems.KIRBY_ULTRA_SWORD, "Ultra Sword",
                    "The blade grows enormous and sweeps a huge arc in front of you");
            weapon(ModItems.KIRBY_SWORD, "Kirby's Sword");
            passive(ModItems.KIRBY_SWORD, "Sword Beam",
                    "At full health every swing also shoots a sword beam");

            // ----------------------------------------------------------
            // The Lord of the Rings
            // ----------------------------------------------------------
            config("lotr", "The Lord of the Rings");
            config("gimli", "Gimli's Axes");
            config("elven_blades", "Elven Blades");
            config("illagerBonus", "Bonus vs illagers");
            config("cleaveCooldown", "Cleave cooldown (s)");
            config("cleaveRadius", "Cleave radius");
            config("arthropodBonus", "Bonus vs arthropods");
            config("flashRadius", "Flash radius");
            config("spirits", "Spirits");

            // custom effect
            add(ModEffects.MORGUL_WOUND.get(), "Morgul Wound");

            weapon(ModItems.GIMLI_BATTLE_AXE, "Gimli's Battle Axe");
            // Hearth-foe's target matches the illagerBonus option label added in the config block
            // just above.
            passive(ModItems.GIMLI_BATTLE_AXE, "Hearth-foe", "Extra damage against illagers");
            active(ModItems.GIMLI_BATTLE_AXE, "Baruk Khazad!",
                    "A war cry: Strength and Resistance, and a shockwave that shoves everything away");
            weapon(ModItems.GIMLI_LONG_AXE, "Gimli's Long Axe");
            active(ModItems.GIMLI_LONG_AXE, "Whirling Cleave",
                    "One full turn with the axe, hitting everything around you");
            weapon(ModItems.MORGUL_BLADE, "Morgul Blade");
            passive(ModItems.MORGUL_BLADE, "Morgul Wound",
                    "Hits leave a lingering wound that withers, slows and weakens");
            weapon(ModItems.STING, "Sting");
            // Sting and Glamdring share the passive name Elven Glow with different descriptions;
            // values may repeat freely because each item's ability key is built from its own path.
            passive(ModItems.STING, "Elven Glow", "Glows when enemies are near; extra damage against spiders");
            weapon(ModItems.GLAMDRING, "Glamdring");
            passive(ModItems.GLAMDRING, "Elven Glow", "Glows when enemies are near");
            active(ModItems.GLAMDRING, "Light of the Istari",
                    "A blinding flash that throws back everything near and burns the undead");

            weapon(ModItems.ANDURIL, "Anduril");
            active(ModItems.ANDURIL, "Army of the Dead",
                    "Ghostly spirits rise and fight for you");
            weapon(ModItems.NARSIL, "Narsil");
            passive(ModItems.NARSIL, "Bane of the Dark Lord", "Extra damage against bosses");
            weapon(ModItems.SAURON_MACE, "Sauron's Mace");
            active(ModItems.SAURON_MACE, "Dark Lord's Sweep",
                    "A huge sweep that sends everything in front of you flying");
            weapon(ModItems.WITCH_KING_SWORD, "Witch-king's Sword");
            passive(ModItems.WITCH_KING_SWORD, "Flame of Udun", "Hits set the target on fire");
            active(ModItems.WITCH_KING_SWORD, "Black Breath",
                    "A Nazgul's scream: dread and darkness for everything around, driven away from you");

            // ----------------------------------------------------------
            // The Legend of Zelda
            // ----------------------------------------------------------
            config("loz", "The Legend of Zelda");
            config("hylian_swords", "Swords of Hyrule");
            weapon(ModItems.MASTER_SWORD, "Master Sword");
            // The Master Sword family repeats one passive text across several items; each item
            // still needs its own passive call, because the key is per item path and no shared
            // stem is written for it.
            passive(ModItems.MASTER_SWORD, "Sword Beam & Evil's Bane",
                    "At full health every swing shoots a beam; extra damage against undead and Nether creatures");
            weapon(ModItems.MASTER_SWORD_II, "Master Sword II");
            passive(ModItems.MASTER_SWORD_II, "Sword Beam & Evil's Bane",
                    "At full health every swing shoots a beam; extra damage against undead and Nether creatures");
            weapon(ModItems.TEMPERED_SWORD, "Tempered Sword");
            passive(ModItems.TEMPERED_SWORD, "Sword Beam & Evil's Bane",
                    "At full health every swing shoots a beam; extra damage against undead and Nether creatures");
            weapon(ModItems.MASTER_SWORD_III, "Master Sword III");
            passive(ModItems.MASTER_SWORD_III, "Sword Beam & Evil's Bane",
                    "At full health every swing shoots a beam; extra damage against undead and Nether creatures");
            // Master Sword III adds the Spin Attack active; the two earlier Master Swords and the
            // Tempered Sword stop at the passive.
            active(ModItems.MASTER_SWORD_III, "Spin Attack",
                    "Hold to charge, release to spin with a ring of light");
            weapon(ModItems.GOLDEN_SWORD, "Golden Sword");
            passive(ModItems.GOLDEN_SWORD, "Sword Beam & Evil's Bane",
                    "At full health every swing shoots a beam; extra damage against undead and Nether creatures");
            active(ModItems.GOLDEN_SWORD, "Spin Attack",
                    "Hold to charge, release to spin with a ring of light");
            weapon(ModItems.GODDESS_SWORD, "Goddess Sword");
            passive(ModItems.GODDESS_SWORD, "Sword Beam",
                    "At full health every swing shoots a beam");
            active(ModItems.GODDESS_SWORD, "Skyward Strike",
                    "Hold while pointing at the sky to charge divine light; your next swing fires a huge beam");
            weapon(ModItems.GODDESS_WHITE_SWORD, "Goddess White Sword");
            passive(ModItems.GODDESS_WHITE_SWORD, "Sword Beam",
                    "At full health every swing shoots a beam");
            active(ModItems.GODDESS_WHITE_SWORD, "Skyward Strike",
                    "Hold while pointing at the sky to charge divine light; your next swing fires a huge beam");
            weapon(ModItems.GILDED_SWORD, "Gilded Sword");
            passive(ModItems.GILDED_SWORD, "Sword Beam",
                    "At full health every swing shoots a beam");
            active(ModItems.GILDED_SWORD, "Skyward Strike",
                    "Hold while pointing at the sky to charge divine light; your next swing fires a huge beam");
            // Option labels for the Zelda abilities, written after the items they sit beside;
            // placement has no effect on the keys.
            config("evilBonus", "Bonus vs evil");
            config("spinRadius", "Spin radius");
            config("spinDamage", "Spin damage");
            config("skywardMultiplier", "Skyward multiplier");
            config("beamDamage", "Beam damage");

            weapon(ModItems.FLAMEBLADE, "Flameblade");
            passive(ModItems.FLAMEBLADE, "Burning Blade", "Hits set the target on fire");
            active(ModItems.FLAMEBLADE, "Fire Wave",
                    "A wave of fire runs along the ground in front of you");
            weapon(ModItems.DARKNUT_SWORD, "Darknut Sword");
            passive(ModItems.DARKNUT_SWORD, "Armor Breaker",
                    "Extra damage the more armor the target wears; knocks shields out of use");
            weapon(ModItems.GHIRAHIM_SWORD, "Ghirahim's Sword");
            active(ModItems.GHIRAHIM_SWORD, "Demon Lord's Step",
                    "Vanish in a burst of diamonds and reappear behind the target you look at");
            weapon(ModItems.FIERCE_DEITY_SWORD, "Fierce Deity's Sword");
            passive(ModItems.FIERCE_DEITY_SWORD, "Fierce Deity's Beam",
                    "Every swing fires a big piercing beam, at any health");
            weapon(ModItems.ZELDA_SWORD, "Zelda's Sword");
            active(ModItems.ZELDA_SWORD, "Light Arrow",
                    "An arrow of light that pierces every target and hits the undead twice as hard");
            weapon(ModItems.CANE_OF_BYRNA, "Cane of Byrna");
            active(ModItems.CANE_OF_BYRNA, "Byrna's Barrier",
                    "Sparks of light circle you and hurt whatever comes close");
            weapon(ModItems.MEGATON_HAMMER, "Megaton Hammer");
            active(ModItems.MEGATON_HAMMER, "Megaton Pound",
                    "Slam the ground: it heaves, everything is launched and soft blocks shatter");
            weapon(ModItems.DEMISE_SWORD, "Demise's Sword");
            passive(ModItems.DEMISE_SWORD, "Dark Electricity",
                    "After a strike, your next 3 hits crackle for extra damage");
            active(ModItems.DEMISE_SWORD, "Lightning Strike",
                    "Call lightning down where you look");
            weapon(ModItems.GIANT_KNIFE, "Giant's Knife");
            passive(ModItems.GIANT_KNIFE, "Two-Handed, Fragile",
                    "Much stronger with the off hand free; swung one-handed it wears out fast");
            weapon(ModItems.BIGGORON_SWORD, "Biggoron's Sword");
            passive(ModItems.BIGGORON_SWORD, "Two-Handed", "Stronger with the off hand free");
            weapon(ModItems.PHANTOM_GANON_SWORD, "Phantom Ganon's Sword");
            passive(ModItems.PHANTOM_GANON_SWORD, "Return to Sender",
                    "Swing at a projectile coming at you to bat it back");
            active(ModItems.PHANTOM_GANON_SWORD, "Energy Ball",
                    "Hurl a ball of crackling energy");
            weapon(ModItems.PICORI_BLADE, "Picori Blade");
            active(ModItems.PICORI_BLADE, "Four Sword Echoes",
                    "Two ghostly copies of you appear and repeat every hit you land");
            weapon(ModItems.GREAT_FAIRY_SWORD, "Great Fairy's Sword");
            active(ModItems.GREAT_FAIRY_SWORD, "Great Fairy's Blessing",
                    "Fairies flutter around you and you regenerate quickly");
            config("length", "Length");
            config("armorPierce", "Armor pierce");
            config("chargeDamage", "Charged hit damage");
            config("breakBlocks", "Break soft blocks");
            config("two_handed", "Two-handed blades");
            config("biggoronBonus", "Biggoron's bonus");
            config("giantKnifeBonus", "Giant's Knife bonus");
            config("giantKnifeWear", "Giant's Knife one-handed wear");
            // The game names in parentheses are part of the display text only; the two Kokiri
            // Swords are told apart in the table by their own item keys.
            weapon(ModItems.KOKIRI_SWORD_OOT, "Kokiri Sword (Ocarina of Time)");
            passive(ModItems.KOKIRI_SWORD_OOT, "Sword Beam",
                    "At full health every swing shoots a beam");
            active(ModItems.KOKIRI_SWORD_OOT, "Spin Attack",
                    "Hold to charge, release to spin with a ring of light");
            weapon(ModItems.KOKIRI_SWORD_MM, "Kokiri Sword (Majora's Mask)");
            passive(ModItems.KOKIRI_SWORD_MM, "Sword Beam",
                    "At full health every swing shoots a beam");
            active(ModItems.KOKIRI_SWORD_MM, "Spin Attack",
                    "Hold to charge, release to spin with a ring of light");
            weapon(ModItems.MAGIC_SWORD, "Magic Sword");
            passive(ModItems.MAGIC_SWORD, "Sword Beam",
                    "At full health every swing shoots a beam");
            weapon(ModItems.MAGIC_SWORD_CONCEPT, "Magic Sword (Concept)");
            passive(ModItems.MAGIC_SWORD_CONCEPT, "Sword Beam",
                    "At full health every swing shoots a beam");
            weapon(ModItems.WHITE_SWORD, "White Sword");
            passive(ModItems.WHITE_SWORD, "Sword Beam",
                    "At full health every swing shoots a beam");
            weapon(ModItems.WHITE_SWORD_CONCEPT, "White Sword (Concept)");
            passive(ModItems.WHITE_SWORD_CONCEPT, "Sword Beam",
                    "At full health every swing shoots a beam");
            weapon(ModItems.ULTIMATE_SWORD, "Ultimate Sword");
            passive(ModItems.ULTIMATE_SWORD, "Sword Beam & Evil's Bane",
                    "At full health every swing shoots a beam; extra damage against undead and Nether creatures");
            active(ModItems.ULTIMATE_SWORD, "Spin Attack",
                    "Hold to charge, release to spin with a ring of light");
            weapon(ModItems.RAZOR_SWORD, "Razor Sword");
            passive(ModItems.RAZOR_SWORD, "Honed Edge",
                    "Hits harder, but wears out twice as fast");
            weapon(ModItems.ROYAL_GUARD_SWORD, "Royal Guard's Sword");
            passive(ModItems.ROYAL_GUARD_SWORD, "Ancient Edge & Last Stand",
                    "Extra damage against constructs; even more when nearly broken");
            weapon(ModItems.BOKO_STICK, "Boko Stick");
            active(ModItems.BOKO_STICK, "Light It",
                    "Set it alight like a torch; while it burns, hits set targets on fire");
            weapon(ModItems.BOKO_CLUB, "Boko Club");
            passive(ModItems.BOKO_CLUB, "Brute Swing",
                    "Every hit knocks the target far back");
            weapon(ModItems.SPIKED_BOKO_CLUB, "Spiked Boko Club");
            passive(ModItems.SPIKED_BOKO_CLUB, "Brute Swing & Spikes",
                    "Every hit knocks the target back and makes it bleed");
            config("constructBonus", "Bonus vs constructs");
            config("lastStandBonus", "Last stand bonus");
            config("burnSeconds", "Burn time (s)");
            config("boko_clubs", "Boko Clubs");
            config("clubKnockback", "Club knockback");
            config("spikedKnockback", "Spiked club knockback");
            config("bleedSeconds", "Bleeding (s)");

            // ----------------------------------------------------------
            // Monster Hunter
            // ----------------------------------------------------------
            config("mh", "Monster Hunter");
            config("long_swords", "Long swords");
            config("extras", "Extras");
            // The spirit stem is not an item passed to passive, so its pair is written by hand;
            // the swords below add their own per-item passives through passive.
            add("ability.heroicarmory.spirit.passive", "Passive: Spirit Gauge");
            add("ability.heroicarmory.spirit.passive.desc",
                    " Every hit fills the Spirit gauge (on screen); each level adds damage");
            add("ability.heroicarmory.spirit.active", "Right click: Spirit Roundslash");
            add("ability.heroicarmory.spirit.active.desc",
                    " With a full gauge, a spin that raises your Spirit level (white, yellow, red)");
            // Two arguments with an escaped percent after the first: (60, 2) renders "Spirit: 60%
            // · Level 2". The middle dot is a literal non-ASCII character, so the source must be
            // compiled as UTF-8 for it to come out right.
            add("ability.heroicarmory.spirit.gauge", "Spirit: %s%% · Level %s");
            weapon(ModItems.CHICKEN_DECAPITATOR, "Chicken Decapitator");
            passive(ModItems.CHICKEN_DECAPITATOR, "Stun & Chicken Bane",
                    "Hits stun; enormous damage against chickens and parrots");
            weapon(ModItems.GOLEM_BLADE, "Golem Blade");
            passive(ModItems.GOLEM_BLADE, "Stun & Golem Bane",
                    "Hits stun; extra damage against constructs");
            weapon(ModItems.DEFENDER, "Defender");
            passive(ModItems.DEFENDER, "Water & Guard",
                    "Hits slow (water); you take less damage while holding it");
            weapon(ModItems.BLACK_BELT_BLADE, "Black Belt Blade");
            passive(ModItems.BLACK_BELT_BLADE, "Dragon & Focus",
                    "Hits weaken (dragon); the Spirit gauge fills twice as fast");
            weapon(ModItems.WAILING_CLEAVER, "Wailing Cleaver");
            passive(ModItems.WAILING_CLEAVER, "Dragon", "Hits weaken the target");
            weapon(ModItems.GAELIC_FLAME, "Gaelic Flame");
            passive(ModItems.GAELIC_FLAME, "Fire", "Hits set the target on fire");
            weapon(ModItems.BONE_KATANA, "Bone Katana");
            passive(ModItems.BONE_KATANA, "Stun", "Hits stagger the target");
            weapon(ModItems.HELLISH_SLASHER, "Hellish Slasher");
            passive(ModItems.HELLISH_SLASHER, "Hellfire", "Hits burn with soul fire");
            weapon(ModItems.CENTENARIAN_DAGGER, "Centenarian Dagger");
            passive(ModItems.CENTENARIAN_DAGGER, "Poison", "Hits poison the target");
            // Backslash-quote puts literal double quotes into the stored name, so the text is
            // Wyvern Blade "Blood" with the quotes; the JSON writer escapes them again in the
            // output file.
            weapon(ModItems.WYVERN_BLADE_BLOOD, "Wyvern Blade \"Blood\"");
            passive(ModItems.WYVERN_BLADE_BLOOD, "Bleeding", "Hits make the target bleed");
            weapon(ModItems.WYVERN_BLADE_HOLLY, "Wyvern Blade \"Holly\"");
            passive(ModItems.WYVERN_BLADE_HOLLY, "Ice", "Hits freeze and slow the target");
            weapon(ModItems.WYVERN_BLADE_PALE, "Wyvern Blade \"Pale\"");
            passive(ModItems.WYVERN_BLADE_PALE, "Thunder", "Hits paralyse the target for an instant");
            weapon(ModItems.WYVERN_BLADE_AZURE, "Wyvern Blade \"Azure\"");
            passive(ModItems.WYVERN_BLADE_AZURE, "Water", "Hits slow the target");
            weapon(ModItems.WYVERN_BLADE_LEAF, "Wyvern Blade \"Leaf\"");
            passive(ModItems.WYVERN_BLADE_LEAF, "Poison", "Hits poison the target");
            weapon(ModItems.RATHALOS_FLAMESWORD, "Rathalos Flamesword");
            passive(ModItems.RATHALOS_FLAMESWORD, "Fire", "Hits set the target on fire");
            config("gaugePerHit", "Gauge per hit");
            config("levelBonus", "Bonus per level");
            config("levelSeconds", "Level duration (s)");
            config("roundslashDamage", "Roundslash damage");
            config("elementSeconds", "Element duration (s)");
            config("chickenBonus", "Bonus vs chickens");
            config("golemBonus", "Bonus vs constructs");
            config("defenderReduction", "Defender damage reduction");

            // ----------------------------------------------------------
            // Mythology
            // ----------------------------------------------------------
            config("myth", "Mythology");

            // ----------------------------------------------------------
            // NetHack
            // ----------------------------------------------------------
            config("nh", "NetHack");
            config("pkmn", "Pokémon");
            config("silver_blades", "Silver blades");

            // Fear's name, added once for this locale through the MobEffect overload like the
            // other effects.
            add(ModEffects.FEAR.get(), "Fear");

            weapon(ModItems.DEATH_SCYTHE, "Death's Scythe");
            passive(ModItems.DEATH_SCYTHE, "Reap",
                    "A hit that leaves a non-boss target nearly dead takes its soul");
            active(ModItems.DEATH_SCYTHE, "Soul Harvest",
                    "The scythe grows huge and sweeps in front of you; every soul it cuts heals you");
            weapon(ModItems.DEVIL_PITCHFORK, "The Devil's Pitchfork");
            passive(ModItems.DEVIL_PITCHFORK, "Lord of Flame", "Fire cannot hurt you while you hold it");
            active(ModItems.DEVIL_PITCHFORK, "Hellfire Eruption",
                    "The ground around you bursts into magma and flame");
            weapon(ModItems.MAGICBANE, "Magicbane");
            passive(ModItems.MAGICBANE, "Magic Resistance & Cancellation",
                    "Halves magic damage you take; hits may strip the target of its buffs");
            weapon(ModItems.ATHAME, "Athame");
            active(ModItems.ATHAME, "Engrave Elbereth",
                    "Scratch the warding word into the ground: nearby monsters flee in terror");
            weapon(ModItems.GRAYSWANDIR, "Grayswandir");
            passive(ModItems.GRAYSWANDIR, "Silver & Clear Mind",
                    "Extra damage against undead and Nether creatures; no nausea while held");
            weapon(ModItems.SILVER_SABER, "Silver Saber");
            passive(ModItems.SILVER_SABER, "Silver",
                    "Extra damage against undead and Nether creatures; sets the undead alight");
            weapon(ModItems.HONEDGE, "Honedge");
            passive(ModItems.HONEDGE, "Drain", "Every hit heals you for part of your attack damage");
            active(ModItems.HONEDGE, "Shadow Sneak",
                    "Pass through the target you look at like a ghost, cutting it");
            weapon(ModItems.HONEDGE_SHINY, "Shiny Honedge");
            passive(ModItems.HONEDGE_SHINY, "Drain", "Every hit heals you for part of your attack damage");
            active(ModItems.HONEDGE_SHINY, "Shadow Sneak",
                    "Pass through the target you look at like a ghost, cutting it");
            // Option labels for the NetHack and Pokémon items above, in the one shared
            // configuration namespace.
            config("reapBelow", "Reap below health");
            config("reach", "Reach");
            config("healPerSoul", "Healing per soul");
            config("magicResistance", "Magic resistance");
            config("silverBonus", "Silver bonus");
            config("drain", "Drain");

            // ----------------------------------------------------------
            // Realm of the Mad God
            // ----------------------------------------------------------
            config("rotmg", "Realm of the Mad God");
            config("realm_swords", "Realm swords");
            // The realm stem's passive and active are written once by hand; several swords below
            // add their own per-item passive through passive, and three of them (Sword of Acclaim,
            // Sword of Splendor, Skysplitter Sword) get only a name.
            add("ability.heroicarmory.realm.passive", "Passive: Realm Shot");
            add("ability.heroicarmory.realm.passive.desc", " Every swing fires a short-range shot");
            add("ability.heroicarmory.realm.active", "Right click: Berserk");
            add("ability.heroicarmory.realm.active.desc", " Speed, Haste and Strength for a while");
            weapon(ModItems.SWORD_OF_THE_COLOSSUS, "Sword of the Colossus");
            passive(ModItems.SWORD_OF_THE_COLOSSUS, "Colossal Shot", "One huge, slow shot");
            // Shares its display text with the Adventure Time Crystal Sword; the duplicate-key
            // rule looks only at keys, and each item's key comes from its own id.
            weapon(ModItems.REALM_CRYSTAL_SWORD, "Crystal Sword");
            passive(ModItems.REALM_CRYSTAL_SWORD, "Crystal Shards", "Shots pierce every target");
            weapon(ModItems.PIXIE_ENCHANTED_SWORD, "Pixie-Enchanted Sword");
            passive(ModItems.PIXIE_ENCHANTED_SWORD, "Pixie Dust", "Shots that hit heal you a little");
            weapon(ModItems.SWORD_OF_ACCLAIM, "Sword of Acclaim");
            weapon(ModItems.DEMON_BLADE, "Demon Blade");
            passive(ModItems.DEMON_BLADE, "Demonic Curse", "Shots weaken the target");
            weapon(ModItems.SWORD_OF_THE_MAD_GOD, "Sword of the Mad God");
            passive(ModItems.SWORD_OF_THE_MAD_GOD, "Madness", "Three shots in a fan");
            weapon(ModItems.INDOMPTABLE, "Indomptable");
            passive(ModItems.INDOMPTABLE, "Undaunted", "You cannot be knocked back while holding it");
            weapon(ModItems.PIRATE_KING_CUTLASS, "Pirate King's Cutlass");
            passive(ModItems.PIRATE_KING_CUTLASS, "Fair Winds", "You move faster while holding it");
            weapon(ModItems.SWORD_OF_SPLENDOR, "Sword of Splendor");
            weapon(ModItems.SKYSPLITTER_SWORD, "Skysplitter Sword");
            weapon(ModItems.ARCHON_SWORD, "Archon Sword");
            passive(ModItems.ARCHON_SWORD, "Twin Shot", "Fires two shots");
            weapon(ModItems.ANCIENT_STONE_SWORD, "Ancient Stone Sword");
            passive(ModItems.ANCIENT_STONE_SWORD, "Petrify",
                    "Shots turn limbs to stone, slowing the target greatly");
            weapon(ModItems.DRAGONSOUL_SWORD, "Dragonsoul Sword");
            passive(ModItems.DRAGONSOUL_SWORD, "Dragonfire", "Shots set the target on fire");
            weapon(ModItems.RAVENHEART_SWORD, "Ravenheart Sword");
            passive(ModItems.RAVENHEART_SWORD, "Carrion", "Shots drain life from the target");

            // ----------------------------------------------------------
            // RuneScape
            // ----------------------------------------------------------
            config("rs", "RuneScape");
            // RuneScape options: section keys for the three weapon families plus the switches and
            // limits labelled next to them.
            config("rs_battleaxes", "Battleaxes");
            config("treeFelling", "Fell whole trees");
            config("maxLogs", "Most logs per tree");
            config("rs_warhammers", "Warhammers");
            config("areaMining", "Mine 3x3");
            config("rs_maces", "Maces");
            config("smashMultiplier", "Smash multiplier");
            // Family stems rs_battleaxe, warhammer and rs_mace are written in full; the warhammer
            // stem has no rs_ while its section key rs_warhammers does, so code that reads these
            // keys must spell them exactly as written here.
            add("ability.heroicarmory.rs_battleaxe.passive", "Passive: Lumberjack");
            add("ability.heroicarmory.rs_battleaxe.passive.desc",
                    " Fells the whole tree; sneak to cut a single log");
            add("ability.heroicarmory.warhammer.passive", "Passive: Quarry");
            add("ability.heroicarmory.warhammer.passive.desc", " Mines 3x3; sneak to mine a single block");
            add("ability.heroicarmory.rs_mace.passive", "Passive: Smash");
            add("ability.heroicarmory.rs_mace.passive.desc",
                    " Hits harder the further you fall, and cancels the fall");
            weapon(ModItems.ARMADYL_GODSWORD, "Armadyl Godsword");
            active(ModItems.ARMADYL_GODSWORD, "The Judgement",
                    "One colossal golden blow to the target you look at");
            weapon(ModItems.BANDOS_GODSWORD, "Bandos Godsword");
            active(ModItems.BANDOS_GODSWORD, "Warstrike",
                    "A wave through the ground that breaks the armor of everyone it hits");
            weapon(ModItems.SARADOMIN_GODSWORD, "Saradomin Godsword");
            active(ModItems.SARADOMIN_GODSWORD, "Healing Blade",
                    "Strike the target you look at and heal for part of the damage");
            weapon(ModItems.ZAMORAK_GODSWORD, "Zamorak Godsword");
            active(ModItems.ZAMORAK_GODSWORD, "Ice Cleave",
                    "Strike the target you look at and freeze it in a block of ice");
            weapon(ModItems.GRANITE_LONGSWORD, "Granite Longsword");
            active(ModItems.GRANITE_LONGSWORD, "Stone Guard",
                    "You turn hard as stone for a while, but slower");
            weapon(ModItems.GRANITE_HAMMER, "Granite Hammer");
            active(ModItems.GRANITE_HAMMER, "Hammer Blow", "Your next hit ignores armor");
            weapon(ModItems.GRANITE_MAUL, "Granite Maul");
            active(ModItems.GRANITE_MAUL, "Quick Smash", "An extra full-strength hit right away");
            weapon(ModItems.ELDER_MAUL, "Elder Maul");
            active(ModItems.ELDER_MAUL, "Pulverize",
                    "Smash the ground: it heaves and breaks most of the armor of everyone there");
            weapon(ModItems.BARRELCHEST_ANCHOR, "Barrelchest Anchor");
            active(ModItems.BARRELCHEST_ANCHOR, "Sunder",
                    "Throw the anchor: what it hooks is weakened and dragged to you");
            weapon(ModItems.TOKTZ_XIL_AK, "Toktz-xil-ak");
            passive(ModItems.TOKTZ_XIL_AK, "Obsidian",
                    "The less health you have left, the more damage you deal");
            weapon(ModItems.WOLFSBANE, "Wolfsbane");
            passive(ModItems.WOLFSBANE, "Wolf's Bane",
                    "Much more damage to wild wolves and evil creatures");
            // ICE_BLOCK and SUNDERED reach the table through the MobEffect overload; their
            // displayed names differ from the constant names, which only the text reflects.
            add(ModEffects.ICE_BLOCK.get(), "Frozen Solid");
            add(ModEffects.SUNDERED.get(), "Broken Armor");
            config("armorLoss", "Armor lost");
            config("healFraction", "Healing per damage");
            config("damageMultiplier", "Damage multiplier");

            // ----------------------------------------------------------
            // SoulCalibur
            // ----------------------------------------------------------
            config("sc", "SoulCalibur");
            config("sc_rapier", "Rapiers");
            // SoulCalibur group abilities, all on hand-written sc_ stems written once each in this
            // locale; the items listed further down get only their names, apart from Soul Edge.
            add("ability.heroicarmory.sc_rapier.active", "Right click: Lunge");
            add("ability.heroicarmory.sc_rapier.active.desc",
                    " Dart forward, running through everything in your path");
            config("sc_heavy", "Heavy weapons");
            add("ability.heroicarmory.sc_heavy.active", "Right click: Guard Crusher");
            add("ability.heroicarmory.sc_heavy.active.desc",
                    " Hold and release: a wide sweep that breaks guards");
            config("sc_pirate", "Pirate swords");
            add("ability.heroicarmory.sc_pirate.active", "Right click: Slash and Shot");
            add("ability.heroicarmory.sc_pirate.active.desc",
                    " Cut everything in front of you and fire a pistol");
            config("sc_athenian", "Athenian swords");
            add("ability.heroicarmory.sc_athenian.active", "Right click: Dancing Flurry");
            add("ability.heroicarmory.sc_athenian.active.desc",
                    " A sidestep and a flurry of cuts; attacks miss you until it ends");
            // Passive traits keyed by trait rather than by item, one name and description pair
            // each; which item shows which trait is not decided here.
            add("ability.heroicarmory.sc_counter.passive", "Passive: Counter");
            add("ability.heroicarmory.sc_counter.passive.desc",
                    " More damage to enemies fighting you, but you take more too");
            add("ability.heroicarmory.sc_royal.passive", "Passive: Queen's Guard");
            add("ability.heroicarmory.sc_royal.passive.desc", " Longer reach and less damage taken");
            add("ability.heroicarmory.sc_sunder.passive", "Passive: Armor Breaker");
            add("ability.heroicarmory.sc_sunder.passive.desc", " Hits break part of the armor");
            add("ability.heroicarmory.sc_bleed.passive", "Passive: Open Wounds");
            add("ability.heroicarmory.sc_bleed.passive.desc", " Hits may cause bleeding");
            add("ability.heroicarmory.sc_cavalry.passive", "Passive: Cavalry");
            add("ability.heroicarmory.sc_cavalry.passive.desc", " More damage while riding");
            add("ability.heroicarmory.sc_dragonslayer.passive", "Passive: Dragonslayer");
            add("ability.heroicarmory.sc_dragonslayer.passive.desc", " More damage to dragons");
            add("ability.heroicarmory.sc_requiem.passive", "Passive: Requiem");
            add("ability.heroicarmory.sc_requiem.passive.desc", " More damage to the undead");
            add("ability.heroicarmory.sc_knockback.passive", "Passive: Paddling");
            add("ability.heroicarmory.sc_knockback.passive.desc", " Hits send the target flying back");
            add("ability.heroicarmory.sc_leech.passive", "Passive: Devil's Pact");
            add("ability.heroicarmory.sc_leech.passive.desc", " Hits heal you a little");
            add("ability.heroicarmory.sc_guard_crush.passive", "Passive: River of Woe");
            add("ability.heroicarmory.sc_guard_crush.passive.desc", " Hits disable shields");
            add("ability.heroicarmory.sc_frost.passive", "Passive: Frozen River");
            add("ability.heroicarmory.sc_frost.passive.desc", " Hits freeze and slow");
            add("ability.heroicarmory.sc_oblivion.passive", "Passive: River of Oblivion");
            add("ability.heroicarmory.sc_oblivion.passive.desc",
                    " Hits may make the target forget you, weakened");
            add("ability.heroicarmory.sc_fire.passive", "Passive: Burning Edge");
            add("ability.heroicarmory.sc_fire.passive.desc", " Hits set the target on fire");
            add("ability.heroicarmory.sc_reach.passive", "Passive: Long Blade");
            add("ability.heroicarmory.sc_reach.passive.desc", " Longer reach");
            add("ability.heroicarmory.sc_quench.passive", "Passive: Water Crystal");
            add("ability.heroicarmory.sc_quench.passive.desc", " More damage to creatures that fear water");
            add("ability.heroicarmory.sc_sturdy.passive", "Passive: Orichalcum");
            add("ability.heroicarmory.sc_sturdy.passive.desc", " You take less damage");
            add("ability.heroicarmory.sc_swift.passive", "Passive: Light Blade");
            add("ability.heroicarmory.sc_swift.passive.desc", " Attacks faster");
            add("ability.heroicarmory.sc_soul_eater.passive", "Passive: Soul Eater");
            add("ability.heroicarmory.sc_soul_eater.passive.desc",
                    " Every hit devours part of the life it takes");
            weapon(ModItems.FLAMBERT, "Flambert");
            weapon(ModItems.FLAMBERT_2P, "Flambert (2P)");
            weapon(ModItems.EPEE, "Épée");
            weapon(ModItems.ESTOC, "Estoc");
            weapon(ModItems.HOLY_ANTLER, "Holy Antler");
            weapon(ModItems.QUEEN_GUARD, "Queen's Guard");
            weapon(ModItems.REITERPALLASCH, "Reiterpallasch");
            weapon(ModItems.STILETTO, "Stiletto");
            weapon(ModItems.FAUST, "Faust");
            weapon(ModItems.FLAMBERGE, "Flamberge");
            weapon(ModItems.GLAM, "Glam");
            weapon(ModItems.GREAT_BLADE, "Great Blade");
            weapon(ModItems.REQUIEM, "Requiem");
            weapon(ModItems.STEEL_PADDLE, "Steel Paddle");
            weapon(ModItems.KALUTUES, "Kulutues");
            weapon(ModItems.WAR_HAMMER, "War Hammer");
            weapon(ModItems.ACHERON, "Acheron");
            weapon(ModItems.COCYTUS, "Cocytus");
            weapon(ModItems.ERLANG_BLADE, "Erlang's Blade");
            weapon(ModItems.FIRANGI, "Firangi");
            weapon(ModItems.LETHE, "Lethe");
            weapon(ModItems.PHLEGATHON, "Phlegethon");
            weapon(ModItems.OMEGA_SWORD, "Omega Sword");
            weapon(ModItems.OMEGA_SWORD_2P, "Omega Sword (2P)");
            weapon(ModItems.XI_SWORD, "Xi Sword");
            weapon(ModItems.ORICHALCUM, "Orichalcum");
            weapon(ModItems.FIRE_BLADE, "Fire Blade");
            weapon(ModItems.BLUE_CRYSTAL_ROD, "Blue Crystal Rod");
            weapon(ModItems.SOUL_EDGE_NIGHTMARE, "Soul Edge");
            // Soul Edge is the one SoulCalibur item here with its own active from active; the
            // other SoulCalibur items get only a name in this block.
            active(ModItems.SOUL_EDGE_NIGHTMARE, "Cursed Cleave",
                    "Hold and release: a huge sweep that breaks guards and burns souls, paid with your health");
            config("sc_traits", "Passives");
            config("cutDamage", "Slash damage");
            config("shotDamage", "Shot damage");
            config("defense", "Defense");

            // ----------------------------------------------------------
            // Terraria
            // ----------------------------------------------------------
            config("terraria", "Terraria");
            // Wooden swords
            add("item.heroicarmory.palm_wood_sword", "Palm Wood Sword");
            // Raw item keys in the form item.heroicarmory.<path>, which is what an item registered
            // under that id reports as its description id by default. They bypass weapon, so these
            // swords get no configuration label, and naming any of them again through weapon or
            // add(Item, ...) would repeat the key.
            add("item.heroicarmory.boreal_wood_sword", "Boreal Wood Sword");
            add("item.heroicarmory.shadewood_sword", "Shadewood Sword");
            add("item.heroicarmory.ebonwood_sword", "Ebonwood Sword");
            // Metal weapons
            add("item.heroicarmory.copper_shortsword", "Copper Shortsword");
            add("item.heroicarmory.copper_broadsword", "Copper Broadsword");
            add("item.heroicarmory.tin_shortsword", "Tin Shortsword");
            add("item.heroicarmory.tin_broadsword", "Tin Broadsword");
            add("item.heroicarmory.lead_shortsword", "Lead Shortsword");
            add("item.heroicarmory.lead_broadsword", "Lead Broadsword");
            add("item.heroicarmory.iron_shortsword", "Iron Shortsword");
            add("item.heroicarmory.iron_broadsword", "Iron Broadsword");
            add("item.heroicarmory.silver_shortsword", "Silver Shortsword");
            add("item.heroicarmory.silver_broadsword", "Silver Broadsword");
            add("item.heroicarmory.gold_shortsword", "Gold Shortsword");
            add("item.heroicarmory.gold_broadsword", "Gold Broadsword");
            add("item.heroicarmory.tungsten_shortsword", "Tungsten Shortsword");
            add("item.heroicarmory.tungsten_broadsword", "Tungsten Broadsword");
            add("item.heroicarmory.platinum_shortsword", "Platinum Shortsword");
            add("item.heroicarmory.platinum_broadsword", "Platinum Broadsword");
            // Spears and the rest of the Terraria items go through weapon, so unlike the raw-keyed
            // swords above each also gets a configuration label.
            weapon(ModItems.SPEAR, "Spear");
            weapon(ModItems.TRIDENT, "Trident");
            weapon(ModItems.THE_ROTTED_FORK, "The Rotted Fork");
            weapon(ModItems.DARK_LANCE, "Dark Lance");
            weapon(ModItems.ENCHANTED_SWORD, "Enchanted Sword");
            weapon(ModItems.ICE_BLADE, "Ice Blade");
            weapon(ModItems.BONE_SWORD, "Bone Sword");
            weapon(ModItems.BLADE_OF_GRASS, "Blade of Grass");
            weapon(ModItems.STARFURY, "Starfury");
            weapon(ModItems.BEE_KEEPER, "Bee Keeper");
            weapon(ModItems.FIERY_GREATSWORD, "Fiery Greatsword");
            weapon(ModItems.NIGHT_EDGE, "Night's Edge");
            weapon(ModItems.ARKHALIS, "Arkhalis");
            weapon(ModItems.BLOOD_BUTCHERER, "Blood Butcherer");
            weapon(ModItems.LIGHT_BANE, "Light's Bane");
            weapon(ModItems.MURAMASA, "Muramasa");
            weapon(ModItems.FALCON_BLADE, "Falcon Blade");
            weapon(ModItems.EXOTIC_SCIMITAR, "Exotic Scimitar");
            weapon(ModItems.KATANA, "Katana");
            weapon(ModItems.MANDIBLE_BLADE, "Mandible Blade");
            weapon(ModItems.CACTUS_SWORD, "Cactus Sword");
            weapon(ModItems.SWORDFISH, "Swordfish");
            weapon(ModItems.PURPLE_CLUBBERFISH, "Purple Clubberfish");
            weapon(ModItems.WHITE_PHASEBLADE, "White Phaseblade");
            weapon(ModItems.YELLOW_PHASEBLADE, "Yellow Phaseblade");
            weapon(ModItems.PURPLE_PHASEBLADE, "Purple Phaseblade");
            weapon(ModItems.GREEN_PHASEBLADE, "Green Phaseblade");
            weapon(ModItems.RED_PHASEBLADE, "Red Phaseblade");
            weapon(ModItems.BLUE_PHASEBLADE, "Blue Phaseblade");
            // Spear abilities on the spear stem, with the hold trigger in the active value; the
            // Spanish block writes the same four keys.
            add("ability.heroicarmory.spear.passive", "Passive: Long Reach");
            add("ability.heroicarmory.spear.passive.desc", " Reaches further than a sword");
            add("ability.heroicarmory.spear.active", "Hold right click: Throw");
            add("ability.heroicarmory.spear.active.desc", " Throw it like a trident and pick it up again");
            config("spears", "Spears");
            config("throwMultiplier", "Throw multiplier");
            config("count", "Count");
            // terraria_swift and phaseblade are family stems; the rest below are stems named like
            // items, all written by hand, so mixing a passive or active call for the same stem
            // would repeat keys.
            add("ability.heroicarmory.terraria_swift.passive", "Passive: Swift Blade");
            add("ability.heroicarmory.terraria_swift.passive.desc", " Attacks much faster");
            add("ability.heroicarmory.phaseblade.passive", "Passive: Phase Blade");
            add("ability.heroicarmory.phaseblade.passive.desc", " A blade of light that burns");
            add("ability.heroicarmory.muramasa.active", "Right click: Phantom Thrust");
            add("ability.heroicarmory.muramasa.active.desc", " Dart forward through everything in your path");
            add("ability.heroicarmory.trident.passive", "Passive: Tide");
            add("ability.heroicarmory.trident.passive.desc", " Slows; more damage to creatures that fear water");
            // These charges use the sneak trigger, so their active names are written with the full
            // trigger text instead of the stored prefix.
            add("ability.heroicarmory.trident.active", "Sneak + right click: Tidal Charge");
            add("ability.heroicarmory.trident.active.desc", " Charge forward, faster in the water");
            add("ability.heroicarmory.the_rotted_fork.passive", "Passive: Rot");
            add("ability.heroicarmory.the_rotted_fork.passive.desc", " Everything it touches feeds you");
            add("ability.heroicarmory.the_rotted_fork.active", "Sneak + right click: Rotten Charge");
            add("ability.heroicarmory.the_rotted_fork.active.desc", " Charge forward and heal with every target");
            add("ability.heroicarmory.dark_lance.passive", "Passive: Shadow");
            add("ability.heroicarmory.dark_lance.passive.desc", " Blinds and withers");
            add("ability.heroicarmory.dark_lance.active", "Sneak + right click: Shadow Charge");
            add("ability.heroicarmory.dark_lance.active.desc", " Charge forward, blinding your targets");
            add("ability.heroicarmory.enchanted_sword.passive", "Passive: Enchanted Beam");
            add("ability.heroicarmory.enchanted_sword.passive.desc", " Every swing fires a beam");
            add("ability.heroicarmory.ice_blade.passive", "Passive: Ice Bolt");
            add("ability.heroicarmory.ice_blade.passive.desc", " Every swing fires a freezing bolt");
            add("ability.heroicarmory.bone_sword.passive", "Passive: Bone Throw");
            add("ability.heroicarmory.bone_sword.passive.desc", " Every swing throws a bone");
            add("ability.heroicarmory.blade_of_grass.passive", "Passive: Spores");
            add("ability.heroicarmory.blade_of_grass.passive.desc", " Poisons, and every swing fires poisonous spores");
            add("ability.heroicarmory.starfury.passive", "Passive: Falling Star");
            add("ability.heroicarmory.starfury.passive.desc", " Every swing brings a star down where you look");
            add("ability.heroicarmory.bee_keeper.passive", "Passive: Swarm");
            add("ability.heroicarmory.bee_keeper.passive.desc", " Hits may release an allied bee");
            add("ability.heroicarmory.fiery_greatsword.passive", "Passive: Volcano");
            add("ability.heroicarmory.fiery_greatsword.passive.desc", " Burns, and whatever it kills bursts into flames");
            add("ability.heroicarmory.night_edge.active", "Right click: Edge of Night");
            add("ability.heroicarmory.night_edge.active.desc", " A huge violet arc in front of you");
            add("ability.heroicarmory.arkhalis.active", "Hold right click: Storm of Cuts");
            add("ability.heroicarmory.arkhalis.active.desc", " Cuts everything in front of you while you hold it");
            add("ability.heroicarmory.blood_butcherer.passive", "Passive: Butchery");
            add("ability.heroicarmory.blood_butcherer.passive.desc", " Bleeding that gets worse with every hit");
            add("ability.heroicarmory.light_bane.passive", "Passive: Shadow Cuts");
            add("ability.heroicarmory.light_bane.passive.desc", " Shadows repeat the blow");
            add("ability.heroicarmory.katana.passive", "Passive: Critical Edge");
            add("ability.heroicarmory.katana.passive.desc", " Hits may be critical");
            add("ability.heroicarmory.mandible_blade.passive", "Passive: Crush");
            add("ability.heroicarmory.mandible_blade.passive.desc", " More damage the more wounded the target is");
            add("ability.heroicarmory.cactus_sword.passive", "Passive: Prickly");
            add("ability.heroicarmory.cactus_sword.passive.desc", " Pricks whoever hits you");
            add("ability.heroicarmory.swordfish.passive", "Passive: Out of the Water");
            add("ability.heroicarmory.swordfish.passive.desc", " You swim faster and hit harder in the water");
            add("ability.heroicarmory.purple_clubberfish.passive", "Passive: Clubbing");
            add("ability.heroicarmory.purple_clubberfish.passive.desc", " Hits send the target flying");

            // Config sections
            config("terraria_effects", "Effects");
            // Section labels for the Terraria effect and shooting-sword options.
            config("terraria_shots", "Swords that fire");

            // ----------------------------------------------------------
            // Star Wars
            // ----------------------------------------------------------
            config("sw", "Star Wars");
            // Star Wars options: a section key, a lightsaber group key and two option labels.
            config("lightsabers", "Lightsabers");
            config("reflect", "Damage reflected");
            config("jumpRange", "Jump range");
            // The lightsaber pair is written once under its own stem; each saber below then adds a
            // raw .active pair under its own stem, so the two never replace each other.
            add("ability.heroicarmory.lightsaber.passive", "Passive: Plasma Blade");
            add("ability.heroicarmory.lightsaber.passive.desc", " Goes through part of the armor and burns");
            add("ability.heroicarmory.lightsaber.active", "Hold right click: Guard");
            add("ability.heroicarmory.lightsaber.active.desc",
                    " Projectiles from the front go back to whoever fired them");
            // Each saber is weapon plus a raw .active pair; no .passive pair is written for the
            // sabers except Darksaber, which uses passive.
            weapon(ModItems.YELLOW_LIGHTSABER, "Yellow Lightsaber");
            add("ability.heroicarmory.yellow_lightsaber.active", "Sneak + right click: Force Speed");
            add("ability.heroicarmory.yellow_lightsaber.active.desc",
                    " You run, strike and jump faster for a while");

            weapon(ModItems.GREEN_LIGHTSABER, "Green Lightsaber");
            add("ability.heroicarmory.green_lightsaber.active", "Sneak + right click: Force Pull");
            add("ability.heroicarmory.green_lightsaber.active.desc",
                    " Drag enemies and dropped items in front of you to your side");

            weapon(ModItems.BLUE_LIGHTSABER, "Blue Lightsaber");
            add("ability.heroicarmory.blue_lightsaber.active", "Sneak + right click: Force Push");
            add("ability.heroicarmory.blue_lightsaber.active.desc",
                    " Send everyone in front of you flying");

            weapon(ModItems.RED_LIGHTSABER, "Red Lightsaber");
            add("ability.heroicarmory.red_lightsaber.active", "Sneak + right click: Force Choke");
            add("ability.heroicarmory.red_lightsaber.active.desc",
                    " Lift the target you look at and choke it");

            weapon(ModItems.MACE_WINDU_LIGHTSABER, "Mace Windu's Lightsaber");
            add("ability.heroicarmory.mace_windu_lightsaber.active", "Sneak + right click: Vaapad");
            add("ability.heroicarmory.mace_windu_lightsaber.active.desc",
                    " For a while, part of the melee damage you take goes back");

            weapon(ModItems.THE_INQUISITOR_LIGHTSABER, "The Inquisitor's Lightsaber");
            add("ability.heroicarmory.the_inquisitor_lightsaber.active",
                    "Sneak + right click: Saber Throw");
            add("ability.heroicarmory.the_inquisitor_lightsaber.active.desc",
                    " The saber flies out spinning and comes back");

            weapon(ModItems.DARTH_MAUL_LIGHTSABER, "Darth Maul's Lightsaber");
            add("ability.heroicarmory.darth_maul_lightsaber.active",
                    "Sneak + right click: Double Blade");
            add("ability.heroicarmory.darth_maul_lightsaber.active.desc",
                    " A whirl of both blades that cuts everyone around");

            weapon(ModItems.QUI_GON_JINN_LIGHTSABER, "Qui-Gon Jinn's Lightsaber");
            add("ability.heroicarmory.qui_gon_jinn_lightsaber.active",
                    "Sneak + right click: Meditation");
            add("ability.heroicarmory.qui_gon_jinn_lightsaber.active.desc",
                    " You heal while you stay still");

            weapon(ModItems.KYLO_REN_LIGHTSABER, "Kylo Ren's Lightsaber");
            add("ability.heroicarmory.kylo_ren_lightsaber.active", "Sneak + right click: Stasis");
            add("ability.heroicarmory.kylo_ren_lightsaber.active.desc",
                    " Freeze a projectile or the enemy you look at in mid-air");

            // STASIS is placed after the saber whose active mentions freezing; position does not
            // matter, only that it is added once.
            add(ModEffects.STASIS.get(), "Stasis");

            weapon(ModItems.COUNT_DOOKU_LIGHTSABER, "Count Dooku's Lightsaber");
            add("ability.heroicarmory.count_dooku_lightsaber.active",
                    "Sneak + right click: Force Lightning");
            add("ability.heroicarmory.count_dooku_lightsaber.active.desc",
                    " Lightning that jumps from enemy to enemy");

            weapon(ModItems.DARKSABER, "Darksaber");
            // Darksaber's only ability key pair, produced by passive with the English prefix.
            passive(ModItems.DARKSABER, "Worthy Rival",
                    "The more life its rival can have, the harder it hits");

            // A single-argument message: 2 renders "The Force needs 2 s more".
            add("ability.heroicarmory.force_cooldown", "The Force needs %s s more");

            // mob effects
            add(ModEffects.FORCE_CHOKE.get(), "Force Choke");

            // ----------------------------------------------------------
            // Skyrim
            // ----------------------------------------------------------
            config("skyrim", "Skyrim");
            // Skyrim options: a warhammer section key plus the labels for the Ebony Blade drain
            // and the shout force.
            config("skyrim_warhammers", "Warhammers");
            config("drainPerKill", "Drain per kill");
            config("maxDrain", "Maximum drain");
            config("force", "Force");
            // Two arguments with an escaped percent: (4, 20) renders "4 kills: heals 20% of your
            // attack damage". Spanish keeps the same argument order, so callers need not know the
            // locale.
            add("ability.heroicarmory.ebony_blade.kills", "%s kills: heals %s%% of your attack damage");
            weapon(ModItems.ANCIENT_NORD_SWORD, "Ancient Nord Sword");
            active(
                    ModItems.ANCIENT_NORD_SWORD,
                    "Unrelenting Force",
                    "A shout that sends everyone in front of you flying");
            weapon(ModItems.CHILLREND, "Chillrend");
            passive(
                    ModItems.CHILLREND,
                    "Frostbite",
                    "Hits freeze, and may paralyse the target in ice for a moment");
            weapon(ModItems.DAWNBREAKER, "Dawnbreaker");
            passive(
                    ModItems.DAWNBREAKER,
                    "Meridia's Retribution",
                    "More damage to the undead; killing them may burst into sunlight that burns and scares the rest");
            weapon(ModItems.EBONY_BLADE, "Ebony Blade");
            passive(
                    ModItems.EBONY_BLADE,
                    "Blood Debt",
                    "Hits steal life, more with every kill of this blade");
            // Skyrim sword and warhammer names come from the SkyrimMetal constant itself: its name
            // is turned into a capitalised word and followed by Sword or Warhammer according to
            // the flag.
            skyrim((metal, hammer) -> {
                String name = metal.name().charAt(0)
                        + metal.name().substring(1).toLowerCase(java.util.Locale.ROOT);
                // (ORCISH, true) gives Orcish Warhammer and (EBONY, false) gives Ebony Sword;
                // every SkyrimMetal constant yields one name per map it appears in.
                return name + (hammer ? " Warhammer" : " Sword");
            });

            // Two more option labels; Spanish adds the same keys in its Terraria block instead.
            config("stacks", "Stacks");
            config("echo", "Echo");

            // ----------------------------------------------------------
            // Loot
            // ----------------------------------------------------------
            config("loot", "Loot");
            // Loot options: chances, limits and filters, each one label in the shared
            // configuration namespace.
            config("chestChance", "Chest chance");
            config("modChests", "Chests of other mods");
            config("modChestChance", "Chance in chests of other mods");
            config("anyModContainer", "Any container of other mods");
            config("fishingChance", "Fishing chance");
            config("archaeologyChance", "Archaeology chance");
            config("barterChance", "Piglin barter chance");
            config("giftChance", "Weaponsmith gift chance");
            config("damageScale", "Damage scale");
            config("maxWeapons", "Most weapons per container");
            config("rarityScale", "Rarity scale");
            config("includeGeneric", "Material weapons");
            config("includeLowTier", "Weak material weapons");
            config("includeTech", "Futuristic weapons");
            config("includeJoke", "Joke weapons");
            config("disabledSeries", "Disabled series");
            config("disabledItems", "Disabled weapons");
            config("blacklistedTables", "Tables without weapons");

            // advancements
            add("advancement.heroicarmory.root.title", "Heroic Armory");
            add("advancement.heroicarmory.root.desc", "Find your first legendary weapon");
            // Advancement texts: first.desc, complete.title and all.desc take one argument,
            // complete.desc two. With arguments (S, 12), complete.desc reads "Find every weapon
            // from S (12)".
            add("advancement.heroicarmory.first.desc", "Find a weapon from %s");
            add("advancement.heroicarmory.complete.title", "%s: Complete");
            add("advancement.heroicarmory.complete.desc", "Find every weapon from %s (%s)");
            add("advancement.heroicarmory.all.title", "The Armory of Legends");
            add("advancement.heroicarmory.all.desc", "Find all %s weapons");
            // These option labels sit after the advancements but belong to the same configuration
            // namespace as all the others.
            config("attackSpeed", "Extra attack speed");
            config("knockbackResistance", "Knockback resistance");
            config("moveSpeed", "Extra movement speed");
            config("merchantChance", "Wandering trader chance");
            config("merchantOffers", "Most weapons per trader");
            config("merchantPrice", "Trader price");

            // Metal weapon names: metal prefix + weapon type
            metalWeapons((type, metal) -> {
                // Exhaustive switch with no default: Java refuses to compile a switch expression
                // over an enum unless every constant has a case, so Metal has exactly these nine
                // constants and adding one forces a new case here and in the Spanish block. Each
                // prefix ends with a space so it joins the type word directly.
                String prefix = switch (metal) {
                    case BRONZE -> "Bronze ";
                    case IRON -> "Iron ";
                    case STEEL -> "Steel ";
                    case BLACK -> "Black ";
                    case WHITE -> "White ";
                    case MITHRIL -> "Mithril ";
                    case ADAMANT -> "Adamant ";
                    case RUNE -> "Rune ";
                    case DRAGON -> "Dragon ";
                };
                // Same rule for MetalWeapon's five constants; the suffix carries no space, so
                // (DRAGON, SCIMITAR) yields "Dragon " + "Scimitar" = Dragon Scimitar.
                String suffix = switch (type) {
                    case SWORD -> "Sword";
                    case SCIMITAR -> "Scimitar";
                    case BATTLEAXE -> "Battleaxe";
                    case WARHAMMER -> "Warhammer";
                    case MACE -> "Mace";
                };
                return prefix + suffix;
            });
            // Two more option labels; both locales add them at the very end of their methods.
            config("shotCooldownTicks", "Ticks between shots");
            config("effectSeconds", "Shot effect duration (s)");
        }
    }

    /** Translations shown in-game when the player picks Spanish. */
    public static class Spanish extends ModLanguageProvider {
        /**
         * Spanish prefixes; es_es names the output file. Gender agreement is handled inside the
         * naming functions below, since the prefixes are the same for every ability.
         */
        public Spanish(PackOutput output) {
            super(output, "es_es", "Pasiva: ", "Clic derecho: ");
        }

        /**
         * Covers the same kinds of keys as the English method but in a different order; the two
         * providers keep separate tables, so nothing here checks that every English key also has a
         * Spanish text.
         */
        @Override
        protected void addTranslations() {
            // Same creative tab text as English, added to this locale's own table.
            add("itemGroup.heroicarmory", "Heroic Armory Legacy");

            // The keys must match the English ones character for character, since the
            // configuration screen asks for the same key in every language.
            config("abilitiesEnabled", "Habilidades activadas");
            config("cooldown", "Enfriamiento (s)");
            config("radius", "Radio");
            config("duration", "Duración (s)");
            config("chance", "Probabilidad");
            config("bonus", "Bonus de daño");
            config("undeadBonus", "Bonus contra no-muertos");
            config("knockback", "Empuje");
            config("heal", "Curación");
            config("healthCost", "Coste de vida");
            config("damage", "Daño");
            config("shields", "Escudos");
            config("lifetime", "Duración de la invocación (s)");
            config("skeletons", "Esqueletos");
            config("hostileOnly", "Solo mobs hostiles");
            config("affectPlayers", "Afectar a jugadores");

            // LanguageProvider's MobEffect overload builds the key from the effect's own
            // description id. The same applies to every effect name added this way further down.
            add(ModEffects.WITCH_TIME.get(), "Tiempo de Bruja");
            add(ModEffects.BLEEDING.get(), "Sangrado");
            add(ModEffects.ROOTED.get(), "Enraizado");

            // Same format positions as English: %1$s is the victim and %2$s the killer; the
            // explicit indices let a translation reorder them.
            add("death.attack.heroicarmory.bleeding", "%1$s se desangró");
            add("death.attack.heroicarmory.bleeding.player", "%1$s se desangró luchando contra %2$s");

            config("abcm", "Leyenda artúrica");
            weapon(ModItems.EXCALIBUR, "Excalibur");
            passive(ModItems.EXCALIBUR, "Hoja Sagrada", "Inflige daño extra a los no-muertos");
            active(ModItems.EXCALIBUR, "Bendición de Avalon", "Regeneración y Resistencia para ti y aliados cercanos");
            config("at", "Hora de Aventura");
            weapon(ModItems.JAKE_SWORD, "Espada de Jake");
            passive(ModItems.JAKE_SWORD, "Golpe Elástico", "Los golpes mandan a volar a los enemigos");
            weapon(ModItems.CRYSTAL_SWORD, "Espada de Cristal");
            active(ModItems.CRYSTAL_SWORD, "Guardia de Cristal", "Escudos de cristal orbitan a tu alrededor; cada uno bloquea un golpe");
            weapon(ModItems.NOTHUNG, "Nothung");
            passive(ModItems.NOTHUNG, "Furia", "Cuanta menos vida tienes, más daño inflige");
            weapon(ModItems.FINN_SWORD, "Espada de Finn");
            passive(ModItems.FINN_SWORD, "Valor de Héroe", "Daño extra contra enemigos más fuertes que tú");
            weapon(ModItems.SWORD_OF_THE_DEAD, "Espada de los Muertos");
            passive(ModItems.SWORD_OF_THE_DEAD, "Cosecha de Almas", "Los golpes mortales te curan");
            active(ModItems.SWORD_OF_THE_DEAD, "Alzamiento de los Muertos", "Invoca caballeros esqueleto que luchan por ti");
            weapon(ModItems.WISH_STAR_SWORD, "Espada Estrella de los Deseos");
            active(ModItems.WISH_STAR_SWORD, "Estrella Fugaz", "Dispara una estrella explosiva");
            weapon(ModItems.FIGHT_KING_SWORD, "Espada del Rey de la Pelea");
            passive(ModItems.FIGHT_KING_SWORD, "Golpe del Rey", "Probabilidad de hacer el doble de daño");
            weapon(ModItems.ROOT_SWORD, "Espada de Raíz");
            active(ModItems.ROOT_SWORD, "Enredar", "Raíces que inmovilizan a los mobs cercanos");
            weapon(ModItems.SCARLET, "Scarlet");
            // The passive name Sangrado is also the text of the BLEEDING effect above; only keys
            // must be unique, so both can read the same.
            passive(ModItems.SCARLET, "Sangrado", "Probabilidad de hacer sangrar al objetivo");
            weapon(ModItems.GRASS_SWORD, "Espada de Hierba");
            passive(ModItems.GRASS_SWORD, "Maldición de Hierba", "Te cura un poco con cada golpe");
            weapon(ModItems.DEMON_BLOOD_SWORD, "Espada de Sangre de Demonio");
            active(ModItems.DEMON_BLOOD_SWORD, "Pacto de Sangre", "Sacrifica vida a cambio de Fuerza y Velocidad");
            weapon(ModItems.AXE_BASS, "Hacha Bajo");
            active(ModItems.AXE_BASS, "Bajo Retumbante", "Una onda sonora da\u00f1a y empuja a los monstruos cercanos");

            config("bayonetta", "Bayonetta");
            weapon(ModItems.SHURABA, "Shuraba");
            active(ModItems.SHURABA, "Tajo de Shuraba", "Mant\u00e9n para cargar y suelta para lanzarte hacia delante cortando todo a tu paso");

            weapon(ModItems.ANGEL_SLAYER, "Angel Slayer");
            passive(ModItems.ANGEL_SLAYER, "Mat\u00e1ngeles", "Da\u00f1o extra contra criaturas celestiales");
            active(ModItems.ANGEL_SLAYER, "Tiempo de Bruja", "Los enemigos cercanos casi se detienen en el tiempo");

            config("bleach", "Bleach");
            config("range", "Alcance");
            config("empowerBelow", "Potenciado con vida por debajo de");
            add("entity.heroicarmory.getsuga", "Getsuga Tensh\u014d");
            weapon(ModItems.ZABIMARU, "Zabimaru");
            passive(ModItems.ZABIMARU, "Hoja Segmentada", "+2 bloques de alcance");
            active(ModItems.ZABIMARU, "Colmillo de Serpiente", "La hoja se estira como un l\u00e1tigo y atrae al objetivo hacia ti");
            weapon(ModItems.ZANGETSU, "Zangetsu");
            passive(ModItems.ZANGETSU, "Determinaci\u00f3n", "Con poca vida, el Getsuga se vuelve negro y golpea m\u00e1s fuerte");
            active(ModItems.ZANGETSU, "Getsuga Tensh\u014d", "Lanza una media luna de energ\u00eda que atraviesa a los enemigos");

            config("dmc", "Devil May Cry");
            config("exceedDamage", "Da\u00f1o de Exceed");
            config("fireSeconds", "Fuego (s)");
            config("devilTriggerBelow", "Devil Trigger con vida por debajo de");
            config("devilTriggerDuration", "Duraci\u00f3n del Devil Trigger (s)");
            config("devilTriggerCooldown", "Enfriamiento del Devil Trigger (s)");
            config("cuts", "Cortes");
            // Round Trip and Judgement Cut keep their English text in this table too; the keys are
            // still added here so the Spanish file holds them.
            add("entity.heroicarmory.round_trip", "Round Trip");
            add("entity.heroicarmory.judgement_cut", "Judgement Cut");
            weapon(ModItems.RED_QUEEN, "Red Queen");
            active(ModItems.RED_QUEEN, "Exceed", "Mant\u00e9n para acelerar el motor (hasta 3 niveles); cada golpe gasta uno y hace da\u00f1o de fuego extra");
            weapon(ModItems.REBELLION, "Rebellion");
            passive(ModItems.REBELLION, "Devil Trigger", "Con poca vida te transformas en un demonio alado durante un tiempo");
            active(ModItems.REBELLION, "Round Trip", "Mant\u00e9n para cargar como un tridente y suelta para lanzar la espada girando; atraviesa todo y vuelve a ti");
            weapon(ModItems.YAMATO, "Yamato");
            passive(ModItems.YAMATO, "Hoja Veloz", "Ataca m\u00e1s r\u00e1pido");
            active(ModItems.YAMATO, "Judgement Cut", "Corta el espacio donde miras, varias veces");

            config("ds", "Dark Souls");
            config("maxRange", "Alcance m\u00e1ximo");
            config("charges", "Cargas");
            config("rechargeSeconds", "Recarga (s)");
            config("staggerTicks", "Aturdimiento (ticks)");
            add("entity.heroicarmory.sunlight_spear", "Lanza de Luz Solar");
            weapon(ModItems.GREATSWORD_OF_ARTORIAS, "Espad\u00f3n de Artorias");
            active(ModItems.GREATSWORD_OF_ARTORIAS, "Salto del Abismo", "Salta alto y cae golpeando: una onda abisal que levanta el suelo");
            weapon(ModItems.GREAT_LORD_GREATSWORD, "Espad\u00f3n del Gran Se\u00f1or");
            passive(ModItems.GREAT_LORD_GREATSWORD, "Llama del Se\u00f1or", "Los golpes prenden fuego al objetivo");
            active(ModItems.GREAT_LORD_GREATSWORD, "Lanza de Luz Solar", "Lanza una lanza de rayo que estalla al impactar");
            weapon(ModItems.ASTORA_GREATSWORD, "Espad\u00f3n de Astora");
            passive(ModItems.ASTORA_GREATSWORD, "Caballero de Astora", "Da\u00f1o extra contra no-muertos");
            active(ModItems.ASTORA_GREATSWORD, "Frasco de Estus", "Bebe para curarte; se recarga poco a poco, o del todo al dormir");
            // Same two-argument format as English, with identical surrounding text.
            add("ability.heroicarmory.astora_greatsword.charges", "Estus: %s/%s");
            weapon(ModItems.ZWEIHANDER, "Zweihander");
            passive(ModItems.ZWEIHANDER, "Aguante", "Cuesta empujarte; tus golpes aturden al objetivo");
            active(ModItems.ZWEIHANDER, "Golpe Pesado", "Mant\u00e9n para cargar un golpe que agrieta el suelo");

            config("fe", "Fire Emblem");
            config("dragonBonus", "Bonus contra dragones");
            weapon(ModItems.CHROM_FALCHION, "Falchion de Chrom");
            passive(ModItems.CHROM_FALCHION, "Matadragones y Aether", "Da\u00f1o extra a dragones; probabilidad de un segundo golpe que ignora la armadura y te cura");
            active(ModItems.CHROM_FALCHION, "Arenga", "T\u00fa y los jugadores cercanos gan\u00e1is Fuerza y Resistencia");
            weapon(ModItems.FALCHION, "Falchion");
            passive(ModItems.FALCHION, "Matadragones", "Da\u00f1o extra a dragones");
            active(ModItems.FALCHION, "Golpe Cr\u00edtico", "Tu siguiente golpe hace el triple de da\u00f1o");

            config("ff", "Final Fantasy");
            config("limitPerHit", "L\u00edmite por golpe");
            config("limitPerHurt", "L\u00edmite por da\u00f1o recibido");
            config("strikes", "Golpes");
            config("jumps", "Saltos");
            weapon(ModItems.MASAMUNE, "Masamune");
            passive(ModItems.MASAMUNE, "Hoja Larga", "+2 bloques de alcance");
            active(ModItems.MASAMUNE, "Octaslash", "Ocho cortes rapid\u00edsimos delante de ti");
            // Buster Sword becomes Espada Mortal; only the value changes, the key still comes from
            // the same item.
            weapon(ModItems.BUSTER_SWORD, "Espada Mortal");
            passive(ModItems.BUSTER_SWORD, "L\u00edmite", "Golpear y recibir da\u00f1o llenan la barra de L\u00edmite");
            active(ModItems.BUSTER_SWORD, "Omnislash", "Con el L\u00edmite lleno, saltas entre los enemigos cercanos golpeando a cada uno");
            // The doubled %% again prints one percent sign after the number.
            add("ability.heroicarmory.buster_sword.limit", "L\u00edmite: %s%%");
            add("ability.heroicarmory.buster_sword.not_ready", "El L\u00edmite a\u00fan no est\u00e1 lleno (%s%%)");
            weapon(ModItems.CALADBOLG, "Caladbolg");
            passive(ModItems.CALADBOLG, "Rayo en Cadena", "Cada golpe lanza rayos a los objetivos cercanos");

            config("gow", "God of War");
            config("frostSeconds", "Escarcha (s)");
            add("entity.heroicarmory.leviathan", "Hacha Leviat\u00e1n");
            add("entity.heroicarmory.shockwave", "Onda expansiva");
            weapon(ModItems.LEVIATHAN, "Hacha Leviat\u00e1n");
            passive(ModItems.LEVIATHAN, "Escarcha", "Los golpes congelan y ralentizan al objetivo");
            active(ModItems.LEVIATHAN, "Lanzar y Recuperar", "Mant\u00e9n para cargar y l\u00e1nzala; se clava donde cae. Clic derecho con la mano vac\u00eda para recuperarla");
            weapon(ModItems.LEVIATHAN_UPGRADED, "Hacha Leviat\u00e1n Mejorada");
            passive(ModItems.LEVIATHAN_UPGRADED, "Escarcha Profunda", "Los golpes congelan y ralentizan con m\u00e1s fuerza");
            active(ModItems.LEVIATHAN_UPGRADED, "Lanzar y Recuperar", "Como la Leviat\u00e1n, pero estalla en hielo donde se clava");
            weapon(ModItems.BLADE_OF_OLYMPUS, "Espada del Olimpo");
            active(ModItems.BLADE_OF_OLYMPUS, "Retribuci\u00f3n Divina", "Una onda dorada lanza por los aires todo lo que te rodea");
            weapon(ModItems.BLADE_OF_CHAOS, "Espadas del Caos");
            passive(ModItems.BLADE_OF_CHAOS, "Llamas del Caos", "Los golpes prenden fuego al objetivo");
            active(ModItems.BLADE_OF_CHAOS, "Cicl\u00f3n del Caos", "Haz girar las espadas encadenadas a tu alrededor en un anillo de fuego");

            config("internet", "Internet");
            add(ModEffects.SOUL_BURN.get(), "Fuego de Almas");
            add("entity.heroicarmory.infernal_pit", "Pozo Infernal");
            weapon(ModItems.DEMONOID_PITCHFORK, "Tridente de Demonoid");
            passive(ModItems.DEMONOID_PITCHFORK, "Fuego de Almas", "Los golpes queman al objetivo con fuego de almas azul");
            active(ModItems.DEMONOID_PITCHFORK, "Pozo Infernal", "Abre un pozo de fuego de almas donde miras que lo atrae todo hacia dentro");

            config("kh", "Kingdom Hearts");
            weapon(ModItems.KEYBLADE, "Llave Espada");
            passive(ModItems.KEYBLADE, "Abrir", "Clic derecho en puertas y trampillas de hierro para abrirlas");
            active(ModItems.KEYBLADE, "Strike Raid", "Lanza la Llave Espada girando; golpea y vuelve directa a ti");

            config("kirby", "Kirby");
            config("beamCooldownTicks", "Ticks entre rayos");
            add("entity.heroicarmory.sword_beam", "Rayo de Espada");
            add("entity.heroicarmory.ultra_slash", "Ultra Espada");
            weapon(ModItems.GALAXIA, "Galaxia");
            passive(ModItems.GALAXIA, "Alas de Meta Knight", "Al caer con ella en la mano despliegas las alas y planeas (ag\u00e1chate para caer)");
            active(ModItems.GALAXIA, "Galaxia Darkness", "Todo a tu alrededor se oscurece y un enorme corte estelar lo golpea todo");
            weapon(ModItems.KIRBY_ULTRA_SWORD, "Ultra Espada");
            active(ModItems.KIRBY_ULTRA_SWORD, "Ultra Espada", "La hoja crece hasta ser gigante y barre un arco enorme delante de ti");
            weapon(ModItems.KIRBY_SWORD, "Espada de Kirby");
            passive(ModItems.KIRBY_SWORD, "Rayo de Espada", "Con la vida al m\u00e1ximo cada golpe dispara tambi\u00e9n un rayo de espada");

            config("lotr", "El Se\u00f1or de los Anillos");
            config("gimli", "Hachas de Gimli");
            config("elven_blades", "Hojas \u00e9lficas");
            config("illagerBonus", "Bonus contra illagers");
            config("cleaveCooldown", "Enfriamiento del hachazo (s)");
            config("cleaveRadius", "Radio del hachazo");
            config("arthropodBonus", "Bonus contra artr\u00f3podos");
            config("flashRadius", "Radio del destello");
            config("spirits", "Esp\u00edritus");

            add(ModEffects.MORGUL_WOUND.get(), "Herida de Morgul");
            weapon(ModItems.GIMLI_BATTLE_AXE, "Hacha de Batalla de Gimli");
            passive(ModItems.GIMLI_BATTLE_AXE, "Enemigo del Hogar", "Da\u00f1o extra contra illagers");
            // The opening exclamation mark is an escape too; punctuation inside a value is plain
            // text to the translation lookup.
            active(ModItems.GIMLI_BATTLE_AXE, "\u00a1Baruk Khaz\u00e2d!", "Grito de guerra: Fuerza y Resistencia, y una onda que aparta a todo");
            weapon(ModItems.GIMLI_LONG_AXE, "Hacha Larga de Gimli");
            active(ModItems.GIMLI_LONG_AXE, "Hachazo Circular", "Un giro completo con el hacha que golpea todo a tu alrededor");
            weapon(ModItems.MORGUL_BLADE, "Hoja de Morgul");
            passive(ModItems.MORGUL_BLADE, "Herida de Morgul", "Los golpes dejan una herida duradera que marchita, ralentiza y debilita");
            weapon(ModItems.STING, "Dardo");
            passive(ModItems.STING, "Brillo \u00c9lfico", "Brilla cuando hay enemigos cerca; da\u00f1o extra contra ara\u00f1as");
            weapon(ModItems.GLAMDRING, "Glamdring");
            passive(ModItems.GLAMDRING, "Brillo \u00c9lfico", "Brilla cuando hay enemigos cerca");
            active(ModItems.GLAMDRING, "Luz de los Istari", "Un destello cegador que aparta a los cercanos y quema a los no-muertos");
            weapon(ModItems.ANDURIL, "And\u00faril");
            active(ModItems.ANDURIL, "Ej\u00e9rcito de los Muertos", "Esp\u00edritus fantasmales se alzan y luchan por ti");
            weapon(ModItems.NARSIL, "Narsil");
            passive(ModItems.NARSIL, "Perdici\u00f3n del Se\u00f1or Oscuro", "Da\u00f1o extra contra jefes");
            weapon(ModItems.SAURON_MACE, "Maza de Sauron");
            active(ModItems.SAURON_MACE, "Barrido del Se\u00f1or Oscuro", "Un barrido enorme que lanza por los aires todo lo que hay delante");
            weapon(ModItems.WITCH_KING_SWORD, "Espada del Rey Brujo");
            passive(ModItems.WITCH_KING_SWORD, "Llama de Ud\u00fbn", "Los golpes prenden fuego al objetivo");
            active(ModItems.WITCH_KING_SWORD, "Aliento Negro", "El grito de un Nazg\u00fbl: terror y oscuridad a tu alrededor, y aparta a todo de ti");

            config("loz", "The Legend of Zelda");
            config("hylian_swords", "Espadas de Hyrule");
            weapon(ModItems.MASTER_SWORD, "Espada Maestra");
            // Long descriptions are repeated verbatim for each Master Sword variant, just as in
            // English, because each item has its own passive key.
            passive(ModItems.MASTER_SWORD, "Rayo de Espada y Repele el Mal", "Con la vida al m\u00e1ximo, cada golpe lanza un rayo; da\u00f1o extra contra no-muertos y criaturas del Nether");
            weapon(ModItems.MASTER_SWORD_II, "Espada Maestra II");
            passive(ModItems.MASTER_SWORD_II, "Rayo de Espada y Repele el Mal", "Con la vida al m\u00e1ximo, cada golpe lanza un rayo; da\u00f1o extra contra no-muertos y criaturas del Nether");
            weapon(ModItems.TEMPERED_SWORD, "Espada Templada");
            passive(ModItems.TEMPERED_SWORD, "Rayo de Espada y Repele el Mal", "Con la vida al m\u00e1ximo, cada golpe lanza un rayo; da\u00f1o extra contra no-muertos y criaturas del Nether");
            weapon(ModItems.MASTER_SWORD_III, "Espada Maestra III");
            passive(ModItems.MASTER_SWORD_III, "Rayo de Espada y Repele el Mal", "Con la vida al m\u00e1ximo, cada golpe lanza un rayo; da\u00f1o extra contra no-muertos y criaturas del Nether");
            active(ModItems.MASTER_SWORD_III, "Golpe Giratorio", "Mant\u00e9n para cargar y suelta para girar con un anillo de luz");
            weapon(ModItems.GOLDEN_SWORD, "Espada Dorada");
            passive(ModItems.GOLDEN_SWORD, "Rayo de Espada y Repele el Mal", "Con la vida al m\u00e1ximo, cada golpe lanza un rayo; da\u00f1o extra contra no-muertos y criaturas del Nether");
            active(ModItems.GOLDEN_SWORD, "Golpe Giratorio", "Mant\u00e9n para cargar y suelta para girar con un anillo de luz");
            weapon(ModItems.GODDESS_SWORD, "Espada de la Diosa");
            passive(ModItems.GODDESS_SWORD, "Rayo de Espada", "Con la vida al m\u00e1ximo, cada golpe lanza un rayo");
            active(ModItems.GODDESS_SWORD, "Golpe Celestial", "Mant\u00e9n apuntando al cielo para cargar luz divina; el siguiente golpe lanza un gran rayo");
            weapon(ModItems.GODDESS_WHITE_SWORD, "Espada Blanca de la Diosa");
            passive(ModItems.GODDESS_WHITE_SWORD, "Rayo de Espada", "Con la vida al m\u00e1ximo, cada golpe lanza un rayo");
            active(ModItems.GODDESS_WHITE_SWORD, "Golpe Celestial", "Mant\u00e9n apuntando al cielo para cargar luz divina; el siguiente golpe lanza un gran rayo");
            weapon(ModItems.GILDED_SWORD, "Espada \u00c1urea");
            passive(ModItems.GILDED_SWORD, "Rayo de Espada", "Con la vida al m\u00e1ximo, cada golpe lanza un rayo");
            active(ModItems.GILDED_SWORD, "Golpe Celestial", "Mant\u00e9n apuntando al cielo para cargar luz divina; el siguiente golpe lanza un gran rayo");
            config("evilBonus", "Bonus contra el mal");
            config("spinRadius", "Radio del giro");
            config("spinDamage", "Da\u00f1o del giro");
            config("skywardMultiplier", "Multiplicador del golpe celestial");
            config("beamDamage", "Da\u00f1o del rayo");
            weapon(ModItems.FLAMEBLADE, "Llamarada");
            passive(ModItems.FLAMEBLADE, "Hoja Ardiente", "Los golpes prenden fuego al objetivo");
            active(ModItems.FLAMEBLADE, "Ola de Fuego", "Una ola de fuego recorre el suelo delante de ti");
            weapon(ModItems.DARKNUT_SWORD, "Espada de Darknut");
            passive(ModItems.DARKNUT_SWORD, "Rompearmaduras", "M\u00e1s da\u00f1o cuanta m\u00e1s armadura lleva el objetivo; inutiliza escudos");
            weapon(ModItems.GHIRAHIM_SWORD, "Espada de Ghirahim");
            active(ModItems.GHIRAHIM_SWORD, "Paso del Se\u00f1or Demonio", "Desapareces entre rombos y reapareces detr\u00e1s del objetivo que miras");
            weapon(ModItems.FIERCE_DEITY_SWORD, "Espada de la Fiera Deidad");
            passive(ModItems.FIERCE_DEITY_SWORD, "Rayo de la Fiera Deidad", "Cada golpe lanza un gran rayo que atraviesa, con cualquier vida");
            weapon(ModItems.ZELDA_SWORD, "Espada de Zelda");
            active(ModItems.ZELDA_SWORD, "Flecha de Luz", "Una flecha de luz que atraviesa a todos y hace el doble a los no-muertos");
            weapon(ModItems.CANE_OF_BYRNA, "Bast\u00f3n de Byrna");
            active(ModItems.CANE_OF_BYRNA, "Barrera de Byrna", "Chispas de luz giran a tu alrededor y da\u00f1an a lo que se acerca");
            weapon(ModItems.MEGATON_HAMMER, "Martillo Megat\u00f3n");
            active(ModItems.MEGATON_HAMMER, "Golpe Megat\u00f3n", "Golpeas el suelo: se levanta, todo sale despedido y los bloques blandos se rompen");
            weapon(ModItems.DEMISE_SWORD, "Espada de Demise");
            passive(ModItems.DEMISE_SWORD, "Electricidad Oscura", "Tras un rayo, tus 3 siguientes golpes hacen da\u00f1o extra");
            active(ModItems.DEMISE_SWORD, "Rayo", "Haz caer un rayo donde miras");
            weapon(ModItems.GIANT_KNIFE, "Cuchillo del Gigante");
            passive(ModItems.GIANT_KNIFE, "A Dos Manos, Fr\u00e1gil", "Mucho m\u00e1s fuerte con la otra mano libre; a una mano se desgasta r\u00e1pido");
            weapon(ModItems.BIGGORON_SWORD, "Espada de Biggoron");
            passive(ModItems.BIGGORON_SWORD, "A Dos Manos", "M\u00e1s fuerte con la otra mano libre");
            weapon(ModItems.PHANTOM_GANON_SWORD, "Espada de Phantom Ganon");
            passive(ModItems.PHANTOM_GANON_SWORD, "Devoluci\u00f3n", "Golpea un proyectil que viene hacia ti para devolverlo");
            active(ModItems.PHANTOM_GANON_SWORD, "Bola de Energ\u00eda", "Lanza una bola de energ\u00eda chisporroteante");
            weapon(ModItems.PICORI_BLADE, "Hoja Picori");
            active(ModItems.PICORI_BLADE, "Ecos de la Espada Cu\u00e1druple", "Aparecen dos copias fantasma tuyas que repiten cada golpe que das");
            weapon(ModItems.GREAT_FAIRY_SWORD, "Espada de la Gran Hada");
            active(ModItems.GREAT_FAIRY_SWORD, "Bendici\u00f3n de la Gran Hada", "Hadas revolotean a tu alrededor y te regeneras r\u00e1pido");
            config("length", "Longitud");
            config("armorPierce", "Perforaci\u00f3n de armadura");
            config("chargeDamage", "Da\u00f1o de golpe cargado");
            config("breakBlocks", "Romper bloques blandos");
            config("two_handed", "Armas a dos manos");
            config("biggoronBonus", "Bonus de Biggoron");
            config("giantKnifeBonus", "Bonus del Cuchillo del Gigante");
            config("giantKnifeWear", "Desgaste a una mano del Cuchillo");
            weapon(ModItems.KOKIRI_SWORD_OOT, "Espada Kokiri (Ocarina of Time)");
            passive(ModItems.KOKIRI_SWORD_OOT, "Rayo de Espada", "Con la vida al m\u00e1ximo, cada golpe lanza un rayo");
            active(ModItems.KOKIRI_SWORD_OOT, "Golpe Giratorio", "Mant\u00e9n para cargar y suelta para girar con un anillo de luz");
            weapon(ModItems.KOKIRI_SWORD_MM, "Espada Kokiri (Majora's Mask)");
            passive(ModItems.KOKIRI_SWORD_MM, "Rayo de Espada", "Con la vida al m\u00e1ximo, cada golpe lanza un rayo");
            active(ModItems.KOKIRI_SWORD_MM, "Golpe Giratorio", "Mant\u00e9n para cargar y suelta para girar con un anillo de luz");
            weapon(ModItems.MAGIC_SWORD, "Espada M\u00e1gica");
            passive(ModItems.MAGIC_SWORD, "Rayo de Espada", "Con la vida al m\u00e1ximo, cada golpe lanza un rayo");
            weapon(ModItems.MAGIC_SWORD_CONCEPT, "Espada M\u00e1gica (Concepto)");
            passive(ModItems.MAGIC_SWORD_CONCEPT, "Rayo de Espada", "Con la vida al m\u00e1ximo, cada golpe lanza un rayo");
            weapon(ModItems.WHITE_SWORD, "Espada Blanca");
            passive(ModItems.WHITE_SWORD, "Rayo de Espada", "Con la vida al m\u00e1ximo, cada golpe lanza un rayo");
            weapon(ModItems.WHITE_SWORD_CONCEPT, "Espada Blanca (Concepto)");
            passive(ModItems.WHITE_SWORD_CONCEPT, "Rayo de Espada", "Con la vida al m\u00e1ximo, cada golpe lanza un rayo");
            weapon(ModItems.ULTIMATE_SWORD, "Espada Definitiva");
            passive(ModItems.ULTIMATE_SWORD, "Rayo de Espada y Repele el Mal", "Con la vida al m\u00e1ximo, cada golpe lanza un rayo; da\u00f1o extra contra no-muertos y criaturas del Nether");
            active(ModItems.ULTIMATE_SWORD, "Golpe Giratorio", "Mant\u00e9n para cargar y suelta para girar con un anillo de luz");
            weapon(ModItems.RAZOR_SWORD, "Espada Afilada");
            passive(ModItems.RAZOR_SWORD, "Filo Afilado", "Golpea m\u00e1s fuerte, pero se desgasta el doble");
            weapon(ModItems.ROYAL_GUARD_SWORD, "Espada de la Guardia Real");
            passive(ModItems.ROYAL_GUARD_SWORD, "Filo Ancestral y \u00daltimo Aliento", "Da\u00f1o extra contra aut\u00f3matas; a\u00fan m\u00e1s cuando est\u00e1 a punto de romperse");
            weapon(ModItems.BOKO_STICK, "Palo Bokoblin");
            active(ModItems.BOKO_STICK, "Encender", "Lo enciendes como una antorcha; mientras arde, los golpes prenden fuego");
            weapon(ModItems.BOKO_CLUB, "Garrote Bokoblin");
            passive(ModItems.BOKO_CLUB, "Golpe Bruto", "Cada golpe empuja lejos al objetivo");
            weapon(ModItems.SPIKED_BOKO_CLUB, "Garrote Bokoblin con Pinchos");
            passive(ModItems.SPIKED_BOKO_CLUB, "Golpe Bruto y Pinchos", "Cada golpe empuja al objetivo y lo hace sangrar");
            config("constructBonus", "Bonus contra aut\u00f3matas");
            config("lastStandBonus", "Bonus de \u00faltimo aliento");
            config("burnSeconds", "Tiempo encendido (s)");
            config("boko_clubs", "Garrotes Bokoblin");
            config("clubKnockback", "Empuje del garrote");
            config("spikedKnockback", "Empuje del garrote con pinchos");
            config("bleedSeconds", "Sangrado (s)");

            config("mh", "Monster Hunter");
            config("long_swords", "Espadas largas");
            config("extras", "Extras");

            add("ability.heroicarmory.spirit.passive", "Pasiva: Barra de Esp\u00edritu");
            add("ability.heroicarmory.spirit.passive.desc", " Cada golpe llena la barra de Esp\u00edritu (en pantalla); cada nivel da m\u00e1s da\u00f1o");
            add("ability.heroicarmory.spirit.active", "Clic derecho: Tajo Espiritual Giratorio");
            add("ability.heroicarmory.spirit.active.desc", " Con la barra llena, un giro que sube tu nivel de Esp\u00edritu (blanco, amarillo, rojo)");
            // The middle dot is an escape here but typed literally in English; the format is the
            // same, so (60, 2) renders the gauge with 60% and level 2.
            add("ability.heroicarmory.spirit.gauge", "Esp\u00edritu: %s%% \u00b7 Nivel %s");
            weapon(ModItems.CHICKEN_DECAPITATOR, "Decapitapollos");
            passive(ModItems.CHICKEN_DECAPITATOR, "Aturdir y Azote de Gallinas", "Los golpes aturden; da\u00f1o enorme contra gallinas y loros");
            weapon(ModItems.GOLEM_BLADE, "Hoja Golem");
            passive(ModItems.GOLEM_BLADE, "Aturdir y Azote de G\u00f3lems", "Los golpes aturden; da\u00f1o extra contra aut\u00f3matas");
            weapon(ModItems.DEFENDER, "Defensora");
            passive(ModItems.DEFENDER, "Agua y Guardia", "Los golpes ralentizan (agua); recibes menos da\u00f1o mientras la empu\u00f1as");
            weapon(ModItems.BLACK_BELT_BLADE, "Hoja Cintur\u00f3n Negro");
            passive(ModItems.BLACK_BELT_BLADE, "Drag\u00f3n y Concentraci\u00f3n", "Los golpes debilitan (drag\u00f3n); la barra de Esp\u00edritu se llena el doble de r\u00e1pido");
            weapon(ModItems.WAILING_CLEAVER, "Cuchilla Lamento");
            passive(ModItems.WAILING_CLEAVER, "Drag\u00f3n", "Los golpes debilitan al objetivo");
            weapon(ModItems.GAELIC_FLAME, "Llama Ga\u00e9lica");
            passive(ModItems.GAELIC_FLAME, "Fuego", "Los golpes prenden fuego al objetivo");
            weapon(ModItems.BONE_KATANA, "Katana de Hueso");
            passive(ModItems.BONE_KATANA, "Aturdir", "Los golpes aturden al objetivo");
            weapon(ModItems.HELLISH_SLASHER, "Tajadora Infernal");
            passive(ModItems.HELLISH_SLASHER, "Fuego Infernal", "Los golpes queman con fuego de almas");
            weapon(ModItems.CENTENARIAN_DAGGER, "Daga Centenaria");
            passive(ModItems.CENTENARIAN_DAGGER, "Veneno", "Los golpes envenenan al objetivo");
            // Escaped quotes put literal double quotes into the Spanish names, as in English.
            weapon(ModItems.WYVERN_BLADE_BLOOD, "Hoja Wyvern \"Sangre\"");
            passive(ModItems.WYVERN_BLADE_BLOOD, "Sangrado", "Los golpes hacen sangrar al objetivo");
            weapon(ModItems.WYVERN_BLADE_HOLLY, "Hoja Wyvern \"Acebo\"");
            passive(ModItems.WYVERN_BLADE_HOLLY, "Hielo", "Los golpes congelan y ralentizan al objetivo");
            weapon(ModItems.WYVERN_BLADE_PALE, "Hoja Wyvern \"P\u00e1lida\"");
            passive(ModItems.WYVERN_BLADE_PALE, "Trueno", "Los golpes paralizan al objetivo un instante");
            weapon(ModItems.WYVERN_BLADE_AZURE, "Hoja Wyvern \"Celeste\"");
            passive(ModItems.WYVERN_BLADE_AZURE, "Agua", "Los golpes ralentizan al objetivo");
            weapon(ModItems.WYVERN_BLADE_LEAF, "Hoja Wyvern \"Hoja\"");
            passive(ModItems.WYVERN_BLADE_LEAF, "Veneno", "Los golpes envenenan al objetivo");
            weapon(ModItems.RATHALOS_FLAMESWORD, "Espada Llama Rathalos");
            passive(ModItems.RATHALOS_FLAMESWORD, "Fuego", "Los golpes prenden fuego al objetivo");
            config("gaugePerHit", "Barra por golpe");
            config("levelBonus", "Bonus por nivel");
            config("levelSeconds", "Duraci\u00f3n del nivel (s)");
            config("roundslashDamage", "Da\u00f1o del tajo giratorio");
            config("elementSeconds", "Duraci\u00f3n del elemento (s)");
            config("chickenBonus", "Bonus contra gallinas");
            config("golemBonus", "Bonus contra aut\u00f3matas");
            config("defenderReduction", "Reducci\u00f3n de da\u00f1o de la Defensora");

            config("myth", "Mitolog\u00eda");
            config("nh", "NetHack");
            config("pkmn", "Pok\u00e9mon");
            config("silver_blades", "Hojas de plata");

            // Fear's Spanish name, added once in this locale.
            add(ModEffects.FEAR.get(), "Miedo");
            weapon(ModItems.DEATH_SCYTHE, "Guada\u00f1a de la Muerte");
            passive(ModItems.DEATH_SCYTHE, "Segar", "Un golpe que deja casi muerto a un objetivo (que no sea jefe) le arranca el alma");
            active(ModItems.DEATH_SCYTHE, "Cosecha de Almas", "La guada\u00f1a crece y barre delante de ti; cada alma que corta te cura");
            weapon(ModItems.DEVIL_PITCHFORK, "El Tridente del Diablo");
            passive(ModItems.DEVIL_PITCHFORK, "Se\u00f1or de las Llamas", "El fuego no te hace da\u00f1o mientras lo empu\u00f1as");
            active(ModItems.DEVIL_PITCHFORK, "Erupci\u00f3n Infernal", "El suelo a tu alrededor estalla en magma y llamas");
            weapon(ModItems.MAGICBANE, "Magicbane");
            passive(ModItems.MAGICBANE, "Resistencia M\u00e1gica y Cancelaci\u00f3n", "Reduce a la mitad el da\u00f1o m\u00e1gico que recibes; los golpes pueden quitarle los efectos positivos al objetivo");
            weapon(ModItems.ATHAME, "Athame");
            active(ModItems.ATHAME, "Grabar Elbereth", "Graba la palabra protectora en el suelo: los monstruos cercanos huyen aterrados");
            weapon(ModItems.GRAYSWANDIR, "Grayswandir");
            passive(ModItems.GRAYSWANDIR, "Plata y Mente Clara", "Da\u00f1o extra contra no-muertos y criaturas del Nether; sin n\u00e1usea mientras la empu\u00f1as");
            weapon(ModItems.SILVER_SABER, "Sable de Plata");
            passive(ModItems.SILVER_SABER, "Plata", "Da\u00f1o extra contra no-muertos y criaturas del Nether; prende fuego a los no-muertos");
            weapon(ModItems.HONEDGE, "Honedge");
            passive(ModItems.HONEDGE, "Drenaje", "Cada golpe te cura una parte de tu da\u00f1o de ataque");
            active(ModItems.HONEDGE, "Sombra Vil", "Atraviesas como un fantasma al objetivo que miras, cort\u00e1ndolo");
            weapon(ModItems.HONEDGE_SHINY, "Honedge variocolor");
            passive(ModItems.HONEDGE_SHINY, "Drenaje", "Cada golpe te cura una parte de tu da\u00f1o de ataque");
            active(ModItems.HONEDGE_SHINY, "Sombra Vil", "Atraviesas como un fantasma al objetivo que miras, cort\u00e1ndolo");
            config("reapBelow", "Segar con vida por debajo de");
            config("reach", "Alcance");
            config("healPerSoul", "Curaci\u00f3n por alma");
            config("magicResistance", "Resistencia m\u00e1gica");
            config("silverBonus", "Bonus de plata");
            config("drain", "Drenaje");

            config("rotmg", "Realm of the Mad God");
            config("realm_swords", "Espadas del Reino");
            add("ability.heroicarmory.realm.passive", "Pasiva: Disparo del Reino");
            add("ability.heroicarmory.realm.passive.desc", " Cada golpe lanza un disparo de corto alcance");
            add("ability.heroicarmory.realm.active", "Clic derecho: Berserk");
            add("ability.heroicarmory.realm.active.desc", " Velocidad, Prisa y Fuerza durante un rato");
            weapon(ModItems.SWORD_OF_THE_COLOSSUS, "Espada del Coloso");
            passive(ModItems.SWORD_OF_THE_COLOSSUS, "Disparo Colosal", "Un \u00fanico disparo enorme y lento");
            weapon(ModItems.REALM_CRYSTAL_SWORD, "Espada de Cristal");
            passive(ModItems.REALM_CRYSTAL_SWORD, "Esquirlas de Cristal", "Los disparos atraviesan a todos los objetivos");
            weapon(ModItems.PIXIE_ENCHANTED_SWORD, "Espada Hechizada por Hadas");
            passive(ModItems.PIXIE_ENCHANTED_SWORD, "Polvo de Hada", "Los disparos que aciertan te curan un poco");
            weapon(ModItems.SWORD_OF_ACCLAIM, "Espada de la Aclamaci\u00f3n");
            weapon(ModItems.DEMON_BLADE, "Hoja Demon\u00edaca");
            passive(ModItems.DEMON_BLADE, "Maldici\u00f3n Demon\u00edaca", "Los disparos debilitan al objetivo");
            weapon(ModItems.SWORD_OF_THE_MAD_GOD, "Espada del Dios Loco");
            passive(ModItems.SWORD_OF_THE_MAD_GOD, "Locura", "Tres disparos en abanico");
            weapon(ModItems.INDOMPTABLE, "Indomable");
            passive(ModItems.INDOMPTABLE, "Inquebrantable", "No te pueden empujar mientras la empu\u00f1as");
            weapon(ModItems.PIRATE_KING_CUTLASS, "Alfanje del Rey Pirata");
            passive(ModItems.PIRATE_KING_CUTLASS, "Viento en Popa", "Te mueves m\u00e1s r\u00e1pido mientras lo empu\u00f1as");
            weapon(ModItems.SWORD_OF_SPLENDOR, "Espada del Esplendor");
            weapon(ModItems.SKYSPLITTER_SWORD, "Espada Partecielos");
            weapon(ModItems.ARCHON_SWORD, "Espada del Arconte");
            passive(ModItems.ARCHON_SWORD, "Disparo Doble", "Dispara dos proyectiles");
            weapon(ModItems.ANCIENT_STONE_SWORD, "Espada de Piedra Ancestral");
            passive(ModItems.ANCIENT_STONE_SWORD, "Petrificar", "Los disparos petrifican, ralentizando mucho al objetivo");
            weapon(ModItems.DRAGONSOUL_SWORD, "Espada Alma de Drag\u00f3n");
            passive(ModItems.DRAGONSOUL_SWORD, "Fuego de Drag\u00f3n", "Los disparos prenden fuego al objetivo");
            weapon(ModItems.RAVENHEART_SWORD, "Espada Coraz\u00f3n de Cuervo");
            passive(ModItems.RAVENHEART_SWORD, "Carro\u00f1a", "Los disparos le roban vida al objetivo");

            config("rs", "RuneScape");
            config("rs_battleaxes", "Hachas de batalla");
            config("treeFelling", "Talar \u00e1rboles enteros");
            config("maxLogs", "M\u00e1ximo de troncos por \u00e1rbol");
            config("rs_warhammers", "Martillos de guerra");
            config("areaMining", "Picar 3x3");
            config("rs_maces", "Mazas");
            config("smashMultiplier", "Multiplicador del golpe en ca\u00edda");
            add("ability.heroicarmory.rs_battleaxe.passive", "Pasiva: Le\u00f1ador");
            add("ability.heroicarmory.rs_battleaxe.passive.desc", " Tala el \u00e1rbol entero; ag\u00e1chate para cortar un solo tronco");
            add("ability.heroicarmory.warhammer.passive", "Pasiva: Cantera");
            add("ability.heroicarmory.warhammer.passive.desc", " Pica 3x3; ag\u00e1chate para picar un solo bloque");
            add("ability.heroicarmory.rs_mace.passive", "Pasiva: Golpe en ca\u00edda");
            add("ability.heroicarmory.rs_mace.passive.desc", " Pega m\u00e1s cuanto m\u00e1s caes y anula la ca\u00edda");
            weapon(ModItems.ARMADYL_GODSWORD, "Espada Divina de Armadyl");
            active(ModItems.ARMADYL_GODSWORD, "El Juicio", "Un golpe dorado colosal al objetivo que miras");
            weapon(ModItems.BANDOS_GODSWORD, "Espada Divina de Bandos");
            active(ModItems.BANDOS_GODSWORD, "Golpe de Guerra", "Una onda por el suelo que rompe la armadura de todos los que alcanza");
            weapon(ModItems.SARADOMIN_GODSWORD, "Espada Divina de Saradomin");
            active(ModItems.SARADOMIN_GODSWORD, "Hoja Sanadora", "Golpea al objetivo que miras y te cura parte del da\u00f1o");
            weapon(ModItems.ZAMORAK_GODSWORD, "Espada Divina de Zamorak");
            active(ModItems.ZAMORAK_GODSWORD, "Tajo de Hielo", "Golpea al objetivo que miras y lo congela en un bloque de hielo");
            weapon(ModItems.GRANITE_LONGSWORD, "Espada Larga de Granito");
            active(ModItems.GRANITE_LONGSWORD, "Guardia de Piedra", "Te vuelves duro como la piedra un rato, pero m\u00e1s lento");
            weapon(ModItems.GRANITE_HAMMER, "Martillo de Granito");
            active(ModItems.GRANITE_HAMMER, "Martillazo", "Tu siguiente golpe ignora la armadura");
            weapon(ModItems.GRANITE_MAUL, "Mazo de Granito");
            active(ModItems.GRANITE_MAUL, "Golpe R\u00e1pido", "Un golpe extra con toda la fuerza al instante");
            weapon(ModItems.ELDER_MAUL, "Mazo Ancestral");
            active(ModItems.ELDER_MAUL, "Pulverizar", "Golpeas el suelo: se levanta y rompe casi toda la armadura de los que est\u00e9n encima");
            weapon(ModItems.BARRELCHEST_ANCHOR, "Ancla de Barrelchest");
            active(ModItems.BARRELCHEST_ANCHOR, "Hundir", "Lanzas el ancla: lo que engancha se debilita y es arrastrado hacia ti");
            weapon(ModItems.TOKTZ_XIL_AK, "Toktz-xil-ak");
            passive(ModItems.TOKTZ_XIL_AK, "Obsidiana", "Cuanta menos vida te queda, m\u00e1s da\u00f1o haces");
            weapon(ModItems.WOLFSBANE, "Matalobos");
            passive(ModItems.WOLFSBANE, "Azote de Lobos", "Mucho m\u00e1s da\u00f1o a los lobos salvajes y a las criaturas malignas");

            add(ModEffects.ICE_BLOCK.get(), "Congelado");
            add(ModEffects.SUNDERED.get(), "Armadura Rota");
            config("armorLoss", "Armadura perdida");
            config("healFraction", "Curaci\u00f3n por da\u00f1o");
            config("damageMultiplier", "Multiplicador de da\u00f1o");

            config("sc", "SoulCalibur");
            config("sc_rapier", "Estoques");
            add("ability.heroicarmory.sc_rapier.active", "Clic derecho: Estocada");
            add("ability.heroicarmory.sc_rapier.active.desc", " Te lanzas hacia delante y atraviesas todo lo que haya en tu camino");
            config("sc_heavy", "Armas pesadas");
            add("ability.heroicarmory.sc_heavy.active", "Clic derecho: Rompeguardias");
            add("ability.heroicarmory.sc_heavy.active.desc", " Mant\u00e9n y suelta: un barrido amplio que rompe la guardia");
            config("sc_pirate", "Espadas pirata");
            add("ability.heroicarmory.sc_pirate.active", "Clic derecho: Tajo y Disparo");
            add("ability.heroicarmory.sc_pirate.active.desc", " Cortas todo lo que tienes delante y disparas una pistola");
            config("sc_athenian", "Espadas atenienses");
            add("ability.heroicarmory.sc_athenian.active", "Clic derecho: R\u00e1faga Danzante");
            add("ability.heroicarmory.sc_athenian.active.desc", " Un paso lateral y una r\u00e1faga de cortes; los ataques fallan hasta que termina");
            add("ability.heroicarmory.sc_counter.passive", "Pasiva: Contraataque");
            add("ability.heroicarmory.sc_counter.passive.desc", " M\u00e1s da\u00f1o a quien te est\u00e1 atacando, pero t\u00fa tambi\u00e9n recibes m\u00e1s");
            add("ability.heroicarmory.sc_royal.passive", "Pasiva: Guardia Real");
            add("ability.heroicarmory.sc_royal.passive.desc", " M\u00e1s alcance y recibes menos da\u00f1o");
            add("ability.heroicarmory.sc_sunder.passive", "Pasiva: Rompearmaduras");
            add("ability.heroicarmory.sc_sunder.passive.desc", " Los golpes rompen parte de la armadura");
            add("ability.heroicarmory.sc_bleed.passive", "Pasiva: Heridas Abiertas");
            add("ability.heroicarmory.sc_bleed.passive.desc", " Los golpes pueden causar sangrado");
            add("ability.heroicarmory.sc_cavalry.passive", "Pasiva: Caballer\u00eda");
            add("ability.heroicarmory.sc_cavalry.passive.desc", " M\u00e1s da\u00f1o mientras vas montado");
            add("ability.heroicarmory.sc_dragonslayer.passive", "Pasiva: Matadragones");
            add("ability.heroicarmory.sc_dragonslayer.passive.desc", " M\u00e1s da\u00f1o a los dragones");
            add("ability.heroicarmory.sc_requiem.passive", "Pasiva: R\u00e9quiem");
            add("ability.heroicarmory.sc_requiem.passive.desc", " M\u00e1s da\u00f1o a los no muertos");
            add("ability.heroicarmory.sc_knockback.passive", "Pasiva: Remazo");
            add("ability.heroicarmory.sc_knockback.passive.desc", " Los golpes mandan lejos al objetivo");
            add("ability.heroicarmory.sc_leech.passive", "Pasiva: Pacto con el Diablo");
            add("ability.heroicarmory.sc_leech.passive.desc", " Los golpes te curan un poco");
            add("ability.heroicarmory.sc_guard_crush.passive", "Pasiva: R\u00edo de la Pena");
            add("ability.heroicarmory.sc_guard_crush.passive.desc", " Los golpes desactivan escudos");
            add("ability.heroicarmory.sc_frost.passive", "Pasiva: R\u00edo Helado");
            add("ability.heroicarmory.sc_frost.passive.desc", " Los golpes congelan y ralentizan");
            add("ability.heroicarmory.sc_oblivion.passive", "Pasiva: R\u00edo del Olvido");
            add("ability.heroicarmory.sc_oblivion.passive.desc", " Los golpes pueden hacer que el objetivo te olvide, debilitado");
            add("ability.heroicarmory.sc_fire.passive", "Pasiva: Filo Ardiente");
            add("ability.heroicarmory.sc_fire.passive.desc", " Los golpes prenden fuego al objetivo");
            add("ability.heroicarmory.sc_reach.passive", "Pasiva: Hoja Larga");
            add("ability.heroicarmory.sc_reach.passive.desc", " M\u00e1s alcance");
            add("ability.heroicarmory.sc_quench.passive", "Pasiva: Cristal de Agua");
            add("ability.heroicarmory.sc_quench.passive.desc", " M\u00e1s da\u00f1o a las criaturas que temen el agua");
            add("ability.heroicarmory.sc_sturdy.passive", "Pasiva: Oricalco");
            add("ability.heroicarmory.sc_sturdy.passive.desc", " Recibes menos da\u00f1o");
            add("ability.heroicarmory.sc_swift.passive", "Pasiva: Hoja Ligera");
            add("ability.heroicarmory.sc_swift.passive.desc", " Ataca m\u00e1s r\u00e1pido");
            add("ability.heroicarmory.sc_soul_eater.passive", "Pasiva: Devoradora de Almas");
            add("ability.heroicarmory.sc_soul_eater.passive.desc", " Cada golpe devora parte de la vida que quita");
            weapon(ModItems.FLAMBERT, "Flambert");
            // (2J) replaces (2P) in the display text; the key is the same item's description id in
            // both locales.
            weapon(ModItems.FLAMBERT_2P, "Flambert (2J)");
            weapon(ModItems.EPEE, "\u00c9p\u00e9e");
            weapon(ModItems.ESTOC, "Estoque");
            weapon(ModItems.HOLY_ANTLER, "Asta Sagrada");
            weapon(ModItems.QUEEN_GUARD, "Guardia de la Reina");
            weapon(ModItems.REITERPALLASCH, "Reiterpallasch");
            weapon(ModItems.STILETTO, "Estilete");
            weapon(ModItems.FAUST, "Fausto");
            weapon(ModItems.FLAMBERGE, "Flamberge");
            weapon(ModItems.GLAM, "Glam");
            weapon(ModItems.GREAT_BLADE, "Gran Hoja");
            weapon(ModItems.REQUIEM, "R\u00e9quiem");
            weapon(ModItems.STEEL_PADDLE, "Remo de Acero");
            weapon(ModItems.KALUTUES, "Kulutues");
            weapon(ModItems.WAR_HAMMER, "Martillo de Guerra");
            weapon(ModItems.ACHERON, "Aqueronte");
            weapon(ModItems.COCYTUS, "Cocito");
            weapon(ModItems.ERLANG_BLADE, "Hoja de Erlang");
            weapon(ModItems.FIRANGI, "Firangi");
            weapon(ModItems.LETHE, "Lete");
            weapon(ModItems.PHLEGATHON, "Flegetonte");
            weapon(ModItems.OMEGA_SWORD, "Espada Omega");
            weapon(ModItems.OMEGA_SWORD_2P, "Espada Omega (2J)");
            weapon(ModItems.XI_SWORD, "Espada Xi");
            weapon(ModItems.ORICHALCUM, "Oricalco");
            weapon(ModItems.FIRE_BLADE, "Hoja de Fuego");
            weapon(ModItems.BLUE_CRYSTAL_ROD, "Vara de Cristal Azul");
            weapon(ModItems.SOUL_EDGE_NIGHTMARE, "Soul Edge");
            active(ModItems.SOUL_EDGE_NIGHTMARE, "Tajo Maldito", "Mant\u00e9n y suelta: un barrido enorme que rompe la guardia y quema el alma, a cambio de tu vida");
            config("sc_traits", "Pasivas");
            config("cutDamage", "Da\u00f1o del tajo");
            config("shotDamage", "Da\u00f1o del disparo");
            config("defense", "Defensa");

            // Skyrim section and option labels, the same keys as English.
            config("skyrim", "Skyrim");
            config("skyrim_warhammers", "Martillos de guerra");
            config("drainPerKill", "Drenaje por muerte");
            config("maxDrain", "Drenaje m\u00e1ximo");
            config("force", "Fuerza");
            // Same two-argument order as English: kill count first, percentage second, with %%
            // printing one percent sign.
            add("ability.heroicarmory.ebony_blade.kills", "%s muertes: cura el %s%% de tu da\u00f1o de ataque");
            weapon(ModItems.ANCIENT_NORD_SWORD, "Espada N\u00f3rdica Antigua");
            active(ModItems.ANCIENT_NORD_SWORD, "Fuerza Implacable", "Un grito que lanza por los aires a todos los que tengas delante");
            weapon(ModItems.CHILLREND, "Escalofr\u00edo");
            passive(ModItems.CHILLREND, "Congelaci\u00f3n", "Los golpes congelan y a veces paralizan al objetivo en hielo un momento");
            weapon(ModItems.DAWNBREAKER, "Rompealba");
            passive(ModItems.DAWNBREAKER, "Castigo de Meridia", "M\u00e1s da\u00f1o a los no muertos; al matarlos pueden estallar en luz que quema y ahuyenta a los dem\u00e1s");
            weapon(ModItems.EBONY_BLADE, "Hoja de \u00c9bano");
            passive(ModItems.EBONY_BLADE, "Deuda de Sangre", "Los golpes roban vida, y m\u00e1s con cada muerte de esta hoja");

            // Spanish builds the Skyrim names from a table rather than from the constant name,
            // because the metal word follows the noun and agrees in gender with it. The switch is
            // exhaustive, so SkyrimMetal has exactly these ten constants.
            skyrim((tier, hammer) -> {
                // The noun comes first and carries its trailing space; Espada is feminine and
                // Martillo de Guerra masculine, which is why the flag also picks adjective endings
                // below.
                String weaponName = hammer ? "Martillo de Guerra " : "Espada ";
                String metalName = switch (tier) {
                    case IRON -> "de Hierro";
                    case STEEL -> "de Acero";
                    case IMPERIAL -> "Imperial";
                    // Only adjectives change form; "de" phrases and Imperial stay the same for
                    // both nouns. (ORCISH, true) gives Martillo de Guerra Orco and (ORCISH, false)
                    // gives Espada Orca.
                    case ORCISH -> hammer ? "Orco" : "Orca";
                    case DWARVEN -> hammer ? "Enano" : "Enana";
                    case ELVEN -> hammer ? "Élfico" : "Élfica";
                    case GLASS -> "de Cristal";
                    case EBONY -> "de Ébano";
                    case DAEDRIC -> hammer ? "Daédrico" : "Daédrica";
                    case DRAGONBONE -> "de Hueso de Dragón";
                };
                // (DRAGONBONE, false) yields "Espada " + "de Hueso de Dragón" = Espada de Hueso de
                // Dragón.
                return weaponName + metalName;
            });

            // damageScale and maxWeapons sit here rather than in the loot block as in English;
            // placement is free, but each key must still appear only once in the method.
            config("damageScale", "Escala de daño");
            config("maxWeapons", "M\u00e1ximo de armas por contenedor");
            config("merchantChance", "Probabilidad del mercader errante");
            config("merchantOffers", "M\u00e1ximo de armas por mercader");
            config("merchantPrice", "Precio del mercader");
            config("attackSpeed", "Velocidad de ataque extra");
            config("knockbackResistance", "Resistencia al empuje");
            config("moveSpeed", "Velocidad de movimiento extra");

            // Spanish advancement texts keep the same %s count per key as English, so callers pass
            // the same arguments in both locales.
            add("advancement.heroicarmory.root.title", "Armer\u00eda Heroica");
            add("advancement.heroicarmory.root.desc", "Encuentra tu primera arma legendaria");
            add("advancement.heroicarmory.first.desc", "Encuentra un arma de %s");
            add("advancement.heroicarmory.complete.title", "%s: completa");
            add("advancement.heroicarmory.complete.desc", "Encuentra todas las armas de %s (%s)");
            add("advancement.heroicarmory.all.title", "La Armer\u00eda de las Leyendas");
            add("advancement.heroicarmory.all.desc", "Encuentra las %s armas");

            // Loot labels in Spanish, the same keys as the English loot block.
            config("loot", "Bot\u00edn");
            config("chestChance", "Probabilidad en cofres");
            config("modChests", "Cofres de otros mods");
            config("modChestChance", "Probabilidad en cofres de otros mods");
            config("anyModContainer", "Cualquier contenedor de otros mods");
            config("fishingChance", "Probabilidad al pescar");
            config("archaeologyChance", "Probabilidad en arqueolog\u00eda");
            config("barterChance", "Probabilidad en trueques con piglins");
            config("giftChance", "Probabilidad en regalos del armero");
            config("rarityScale", "Escala de rareza");
            config("includeGeneric", "Armas de material");
            config("includeLowTier", "Armas de material flojas");
            config("includeTech", "Armas futuristas");
            config("includeJoke", "Armas de broma");
            config("disabledSeries", "Series desactivadas");
            config("disabledItems", "Armas desactivadas");
            config("blacklistedTables", "Tablas de bot\u00edn sin armas");

            config("sw", "Star Wars");
            config("lightsabers", "Sables l\u00e1ser");
            config("reflect", "Da\u00f1o devuelto");
            config("jumpRange", "Alcance del salto");

            add("ability.heroicarmory.lightsaber.passive", "Pasiva: Hoja de Plasma");
            add("ability.heroicarmory.lightsaber.passive.desc", " Atraviesa parte de la armadura y quema");
            add("ability.heroicarmory.lightsaber.active", "Mantener clic derecho: Guardia");
            add("ability.heroicarmory.lightsaber.active.desc", " Los proyectiles de frente vuelven a quien los lanz\u00f3");
            // force_cooldown comes before the sabers in Spanish and after them in English; only
            // the key and its single %s matter.
            add("ability.heroicarmory.force_cooldown", "La Fuerza necesita %s s m\u00e1s");
            weapon(ModItems.YELLOW_LIGHTSABER, "Sable L\u00e1ser Amarillo");
            add("ability.heroicarmory.yellow_lightsaber.active", "Agachado + clic derecho: Velocidad de la Fuerza");
            add("ability.heroicarmory.yellow_lightsaber.active.desc", " Corres, golpeas y saltas m\u00e1s durante un rato");
            weapon(ModItems.GREEN_LIGHTSABER, "Sable L\u00e1ser Verde");
            add("ability.heroicarmory.green_lightsaber.active", "Agachado + clic derecho: Atracci\u00f3n de la Fuerza");
            add("ability.heroicarmory.green_lightsaber.active.desc", " Atraes a los enemigos y objetos que tengas delante");
            weapon(ModItems.BLUE_LIGHTSABER, "Sable L\u00e1ser Azul");
            add("ability.heroicarmory.blue_lightsaber.active", "Agachado + clic derecho: Empuj\u00f3n de la Fuerza");
            add("ability.heroicarmory.blue_lightsaber.active.desc", " Lanzas lejos a todos los que tengas delante");
            weapon(ModItems.RED_LIGHTSABER, "Sable L\u00e1ser Rojo");
            add("ability.heroicarmory.red_lightsaber.active", "Agachado + clic derecho: Estrangulamiento");
            add("ability.heroicarmory.red_lightsaber.active.desc", " Levantas al objetivo que miras y lo asfixias");
            weapon(ModItems.MACE_WINDU_LIGHTSABER, "Sable L\u00e1ser de Mace Windu");
            add("ability.heroicarmory.mace_windu_lightsaber.active", "Agachado + clic derecho: Vaapad");
            add("ability.heroicarmory.mace_windu_lightsaber.active.desc", " Durante un rato devuelves parte del da\u00f1o cuerpo a cuerpo");
            weapon(ModItems.THE_INQUISITOR_LIGHTSABER, "Sable L\u00e1ser del Inquisidor");
            add("ability.heroicarmory.the_inquisitor_lightsaber.active", "Agachado + clic derecho: Lanzamiento de Sable");
            add("ability.heroicarmory.the_inquisitor_lightsaber.active.desc", " El sable sale girando y vuelve");
            weapon(ModItems.DARTH_MAUL_LIGHTSABER, "Sable L\u00e1ser de Darth Maul");
            add("ability.heroicarmory.darth_maul_lightsaber.active", "Agachado + clic derecho: Hoja Doble");
            add("ability.heroicarmory.darth_maul_lightsaber.active.desc", " Un giro de las dos hojas que corta a todos alrededor");
            weapon(ModItems.QUI_GON_JINN_LIGHTSABER, "Sable L\u00e1ser de Qui-Gon Jinn");
            add("ability.heroicarmory.qui_gon_jinn_lightsaber.active", "Agachado + clic derecho: Meditaci\u00f3n");
            add("ability.heroicarmory.qui_gon_jinn_lightsaber.active.desc", " Te curas mientras te quedes quieto");
            weapon(ModItems.KYLO_REN_LIGHTSABER, "Sable L\u00e1ser de Kylo Ren");
            add("ability.heroicarmory.kylo_ren_lightsaber.active", "Agachado + clic derecho: Estasis");
            add("ability.heroicarmory.kylo_ren_lightsaber.active.desc", " Congelas en el aire un proyectil o al enemigo que miras");
            weapon(ModItems.COUNT_DOOKU_LIGHTSABER, "Sable L\u00e1ser del Conde Dooku");
            add("ability.heroicarmory.count_dooku_lightsaber.active", "Agachado + clic derecho: Rayos de la Fuerza");
            add("ability.heroicarmory.count_dooku_lightsaber.active.desc", " Rayos que saltan de enemigo en enemigo");
            weapon(ModItems.DARKSABER, "Sable Oscuro");
            passive(ModItems.DARKSABER, "Rival Digno", "Cuanta m\u00e1s vida m\u00e1xima tenga el rival, m\u00e1s fuerte golpea");
            // Both Star Wars effects are added together at the end of the Spanish block; adding
            // STASIS or FORCE_CHOKE a second time anywhere in the method would repeat its key.
            add(ModEffects.FORCE_CHOKE.get(), "Estrangulamiento");
            add(ModEffects.STASIS.get(), "Estasis");

            config("terraria", "Terraria");
            // Same raw item keys as the English Terraria block, so the same rule applies: these
            // swords get names but no configuration label.
            add("item.heroicarmory.palm_wood_sword", "Espada de Madera de Palmera");
            add("item.heroicarmory.boreal_wood_sword", "Espada de Madera Boreal");
            add("item.heroicarmory.shadewood_sword", "Espada de Madera Sombr\u00eda");
            add("item.heroicarmory.ebonwood_sword", "Espada de Madera de \u00c9bano");
            add("item.heroicarmory.copper_shortsword", "Espada Corta de Cobre");
            add("item.heroicarmory.copper_broadsword", "Espada Larga de Cobre");
            add("item.heroicarmory.tin_shortsword", "Espada Corta de Esta\u00f1o");
            add("item.heroicarmory.tin_broadsword", "Espada Larga de Esta\u00f1o");
            add("item.heroicarmory.lead_shortsword", "Espada Corta de Plomo");
            add("item.heroicarmory.lead_broadsword", "Espada Larga de Plomo");
            add("item.heroicarmory.iron_shortsword", "Espada Corta de Hierro");
            add("item.heroicarmory.iron_broadsword", "Espada Larga de Hierro");
            add("item.heroicarmory.silver_shortsword", "Espada Corta de Plata");
            add("item.heroicarmory.silver_broadsword", "Espada Larga de Plata");
            add("item.heroicarmory.gold_shortsword", "Espada Corta de Oro");
            add("item.heroicarmory.gold_broadsword", "Espada Larga de Oro");
            add("item.heroicarmory.tungsten_shortsword", "Espada Corta de Tungsteno");
            add("item.heroicarmory.tungsten_broadsword", "Espada Larga de Tungsteno");
            add("item.heroicarmory.platinum_shortsword", "Espada Corta de Platino");
            add("item.heroicarmory.platinum_broadsword", "Espada Larga de Platino");
            weapon(ModItems.SPEAR, "Lanza");
            weapon(ModItems.TRIDENT, "Tridente");
            weapon(ModItems.THE_ROTTED_FORK, "Horca Podrida");
            weapon(ModItems.DARK_LANCE, "Lanza Oscura");
            weapon(ModItems.ENCHANTED_SWORD, "Espada Encantada");
            weapon(ModItems.ICE_BLADE, "Espada de Hielo");
            weapon(ModItems.BONE_SWORD, "Espada de Hueso");
            // Shares its display text with the Grass Sword above; the two items still have
            // different keys.
            weapon(ModItems.BLADE_OF_GRASS, "Espada de Hierba");
            weapon(ModItems.STARFURY, "Furia de las Estrellas");
            weapon(ModItems.BEE_KEEPER, "Apicultora");
            weapon(ModItems.FIERY_GREATSWORD, "Espad\u00f3n Ardiente");
            weapon(ModItems.NIGHT_EDGE, "Filo de la Noche");
            weapon(ModItems.ARKHALIS, "Arkhalis");
            weapon(ModItems.BLOOD_BUTCHERER, "Espada Carnicera");
            weapon(ModItems.LIGHT_BANE, "Azote de la Luz");
            weapon(ModItems.MURAMASA, "Muramasa");
            weapon(ModItems.FALCON_BLADE, "Filo de Halc\u00f3n");
            weapon(ModItems.EXOTIC_SCIMITAR, "Cimitarra Ex\u00f3tica");
            weapon(ModItems.KATANA, "Katana");
            weapon(ModItems.MANDIBLE_BLADE, "Hoja de Mand\u00edbula");
            weapon(ModItems.CACTUS_SWORD, "Espada de Cactus");
            weapon(ModItems.SWORDFISH, "Pez Espada");
            weapon(ModItems.PURPLE_CLUBBERFISH, "Pez Garrote Morado");
            weapon(ModItems.WHITE_PHASEBLADE, "Sable de Luz Blanco");
            weapon(ModItems.YELLOW_PHASEBLADE, "Sable de Luz Amarillo");
            weapon(ModItems.PURPLE_PHASEBLADE, "Sable de Luz P\u00farpura");
            weapon(ModItems.GREEN_PHASEBLADE, "Sable de Luz Verde");
            weapon(ModItems.RED_PHASEBLADE, "Sable de Luz Rojo");
            weapon(ModItems.BLUE_PHASEBLADE, "Sable de Luz Azul");
            add("ability.heroicarmory.spear.passive", "Pasiva: Largo Alcance");
            add("ability.heroicarmory.spear.passive.desc", " Llega m\u00e1s lejos que una espada");
            add("ability.heroicarmory.spear.active", "Mantener clic derecho: Lanzar");
            add("ability.heroicarmory.spear.active.desc", " L\u00e1nzala como un tridente y rec\u00f3gela despu\u00e9s");
            add("ability.heroicarmory.terraria_swift.passive", "Pasiva: Hoja Veloz");
            add("ability.heroicarmory.terraria_swift.passive.desc", " Ataca mucho m\u00e1s r\u00e1pido");
            add("ability.heroicarmory.phaseblade.passive", "Pasiva: Hoja de Fase");
            add("ability.heroicarmory.phaseblade.passive.desc", " Una hoja de luz que quema");
            add("ability.heroicarmory.muramasa.active", "Clic derecho: Estocada Fantasma");
            add("ability.heroicarmory.muramasa.active.desc", " Te lanzas hacia delante y atraviesas todo lo que haya en tu camino");
            add("ability.heroicarmory.trident.passive", "Pasiva: Marea");
            add("ability.heroicarmory.trident.passive.desc", " Ralentiza y hace m\u00e1s da\u00f1o a quien teme el agua");
            add("ability.heroicarmory.trident.active", "Agachado + clic derecho: Embestida de Marea");
            add("ability.heroicarmory.trident.active.desc", " Embistes hacia delante, m\u00e1s r\u00e1pido en el agua");
            add("ability.heroicarmory.the_rotted_fork.passive", "Pasiva: Podredumbre");
            add("ability.heroicarmory.the_rotted_fork.passive.desc", " Todo lo que toca te alimenta");
            add("ability.heroicarmory.the_rotted_fork.active", "Agachado + clic derecho: Embestida Podrida");
            add("ability.heroicarmory.the_rotted_fork.active.desc", " Embistes hacia delante y te curas con cada objetivo");
            add("ability.heroicarmory.dark_lance.passive", "Pasiva: Sombra");
            add("ability.heroicarmory.dark_lance.passive.desc", " Ciega y marchita");
            add("ability.heroicarmory.dark_lance.active", "Agachado + clic derecho: Embestida Sombr\u00eda");
            add("ability.heroicarmory.dark_lance.active.desc", " Embistes hacia delante y ciegas a tus objetivos");
            add("ability.heroicarmory.enchanted_sword.passive", "Pasiva: Rayo Encantado");
            add("ability.heroicarmory.enchanted_sword.passive.desc", " Cada golpe lanza un rayo");
            add("ability.heroicarmory.ice_blade.passive", "Pasiva: Proyectil de Hielo");
            add("ability.heroicarmory.ice_blade.passive.desc", " Cada golpe lanza un proyectil que congela");
            add("ability.heroicarmory.bone_sword.passive", "Pasiva: Lanzahuesos");
            add("ability.heroicarmory.bone_sword.passive.desc", " Cada golpe lanza un hueso");
            add("ability.heroicarmory.blade_of_grass.passive", "Pasiva: Esporas");
            add("ability.heroicarmory.blade_of_grass.passive.desc", " Envenena, y cada golpe lanza esporas venenosas");
            add("ability.heroicarmory.starfury.passive", "Pasiva: Estrella Fugaz");
            add("ability.heroicarmory.starfury.passive.desc", " Cada golpe hace caer una estrella donde miras");
            add("ability.heroicarmory.bee_keeper.passive", "Pasiva: Enjambre");
            add("ability.heroicarmory.bee_keeper.passive.desc", " Los golpes pueden soltar una abeja aliada");
            add("ability.heroicarmory.fiery_greatsword.passive", "Pasiva: Volc\u00e1n");
            add("ability.heroicarmory.fiery_greatsword.passive.desc", " Quema, y lo que mata estalla en llamas");
            add("ability.heroicarmory.night_edge.active", "Clic derecho: Filo Nocturno");
            add("ability.heroicarmory.night_edge.active.desc", " Un enorme arco violeta delante de ti");
            add("ability.heroicarmory.arkhalis.active", "Mantener clic derecho: Tormenta de Cortes");
            add("ability.heroicarmory.arkhalis.active.desc", " Corta todo lo que tengas delante mientras lo mantengas");
            add("ability.heroicarmory.blood_butcherer.passive", "Pasiva: Carnicer\u00eda");
            add("ability.heroicarmory.blood_butcherer.passive.desc", " Un sangrado que empeora con cada golpe");
            add("ability.heroicarmory.light_bane.passive", "Pasiva: Cortes de Sombra");
            add("ability.heroicarmory.light_bane.passive.desc", " Las sombras repiten el golpe");
            add("ability.heroicarmory.katana.passive", "Pasiva: Filo Cr\u00edtico");
            add("ability.heroicarmory.katana.passive.desc", " Los golpes pueden ser cr\u00edticos");
            add("ability.heroicarmory.mandible_blade.passive", "Pasiva: Trituradora");
            add("ability.heroicarmory.mandible_blade.passive.desc", " M\u00e1s da\u00f1o cuanto m\u00e1s herido est\u00e9 el objetivo");
            add("ability.heroicarmory.cactus_sword.passive", "Pasiva: Espinosa");
            add("ability.heroicarmory.cactus_sword.passive.desc", " Pincha a quien te golpea");
            add("ability.heroicarmory.swordfish.passive", "Pasiva: Pez en el Agua");
            add("ability.heroicarmory.swordfish.passive.desc", " En el agua nadas m\u00e1s r\u00e1pido y pegas m\u00e1s");
            add("ability.heroicarmory.purple_clubberfish.passive", "Pasiva: Porrazo");
            add("ability.heroicarmory.purple_clubberfish.passive.desc", " Los golpes mandan lejos al objetivo");
            // Spanish puts these option labels after the Terraria abilities, together with stacks
            // and echo, which English adds after Skyrim.
            config("terraria_effects", "Efectos");
            config("terraria_shots", "Espadas que disparan");
            config("spears", "Lanzas");
            config("throwMultiplier", "Multiplicador al lanzar");
            config("count", "Cantidad");
            config("stacks", "Acumulaciones");
            config("echo", "Eco");

            // Castlevania comes near the end of the Spanish method; items and their raw ability
            // keys are the same as in English.
            config("cv", "Castlevania");
            config("cv_hunters", "Cazavampiros");
            config("grandCrossCooldown", "Recarga de Gran Cruz (s)");
            config("grandCrossDamage", "Da\u00f1o de Gran Cruz");
            config("grandCrossRadius", "Radio de Gran Cruz");
            config("luck", "Suerte");
            weapon(ModItems.VAMPIRE_KILLER, "Vampire Killer");
            weapon(ModItems.MORNING_STAR, "Estrella del Alba");
            weapon(ModItems.COMBAT_CROSS, "Cruz de Combate");
            weapon(ModItems.HOLY_CROSS, "Cruz Sagrada");
            weapon(ModItems.ALUCARD_SWORD, "Espada de Alucard");
            weapon(ModItems.ALUCART_SWORD, "Espada de Alucart");
            weapon(ModItems.CRISSAEGRIM, "Crissaegrim");
            weapon(ModItems.MOURNEBLADE, "Mourneblade");
            weapon(ModItems.SWORD_OF_DAWN, "Espada del Amanecer");
            weapon(ModItems.CLAIMH_SOLAIS, "Claimh Solais");
            add("ability.heroicarmory.cv_hunter.passive", "Pasiva: Cazador Sagrado");
            add("ability.heroicarmory.cv_hunter.passive.desc", " M\u00e1s da\u00f1o a los no muertos");
            add("ability.heroicarmory.vampire_killer.active", "Clic derecho: Latigazo");
            add("ability.heroicarmory.vampire_killer.active.desc", " El l\u00e1tigo se desenrolla y atraviesa todo lo que encuentra");
            add("ability.heroicarmory.morning_star.passive", "Pasiva: Trituradora");
            add("ability.heroicarmory.morning_star.passive.desc", " Los golpes rompen parte de la armadura");
            add("ability.heroicarmory.morning_star.active", "Clic derecho: Giro de Cadena");
            add("ability.heroicarmory.morning_star.active.desc", " La bola gira a tu alrededor y golpea varias veces");
            add("ability.heroicarmory.combat_cross.active", "Clic derecho: Gancho");
            add("ability.heroicarmory.combat_cross.active.desc", " Trae al enemigo que miras, o te lleva hasta un bloque");
            add("ability.heroicarmory.holy_cross.active", "Clic derecho: Bumer\u00e1n");
            add("ability.heroicarmory.holy_cross.active.desc", " Va y vuelve golpeando");
            add("ability.heroicarmory.grand_cross.active", "Agachado + clic derecho: Gran Cruz");
            add("ability.heroicarmory.grand_cross.active.desc", " Una cruz de luz que quema a todos alrededor");
            add("ability.heroicarmory.alucard_sword.passive", "Pasiva: Dhampiro");
            add("ability.heroicarmory.alucard_sword.passive.desc", " Los golpes roban un poco de vida");
            add("ability.heroicarmory.alucard_sword.active", "Clic derecho: Paso de Sombra");
            add("ability.heroicarmory.alucard_sword.active.desc", " Apareces detr\u00e1s de quien miras y le cortas");
            add("ability.heroicarmory.alucart_sword.passive", "Pasiva: Falsificaci\u00f3n con Suerte");
            add("ability.heroicarmory.alucart_sword.passive.desc", " Una mala copia, pero da suerte");
            add("ability.heroicarmory.crissaegrim.passive", "Pasiva: Cuatro Cortes");
            add("ability.heroicarmory.crissaegrim.passive.desc", " Cada golpe va seguido de tres cortes m\u00e1s");
            add("ability.heroicarmory.crissaegrim.active", "Clic derecho: Danza de Filos");
            add("ability.heroicarmory.crissaegrim.active.desc", " Una tormenta de cortes mientras avanzas");
            add("ability.heroicarmory.mourneblade.passive", "Pasiva: Ladrona de Almas");
            add("ability.heroicarmory.mourneblade.passive.desc", " Cada muerte te cura");
            add("ability.heroicarmory.mourneblade.active", "Clic derecho: Cosecha");
            add("ability.heroicarmory.mourneblade.active.desc", " Almas que persiguen a tus enemigos");
            add("ability.heroicarmory.sword_of_dawn.passive", "Pasiva: Alba");
            add("ability.heroicarmory.sword_of_dawn.passive.desc", " M\u00e1s da\u00f1o de d\u00eda");
            add("ability.heroicarmory.sword_of_dawn.active", "Clic derecho: Legi\u00f3n");
            add("ability.heroicarmory.sword_of_dawn.active.desc", " Aliados esqueleto durante un rato");
            add("ability.heroicarmory.claimh_solais.passive", "Pasiva: Espada de Luz");
            add("ability.heroicarmory.claimh_solais.passive.desc", " M\u00e1s da\u00f1o a las criaturas malignas");
            add("ability.heroicarmory.claimh_solais.active", "Clic derecho: Juicio de Luz");
            add("ability.heroicarmory.claimh_solais.active.desc", " Una espada de luz gigante cae donde miras");

            // Blasphemous 2 labels, items and abilities follow in one block here, where English
            // splits them.
            config("blasphemous", "Blasphemous 2");
            config("penance", "Efectos");
            config("fervourPerHit", "Fervor por golpe");
            config("hits", "Golpes seguidos");
            config("lightningDamage", "Da\u00f1o del rayo");
            config("haste", "Nivel de Prisa");
            config("stunTicks", "Aturdimiento (ticks)");
            config("slowness", "Lentitud de ataque");
            config("igniteCooldown", "Recarga de Prender (s)");
            config("fireDamage", "Da\u00f1o de fuego");
            config("tipMultiplier", "Multiplicador de la punta");
            config("flingCooldown", "Recarga del Impulso (s)");
            config("flingRange", "Alcance del Impulso");
            weapon(ModItems.RUEGO_AL_ALBA, "Ruego al Alba");
            weapon(ModItems.SARMIENTO, "Sarmiento");
            weapon(ModItems.CENTELLA, "Centella");
            weapon(ModItems.VEREDICTO, "Veredicto");
            weapon(ModItems.MEA_CULPA, "Mea Culpa");
            weapon(ModItems.EMBRUJO, "Embrujo");
            add("ability.heroicarmory.ruego_al_alba.passive", "Pasiva: Fervor");
            add("ability.heroicarmory.ruego_al_alba.passive.desc", " Los golpes llenan una barra");
            add("ability.heroicarmory.ruego_al_alba.active", "Mantener clic derecho: Parada");
            add("ability.heroicarmory.ruego_al_alba.active.desc", " Para un golpe de frente y lo devuelve");
            add("ability.heroicarmory.blood_pact.active", "Agachado + clic derecho: Pacto de Sangre");
            add("ability.heroicarmory.blood_pact.active.desc", " Con la barra llena: das sangre y golpeas m\u00e1s fuerte");
            add("ability.heroicarmory.sarmiento.passive", "Pasiva: Carga");
            add("ability.heroicarmory.sarmiento.passive.desc", " Tras tres golpes sin recibir da\u00f1o, los rayos saltan a otros");
            add("ability.heroicarmory.sarmiento.active", "Clic derecho: Espejo");
            add("ability.heroicarmory.sarmiento.active.desc", " Cruzas un espejo hasta donde miras, que se rompe a tu espalda");
            add("ability.heroicarmory.centella.passive", "Pasiva: Pareja");
            add("ability.heroicarmory.centella.passive.desc", " En la otra mano de Sarmiento: m\u00e1s velocidad y rayos m\u00e1s fuertes");
            add("ability.heroicarmory.centella.active", "Clic derecho: Pu\u00f1alada");
            add("ability.heroicarmory.centella.active.desc", " Una clavada el\u00e9ctrica que aturde un momento");
            add("ability.heroicarmory.veredicto.passive", "Pasiva: Incensario");
            add("ability.heroicarmory.veredicto.passive.desc", " Largo alcance, muy lento, desactiva escudos");
            add("ability.heroicarmory.veredicto.active", "Clic derecho: Giro");
            add("ability.heroicarmory.veredicto.active.desc", " El incensario gira a tu alrededor");
            add("ability.heroicarmory.ignite.active", "Agachado + clic derecho: Prender");
            add("ability.heroicarmory.ignite.active.desc", " Un rato de fuego, en los golpes y en el giro");
            add("ability.heroicarmory.mea_culpa.passive", "Pasiva: Culpa");
            add("ability.heroicarmory.mea_culpa.passive.desc", " Cada muerte suma da\u00f1o, hecho y recibido, hasta que duermes");
            add("ability.heroicarmory.mea_culpa.active", "Clic derecho: Filo de Sangre");
            add("ability.heroicarmory.mea_culpa.active.desc", " Una onda roja que atraviesa a todos, por medio coraz\u00f3n");
            add("ability.heroicarmory.embrujo.passive", "Pasiva: Zarza");
            add("ability.heroicarmory.embrujo.passive.desc", " Largo alcance; los golpes hacen sangrar y llenan una barra");
            add("ability.heroicarmory.embrujo.active", "Clic derecho: Latigazo");
            add("ability.heroicarmory.embrujo.active.desc", " Un latigazo largo cuya punta golpea el doble");
            add("ability.heroicarmory.bramble_impulse.active", "Agachado + clic derecho: Impulso de la Zarza (a un bloque)");
            add("ability.heroicarmory.bramble_impulse.active.desc", " Se engancha y te lanza m\u00e1s all\u00e1");
            add("ability.heroicarmory.wail.active", "Agachado + clic derecho: Lamento de la Llama (barra llena, sin bloque a tiro)");
            add("ability.heroicarmory.wail.active.desc", " Un rato de golpes m\u00e1s fuertes que queman");
            // One-argument guilt counter, as in English.
            add("ability.heroicarmory.mea_culpa.guilt", "Culpa: %s");
            config("shadeCooldown", "Recarga de Sombra (s)");
            config("shadeDamage", "Da\u00f1o de Sombra");
            add("ability.heroicarmory.shade.active", "Agachado + clic derecho: Sombra");
            add("ability.heroicarmory.shade.active.desc", " Lanzas tu sombra; otra vez, ocupas su lugar");
            add("ability.heroicarmory.shade.cooldown", "La sombra necesita %s s m\u00e1s");

            // Spanish metal names: the weapon noun first, then a metal phrase or an adjective that
            // agrees with the noun's gender. The function receives (type, metal) in that order,
            // matching the BiFunction<MetalWeapon, Metal, String> that metalWeapons declares.
            metalWeapons((type, metal) -> {
                // Only the warhammer is a masculine noun, so the adjective agrees with it
                boolean masculine = type == MetalWeapon.WARHAMMER;
                // Nouns keep a trailing space so the metal word joins directly; like the English
                // switch, it must list all five MetalWeapon constants to compile.
                String weaponName = switch (type) {
                    case SWORD -> "Espada ";
                    case SCIMITAR -> "Cimitarra ";
                    case BATTLEAXE -> "Hacha de Batalla ";
                    case WARHAMMER -> "Martillo de Guerra ";
                    case MACE -> "Maza ";
                };
                // Materials named with "de" stay the same for every noun; only BLACK, WHITE and
                // RUNE produce adjectives and so read the masculine flag.
                String metalName = switch (metal) {
                    case BRONZE -> "de Bronce";
                    case IRON -> "de Hierro";
                    case STEEL -> "de Acero";
                    // (BLACK, WARHAMMER) gives Martillo de Guerra Negro, while (BLACK, BATTLEAXE)
                    // gives Hacha de Batalla Negra, since hacha counts as feminine here.
                    case BLACK -> masculine ? "Negro" : "Negra";
                    case WHITE -> masculine ? "Blanco" : "Blanca";
                    case MITHRIL -> "de Mithril";
                    case ADAMANT -> "de Adamantita";
                    case RUNE -> masculine ? "Rúnico" : "Rúnica";
                    case DRAGON -> "de Drag\u00f3n";
                };
                // (RUNE, MACE) yields "Maza " + "Rúnica" = Maza Rúnica.
                return weaponName + metalName;
            });

            // The last option labels; once this method returns, LanguageProvider writes the
            // Spanish table out.
            config("shotCooldownTicks", "Ticks entre disparos");
            config("effectSeconds", "Duración del efecto del disparo (s)");
        }
    }
}
