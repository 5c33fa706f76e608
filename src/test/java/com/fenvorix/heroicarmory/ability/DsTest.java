/*
 * Tests the Dark Souls greatswords through a leap, healing charges, bonus damage, fire and a
 * charged heavy strike. Damage is read from wandering traders, which start at 20 health. Charge
 * counts are read from the tooltip as current over maximum. The config command changes an ability
 * setting during a test, as the recharge test does to shorten its wait.
 */
package com.fenvorix.heroicarmory.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvorix.heroicarmory.GameTest;
import com.fenvorix.heroicarmory.HeroicArmory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import org.junit.jupiter.api.Test;

class DsTest extends GameTest {
    @Test
    void artoriasLeapLandsWithAShockwave() {
        // The leap carries the player about nine blocks ahead, so the trader waits where it lands.
        LivingEntity trader = spawn("wandering_trader", 0.5, 64, 11);
        run("give greatsword_of_artorias", "use");
        assertPrinted(log, "cooldown", "heroicarmory:greatsword_of_artorias");
        run("tick 30");
        // The landing shockwave takes 10 of the trader's 20 health and pushes it past its starting
        // z of 11.
        assertEquals(10, trader.getHealth(), 0.01);
        assertTrue(trader.getZ() > 11.5, "knocked away: " + trader.position());
    }

    @Test
    void astoraSipsEstusThatRechargesOverTime() {
        run("give astora_greatsword", "hurt 10", "use");
        // From 10 health, one sip restores 8 and uses one of the three charges.
        assertEquals(18, player().getHealth(), 0.01);
        assertPrinted(run("tooltip"), "2/3");
        // With recharge set to 1 second, 20 ticks make exactly one second, enough to refill the
        // spent charge.
        run("config ds.astora_greatsword.rechargeSeconds 1", "tick 20");
        assertPrinted(run("tooltip"), "3/3");
    }

    @Test
    void astoraRefillsOnWaking() {
        run("give astora_greatsword", "hurt 10", "use");
        assertPrinted(run("tooltip"), "2/3");
        // Sleeping refills the spent charge without any recharge wait.
        run("sleep");
        assertPrinted(run("tooltip"), "3/3");
    }

    @Test
    void astoraHitsTheUndeadHarder() {
        LivingEntity skeleton = spawn("skeleton", 0.5, 64, 2.5);
        LivingEntity trader = spawn("wandering_trader", 4.5, 64, 2.5);
        run("give astora_greatsword");
        // Both targets are struck with the same weapon, so the skeleton's loss must be exactly 1.5
        // times the trader's.
        assertEquals(healthLostToAttack(trader) * 1.5f, healthLostToAttack(skeleton), 0.01);
    }

    @Test
    void greatLordHitsIgniteAndTheSpearBursts() {
        LivingEntity trader = spawn("wandering_trader", 0.5, 64, 2.5);
        run("give great_lord_greatsword", "attack " + trader.getId());
        assertTrue(trader.isOnFire());
        LivingEntity target = spawn("wandering_trader", 6.5, 64, 0.5);
        run("lookat " + target.getId(), "use", "tick 5");
        // The spear burst leaves the second trader at 8, which is 12 damage, and also spawns a
        // lightning bolt.
        assertEquals(8, target.getHealth(), 0.01);
        assertPrinted(log, "spawned", "minecraft:lightning_bolt");
    }

    @Test
    void zweihanderHitsStaggerAndHoldsFirm() {
        LivingEntity trader = spawn("wandering_trader", 0.5, 64, 2.5);
        run("give zweihander", "tick", "attack " + trader.getId());
        // A hit gives Slowness at amplifier 3, and holding the sword adds a 0.5
        // knockback-resistance modifier.
        assertEquals(3, trader.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        assertEquals(0.5, player().getAttribute(Attributes.KNOCKBACK_RESISTANCE)
                .getModifier(HeroicArmory.id("zweihander_poise")).amount(), 1e-6);
    }

    @Test
    void zweihanderHeavySlamHitsAheadByCharge() {
        LivingEntity target = spawn("wandering_trader", 0.5, 64, 4.5);
        run("give zweihander", "look 0 0", "use", "hold 30", "release");
        assertEquals(20 - 12, target.getHealth(), 0.01);
        // A 30-tick charge deals 12 damage and slows the target for 24 ticks.
        assertEquals(24, target.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getDuration());
        assertPrinted(log, "cooldown", "heroicarmory:zweihander");
    }
}
