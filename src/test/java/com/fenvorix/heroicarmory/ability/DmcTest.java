/*
 * Tests the Devil May Cry weapons: a thrown spear that returns, a buff triggered by low health, a
 * charged hit that adds fire, and a slash on the target looked at. Charged moves follow the
 * sequence use, hold N, release. log holds the printed lines from earlier runs, so assertions can
 * search them after the fact.
 */
package com.fenvorix.heroicarmory.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvorix.heroicarmory.GameTest;
import com.fenvorix.heroicarmory.HeroicArmory;
import com.fenvorix.heroicarmory.registry.ModItems;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import org.junit.jupiter.api.Test;

class DmcTest extends GameTest {
    @Test
    void rebellionThrowStrikesAndComesBackToTheHand() {
        LivingEntity target = spawn("wandering_trader", 0.5, 64, 6.5);
        run("give rebellion", "look 0 0", "use", "hold 30", "release");
        // The spear leaves the hand on release; 60 ticks later the trader has taken 7 going out
        // and 7 coming back, and the spear is in hand again.
        assertTrue(player().getMainHandItem().isEmpty());
        assertPrinted(log, "spawned", "round_trip");
        assertPrinted(log, "cooldown", "heroicarmory:rebellion");
        run("tick 60");
        assertEquals(20 - 7 - 7, target.getHealth(), 0.01);
        assertTrue(player().getMainHandItem().is(ModItems.REBELLION.get()));
    }

    @Test
    void rebellionDevilTriggerAtLowHealth() {
        // Dropping to 10 health is not low enough for the trigger; another 6 takes the player to
        // 4, which applies all three effects at amplifier 1.
        run("give rebellion", "hurt 10", "tick 10");
        assertFalse(player().hasEffect(MobEffects.DAMAGE_BOOST));
        run("hurt 6");
        assertEquals(1, player().getEffect(MobEffects.DAMAGE_BOOST).getAmplifier());
        assertEquals(1, player().getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
        assertEquals(1, player().getEffect(MobEffects.REGENERATION).getAmplifier());
    }

    @Test
    void redQueenExceedAddsDamageAndFirePerHit() {
        LivingEntity first = spawn("wandering_trader", 0.5, 64, 2.5);
        LivingEntity second = spawn("wandering_trader", 4.5, 64, 2.5);
        run("give red_queen", "use", "hold 10", "release");
        float base = (float) player().getAttributeValue(Attributes.ATTACK_DAMAGE);
        // Only the first target struck after the charge gets 4 extra damage and fire; the second
        // takes base damage.
        assertEquals(base + 4, healthLostToAttack(first), 0.01);
        assertTrue(first.isOnFire());
        assertEquals(base, healthLostToAttack(second), 0.01);
        assertFalse(second.isOnFire());
    }

    @Test
    void yamatoJudgementCutSlashesTheTargetLookedAt() {
        LivingEntity target = spawn("wandering_trader", 0.5, 64, 8.5);
        run("lookat " + target.getId(), "give yamato", "use", "tick 20");
        // Three slashes of 5 take the 20-health trader down to 5.
        assertEquals(20 - 3 * 5, target.getHealth(), 0.01);
        assertPrinted(log, "cooldown", "heroicarmory:yamato");
        assertEquals(0.6, player().getAttribute(Attributes.ATTACK_SPEED)
                .getModifier(HeroicArmory.id("yamato_speed")).amount(), 1e-6);
    }
}
