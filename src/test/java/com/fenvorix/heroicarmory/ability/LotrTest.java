/*
 * Tests the Lord of the Rings weapons through summons, area shouts and cleaves, status effects and
 * damage multipliers against certain kinds of mob. The multiplier tests compare healthLostToAttack
 * with playerAttackDamageAsFloat, so they hold for any base damage and check only the ratio.
 * Vindicators start at 24 health, so the damage dealt to them is 24 minus the health asserted.
 */
package com.fenvorix.heroicarmory.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvorix.heroicarmory.GameTest;
import com.fenvorix.heroicarmory.registry.ModEffects;
import java.util.List;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import org.junit.jupiter.api.Test;

class LotrTest extends GameTest {
    @Test
    void andurilCallsThreeGlowingSpirits() {
        List<String> out = run("give anduril", "use");
        // Spirits are counted by entity type across the level, so exactly 3 vexes must exist after
        // one use.
        List<Entity> spirits = entitiesOfType("minecraft:vex");
        assertEquals(3, spirits.size());
        assertTrue(spirits.stream().allMatch(v -> ((LivingEntity) v).hasEffect(MobEffects.GLOWING)));
        assertPrinted(out, "cooldown", "heroicarmory:anduril");
    }

    @Test
    void gimliBattleAxeWarCryBuffsAndShocksAround() {
        LivingEntity shaken = spawn("vindicator", 0.5, 64, 3.5);
        run("give gimli_battle_axe", "use", "tick 10");
        assertTrue(player().hasEffect(MobEffects.DAMAGE_BOOST));
        assertTrue(player().hasEffect(MobEffects.DAMAGE_RESISTANCE));
        // The war cry takes 2 health from the vindicator and knocks it back past z 4.5.
        assertEquals(22, shaken.getHealth(), 0.01);
        assertTrue(shaken.getZ() > 4.5, String.join("\n", log));
        LivingEntity vindicator = spawn("vindicator", 0.5, 64, 2);
        // A fresh vindicator measures the melee bonus, which is 1.5 times base damage.
        assertEquals(playerAttackDamageAsFloat() * 1.5f, healthLostToAttack(vindicator), 0.01);
    }

    @Test
    void gimliLongAxeCleavesAllAround() {
        LivingEntity front = spawn("zombie", 0.5, 64, 3);
        LivingEntity back = spawn("zombie", 0.5, 64, -2);
        LivingEntity far = spawn("zombie", 0.5, 64, 6);
        run("give gimli_long_axe", "use");
        // The zombies in front and behind, both within reach, are hit, while the one 6 blocks out
        // is not.
        assertTrue(front.getHealth() < 20 && back.getHealth() < 20);
        assertEquals(20, far.getHealth());
    }

    @Test
    void glamdringBlindsAllAndBurnsTheUndead() {
        LivingEntity zombie = spawn("zombie", 0.5, 64, 3);
        LivingEntity trader = spawn("wandering_trader", 3.5, 64, 0.5);
        run("give glamdring", "use");
        assertTrue(zombie.hasEffect(MobEffects.BLINDNESS) && trader.hasEffect(MobEffects.BLINDNESS));
        assertTrue(zombie.getHealth() < 20 && zombie.isOnFire());
        assertEquals(20, trader.getHealth());
        assertFalse(trader.isOnFire());
        // The trader is neither hurt nor set on fire, but the blast still pushes it along positive
        // x, away from the player.
        assertTrue(trader.getDeltaMovement().x > 0.5);
    }

    @Test
    void morgulBladeWounds() {
        LivingEntity zombie = zombieAhead(2);
        run("give morgul_blade", "attack " + zombie.getId());
        assertTrue(zombie.hasEffect(ModEffects.MORGUL_WOUND));
    }

    @Test
    void narsilDoublesDamageOnBosses() {
        run("give narsil");
        LivingEntity wither = spawn("wither", 0.5, 64, 3);
        // The wither takes exactly twice the player's attack damage.
        assertEquals(playerAttackDamageAsFloat() * 2, healthLostToAttack(wither), 0.01);
    }

    @Test
    void sauronMaceSweepFlingsWhatIsAhead() {
        LivingEntity target = spawn("vindicator", 0.5, 64, 3.5);
        run("give sauron_mace", "look 0 0", "use", "tick 10");
        // The sweep deals 12, leaving the vindicator at 12, and flings it past z 4.5.
        assertEquals(12, target.getHealth(), 0.01);
        assertTrue(target.getZ() > 4.5);
    }

    @Test
    void stingBitesArthropodsHarder() {
        run("give sting");
        LivingEntity bee = spawn("bee", 0.5, 64, 2);
        // The bee takes 1.75 times base damage.
        assertEquals(playerAttackDamageAsFloat() * 1.75f, healthLostToAttack(bee), 0.01);
    }

    @Test
    void witchKingSwordBurnsOnHitAndSpreadsTerror() {
        LivingEntity zombie = zombieAhead(2);
        run("give witch_king_sword", "attack " + zombie.getId());
        assertTrue(zombie.isOnFire());
        run("use");
        // Use adds Darkness, plus Weakness and Slowness at amplifier 1, to the zombie that is
        // already burning.
        assertTrue(zombie.hasEffect(MobEffects.DARKNESS));
        assertEquals(1, zombie.getEffect(MobEffects.WEAKNESS).getAmplifier());
        assertEquals(1, zombie.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
    }
}
