/*
 * Checks rules applied to living entities. They cover ability effects and cooldowns, bleeding,
 * hit-cancelling shields, summoned bees, fall protection on a leap, roots, held-weapon modifiers,
 * lightsaber armour piercing, invulnerable time, the estus refill on sleep and plain zombie
 * targeting. Damage values are checked against the vanilla armour reduction.
 */
package com.fenvorix.heroicarmory.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvorix.heroicarmory.GameTest;
import com.fenvorix.heroicarmory.registry.ModEffects;
import java.util.List;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Bee;
import net.minecraft.world.entity.item.ItemEntity;
import org.junit.jupiter.api.Test;

class LivingRulesTest extends GameTest {
    @Test
    void excaliburGivesRegenerationTwoAndResistance() {
        // The cooldown printed for Excalibur is 600 ticks. Amplifier 1 is Regeneration II and
        // amplifier 0 is Resistance I.
        assertPrinted(run("give excalibur", "use"), "cooldown", "excalibur", "600 ticks");
        assertEquals(1, player().getEffect(MobEffects.REGENERATION).getAmplifier());
        assertEquals(0, player().getEffect(MobEffects.DAMAGE_RESISTANCE).getAmplifier());
    }

    @Test
    void scarletMakesAHitZombieBleedWithTheModsDamageType() {
        LivingEntity zombie = zombieAhead(2);
        run("give scarlet", "config at.scarlet.chance 1.0", "attack " + zombie.getId());
        assertTrue(zombie.getHealth() < 20);
        assertTrue(zombie.hasEffect(ModEffects.BLEEDING));
        float before = zombie.getHealth();
        assertPrinted(run("tick 21"), "hurt " + zombie, "by heroicarmory:bleeding");
        // Armour 2 against 1 damage blocks max(2 / 5, 2 - 1 / 2) = 1.5 out of 25, so 0.94 is lost.
        assertEquals(before - (1 - 1.5 / 25), zombie.getHealth(), 1e-4); // 1, less its armour of 2
    }

    @Test
    void crystalShieldsEachCancelOneHit() {
        LivingEntity zombie = spawn("zombie", 0.5, 64, 12);
        run("give crystal_sword", "use");
        // The first three blows are each cancelled by a shield. The fourth meets none and deals
        // its full 5.
        for (int k = 0; k < 3; k++) run("hurt 5 mob_attack by " + zombie.getId());
        assertEquals(20, player().getHealth(), 1e-4);
        run("hurt 5 mob_attack by " + zombie.getId());
        assertEquals(15, player().getHealth(), 1e-4);
    }

    @Test
    void beeKeeperBeesGoForTheAttackerAndVanishWithoutDrops() {
        LivingEntity hit = zombieAhead(2);
        LivingEntity attacker = spawn("zombie", 3.5, 64, 0.5);
        run("give bee_keeper", "config terraria.bee_keeper.chance 1.0", "config terraria.bee_keeper.lifetime 1",
                "attack " + hit.getId());
        // The bee spawned by the hit goes for the struck zombie first.
        Bee bee = entitiesNearPlayer(Bee.class).get(0);
        assertSame(hit, bee.getTarget());
        // Once the second zombie hurts the player, the bee switches to it within two ticks.
        run("hurt 2 by " + attacker.getId(), "tick 2");
        assertSame(attacker, bee.getTarget());
        // With a lifetime setting of 1, the bee is removed within these 20 ticks without a death
        // message or items.
        List<String> out = run("tick 20");
        assertTrue(bee.isRemoved());
        assertFalse(printed(out, "died"));
        assertTrue(entitiesNearPlayer(ItemEntity.class).isEmpty());
    }

    @Test
    void artoriasLeapTakesNoFallDamageWhereAPlainFallDoes() {
        run("give greatsword_of_artorias", "tick 2", "use", "tick 3");
        assertTrue(player().getY() > 66);
        run("tick 40");
        // The leap lands further along z, with the player unharmed.
        assertTrue(player().onGround() && player().getZ() > 4);
        assertEquals(20, player().getHealth(), 1e-4);
        // A plain drop from y 74 does cost health, so the protection comes from the leap.
        run("tp 0.5 74 0.5", "tick 40");
        assertTrue(player().getHealth() < 20);
    }

    @Test
    void rootsZeroSpeedAndAreReleasedOnExpiry() {
        LivingEntity zombie = spawn("zombie", 0.5, 64, 2.5);
        double speed = zombie.getAttributeValue(Attributes.MOVEMENT_SPEED);
        run("tick 2", "give root_sword", "config at.root_sword.duration 1", "use");
        assertEquals(0, zombie.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        Display.BlockDisplay cage = entitiesNearPlayer(Display.BlockDisplay.class).get(0);
        assertSame(zombie, cage.getVehicle());
        // A duration setting of 1 expires within 21 ticks, and expiry restores the speed and
        // removes the cage.
        assertPrinted(run("tick 21"), "effect expired", zombie.toString());
        assertFalse(zombie.hasEffect(ModEffects.ROOTED));
        assertEquals(speed, zombie.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        assertTrue(cage.isRemoved());
    }

    @Test
    void heldWeaponModifiersApplyOnlyWhileHeld() {
        run("give pirate_king_cutlass", "give indomptable", "tick");
        // The cutlass in slot 0 adds 15 percent of the 0.1 base, giving 0.115. The Indomptable in
        // slot 1 adds nothing until it is selected.
        assertEquals(0.1 * 1.15, player().getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9); // add multiplied base
        assertEquals(0, player().getAttributeValue(Attributes.KNOCKBACK_RESISTANCE), 1e-9);
        player().getInventory().selected = 1;
        run("tick");
        assertEquals(0.1, player().getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        // Switching to slot 1 drops the cutlass bonus and adds a flat 1 knockback resistance.
        assertEquals(1, player().getAttributeValue(Attributes.KNOCKBACK_RESISTANCE), 1e-9); // add value
    }

    @Test
    void lightsaberPiercesAThirdOfTheArmourReduction() {
        LivingEntity zombie = zombieAhead(2);
        zombie.getAttribute(Attributes.ARMOR).setBaseValue(20);
        run("give blue_lightsaber", "tick");
        double dmg = player().getAttributeValue(Attributes.ATTACK_DAMAGE);
        run("attack " + zombie.getId());
        // Vanilla armour blocks dmg * min(20, max(armour / 5, armour - dmg / 2)) / 25. With armour
        // 20 and dmg 8 that is 8 * 16 / 25 = 5.12, of which 0.65 is kept, so 4.672 damage gets
        // through.
        double blocked = dmg * Math.min(20, Math.max(4, 20 - dmg / 2)) / 25;
        assertEquals(20 - (dmg - blocked * 0.65), zombie.getHealth(), 1e-4);
    }

    @Test
    void hitsWithinTheInvulnerableTimeDoNothing() {
        LivingEntity zombie = zombieAhead(2);
        // A chance of 0 keeps bleeding out, so only the hits change health.
        run("give scarlet", "config at.scarlet.chance 0", "attack " + zombie.getId());
        float once = zombie.getHealth();
        // An immediate second attack falls inside the invulnerable time and changes nothing. A hit
        // 10 ticks later does land.
        run("attack " + zombie.getId());
        assertEquals(once, zombie.getHealth(), 1e-4);
        run("tick 10", "attack " + zombie.getId());
        assertTrue(zombie.getHealth() < once);
    }

    @Test
    void sleepingRefillsTheEstusFlask() {
        run("give astora_greatsword", "hurt 5", "use");
        // After one use spends a charge, sleeping prints the flask back at 3.
        assertPrinted(run("sleep"), "estus", "= 3");
    }

    @Test
    void zombieGoesForThePlayer() {
        Mob zombie = spawn("zombie", 0.5, 64, 8.5);
        // The zombie starts 8 blocks away along z. Within 40 ticks it targets the player and moves
        // closer.
        run("tick 40");
        assertSame(player(), zombie.getTarget());
        assertTrue(zombie.getZ() < 8);
    }
}
