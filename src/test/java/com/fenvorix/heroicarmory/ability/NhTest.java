/*
 * Checks the abilities of a fourth weapon family with the GameTest harness: an area fear, buff
 * stripping on hit, clearing of confusion and bonus damage against evil and undead mobs.
 */
package com.fenvorix.heroicarmory.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvorix.heroicarmory.GameTest;
import com.fenvorix.heroicarmory.registry.ModEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import org.junit.jupiter.api.Test;

class NhTest extends GameTest {
    @Test
    void athameFrightensMonstersAround() {
        LivingEntity target = vindicatorAhead(4);
        run("give athame", "use");
        // Fear lasts 160 ticks, read the moment after use, on a vindicator four blocks away.
        assertEquals(160, target.getEffect(ModEffects.FEAR).getDuration());
    }

    @Test
    void magicbaneStripsBuffsOnHit() {
        LivingEntity target = vindicatorAhead(2);
        // Speed is a beneficial effect and Weakness a harmful one, so the pair shows which kind
        // the strip removes.
        target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 200));
        target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 200));
        // A chance of 1 makes the strip happen on every hit, so the test does not depend on luck.
        run("config nh.magicbane.chance 1", "give magicbane", "attack " + target.getId());
        assertFalse(target.hasEffect(MobEffects.MOVEMENT_SPEED));
        assertTrue(target.hasEffect(MobEffects.WEAKNESS));
    }

    @Test
    void grayswandirClearsTheMindAndBitesEvil() {
        run("give grayswandir");
        player().addEffect(new MobEffectInstance(MobEffects.CONFUSION, 200));
        // One tick of holding the sword is enough to clear the Nausea just applied.
        run("tick 1");
        assertFalse(player().hasEffect(MobEffects.CONFUSION));
        LivingEntity vex = spawn("vex", 0.5, 64, 2);
        run("attack " + vex.getId());
        // A vex takes 1.6 times the attack damage, formatted to one decimal place as the log
        // prints it.
        assertPrinted(log, "hurt " + vex + " " + String.format("%.1f", player().getAttributeValue(Attributes.ATTACK_DAMAGE) * 1.6));
    }

    @Test
    void silverSaberBurnsTheUndead() {
        LivingEntity zombie = zombieAhead(2);
        run("give silver_saber", "attack " + zombie.getId());
        assertTrue(zombie.isOnFire());
    }
}
