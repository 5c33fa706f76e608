/*
 * Tests the demonoid pitchfork: its hits apply Soul Burn, and its use opens an infernal pit that
 * also applies Soul Burn and pulls nearby mobs inward.
 */
package com.fenvorix.heroicarmory.ability;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvorix.heroicarmory.GameTest;
import com.fenvorix.heroicarmory.registry.ModEffects;
import net.minecraft.world.entity.LivingEntity;
import org.junit.jupiter.api.Test;

class InternetTest extends GameTest {
    @Test
    void demonoidPitchforkHitsBurnTheSoul() {
        LivingEntity trader = spawn("wandering_trader", 0.5, 64, 2.5);
        run("give demonoid_pitchfork", "attack " + trader.getId());
        assertTrue(trader.hasEffect(ModEffects.SOUL_BURN));
    }

    @Test
    void demonoidPitchforkOpensAnInfernalPitThatDrags() {
        LivingEntity trader = spawn("wandering_trader", 2.5, 64, 6.5);
        // Looking 30 degrees down places the pit on the ground ahead, and a trader that starts at
        // x 2.5 must end below 2.4.
        run("give demonoid_pitchfork", "look 0 30", "use", "tick 10");
        assertPrinted(log, "spawned heroicarmory:infernal_pit");
        assertPrinted(log, "cooldown", "heroicarmory:demonoid_pitchfork");
        assertTrue(trader.hasEffect(ModEffects.SOUL_BURN));
        assertTrue(trader.getX() < 2.4, "pulled in: " + trader.position());
    }
}
