/*
 * Builds the mod's NeoForge configuration by defining every setting on one shared
 * ModConfigSpec.Builder and turning it into SPEC once all of them exist. Static initialisers run
 * in the order they appear. B is created first, then the two root switches are defined, then the
 * static block opens nested sections with push, defines keys inside them and closes them with pop,
 * assigning each blank final field declared further down. Small helpers fix a key name, a unit
 * note and a numeric range, so the sections repeat the same shapes. The Targets record pairs two
 * per-weapon booleans and uses them to decide whether an entity may be struck.
 */
package com.fenvorix.heroicarmory;

import com.fenvorix.heroicarmory.entity.ai.SummonedAlly;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.ModConfigSpec;

/** The mod's settings. */
public final class HeroicConfig {

    /**
     * The single builder every define, push and pop writes to; the path of each key is the stack
     * of sections open at the moment it is defined. It has to stay the first static initialiser.
     * The field initialisers below and the static block call the helpers, which all dereference B,
     * so moving this line further down would leave B null when the first define runs and class
     * initialisation would fail.
     */
    private static final ModConfigSpec.Builder B = new ModConfigSpec.Builder();

    /**
     * Defined before any push, so abilitiesEnabled sits at the root of the config file rather than
     * inside a section. B.comment attaches its text to the next define only, which is why every
     * define in this class is preceded by its own comment call. The default true means abilities
     * start switched on.
     */
    public static final ModConfigSpec.BooleanValue ABILITIES_ENABLED =
            B.comment("Master switch: if false, every weapon behaves like a plain sword.")
                    .define("abilitiesEnabled", true);

    /** A value in seconds, from 0 to 3600. */
    private static ModConfigSpec.IntValue seconds(String name, String comment, int def) {
        // Appends " In seconds." so each comment written to the file states the unit, and bounds
        // the integer to 0 through 3600, one hour at most. The key comes from the caller, so a
        // section holding several durations must pass different names, such as cooldown and
        // duration. Example: seconds("cooldown", "Cooldown of Lash.", 4) defines key cooldown with
        // default 4 and the comment "Cooldown of Lash. In seconds."
        return B.comment(comment + " In seconds.").defineInRange(name, def, 0, 3600);
    }

    /** A fraction from 0 to 10. */
    private static ModConfigSpec.DoubleValue fraction(String name, String comment, double def) {
        // Bonuses, drains and multipliers share this shape: a double from 0.0 to 10.0 with the
        // caller's comment left unchanged and no unit appended. Read as the descriptions here put
        // it, 0.5 means +50%, so the upper bound allows up to +1000%. The key name comes from the
        // caller, so two fractions in one section need distinct names, such as bonus and
        // undeadBonus.
        return B.comment(comment).defineInRange(name, def, 0.0, 10.0);
    }

    /** Which entities an ability may strike. */
    public record Targets(ModConfigSpec.BooleanValue hostileOnly, ModConfigSpec.BooleanValue affectPlayers) {
        /** False if this entity must not be struck by this weapon. */
        public boolean test(Player user, LivingEntity e) {
            // Self and dead entities are rejected before any type check. That way the user can
            // never be their own target, even with affectPlayers on, and an entity whose isAlive()
            // is already false is skipped wherever the ability's search finds it.
            if (e == user || !e.isAlive()) return false;
            // Players take this branch and return directly. They never reach the Mob, summon, pet
            // or hostileOnly checks below, so hostileOnly has no effect on whether players are
            // struck; only affectPlayers and the three game checks decide.
            if (e instanceof Player p) {
                // All four conditions must hold: the setting is on, the target is not a spectator,
                // canHarmPlayer allows it (this is where team friendly-fire rules apply), and the
                // server allows PvP. getServer() is null on a client-side level; then the PvP
                // check is skipped and the first three decide. Example: affectPlayers true but
                // both players on a team without friendly fire gives canHarmPlayer false, so the
                // result is false.
                return affectPlayers.get() && !p.isSpectator()
                        && user.canHarmPlayer(p)
                        && (user.getServer() == null || user.getServer().isPvpAllowed());
            }
            // Any living entity that is neither a Player nor a Mob is refused whatever the two
            // settings say, so the later checks only ever see Mob instances. The summon check
            // comes next and applies to every owner, while the pet check below only spares pets
            // whose owner UUID equals this user's.
            if (!(e instanceof Mob)) return false;
            // never a summon, whoever it belongs to
            if (SummonedAlly.isSummon(e)) return false;
            // never your own pet
            if (e instanceof OwnableEntity pet
                    && user.getUUID().equals(pet.getOwnerUUID())) return false;
            // Only mobs that are not summons and not this user's pets reach this line. An
            // OwnableEntity whose owner UUID is null also gets here, because UUID.equals(null) is
            // false, and so does a pet owned by someone else. With hostileOnly false every such
            // mob passes. With it true only Enemy instances pass, so a cow gives false and a
            // zombie gives true.
            return !hostileOnly.get() || e instanceof Enemy;
        }
    }

    /**
     * Defines hostileOnly and affectPlayers inside whichever section is open and returns a record
     * bound to those two values. Each weapon section calls it once, which gives every weapon its
     * own pair of switches in the file. A second call inside the same section would define the
     * same two keys again. The defaults, false and true, let an ability strike any mob and, when
     * the game allows it, other players.
     */
    private static Targets targets() {
        // Argument order must match the record's components, hostileOnly first and affectPlayers
        // second. Both are BooleanValue, so the compiler would accept the two swapped, and each
        // check in test would then silently read the other setting.
        return new Targets(
                B.comment("If true only hostile mobs are affected; if false any mob (your own pets and summons never are).")
                        .define("hostileOnly", false),
                B.comment("If true other players are affected too, as long as the server allows PvP and teams allow friendly fire.")
                        .define("affectPlayers", true));
    }

    /** The beam or shot a sword fires: one damage number per sword. */
    private static ModConfigSpec.DoubleValue beam(String sword, double def) {
        // Pushing the sword's name gives every sword its own subsection with the same key,
        // beamDamage. The caller must already have the parent section open. Example:
        // beam("master_sword", 4.0) called while loz is open yields loz.master_sword.beamDamage
        // with default 4.0 and range 0.0 to 100.0.
        B.push(sword);
        var v = B.comment("Damage of this sword's beam or shot.").defineInRange("beamDamage", def, 0.0, 100.0);
        // Popping restores the caller's section. Without it the next beam call would nest its
        // sword inside the previous sword's subsection, and every key defined afterwards in the
        // static block would land one level too deep.
        B.pop();
        return v;
    }

    /**
     * This initialiser runs right after ABILITIES_ENABLED and before the static block, so
     * damageScale is the second key at the root, ahead of every section. The multiplier ranges
     * from 0.0 to 3.0 with default 1.0.
     */
    public static final ModConfigSpec.DoubleValue DAMAGE_SCALE =
            B.comment("Multiplies the melee damage of every weapon.")
                    .defineInRange("damageScale", 1.0, 0.0, 3.0);

    static {
        // Opens the loot section. Every key until the pop that closes it is written under loot,
        // and that pop brings the builder back to the root, so the weapon sections that follow are
        // siblings of loot.
        B.push("loot");
        // The two-argument chance helper is used throughout loot because this section holds
        // several probabilities. The one-argument form would give each of them the same key,
        // chance.
        LOOT_CHEST = chance("chestChance", "Chance of weapons in a vanilla chest, chest minecart or trial vault.", 0.3);
        // modChests is a boolean stored in LOOT_MOD_CHESTS, while modChestChance just below is a
        // probability stored in LOOT_MOD_CHEST. The field names differ by one letter, so check
        // which one you mean when reading either.
        LOOT_MOD_CHESTS = B.comment("If true weapons also appear in the chests and structures of other mods and datapacks.")
                .define("modChests", true);
        LOOT_MOD_CHEST = chance("modChestChance", "Chance of weapons in a container of another mod or datapack.", 0.3);

        // An integer from 1 to 10 with default 3. The lower bound of 1 stops the file from setting
        // this count to zero.
        LOOT_MAX_WEAPONS = B.comment("A container with weapons holds from 1 to this many, all different.")
                .defineInRange("maxWeapons", 3, 1, 10);

        LOOT_ANY_MOD_CONTAINER = B.comment("If true any other mod's container counts, not just those with 'chest' in the name of their loot table.")
                .define("anyModContainer", true);

        // fishingChance defaults to 0.02 and, like the other loot chances, is bounded to 0.0
        // through 1.0 by the chance helper, which also appends " From 0 to 1." to its comment.
        LOOT_FISHING = chance("fishingChance", "Chance of a weapon instead of a catch, in open water (Luck of the Sea helps).", 0.02);
        LOOT_ARCHAEOLOGY = chance("archaeologyChance", "Chance of a weapon when brushing suspicious blocks.", 0.05);
        LOOT_BARTER = chance("barterChance", "Chance of a weapon when bartering with piglins.", 0.01);
        LOOT_GIFT = chance("giftChance", "Chance of a weapon as a weaponsmith's gift to the Hero of the Village.", 0.2);
        // merchantChance has a default of 0.5. It sits in the loot section next to the loot
        // chances and uses the same 0 to 1 range.
        MERCHANT_CHANCE = chance("merchantChance", "Chance that a wandering trader brings weapons.", 0.5);
        // merchantOffers is an integer from 1 to 10 with default 2.
        MERCHANT_OFFERS = B.comment("A trader with weapons brings from 1 to this many, all different.")
                .defineInRange("merchantOffers", 2, 1, 10);
        // Defined directly rather than with fraction so the lower bound is 0.1 instead of 0.0,
        // which keeps this price multiplier above zero. The upper bound is 5.0 and the default is
        // 1.0.
        MERCHANT_PRICE = B.comment("Multiplies the price of the weapons it sells (the rarer, the dearer).")
                .defineInRange("merchantPrice", 1.0, 0.1, 5.0);
        // A double from 0.0 to 3.0. Going by its description, the default 1.0 leaves rarity as it
        // is and 0.0 makes every weapon equally likely.
        LOOT_RARITY_SCALE = B.comment("How much rarity matters: 0 = every weapon is equally likely, 1 = original, 3 = rare weapons are extremely rare.")
                .defineInRange("rarityScale", 1.0, 0.0, 3.0);

        // The four include switches below all default to true, so generic, low-tier, tech and joke
        // weapons start enabled.
        LOOT_GENERIC = B.comment("If false plain material weapons are not found.").define("includeGeneric", true);
        LOOT_LOW_TIER = B.comment("If false plain material weapons with less than 7 damage are not found.")
                .define("includeLowTier", true);
        LOOT_TECH = B.comment("If false futuristic weapons (lightsabers, phaseblades) are not found.")
                .define("includeTech", true);
        LOOT_JOKE = B.comment("If false joke weapons are not found.").define("includeJoke", true);

        // Each of the three lists starts empty and only accepts String elements. The examples in
        // this description, "sw" and "terraria", match section keys pushed further down in this
        // block.
        LOOT_DISABLED_SERIES = list("disabledSeries",
                "Series that are not found, by the name of their section here: \"sw\", \"terraria\"...");
        LOOT_DISABLED_ITEMS = list("disabledItems",
                "Weapons that are not found: \"heroicarmory:excalibur\"...");
        // Entries here are loot table ids; per its description, a whole namespace can also be
        // given in the form "somemod:*".
        LOOT_BLACKLIST = list("blacklistedTables",
                "Loot tables without weapons: \"minecraft:chests/spawn_bonus_chest\", or a whole mod: \"somemod:*\".");
        // Closes loot and returns the builder to the root before the per-series weapon sections
        // begin.
        B.pop();

        // Opens the abcm series section; excalibur is its only subsection, and both are closed
        // together further down.
        B.push("abcm");

        B.push("excalibur");
        // undeadBonus defaults to 0.5, which per the description means +50% damage against undead.
        // Like every fraction it may go up to 10.0.
        EXCALIBUR_UNDEAD_BONUS = fraction("undeadBonus", "Extra damage against undead (0.5 = +50%).", 0.5);
        EXCALIBUR_COOLDOWN = seconds("cooldown", "Cooldown of Avalon's Blessing.", 30);
        // radius() always uses the key radius, so a section can hold only one value made by this
        // helper. Sections that need a second distance define it directly under another name.
        EXCALIBUR_RADIUS = radius("Nearby players inside this radius also get the blessing.", 6.0);
        EXCALIBUR_DURATION = seconds("duration", "Duration of Regeneration II + Resistance I.", 8);
        // pop(2) closes excalibur and abcm in one call, leaving the builder at the root for the
        // next series.
        B.pop(2);

        // Opens at; its weapon subsections are chained with pop().push until a pop(2) closes the
        // last one together with at.
        B.push("at");
        B.push("finn_sword");
        FINN_BONUS = fraction("bonus", "Extra damage against mobs with more max health than you.", 0.25);
        // pop() returns the builder itself, so closing jake_sword's predecessor and opening
        // jake_sword happens in one statement. The result is a sibling of finn_sword, not a child.
        B.pop().push("jake_sword");
        // Defined directly because knockback needs a range of 0.0 to 5.0, which none of the
        // helpers provide.
        JAKE_KNOCKBACK = B.comment("Extra knockback strength per hit.").defineInRange("knockback", 1.2, 0.0, 5.0);
        B.pop().push("crystal_sword");
        CRYSTAL_COOLDOWN = seconds("cooldown", "Cooldown of Crystal Guard.", 30);
        CRYSTAL_DURATION = seconds("duration", "How long unbroken shields last.", 20);
        // An integer from 1 to 8 with default 3. The lower bound of 1 keeps the shield count from
        // being set to zero.
        CRYSTAL_SHIELDS = B.comment("Number of shields; each one fully blocks one hit.").defineInRange("shields", 3, 1, 8);
        B.pop().push("nothung");
        // The description says the bonus grows linearly with missing health; 0.75 is the value at
        // the top of that scale.
        NOTHUNG_MAX_BONUS = fraction("bonus", "Extra damage at almost no health; scales linearly with missing health.", 0.75);
        B.pop().push("sword_of_the_dead");
        // Health here is counted in half-hearts, 2 per heart as its description says, so the
        // default 4.0 is two hearts. The range is 0.0 to 40.0.
        DEAD_HEAL_ON_KILL = B.comment("Health restored when this sword kills a mob (2 = one heart).")
                .defineInRange("heal", 4.0, 0.0, 40.0);
        DEAD_COOLDOWN = seconds("cooldown", "Cooldown of Rise of the Dead.", 45);
        DEAD_LIFETIME = seconds("lifetime", "How long the summoned skeletons stay.", 30);
        // An integer from 1 to 5 with default 1, so each use summons at least one skeleton.
        DEAD_SKELETONS = B.comment("Skeletons summoned per use.").defineInRange("skeletons", 1, 1, 5);
        B.pop().push("wish_star_sword");
        WISH_STAR_COOLDOWN = seconds("cooldown", "Cooldown of Wishing Star.", 8);
        B.pop().push("fight_king_sword");
        // The one-argument chance helper uses the key chance. That works because this is the only
        // probability in the fight_king_sword section.
        FIGHT_KING_CHANCE = chance("Chance per hit to deal double damage.", 0.2);
        B.pop().push("root_sword");
        ROOT_COOLDOWN = seconds("cooldown", "Cooldown of Entangle.", 20);
        // Together with the cooldown, duration and targets calls, this gives the root_sword
        // section the keys cooldown, radius, hostileOnly, affectPlayers and duration. Their order
        // in the file follows the order of the define calls.
        ROOT_RADIUS = radius("Targets on the ground inside this radius get rooted.", 5.0);
        // targets() can sit between other defines: it only adds its two keys to the open section
        // and returns a record, so its position here decides only where those keys appear in the
        // file.
        ROOT_TARGETS = targets();
        ROOT_DURATION = seconds("duration", "How long mobs stay rooted.", 4);
        B.pop().push("scarlet");
        // scarlet holds one probability, so the one-argument chance form and its key chance are
        // enough here too.
        SCARLET_CHANCE = chance("Chance per hit to make the target bleed.", 0.3);
        SCARLET_DURATION = seconds("duration", "Bleeding duration.", 4);
        B.pop().push("grass_sword");
        // heal ranges from 0.0 to 20.0 in half-hearts, a smaller ceiling than the 40.0 used by the
        // other heal values.
        GRASS_HEAL = B.comment("Health restored per hit (2 = one heart).").defineInRange("heal", 1.0, 0.0, 20.0);
        B.pop().push("demon_blood_sword");
        DEMON_COOLDOWN = seconds("cooldown", "Cooldown of Blood Pact.", 25);
        // healthCost is defined directly with a range of 0.0 to 40.0 half-hearts and default 6.0,
        // three hearts.
        DEMON_HEALTH_COST = B.comment("Health sacrificed to activate Blood Pact (2 = one heart).")
                .defineInRange("healthCost", 6.0, 0.0, 40.0);
        DEMON_DURATION = seconds("duration", "Duration of Strength II + Speed I.", 10);
        B.pop().push("axe_bass");
        AXE_BASS_COOLDOWN = seconds("cooldown", "Cooldown of Bass Drop.", 15);
        AXE_BASS_RADIUS = radius("Radius of the sound wave.", 5.0);
        // Flat damage values like this one range from 0.0 to 100.0 across most sections; a few
        // later ones allow up to 200.0.
        AXE_BASS_DAMAGE = B.comment("Damage of the sound wave (ignores armor).").defineInRange("damage", 6.0, 0.0, 100.0);
        AXE_BASS_TARGETS = targets();
        // Closes axe_bass together with at.
        B.pop(2);

        // Opens bayonetta with two weapon subsections, closed together after angel_slayer.
        B.push("bayonetta");
        B.push("shuraba");
        SHURABA_COOLDOWN = seconds("cooldown", "Cooldown of Shuraba Slash.", 6);
        // damage is the value for a full charge. Per its description, partial charges deal less.
        SHURABA_DAMAGE = B.comment("Damage of a fully charged slash; partial charges deal less.").defineInRange("damage", 10.0, 0.0, 100.0);
        SHURABA_TARGETS = targets();
        B.pop().push("angel_slayer");
        // bonus applies to mobs in an entity tag named in its description; the value itself is
        // just a fraction from 0.0 to 10.0.
        ANGEL_SLAYER_BONUS = fraction("bonus", "Extra damage against mobs in the #heroicarmory:celestial entity tag.", 0.75);
        ANGEL_SLAYER_COOLDOWN = seconds("cooldown", "Cooldown of Witch Time.", 30);
        // radius defines angel_slayer's single radius key.
        ANGEL_SLAYER_RADIUS = radius("Targets inside this radius are slowed.", 8.0);
        ANGEL_SLAYER_DURATION = seconds("duration", "Duration of Witch Time.", 4);
        ANGEL_SLAYER_TARGETS = targets();
        // Closes angel_slayer and bayonetta.
        B.pop(2);

        B.push("bleach");
        B.push("zangetsu");
        // Opens zangetsu's settings under bleach: cooldown, damage, empowerBelow and the targets
        // pair.
        ZANGETSU_COOLDOWN = seconds("cooldown", "Cooldown of Getsuga Tensho.", 8);
        ZANGETSU_DAMAGE = B.comment("Damage of each Getsuga hit.").defineInRange("damage", 8.0, 0.0, 100.0);
        // Defined directly rather than with fraction so the bound is 0.0 to 1.0, a share of health
        // instead of a bonus that could reach 10. Example reading of the description: with 20 max
        // health and the default 0.3, the threshold is 6 health or less.
        ZANGETSU_EMPOWER_BELOW = B.comment("Health fraction at or below which the Getsuga is empowered (x1.5 damage, bigger).")
                .defineInRange("empowerBelow", 0.3, 0.0, 1.0);
        ZANGETSU_TARGETS = targets();
        B.pop().push("zabimaru");
        // reach ranges from 0.0 to 8.0 blocks. The other extra-reach settings further down use the
        // same range.
        ZABIMARU_REACH = B.comment("Extra reach in blocks.").defineInRange("reach", 2.0, 0.0, 8.0);
        ZABIMARU_COOLDOWN = seconds("cooldown", "Cooldown of Snake Fang.", 6);
        // range has a lower bound of 1.0, unlike reach just above, so the whip's range can never
        // be set to zero.
        ZABIMARU_RANGE = B.comment("How far the whip reaches, in blocks.").defineInRange("range", 10.0, 1.0, 32.0);
        ZABIMARU_DAMAGE = B.comment("Damage of the whip hit.").defineInRange("damage", 6.0, 0.0, 100.0);
        ZABIMARU_TARGETS = targets();
        // Closes zabimaru and bleach.
        B.pop(2);

        B.push("dmc");
        B.push("red_queen");
        // exceedDamage is the extra damage added per description, not a total, with a range of 0.0
        // to 100.0.
        RED_QUEEN_EXCEED_DAMAGE = B.comment("Extra damage of a hit that burns one Exceed level.").defineInRange("exceedDamage", 4.0, 0.0, 100.0);
        // seconds() appends " In seconds." after a description that already starts with "Seconds";
        // the key is fireSeconds.
        RED_QUEEN_FIRE_SECONDS = seconds("fireSeconds", "Seconds an Exceed hit sets the target on fire.", 3);
        B.pop().push("rebellion");
        REBELLION_COOLDOWN = seconds("cooldown", "Cooldown of Round Trip.", 6);
        REBELLION_DAMAGE = B.comment("Damage each time the thrown sword passes through a target.").defineInRange("damage", 7.0, 0.0, 100.0);
        // maxRange is bounded to 4.0 through 64.0. Per the description it is the distance of a
        // fully charged throw, and shorter charges fly less far.
        REBELLION_RANGE = B.comment("How far a fully charged throw flies before coming back, in blocks (like a trident, less charge = shorter).")
                .defineInRange("maxRange", 32.0, 4.0, 64.0);
        REBELLION_TARGETS = targets();
        // Defined as a health share from 0.0 to 1.0. With 20 max health, the default 0.25 means 5
        // health or lower.
        REBELLION_DT_BELOW = B.comment("Devil Trigger activates when hurt to this health fraction or lower.").defineInRange("devilTriggerBelow", 0.25, 0.0, 1.0);
        // rebellion defines three durations through seconds(), so each needs its own key:
        // cooldown, devilTriggerDuration and devilTriggerCooldown.
        REBELLION_DT_DURATION = seconds("devilTriggerDuration", "Duration of Devil Trigger (Strength II, Speed II, Regeneration II, wings).", 15);
        REBELLION_DT_COOLDOWN = seconds("devilTriggerCooldown", "Time before Devil Trigger can activate again.", 120);
        B.pop().push("yamato");
        // attackSpeed adds attacks per second, from 0.0 to 4.0.
        YAMATO_SPEED = B.comment("Extra attacks per second.").defineInRange("attackSpeed", 0.6, 0.0, 4.0);
        YAMATO_COOLDOWN = seconds("cooldown", "Cooldown of Judgement Cut.", 10);
        YAMATO_RANGE = B.comment("How far away the cut can be placed, in blocks.").defineInRange("range", 15.0, 1.0, 64.0);
        // Within yamato, radius is the size of the cut sphere, while range is how far away the cut
        // may be placed.
        YAMATO_RADIUS = radius("Size of the cut sphere.", 3.5);
        YAMATO_DAMAGE = B.comment("Damage of each cut.").defineInRange("damage", 5.0, 0.0, 100.0);
        // cuts is an integer from 1 to 10 with default 3.
        YAMATO_CUTS = B.comment("Number of cuts.").defineInRange("cuts", 3, 1, 10);
        YAMATO_TARGETS = targets();
        // Closes yamato and dmc.
        B.pop(2);

        B.push("ds");
        B.push("greatsword_of_artorias");
        // Opens the ds series with greatsword_of_artorias first; four weapon subsections follow.
        ARTORIAS_COOLDOWN = seconds("cooldown", "Cooldown of Abyss Leap.", 10);
        ARTORIAS_DAMAGE = B.comment("Damage of the landing shockwave.").defineInRange("damage", 10.0, 0.0, 100.0);
        // radius is artorias' only radius key; its description says the same value sizes both the
        // shockwave and the heaving ground.
        ARTORIAS_RADIUS = radius("Radius of the landing shockwave (and of the heaving ground).", 4.0);
        ARTORIAS_TARGETS = targets();
        B.pop().push("great_lord_greatsword");
        // Three seconds-based values further down, under great_lord_greatsword and blade_of_chaos,
        // use the key fireSeconds; the sections keep them apart.
        GREAT_LORD_FIRE_SECONDS = seconds("fireSeconds", "Seconds each hit sets the target on fire.", 4);
        GREAT_LORD_COOLDOWN = seconds("cooldown", "Cooldown of Sunlight Spear.", 8);
        GREAT_LORD_DAMAGE = B.comment("Damage of the Sunlight Spear burst.").defineInRange("damage", 12.0, 0.0, 100.0);
        GREAT_LORD_TARGETS = targets();
        B.pop().push("astora_greatsword");
        ASTORA_UNDEAD_BONUS = fraction("undeadBonus", "Extra damage against undead (0.5 = +50%).", 0.5);
        // Estus heal is in half-hearts from 0.0 to 40.0; the default 8.0 is four hearts.
        ASTORA_HEAL = B.comment("Health restored per Estus sip (2 = one heart).").defineInRange("heal", 8.0, 0.0, 40.0);
        // charges is an integer from 1 to 20 with default 3.
        ASTORA_CHARGES = B.comment("Estus Flask charges.").defineInRange("charges", 3, 1, 20);
        // rechargeSeconds reaches 0 through the seconds helper's lower bound. The description
        // gives 0 its own meaning: charges come back only by sleeping.
        ASTORA_RECHARGE = seconds("rechargeSeconds", "One charge comes back every this many seconds while carried (0 = only by sleeping).", 120);
        B.pop().push("zweihander");
        // knockbackResistance is a value from 0.0 to 1.0 while the weapon is held.
        ZWEIHANDER_POISE = B.comment("Knockback resistance while held, 0 to 1.").defineInRange("knockbackResistance", 0.5, 0.0, 1.0);
        // Defined directly because it counts ticks, not seconds, with a range of 0 to 200. The
        // description says Heavy Slam uses twice this length.
        ZWEIHANDER_STAGGER = B.comment("Stagger length of a normal hit, in ticks (Heavy Slam staggers twice as long).")
                .defineInRange("staggerTicks", 12, 0, 200);
        ZWEIHANDER_COOLDOWN = seconds("cooldown", "Cooldown of Heavy Slam.", 6);
        ZWEIHANDER_DAMAGE = B.comment("Damage of a fully charged Heavy Slam.").defineInRange("damage", 12.0, 0.0, 100.0);
        ZWEIHANDER_RADIUS = radius("Radius of the Heavy Slam impact.", 3.0);
        ZWEIHANDER_TARGETS = targets();
        // Closes zweihander and ds.
        B.pop(2);

        B.push("fe");
        B.push("falchion");
        // dragonBonus defaults to 1.0; read as the descriptions in this class put it (0.5 = +50%),
        // that is +100%. Per its text it covers both Falchions.
        FALCHION_DRAGON_BONUS = fraction("dragonBonus", "Extra damage of both Falchions against the #heroicarmory:draconic entity tag.", 1.0);
        // The description says the cooldown is counted from activation.
        FALCHION_COOLDOWN = seconds("cooldown", "Cooldown of Critical (counted from activation).", 20);
        B.pop().push("chrom_falchion");
        // chrom_falchion's only probability, so the one-argument chance form and the key chance
        // are enough.
        CHROM_AETHER_CHANCE = chance("Chance per hit to trigger Aether.", 0.15);
        CHROM_AETHER_DAMAGE = B.comment("Armor-ignoring damage of the Aether blow; heals you for half of it.").defineInRange("damage", 4.0, 0.0, 100.0);
        CHROM_RALLY_COOLDOWN = seconds("cooldown", "Cooldown of Rally.", 40);
        // Per its description, the radius counts players and includes the user.
        CHROM_RALLY_RADIUS = radius("Players inside this radius (you included) are rallied.", 8.0);
        CHROM_RALLY_DURATION = seconds("duration", "Duration of Strength I + Resistance I.", 12);
        // Closes chrom_falchion and fe.
        B.pop(2);

        B.push("ff");
        B.push("masamune");
        MASAMUNE_REACH = B.comment("Extra reach in blocks.").defineInRange("reach", 2.0, 0.0, 8.0);
        MASAMUNE_COOLDOWN = seconds("cooldown", "Cooldown of Octaslash.", 12);
        // range is the reach of each slash in a cone, from 1.0 to 16.0 blocks.
        MASAMUNE_RANGE = B.comment("Reach of each Octaslash slash, in blocks (cone in front of you).").defineInRange("range", 4.5, 1.0, 16.0);
        // Per-slash damage; its description counts 8 slashes, so at the default 3.0 the full combo
        // is 24.0 before any other effects.
        MASAMUNE_DAMAGE = B.comment("Damage of each of the 8 slashes.").defineInRange("damage", 3.0, 0.0, 100.0);
        MASAMUNE_TARGETS = targets();
        B.pop().push("buster_sword");
        // Integer gauge values from 0 to 100, where 100 is full according to the description.
        // Defaults: 8 per hit and 12 per hurt.
        BUSTER_LIMIT_PER_HIT = B.comment("Limit gained per hit dealt (100 = full).").defineInRange("limitPerHit", 8, 0, 100);
        BUSTER_LIMIT_PER_HURT = B.comment("Limit gained each time you take damage while holding it.").defineInRange("limitPerHurt", 12, 0, 100);
        BUSTER_RADIUS = radius("Omnislash picks its victims inside this radius.", 10.0);
        // strikes is an integer from 1 to 20, the largest number of enemies Omnislash hits.
        BUSTER_STRIKES = B.comment("Maximum number of enemies Omnislash strikes.").defineInRange("strikes", 5, 1, 20);
        BUSTER_DAMAGE = B.comment("Damage of each Omnislash strike.").defineInRange("damage", 8.0, 0.0, 100.0);
        BUSTER_TARGETS = targets();
        B.pop().push("caladbolg");
        CALADBOLG_RADIUS = radius("How far the lightning can jump from the struck target.", 5.0);
        // jumps may be 0, which allows no extra targets; the upper bound is 10.
        CALADBOLG_JUMPS = B.comment("How many extra targets the lightning jumps to.").defineInRange("jumps", 2, 0, 10);
        CALADBOLG_DAMAGE = B.comment("Damage of each jump (ignores armor).").defineInRange("damage", 4.0, 0.0, 100.0);
        CALADBOLG_TARGETS = targets();
        // Closes caladbolg and ff.
        B.pop(2);

        B.push("gow");
        B.push("leviathan");
        // Per the description, the return trip deals 75% of this: at the default 8.0, 6.0 on the
        // way back.
        LEVIATHAN_DAMAGE = B.comment("Damage of the thrown axe (75% on the way back).").defineInRange("damage", 8.0, 0.0, 100.0);
        LEVIATHAN_FROST = seconds("frostSeconds", "How long hits keep the target frozen and slowed.", 4);
        LEVIATHAN_TARGETS = targets();
        // The upgraded axe gets its own section, so its damage and frostSeconds keys do not clash
        // with leviathan's keys of the same names.
        B.pop().push("leviathan_upgraded");
        LEVIATHAN_UP_DAMAGE = B.comment("Damage of the thrown axe (75% on the way back).").defineInRange("damage", 10.0, 0.0, 100.0);
        LEVIATHAN_UP_FROST = seconds("frostSeconds", "How long hits keep the target frozen and slowed.", 6);
        LEVIATHAN_UP_RADIUS = radius("Radius of the ice burst where the axe lands.", 3.5);
        LEVIATHAN_UP_TARGETS = targets();
        B.pop().push("blade_of_olympus");
        OLYMPUS_COOLDOWN = seconds("cooldown", "Cooldown of Divine Retribution.", 60);
        // olympus damage allows up to 200.0, a higher ceiling than the 100.0 most damage values
        // use.
        OLYMPUS_DAMAGE = B.comment("Damage of the golden shockwave.").defineInRange("damage", 16.0, 0.0, 200.0);
        OLYMPUS_RADIUS = radius("How far the shockwave travels.", 9.0);
        OLYMPUS_TARGETS = targets();
        B.pop().push("blade_of_chaos");
        CHAOS_FIRE_SECONDS = seconds("fireSeconds", "Seconds hits set the target on fire.", 4);
        CHAOS_COOLDOWN = seconds("cooldown", "Cooldown of Cyclone of Chaos.", 10);
        // Per the description, damage applies to each of 4 laps; at the default 4.0 that is 16.0
        // over a full cyclone.
        CHAOS_DAMAGE = B.comment("Damage of each lap of the cyclone (4 laps).").defineInRange("damage", 4.0, 0.0, 100.0);
        CHAOS_RADIUS = radius("Reach of the whirling blades.", 4.0);
        CHAOS_TARGETS = targets();
        // Closes blade_of_chaos and gow.
        B.pop(2);

        B.push("internet");
        // Opens the internet series, which has the single subsection demonoid_pitchfork.
        B.push("demonoid_pitchfork");
        PITCHFORK_BURN_SECONDS = seconds("fireSeconds", "Seconds a hit keeps the target burning with soul fire.", 4);
        PITCHFORK_COOLDOWN = seconds("cooldown", "Cooldown of Infernal Pit.", 20);
        PITCHFORK_DURATION = seconds("duration", "How long the pit stays open.", 5);
        PITCHFORK_RADIUS = radius("Radius of the pit.", 3.5);
        PITCHFORK_TARGETS = targets();
        // Closes demonoid_pitchfork and internet.
        B.pop(2);

        B.push("kh");
        B.push("keyblade");
        KEYBLADE_COOLDOWN = seconds("cooldown", "Cooldown of Strike Raid.", 4);
        // range is bounded to 2.0 through 48.0 blocks, the distance before the Keyblade turns
        // back.
        KEYBLADE_RANGE = B.comment("How far the Keyblade flies before coming back, in blocks.").defineInRange("range", 16.0, 2.0, 48.0);
        KEYBLADE_DAMAGE = B.comment("Damage each time the thrown Keyblade passes through a target.").defineInRange("damage", 6.0, 0.0, 100.0);
        KEYBLADE_TARGETS = targets();
        // Closes keyblade and kh.
        B.pop(2);

        B.push("kirby");
        B.push("kirby_sword");
        // The description says the beam fires only at full health; this value only sets its
        // damage.
        KIRBY_BEAM_DAMAGE = B.comment("Damage of the Sword Beam (only fired at full health).").defineInRange("damage", 4.0, 0.0, 100.0);
        // Defined directly in ticks from 0 to 200, where 20 is one second, so the default 10 is
        // half a second between beams. It is an IntValue, so sub-tick values cannot be stored.
        KIRBY_BEAM_COOLDOWN = B.comment("Minimum ticks between two beams (20 = 1 second).").defineInRange("beamCooldownTicks", 10, 0, 200);
        KIRBY_TARGETS = targets();
        B.pop().push("kirby_ultra_sword");
        ULTRA_COOLDOWN = seconds("cooldown", "Cooldown of Ultra Sword.", 12);
        // damage reaches up to 200.0 here, as the larger sweep attacks allow.
        ULTRA_DAMAGE = B.comment("Damage of the giant sweep.").defineInRange("damage", 14.0, 0.0, 200.0);
        ULTRA_RADIUS = radius("Reach of the giant blade (it is drawn this big too).", 7.0);
        ULTRA_TARGETS = targets();
        B.pop().push("galaxia");
        GALAXIA_COOLDOWN = seconds("cooldown", "Cooldown of Galaxia Darkness.", 30);
        // Per the description, damage is the total of the starry cut, not a per-hit amount.
        GALAXIA_DAMAGE = B.comment("Total damage of the starry cut.").defineInRange("damage", 16.0, 0.0, 200.0);
        GALAXIA_RADIUS = radius("Radius of the darkness and of the cut.", 7.0);
        GALAXIA_TARGETS = targets();
        // Closes galaxia and kirby.
        B.pop(2);

        B.push("lotr");
        B.push("gimli");
        // The gimli section holds settings for two axes, so several keys are renamed to stay
        // apart: cooldown against cleaveCooldown, radius against cleaveRadius. Only one damage key
        // exists, and it belongs to the Long Axe.
        GIMLI_ILLAGER_BONUS = fraction("illagerBonus", "Battle Axe: extra damage against illagers (0.5 = +50%).", 0.5);
        GIMLI_CRY_COOLDOWN = seconds("cooldown", "Battle Axe: cooldown of Baruk Khazad.", 30);
        GIMLI_CRY_DURATION = seconds("duration", "Battle Axe: duration of Strength I + Resistance I.", 10);
        GIMLI_CRY_RADIUS = radius("Battle Axe: radius of the war-cry shockwave.", 5.0);
        GIMLI_CLEAVE_COOLDOWN = seconds("cleaveCooldown", "Long Axe: cooldown of Whirling Cleave.", 6);
        // Defined directly because radius() would reuse the key radius, which GIMLI_CRY_RADIUS
        // already took two lines above.
        GIMLI_CLEAVE_RADIUS = B.comment("Long Axe: reach of Whirling Cleave, in blocks.").defineInRange("cleaveRadius", 3.5, 1.0, 16.0);
        GIMLI_CLEAVE_DAMAGE = B.comment("Long Axe: damage of Whirling Cleave.").defineInRange("damage", 8.0, 0.0, 100.0);
        GIMLI_TARGETS = targets();
        B.pop().push("morgul_blade");
        MORGUL_DURATION = seconds("duration", "How long a Morgul wound lasts.", 30);
        B.pop().push("elven_blades");
        // The elven_blades section serves Sting and Glamdring together. The glow distance takes
        // the radius key, so Glamdring's flash radius is defined under flashRadius instead.
        ELVEN_GLOW_RADIUS = radius("Sting and Glamdring glow when a hostile mob is this close.", 16.0);
        STING_ARTHROPOD_BONUS = fraction("arthropodBonus", "Sting: extra damage against spiders and other arthropods.", 0.75);
        GLAMDRING_COOLDOWN = seconds("cooldown", "Glamdring: cooldown of Light of the Istari.", 20);
        // flashRadius is defined directly, 1.0 to 32.0, because this section's radius key already
        // belongs to the glow distance.
        GLAMDRING_RADIUS = B.comment("Glamdring: radius of the flash, in blocks.").defineInRange("flashRadius", 6.0, 1.0, 32.0);
        GLAMDRING_UNDEAD_DAMAGE = B.comment("Glamdring: damage the flash deals to undead.").defineInRange("damage", 8.0, 0.0, 100.0);
        GLAMDRING_TARGETS = targets();
        B.pop().push("anduril");
        ANDURIL_COOLDOWN = seconds("cooldown", "Cooldown of Army of the Dead.", 60);
        ANDURIL_LIFETIME = seconds("lifetime", "How long the spirits stay.", 20);
        // spirits is an integer from 1 to 10 with default 3.
        ANDURIL_SPIRITS = B.comment("Spirits summoned per use.").defineInRange("spirits", 3, 1, 10);
        B.pop().push("narsil");
        // The boss bonus defaults to 1.0, +100% read the way this class describes fractions; per
        // the description it applies to the #c:bosses tag.
        NARSIL_BOSS_BONUS = fraction("bonus", "Extra damage against bosses (#c:bosses).", 1.0);
        B.pop().push("sauron_mace");
        SAURON_COOLDOWN = seconds("cooldown", "Cooldown of Dark Lord's Sweep.", 15);
        SAURON_DAMAGE = B.comment("Damage of the sweep.").defineInRange("damage", 12.0, 0.0, 200.0);
        SAURON_RADIUS = radius("Reach of the sweep (the mace is drawn this big).", 6.0);
        SAURON_TARGETS = targets();
        B.pop().push("witch_king_sword");
        WITCH_KING_FIRE_SECONDS = seconds("fireSeconds", "Seconds each hit sets the target on fire.", 4);
        WITCH_KING_COOLDOWN = seconds("cooldown", "Cooldown of Black Breath.", 25);
        WITCH_KING_DURATION = seconds("duration", "How long the dread lasts.", 6);
        WITCH_KING_RADIUS = radius("Radius of Black Breath.", 7.0);
        WITCH_KING_TARGETS = targets();
        // Closes witch_king_sword and lotr.
        B.pop(2);

        B.push("myth");
        B.push("death_scythe");
        // A health share from 0.0 to 1.0. Per the description, a non-boss target left at or below
        // it after a hit is reaped: 0.15 of 20 max health is 3 health.
        SCYTHE_REAP_BELOW = B.comment("Non-boss targets left at or below this health fraction by a hit are reaped.").defineInRange("reapBelow", 0.15, 0.0, 1.0);
        SCYTHE_COOLDOWN = seconds("cooldown", "Cooldown of Soul Harvest.", 15);
        SCYTHE_REACH = B.comment("Reach of the Soul Harvest sweep, in blocks.").defineInRange("reach", 6.0, 1.0, 32.0);
        SCYTHE_DAMAGE = B.comment("Damage of the sweep.").defineInRange("damage", 10.0, 0.0, 200.0);
        // healPerSoul is in half-hearts, from 0.0 to 40.0, counted per target cut.
        SCYTHE_HEAL_PER_SOUL = B.comment("Health restored per target cut (2 = one heart).").defineInRange("healPerSoul", 2.0, 0.0, 40.0);
        SCYTHE_TARGETS = targets();
        B.pop().push("devil_pitchfork");
        DEVIL_PITCHFORK_COOLDOWN = seconds("cooldown", "Cooldown of Hellfire Eruption.", 20);
        DEVIL_PITCHFORK_RADIUS = radius("Radius of the eruption.", 4.5);
        DEVIL_PITCHFORK_DAMAGE = B.comment("Damage of the eruption.").defineInRange("damage", 10.0, 0.0, 200.0);
        DEVIL_PITCHFORK_TARGETS = targets();
        // Closes devil_pitchfork and myth.
        B.pop(2);

        B.push("nh");
        B.push("magicbane");
        // magicResistance is a share of magic damage blocked, bounded to 0.0 through 1.0.
        MAGICBANE_RESISTANCE = B.comment("Fraction of magic damage blocked while held.").defineInRange("magicResistance", 0.5, 0.0, 1.0);
        // magicbane's only probability, so it uses the key chance.
        MAGICBANE_CANCEL_CHANCE = chance("Chance per hit to cancel all of the target's beneficial effects.", 0.25);
        B.pop().push("athame");
        ATHAME_COOLDOWN = seconds("cooldown", "Cooldown of Engrave Elbereth.", 30);
        ATHAME_RADIUS = radius("Monsters inside this radius flee.", 8.0);
        ATHAME_DURATION = seconds("duration", "How long the fear lasts.", 8);
        ATHAME_TARGETS = targets();
        B.pop().push("silver_blades");
        // The silver_blades section serves two named swords with one bonus key.
        SILVER_BONUS = fraction("silverBonus", "Grayswandir and Silver Saber: extra damage against #heroicarmory:evil.", 0.6);
        // Closes silver_blades and nh.
        B.pop(2);

        B.push("pkmn");
        B.push("honedge");
        // drain is a fraction of the attack damage healed per hit. With the default 0.2, an
        // 8-damage hit heals 1.6.
        HONEDGE_DRAIN = fraction("drain", "Fraction of your attack damage healed on every hit.", 0.2);
        HONEDGE_COOLDOWN = seconds("cooldown", "Cooldown of Shadow Sneak.", 8);
        HONEDGE_RANGE = B.comment("How far away the target can be, in blocks.").defineInRange("range", 12.0, 2.0, 32.0);
        HONEDGE_DAMAGE = B.comment("Damage of Shadow Sneak.").defineInRange("damage", 8.0, 0.0, 100.0);
        HONEDGE_TARGETS = targets();
        // Closes honedge and pkmn.
        B.pop(2);

        B.push("rotmg");
        B.push("realm_swords");
        // knockbackResistance defaults to 1.0, the top of its 0.0 to 1.0 range.
        REALM_STEADFAST = B.comment("Knockback resistance while held, 0 to 1.").defineInRange("knockbackResistance", 1.0, 0.0, 1.0);
        REALM_SWIFT = B.comment("Extra movement speed with the Pirate King's Cutlass (0.15 = 15%).").defineInRange("moveSpeed", 0.15, 0.0, 2.0);
        // shotCooldownTicks counts ticks from 0 to 200; the default 8 is 0.4 seconds.
        REALM_SHOT_COOLDOWN = B.comment("Minimum ticks between two Realm Shots (20 = 1 second).").defineInRange("shotCooldownTicks", 8, 0, 200);
        REALM_BERSERK_COOLDOWN = seconds("cooldown", "Cooldown of Berserk.", 30);
        REALM_BERSERK_DURATION = seconds("duration", "Duration of Berserk (Speed I, Haste I, Strength I).", 8);
        REALM_EFFECT_SECONDS = seconds("effectSeconds", "How long shot effects (fire, weakness, petrify) last.", 4);
        REALM_HEAL = B.comment("Pixie-Enchanted Sword: health restored per shot that hits (2 = one heart).").defineInRange("heal", 1.0, 0.0, 20.0);
        // drain uses fraction, so Ravenheart's healing share is bounded to 0.0 through 10.0.
        REALM_DRAIN = fraction("drain", "Ravenheart Sword: fraction of the shot damage healed.", 0.25);
        REALM_TARGETS = targets();
        // This pop only closes realm_swords. The beam calls below therefore run with rotmg open
        // and create rotmg.<sword>.beamDamage as siblings of realm_swords, not children of it.
        B.pop();
        // Fourteen beam subsections follow, each with its own beamDamage default, from 3.0 to 8.0.
        REALM_SWORD_OF_THE_COLOSSUS_SHOT = beam("sword_of_the_colossus", 8.0);
        REALM_CRYSTAL_SWORD_SHOT = beam("realm_crystal_sword", 4.0);
        REALM_PIXIE_ENCHANTED_SWORD_SHOT = beam("pixie_enchanted_sword", 4.0);
        REALM_SWORD_OF_ACCLAIM_SHOT = beam("sword_of_acclaim", 5.0);
        REALM_DEMON_BLADE_SHOT = beam("demon_blade", 5.0);
        REALM_SWORD_OF_THE_MAD_GOD_SHOT = beam("sword_of_the_mad_god", 4.0);
        REALM_INDOMPTABLE_SHOT = beam("indomptable", 5.0);
        REALM_PIRATE_KING_CUTLASS_SHOT = beam("pirate_king_cutlass", 4.0);
        REALM_SWORD_OF_SPLENDOR_SHOT = beam("sword_of_splendor", 6.0);
        REALM_SKYSPLITTER_SWORD_SHOT = beam("skysplitter_sword", 4.0);
        REALM_ARCHON_SWORD_SHOT = beam("archon_sword", 3.0);
        REALM_ANCIENT_STONE_SWORD_SHOT = beam("ancient_stone_sword", 5.0);
        REALM_DRAGONSOUL_SWORD_SHOT = beam("dragonsoul_sword", 4.0);
        REALM_RAVENHEART_SWORD_SHOT = beam("ravenheart_sword", 3.0);
        // Closes rotmg; the builder is back at the root for mh.
        B.pop();
        B.push("mh");
        // long_swords holds the shared Spirit settings; the Black Belt Blade's faster fill is
        // described in the comment text only.
        B.push("long_swords");
        // gaugePerHit is an integer from 1 to 100. The lower bound of 1 means each hit fills at
        // least one point of the gauge.
        MH_GAUGE_PER_HIT = B.comment("Spirit gauge filled per hit (100 = full). The Black Belt Blade fills twice as fast.")
                .defineInRange("gaugePerHit", 12, 1, 100);
        // Per the description, the bonus stacks by level: with 0.1 that is +10%, +20% and +30% for
        // the three levels.
        MH_LEVEL_BONUS = fraction("levelBonus", "Extra damage per Spirit level (0.1 = +10% white, +20% yellow, +30% red).", 0.1);
        MH_LEVEL_SECONDS = seconds("levelSeconds", "How long a Spirit level lasts before dropping one step.", 60);
        MH_ROUNDSLASH_DAMAGE = B.comment("Damage of the Spirit Roundslash ring.").defineInRange("roundslashDamage", 8.0, 0.0, 100.0);
        MH_ELEMENT_SECONDS = seconds("elementSeconds", "How long elemental effects (fire, poison, bleeding...) last.", 4);
        MH_TARGETS = targets();
        // Closes long_swords only, so extras opens as its sibling under mh.
        B.pop();
        B.push("extras");
        // chickenBonus defaults to 3.0, the highest default fraction in this class; the range
        // still stops at 10.0.
        MH_CHICKEN_BONUS = fraction("chickenBonus", "Chicken Decapitator: extra damage against chickens and parrots.", 3.0);
        MH_GOLEM_BONUS = fraction("golemBonus", "Golem Blade: extra damage against #heroicarmory:construct.", 0.75);
        // Defined directly with an upper bound of 0.9, so the blocked share of incoming damage
        // cannot be set to all of it.
        MH_DEFENDER_REDUCTION = B.comment("Defender: fraction of incoming damage blocked while held.").defineInRange("defenderReduction", 0.2, 0.0, 0.9);
        // Closes extras and mh.
        B.pop(2);

        B.push("loz");
        B.push("hylian_swords");
        // hylian_swords holds the settings shared by the Master Sword line; the per-sword beam
        // damages are defined separately below.
        ZELDA_EVIL_BONUS = fraction("evilBonus", "Master Sword line: extra damage against #heroicarmory:evil (undead, Nether creatures).", 0.5);
        // beamCooldownTicks counts ticks, so the default 10 is half a second.
        ZELDA_BEAM_COOLDOWN = B.comment("Minimum ticks between two Sword Beams (20 = 1 second).").defineInRange("beamCooldownTicks", 10, 0, 200);
        ZELDA_SPIN_RADIUS = B.comment("Reach of the Spin Attack, in blocks.").defineInRange("spinRadius", 3.5, 1.0, 16.0);
        ZELDA_SPIN_DAMAGE = B.comment("Damage of the Spin Attack.").defineInRange("spinDamage", 8.0, 0.0, 100.0);
        // A multiplier from 1.0 to 10.0. Example from the description: a sword whose beamDamage is
        // 4.0 fires a 10.0 Skyward Strike at the default 2.5.
        ZELDA_SKYWARD_MULTIPLIER = B.comment("A Skyward Strike beam deals the sword's beam damage times this.").defineInRange("skywardMultiplier", 2.5, 1.0, 10.0);
        ZELDA_TARGETS = targets();
        // This pop returns to loz, so the fifteen beam calls below create loz.<sword>.beamDamage
        // next to hylian_swords.
        B.pop();
        MASTER_SWORD_BEAM = beam("master_sword", 4.0);
        MASTER_SWORD_II_BEAM = beam("master_sword_ii", 5.0);
        TEMPERED_SWORD_BEAM = beam("tempered_sword", 5.0);
        MASTER_SWORD_III_BEAM = beam("master_sword_iii", 6.0);
        GOLDEN_SWORD_BEAM = beam("golden_sword", 7.0);
        GODDESS_SWORD_BEAM = beam("goddess_sword", 4.0);
        GODDESS_WHITE_SWORD_BEAM = beam("goddess_white_sword", 5.0);
        GILDED_SWORD_BEAM = beam("gilded_sword", 6.0);
        KOKIRI_OOT_BEAM = beam("kokiri_sword_oot", 2.0);
        KOKIRI_MM_BEAM = beam("kokiri_sword_mm", 2.0);
        MAGIC_SWORD_BEAM = beam("magic_sword", 6.0);
        MAGIC_SWORD_CONCEPT_BEAM = beam("magic_sword_concept", 6.0);
        WHITE_SWORD_BEAM = beam("white_sword", 5.0);
        WHITE_SWORD_CONCEPT_BEAM = beam("white_sword_concept", 5.0);
        ULTIMATE_SWORD_BEAM = beam("ultimate_sword", 6.0);
        // After the beams, loz is still open, so razor_sword and the subsections chained after it
        // are also children of loz.
        B.push("razor_sword");
        RAZOR_BONUS = fraction("bonus", "Extra damage of the razor edge (it also wears twice as fast).", 0.35);
        B.pop().push("royal_guard_sword");
        ROYAL_GUARD_CONSTRUCT_BONUS = fraction("constructBonus", "Extra damage against #heroicarmory:construct (golems, shulkers, breezes).", 0.75);
        // lastStandBonus is a separate fraction from constructBonus in the same section; per their
        // descriptions the two apply under different conditions.
        ROYAL_GUARD_LAST_STAND_BONUS = fraction("lastStandBonus", "Extra damage while the sword has less than 10% durability left.", 0.5);
        B.pop().push("boko_stick");
        // boko_stick holds two seconds-based values under different keys, burnSeconds and
        // fireSeconds.
        BOKO_STICK_BURN = seconds("burnSeconds", "How long the stick burns once lit.", 30);
        BOKO_STICK_FIRE_SECONDS = seconds("fireSeconds", "Seconds a burning hit sets the target on fire.", 4);
        B.pop().push("boko_clubs");
        // Two clubs share the boko_clubs section, so their knockback keys are named clubKnockback
        // and spikedKnockback.
        BOKO_CLUB_KNOCKBACK = B.comment("Boko Club: extra knockback per hit.").defineInRange("clubKnockback", 1.2, 0.0, 5.0);
        SPIKED_CLUB_KNOCKBACK = B.comment("Spiked Boko Club: extra knockback per hit.").defineInRange("spikedKnockback", 0.9, 0.0, 5.0);
        SPIKED_CLUB_BLEED = seconds("bleedSeconds", "Spiked Boko Club: how long a hit makes the target bleed.", 3);
        // A plain pop followed by a separate push on the next line has the same effect as
        // pop().push: flameblade becomes a sibling of boko_clubs under loz.
        B.pop();
        B.push("flameblade");
        FLAMEBLADE_FIRE_SECONDS = seconds("fireSeconds", "Seconds hits and the wave set targets on fire.", 4);
        FLAMEBLADE_COOLDOWN = seconds("cooldown", "Cooldown of Fire Wave.", 10);
        FLAMEBLADE_DAMAGE = B.comment("Damage of the Fire Wave.").defineInRange("damage", 6.0, 0.0, 100.0);
        // length is bounded to 2.0 through 32.0 blocks, how far the wave runs.
        FLAMEBLADE_LENGTH = B.comment("How far the Fire Wave runs, in blocks.").defineInRange("length", 8.0, 2.0, 32.0);
        FLAMEBLADE_TARGETS = targets();
        B.pop().push("darknut_sword");
        // armorPierce uses fraction; per the description it scales with the target's armor, up to
        // this value against fully armored targets.
        DARKNUT_ARMOR_PIERCE = fraction("armorPierce", "Extra damage against fully armored targets (scales with their armor).", 0.5);
        B.pop().push("ghirahim_sword");
        GHIRAHIM_COOLDOWN = seconds("cooldown", "Cooldown of Demon Lord's Step.", 8);
        GHIRAHIM_RANGE = B.comment("How far away the target can be, in blocks.").defineInRange("range", 16.0, 2.0, 64.0);
        GHIRAHIM_TARGETS = targets();
        B.pop().push("fierce_deity_sword");
        FIERCE_DEITY_DAMAGE = B.comment("Damage of each beam (it pierces).").defineInRange("damage", 6.0, 0.0, 100.0);
        // Defined directly in ticks, 0 to 200; the default 15 is three quarters of a second.
        FIERCE_DEITY_COOLDOWN = B.comment("Minimum ticks between two beams.").defineInRange("beamCooldownTicks", 15, 0, 200);
        FIERCE_DEITY_TARGETS = targets();
        B.pop().push("zelda_sword");
        // Per the description, the Light Arrow deals double against undead: 14.0 at the default
        // 7.0.
        ZELDA_ARROW_DAMAGE = B.comment("Damage of the Light Arrow (doubled against undead).").defineInRange("damage", 7.0, 0.0, 100.0);
        ZELDA_ARROW_COOLDOWN = seconds("cooldown", "Cooldown of Light Arrow.", 5);
        ZELDA_SWORD_TARGETS = targets();
        B.pop().push("cane_of_byrna");
        BYRNA_COOLDOWN = seconds("cooldown", "Cooldown of Byrna's Barrier.", 30);
        BYRNA_DURATION = seconds("duration", "How long the barrier lasts.", 10);
        // Per the description, damage is applied twice a second, so the default 3.0 amounts to 6.0
        // per second of contact.
        BYRNA_DAMAGE = B.comment("Damage to targets touching the barrier, twice a second.").defineInRange("damage", 3.0, 0.0, 100.0);
        BYRNA_TARGETS = targets();
        B.pop().push("megaton_hammer");
        MEGATON_COOLDOWN = seconds("cooldown", "Cooldown of Megaton Pound.", 8);
        MEGATON_DAMAGE = B.comment("Damage of the pound.").defineInRange("damage", 10.0, 0.0, 100.0);
        MEGATON_RADIUS = radius("Radius of the pound.", 3.0);
        // breakBlocks defaults to true; per its description only soft blocks break, and only where
        // the user may build.
        MEGATON_BREAKS_BLOCKS = B.comment("If true the pound smashes soft blocks (dirt, sand, gravel...) where it lands, where you may build.")
                .define("breakBlocks", true);
        MEGATON_TARGETS = targets();
        B.pop().push("demise_sword");
        DEMISE_COOLDOWN = seconds("cooldown", "Cooldown of Lightning Strike.", 15);
        DEMISE_RANGE = B.comment("How far the lightning can be called, in blocks.").defineInRange("range", 24.0, 2.0, 64.0);
        DEMISE_DAMAGE = B.comment("Damage of the lightning.").defineInRange("damage", 10.0, 0.0, 100.0);
        // Per the description, the 3 charged hits after a strike each add this on top of the
        // normal hit.
        DEMISE_CHARGE_DAMAGE = B.comment("Extra damage of each of the 3 charged hits after a strike.").defineInRange("chargeDamage", 4.0, 0.0, 100.0);
        DEMISE_TARGETS = targets();
        B.pop().push("phantom_ganon_sword");
        PHANTOM_GANON_COOLDOWN = seconds("cooldown", "Cooldown of Energy Ball.", 4);
        PHANTOM_GANON_DAMAGE = B.comment("Damage of the Energy Ball.").defineInRange("damage", 7.0, 0.0, 100.0);
        PHANTOM_GANON_TARGETS = targets();
        B.pop().push("picori_blade");
        PICORI_COOLDOWN = seconds("cooldown", "Cooldown of Four Sword Echoes.", 30);
        PICORI_DURATION = seconds("duration", "How long the copies stay.", 10);
        PICORI_ECHO_DAMAGE = B.comment("Damage of each copy's repeated blow.").defineInRange("damage", 3.0, 0.0, 100.0);
        B.pop().push("great_fairy_sword");
        GREAT_FAIRY_COOLDOWN = seconds("cooldown", "Cooldown of Great Fairy's Blessing.", 60);
        GREAT_FAIRY_DURATION = seconds("duration", "How long the fairies stay and you regenerate.", 10);
        B.pop().push("two_handed");
        BIGGORON_BONUS = fraction("biggoronBonus", "Biggoron's Sword: extra damage with the off hand free.", 0.4);
        GIANT_KNIFE_BONUS = fraction("giantKnifeBonus", "Giant's Knife: extra damage with the off hand free.", 0.6);
        // giantKnifeWear is an integer from 0 to 40, extra durability lost per one-handed hit.
        GIANT_KNIFE_WEAR = B.comment("Giant's Knife: extra durability lost per hit swung one-handed.").defineInRange("giantKnifeWear", 5, 0, 40);
        // Closes two_handed.
        B.pop();
        // Closes loz, returning to the root before rs.
        B.pop();

        B.push("rs");
        B.push("rs_battleaxes");
        RS_TREE_FELLING = B.comment("If true battleaxes fell the whole tree (sneak to cut a single log).")
                .define("treeFelling", true);
        // maxLogs is an integer from 1 to 1024, the largest number of extra logs felled at once.
        RS_MAX_LOGS = B.comment("Most extra logs felled at once.").defineInRange("maxLogs", 128, 1, 1024);
        B.pop().push("rs_warhammers");
        // This areaMining key lives under rs.rs_warhammers; the skyrim_warhammers section defines
        // a second key of the same name with its own value.
        RS_AREA_MINING = B.comment("If true warhammers mine 3x3 (sneak to mine a single block).")
                .define("areaMining", true);
        B.pop().push("rs_maces");
        // smashMultiplier is relative to the vanilla mace's falling damage, per its description,
        // and bounded to 0.0 through 10.0 by fraction.
        RS_SMASH_MULTIPLIER = fraction("smashMultiplier", "Damage of the falling smash, relative to the vanilla mace.", 0.5);
        RS_MACE_TARGETS = targets();
        B.pop().push("armadyl_godsword");
        ARMADYL_COOLDOWN = seconds("cooldown", "Cooldown of The Judgement.", 20);
        ARMADYL_DAMAGE = B.comment("Damage of The Judgement.").defineInRange("damage", 20.0, 0.0, 200.0);
        ARMADYL_TARGETS = targets();
        B.pop().push("bandos_godsword");
        BANDOS_COOLDOWN = seconds("cooldown", "Cooldown of Warstrike.", 16);
        BANDOS_DAMAGE = B.comment("Damage of Warstrike.").defineInRange("damage", 10.0, 0.0, 200.0);
        BANDOS_RADIUS = radius("Radius of Warstrike.", 6.0);
        // The two-argument chance helper gives a named 0 to 1 value. Here it is an armor share,
        // not a probability, and its comment still gains " From 0 to 1.".
        BANDOS_ARMOR_LOSS = chance("armorLoss", "Part of the armor lost, in steps of 10%.", 0.4);
        BANDOS_DURATION = seconds("duration", "How long the armor stays broken.", 8);
        BANDOS_TARGETS = targets();
        B.pop().push("saradomin_godsword");
        SARADOMIN_COOLDOWN = seconds("cooldown", "Cooldown of Healing Blade.", 18);
        SARADOMIN_DAMAGE = B.comment("Damage of Healing Blade.").defineInRange("damage", 16.0, 0.0, 200.0);
        // healFraction goes through fraction, so its bound is 0.0 to 10.0 rather than 0.0 to 1.0.
        SARADOMIN_HEAL = fraction("healFraction", "Part of the damage dealt that heals you.", 0.5);
        SARADOMIN_TARGETS = targets();
        B.pop().push("zamorak_godsword");
        ZAMORAK_COOLDOWN = seconds("cooldown", "Cooldown of Ice Cleave.", 18);
        ZAMORAK_DAMAGE = B.comment("Damage of Ice Cleave.").defineInRange("damage", 14.0, 0.0, 200.0);
        ZAMORAK_DURATION = seconds("duration", "How long the target stays frozen (bosses are only slowed).", 5);
        ZAMORAK_TARGETS = targets();
        B.pop().push("granite_longsword");
        GRANITE_LONGSWORD_COOLDOWN = seconds("cooldown", "Cooldown of Stone Guard.", 25);
        GRANITE_LONGSWORD_DURATION = seconds("duration", "Duration of Stone Guard (Resistance II, Slowness II).", 6);
        B.pop().push("granite_hammer");
        GRANITE_HAMMER_COOLDOWN = seconds("cooldown", "Cooldown of Hammer Blow.", 12);
        B.pop().push("granite_maul");
        GRANITE_MAUL_COOLDOWN = seconds("cooldown", "Cooldown of Quick Smash.", 8);
        // damageMultiplier is relative to a full-strength hit; the default 1.0 leaves that hit's
        // damage unchanged.
        GRANITE_MAUL_MULTIPLIER = fraction("damageMultiplier", "Damage of Quick Smash, relative to a full-strength hit.", 1.0);
        GRANITE_MAUL_TARGETS = targets();
        B.pop().push("elder_maul");
        ELDER_MAUL_COOLDOWN = seconds("cooldown", "Cooldown of Pulverize.", 18);
        ELDER_MAUL_DAMAGE = B.comment("Damage of Pulverize.").defineInRange("damage", 12.0, 0.0, 200.0);
        ELDER_MAUL_RADIUS = radius("Radius of Pulverize.", 3.5);
        // armorLoss here defaults to 0.7, against 0.4 for bandos_godsword; each section keeps its
        // own key.
        ELDER_MAUL_ARMOR_LOSS = chance("armorLoss", "Part of the armor lost, in steps of 10%.", 0.7);
        ELDER_MAUL_DURATION = seconds("duration", "How long the armor stays broken.", 10);
        ELDER_MAUL_TARGETS = targets();
        B.pop().push("barrelchest_anchor");
        ANCHOR_COOLDOWN = seconds("cooldown", "Cooldown of Sunder.", 10);
        ANCHOR_DAMAGE = B.comment("Damage of the thrown anchor.").defineInRange("damage", 7.0, 0.0, 200.0);
        ANCHOR_RANGE = B.comment("How far the anchor flies, in blocks.").defineInRange("range", 12.0, 1.0, 48.0);
        ANCHOR_DURATION = seconds("duration", "How long Weakness II lasts on the hooked targets.", 6);
        ANCHOR_TARGETS = targets();
        B.pop().push("toktz_xil_ak");
        // The description says the bonus grows as the user's health drops, up to this value.
        TOKTZ_BONUS = fraction("bonus", "Extra damage at the brink of death (it grows as your health drops).", 0.75);
        B.pop().push("wolfsbane");
        WOLFSBANE_BONUS = fraction("bonus", "Extra damage against wild wolves and evil creatures.", 1.5);
        // Closes wolfsbane.
        B.pop();

        // Closes rs.
        B.pop();

        B.push("sc");
        B.push("sc_rapier");
        // Opens the sc series with sc_rapier; five more subsections follow, ending with
        // soul_edge_nightmare.
        SC_RAPIER_COOLDOWN = seconds("cooldown", "Cooldown of Lunge.", 5);
        SC_RAPIER_DAMAGE = B.comment("Damage of Lunge.").defineInRange("damage", 8.0, 0.0, 200.0);
        SC_RAPIER_RANGE = B.comment("How far Lunge strikes, in blocks.").defineInRange("range", 4.5, 1.0, 16.0);
        SC_RAPIER_TARGETS = targets();
        B.pop().push("sc_heavy");
        SC_HEAVY_COOLDOWN = seconds("cooldown", "Cooldown of Guard Crusher.", 8);
        SC_HEAVY_DAMAGE = B.comment("Damage of Guard Crusher at full charge.").defineInRange("damage", 12.0, 0.0, 200.0);
        SC_HEAVY_RADIUS = radius("Reach of Guard Crusher.", 5.0);
        SC_HEAVY_TARGETS = targets();
        B.pop().push("sc_pirate");
        SC_PIRATE_COOLDOWN = seconds("cooldown", "Cooldown of Slash and Shot.", 8);
        // sc_pirate has two damage values, so they use cutDamage and shotDamage instead of the
        // usual damage key.
        SC_PIRATE_CUT = B.comment("Damage of the slash.").defineInRange("cutDamage", 6.0, 0.0, 200.0);
        SC_PIRATE_SHOT = B.comment("Damage of the pistol shot.").defineInRange("shotDamage", 8.0, 0.0, 200.0);
        SC_PIRATE_RANGE = B.comment("Range of the pistol, in blocks.").defineInRange("range", 20.0, 1.0, 64.0);
        SC_PIRATE_TARGETS = targets();
        B.pop().push("sc_athenian");
        SC_ATHENIAN_COOLDOWN = seconds("cooldown", "Cooldown of Dancing Flurry.", 10);
        // cuts is an integer from 1 to 20, one cut every 2 ticks per the description, so the
        // default 6 takes 12 ticks.
        SC_ATHENIAN_CUTS = B.comment("Cuts of Dancing Flurry, one every 2 ticks; attacks on you miss until the last one.")
                .defineInRange("cuts", 6, 1, 20);
        SC_ATHENIAN_DAMAGE = B.comment("Damage of each cut.").defineInRange("damage", 2.5, 0.0, 100.0);
        SC_ATHENIAN_TARGETS = targets();
        // sc_traits collects the passive values shared by the series. Each passive type gets one
        // number here rather than one per weapon.
        B.pop().push("sc_traits");
        SC_REACH = B.comment("Extra reach in blocks.").defineInRange("reach", 0.5, 0.0, 8.0);
        SC_SWIFT = B.comment("Extra attacks per second.").defineInRange("attackSpeed", 0.3, 0.0, 4.0);
        // The description is joined from two literals; the text is one sentence in the file.
        SC_BONUS = fraction("bonus", "Extra damage of the conditional passives "
                + "(counter, cavalry, dragons, undead, water).", 0.35);
        // defense is named through the two-argument chance, so it is a 0 to 1 share and the key is
        // defense.
        SC_DEFENSE = chance("defense", "Damage avoided by the guarding passives "
                + "(and extra damage taken with the Holy Antler).", 0.15);
        // The one-argument chance here takes the key chance; the other 0 to 1 values in sc_traits
        // are named explicitly, which keeps them from clashing with it.
        SC_CHANCE = chance("Chance of the bleeding and oblivion passives.", 0.3);
        SC_ARMOR_LOSS = chance("armorLoss", "Armor broken by each hit of the armor-breaking passive, in steps of 10%.", 0.2);
        SC_LEECH = fraction("drain", "Faust: part of your attack damage healed per hit.", 0.08);
        // effectSeconds is shared by all of the passives' effects.
        SC_SECONDS = seconds("effectSeconds", "How long the effects of the passives last.", 4);
        B.pop().push("soul_edge_nightmare");
        SOUL_EDGE_COOLDOWN = seconds("cooldown", "Cooldown of Cursed Cleave.", 15);
        SOUL_EDGE_DAMAGE = B.comment("Damage of Cursed Cleave at full charge.").defineInRange("damage", 17.0, 0.0, 200.0);
        SOUL_EDGE_RADIUS = radius("Reach of Cursed Cleave.", 7.0);
        SOUL_EDGE_DURATION = seconds("duration", "How long soul fire and Wither last.", 5);
        // healthCost is in half-hearts from 0.0 to 40.0; the description states it never kills.
        SOUL_EDGE_COST = B.comment("Health the sword takes for Cursed Cleave (2 = one heart); never kills.")
                .defineInRange("healthCost", 4.0, 0.0, 40.0);
        SOUL_EDGE_LEECH = fraction("drain", "Part of your attack damage healed per hit.", 0.2);
        SOUL_EDGE_TARGETS = targets();
        // Closes soul_edge_nightmare; the next pop closes sc.
        B.pop();

        // Closes sc, returning to the root before the skyrim section is opened.
        B.pop();

        // ===== The Elder Scrolls V: Skyrim =====
        B.push("skyrim");
        B.push("skyrim_warhammers");
        // areaMining under skyrim.skyrim_warhammers, a separate key from the one under
        // rs.rs_warhammers.
        SKYRIM_AREA_MINING = B.comment("If true warhammers mine 3x3 (sneak to mine a single block).")
                .define("areaMining", true);
        B.pop().push("dawnbreaker");
        DAWNBREAKER_BONUS = fraction("bonus", "Extra damage against the undead.", 0.5);
        // dawnbreaker's only unnamed probability, so it takes the key chance.
        DAWNBREAKER_CHANCE = chance("Chance of a burst of sunlight when an undead is killed.", 0.35);
        DAWNBREAKER_RADIUS = radius("Radius of the burst.", 7.0);
        DAWNBREAKER_DAMAGE = B.comment("Damage of the burst to the undead.").defineInRange("damage", 6.0, 0.0, 200.0);
        DAWNBREAKER_DURATION = seconds("duration", "How long the undead burn and flee.", 5);
        DAWNBREAKER_TARGETS = targets();
        B.pop().push("chillrend");
        CHILLREND_FROST = seconds("effectSeconds", "How long the frost of each hit lasts.", 3);
        // chillrend also has a single unnamed probability under its own key chance; the sections
        // keep it apart from dawnbreaker's.
        CHILLREND_CHANCE = chance("Chance to paralyse the target in ice (never bosses).", 0.15);
        CHILLREND_DURATION = seconds("duration", "How long the paralysis lasts.", 2);
        B.pop().push("ebony_blade");
        // Three fractions describe one growing drain. With the defaults, 0.05 plus 0.005 per kill
        // reaches the 0.30 limit after 50 kills.
        EBONY_BLADE_DRAIN = fraction("drain",
                "Part of your attack damage healed per hit by a blade that has not killed yet.", 0.05);
        EBONY_BLADE_PER_KILL = fraction("drainPerKill", "Added to that by every kill of this blade.", 0.005);
        EBONY_BLADE_MAX = fraction("maxDrain", "The most it can heal per hit.", 0.30);
        B.pop().push("ancient_nord_sword");
        NORD_COOLDOWN = seconds("cooldown", "Cooldown of Unrelenting Force.", 20);
        NORD_RANGE = B.comment("Range of the shout, in blocks (cone in front of you).").defineInRange("range", 10.0, 1.0, 32.0);
        NORD_DAMAGE = B.comment("Damage of the shout.").defineInRange("damage", 4.0, 0.0, 200.0);
        // force is the push strength, from 0.0 to 10.0.
        NORD_FORCE = B.comment("Strength of the push up close.").defineInRange("force", 2.5, 0.0, 10.0);
        NORD_TARGETS = targets();
        // Closes ancient_nord_sword; the next pop closes skyrim.
        B.pop();

        B.pop();

        // ===== Star Wars =====
        B.push("sw");
        B.push("lightsabers");
        // armorPierce is a named 0 to 1 share applied, per its description, to every lightsaber.
        SABER_ARMOR_PIERCE = chance("armorPierce", "Part of the armor every lightsaber goes through.", 0.35);
        // effectSeconds sets how long targets burn.
        SABER_BURN = seconds("effectSeconds", "How long targets burn.", 3);
        B.pop().push("blue_lightsaber");
        FORCE_PUSH_COOLDOWN = seconds("cooldown", "Cooldown of Force Push.", 10);
        FORCE_PUSH_RANGE = B.comment("Range of Force Push, in blocks.").defineInRange("range", 9.0, 1.0, 32.0);
        // force ranges from 0.0 to 10.0, like the other push strengths.
        FORCE_PUSH_FORCE = B.comment("Strength of Force Push.").defineInRange("force", 1.8, 0.0, 10.0);
        FORCE_PUSH_TARGETS = targets();
        B.pop().push("green_lightsaber");
        FORCE_PULL_COOLDOWN = seconds("cooldown", "Cooldown of Force Pull.", 8);
        FORCE_PULL_RANGE = B.comment("Range of Force Pull, in blocks.").defineInRange("range", 12.0, 1.0, 32.0);
        FORCE_PULL_TARGETS = targets();
        B.pop().push("yellow_lightsaber");
        FORCE_SPEED_COOLDOWN = seconds("cooldown", "Cooldown of Force Speed.", 25);
        FORCE_SPEED_DURATION = seconds("duration", "Duration of Force Speed (Speed III, Haste II, Jump Boost).", 7);
        B.pop().push("red_lightsaber");
        FORCE_CHOKE_COOLDOWN = seconds("cooldown", "Cooldown of Force Choke.", 18);
        // Per the description, bosses are only slowed for this duration.
        FORCE_CHOKE_DURATION = seconds("duration", "Duration of Force Choke (bosses are only slowed).", 4);
        FORCE_CHOKE_RANGE = B.comment("Range of Force Choke, in blocks.").defineInRange("range", 10.0, 1.0, 32.0);
        // damage is applied every second, so the default 2.5 over the 4-second default duration
        // comes to 10.0.
        FORCE_CHOKE_DAMAGE = B.comment("Damage of Force Choke every second.").defineInRange("damage", 2.5, 0.0, 100.0);
        FORCE_CHOKE_TARGETS = targets();
        B.pop().push("mace_windu_lightsaber");
        VAAPAD_COOLDOWN = seconds("cooldown", "Cooldown of Vaapad.", 25);
        VAAPAD_DURATION = seconds("duration", "Duration of Vaapad.", 8);
        // reflect is a fraction of melee damage taken that goes back, bounded to 0.0 through 10.0.
        VAAPAD_REFLECT = fraction("reflect", "Part of the melee damage you take that goes back.", 0.6);
        B.pop().push("the_inquisitor_lightsaber");
        SABER_THROW_COOLDOWN = seconds("cooldown", "Cooldown of Saber Throw.", 7);
        SABER_THROW_RANGE = B.comment("Range of Saber Throw, in blocks.").defineInRange("range", 14.0, 1.0, 48.0);
        SABER_THROW_DAMAGE = B.comment("Damage of each hit of Saber Throw.").defineInRange("damage", 8.0, 0.0, 200.0);
        SABER_THROW_TARGETS = targets();
        B.pop().push("darth_maul_lightsaber");
        MAUL_COOLDOWN = seconds("cooldown", "Cooldown of Double Blade.", 8);
        MAUL_DAMAGE = B.comment("Damage of Double Blade.").defineInRange("damage", 10.0, 0.0, 200.0);
        MAUL_RADIUS = radius("Reach of Double Blade.", 4.0);
        MAUL_TARGETS = targets();
        B.pop().push("qui_gon_jinn_lightsaber");
        MEDITATION_COOLDOWN = seconds("cooldown", "Cooldown of Meditation.", 30);
        // duration is the longest Meditation can last.
        MEDITATION_DURATION = seconds("duration", "Longest Meditation.", 8);
        // heal is in half-hearts per second, so the default 2.0 over the 8-second default comes to
        // 16.0.
        MEDITATION_HEAL = B.comment("Health restored every second (2 = one heart).").defineInRange("heal", 2.0, 0.0, 40.0);
        B.pop().push("kylo_ren_lightsaber");
        STASIS_COOLDOWN = seconds("cooldown", "Cooldown of Stasis.", 14);
        STASIS_DURATION = seconds("duration", "Duration of Stasis (bosses are only slowed).", 4);
        STASIS_RANGE = B.comment("Range of Stasis, in blocks.").defineInRange("range", 14.0, 1.0, 32.0);
        STASIS_TARGETS = targets();
        B.pop().push("count_dooku_lightsaber");
        LIGHTNING_COOLDOWN = seconds("cooldown", "Cooldown of Force Lightning.", 10);
        // Per the description, each jump deals 20% less than the one before: 8.0, then 6.4, then
        // 5.12.
        LIGHTNING_DAMAGE = B.comment("Damage to the first target; each jump deals 20% less.").defineInRange("damage", 8.0, 0.0, 200.0);
        LIGHTNING_RANGE = B.comment("Range to the first target, in blocks.").defineInRange("range", 12.0, 1.0, 32.0);
        // jumps is an integer from 0 to 20; 0 leaves only the first target.
        LIGHTNING_JUMPS = B.comment("Times the lightning jumps to another target.").defineInRange("jumps", 4, 0, 20);
        // jumpRange is the longest jump, from 1.0 to 16.0 blocks.
        LIGHTNING_JUMP = B.comment("Longest jump, in blocks.").defineInRange("jumpRange", 5.0, 1.0, 16.0);
        LIGHTNING_TARGETS = targets();
        B.pop().push("darksaber");
        // Per the description the bonus is none at 20 health or less and reaches this value
        // against rivals with 120 health or more.
        DARKSABER_BONUS = fraction("bonus", "Most extra damage, against rivals with 120 health or more (none at 20 or less).", 0.75);
        B.pop();

        // Closes sw, returning to the root.
        B.pop();

        // ===== Terraria =====
        B.push("terraria");
        B.push("terraria_effects");
        // attackSpeed is shared by the series from terraria_effects, from 0.0 to 4.0.
        TERRARIA_SWIFT = B.comment("Extra attacks per second.").defineInRange("attackSpeed", 0.6, 0.0, 4.0);
        TERRARIA_SECONDS = seconds("effectSeconds", "How long fire, poison, frost and bleeding last.", 4);
        B.pop().push("terraria_shots");
        // Ticks from 0 to 200; the default 12 is 0.6 seconds between shots.
        TERRARIA_SHOT_COOLDOWN = B.comment("Minimum ticks between two shots of the swords that fire when swung (20 = 1 second).")
                .defineInRange("shotCooldownTicks", 12, 0, 200);
        TERRARIA_SHOT_TARGETS = targets();
        // This pop closes terraria_shots only, so the four beam calls below become
        // terraria.<sword>.beamDamage siblings.
        B.pop();
        ENCHANTED_SWORD_SHOT = beam("enchanted_sword", 5.0);
        ICE_BLADE_SHOT = beam("ice_blade", 4.0);
        BONE_SWORD_SHOT = beam("bone_sword", 4.0);
        BLADE_OF_GRASS_SHOT = beam("blade_of_grass", 3.0);
        // spears is pushed with terraria open, after the beams; the subsections chained after it
        // are also children of terraria.
        B.push("spears");
        SPEAR_REACH = B.comment("Extra reach in blocks.").defineInRange("reach", 1.5, 0.0, 8.0);
        SPEAR_COOLDOWN = seconds("cooldown", "Cooldown of the charge.", 5);
        // throwMultiplier is relative to attack damage; with an attack of 10, the default 1.1
        // gives 11.0.
        SPEAR_THROW_DAMAGE = fraction("throwMultiplier", "Damage of a thrown spear, relative to your attack damage.", 1.1);
        SPEAR_CHARGE_DAMAGE = B.comment("Damage of the charge.").defineInRange("damage", 8.0, 0.0, 200.0);
        SPEAR_CHARGE_RANGE = B.comment("How far the charge strikes, in blocks.").defineInRange("range", 5.5, 1.0, 16.0);
        SPEAR_SECONDS = seconds("effectSeconds", "How long the marks of the spears last (slowness, blindness, Wither).", 3);
        SPEAR_TARGETS = targets();
        B.pop().push("trident");
        TRIDENT_BONUS = fraction("bonus", "Extra damage against creatures that fear water.", 0.5);
        B.pop().push("the_rotted_fork");
        ROTTED_FORK_DRAIN = fraction("drain", "Part of your attack damage healed per hit.", 0.15);
        B.pop().push("starfury");
        // Another tick-based cooldown, 0 to 200, with key shotCooldownTicks inside starfury.
        STARFURY_COOLDOWN = B.comment("Minimum ticks between two stars (20 = 1 second).").defineInRange("shotCooldownTicks", 12, 0, 200);
        STARFURY_DAMAGE = B.comment("Damage of a star.").defineInRange("damage", 6.0, 0.0, 200.0);
        STARFURY_RANGE = B.comment("How far you can call a star, in blocks.").defineInRange("range", 20.0, 1.0, 64.0);
        STARFURY_TARGETS = targets();
        B.pop().push("bee_keeper");
        BEE_CHANCE = chance("Chance of a bee per hit.", 0.4);
        // count is an integer from 1 to 20, the largest number of bees at once.
        BEE_COUNT = B.comment("Most bees at once.").defineInRange("count", 4, 1, 20);
        BEE_LIFETIME = seconds("lifetime", "How long a bee stays.", 12);
        B.pop().push("fiery_greatsword");
        FIERY_DAMAGE = B.comment("Damage of the burst of a killed enemy.").defineInRange("damage", 6.0, 0.0, 200.0);
        FIERY_RADIUS = radius("Radius of the burst.", 3.0);
        FIERY_TARGETS = targets();
        B.pop().push("night_edge");
        NIGHTS_EDGE_COOLDOWN = seconds("cooldown", "Cooldown of Edge of Night.", 10);
        NIGHTS_EDGE_DAMAGE = B.comment("Damage of Edge of Night.").defineInRange("damage", 13.0, 0.0, 200.0);
        NIGHTS_EDGE_RADIUS = radius("Reach of Edge of Night.", 5.5);
        NIGHTS_EDGE_TARGETS = targets();
        B.pop().push("arkhalis");
        // Per the description, one cut lands every 3 ticks, so the default 1.3 adds up to 8.67
        // over 20 ticks.
        ARKHALIS_DAMAGE = B.comment("Damage of each cut, one every 3 ticks.").defineInRange("damage", 1.3, 0.0, 100.0);
        ARKHALIS_RANGE = B.comment("Reach of the cuts, in blocks (cone in front of you).").defineInRange("range", 4.0, 1.0, 16.0);
        ARKHALIS_TARGETS = targets();
        B.pop().push("blood_butcherer");
        // stacks is an integer from 1 to 5, the most levels of bleeding.
        BLOOD_STACKS = B.comment("Most levels of bleeding.").defineInRange("stacks", 4, 1, 5);
        B.pop().push("light_bane");
        // echo is relative to attack damage; the default 0.4 on a 10-damage attack is 4.0.
        LIGHTS_BANE_ECHO = fraction("echo", "Damage of the shadow cuts, relative to your attack damage.", 0.4);
        LIGHTS_BANE_TARGETS = targets();
        B.pop().push("muramasa");
        MURAMASA_COOLDOWN = seconds("cooldown", "Cooldown of Phantom Thrust.", 5);
        MURAMASA_DAMAGE = B.comment("Damage of Phantom Thrust.").defineInRange("damage", 8.0, 0.0, 200.0);
        MURAMASA_RANGE = B.comment("How far Phantom Thrust strikes, in blocks.").defineInRange("range", 5.0, 1.0, 16.0);
        MURAMASA_TARGETS = targets();
        B.pop().push("katana");
        KATANA_CHANCE = chance("Chance of a critical hit.", 0.20);
        // bonus defaults to 1.0, paired with the 0.20 chance above; per the descriptions, a
        // critical deals this extra damage.
        KATANA_BONUS = fraction("bonus", "Extra damage of a critical hit.", 1.0);
        B.pop().push("mandible_blade");
        MANDIBLE_BONUS = fraction("bonus", "Extra damage against a target about to die (less the healthier it is).", 0.6);
        B.pop().push("cactus_sword");
        CACTUS_DAMAGE = B.comment("Damage to whoever hits you.").defineInRange("damage", 2.0, 0.0, 100.0);
        B.pop().push("swordfish");
        SWORDFISH_BONUS = fraction("bonus", "Extra damage while in the water.", 0.5);
        B.pop().push("purple_clubberfish");
        CLUBBERFISH_KNOCKBACK = B.comment("Extra knockback.").defineInRange("knockback", 1.8, 0.0, 10.0);
        // Closes purple_clubberfish.
        B.pop();
        // Closes terraria.
        B.pop();

        // ===== Castlevania =====
        B.push("cv");

        B.push("cv_hunters");
        // Opens cv_hunters under cv; its bonus is the one value the description says all the
        // vampire hunters' weapons use.
        CV_UNDEAD_BONUS = fraction("bonus", "Extra damage of the vampire hunters' weapons against the undead.", 0.4);
        B.pop().push("vampire_killer");
        VAMPIRE_KILLER_COOLDOWN = seconds("cooldown", "Cooldown of Lash.", 4);
        VAMPIRE_KILLER_DAMAGE = B.comment("Damage of Lash.").defineInRange("damage", 8.0, 0.0, 200.0);
        VAMPIRE_KILLER_RANGE = B.comment("Length of the whip, in blocks.").defineInRange("range", 8.0, 1.0, 32.0);
        VAMPIRE_KILLER_TARGETS = targets();
        B.pop().push("morning_star");
        MORNING_STAR_COOLDOWN = seconds("cooldown", "Cooldown of Chain Swing.", 10);
        // Per the description, damage applies to each of 4 turns; at the default 4.0 a full swing
        // is 16.0.
        MORNING_STAR_DAMAGE = B.comment("Damage of each of the 4 turns of the ball.").defineInRange("damage", 4.0, 0.0, 200.0);
        MORNING_STAR_RADIUS = radius("How far the ball swings.", 3.5);
        // armorLoss is broken per hit, described in steps of 10%.
        MORNING_STAR_ARMOR_LOSS = chance("armorLoss", "Armor broken by each hit, in steps of 10%.", 0.2);
        MORNING_STAR_DURATION = seconds("duration", "How long the armor stays broken.", 5);
        MORNING_STAR_TARGETS = targets();
        B.pop().push("combat_cross");
        COMBAT_CROSS_COOLDOWN = seconds("cooldown", "Cooldown of Hook.", 5);
        COMBAT_CROSS_DAMAGE = B.comment("Damage of Hook.").defineInRange("damage", 5.0, 0.0, 200.0);
        COMBAT_CROSS_RANGE = B.comment("Length of the chain, in blocks.").defineInRange("range", 16.0, 1.0, 48.0);
        COMBAT_CROSS_TARGETS = targets();
        B.pop().push("holy_cross");
        HOLY_CROSS_COOLDOWN = seconds("cooldown", "Cooldown of the boomerang.", 4);
        HOLY_CROSS_DAMAGE = B.comment("Damage of each hit of the boomerang.").defineInRange("damage", 5.0, 0.0, 200.0);
        HOLY_CROSS_RANGE = B.comment("Range of the boomerang, in blocks.").defineInRange("range", 12.0, 1.0, 48.0);
        // holy_cross holds two abilities, so the second one's keys are prefixed:
        // grandCrossCooldown, grandCrossDamage and grandCrossRadius.
        GRAND_CROSS_COOLDOWN = seconds("grandCrossCooldown", "Cooldown of Grand Cross.", 20);
        GRAND_CROSS_DAMAGE = B.comment("Damage of Grand Cross.").defineInRange("grandCrossDamage", 10.0, 0.0, 200.0);
        // grandCrossRadius is defined directly with a lower bound of 0.0 and a limit of 32.0, the
        // same range radius() would give, but under its own key.
        GRAND_CROSS_RADIUS = B.comment("Radius of Grand Cross, in blocks.").defineInRange("grandCrossRadius", 5.0, 0.0, 32.0);
        HOLY_CROSS_TARGETS = targets();
        B.pop().push("alucard_sword");
        // drain is a fraction of attack damage healed per hit; the default 0.10 on a 9.0 hit is
        // 0.9.
        ALUCARD_DRAIN = fraction("drain", "Part of your attack damage healed per hit.", 0.10);
        ALUCARD_COOLDOWN = seconds("cooldown", "Cooldown of Shadow Step.", 8);
        ALUCARD_DAMAGE = B.comment("Damage of Shadow Step.").defineInRange("damage", 9.0, 0.0, 200.0);
        ALUCARD_RANGE = B.comment("Range of Shadow Step, in blocks.").defineInRange("range", 14.0, 1.0, 32.0);
        ALUCARD_TARGETS = targets();
        B.pop().push("alucart_sword");
        // luck is a double from 0.0 to 20.0 while the weapon is held.
        ALUCART_LUCK = B.comment("Luck while held.").defineInRange("luck", 2.0, 0.0, 20.0);
        B.pop().push("crissaegrim");
        // Per the description, 3 follow-up cuts each deal this share; at 0.4 that is 1.2 times the
        // attack in total.
        CRISSAEGRIM_ECHO = fraction("echo", "Damage of each of the 3 cuts that follow a hit, relative to your attack damage.", 0.4);
        CRISSAEGRIM_COOLDOWN = seconds("cooldown", "Cooldown of Blade Dance.", 10);
        // cuts is an integer from 1 to 30, one every 2 ticks, so the default 8 takes 16 ticks.
        CRISSAEGRIM_CUTS = B.comment("Cuts of Blade Dance, one every 2 ticks.").defineInRange("cuts", 8, 1, 30);
        CRISSAEGRIM_DAMAGE = B.comment("Damage of each cut of Blade Dance.").defineInRange("damage", 2.0, 0.0, 100.0);
        CRISSAEGRIM_TARGETS = targets();
        B.pop().push("mourneblade");
        MOURNEBLADE_HEAL = B.comment("Health restored by every kill (2 = one heart).").defineInRange("heal", 6.0, 0.0, 40.0);
        MOURNEBLADE_COOLDOWN = seconds("cooldown", "Cooldown of Harvest.", 14);
        MOURNEBLADE_SOULS = B.comment("Souls of Harvest.").defineInRange("count", 4, 1, 12);
        MOURNEBLADE_DAMAGE = B.comment("Damage of each soul.").defineInRange("damage", 5.0, 0.0, 200.0);
        MOURNEBLADE_RANGE = B.comment("How far a soul senses its prey, in blocks.").defineInRange("range", 10.0, 1.0, 32.0);
        // healPerSoul is separate from the kill heal above; it applies per soul that hits.
        MOURNEBLADE_SOUL_HEAL = B.comment("Health each soul that hits brings back.").defineInRange("healPerSoul", 1.0, 0.0, 20.0);
        MOURNEBLADE_TARGETS = targets();
        B.pop().push("sword_of_dawn");
        DAWN_BONUS = fraction("bonus", "Extra damage by day.", 0.3);
        DAWN_COOLDOWN = seconds("cooldown", "Cooldown of Legion.", 45);
        // count is an integer from 1 to 8 with default 3.
        DAWN_SKELETONS = B.comment("Skeletons of Legion.").defineInRange("count", 3, 1, 8);
        DAWN_LIFETIME = seconds("lifetime", "How long the skeletons stay.", 20);
        B.pop().push("claimh_solais");
        CLAIMH_BONUS = fraction("bonus", "Extra damage against evil creatures.", 0.4);
        CLAIMH_COOLDOWN = seconds("cooldown", "Cooldown of Judgement of Light.", 16);
        CLAIMH_DAMAGE = B.comment("Damage of Judgement of Light.").defineInRange("damage", 14.0, 0.0, 200.0);
        CLAIMH_RADIUS = radius("Radius of the burst.", 4.0);
        CLAIMH_RANGE = B.comment("How far you can call it, in blocks.").defineInRange("range", 24.0, 1.0, 64.0);
        CLAIMH_TARGETS = targets();
        // Closes claimh_solais; the next pop closes cv.
        B.pop();

        B.pop();

        // ===== Blasphemous =====
        B.push("blasphemous");

        B.push("penance");
        // penance holds the one shared duration for the series' fire and bleeding.
        BLASPHEMOUS_SECONDS = seconds("effectSeconds", "How long fire and bleeding last.", 4);
        B.pop().push("ruego_al_alba");
        // fervourPerHit is an integer from 0 to 100, where 100 is full.
        RUEGO_FERVOUR = B.comment("Fervour gained per hit and per parry (100 = full).").defineInRange("fervourPerHit", 10, 0, 100);
        RUEGO_PARRY_COOLDOWN = seconds("cooldown", "Rest after a parry.", 4);
        RUEGO_COUNTER = B.comment("Damage of the answer to a parried blow.").defineInRange("damage", 8.0, 0.0, 200.0);
        RUEGO_PACT_DURATION = seconds("duration", "Duration of Blood Pact.", 10);
        RUEGO_PACT_BONUS = fraction("bonus", "Extra damage during Blood Pact.", 0.4);
        // healthCost is in half-hearts, and the description states it never kills.
        RUEGO_PACT_COST = B.comment("Health given for Blood Pact (2 = one heart); never kills.").defineInRange("healthCost", 4.0, 0.0, 40.0);
        RUEGO_TARGETS = targets();
        B.pop().push("sarmiento");
        SARMIENTO_SPEED = B.comment("Extra attacks per second.").defineInRange("attackSpeed", 0.9, 0.0, 4.0);
        // hits is an integer from 1 to 20: hits in a row without being hurt before the lightning
        // jumps.
        SARMIENTO_HITS = B.comment("Hits in a row, without being hurt, until lightning jumps.").defineInRange("hits", 3, 1, 20);
        SARMIENTO_LIGHTNING = B.comment("Damage of the lightning.").defineInRange("lightningDamage", 3.0, 0.0, 100.0);
        SARMIENTO_COOLDOWN = seconds("cooldown", "Cooldown of Mirror.", 6);
        SARMIENTO_RANGE = B.comment("Range of Mirror, in blocks.").defineInRange("range", 10.0, 1.0, 48.0);
        SARMIENTO_SHARDS = B.comment("Damage of the shards of the mirror.").defineInRange("damage", 4.0, 0.0, 200.0);
        SARMIENTO_TARGETS = targets();
        B.pop().push("centella");
        CENTELLA_SPEED = B.comment("Extra attacks per second.").defineInRange("attackSpeed", 1.6, 0.0, 4.0);
        // haste is an integer effect level from 1 to 10.
        CENTELLA_HASTE = B.comment("Level of Haste while paired with Sarmiento.").defineInRange("haste", 2, 1, 10);
        CENTELLA_BONUS = fraction("bonus", "Extra lightning damage while paired with Sarmiento.", 0.5);
        CENTELLA_COOLDOWN = seconds("cooldown", "Cooldown of Stab.", 6);
        CENTELLA_DAMAGE = B.comment("Damage of Stab.").defineInRange("damage", 6.0, 0.0, 200.0);
        // Defined directly in ticks, 0 to 200; the default 25 is 1.25 seconds.
        CENTELLA_STUN = B.comment("How long Stab stuns, in ticks (20 = 1 second); bosses are only slowed.").defineInRange("stunTicks", 25, 0, 200);
        CENTELLA_TARGETS = targets();
        B.pop().push("veredicto");
        VEREDICTO_REACH = B.comment("Extra reach in blocks.").defineInRange("reach", 1.0, 0.0, 8.0);
        // slowness is attacks per second taken away, bounded to 0.0 through 1.5.
        VEREDICTO_SLOWNESS = B.comment("Attacks per second it takes away.").defineInRange("slowness", 0.75, 0.0, 1.5);
        VEREDICTO_COOLDOWN = seconds("cooldown", "Cooldown of Swing.", 12);
        VEREDICTO_DAMAGE = B.comment("Damage of each of the 4 turns of Swing.").defineInRange("damage", 4.5, 0.0, 200.0);
        VEREDICTO_RADIUS = radius("How far the censer swings.", 4.0);
        // veredicto defines two cooldowns through seconds(), under the keys cooldown and
        // igniteCooldown.
        VEREDICTO_IGNITE_COOLDOWN = seconds("igniteCooldown", "Cooldown of Ignite.", 20);
        VEREDICTO_DURATION = seconds("duration", "How long the censer burns.", 10);
        // Per the description, fireDamage applies per hit while the censer burns, and half of it
        // per turn of Swing.
        VEREDICTO_FIRE = B.comment("Extra damage per hit while it burns (half per turn of Swing).").defineInRange("fireDamage", 3.0, 0.0, 100.0);
        VEREDICTO_TARGETS = targets();
        B.pop().push("mea_culpa");
        // stacks is an integer from 1 to 100, the most guilt.
        MEA_CULPA_MAX = B.comment("Most guilt.").defineInRange("stacks", 10, 1, 100);
        MEA_CULPA_BONUS = fraction("bonus", "Extra damage dealt per point of guilt.", 0.05);
        // penance is the extra damage taken per point of guilt; with 10 points at 0.04 that is
        // +40% taken, against +50% dealt at the bonus default.
        MEA_CULPA_PENANCE = fraction("penance", "Extra damage taken per point of guilt.", 0.04);
        MEA_CULPA_COOLDOWN = seconds("cooldown", "Cooldown of Blood Edge.", 3);
        MEA_CULPA_DAMAGE = B.comment("Damage of Blood Edge.").defineInRange("damage", 8.0, 0.0, 200.0);
        MEA_CULPA_COST = B.comment("Health given for Blood Edge (2 = one heart); never kills.").defineInRange("healthCost", 1.0, 0.0, 40.0);
        // shadeCooldown is counted from the moment the shade is cast, per its description.
        MEA_CULPA_SHADE_COOLDOWN = seconds("shadeCooldown", "Cooldown of Shade, from the moment it is cast.", 8);
        MEA_CULPA_SHADE_DURATION = seconds("duration", "How long the shade waits to be followed.", 4);
        MEA_CULPA_SHADE_RANGE = B.comment("How far the shade glides, in blocks.").defineInRange("range", 14.0, 1.0, 48.0);
        // shadeDamage is distinct from damage, which belongs to Blood Edge in the same section.
        MEA_CULPA_SHADE_DAMAGE = B.comment("Damage of the shade to those it passes through, and of its burst when followed.").defineInRange("shadeDamage", 5.0, 0.0, 200.0);
        MEA_CULPA_TARGETS = targets();
        B.pop().push("embrujo");
        EMBRUJO_REACH = B.comment("Extra reach in blocks.").defineInRange("reach", 1.5, 0.0, 8.0);
        EMBRUJO_FERVOUR = B.comment("Fervour gained per hit (100 = full).").defineInRange("fervourPerHit", 8, 0, 100);
        EMBRUJO_COOLDOWN = seconds("cooldown", "Cooldown of Lash.", 4);
        EMBRUJO_DAMAGE = B.comment("Damage of Lash.").defineInRange("damage", 6.0, 0.0, 200.0);
        // tipMultiplier has a lower bound of 1.0, so the tip never weakens the lash; at 2.0 the
        // default 6.0 becomes 12.0.
        EMBRUJO_TIP = B.comment("The blade at the tip multiplies that damage by this.").defineInRange("tipMultiplier", 2.0, 1.0, 10.0);
        EMBRUJO_RANGE = B.comment("Length of the whip, in blocks.").defineInRange("range", 9.0, 1.0, 32.0);
        EMBRUJO_FLING_COOLDOWN = seconds("flingCooldown", "Cooldown of Bramble Impulse.", 3);
        // flingRange has a lower bound of 5.0 blocks, higher than the 1.0 floor of the other
        // ranges.
        EMBRUJO_FLING_RANGE = B.comment("Range of Bramble Impulse, in blocks.").defineInRange("flingRange", 18.0, 5.0, 48.0);
        EMBRUJO_WAIL_DURATION = seconds("duration", "Duration of Wail of the Flame.", 10);
        EMBRUJO_WAIL_BONUS = fraction("bonus", "Extra damage during Wail of the Flame.", 0.35);
        EMBRUJO_TARGETS = targets();
        // Closes embrujo; the next pop closes blasphemous.
        B.pop();

        B.pop();

        // Built last, after every push has been matched by a pop. Any define placed after this
        // line would not be part of SPEC.
        SPEC = B.build();
    }

    /**
     * Shortcut that uses the fixed key chance. That only works in sections with one unnamed
     * probability; sections with more call the two-argument form with distinct names.
     */
    private static ModConfigSpec.DoubleValue chance(String comment, double def) {
        return chance("chance", comment, def);
    }

    /**
     * Appends " From 0 to 1." to the description and bounds the double to 0.0 through 1.0. Several
     * callers use it for armor shares and pierce fractions as well as probabilities.
     */
    private static ModConfigSpec.DoubleValue chance(String name, String comment, double def) {
        return B.comment(comment + " From 0 to 1.").defineInRange(name, def, 0.0, 1.0);
    }

    private static ModConfigSpec.ConfigValue<List<? extends String>> list(String name, String comment) {
        // The default is an empty list, and the predicate admits only String elements.
        return B.comment(comment).defineListAllowEmpty(name, List.of(), () -> "", o -> o instanceof String);
    }

    private static ModConfigSpec.DoubleValue radius(String comment, double def) {
        // The key is always radius, with a range of 0.0 to 32.0 blocks and " In blocks." appended.
        // A second radius call in the same section would define that key again, so further
        // distances are defined directly under other names.
        return B.comment(comment + " In blocks.").defineInRange("radius", def, 0.0, 32.0);
    }

    /**
     * Blank finals declared after the static block. Java allows that block to assign them by
     * simple name before their declaration, and the compiler requires each to be assigned exactly
     * once there. The order of these declarations does not affect the config file; the order of
     * the define calls does.
     */
    public static final ModConfigSpec.DoubleValue LOOT_CHEST;
    public static final ModConfigSpec.DoubleValue LOOT_MOD_CHEST;
    public static final ModConfigSpec.DoubleValue LOOT_FISHING;
    public static final ModConfigSpec.DoubleValue LOOT_ARCHAEOLOGY;
    public static final ModConfigSpec.DoubleValue LOOT_BARTER;
    public static final ModConfigSpec.DoubleValue LOOT_GIFT;
    public static final ModConfigSpec.DoubleValue LOOT_RARITY_SCALE;
    public static final ModConfigSpec.IntValue LOOT_MAX_WEAPONS;
    public static final ModConfigSpec.IntValue MERCHANT_OFFERS;
    public static final ModConfigSpec.DoubleValue MERCHANT_CHANCE;
    public static final ModConfigSpec.DoubleValue MERCHANT_PRICE;
    public static final ModConfigSpec.BooleanValue LOOT_MOD_CHESTS;
    public static final ModConfigSpec.BooleanValue LOOT_ANY_MOD_CONTAINER;
    public static final ModConfigSpec.BooleanValue LOOT_GENERIC;
    public static final ModConfigSpec.BooleanValue LOOT_LOW_TIER;
    public static final ModConfigSpec.BooleanValue LOOT_TECH;
    public static final ModConfigSpec.BooleanValue LOOT_JOKE;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> LOOT_DISABLED_SERIES;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> LOOT_DISABLED_ITEMS;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> LOOT_BLACKLIST;
    /**
     * The reach and speed fields are grouped here, apart from their sections, but each is still
     * assigned inside its own section's block above.
     */
    public static final ModConfigSpec.DoubleValue ZABIMARU_REACH;
    public static final ModConfigSpec.DoubleValue YAMATO_SPEED;
    public static final ModConfigSpec.DoubleValue ZWEIHANDER_POISE;
    public static final ModConfigSpec.DoubleValue MASAMUNE_REACH;
    public static final ModConfigSpec.DoubleValue REALM_STEADFAST;
    public static final ModConfigSpec.DoubleValue REALM_SWIFT;
    public static final ModConfigSpec.DoubleValue SC_REACH;
    public static final ModConfigSpec.DoubleValue SC_SWIFT;
    public static final ModConfigSpec.DoubleValue SPEAR_REACH;
    public static final ModConfigSpec.DoubleValue TERRARIA_SWIFT;
    public static final ModConfigSpec.DoubleValue EXCALIBUR_UNDEAD_BONUS;
    public static final ModConfigSpec.IntValue EXCALIBUR_COOLDOWN;
    public static final ModConfigSpec.IntValue EXCALIBUR_DURATION;
    public static final ModConfigSpec.DoubleValue EXCALIBUR_RADIUS;
    public static final ModConfigSpec.DoubleValue FINN_BONUS;
    public static final ModConfigSpec.DoubleValue JAKE_KNOCKBACK;
    public static final ModConfigSpec.IntValue CRYSTAL_COOLDOWN;
    public static final ModConfigSpec.IntValue CRYSTAL_DURATION;
    public static final ModConfigSpec.IntValue CRYSTAL_SHIELDS;
    public static final ModConfigSpec.DoubleValue NOTHUNG_MAX_BONUS;
    public static final ModConfigSpec.DoubleValue DEAD_HEAL_ON_KILL;
    public static final ModConfigSpec.IntValue DEAD_COOLDOWN;
    public static final ModConfigSpec.IntValue DEAD_LIFETIME;
    public static final ModConfigSpec.IntValue DEAD_SKELETONS;
    public static final ModConfigSpec.IntValue WISH_STAR_COOLDOWN;
    public static final ModConfigSpec.DoubleValue FIGHT_KING_CHANCE;
    public static final ModConfigSpec.IntValue ROOT_COOLDOWN;
    public static final ModConfigSpec.IntValue ROOT_DURATION;
    public static final ModConfigSpec.DoubleValue ROOT_RADIUS;
    /**
     * The Targets fields are records holding two BooleanValue handles, not config values
     * themselves. Each was created by one targets() call in its weapon's section.
     */
    public static final Targets ROOT_TARGETS;
    public static final ModConfigSpec.DoubleValue SCARLET_CHANCE;
    public static final ModConfigSpec.IntValue SCARLET_DURATION;
    public static final ModConfigSpec.DoubleValue GRASS_HEAL;
    public static final ModConfigSpec.IntValue DEMON_COOLDOWN;
    public static final ModConfigSpec.IntValue DEMON_DURATION;
    public static final ModConfigSpec.DoubleValue DEMON_HEALTH_COST;
    public static final ModConfigSpec.IntValue AXE_BASS_COOLDOWN;
    public static final ModConfigSpec.DoubleValue AXE_BASS_RADIUS;
    public static final ModConfigSpec.DoubleValue AXE_BASS_DAMAGE;
    public static final Targets AXE_BASS_TARGETS;
    public static final ModConfigSpec.IntValue SHURABA_COOLDOWN;
    public static final ModConfigSpec.DoubleValue SHURABA_DAMAGE;
    public static final Targets SHURABA_TARGETS;
    public static final Targets ANGEL_SLAYER_TARGETS;
    public static final ModConfigSpec.DoubleValue ANGEL_SLAYER_BONUS;
    public static final ModConfigSpec.DoubleValue ANGEL_SLAYER_RADIUS;
    public static final ModConfigSpec.IntValue ANGEL_SLAYER_COOLDOWN;
    public static final ModConfigSpec.IntValue ANGEL_SLAYER_DURATION;
    public static final ModConfigSpec.IntValue ZANGETSU_COOLDOWN;
    public static final ModConfigSpec.DoubleValue ZANGETSU_DAMAGE;
    public static final ModConfigSpec.DoubleValue ZANGETSU_EMPOWER_BELOW;
    public static final Targets ZANGETSU_TARGETS;
    public static final ModConfigSpec.IntValue ZABIMARU_COOLDOWN;
    public static final ModConfigSpec.DoubleValue ZABIMARU_RANGE;
    public static final ModConfigSpec.DoubleValue ZABIMARU_DAMAGE;
    public static final Targets ZABIMARU_TARGETS;
    public static final ModConfigSpec.DoubleValue RED_QUEEN_EXCEED_DAMAGE;
    public static final ModConfigSpec.IntValue RED_QUEEN_FIRE_SECONDS;
    public static final ModConfigSpec.IntValue REBELLION_COOLDOWN;
    public static final ModConfigSpec.IntValue REBELLION_DT_DURATION;
    public static final ModConfigSpec.IntValue REBELLION_DT_COOLDOWN;
    public static final ModConfigSpec.DoubleValue REBELLION_DAMAGE;
    public static final ModConfigSpec.DoubleValue REBELLION_RANGE;
    public static final ModConfigSpec.DoubleValue REBELLION_DT_BELOW;
    public static final Targets REBELLION_TARGETS;
    public static final ModConfigSpec.IntValue YAMATO_COOLDOWN;
    public static final ModConfigSpec.IntValue YAMATO_CUTS;
    public static final ModConfigSpec.DoubleValue YAMATO_RANGE;
    public static final ModConfigSpec.DoubleValue YAMATO_RADIUS;
    public static final ModConfigSpec.DoubleValue YAMATO_DAMAGE;
    public static final Targets YAMATO_TARGETS;
    public static final ModConfigSpec.IntValue ARTORIAS_COOLDOWN;
    public static final ModConfigSpec.DoubleValue ARTORIAS_DAMAGE;
    public static final ModConfigSpec.DoubleValue ARTORIAS_RADIUS;
    public static final Targets ARTORIAS_TARGETS;
    public static final ModConfigSpec.IntValue GREAT_LORD_FIRE_SECONDS;
    public static final ModConfigSpec.IntValue GREAT_LORD_COOLDOWN;
    public static final ModConfigSpec.DoubleValue GREAT_LORD_DAMAGE;
    public static final Targets GREAT_LORD_TARGETS;
    public static final ModConfigSpec.DoubleValue ASTORA_UNDEAD_BONUS;
    public static final ModConfigSpec.DoubleValue ASTORA_HEAL;
    public static final ModConfigSpec.IntValue ASTORA_CHARGES;
    public static final ModConfigSpec.IntValue ASTORA_RECHARGE;
    public static final ModConfigSpec.IntValue ZWEIHANDER_STAGGER;
    public static final ModConfigSpec.IntValue ZWEIHANDER_COOLDOWN;
    public static final ModConfigSpec.DoubleValue ZWEIHANDER_DAMAGE;
    public static final ModConfigSpec.DoubleValue ZWEIHANDER_RADIUS;
    public static final Targets ZWEIHANDER_TARGETS;
    public static final ModConfigSpec.DoubleValue FALCHION_DRAGON_BONUS;
    public static final ModConfigSpec.IntValue FALCHION_COOLDOWN;
    public static final ModConfigSpec.DoubleValue CHROM_AETHER_CHANCE;
    public static final ModConfigSpec.DoubleValue CHROM_AETHER_DAMAGE;
    public static final ModConfigSpec.DoubleValue CHROM_RALLY_RADIUS;
    public static final ModConfigSpec.IntValue CHROM_RALLY_COOLDOWN;
    public static final ModConfigSpec.IntValue CHROM_RALLY_DURATION;
    public static final ModConfigSpec.IntValue MASAMUNE_COOLDOWN;
    public static final ModConfigSpec.DoubleValue MASAMUNE_RANGE;
    public static final ModConfigSpec.DoubleValue MASAMUNE_DAMAGE;
    public static final Targets MASAMUNE_TARGETS;
    public static final ModConfigSpec.IntValue BUSTER_LIMIT_PER_HIT;
    public static final ModConfigSpec.IntValue BUSTER_LIMIT_PER_HURT;
    public static final ModConfigSpec.IntValue BUSTER_STRIKES;
    public static final ModConfigSpec.DoubleValue BUSTER_RADIUS;
    public static final ModConfigSpec.DoubleValue BUSTER_DAMAGE;
    public static final Targets BUSTER_TARGETS;
    public static final ModConfigSpec.DoubleValue CALADBOLG_RADIUS;
    public static final ModConfigSpec.DoubleValue CALADBOLG_DAMAGE;
    public static final ModConfigSpec.IntValue CALADBOLG_JUMPS;
    public static final Targets CALADBOLG_TARGETS;
    public static final ModConfigSpec.DoubleValue LEVIATHAN_DAMAGE;
    public static final ModConfigSpec.DoubleValue LEVIATHAN_UP_DAMAGE;
    public static final ModConfigSpec.DoubleValue LEVIATHAN_UP_RADIUS;
    public static final ModConfigSpec.IntValue LEVIATHAN_FROST;
    public static final ModConfigSpec.IntValue LEVIATHAN_UP_FROST;
    public static final Targets LEVIATHAN_TARGETS;
    public static final Targets LEVIATHAN_UP_TARGETS;
    public static final ModConfigSpec.IntValue OLYMPUS_COOLDOWN;
    public static final ModConfigSpec.DoubleValue OLYMPUS_DAMAGE;
    public static final ModConfigSpec.DoubleValue OLYMPUS_RADIUS;
    public static final Targets OLYMPUS_TARGETS;
    public static final ModConfigSpec.IntValue CHAOS_FIRE_SECONDS;
    public static final ModConfigSpec.IntValue CHAOS_COOLDOWN;
    public static final ModConfigSpec.DoubleValue CHAOS_DAMAGE;
    public static final ModConfigSpec.DoubleValue CHAOS_RADIUS;
    public static final Targets CHAOS_TARGETS;
    public static final ModConfigSpec.IntValue PITCHFORK_BURN_SECONDS;
    public static final ModConfigSpec.IntValue PITCHFORK_COOLDOWN;
    public static final ModConfigSpec.IntValue PITCHFORK_DURATION;
    public static final ModConfigSpec.DoubleValue PITCHFORK_RADIUS;
    public static final Targets PITCHFORK_TARGETS;
    public static final ModConfigSpec.IntValue KEYBLADE_COOLDOWN;
    public static final ModConfigSpec.DoubleValue KEYBLADE_RANGE;
    public static final ModConfigSpec.DoubleValue KEYBLADE_DAMAGE;
    public static final Targets KEYBLADE_TARGETS;
    public static final ModConfigSpec.DoubleValue KIRBY_BEAM_DAMAGE;
    public static final ModConfigSpec.IntValue KIRBY_BEAM_COOLDOWN;
    public static final Targets KIRBY_TARGETS;
    public static final ModConfigSpec.IntValue ULTRA_COOLDOWN;
    public static final ModConfigSpec.DoubleValue ULTRA_DAMAGE;
    public static final ModConfigSpec.DoubleValue ULTRA_RADIUS;
    public static final Targets ULTRA_TARGETS;
    public static final ModConfigSpec.IntValue GALAXIA_COOLDOWN;
    public static final ModConfigSpec.DoubleValue GALAXIA_DAMAGE;
    public static final ModConfigSpec.DoubleValue GALAXIA_RADIUS;
    public static final Targets GALAXIA_TARGETS;
    public static final ModConfigSpec.DoubleValue GIMLI_ILLAGER_BONUS;
    public static final ModConfigSpec.DoubleValue GIMLI_CRY_RADIUS;
    public static final ModConfigSpec.DoubleValue GIMLI_CLEAVE_RADIUS;
    public static final ModConfigSpec.DoubleValue GIMLI_CLEAVE_DAMAGE;
    public static final ModConfigSpec.IntValue GIMLI_CRY_COOLDOWN;
    public static final ModConfigSpec.IntValue GIMLI_CRY_DURATION;
    public static final ModConfigSpec.IntValue GIMLI_CLEAVE_COOLDOWN;
    public static final Targets GIMLI_TARGETS;
    public static final ModConfigSpec.IntValue MORGUL_DURATION;
    public static final ModConfigSpec.DoubleValue ELVEN_GLOW_RADIUS;
    public static final ModConfigSpec.DoubleValue STING_ARTHROPOD_BONUS;
    public static final ModConfigSpec.IntValue GLAMDRING_COOLDOWN;
    public static final ModConfigSpec.DoubleValue GLAMDRING_RADIUS;
    public static final ModConfigSpec.DoubleValue GLAMDRING_UNDEAD_DAMAGE;
    public static final Targets GLAMDRING_TARGETS;
    public static final ModConfigSpec.IntValue ANDURIL_COOLDOWN;
    public static final ModConfigSpec.IntValue ANDURIL_LIFETIME;
    public static final ModConfigSpec.IntValue ANDURIL_SPIRITS;
    public static final ModConfigSpec.DoubleValue NARSIL_BOSS_BONUS;
    public static final ModConfigSpec.IntValue SAURON_COOLDOWN;
    public static final ModConfigSpec.DoubleValue SAURON_DAMAGE;
    public static final ModConfigSpec.DoubleValue SAURON_RADIUS;
    public static final Targets SAURON_TARGETS;
    public static final ModConfigSpec.IntValue WITCH_KING_FIRE_SECONDS;
    public static final ModConfigSpec.IntValue WITCH_KING_COOLDOWN;
    public static final ModConfigSpec.IntValue WITCH_KING_DURATION;
    public static final ModConfigSpec.DoubleValue WITCH_KING_RADIUS;
    public static final Targets WITCH_KING_TARGETS;
    public static final ModConfigSpec.DoubleValue ZELDA_EVIL_BONUS;
    public static final ModConfigSpec.DoubleValue ZELDA_SPIN_RADIUS;
    public static final ModConfigSpec.DoubleValue ZELDA_SPIN_DAMAGE;
    public static final ModConfigSpec.DoubleValue ZELDA_SKYWARD_MULTIPLIER;
    public static final ModConfigSpec.IntValue ZELDA_BEAM_COOLDOWN;
    public static final Targets ZELDA_TARGETS;
    /**
     * The beam fields hold one beamDamage handle per sword subsection, created by beam() under
     * loz.
     */
    public static final ModConfigSpec.DoubleValue MASTER_SWORD_BEAM;
    public static final ModConfigSpec.DoubleValue MASTER_SWORD_II_BEAM;
    public static final ModConfigSpec.DoubleValue TEMPERED_SWORD_BEAM;
    public static final ModConfigSpec.DoubleValue MASTER_SWORD_III_BEAM;
    public static final ModConfigSpec.DoubleValue GOLDEN_SWORD_BEAM;
    public static final ModConfigSpec.DoubleValue GODDESS_SWORD_BEAM;
    public static final ModConfigSpec.DoubleValue GODDESS_WHITE_SWORD_BEAM;
    public static final ModConfigSpec.DoubleValue GILDED_SWORD_BEAM;
    public static final ModConfigSpec.IntValue FLAMEBLADE_FIRE_SECONDS;
    public static final ModConfigSpec.IntValue FLAMEBLADE_COOLDOWN;
    public static final ModConfigSpec.DoubleValue FLAMEBLADE_DAMAGE;
    public static final ModConfigSpec.DoubleValue FLAMEBLADE_LENGTH;
    public static final Targets FLAMEBLADE_TARGETS;
    public static final ModConfigSpec.DoubleValue DARKNUT_ARMOR_PIERCE;
    public static final ModConfigSpec.IntValue GHIRAHIM_COOLDOWN;
    public static final ModConfigSpec.DoubleValue GHIRAHIM_RANGE;
    public static final Targets GHIRAHIM_TARGETS;
    public static final ModConfigSpec.DoubleValue FIERCE_DEITY_DAMAGE;
    public static final ModConfigSpec.IntValue FIERCE_DEITY_COOLDOWN;
    public static final Targets FIERCE_DEITY_TARGETS;
    public static final ModConfigSpec.DoubleValue ZELDA_ARROW_DAMAGE;
    public static final ModConfigSpec.IntValue ZELDA_ARROW_COOLDOWN;
    public static final Targets ZELDA_SWORD_TARGETS;
    public static final ModConfigSpec.IntValue BYRNA_COOLDOWN;
    public static final ModConfigSpec.IntValue BYRNA_DURATION;
    public static final ModConfigSpec.DoubleValue BYRNA_DAMAGE;
    public static final Targets BYRNA_TARGETS;
    public static final ModConfigSpec.IntValue MEGATON_COOLDOWN;
    public static final ModConfigSpec.DoubleValue MEGATON_DAMAGE;
    public static final ModConfigSpec.DoubleValue MEGATON_RADIUS;
    public static final ModConfigSpec.BooleanValue MEGATON_BREAKS_BLOCKS;
    public static final Targets MEGATON_TARGETS;
    public static final ModConfigSpec.IntValue DEMISE_COOLDOWN;
    public static final ModConfigSpec.DoubleValue DEMISE_RANGE;
    public static final ModConfigSpec.DoubleValue DEMISE_DAMAGE;
    public static final ModConfigSpec.DoubleValue DEMISE_CHARGE_DAMAGE;
    public static final Targets DEMISE_TARGETS;
    public static final ModConfigSpec.IntValue PHANTOM_GANON_COOLDOWN;
    public static final ModConfigSpec.DoubleValue PHANTOM_GANON_DAMAGE;
    public static final Targets PHANTOM_GANON_TARGETS;
    public static final ModConfigSpec.IntValue PICORI_COOLDOWN;
    public static final ModConfigSpec.IntValue PICORI_DURATION;
    public static final ModConfigSpec.DoubleValue PICORI_ECHO_DAMAGE;
    public static final ModConfigSpec.IntValue GREAT_FAIRY_COOLDOWN;
    public static final ModConfigSpec.IntValue GREAT_FAIRY_DURATION;
    public static final ModConfigSpec.DoubleValue BIGGORON_BONUS;
    public static final ModConfigSpec.DoubleValue GIANT_KNIFE_BONUS;
    public static final ModConfigSpec.IntValue GIANT_KNIFE_WEAR;
    public static final ModConfigSpec.DoubleValue KOKIRI_OOT_BEAM;
    public static final ModConfigSpec.DoubleValue KOKIRI_MM_BEAM;
    public static final ModConfigSpec.DoubleValue MAGIC_SWORD_BEAM;
    public static final ModConfigSpec.DoubleValue MAGIC_SWORD_CONCEPT_BEAM;
    public static final ModConfigSpec.DoubleValue WHITE_SWORD_BEAM;
    public static final ModConfigSpec.DoubleValue WHITE_SWORD_CONCEPT_BEAM;
    public static final ModConfigSpec.DoubleValue ULTIMATE_SWORD_BEAM;
    public static final ModConfigSpec.DoubleValue RAZOR_BONUS;
    public static final ModConfigSpec.DoubleValue ROYAL_GUARD_CONSTRUCT_BONUS;
    public static final ModConfigSpec.DoubleValue ROYAL_GUARD_LAST_STAND_BONUS;
    public static final ModConfigSpec.DoubleValue BOKO_CLUB_KNOCKBACK;
    public static final ModConfigSpec.DoubleValue SPIKED_CLUB_KNOCKBACK;
    public static final ModConfigSpec.IntValue BOKO_STICK_BURN;
    public static final ModConfigSpec.IntValue BOKO_STICK_FIRE_SECONDS;
    public static final ModConfigSpec.IntValue SPIKED_CLUB_BLEED;
    public static final ModConfigSpec.IntValue MH_GAUGE_PER_HIT;
    public static final ModConfigSpec.IntValue MH_LEVEL_SECONDS;
    public static final ModConfigSpec.IntValue MH_ELEMENT_SECONDS;
    public static final ModConfigSpec.DoubleValue MH_LEVEL_BONUS;
    public static final ModConfigSpec.DoubleValue MH_ROUNDSLASH_DAMAGE;
    public static final ModConfigSpec.DoubleValue MH_CHICKEN_BONUS;
    public static final ModConfigSpec.DoubleValue MH_GOLEM_BONUS;
    public static final ModConfigSpec.DoubleValue MH_DEFENDER_REDUCTION;
    public static final Targets MH_TARGETS;
    public static final ModConfigSpec.DoubleValue SCYTHE_REAP_BELOW;
    public static final ModConfigSpec.DoubleValue SCYTHE_REACH;
    public static final ModConfigSpec.DoubleValue SCYTHE_DAMAGE;
    public static final ModConfigSpec.DoubleValue SCYTHE_HEAL_PER_SOUL;
    public static final ModConfigSpec.IntValue SCYTHE_COOLDOWN;
    public static final Targets SCYTHE_TARGETS;
    public static final ModConfigSpec.DoubleValue DEVIL_PITCHFORK_RADIUS;
    public static final ModConfigSpec.DoubleValue DEVIL_PITCHFORK_DAMAGE;
    public static final ModConfigSpec.IntValue DEVIL_PITCHFORK_COOLDOWN;
    public static final Targets DEVIL_PITCHFORK_TARGETS;
    public static final ModConfigSpec.DoubleValue MAGICBANE_RESISTANCE;
    public static final ModConfigSpec.DoubleValue MAGICBANE_CANCEL_CHANCE;
    public static final ModConfigSpec.DoubleValue ATHAME_RADIUS;
    public static final ModConfigSpec.IntValue ATHAME_DURATION;
    public static final ModConfigSpec.IntValue ATHAME_COOLDOWN;
    public static final Targets ATHAME_TARGETS;
    public static final ModConfigSpec.DoubleValue SILVER_BONUS;
    public static final ModConfigSpec.DoubleValue HONEDGE_DRAIN;
    public static final ModConfigSpec.DoubleValue HONEDGE_RANGE;
    public static final ModConfigSpec.DoubleValue HONEDGE_DAMAGE;
    public static final ModConfigSpec.IntValue HONEDGE_COOLDOWN;
    public static final Targets HONEDGE_TARGETS;
    public static final ModConfigSpec.IntValue REALM_SHOT_COOLDOWN;
    public static final ModConfigSpec.IntValue REALM_BERSERK_COOLDOWN;
    public static final ModConfigSpec.IntValue REALM_BERSERK_DURATION;
    public static final ModConfigSpec.IntValue REALM_EFFECT_SECONDS;
    public static final ModConfigSpec.DoubleValue REALM_HEAL;
    public static final ModConfigSpec.DoubleValue REALM_DRAIN;
    public static final Targets REALM_TARGETS;
    /**
     * These hold the fourteen rotmg.<sword>.beamDamage values defined right after realm_swords was
     * closed.
     */
    public static final ModConfigSpec.DoubleValue REALM_SWORD_OF_THE_COLOSSUS_SHOT;
    public static final ModConfigSpec.DoubleValue REALM_CRYSTAL_SWORD_SHOT;
    public static final ModConfigSpec.DoubleValue REALM_PIXIE_ENCHANTED_SWORD_SHOT;
    public static final ModConfigSpec.DoubleValue REALM_SWORD_OF_ACCLAIM_SHOT;
    public static final ModConfigSpec.DoubleValue REALM_DEMON_BLADE_SHOT;
    public static final ModConfigSpec.DoubleValue REALM_SWORD_OF_THE_MAD_GOD_SHOT;
    public static final ModConfigSpec.DoubleValue REALM_INDOMPTABLE_SHOT;
    public static final ModConfigSpec.DoubleValue REALM_PIRATE_KING_CUTLASS_SHOT;
    public static final ModConfigSpec.DoubleValue REALM_SWORD_OF_SPLENDOR_SHOT;
    public static final ModConfigSpec.DoubleValue REALM_SKYSPLITTER_SWORD_SHOT;
    public static final ModConfigSpec.DoubleValue REALM_ARCHON_SWORD_SHOT;
    public static final ModConfigSpec.DoubleValue REALM_ANCIENT_STONE_SWORD_SHOT;
    public static final ModConfigSpec.DoubleValue REALM_DRAGONSOUL_SWORD_SHOT;
    public static final ModConfigSpec.DoubleValue REALM_RAVENHEART_SWORD_SHOT;
    public static final ModConfigSpec.BooleanValue RS_TREE_FELLING;
    public static final ModConfigSpec.BooleanValue RS_AREA_MINING;
    public static final ModConfigSpec.IntValue RS_MAX_LOGS;
    public static final ModConfigSpec.DoubleValue RS_SMASH_MULTIPLIER;
    public static final Targets RS_MACE_TARGETS;
    public static final ModConfigSpec.IntValue ARMADYL_COOLDOWN;
    public static final ModConfigSpec.IntValue BANDOS_COOLDOWN;
    public static final ModConfigSpec.IntValue BANDOS_DURATION;
    public static final ModConfigSpec.IntValue SARADOMIN_COOLDOWN;
    public static final ModConfigSpec.IntValue ZAMORAK_COOLDOWN;
    public static final ModConfigSpec.IntValue ZAMORAK_DURATION;
    public static final ModConfigSpec.DoubleValue ARMADYL_DAMAGE;
    public static final ModConfigSpec.DoubleValue BANDOS_DAMAGE;
    public static final ModConfigSpec.DoubleValue BANDOS_RADIUS;
    public static final ModConfigSpec.DoubleValue BANDOS_ARMOR_LOSS;
    public static final ModConfigSpec.DoubleValue SARADOMIN_DAMAGE;
    public static final ModConfigSpec.DoubleValue SARADOMIN_HEAL;
    public static final ModConfigSpec.DoubleValue ZAMORAK_DAMAGE;
    public static final Targets ARMADYL_TARGETS;
    public static final Targets BANDOS_TARGETS;
    public static final Targets SARADOMIN_TARGETS;
    public static final Targets ZAMORAK_TARGETS;
    public static final ModConfigSpec.IntValue GRANITE_LONGSWORD_COOLDOWN;
    public static final ModConfigSpec.IntValue GRANITE_LONGSWORD_DURATION;
    public static final ModConfigSpec.IntValue GRANITE_HAMMER_COOLDOWN;
    public static final ModConfigSpec.IntValue GRANITE_MAUL_COOLDOWN;
    public static final ModConfigSpec.DoubleValue GRANITE_MAUL_MULTIPLIER;
    public static final Targets GRANITE_MAUL_TARGETS;
    public static final ModConfigSpec.IntValue ELDER_MAUL_COOLDOWN;
    public static final ModConfigSpec.IntValue ELDER_MAUL_DURATION;
    public static final ModConfigSpec.IntValue ANCHOR_COOLDOWN;
    public static final ModConfigSpec.IntValue ANCHOR_DURATION;
    public static final ModConfigSpec.DoubleValue ELDER_MAUL_DAMAGE;
    public static final ModConfigSpec.DoubleValue ELDER_MAUL_RADIUS;
    public static final ModConfigSpec.DoubleValue ELDER_MAUL_ARMOR_LOSS;
    public static final ModConfigSpec.DoubleValue ANCHOR_DAMAGE;
    public static final ModConfigSpec.DoubleValue ANCHOR_RANGE;
    public static final Targets ELDER_MAUL_TARGETS;
    public static final Targets ANCHOR_TARGETS;
    public static final ModConfigSpec.DoubleValue TOKTZ_BONUS;
    public static final ModConfigSpec.DoubleValue WOLFSBANE_BONUS;
    public static final ModConfigSpec.IntValue SC_RAPIER_COOLDOWN;
    public static final ModConfigSpec.IntValue SC_HEAVY_COOLDOWN;
    public static final ModConfigSpec.IntValue SC_PIRATE_COOLDOWN;
    public static final ModConfigSpec.IntValue SC_ATHENIAN_COOLDOWN;
    public static final ModConfigSpec.IntValue SC_ATHENIAN_CUTS;
    public static final ModConfigSpec.DoubleValue SC_RAPIER_DAMAGE;
    public static final ModConfigSpec.DoubleValue SC_RAPIER_RANGE;
    public static final ModConfigSpec.DoubleValue SC_HEAVY_DAMAGE;
    public static final ModConfigSpec.DoubleValue SC_HEAVY_RADIUS;
    public static final ModConfigSpec.DoubleValue SC_PIRATE_CUT;
    public static final ModConfigSpec.DoubleValue SC_PIRATE_SHOT;
    public static final ModConfigSpec.DoubleValue SC_PIRATE_RANGE;
    public static final ModConfigSpec.DoubleValue SC_ATHENIAN_DAMAGE;
    public static final Targets SC_RAPIER_TARGETS;
    public static final Targets SC_HEAVY_TARGETS;
    public static final Targets SC_PIRATE_TARGETS;
    public static final Targets SC_ATHENIAN_TARGETS;
    public static final ModConfigSpec.DoubleValue SC_BONUS;
    public static final ModConfigSpec.DoubleValue SC_DEFENSE;
    public static final ModConfigSpec.DoubleValue SC_CHANCE;
    public static final ModConfigSpec.DoubleValue SC_ARMOR_LOSS;
    public static final ModConfigSpec.DoubleValue SC_LEECH;
    public static final ModConfigSpec.IntValue SC_SECONDS;
    public static final ModConfigSpec.IntValue SOUL_EDGE_COOLDOWN;
    public static final ModConfigSpec.IntValue SOUL_EDGE_DURATION;
    public static final ModConfigSpec.DoubleValue SOUL_EDGE_LEECH;
    public static final ModConfigSpec.DoubleValue SOUL_EDGE_DAMAGE;
    public static final ModConfigSpec.DoubleValue SOUL_EDGE_RADIUS;
    public static final ModConfigSpec.DoubleValue SOUL_EDGE_COST;
    public static final Targets SOUL_EDGE_TARGETS;

    /* ======================= The Elder Scrolls V: Skyrim ======================= */
    public static final ModConfigSpec.BooleanValue SKYRIM_AREA_MINING;
    /**
     * skyrim fields, declared here in type order rather than in the order their keys appear in the
     * file.
     */
    public static final ModConfigSpec.DoubleValue DAWNBREAKER_BONUS;
    public static final ModConfigSpec.DoubleValue DAWNBREAKER_CHANCE;
    public static final ModConfigSpec.DoubleValue DAWNBREAKER_RADIUS;
    public static final ModConfigSpec.DoubleValue DAWNBREAKER_DAMAGE;
    public static final ModConfigSpec.DoubleValue CHILLREND_CHANCE;
    public static final ModConfigSpec.IntValue DAWNBREAKER_DURATION;
    public static final ModConfigSpec.IntValue CHILLREND_FROST;
    public static final ModConfigSpec.IntValue CHILLREND_DURATION;
    public static final ModConfigSpec.IntValue NORD_COOLDOWN;
    public static final ModConfigSpec.DoubleValue EBONY_BLADE_DRAIN;
    public static final ModConfigSpec.DoubleValue EBONY_BLADE_PER_KILL;
    public static final ModConfigSpec.DoubleValue EBONY_BLADE_MAX;
    public static final ModConfigSpec.DoubleValue NORD_RANGE;
    public static final ModConfigSpec.DoubleValue NORD_DAMAGE;
    public static final ModConfigSpec.DoubleValue NORD_FORCE;
    public static final Targets DAWNBREAKER_TARGETS;
    public static final Targets NORD_TARGETS;

    /* ====================================== Star Wars ====================================== */
    public static final ModConfigSpec.DoubleValue SABER_ARMOR_PIERCE;
    /**
     * sw fields; as elsewhere, declaration order here differs from define order without effect.
     */
    public static final ModConfigSpec.DoubleValue DARKSABER_BONUS;
    public static final ModConfigSpec.IntValue SABER_BURN;
    public static final ModConfigSpec.IntValue FORCE_PUSH_COOLDOWN;
    public static final ModConfigSpec.IntValue FORCE_PULL_COOLDOWN;
    public static final ModConfigSpec.IntValue FORCE_SPEED_COOLDOWN;
    public static final ModConfigSpec.IntValue FORCE_SPEED_DURATION;
    public static final ModConfigSpec.IntValue FORCE_CHOKE_COOLDOWN;
    public static final ModConfigSpec.IntValue FORCE_CHOKE_DURATION;
    public static final ModConfigSpec.DoubleValue FORCE_PUSH_RANGE;
    public static final ModConfigSpec.DoubleValue FORCE_PUSH_FORCE;
    public static final ModConfigSpec.DoubleValue FORCE_PULL_RANGE;
    public static final ModConfigSpec.DoubleValue FORCE_CHOKE_RANGE;
    public static final ModConfigSpec.DoubleValue FORCE_CHOKE_DAMAGE;
    public static final Targets FORCE_PUSH_TARGETS;
    public static final Targets FORCE_PULL_TARGETS;
    public static final Targets FORCE_CHOKE_TARGETS;
    public static final ModConfigSpec.IntValue VAAPAD_COOLDOWN;
    public static final ModConfigSpec.IntValue VAAPAD_DURATION;
    public static final ModConfigSpec.IntValue SABER_THROW_COOLDOWN;
    public static final ModConfigSpec.IntValue MAUL_COOLDOWN;
    public static final ModConfigSpec.IntValue MEDITATION_COOLDOWN;
    public static final ModConfigSpec.IntValue MEDITATION_DURATION;
    public static final ModConfigSpec.DoubleValue VAAPAD_REFLECT;
    public static final ModConfigSpec.DoubleValue SABER_THROW_RANGE;
    public static final ModConfigSpec.DoubleValue SABER_THROW_DAMAGE;
    public static final ModConfigSpec.DoubleValue MAUL_RADIUS;
    public static final ModConfigSpec.DoubleValue MAUL_DAMAGE;
    public static final ModConfigSpec.DoubleValue MEDITATION_HEAL;
    public static final Targets SABER_THROW_TARGETS;
    public static final Targets MAUL_TARGETS;
    public static final ModConfigSpec.IntValue STASIS_COOLDOWN;
    public static final ModConfigSpec.IntValue STASIS_DURATION;
    public static final ModConfigSpec.IntValue LIGHTNING_COOLDOWN;
    public static final ModConfigSpec.IntValue LIGHTNING_JUMPS;
    public static final ModConfigSpec.DoubleValue STASIS_RANGE;
    public static final ModConfigSpec.DoubleValue LIGHTNING_RANGE;
    public static final ModConfigSpec.DoubleValue LIGHTNING_DAMAGE;
    public static final ModConfigSpec.DoubleValue LIGHTNING_JUMP;
    public static final Targets STASIS_TARGETS;
    public static final Targets LIGHTNING_TARGETS;

    /* ======================================= Terraria ======================================= */
    public static final ModConfigSpec.IntValue TERRARIA_SECONDS;
    /**
     * terraria fields. The katana to clubberfish values defined in the same section are declared
     * at the end of the class, after the cv group.
     */
    public static final ModConfigSpec.IntValue TERRARIA_SHOT_COOLDOWN;
    public static final ModConfigSpec.IntValue SPEAR_SECONDS;
    public static final ModConfigSpec.IntValue SPEAR_COOLDOWN;
    public static final ModConfigSpec.DoubleValue ENCHANTED_SWORD_SHOT;
    public static final ModConfigSpec.DoubleValue ICE_BLADE_SHOT;
    public static final ModConfigSpec.DoubleValue BONE_SWORD_SHOT;
    public static final ModConfigSpec.DoubleValue BLADE_OF_GRASS_SHOT;
    public static final ModConfigSpec.DoubleValue SPEAR_THROW_DAMAGE;
    public static final ModConfigSpec.DoubleValue SPEAR_CHARGE_DAMAGE;
    public static final ModConfigSpec.DoubleValue SPEAR_CHARGE_RANGE;
    public static final ModConfigSpec.DoubleValue TRIDENT_BONUS;
    public static final ModConfigSpec.DoubleValue ROTTED_FORK_DRAIN;
    public static final Targets TERRARIA_SHOT_TARGETS;
    public static final Targets SPEAR_TARGETS;
    public static final Targets STARFURY_TARGETS;
    public static final Targets FIERY_TARGETS;
    public static final Targets NIGHTS_EDGE_TARGETS;
    public static final Targets ARKHALIS_TARGETS;
    public static final Targets LIGHTS_BANE_TARGETS;
    public static final Targets MURAMASA_TARGETS;
    public static final ModConfigSpec.IntValue STARFURY_COOLDOWN;
    public static final ModConfigSpec.IntValue BEE_COUNT;
    public static final ModConfigSpec.IntValue BEE_LIFETIME;
    public static final ModConfigSpec.IntValue NIGHTS_EDGE_COOLDOWN;
    public static final ModConfigSpec.IntValue BLOOD_STACKS;
    public static final ModConfigSpec.IntValue MURAMASA_COOLDOWN;
    public static final ModConfigSpec.DoubleValue STARFURY_DAMAGE;
    public static final ModConfigSpec.DoubleValue STARFURY_RANGE;
    public static final ModConfigSpec.DoubleValue BEE_CHANCE;
    public static final ModConfigSpec.DoubleValue FIERY_DAMAGE;
    public static final ModConfigSpec.DoubleValue FIERY_RADIUS;
    public static final ModConfigSpec.DoubleValue NIGHTS_EDGE_DAMAGE;
    public static final ModConfigSpec.DoubleValue NIGHTS_EDGE_RADIUS;
    public static final ModConfigSpec.DoubleValue ARKHALIS_DAMAGE;
    public static final ModConfigSpec.DoubleValue ARKHALIS_RANGE;
    public static final ModConfigSpec.DoubleValue LIGHTS_BANE_ECHO;
    public static final ModConfigSpec.DoubleValue MURAMASA_DAMAGE;
    public static final ModConfigSpec.DoubleValue MURAMASA_RANGE;
    // Blasphemous
    public static final ModConfigSpec.IntValue BLASPHEMOUS_SECONDS;
    /**
     * blasphemous fields, assigned in the static block's final section just before SPEC is built.
     */
    public static final ModConfigSpec.IntValue RUEGO_FERVOUR;
    public static final ModConfigSpec.IntValue RUEGO_PARRY_COOLDOWN;
    public static final ModConfigSpec.IntValue RUEGO_PACT_DURATION;
    public static final ModConfigSpec.IntValue SARMIENTO_HITS;
    public static final ModConfigSpec.IntValue SARMIENTO_COOLDOWN;
    public static final ModConfigSpec.IntValue CENTELLA_HASTE;
    public static final ModConfigSpec.IntValue CENTELLA_STUN;
    public static final ModConfigSpec.IntValue CENTELLA_COOLDOWN;
    public static final ModConfigSpec.IntValue VEREDICTO_COOLDOWN;
    public static final ModConfigSpec.IntValue VEREDICTO_IGNITE_COOLDOWN;
    public static final ModConfigSpec.IntValue VEREDICTO_DURATION;
    public static final ModConfigSpec.IntValue MEA_CULPA_MAX;
    public static final ModConfigSpec.IntValue MEA_CULPA_COOLDOWN;
    public static final ModConfigSpec.IntValue MEA_CULPA_SHADE_COOLDOWN;
    public static final ModConfigSpec.IntValue MEA_CULPA_SHADE_DURATION;
    public static final ModConfigSpec.IntValue EMBRUJO_FERVOUR;
    public static final ModConfigSpec.IntValue EMBRUJO_COOLDOWN;
    public static final ModConfigSpec.IntValue EMBRUJO_FLING_COOLDOWN;
    public static final ModConfigSpec.IntValue EMBRUJO_WAIL_DURATION;
    public static final ModConfigSpec.DoubleValue RUEGO_PACT_BONUS;
    public static final ModConfigSpec.DoubleValue RUEGO_PACT_COST;
    public static final ModConfigSpec.DoubleValue RUEGO_COUNTER;
    public static final ModConfigSpec.DoubleValue SARMIENTO_SPEED;
    public static final ModConfigSpec.DoubleValue SARMIENTO_LIGHTNING;
    public static final ModConfigSpec.DoubleValue SARMIENTO_SHARDS;
    public static final ModConfigSpec.DoubleValue SARMIENTO_RANGE;
    public static final ModConfigSpec.DoubleValue CENTELLA_SPEED;
    public static final ModConfigSpec.DoubleValue CENTELLA_BONUS;
    public static final ModConfigSpec.DoubleValue CENTELLA_DAMAGE;
    public static final ModConfigSpec.DoubleValue VEREDICTO_REACH;
    public static final ModConfigSpec.DoubleValue VEREDICTO_SLOWNESS;
    public static final ModConfigSpec.DoubleValue VEREDICTO_FIRE;
    public static final ModConfigSpec.DoubleValue VEREDICTO_DAMAGE;
    public static final ModConfigSpec.DoubleValue VEREDICTO_RADIUS;
    public static final ModConfigSpec.DoubleValue MEA_CULPA_BONUS;
    public static final ModConfigSpec.DoubleValue MEA_CULPA_PENANCE;
    public static final ModConfigSpec.DoubleValue MEA_CULPA_COST;
    public static final ModConfigSpec.DoubleValue MEA_CULPA_DAMAGE;
    public static final ModConfigSpec.DoubleValue MEA_CULPA_SHADE_RANGE;
    public static final ModConfigSpec.DoubleValue MEA_CULPA_SHADE_DAMAGE;
    public static final ModConfigSpec.DoubleValue EMBRUJO_REACH;
    public static final ModConfigSpec.DoubleValue EMBRUJO_DAMAGE;
    public static final ModConfigSpec.DoubleValue EMBRUJO_RANGE;
    public static final ModConfigSpec.DoubleValue EMBRUJO_TIP;
    public static final ModConfigSpec.DoubleValue EMBRUJO_FLING_RANGE;
    public static final ModConfigSpec.DoubleValue EMBRUJO_WAIL_BONUS;
    public static final Targets RUEGO_TARGETS;
    public static final Targets SARMIENTO_TARGETS;
    public static final Targets CENTELLA_TARGETS;
    public static final Targets VEREDICTO_TARGETS;
    public static final Targets MEA_CULPA_TARGETS;
    public static final Targets EMBRUJO_TARGETS;
    // Castlevania
    public static final ModConfigSpec.DoubleValue CV_UNDEAD_BONUS;
    /**
     * cv fields; this group is followed by the remaining terraria fields, since declaration
     * placement does not change a key's section.
     */
    public static final ModConfigSpec.DoubleValue VAMPIRE_KILLER_DAMAGE;
    public static final ModConfigSpec.DoubleValue VAMPIRE_KILLER_RANGE;
    public static final ModConfigSpec.DoubleValue MORNING_STAR_DAMAGE;
    public static final ModConfigSpec.DoubleValue MORNING_STAR_RADIUS;
    public static final ModConfigSpec.DoubleValue MORNING_STAR_ARMOR_LOSS;
    public static final ModConfigSpec.DoubleValue COMBAT_CROSS_DAMAGE;
    public static final ModConfigSpec.DoubleValue COMBAT_CROSS_RANGE;
    public static final ModConfigSpec.DoubleValue HOLY_CROSS_DAMAGE;
    public static final ModConfigSpec.DoubleValue HOLY_CROSS_RANGE;
    public static final ModConfigSpec.DoubleValue GRAND_CROSS_DAMAGE;
    public static final ModConfigSpec.DoubleValue GRAND_CROSS_RADIUS;
    public static final ModConfigSpec.DoubleValue ALUCARD_DRAIN;
    public static final ModConfigSpec.DoubleValue ALUCARD_DAMAGE;
    public static final ModConfigSpec.DoubleValue ALUCARD_RANGE;
    public static final ModConfigSpec.DoubleValue ALUCART_LUCK;
    public static final ModConfigSpec.DoubleValue CRISSAEGRIM_ECHO;
    public static final ModConfigSpec.DoubleValue CRISSAEGRIM_DAMAGE;
    public static final ModConfigSpec.DoubleValue MOURNEBLADE_HEAL;
    public static final ModConfigSpec.DoubleValue MOURNEBLADE_DAMAGE;
    public static final ModConfigSpec.DoubleValue MOURNEBLADE_RANGE;
    public static final ModConfigSpec.DoubleValue MOURNEBLADE_SOUL_HEAL;
    public static final ModConfigSpec.DoubleValue DAWN_BONUS;
    public static final ModConfigSpec.DoubleValue CLAIMH_BONUS;
    public static final ModConfigSpec.DoubleValue CLAIMH_DAMAGE;
    public static final ModConfigSpec.DoubleValue CLAIMH_RADIUS;
    public static final ModConfigSpec.DoubleValue CLAIMH_RANGE;
    public static final ModConfigSpec.IntValue VAMPIRE_KILLER_COOLDOWN;
    public static final ModConfigSpec.IntValue MORNING_STAR_COOLDOWN;
    public static final ModConfigSpec.IntValue MORNING_STAR_DURATION;
    public static final ModConfigSpec.IntValue COMBAT_CROSS_COOLDOWN;
    public static final ModConfigSpec.IntValue HOLY_CROSS_COOLDOWN;
    public static final ModConfigSpec.IntValue GRAND_CROSS_COOLDOWN;
    public static final ModConfigSpec.IntValue ALUCARD_COOLDOWN;
    public static final ModConfigSpec.IntValue CRISSAEGRIM_COOLDOWN;
    public static final ModConfigSpec.IntValue CRISSAEGRIM_CUTS;
    public static final ModConfigSpec.IntValue MOURNEBLADE_COOLDOWN;
    public static final ModConfigSpec.IntValue MOURNEBLADE_SOULS;
    public static final ModConfigSpec.IntValue DAWN_COOLDOWN;
    public static final ModConfigSpec.IntValue DAWN_SKELETONS;
    public static final ModConfigSpec.IntValue DAWN_LIFETIME;
    public static final ModConfigSpec.IntValue CLAIMH_COOLDOWN;
    public static final Targets VAMPIRE_KILLER_TARGETS;
    public static final Targets MORNING_STAR_TARGETS;
    public static final Targets COMBAT_CROSS_TARGETS;
    public static final Targets HOLY_CROSS_TARGETS;
    public static final Targets ALUCARD_TARGETS;
    public static final Targets CRISSAEGRIM_TARGETS;
    public static final Targets MOURNEBLADE_TARGETS;
    public static final Targets CLAIMH_TARGETS;
    /**
     * Defined under terraria in the static block; declared here only as blank finals that the
     * block assigns.
     */
    public static final ModConfigSpec.DoubleValue KATANA_CHANCE;
    public static final ModConfigSpec.DoubleValue KATANA_BONUS;
    public static final ModConfigSpec.DoubleValue MANDIBLE_BONUS;
    public static final ModConfigSpec.DoubleValue CACTUS_DAMAGE;
    public static final ModConfigSpec.DoubleValue SWORDFISH_BONUS;
    public static final ModConfigSpec.DoubleValue CLUBBERFISH_KNOCKBACK;

    /**
     * The finished spec describing every key above, assigned once at the end of the static block.
     */
    public static final ModConfigSpec SPEC;

    /**
     * The private constructor keeps the class from being instantiated; everything in it is static.
     */
    private HeroicConfig() {}
}
