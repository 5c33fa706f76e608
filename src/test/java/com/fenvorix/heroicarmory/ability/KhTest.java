/*
 * Tests the keyblade's door toggle and its thrown Strike Raid. open reads the OPEN state of the
 * block at 0, 64, 2, so a door must be placed there first.
 */
package com.fenvorix.heroicarmory.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvorix.heroicarmory.GameTest;
import com.fenvorix.heroicarmory.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.DoorBlock;
import org.junit.jupiter.api.Test;

class KhTest extends GameTest {
    private static boolean open() {
        return level().getBlockState(new BlockPos(0, 64, 2)).getValue(DoorBlock.OPEN);
    }

    @Test
    void keybladeUnlocksAndLocksIronDoors() {
        run("setblock 0 64 2 minecraft:iron_door", "give keyblade", "useon 0 64 2");
        // Using the keyblade on the iron door opens it without using up the keyblade, and a second
        // use closes it.
        assertTrue(open());
        assertTrue(player().getMainHandItem().is(ModItems.KEYBLADE.get()));
        run("useon 0 64 2");
        assertFalse(open());
    }

    @Test
    void keybladeStrikeRaidFliesThroughAndReturns() {
        LivingEntity trader = spawn("wandering_trader", 0.5, 64, 6.5);
        run("give keyblade", "look 0 0", "use");
        assertTrue(player().getMainHandItem().isEmpty());
        assertPrinted(log, "cooldown", "heroicarmory:keyblade");
        run("tick 40");
        // The blade hits the trader going out and coming back, 6 each time, and is back in hand
        // after 40 ticks.
        assertEquals(20 - 6 - 6, trader.getHealth(), 0.01);
        assertTrue(player().getMainHandItem().is(ModItems.KEYBLADE.get()));
    }
}
