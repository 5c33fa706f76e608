/*
 * Tests the God of War weapons: the Leviathan axe's freezing hits, charged throw, recall and
 * upgraded ice burst, and the area attacks of the Olympus and Chaos blades. slowness reads the
 * amplifier of a target's Slowness and needs that effect to be present, so it is only called where
 * Slowness is expected.
 */
package com.fenvorix.heroicarmory.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvorix.heroicarmory.GameTest;
import com.fenvorix.heroicarmory.registry.ModItems;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import org.junit.jupiter.api.Test;

class GowTest extends GameTest {
    private static int slowness(LivingEntity e) {
        return e.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier();
    }

    @Test
    void leviathanHitsFreeze() {
        LivingEntity trader = wanderingTraderAt(0.5, 2.5);
        run("give leviathan", "attack " + trader.getId());
        assertEquals(1, slowness(trader));
        // One hit both slows the target at amplifier 1 and fills its frozen meter.
        assertTrue(trader.isFullyFrozen());
    }

    @Test
    void leviathanThrowStrikesAfterAHeldCharge() {
        LivingEntity trader = wanderingTraderAt(0.5, 6.5);
        // A 3-tick hold is too short: the release leaves the axe in hand and nothing is thrown.
        run("give leviathan", "lookat " + trader.getId(), "use", "hold 3", "release");
        assertTrue(player().getMainHandItem().is(ModItems.LEVIATHAN.get()));
        // A 20-tick hold throws the axe, and 10 ticks later it has hit the trader for 8 and slowed
        // it.
        run("use", "hold 20", "release");
        assertTrue(player().getMainHandItem().isEmpty());
        run("tick 10");
        assertEquals(20 - 8, trader.getHealth(), 0.01);
        assertEquals(1, slowness(trader));
    }

    @Test
    void leviathanRecallBringsTheAxeBackToItsSlot() {
        // Looking 30 degrees down lands the axe a short way ahead, and it stays out of the hand
        // until use calls it back.
        run("give leviathan", "look 0 30", "use", "hold 20", "release", "tick 20");
        assertTrue(player().getMainHandItem().isEmpty());
        run("use", "tick 20");
        assertTrue(player().getMainHandItem().is(ModItems.LEVIATHAN.get()));
    }

    @Test
    void upgradedLeviathanBurstsIceWhereItLands() {
        LivingEntity near = wanderingTraderAt(2.5, 3.5);
        LivingEntity far = wanderingTraderAt(0.5, 10.5);
        run("give leviathan_upgraded", "look 0 30", "use", "hold 20", "release", "tick 20");
        // The burst slows the nearby trader at amplifier 2, above the plain hit's 1, and misses
        // the trader 10 blocks off.
        assertEquals(2, slowness(near));
        assertFalse(far.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
    }

    @Test
    void bladeOfOlympusShockwaveHurlsAway() {
        LivingEntity trader = wanderingTraderAt(0.5, 4.5);
        run("give blade_of_olympus", "use", "tick 12");
        // The shockwave deals 16 damage and pushes the trader past z 5.
        assertEquals(20 - 16, trader.getHealth(), 0.01);
        assertTrue(trader.getZ() > 5, "pushed: " + trader.position());
        assertPrinted(log, "cooldown", "heroicarmory:blade_of_olympus");
    }

    @Test
    void bladeOfChaosHitsIgniteAndTheCycloneBurns() {
        LivingEntity hit = wanderingTraderAt(0.5, 2.5);
        run("give blade_of_chaos", "attack " + hit.getId());
        assertTrue(hit.isOnFire());
        LivingEntity golem = spawn("iron_golem", -2.5, 64, 0.5);
        run("use", "tick 16");
        // The golem at the player's side takes four hits of 4 within 16 ticks and catches fire.
        assertEquals(100 - 4 * 4, golem.getHealth(), 0.01);
        assertTrue(golem.isOnFire());
    }
}
