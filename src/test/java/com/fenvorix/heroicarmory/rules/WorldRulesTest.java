/*
 * Exercises the weapon items' effects in the world by sending text commands through run, then
 * reading block and entity state directly. Each test builds a scene with setblock or spawn, gives
 * the player an item, and triggers it with use, useon or mine. It then advances time with tick and
 * asserts on positions, health, removal and air blocks. Expected damage is written as a base
 * amount times ZOMBIE_ARMOUR_FACTOR, taken from a zombie's starting health of 20.
 */
package com.fenvorix.heroicarmory.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvorix.heroicarmory.GameTest;
import com.fenvorix.heroicarmory.entity.projectile.GetsugaEntity;
import com.mojang.math.Transformation;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.LivingEntity;
import org.junit.jupiter.api.Test;

class WorldRulesTest extends GameTest {
    /**
     * True when the block at the position is air, which is how mined or felled blocks are checked.
     */
    private boolean air(int x, int y, int z) {
        return level().getBlockState(new BlockPos(x, y, z)).isAir();
    }

    @Test
    void zangetsuGetsugaFliesAheadHitsOnceAndVanishes() {
        LivingEntity zombie = spawn("zombie", 0, 64, 6);
        List<String> out = run("give zangetsu", "use");
        assertPrinted(out, "cooldown", "zangetsu", "160 ticks");
        GetsugaEntity getsuga = entitiesNearPlayer(GetsugaEntity.class).get(0);
        double z0 = getsuga.getZ();
        run("tick 10");
        // Ten ticks move the shot 14 blocks along z, which is 1.4 per tick, measured from where it
        // was first found.
        assertEquals(z0 + 14, getsuga.getZ(), 1e-6);
        // Health shows exactly one hit of 8, scaled by armour, so the shot did not strike the
        // zombie again while passing.
        assertEquals(20 - 8 * ZOMBIE_ARMOUR_FACTOR, zombie.getHealth(), 1e-4);
        // Thirty-one ticks in all are enough for the shot to end and log its removal.
        assertPrinted(run("tick 21"), "removed", "getsuga");
        assertTrue(getsuga.isRemoved());
    }

    @Test
    void getsugaStopsAtAWall() {
        run("setblock 0 65 4 stone", "setblock 0 65 5 stone", "give zangetsu", "use");
        GetsugaEntity getsuga = entitiesNearPlayer(GetsugaEntity.class).get(0);
        run("tick 5");
        assertTrue(getsuga.isRemoved());
        // Within five ticks the shot is gone at z 4, the nearer of the two stacked wall blocks.
        assertEquals(4, getsuga.blockPosition().getZ());
    }

    @Test
    void megatonUpheavalRisesSinksAndVanishesAndLiftsOnlyNearbyTargets() {
        LivingEntity near = spawn("zombie", 0.5, 64, 3);
        LivingEntity far = spawn("zombie", 0.5, 64, 10);
        // useon strikes the top of the block under the near zombie at z 3; the far zombie at z 10
        // must stay untouched.
        List<String> out = run("give megaton_hammer", "useon 0 63 3 up");
        assertPrinted(out, "cooldown", "megaton_hammer", "160 ticks");
        assertEquals(20 - 10 * ZOMBIE_ARMOUR_FACTOR, near.getHealth(), 1e-4);
        assertEquals(20, far.getHealth(), 1e-4);
        // An upward speed over 0.5 is how the test detects that the near target was lifted.
        assertTrue(near.getDeltaMovement().y > 0.5);
        List<Display.BlockDisplay> columns = entitiesNearPlayer(Display.BlockDisplay.class);
        assertFalse(columns.isEmpty());
        Transformation flat = columns.get(0).getTransformation();
        // The cumulative timeline is checked in steps: after 3 ticks every column differs from
        // flat, after 8 all are flat again, and after 20 all are removed.
        run("tick 3");
        assertTrue(columns.stream().noneMatch(c -> c.getTransformation().equals(flat)), "risen");
        run("tick 5");
        assertTrue(columns.stream().allMatch(c -> c.getTransformation().equals(flat)), "sunk back");
        run("tick 12");
        assertTrue(columns.stream().allMatch(Display.BlockDisplay::isRemoved));
        run("tick 5");
        assertTrue(near.getY() >= 63, "lands on the ground or in the smashed pit"); // blocks stop the fall
        // The far zombie was never lifted, so it stays at exactly y 64.
        assertEquals(64, far.getY(), 1e-6);
    }

    @Test
    void runeWarhammerMinesTheThreeByThreeAroundTheBlock() {
        // Stone fills x -1 to 2 and z -1 to 1 at y 63, so the x 2 column lies outside the 3x3 and
        // must survive.
        for (int x = -1; x <= 2; x++) for (int z = -1; z <= 1; z++) run("setblock " + x + " 63 " + z + " stone");
        run("give rs_rune_warhammer", "look 0 90", "mine 0 63 0");
        // The cleared square lies in the plane y 63, and the block below the target, at 0 62 0, is
        // left in place.
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) assertTrue(air(x, 63, z), x + " " + z);
        assertFalse(air(2, 63, 0));
        assertFalse(air(0, 62, 0));
    }

    @Test
    void runeBattleaxeFellsATreeWithLeaves() {
        // Builds a trunk of four logs from y 64 to 67, with leaves above at 68 and a side log
        // touching the trunk base at 1 64 2.
        for (int y = 64; y <= 67; y++) run("setblock 0 " + y + " 2 minecraft:oak_log");
        run("setblock 0 68 2 minecraft:oak_leaves", "setblock 1 64 2 minecraft:oak_log", "give rs_rune_battleaxe", "mine 0 64 2");
        // Every log goes, including the side log, while the leaves at y 68 stay.
        for (int y = 64; y <= 67; y++) assertTrue(air(0, y, 2), "log at " + y);
        assertTrue(air(1, 64, 2));
        assertFalse(air(0, 68, 2));
    }

    @Test
    void aWallBlocksTheLookedAtTarget() {
        LivingEntity zombie = spawn("zombie", 0.5, 64, 3);
        // Two stone blocks at z 2 stand between the player and the zombie at z 3.
        run("setblock 0 64 2 stone", "setblock 0 65 2 stone", "lookat " + zombie.getId(), "give centella");
        // With the line of sight blocked, use starts no cooldown and deals no damage.
        assertFalse(printed(run("use"), "cooldown"));
        assertEquals(20, zombie.getHealth(), 1e-4);
        // Removing the wall lets the same use hit.
        run("setblock 0 64 2 air", "setblock 0 65 2 air", "use");
        assertTrue(zombie.getHealth() < 20);
    }

    @Test
    void stasisSkipsAShotsTicksUntilItEnds() {
        GetsugaEntity shot = spawn("getsuga", 0.5, 65, 5);
        // The shot moves toward the player at 0.15 blocks per tick along -z.
        shot.setDeltaMovement(0, 0, -0.15);
        player().setShiftKeyDown(true);
        run("give kylo_ren_lightsaber", "use", "tick 40");
        assertFalse(shot.isRemoved()); // its own tick would end it after 30
        // A z of exactly 5 shows that no movement step ran during stasis.
        assertEquals(5, shot.getZ(), 1e-9);
        // After 81 ticks in all, stasis has ended and the shot's own ticks have removed it.
        run("tick 41");
        assertTrue(shot.isRemoved());
    }
}
