/*
 * Tests the two Bleach-style swords by spawning a zombie ahead of the player, driving the player
 * with text commands through run, and checking both the printed event lines and the live entity
 * state.
 */
package com.fenvorix.heroicarmory.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvorix.heroicarmory.GameTest;
import java.util.List;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import org.junit.jupiter.api.Test;

class BleachTest extends GameTest {
    @Test
    void zabimaruChainStrikesAndPullsTheFoe() {
        LivingEntity zombie = zombieAhead(7);
        List<String> out = run("give zabimaru");
        // Holding zabimaru already sets interaction range to 5, before any use.
        assertEquals(5.0, player().getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE), 1e-6);
        out = run("use");
        assertPrinted(out, "hurt " + zombie + " 5.9 by minecraft:player_attack");
        // Negative z velocity is motion back toward the player, because the zombie is spawned
        // ahead along positive z.
        assertTrue(zombie.getDeltaMovement().z < -0.5, "pulled toward the player: " + zombie.getDeltaMovement());
        assertPrinted(out, "cooldown", "zabimaru 120 ticks");
    }

    @Test
    void zangetsuFiresAGetsuga() {
        LivingEntity zombie = zombieAhead(4);
        List<String> out = run("give zangetsu", "use", "tick 5");
        assertPrinted(out, "spawned heroicarmory:getsuga");
        // Printed damage is after the zombie's armour, so the getsuga's hit shows as 7.9 rather
        // than a round figure.
        assertPrinted(out, "hurt " + zombie + " 7.9 by");
    }

    @Test
    void zangetsuEmpoweredAtLowHealth() {
        LivingEntity zombie = zombieAhead(4);
        // 5 of 20 health is under 30%: 8 × 1.5 = 12, less armour.
        List<String> out = run("hurt 15", "give zangetsu", "use", "tick 5");
        assertPrinted(out, "hurt " + zombie + " 11.8 by");
    }
}
