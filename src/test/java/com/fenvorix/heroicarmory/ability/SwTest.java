/*
 * Drives each lightsaber's melee passive and its sneak-use Force power, then checks damage,
 * motion, effects and the entities left behind. force gives the saber, holds sneak and uses it;
 * forceAt spawns the zombie first, so the power has a target ahead when it fires. Melee damage
 * through the zombie's partly pierced armour is checked against the PIERCED factor, while Force
 * damage is checked with no armour factor.
 */
package com.fenvorix.heroicarmory.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvorix.heroicarmory.GameTest;
import com.fenvorix.heroicarmory.entity.projectile.RoundTripEntity;
import com.fenvorix.heroicarmory.registry.ModEffects;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import org.junit.jupiter.api.Test;

class SwTest extends GameTest {
    /** What a zombie's 2 armour points, 35% pierced by the saber, leave of a hit of 3.2 or more. */
    private static final float PIERCED = 1 - 2 * 0.65f / 5 / 25;

    /** Shift + right-click with the saber: its Force power. */
    private void force(String saber) {
        run("give " + saber);
        // Sneak is what turns the use into the Force power instead of the plain right-click guard.
        player().setShiftKeyDown(true);
        run("use");
    }

    /** The saber's Force power aimed at a zombie {@code z} blocks ahead. */
    private LivingEntity forceAt(String saber, double z) {
        LivingEntity zombie = zombieAhead(z);
        force(saber);
        return zombie;
    }

    @Test
    void plasmaBladeBurnsAndPiercesArmourAndRightClickGuards() {
        LivingEntity zombie = zombieAhead(2);
        run("give blue_lightsaber", "attack " + zombie.getId());
        assertTrue(zombie.isOnFire());
        assertEquals(9 * PIERCED, healthLost(zombie), 0.01);
        // Without sneak the same use raises the guard, which shows as the player using the item.
        run("use");
        assertTrue(player().isUsingItem());
    }

    @Test
    void guardDeflectsAShotAtTheWielder() {
        ShulkerBullet bullet = spawn("shulker_bullet", 0.5, 65, 3.5);
        bullet.setTarget(player());
        // The bullet homes on the player for up to 60 ticks of guarding; its removal with health
        // still at 20 of 20 means it was turned away before it struck.
        run("give blue_lightsaber", "use", "tick 60");
        assertTrue(bullet.isRemoved());
        assertEquals(20, player().getHealth(), 0.01);
    }

    @Test
    void worthyRivalHitsBigFoesHarder() {
        LivingEntity golem = spawn("iron_golem", 0.5, 64, 2.5);
        run("give darksaber", "attack " + golem.getId());
        // 0.75 × 0.8 gives a 0.6 bonus, so 9 × 1.6 = 14.4 on the golem.
        assertEquals(9 * (1 + 0.75f * 0.8f), healthLost(golem), 0.01);
    }

    @Test
    void forceSpeedBuffsTheWielder() {
        force("yellow_lightsaber");
        assertEquals(2, player().getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
        assertEquals(1, player().getEffect(MobEffects.DIG_SPEED).getAmplifier());
        assertTrue(player().hasEffect(MobEffects.JUMP));
    }

    @Test
    void forcePullDrawsTheTargetIn() {
        assertTrue(forceAt("green_lightsaber", 6).getDeltaMovement().z < -0.5);
    }

    @Test
    void forcePushFlingsAndHurts() {
        LivingEntity zombie = forceAt("blue_lightsaber", 3);
        assertTrue(zombie.getDeltaMovement().z > 0.5);
        assertEquals(2, healthLost(zombie), 0.01); // magic goes through armour
    }

    @Test
    void forceChokeHoldsTheTarget() {
        LivingEntity zombie = forceAt("red_lightsaber", 4);
        assertTrue(zombie.hasEffect(ModEffects.FORCE_CHOKE));
        assertEquals(1, healthLost(zombie), 0.01);
    }

    @Test
    void vaapadReflectsMeleeDamage() {
        LivingEntity wolf = spawn("wolf", 0.5, 64, 2.5);
        force("mace_windu_lightsaber");
        // The wolf is named as the source of a 5-point mob attack and takes back 5 × 0.6 = 3.
        run("hurt 5 mob_attack by " + wolf.getId());
        assertEquals(5 * 0.6f, healthLost(wolf), 0.01);
    }

    @Test
    void saberThrowSendsTheSaberOut() {
        force("the_inquisitor_lightsaber");
        assertTrue(player().getMainHandItem().isEmpty());
        assertEquals(1, level().getEntitiesOfClass(RoundTripEntity.class, player().getBoundingBox().inflate(8)).size());
    }

    @Test
    void doubleBladeSlashesAround() {
        LivingEntity zombie = forceAt("darth_maul_lightsaber", 2);
        run("tick 10");
        // After 10 ticks of spinning the zombie has lost 10 × PIERCED, about 9.90.
        assertEquals(10 * PIERCED, healthLost(zombie), 0.01);
    }

    @Test
    void meditationHealsWhileStill() {
        run("hurt 10", "tick 10"); // a fresh hurt would break it at once
        force("qui_gon_jinn_lightsaber");
        run("tick 20");
        // From 10 health, 20 ticks of stillness give back 2, ending at 12.
        assertEquals(12, player().getHealth(), 0.01);
    }

    @Test
    void stasisHoldsTheLookedAtTarget() {
        assertTrue(forceAt("kylo_ren_lightsaber", 5).hasEffect(ModEffects.STASIS));
    }

    @Test
    void forceLightningChainsWithLessDamageEachJump() {
        LivingEntity second = spawn("zombie", 0.5, 64, 8.5);
        LivingEntity first = forceAt("count_dooku_lightsaber", 5);
        assertEquals(8, healthLost(first), 0.01);
        // The second zombie, farther along the line, takes the 8 cut by 0.8, that is 6.4, and is
        // slowed as well.
        assertEquals(8 * 0.8f, healthLost(second), 0.01);
        assertEquals(1, second.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
    }
}
