/*
 * Bayonetta's weapons: Angel Slayer puts foes near the wielder into witch time and hits celestial
 * mobs harder, and Shuraba's charged dash hurts in proportion to how long it was held.
 */
package com.fenvorix.heroicarmory.ability;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvorix.heroicarmory.GameTest;
import com.fenvorix.heroicarmory.registry.ModEffects;
import java.util.List;
import net.minecraft.world.entity.LivingEntity;
import org.junit.jupiter.api.Test;

class BayonettaTest extends GameTest {
    @Test
    void angelSlayerPutsNearbyFoesIntoWitchTime() {
        LivingEntity zombie = zombieAhead(3);
        List<String> out = run("give angel_slayer", "use");
        assertTrue(zombie.hasEffect(ModEffects.WITCH_TIME));
        // The caster is left out of its own witch time.
        assertFalse(player().hasEffect(ModEffects.WITCH_TIME));
        assertPrinted(out, "cooldown", "angel_slayer 600 ticks");
    }

    @Test
    void angelSlayerHitsCelestialsHarder() {
        LivingEntity vex = spawn("vex", 0.5, 64, 2.5);
        LivingEntity zombie = spawn("zombie", 0.5, 64, -1.5);
        // 7 + 75% against the celestial vex; the zombie (2 armour) takes the plain 7.
        List<String> out = run("give angel_slayer", "attack " + vex.getId(), "attack " + zombie.getId());
        // 7 × 1.75 = 12.25, printed 12.3; the zombie's 7 × 0.984 = 6.89 prints as 6.9.
        assertPrinted(out, "hurt " + vex + " 12.3 by");
        assertPrinted(out, "hurt " + zombie + " 6.9 by");
    }

    @Test
    void shurabaChargedDashSlashesWhatItCrosses() {
        LivingEntity zombie = zombieAhead(4);
        // A short charge does nothing.
        List<String> out = run("give shuraba", "use", "hold 3", "release");
        // Three ticks of charge are too few, so nothing is spent and no cooldown starts.
        assertFalse(printed(out, "cooldown"));
        // 20 of 30 ticks: two thirds of 10, less the zombie's armour.
        out = run("use", "hold 20", "release");
        // 10 × 20 / 30 = 6.67, and 6.67 × 0.984 = 6.56, printed 6.6.
        assertPrinted(out, "hurt " + zombie + " 6.6 by minecraft:player_attack");
        assertPrinted(out, "cooldown", "shuraba 120 ticks");
    }
}
