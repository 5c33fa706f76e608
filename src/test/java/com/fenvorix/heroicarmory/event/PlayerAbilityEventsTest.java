/*
 * Checks the player-side ability hooks: held-weapon attribute modifiers, reactions to incoming
 * damage (parry, evasion, halving, low-health triggers, charge gain) and sleeping. Tests drive the
 * player with commands passed to run and read state straight from the player, the mobs and the
 * item stacks. Several tests switch hotbar slots by setting the inventory's selected index and
 * then running a tick, so the change of held item takes effect. Given weapons fill successive
 * slots.
 */
package com.fenvorix.heroicarmory.event;

import static org.junit.jupiter.api.Assertions.*;

import com.fenvorix.heroicarmory.GameTest;
import com.fenvorix.heroicarmory.ability.ds.AstoraAbility;
import com.fenvorix.heroicarmory.ability.ff.BusterSwordAbility;
import com.fenvorix.heroicarmory.registry.ModDataComponents;
import java.util.List;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class PlayerAbilityEventsTest extends GameTest {
    /** Runs the command, then puts the held weapon away and back so its modifiers are read again. */
    private void reselect(String command) {
        run(command);
        // The held item changes twice here, each change followed by a tick.
        player().getInventory().selected = 1;
        run("tick");
        player().getInventory().selected = 0;
        run("tick");
    }

    @Test
    void damageScaleSettingScalesAWeaponsAttackDamage() {
        run("give rebellion", "tick");
        double normal = playerAttackDamage();
        reselect("config damageScale 2.0");
        // A damageScale of 2.0 exactly doubles the weapon's attack damage.
        assertEquals(normal * 2, playerAttackDamage(), 1e-6);
    }

    @Test
    void yamatoAttackSpeedAppliesOnlyWhileHeldAndEnabled() {
        double bare = player().getAttributeValue(Attributes.ATTACK_SPEED);
        // plain is the attack speed with Yamato held and abilities off, while bare is the value
        // with nothing given yet.
        run("config abilitiesEnabled false", "give yamato", "tick");
        double plain = player().getAttributeValue(Attributes.ATTACK_SPEED);
        reselect("config abilitiesEnabled true");
        // With abilities enabled, Yamato adds a flat 0.6. Moving to slot 1 must drop the value
        // back to bare.
        assertEquals(plain + 0.6, player().getAttributeValue(Attributes.ATTACK_SPEED), 1e-6);
        player().getInventory().selected = 1;
        run("tick");
        assertEquals(bare, player().getAttributeValue(Attributes.ATTACK_SPEED), 1e-6);
    }

    @Test
    void ruegoAlAlbaParriesAFrontalBlowAndCounters() {
        LivingEntity golem = spawn("iron_golem", 0.5, 64, 2.5);
        // The golem stands in front of the player at z 2.5, so the blow comes from the front.
        List<String> out = run("give ruego_al_alba", "use", "hurt 5 mob_attack by " + golem.getId());
        assertEquals(20f, player().getHealth());
        // The 5 damage is fully parried, the counter takes the golem from 100 to 92 health, and
        // the parry ends the item use.
        assertEquals(92f, golem.getHealth());
        assertFalse(player().isUsingItem());
        assertPrinted(out, "cooldown", "heroicarmory:ruego_al_alba");
    }

    @Test
    void athenianFlurryEvadesHitsUntilItEnds() {
        LivingEntity zombie = zombieAhead(2);
        run("give omega_sword", "use", "hurt 5 mob_attack by " + zombie.getId());
        assertEquals(20f, player().getHealth());
        // After 40 ticks the flurry is over and the same blow lands.
        run("tick 40", "hurt 5 mob_attack by " + zombie.getId());
        assertTrue(player().getHealth() < 20f);
    }

    @Test
    void magicbaneHalvesMagicDamageOnly() {
        run("give magicbane", "tick", "hurt 8 magic");
        // 8 magic damage is halved to 4 (20 to 16), while 4 generic damage stays whole (16 to 12).
        // The 20 ticks keep the second hit outside the invulnerable time left by the first.
        assertEquals(16f, player().getHealth());
        run("tick 20", "hurt 4 generic");
        assertEquals(12f, player().getHealth());
    }

    @Test
    void lightsaberPiercesArmour() {
        LivingEntity zombie = zombieAhead(2);
        assertTrue(zombie.getAttributeValue(Attributes.ARMOR) > 0);
        // With armorPierce at 1.0 the zombie's armour blocks nothing, so its health falls by the
        // full attack damage.
        run("config sw.lightsabers.armorPierce 1.0", "give yellow_lightsaber", "tick 40");
        double damage = playerAttackDamage();
        float before = zombie.getHealth();
        run("attack " + zombie.getId());
        assertEquals(before - damage, zombie.getHealth(), 1e-3);
    }

    @Test
    void lightsaberHeldUpDeflectsAProjectile() {
        // close, so it lands before the raised blade would count as a shield
        ShulkerBullet bullet = spawn("shulker_bullet", 0.5, 65.2, 2);
        bullet.setTarget(player());
        bullet.setDeltaMovement(0, 0, -0.5);
        List<String> out = run("give yellow_lightsaber", "use", "tick 4");
        assertEquals(20f, player().getHealth());
        assertTrue(bullet.isRemoved());
        assertPrinted(out, "sound minecraft:entity.breeze.deflect");
    }

    @Test
    void rebellionTriggersTheDevilWhenBadlyHurt() {
        // 10 damage leaves 10 health and does not trigger the ability. 6 more bring health to 4,
        // which grants Strength and Regeneration.
        run("give rebellion", "hurt 10");
        assertFalse(player().hasEffect(MobEffects.DAMAGE_BOOST));
        run("tick 20", "hurt 6");
        assertTrue(player().hasEffect(MobEffects.DAMAGE_BOOST));
        assertTrue(player().hasEffect(MobEffects.REGENERATION));
    }

    @Test
    void busterSwordGainsLimitWhenHurt() {
        run("give buster_sword", "hurt 1");
        // A single point of damage taken leaves the limit at 12.
        assertEquals(12, BusterSwordAbility.limit(player().getMainHandItem()));
    }

    @Test
    void wakingRefillsAstoraAndCleansesMeaCulpa() {
        LivingEntity chicken = spawn("chicken", 0.5, 64, 2);
        run("give mea_culpa", "attack " + chicken.getId(), "give astora_greatsword", "hurt 10");
        ItemStack mea = player().getMainHandItem();
        assertTrue(mea.has(ModDataComponents.GUILT));
        player().getInventory().selected = 1;
        // The greatsword in slot 1 is used, spending one charge (3 to 2).
        run("use");
        ItemStack astora = player().getMainHandItem();
        assertEquals(2, AstoraAbility.charges(astora));
        // The stacks are held by reference, so the checks below see sleep refill the charges to 3.
        // Sleep also strips GUILT from the Mea Culpa stack, even though that stack is not held.
        run("sleep");
        assertEquals(3, AstoraAbility.charges(astora));
        assertFalse(mea.has(ModDataComponents.GUILT));
    }

    @Test
    void masamuneOctaslashStrikesEightTimesOverSixteenTicks() {
        LivingEntity golem = spawn("iron_golem", 0.5, 64, 2.5);
        // Eight strikes take the golem from 100 to 76, at 3 each. After the first 2 ticks it has
        // lost less than 9 health, so the strikes are spread over time.
        run("lookat " + golem.getId(), "give masamune", "use", "tick 2");
        assertTrue(golem.getHealth() > 91f);
        run("tick 16");
        assertEquals(76f, golem.getHealth());
    }
}
