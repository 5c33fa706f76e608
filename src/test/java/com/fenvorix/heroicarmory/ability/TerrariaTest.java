package com.fenvorix.heroicarmory.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvorix.heroicarmory.GameTest;
import com.fenvorix.heroicarmory.entity.area.JudgementCutEntity;
import com.fenvorix.heroicarmory.entity.projectile.ThrownSpearEntity;
import com.fenvorix.heroicarmory.registry.ModEffects;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import org.junit.jupiter.api.Test;

class TerrariaTest extends GameTest {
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

    /** Right-click with the item at a zombie {@code z} blocks ahead, then {@code ticks} pass. */
    private LivingEntity useAt(String item, double z, int ticks) {
        LivingEntity zombie = zombieAhead(z);
        run("give " + item, "use", "tick " + ticks);
        return zombie;
    }

    /** Swings the sword at a zombie 6 blocks ahead (past the beam's melee gap) and lets the beam fly. */
    private LivingEntity shoot(String sword) {
        LivingEntity zombie = zombieAhead(6);
        run("give " + sword, "swing", "tick 8");
        return zombie;
    }

    private static int count(Class<? extends Entity> type) {
        return level().getEntitiesOfClass(type, player().getBoundingBox().inflate(16)).size();
    }

    // --- spears ---

    @Test
    void spearReachesFartherAndIsThrownFromTheHand() {
        double reach = player().getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE);
        run("give spear", "tick");
        assertEquals(reach + 1.5, player().getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE), 1e-6);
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
        assertEquals(8 * ARMOR, lost(zombie), 0.01);
        assertEquals(0, zombie.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
    }

    @Test
    void tridentHitsWaterFearingFoesHarder() {
        LivingEntity blaze = spawn("blaze", 0.5, 64, 2.5);
        run("give trident", "attack " + blaze.getId());
        assertEquals(8 * 1.5f, lost(blaze), 0.01);
    }

    @Test
    void rottedForkHealsOnHit() {
        run("hurt 10");
        hit("the_rotted_fork");
        assertEquals(10 + 8 * 0.15f, player().getHealth(), 0.01);
    }

    @Test
    void darkLanceBlindsAndWithers() {
        LivingEntity zombie = hit("dark_lance");
        assertTrue(zombie.hasEffect(MobEffects.BLINDNESS));
        assertTrue(zombie.hasEffect(MobEffects.WITHER));
    }

    // --- swords that shoot ---

    @Test
    void enchantedSwordShootsABeam() {
        assertEquals(5 * ARMOR, lost(shoot("enchanted_sword")), 0.01);
    }

    @Test
    void iceBladeShotFreezesAndSlows() {
        LivingEntity zombie = shoot("ice_blade");
        assertEquals(1, zombie.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        assertTrue(zombie.getTicksFrozen() > 0);
    }

    @Test
    void bladeOfGrassShotPoisons() {
        assertTrue(shoot("blade_of_grass").hasEffect(MobEffects.POISON));
    }

    @Test
    void starfuryDropsAStarOnTheLookedAtTarget() {
        LivingEntity wolf = spawn("wolf", 0.5, 64, 5.5); // stands still while the star falls
        run("lookat " + wolf.getId(), "give starfury", "swing", "tick 20");
        assertEquals(6, lost(wolf), 0.01);
    }

    // --- other swords ---

    @Test
    void fieryGreatswordSetsOnFire() {
        assertTrue(hit("fiery_greatsword").isOnFire());
    }

    @Test
    void fieryGreatswordKillBurstsAround() {
        LivingEntity near = spawn("zombie", 2, 64, 2.5);
        LivingEntity victim = zombieAhead(2);
        victim.setHealth(1);
        run("give fiery_greatsword", "attack " + victim.getId());
        assertEquals(6 * ARMOR, lost(near), 0.01);
        assertTrue(near.isOnFire());
    }

    @Test
    void edgeOfNightSlashesAhead() {
        assertEquals(13 * ARMOR, lost(useAt("night_edge", 3, 10)), 0.01);
    }

    @Test
    void stormOfCutsHitsEveryThirdTickWhileHeld() {
        LivingEntity zombie = zombieAhead(2);
        run("give arkhalis", "use", "hold 9");
        assertEquals(3 * 1.3f * (1 - 1.35f / 25), lost(zombie), 0.01);
    }

    @Test
    void phantomThrustStrikesAlongThePath() {
        assertEquals(8 * ARMOR, lost(useAt("muramasa", 2, 0)), 0.01);
        assertTrue(player().getDeltaMovement().z > 1.0);
    }

    // --- blade passives ---

    @Test
    void bloodButchererStacksBleeding() {
        LivingEntity zombie = hit("blood_butcherer");
        run("tick 11", "attack " + zombie.getId());
        assertEquals(1, zombie.getEffect(ModEffects.BLEEDING).getAmplifier());
    }

    @Test
    void lightsBaneLeavesAnEchoCut() {
        hit("light_bane");
        assertEquals(1, count(JudgementCutEntity.class));
    }

    @Test
    void swiftBladeQuickensAttacks() {
        run("give falcon_blade", "tick");
        assertEquals(4 - 2.4 + 0.6, player().getAttributeValue(Attributes.ATTACK_SPEED), 1e-6);
    }

    @Test
    void katanaCriticalDoublesTheHit() {
        run("config terraria.katana.chance 1");
        assertEquals(7 * 2 * ARMOR, lost(hit("katana")), 0.01);
    }

    @Test
    void mandibleBladeHitsHurtFoesHarder() {
        LivingEntity zombie = zombieAhead(2);
        zombie.setHealth(10);
        run("give mandible_blade", "attack " + zombie.getId());
        assertEquals(7 * (1 + 0.6f * 0.5f) * ARMOR, 10 - zombie.getHealth(), 0.01);
    }

    @Test
    void cactusSwordPricksWhoeverHitsTheWielder() {
        LivingEntity wolf = spawn("wolf", 0.5, 64, 2.5);
        run("give cactus_sword", "hurt 4 mob_attack by " + wolf.getId());
        assertEquals(2, lost(wolf), 0.01);
    }

    @Test
    void swordfishSwimsFasterAndHitsHarderInWater() {
        run("give swordfish", "setblock 0 64 0 water", "tick 10");
        assertTrue(player().hasEffect(MobEffects.DOLPHINS_GRACE));
        LivingEntity zombie = zombieAhead(2);
        run("attack " + zombie.getId());
        assertEquals(6 * 1.5f * ARMOR, lost(zombie), 0.01);
    }

    @Test
    void clubberfishKnocksFarBack() {
        assertTrue(hit("purple_clubberfish").getDeltaMovement().z > 1.5);
    }

    @Test
    void phasebladeSetsOnFire() {
        assertTrue(hit("white_phaseblade").isOnFire());
    }
}
