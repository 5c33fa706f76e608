/*
 * Checks the abilities of a third weapon family with the GameTest harness: a scythe that kills
 * low-health targets and drains mobs in front, and a pitchfork that protects against fire and
 * erupts under a target.
 */
package com.fenvorix.heroicarmory.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvorix.heroicarmory.GameTest;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import org.junit.jupiter.api.Test;

class MythTest extends GameTest {
    @Test
    void deathScytheReapsTheNearlyDead() {
        run("give death_scythe");
        LivingEntity healthy = vindicatorAhead(2);
        run("attack " + healthy.getId());
        assertTrue(healthy.isAlive());
        LivingEntity weak = vindicatorAhead(-2);
        // Health is set to the attack damage plus 2, so a plain hit would leave 2; the
        // vindicator's death shows the scythe finished it with indirect_magic damage.
        weak.setHealth((float) player().getAttributeValue(Attributes.ATTACK_DAMAGE) + 2);
        run("attack " + weak.getId());
        assertFalse(weak.isAlive());
        assertPrinted(log, "hurt " + weak + " ", "indirect_magic");
    }

    @Test
    void deathScytheHarvestsSoulsInFront() {
        LivingEntity front = vindicatorAhead(3);
        LivingEntity behind = vindicatorAhead(-3);
        run("give death_scythe", "hurt 6", "look 0 0", "use");
        // The vindicator in front drops from 24 to 14, the one behind stays at 24, and the player,
        // at 14 after the hurt, ends at 16, so the harvest healed 2.
        assertEquals(14, front.getHealth(), 0.01);
        assertEquals(24, behind.getHealth(), 0.01);
        assertEquals(16, player().getHealth(), 0.01);
    }

    @Test
    void devilPitchforkWardsFireAndErupts() {
        LivingEntity target = vindicatorAhead(3);
        // Holding the pitchfork for 20 ticks is enough for fire resistance to be applied.
        run("give devil_pitchfork", "tick 20");
        assertTrue(player().hasEffect(MobEffects.FIRE_RESISTANCE));
        run("use");
        // The eruption deals 10, sets the target on fire and throws it upward at more than 0.5.
        assertEquals(14, target.getHealth(), 0.01);
        assertTrue(target.isOnFire());
        assertTrue(target.getDeltaMovement().y > 0.5);
    }
}
