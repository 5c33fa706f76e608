/*
 * Drives the Skyrim weapons' abilities through game-style commands and checks what they leave on
 * spawned zombies and on the player: health lost, motion, effects, healing and a kill count stored
 * on the held stack. Chance-based effects are first pinned to 0 or 1 with config commands, so each
 * test sees one certain outcome.
 */
package com.fenvorix.heroicarmory.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvorix.heroicarmory.GameTest;
import com.fenvorix.heroicarmory.registry.ModDataComponents;
import com.fenvorix.heroicarmory.registry.ModEffects;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import org.junit.jupiter.api.Test;

class SkyrimTest extends GameTest {
    @Test
    void unrelentingForceHurtsAndFlingsTheConeAhead() {
        LivingEntity zombie = zombieAhead(3);
        run("give ancient_nord_sword", "use");
        assertEquals(4, healthLost(zombie), 0.01); // magic goes through armour
        assertTrue(zombie.getDeltaMovement().z > 1.0);
        assertTrue(zombie.getDeltaMovement().y > 0.4);
    }

    @Test
    void frostbiteFreezesAndSlows() {
        // With the freeze chance at 0 the ice block never comes, so only the slowness and the
        // frozen ticks are left to check.
        run("config skyrim.chillrend.chance 0");
        LivingEntity zombie = hitZombieAheadWith("chillrend");
        assertEquals(1, zombie.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        assertTrue(zombie.getTicksFrozen() > zombie.getTicksRequiredToFreeze());
        assertFalse(zombie.hasEffect(ModEffects.ICE_BLOCK));
    }

    @Test
    void frostbiteMayEncaseInIce() {
        run("config skyrim.chillrend.chance 1");
        assertTrue(hitZombieAheadWith("chillrend").hasEffect(ModEffects.ICE_BLOCK));
    }

    @Test
    void dawnbreakerHitsTheUndeadHarder() {
        // 9 times the 1.5 undead bonus is 13.5 before the zombie's armour factor.
        assertEquals(9 * 1.5f * ZOMBIE_ARMOUR_FACTOR, healthLost(hitZombieAheadWith("dawnbreaker")), 0.01);
    }

    @Test
    void dawnbreakerKillBurstsSunlightOnTheUndead() {
        run("config skyrim.dawnbreaker.chance 1");
        LivingEntity near = spawn("zombie", 3.5, 64, 2.5);
        LivingEntity victim = zombieAhead(2);
        victim.setHealth(1);
        // The victim is left at 1 health so this attack kills it; the other zombie, spawned beside
        // it, is the one the burst must reach within the 10 ticks.
        run("give dawnbreaker", "attack " + victim.getId(), "tick 10");
        assertEquals(6, healthLost(near), 0.01); // magic goes through armour
        assertTrue(near.hasEffect(ModEffects.FEAR));
        assertTrue(near.isOnFire());
    }

    @Test
    void bloodDebtHealsAndCountsKills() {
        run("hurt 10");
        LivingEntity victim = zombieAhead(2);
        victim.setHealth(1);
        run("give ebony_blade", "attack " + victim.getId());
        // From 10 health, 5% of the 8-damage hit heals 0.4, leaving 10.4.
        assertEquals(10 + 8 * 0.05f, player().getHealth(), 0.01);
        assertEquals(1, player().getMainHandItem().getOrDefault(ModDataComponents.KILLS, 0));
        // The tooltip quotes 6% after the first kill, while that kill's own hit healed 5%, so the
        // share grows with the count.
        assertPrinted(run("tooltip"), "1 kills: heals 6%");
    }
}
