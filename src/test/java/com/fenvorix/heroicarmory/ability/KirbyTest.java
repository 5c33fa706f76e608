/*
 * Tests the Kirby swords: Galaxia's darkness followed by a slash and its glide, the Kirby Sword's
 * beam that fires only at full health, and the Ultra Sword's forward slash.
 */
package com.fenvorix.heroicarmory.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvorix.heroicarmory.GameTest;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import org.junit.jupiter.api.Test;

class KirbyTest extends GameTest {
    @Test
    void galaxiaDarknessBlindsThenCutsAround() {
        LivingEntity trader = wanderingTraderAt(3.5, 0.5);
        run("give galaxia", "use");
        // Right after use, both the trader and the player are darkened; the cut of 16 follows
        // within 40 ticks.
        assertTrue(trader.hasEffect(MobEffects.BLINDNESS) && trader.hasEffect(MobEffects.DARKNESS));
        assertTrue(player().hasEffect(MobEffects.DARKNESS));
        run("tick 40");
        assertEquals(20 - 16, trader.getHealth(), 0.01);
    }

    @Test
    void galaxiaGlidesAFallSafely() {
        // Teleporting 20 blocks up and running 200 ticks lets the player fall; galaxia_glide is
        // printed as true and no health is lost.
        run("give galaxia", "tp 0.5 84 0.5", "tick 200");
        assertPrinted(log, "galaxia_glide", "= true");
        assertEquals(20, player().getHealth(), 0.01);
    }

    @Test
    void kirbySwordFiresABeamOnlyAtFullHealth() {
        LivingEntity trader = wanderingTraderAt(0.5, 6.5);
        run("give kirby_sword", "lookat " + trader.getId(), "swing", "tick 10");
        assertEquals(20 - 4, trader.getHealth(), 0.01);
        // At 19 health the second swing fires no beam, so the trader's health stays at 16 and only
        // one beam spawns across the whole test.
        run("hurt 1", "tick 20", "swing", "tick 10");
        assertEquals(20 - 4, trader.getHealth(), 0.01);
        assertEquals(1, log.stream().filter(l -> l.startsWith("spawned heroicarmory:sword_beam")).count());
    }

    @Test
    void ultraSwordSweepsAGiantSlashAhead() {
        LivingEntity ahead = spawn("iron_golem", 0.5, 64, 5.5);
        LivingEntity behind = wanderingTraderAt(0.5, -3.5);
        run("give kirby_ultra_sword", "look 0 0", "use", "tick 10");
        // The golem ahead takes 14 damage, and the trader behind takes none.
        assertEquals(100 - 14, ahead.getHealth(), 0.01);
        assertEquals(20, behind.getHealth(), 0.01);
        assertPrinted(log, "cooldown", "heroicarmory:kirby_ultra_sword");
    }
}
