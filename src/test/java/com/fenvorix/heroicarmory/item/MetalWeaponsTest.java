/*
 * Checks the metal weapons' passives. A battleaxe leaves a log structure without a natural crown
 * alone, and a warhammer mines a 3x3 area but skips blocks it cannot harvest and falls back to one
 * block when abilities are disabled. A mace smash pushes nearby mobs, and tooltips name the series
 * and the passive. Block layouts are built with setblock commands or level().setBlock and checked
 * by block type.
 */
package com.fenvorix.heroicarmory.item;

import static org.junit.jupiter.api.Assertions.*;

import com.fenvorix.heroicarmory.GameTest;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import org.junit.jupiter.api.Test;

class MetalWeaponsTest extends GameTest {
    /**
     * Reads the block at the given position and compares only its type, ignoring its state.
     */
    private static boolean is(int x, int y, int z, net.minecraft.world.level.block.Block block) {
        return level().getBlockState(new BlockPos(x, y, z)).is(block);
    }

    /** A 3x3 stone floor at y 63 around (0, 63, 3), an obsidian and a bedrock block in it. */
    private void quarry() {
        for (int x = -1; x <= 1; x++) for (int z = 2; z <= 4; z++) run("setblock " + x + " 63 " + z + " stone");
        // A pitch of 90 points the player straight down at the floor.
        run("setblock 1 63 2 obsidian", "setblock -1 63 4 bedrock", "look 0 90");
    }

    @Test
    void battleaxeLeavesAHouseOfLogsAlone() {
        for (int y = 64; y <= 66; y++) run("setblock 2 " + y + " 2 oak_log", "setblock 3 " + y + " 2 oak_log");
        // a player-placed leaves block on the roof is no tree crown
        level().setBlock(new BlockPos(2, 67, 2), Blocks.OAK_LEAVES.defaultBlockState().setValue(LeavesBlock.PERSISTENT, true), 3);
        run("give rs_steel_battleaxe", "mine 2 64 2");
        // Only the mined log is removed. The log above it and the second column stay.
        assertTrue(is(2, 64, 2, Blocks.AIR));
        assertTrue(is(2, 65, 2, Blocks.OAK_LOG) && is(3, 64, 2, Blocks.OAK_LOG) && is(3, 66, 2, Blocks.OAK_LOG));
    }

    @Test
    void warhammerMinesTheThreeByThreeButWhatItCannotHarvest() {
        quarry();
        run("give rs_bronze_warhammer", "mine 0 63 3");
        for (int x = -1; x <= 1; x++) for (int z = 2; z <= 4; z++) {
            // Every floor block except the obsidian at (1, 2) and the bedrock at (-1, 4) must be
            // air.
            if (!(x == 1 && z == 2) && !(x == -1 && z == 4)) assertTrue(is(x, 63, z, Blocks.AIR), x + " " + z);
        }
        assertTrue(is(1, 63, 2, Blocks.OBSIDIAN));
        assertTrue(is(-1, 63, 4, Blocks.BEDROCK));
    }

    @Test
    void masterSwitchMakesTheWarhammerMineOneBlock() {
        quarry();
        run("config abilitiesEnabled false", "give rs_bronze_warhammer", "mine 0 63 3");
        assertTrue(is(0, 63, 3, Blocks.AIR));
        // With abilities off, only the targeted block goes, and its neighbours stay stone.
        assertTrue(is(0, 63, 2, Blocks.STONE) && is(-1, 63, 3, Blocks.STONE));
    }

    @Test
    void maceSmashPushesTheMobsAroundTheTarget() {
        LivingEntity target = zombieAhead(2);
        LivingEntity near = spawn("zombie", 0.5, 64, 4);
        run("tick 2", "give rs_iron_mace");
        // A fall distance of 3 set before the attack makes the hit a smash, and the smash resets
        // the fall distance to 0.
        player().fallDistance = 3;
        run("attack " + target.getId());
        assertTrue(near.getDeltaMovement().z > 0.5, "pushed " + near.getDeltaMovement());
        assertTrue(near.getDeltaMovement().y > 0.5);
        assertEquals(0, player().fallDistance);
    }

    @Test
    void tooltipsNameTheSeriesAndThePassive() {
        List<String> mace = run("give rs_iron_mace", "tooltip");
        assertPrinted(mace, "RuneScape");
        assertPrinted(mace, "Smash");
        player().getInventory().selected = 1;
        assertPrinted(run("give skyrim_iron_warhammer", "tooltip"), "Skyrim");
        // The Quarry passive is looked for in log, not in the output of the last run.
        assertPrinted(log, "Quarry");
    }
}
