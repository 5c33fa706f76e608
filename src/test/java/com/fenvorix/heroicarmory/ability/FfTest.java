/*
 * Tests the Final Fantasy swords: Masamune's longer reach and forward octaslash, the Buster
 * Sword's limit gauge and Omnislash, and Caladbolg's lightning that arcs between targets. The
 * Buster Sword's gauge fills from hits and from damage taken, shows in the tooltip, and decides
 * whether use works.
 */
package com.fenvorix.heroicarmory.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvorix.heroicarmory.GameTest;
import com.fenvorix.heroicarmory.HeroicArmory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import org.junit.jupiter.api.Test;

class FfTest extends GameTest {
    @Test
    void masamuneReachesFartherAndOctaslashesWhatIsAhead() {
        LivingEntity ahead = spawn("iron_golem", 0.5, 64, 3);
        LivingEntity behind = wanderingTraderAt(0.5, -2);
        run("give masamune", "tick", "look 0 0", "use", "tick 20");
        // Eight slashes of 3 take the 100-health golem ahead down to 76, while the trader behind
        // is untouched.
        assertEquals(100 - 8 * 3, ahead.getHealth(), 0.01);
        assertEquals(20, behind.getHealth(), 0.01);
        assertEquals(2.0, player().getAttribute(Attributes.ENTITY_INTERACTION_RANGE)
                .getModifier(HeroicArmory.id("masamune_reach")).amount(), 1e-6);
    }

    @Test
    void busterSwordLimitGrowsByHitsAndHurts() {
        LivingEntity trader = wanderingTraderAt(0.5, 2.5);
        run("give buster_sword", "attack " + trader.getId(), "hurt 1");
        // One landed hit plus one hurt bring the gauge to 20%, which is too low for use, so use
        // only prints a message.
        assertPrinted(run("tooltip"), "Limit: 20%");
        assertPrinted(run("use"), "message", "Limit not full yet (20%)");
    }

    @Test
    void busterSwordOmnislashStrikesEachVictim() {
        LivingEntity first = wanderingTraderAt(0.5, 2.5);
        LivingEntity second = wanderingTraderAt(6.5, 0.5);
        // Raising limitPerHit to 100 fills the gauge from a single hit, so Omnislash can fire.
        run("config ff.buster_sword.limitPerHit 100", "give buster_sword", "attack " + first.getId());
        float afterHit = first.getHealth();
        run("use", "tick 10");
        // Each victim takes 8, the player teleports between them, and the gauge resets to 0%.
        assertEquals(afterHit - 8, first.getHealth(), 0.01);
        assertEquals(20 - 8, second.getHealth(), 0.01);
        assertPrinted(log, "teleport", "minecraft:player");
        assertPrinted(run("tooltip"), "Limit: 0%");
    }

    @Test
    void caladbolgArcsLightningToNearbyTargets() {
        LivingEntity struck = wanderingTraderAt(0.5, 2.5);
        LivingEntity near = wanderingTraderAt(4.5, 4.5);
        LivingEntity far = wanderingTraderAt(10.5, 2.5);
        run("give caladbolg", "attack " + struck.getId());
        // The trader 4.5 blocks away takes 4 magic damage, while the one 10 blocks away is out of
        // range.
        assertEquals(20 - 4, near.getHealth(), 0.01);
        assertEquals(20, far.getHealth(), 0.01);
        assertPrinted(log, "hurt " + near, "indirect_magic");
    }
}
