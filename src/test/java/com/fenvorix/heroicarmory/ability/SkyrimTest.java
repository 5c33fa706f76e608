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
    /** What a zombie's 2 armour points leave of a hit of 3.2 or more. */
    private static final float ARMOR = 1 - 0.4f / 25;

    private static float lost(LivingEntity e) {
        return e.getMaxHealth() - e.getHealth();
    }

    /** A melee hit with the item on a zombie 2 blocks ahead. */
    private LivingEntity hit(String item) {
        LivingEntity zombie = zombieAhead(2);
        run("give " + item, "attack " + zombie.getId());
        return zombie;
    }

    @Test
    void unrelentingForceHurtsAndFlingsTheConeAhead() {
        LivingEntity zombie = zombieAhead(3);
        run("give ancient_nord_sword", "use");
        assertEquals(4, lost(zombie), 0.01); // magic goes through armour
        assertTrue(zombie.getDeltaMovement().z > 1.0);
        assertTrue(zombie.getDeltaMovement().y > 0.4);
    }

    @Test
    void frostbiteFreezesAndSlows() {
        run("config skyrim.chillrend.chance 0");
        LivingEntity zombie = hit("chillrend");
        assertEquals(1, zombie.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        assertTrue(zombie.getTicksFrozen() > zombie.getTicksRequiredToFreeze());
        assertFalse(zombie.hasEffect(ModEffects.ICE_BLOCK));
    }

    @Test
    void frostbiteMayEncaseInIce() {
        run("config skyrim.chillrend.chance 1");
        assertTrue(hit("chillrend").hasEffect(ModEffects.ICE_BLOCK));
    }

    @Test
    void dawnbreakerHitsTheUndeadHarder() {
        assertEquals(9 * 1.5f * ARMOR, lost(hit("dawnbreaker")), 0.01);
    }

    @Test
    void dawnbreakerKillBurstsSunlightOnTheUndead() {
        run("config skyrim.dawnbreaker.chance 1");
        LivingEntity near = spawn("zombie", 3.5, 64, 2.5);
        LivingEntity victim = zombieAhead(2);
        victim.setHealth(1);
        run("give dawnbreaker", "attack " + victim.getId(), "tick 10");
        assertEquals(6, lost(near), 0.01); // magic goes through armour
        assertTrue(near.hasEffect(ModEffects.FEAR));
        assertTrue(near.isOnFire());
    }

    @Test
    void bloodDebtHealsAndCountsKills() {
        run("hurt 10");
        LivingEntity victim = zombieAhead(2);
        victim.setHealth(1);
        run("give ebony_blade", "attack " + victim.getId());
        assertEquals(10 + 8 * 0.05f, player().getHealth(), 0.01);
        assertEquals(1, player().getMainHandItem().getOrDefault(ModDataComponents.KILLS, 0));
        assertPrinted(run("tooltip"), "1 kills: heals 6%");
    }
}
