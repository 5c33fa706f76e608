/*
 * Excalibur: its use blesses the wielder with regeneration and resistance and starts a cooldown,
 * and its melee hits harder against the undead than against other mobs.
 */
package com.fenvorix.heroicarmory.ability;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvorix.heroicarmory.GameTest;
import java.util.List;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.effect.MobEffects;
import org.junit.jupiter.api.Test;

class AbcmTest extends GameTest {
    @Test
    void excaliburBlessesTheWielderAndStartsItsCooldown() {
        List<String> out = run("give excalibur", "use");
        assertTrue(player().hasEffect(MobEffects.REGENERATION));
        assertTrue(player().hasEffect(MobEffects.DAMAGE_RESISTANCE));
        assertPrinted(out, "cooldown", "heroicarmory:excalibur");
    }

    @Test
    void excaliburHitsTheUndeadHalfAgainAsHard() {
        LivingEntity zombie = zombieAhead(2);
        LivingEntity chicken = spawn("chicken", 0.5, 64, -1.5);
        // 8 + 4 against the undead, less the zombie's 2 armour; the chicken takes the plain 8.
        List<String> out = run("give excalibur", "attack " + zombie.getId(), "attack " + chicken.getId());
        // 12 × ZOMBIE_ARMOUR_FACTOR = 12 × 0.984 = 11.808, printed as 11.8.
        assertPrinted(out, "hurt " + zombie + " 11.8 by");
        assertPrinted(out, "hurt " + chicken + " 8.0 by");
    }
}
