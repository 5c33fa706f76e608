/*
 * Base for the mod's in-game JUnit tests, which drive the game through launcher.Game, either as
 * console command strings or directly on the server level and player. run sends the commands, and
 * assertions then look through the printed lines for fragments such as "hurt zombie#7 5.9 by
 * minecraft:player_attack" or a cooldown line. The spawn helpers pick out what was spawned as the
 * entity with the highest id. Each test works in the world built by Game.newWorld, and log belongs
 * to the test instance, which JUnit 5 creates anew for each test method by default.
 */
package com.fenvorix.heroicarmory;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.StreamSupport;

import launcher.Game;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.BeforeEach;

/**
 * Shared set-up of the tests: the launcher loads the mod once, and every test gets a fresh flat
 * world (ground at y = 63) with one player at (0.5, 64, 0.5), looking south (+z), driven by the
 * launcher's console commands.
 */
public abstract class GameTest {
    /** What a zombie's 2 armour points leave of a hit of 3.2 or more (its floor of 0.4 points). */
    protected static final float ZOMBIE_ARMOUR_FACTOR = 1 - 0.4f / 25;

    /** Every line the commands of the running test printed. */
    protected final List<String> log = new ArrayList<>();

    /**
     * Runs before every test method, so each test starts in the world Game.newWorld builds rather
     * than in the previous test's.
     */
    @BeforeEach
    void newWorld() {
        Game.newWorld();
    }

    /** Runs console commands in order; returns what they printed (also kept in {@link #log}). */
    protected List<String> run(String... commands) {
        // Collects only this call's output; log keeps growing across every run call in the same
        // test.
        List<String> out = new ArrayList<>();
        // Commands run strictly in order, so a "give" placed before "use" in the same call has
        // taken effect when "use" runs.
        for (String command : commands) out.addAll(Game.run(command));
        log.addAll(out);
        return out;
    }

    /** Spawns an entity with the console and returns it. */
    @SuppressWarnings("unchecked")
    protected <T extends Entity> T spawn(String type, double x, double y, double z) {
        // Coordinates go in through Java's double-to-string, so 0.5 + 2 is written as "2.5".
        run("spawn " + type + " " + x + " " + y + " " + z);
        // Entity ids rise as entities are created, so the highest id in the level is taken to be
        // the one this command made; the player always exists, so the loop always finds some
        // entity.
        Entity newest = null;
        for (Entity e : level().getAllEntities()) {
            if (newest == null || e.getId() > newest.getId()) newest = e;
        }
        // The cast is unchecked, so a wrong T fails with a ClassCastException at the caller's
        // assignment, not here.
        return (T) newest;
    }

    /** A zombie standing {@code z} blocks in front of the player, looked at. */
    protected LivingEntity zombieAhead(double z) {
        LivingEntity zombie = spawn("zombie", 0.5, 64, 0.5 + z);
        // Turning the player toward the zombie is what lets a later "use" or "attack" pick it as
        // the target looked at.
        run("lookat " + zombie.getId());
        return zombie;
    }

    /** A second player 2 blocks ahead, facing the player, with a shield raised for 5 ticks. */
    protected ServerPlayer blockingPlayerAhead() {
        ServerPlayer guard = new ServerPlayer(level().getServer(), level(), "Guard");
        // Yaw 180 faces north (−z), back toward the player at z 0.5, so the shield faces the
        // player's blows.
        guard.moveTo(0.5, 64, 2.5, 180f, 0f);
        guard.setYHeadRot(180f);
        guard.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.SHIELD));
        level().addFreshEntity(guard);
        // Using the item starts only after the guard is in the level; vanilla treats a raised
        // shield as blocking only once it has been held up for a few ticks, hence the five ticks
        // that follow.
        guard.startUsingItem(InteractionHand.MAIN_HAND);
        run("tick 5");
        return guard;
    }

    protected static ServerPlayer player() {
        return Game.player();
    }

    protected static ServerLevel level() {
        return Game.level();
    }

    /** Whether any printed line contains every one of the fragments. */
    protected static boolean printed(List<String> lines, String... fragments) {
        // Every fragment must be in the same line; fragments spread across different lines do not
        // match, and with no fragments any line matches.
        return lines.stream().anyMatch(l -> {
            for (String f : fragments) if (!l.contains(f)) return false;
            return true;
        });
    }

    protected static void assertPrinted(List<String> lines, String... fragments) {
        // The message supplier runs only on failure, printing the fragments and the whole output
        // to show what was printed instead.
        assertTrue(printed(lines, fragments), () -> "no line with " + List.of(fragments) + " in\n" + String.join("\n", lines));
    }

    /** Asserts a line reports the entity hurt by that amount with the damage type {@code minecraft:<type>}. */
    protected static void assertHurtByDamageType(List<String> lines, LivingEntity e, String amount, String type) {
        // Relies on an entity's toString having the same form as the game's output; passing an
        // empty type matches "by minecraft:" followed by any damage type.
        assertPrinted(lines, "hurt " + e + " " + amount + " by minecraft:" + type);
    }

    /** The health the entity is missing from its maximum. */
    protected static float healthLost(LivingEntity e) {
        return e.getMaxHealth() - e.getHealth();
    }

    /** Attacks the target with what the player holds and returns the health that one attack took. */
    protected float healthLostToAttack(LivingEntity target) {
        // Reads the health just before and after the one command, so what happened earlier in the
        // test does not count.
        float before = target.getHealth();
        run("attack " + target.getId());
        return before - target.getHealth();
    }

    /** The player's attack damage attribute, exactly as the attribute reports it. */
    protected static double playerAttackDamage() {
        return player().getAttributeValue(Attributes.ATTACK_DAMAGE);
    }

    /** The player's attack damage attribute cast to float, to compare with health lost. */
    protected static float playerAttackDamageAsFloat() {
        // The cast matters because health is a float: an attribute of 7.0 compares equal to a
        // health loss of 7.0F only after this narrowing.
        return (float) player().getAttributeValue(Attributes.ATTACK_DAMAGE);
    }

    /** Every entity in the level of the type, e.g. {@code "zombie"}, known by its printed name {@code zombie#id}. */
    protected static List<Entity> entitiesOfType(String type) {
        // The "#" must follow the type at once, so "zombie" matches "zombie#12" but not
        // "zombie_villager#13".
        return StreamSupport.stream(level().getAllEntities().spliterator(), false)
                .filter(e -> e.toString().startsWith(type + "#")).toList();
    }

    /** Every entity of the class within 64 blocks of the player. */
    protected static <T extends Entity> List<T> entitiesNearPlayer(Class<T> type) {
        // The player's box is grown by 64 blocks on every side, and the predicate accepts every
        // entity of the class inside it.
        return level().getEntitiesOfClass(type, player().getBoundingBox().inflate(64), e -> true);
    }

    /** A wandering trader spawned at ({@code x}, 64, {@code z}). */
    protected LivingEntity wanderingTraderAt(double x, double z) {
        return spawn("wandering_trader", x, 64, z);
    }

    /** A wandering trader spawned {@code z} blocks in front of the player (not looked at). */
    protected LivingEntity wanderingTraderAhead(double z) {
        // Unlike zombieAhead, the player is not turned, so it keeps facing south and still looks
        // along +z at this spot.
        return spawn("wandering_trader", 0.5, 64, 0.5 + z);
    }

    /** A vindicator spawned {@code z} blocks in front of the player (not looked at). */
    protected LivingEntity vindicatorAhead(double z) {
        return spawn("vindicator", 0.5, 64, 0.5 + z);
    }

    /** A melee hit with the item on a zombie 2 blocks ahead; returns the zombie. */
    protected LivingEntity hitZombieAheadWith(String item) {
        LivingEntity zombie = zombieAhead(2);
        // Give and attack go in one call so the attack uses the item just given.
        run("give " + item, "attack " + zombie.getId());
        return zombie;
    }

    /** Right-click with the item at a zombie {@code z} blocks ahead, then {@code ticks} pass; returns the zombie. */
    protected LivingEntity useOnZombieAhead(String item, double z, int ticks) {
        LivingEntity zombie = zombieAhead(z);
        // One right-click, then the ticks pass so projectiles or delayed effects have time to
        // reach the zombie.
        run("give " + item, "use", "tick " + ticks);
        return zombie;
    }

    /** Swings the sword at a zombie 6 blocks ahead (past the beam's melee gap), then 6 ticks pass for the beam. */
    protected LivingEntity swingBeamAtZombieForSixTicks(String sword) {
        LivingEntity zombie = zombieAhead(6);
        // A swing, not an attack, so the sword fires its beam at the zombie out of melee reach
        // instead of hitting it directly.
        run("give " + sword, "swing", "tick 6");
        return zombie;
    }

    /** Swings the sword at a zombie 6 blocks ahead (past the beam's melee gap), then 8 ticks pass for the beam. */
    protected LivingEntity swingBeamAtZombieForEightTicks(String sword) {
        LivingEntity zombie = zombieAhead(6);
        // Same as the six-tick version, but with two more ticks for a beam that needs longer to
        // cover the 6 blocks.
        run("give " + sword, "swing", "tick 8");
        return zombie;
    }
}
