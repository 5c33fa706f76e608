/*
 * Checks weapon styles, fired with use or by charging and releasing, and passive traits that
 * change hits, damage taken or attributes, all through the GameTest harness. Damage against
 * zombies is scaled by ZOMBIE_ARMOUR_FACTOR. Targets without that factor, such as an iron golem, a
 * blaze or a dragon, are compared against plain numbers. Several traits that depend on chance set
 * sc.sc_traits.chance to 1 so the result does not depend on luck.
 */
package com.fenvorix.heroicarmory.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvorix.heroicarmory.GameTest;
import com.fenvorix.heroicarmory.registry.ModEffects;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class ScTest extends GameTest {
    /** Holds right-click for 30 ticks with the item, then releases it at a zombie 3 blocks ahead. */
    private LivingEntity chargeAt(String item) {
        run("give " + item, "use", "hold 30");
        LivingEntity zombie = zombieAhead(3);
        run("release", "tick 10");
        return zombie;
    }

    // --- styles ---

    @Test
    void lungeStrikesAlongThePathAndDashes() {
        LivingEntity zombie = zombieAhead(2);
        run("give flambert", "use");
        // The lunge hits the zombie on its path for 8 and throws the player forward faster than
        // 1.0 along z.
        assertEquals(8 * ZOMBIE_ARMOUR_FACTOR, healthLost(zombie), 0.01);
        assertTrue(player().getDeltaMovement().z > 1.0);
    }

    @Test
    void guardCrusherSweepsAtFullCharge() {
        assertEquals(12 * ZOMBIE_ARMOUR_FACTOR, healthLost(chargeAt("great_blade")), 0.01);
        assertPrinted(log, "cooldown", "great_blade");
    }

    @Test
    void cursedCleaveCostsHealthAndCursesTheTarget() {
        LivingEntity zombie = chargeAt("soul_edge_nightmare");
        // The cleave costs 4 health, taking the player from 20 to 16, and puts Soul Burn and
        // Wither on the target.
        assertEquals(16, player().getHealth(), 0.01);
        assertTrue(zombie.hasEffect(ModEffects.SOUL_BURN));
        assertTrue(zombie.hasEffect(MobEffects.WITHER));
    }

    @Test
    void dancingFlurryCutsTheConeAhead() {
        // An iron golem stands its ground, and walls on both sides stop the sidestep, so every cut
        // of the flurry reaches it.
        LivingEntity golem = spawn("iron_golem", 0.5, 64, 2.5);
        run("setblock 1 64 0 stone", "setblock 1 65 0 stone", "setblock -1 64 0 stone", "setblock -1 65 0 stone");
        run("lookat " + golem.getId(), "give omega_sword", "use", "tick 14");
        // The flurry deals 15 in all to the golem, which is 6 times 2.5.
        assertEquals(6 * 2.5f, healthLost(golem), 0.01);
    }

    @Test
    void dancingFlurryEvadesBlows() {
        LivingEntity zombie = spawn("zombie", 0.5, 64, 6.5);
        // The zombie's blow lands while the flurry is active, and the player stays at 20.
        run("give omega_sword", "use", "hurt 5 by " + zombie.getId());
        assertEquals(20, player().getHealth(), 0.01);
    }

    @Test
    void slashAndShotCutsThenShootsTheTarget() {
        LivingEntity zombie = zombieAhead(2);
        run("give firangi", "use");
        // The slash deals 6 and the shot deals 8, both reduced by armour.
        assertEquals((6 + 8) * ZOMBIE_ARMOUR_FACTOR, healthLost(zombie), 0.01);
    }

    // --- traits ---

    @Test
    void royalTraitLengthensReachAndGuards() {
        double reach = player().getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE);
        run("give queen_guard", "tick", "hurt 10");
        // Reach rises by 0.5, and the 10 damage becomes 8.5, a guard of 15%.
        assertEquals(reach + 0.5, player().getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE), 1e-6);
        assertEquals(11.5, player().getHealth(), 0.01);
    }

    @Test
    void swiftTraitQuickensAttacks() {
        run("give epee", "tick");
        // The player's base attack speed of 4, less the sword's 2.4, plus the trait's 0.3, gives
        // 1.9.
        assertEquals(4 - 2.4 + 0.3, player().getAttributeValue(Attributes.ATTACK_SPEED), 1e-6);
    }

    @Test
    void sturdyTraitGuards() {
        run("give orichalcum", "hurt 10");
        // The 10 damage becomes 8.5, the same 15% guard as the royal trait.
        assertEquals(11.5, player().getHealth(), 0.01);
    }

    @Test
    void counterTraitHitsHarderAtHuntersButTakesMore() {
        LivingEntity zombie = zombieAhead(2);
        ((Mob) zombie).setTarget(player());
        run("give holy_antler", "attack " + zombie.getId(), "hurt 10");
        assertEquals(7 * 1.35f * ZOMBIE_ARMOUR_FACTOR, healthLost(zombie), 0.01);
        // The hit on the hunter deals 1.35 times 7, but the player then takes 11.5 of the 10,
        // ending at 8.5.
        assertEquals(8.5, player().getHealth(), 0.01);
    }

    @Test
    void cavalryTraitHitsHarderWhenRiding() {
        // The second argument forces the mount, so the player rides the wolf for the hit.
        player().startRiding(spawn("wolf", 0.5, 64, 0.5), true);
        assertEquals(7 * 1.35f * ZOMBIE_ARMOUR_FACTOR, healthLost(hitZombieAheadWith("reiterpallasch")), 0.01);
    }

    @Test
    void requiemTraitHitsTheUndeadHarder() {
        assertEquals(8 * 1.35f * ZOMBIE_ARMOUR_FACTOR, healthLost(hitZombieAheadWith("requiem")), 0.01);
    }

    @Test
    void quenchTraitHitsWaterFearingFoesHarder() {
        LivingEntity blaze = spawn("blaze", 0.5, 64, 2.5);
        run("give blue_crystal_rod", "attack " + blaze.getId());
        // The blaze takes 1.35 times 4, which is 5.4, with no armour factor applied.
        assertEquals(4 * 1.35f, healthLost(blaze), 0.01);
    }

    @Test
    void sunderTraitBreaksArmour() {
        assertTrue(hitZombieAheadWith("estoc").hasEffect(ModEffects.SUNDERED));
    }

    @Test
    void bleedTraitMakesBleed() {
        run("config sc.sc_traits.chance 1");
        assertTrue(hitZombieAheadWith("stiletto").hasEffect(ModEffects.BLEEDING));
    }

    @Test
    void knockbackTraitThrowsBack() {
        assertTrue(hitZombieAheadWith("steel_paddle").getDeltaMovement().z > 1.0);
    }

    @Test
    void leechTraitHealsPartOfTheAttackDamage() {
        run("hurt 10");
        hitZombieAheadWith("faust");
        // The player, at 10 after the hurt, heals 8% of 8, ending at 10.64.
        assertEquals(10 + 8 * 0.08f, player().getHealth(), 0.01);
    }

    @Test
    void frostTraitFreezesAndSlows() {
        LivingEntity zombie = hitZombieAheadWith("cocytus");
        assertEquals(1, zombie.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        // The frozen ticks must pass the freeze threshold, not just rise above zero.
        assertTrue(zombie.getTicksFrozen() > zombie.getTicksRequiredToFreeze());
    }

    @Test
    void oblivionTraitWeakensAndMakesForget() {
        run("config sc.sc_traits.chance 1");
        LivingEntity zombie = zombieAhead(2);
        ((Mob) zombie).setTarget(player());
        run("give lethe", "attack " + zombie.getId());
        assertTrue(zombie.hasEffect(MobEffects.WEAKNESS));
        // The zombie targeted the player before the hit and has no target after it.
        assertNull(((Mob) zombie).getTarget());
    }

    @Test
    void fireTraitSetsOnFire() {
        assertTrue(hitZombieAheadWith("phlegathon").isOnFire());
    }

    @Test
    void dragonslayerTraitHitsDragonsHarder() {
        LivingEntity dragon = spawn("ender_dragon", 0.5, 64, 3.5);
        run("give glam", "attack " + dragon.getId());
        // The dragon takes 1.35 times 8, which is 10.8.
        assertEquals(8 * 1.35f, healthLost(dragon), 0.01);
    }

    @Test
    void guardCrushTraitDisablesARaisedShield() {
        ServerPlayer guard = blockingPlayerAhead();
        run("attack " + guard.getId());
        // A plain hit leaves the shield raised, which shows it is the trait that drops it.
        assertTrue(guard.isBlocking());
        run("give acheron", "attack " + guard.getId());
        assertFalse(guard.isBlocking());
        assertTrue(guard.getCooldowns().isOnCooldown(Items.SHIELD));
        // The guard keeps all 20 health, so the trait breaks the guard without damaging through
        // it.
        assertEquals(20, guard.getHealth(), 0.01);
    }

    @Test
    void guardCrusherSweepBreaksARaisedGuard() {
        ServerPlayer guard = blockingPlayerAhead();
        run("give great_blade", "use", "hold 30", "release", "tick 10");
        assertTrue(guard.getCooldowns().isOnCooldown(Items.SHIELD));
        // Unlike the trait, the charged sweep both puts the shield on cooldown and deals its full
        // 12, leaving the guard at 8.
        assertEquals(20 - 12, guard.getHealth(), 0.01);
    }
}
