/*
 * Exercises the Terraria weapons in groups: spears thrust or thrown from the hand, swords that
 * fire beams or drop stars, swords with active attacks, and blade passives. Each test gives the
 * weapon and then attacks, uses, holds or swings, and checks health lost, effects, motion,
 * attributes or spawned entities. Most expected damage is written as base damage times any bonus
 * times ZOMBIE_ARMOUR_FACTOR, which keeps the armour cut apart from the ability's own factor.
 */
package com.fenvorix.heroicarmory.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvorix.heroicarmory.GameTest;
import com.fenvorix.heroicarmory.entity.area.JudgementCutEntity;
import com.fenvorix.heroicarmory.entity.projectile.ThrownSpearEntity;
import com.fenvorix.heroicarmory.registry.ModEffects;
import java.util.List;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import org.junit.jupiter.api.Test;

class TerrariaTest extends GameTest {
    /**
     * Counts entities of one class within 16 blocks of the player's box, wide enough to find
     * whatever a test has just thrown or left behind.
     */
    private static int count(Class<? extends Entity> type) {
        return level().getEntitiesOfClass(type, player().getBoundingBox().inflate(16)).size();
    }

    // --- spears ---

    @Test
    void spearReachesFartherAndIsThrownFromTheHand() {
        double reach = player().getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE);
        run("give spear", "tick");
        // Held, the spear adds exactly 1.5 to the player's interaction reach.
        assertEquals(reach + 1.5, player().getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE), 1e-6);
        // Holding use for 20 ticks and then releasing throws the spear, which leaves the main hand
        // empty.
        run("use", "hold 20", "release");
        assertEquals(1, count(ThrownSpearEntity.class));
        assertTrue(player().getMainHandItem().isEmpty());
    }

    @Test
    void tridentChargeStrikesAndSlows() {
        LivingEntity zombie = zombieAhead(2);
        run("give trident");
        player().setShiftKeyDown(true);
        run("use");
        // A sneak-use is the charge; slowness amplifier 0 is level I.
        assertEquals(8 * ZOMBIE_ARMOUR_FACTOR, healthLost(zombie), 0.01);
        assertEquals(0, zombie.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
    }

    @Test
    void tridentHitsWaterFearingFoesHarder() {
        LivingEntity blaze = spawn("blaze", 0.5, 64, 2.5);
        run("give trident", "attack " + blaze.getId());
        // 8 × 1.5 = 12 on a blaze, with no armour factor in the expected value.
        assertEquals(8 * 1.5f, healthLost(blaze), 0.01);
    }

    @Test
    void rottedForkHealsOnHit() {
        run("hurt 10");
        LivingEntity zombie = hitZombieAheadWith("the_rotted_fork");
        // From 10 health the 8-damage thrust heals 8 × 0.15 = 1.2, ending at 11.2.
        assertEquals(10 + 8 * 0.15f, player().getHealth(), 0.01);
        // Thrown, it drains nothing: the drain is a thrust's, from the spear in hand.
        List<String> out = run("lookat " + zombie.getId(), "use", "hold 20", "release", "tick 5");
        assertPrinted(out, "hurt " + zombie, "thrown_spear");
        assertFalse(printed(out, "heal " + player()));
    }

    @Test
    void darkLanceBlindsAndWithers() {
        LivingEntity zombie = hitZombieAheadWith("dark_lance");
        assertTrue(zombie.hasEffect(MobEffects.BLINDNESS));
        assertTrue(zombie.hasEffect(MobEffects.WITHER));
    }

    // --- swords that shoot ---

    @Test
    void enchantedSwordShootsABeam() {
        assertEquals(5 * ZOMBIE_ARMOUR_FACTOR, healthLost(swingBeamAtZombieForEightTicks("enchanted_sword")), 0.01);
    }

    @Test
    void iceBladeShotFreezesAndSlows() {
        LivingEntity zombie = swingBeamAtZombieForEightTicks("ice_blade");
        assertEquals(1, zombie.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        assertTrue(zombie.getTicksFrozen() > 0);
    }

    @Test
    void bladeOfGrassShotPoisons() {
        assertTrue(swingBeamAtZombieForEightTicks("blade_of_grass").hasEffect(MobEffects.POISON));
    }

    @Test
    void starfuryDropsAStarOnTheLookedAtTarget() {
        LivingEntity wolf = spawn("wolf", 0.5, 64, 5.5); // stands still while the star falls
        run("lookat " + wolf.getId(), "give starfury", "swing", "tick 20");
        assertEquals(6, healthLost(wolf), 0.01);
    }

    // --- other swords ---

    @Test
    void fieryGreatswordSetsOnFire() {
        assertTrue(hitZombieAheadWith("fiery_greatsword").isOnFire());
    }

    @Test
    void fieryGreatswordKillBurstsAround() {
        LivingEntity near = spawn("zombie", 2.5, 64, 2.5);
        LivingEntity victim = zombieAhead(2);
        victim.setHealth(1);
        run("give fiery_greatsword", "attack " + victim.getId());
        // The victim at 1 health dies to the hit, and the zombie beside it takes 6 from the burst,
        // less armour.
        assertEquals(6 * ZOMBIE_ARMOUR_FACTOR, healthLost(near), 0.01);
        assertTrue(near.isOnFire());
    }

    @Test
    void edgeOfNightSlashesAhead() {
        assertEquals(13 * ZOMBIE_ARMOUR_FACTOR, healthLost(useOnZombieAhead("night_edge", 3, 10)), 0.01);
    }

    @Test
    void stormOfCutsHitsEveryThirdTickWhileHeld() {
        LivingEntity zombie = zombieAhead(2);
        run("give arkhalis", "use", "hold 9");
        // Holding for 9 ticks gives three hits of 1.3; a hit that small leaves max(0.4, 2 − 1.3/2)
        // = 1.35 armour points counting, so the cut is 1.35/25 instead of ZOMBIE_ARMOUR_FACTOR,
        // and 3.9 × 0.946 ≈ 3.69.
        assertEquals(3 * 1.3f * (1 - 1.35f / 25), healthLost(zombie), 0.01);
    }

    @Test
    void phantomThrustStrikesAlongThePath() {
        assertEquals(8 * ZOMBIE_ARMOUR_FACTOR, healthLost(useOnZombieAhead("muramasa", 2, 0)), 0.01);
        assertTrue(player().getDeltaMovement().z > 1.0);
    }

    // --- blade passives ---

    @Test
    void bloodButchererStacksBleeding() {
        LivingEntity zombie = hitZombieAheadWith("blood_butcherer");
        // The second hit, 11 ticks after the first, raises bleeding to amplifier 1, one level
        // above the first stack.
        run("tick 11", "attack " + zombie.getId());
        assertEquals(1, zombie.getEffect(ModEffects.BLEEDING).getAmplifier());
    }

    @Test
    void lightsBaneLeavesAnEchoCut() {
        hitZombieAheadWith("light_bane");
        assertEquals(1, count(JudgementCutEntity.class));
    }

    @Test
    void swiftBladeQuickensAttacks() {
        run("give falcon_blade", "tick");
        // The player's base 4, minus the sword's 2.4, plus the passive's 0.6, gives 2.2.
        assertEquals(4 - 2.4 + 0.6, player().getAttributeValue(Attributes.ATTACK_SPEED), 1e-6);
    }

    @Test
    void katanaCriticalDoublesTheHit() {
        run("config terraria.katana.chance 1");
        // Chance 1 forces the critical: 7 × 2 = 14 before armour.
        assertEquals(7 * 2 * ZOMBIE_ARMOUR_FACTOR, healthLost(hitZombieAheadWith("katana")), 0.01);
    }

    @Test
    void mandibleBladeHitsHurtFoesHarder() {
        LivingEntity zombie = zombieAhead(2);
        zombie.setHealth(10);
        run("give mandible_blade", "attack " + zombie.getId());
        // At 10 of 20 health the zombie is half hurt, so 0.6 × 0.5 adds 30% and 7 × 1.3 = 9.1
        // before armour; the loss is measured from the 10 it was set to.
        assertEquals(7 * (1 + 0.6f * 0.5f) * ZOMBIE_ARMOUR_FACTOR, 10 - zombie.getHealth(), 0.01);
    }

    @Test
    void cactusSwordPricksWhoeverHitsTheWielder() {
        LivingEntity wolf = spawn("wolf", 0.5, 64, 2.5);
        run("give cactus_sword", "hurt 4 mob_attack by " + wolf.getId());
        // The wolf that dealt 4 takes 2 back, half of the hit.
        assertEquals(2, healthLost(wolf), 0.01);
    }

    @Test
    void swordfishSwimsFasterAndHitsHarderInWater() {
        // Water at the player's feet and 10 ticks in it grant dolphin's grace; the hit then gets
        // 1.5, so 6 × 1.5 = 9 before armour.
        run("give swordfish", "setblock 0 64 0 water", "tick 10");
        assertTrue(player().hasEffect(MobEffects.DOLPHINS_GRACE));
        LivingEntity zombie = zombieAhead(2);
        run("attack " + zombie.getId());
        assertEquals(6 * 1.5f * ZOMBIE_ARMOUR_FACTOR, healthLost(zombie), 0.01);
    }

    @Test
    void clubberfishKnocksFarBack() {
        assertTrue(hitZombieAheadWith("purple_clubberfish").getDeltaMovement().z > 1.5);
    }

    @Test
    void phasebladeSetsOnFire() {
        assertTrue(hitZombieAheadWith("white_phaseblade").isOnFire());
    }
}
