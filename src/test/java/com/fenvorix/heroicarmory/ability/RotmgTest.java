/*
 * Checks beam shots fired by swinging swords, each with its own extra effect, plus passive traits
 * that change attributes while a sword is held. Most tests go through swingBeamAtZombieForSixTicks
 * and compare health lost against a zombie, scaled by ZOMBIE_ARMOUR_FACTOR for its armour.
 */
package com.fenvorix.heroicarmory.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvorix.heroicarmory.GameTest;
import java.util.List;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import org.junit.jupiter.api.Test;

class RotmgTest extends GameTest {
    @Test
    void berserkBuffsTheWielder() {
        // run returns the output lines of these commands alone, so the cooldown check cannot match
        // lines left by earlier steps.
        List<String> out = run("give sword_of_acclaim", "use");
        assertTrue(player().hasEffect(MobEffects.MOVEMENT_SPEED));
        assertTrue(player().hasEffect(MobEffects.DIG_SPEED));
        assertTrue(player().hasEffect(MobEffects.DAMAGE_BOOST));
        assertPrinted(out, "cooldown", "sword_of_acclaim");
    }

    @Test
    void realmShotHurtsWithTheSwordsBeamDamage() {
        assertEquals(5 * ZOMBIE_ARMOUR_FACTOR, healthLost(swingBeamAtZombieForSixTicks("sword_of_acclaim")), 0.01);
    }

    @Test
    void piercingShotHitsEveryoneInLine() {
        LivingEntity behind = spawn("zombie", 0.5, 64, 8.5);
        LivingEntity front = swingBeamAtZombieForSixTicks("realm_crystal_sword");
        // Three more ticks let the piercing shot reach the zombie standing further back; both then
        // show the same 4 damage.
        run("tick 3");
        assertEquals(4 * ZOMBIE_ARMOUR_FACTOR, healthLost(front), 0.01);
        assertEquals(4 * ZOMBIE_ARMOUR_FACTOR, healthLost(behind), 0.01);
    }

    @Test
    void healShotHealsTheOwner() {
        run("hurt 4");
        swingBeamAtZombieForSixTicks("pixie_enchanted_sword");
        // The player, at 16 after the hurt, ends at 17, so the shot healed its owner by 1.
        assertEquals(17, player().getHealth(), 0.01);
    }

    @Test
    void weakenShotWeakens() {
        assertTrue(swingBeamAtZombieForSixTicks("demon_blade").hasEffect(MobEffects.WEAKNESS));
    }

    @Test
    void petrifyShotGivesSlownessFour() {
        // An amplifier of 3 is Slowness IV.
        assertEquals(3, swingBeamAtZombieForSixTicks("ancient_stone_sword").getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
    }

    @Test
    void burnShotSetsOnFire() {
        assertTrue(swingBeamAtZombieForSixTicks("dragonsoul_sword").isOnFire());
    }

    @Test
    void drainShotHealsPartOfTheBeamDamage() {
        run("hurt 4");
        swingBeamAtZombieForSixTicks("ravenheart_sword");
        // From 16 after the hurt, the player regains a quarter of 3, ending at 16.75.
        assertEquals(16 + 3 * 0.25f, player().getHealth(), 0.01);
    }

    @Test
    void steadfastTraitGivesKnockbackResistance() {
        run("give indomptable", "tick");
        // Knockback resistance is exactly 1.0 after one tick of holding the sword, which means
        // full resistance.
        assertEquals(1.0, player().getAttributeValue(Attributes.KNOCKBACK_RESISTANCE), 1e-6);
    }

    @Test
    void swiftTraitSpeedsUpTheWielder() {
        double base = player().getAttributeBaseValue(Attributes.MOVEMENT_SPEED);
        run("give pirate_king_cutlass", "tick");
        // Movement speed is the base value raised by 15%, applied as a multiplier on top of it.
        assertEquals(base * 1.15, player().getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
    }
}
