/*
 * Checks the special attacks of a weapon family that are fired with use and mostly go through
 * useOnZombieAhead, along with on-hit bonuses. Expected damage is scaled by ZOMBIE_ARMOUR_FACTOR,
 * except where the weapon ignores armour. Some specials leave state on the held stack, as a data
 * component, that the next attack consumes.
 */
package com.fenvorix.heroicarmory.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvorix.heroicarmory.GameTest;
import com.fenvorix.heroicarmory.entity.projectile.AnchorEntity;
import com.fenvorix.heroicarmory.registry.ModDataComponents;
import com.fenvorix.heroicarmory.registry.ModEffects;
import java.util.List;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class RsTest extends GameTest {
    @Test
    void judgementSmitesTheLookedAtTarget() {
        LivingEntity zombie = useOnZombieAhead("armadyl_godsword", 3, 0);
        // A smite of 20, reduced by the zombie's armour, puts the sword on cooldown.
        assertEquals(20 * ZOMBIE_ARMOUR_FACTOR, healthLost(zombie), 0.01);
        assertPrinted(log, "cooldown", "armadyl_godsword");
    }

    @Test
    void warstrikeHurtsAndSundersAround() {
        run("tick 2"); // settles on the ground
        LivingEntity zombie = useOnZombieAhead("bandos_godsword", 2, 10);
        assertEquals(10 * ZOMBIE_ARMOUR_FACTOR, healthLost(zombie), 0.01);
        assertTrue(zombie.hasEffect(ModEffects.SUNDERED));
    }

    @Test
    void healingBladeHealsHalfTheHealthTaken() {
        run("hurt 10");
        LivingEntity zombie = useOnZombieAhead("saradomin_godsword", 3, 0);
        assertEquals(16 * ZOMBIE_ARMOUR_FACTOR, healthLost(zombie), 0.01);
        // The player, at 10 after the hurt, gains half of the 16 damage after armour.
        assertEquals(10 + 8 * ZOMBIE_ARMOUR_FACTOR, player().getHealth(), 0.01);
    }

    @Test
    void iceCleaveHurtsAndFreezes() {
        LivingEntity zombie = useOnZombieAhead("zamorak_godsword", 3, 0);
        assertEquals(14 * ZOMBIE_ARMOUR_FACTOR, healthLost(zombie), 0.01);
        assertTrue(zombie.hasEffect(ModEffects.ICE_BLOCK));
    }

    @Test
    void stoneGuardGivesResistanceAndSlownessTwo() {
        run("give granite_longsword", "use");
        assertEquals(1, player().getEffect(MobEffects.DAMAGE_RESISTANCE).getAmplifier());
        assertEquals(1, player().getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
    }

    @Test
    void hammerBlowIgnoresArmourOnceOnTheNextHit() {
        LivingEntity zombie = zombieAhead(2);
        run("give granite_hammer", "use");
        // This keeps the stack object itself, so the flag can be read again after the attack has
        // cleared it.
        ItemStack hammer = player().getMainHandItem();
        // Use sets the HAMMER_BLOW flag on the stack and does not swing.
        assertTrue(hammer.getOrDefault(ModDataComponents.HAMMER_BLOW, false));
        float damage = (float) player().getAttributeValue(Attributes.ATTACK_DAMAGE);
        run("attack " + zombie.getId());
        // The loss equals the raw attack damage with no armour factor, and the flag is gone
        // afterward, so only one hit ignores armour.
        assertEquals(damage, healthLost(zombie), 0.01);
        assertFalse(hammer.getOrDefault(ModDataComponents.HAMMER_BLOW, false));
    }

    @Test
    void quickSmashHitsTheLookedAtTargetAtFullStrength() {
        LivingEntity zombie = zombieAhead(2);
        run("give granite_maul");
        float damage = (float) player().getAttributeValue(Attributes.ATTACK_DAMAGE);
        run("use");
        // Use strikes the target right away at full attack damage, reduced only by armour.
        assertEquals(damage * ZOMBIE_ARMOUR_FACTOR, healthLost(zombie), 0.01);
    }

    @Test
    void pulverizeHurtsSundersAndLifts() {
        run("tick 2"); // settles on the ground
        LivingEntity zombie = useOnZombieAhead("elder_maul", 2, 0);
        assertEquals(12 * ZOMBIE_ARMOUR_FACTOR, healthLost(zombie), 0.01);
        assertTrue(zombie.hasEffect(ModEffects.SUNDERED));
        // Besides 12 damage and Sundered, the target is thrown upward at more than 0.3.
        assertTrue(zombie.getDeltaMovement().y > 0.3);
    }

    @Test
    void sunderThrowsTheAnchorFromTheHand() {
        run("give barrelchest_anchor", "use");
        // Use empties the main hand and puts exactly one AnchorEntity within 8 blocks.
        assertTrue(player().getMainHandItem().isEmpty());
        assertEquals(1, level().getEntitiesOfClass(AnchorEntity.class, player().getBoundingBox().inflate(8)).size());
    }

    @Test
    void obsidianHitsHarderAtLowHealth() {
        LivingEntity zombie = zombieAhead(2);
        List<String> out = run("hurt 10", "give toktz_xil_ak", "attack " + zombie.getId());
        // At 10 of 20 health, the base 9 is raised by 0.5 times 0.75, which gives 12.375 before
        // armour.
        assertEquals(9 * (1 + 0.5f * 0.75f) * ZOMBIE_ARMOUR_FACTOR, healthLost(zombie), 0.01);
        assertPrinted(out, "particles minecraft:lava");
    }

    @Test
    void wolfsBaneHitsWildWolvesHarder() {
        LivingEntity wolf = spawn("wolf", 0.5, 64, 2.5);
        List<String> out = run("give wolfsbane", "attack " + wolf.getId());
        // A wild wolf is hurt for 12.5, matched as it appears in the printed log line.
        assertPrinted(out, "hurt minecraft:wolf", " 12.5 ");
    }
}
