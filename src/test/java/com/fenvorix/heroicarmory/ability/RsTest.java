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
    /** What a zombie's 2 armour points leave of a hit of 3.2 or more. */
    private static final float ARMOR = 1 - 0.4f / 25;

    private static float lost(LivingEntity e) {
        return e.getMaxHealth() - e.getHealth();
    }

    /** Uses the item on a zombie {@code z} blocks ahead, then lets {@code ticks} pass. */
    private LivingEntity useAt(String item, double z, int ticks) {
        LivingEntity zombie = zombieAhead(z);
        run("give " + item, "use", "tick " + ticks);
        return zombie;
    }

    @Test
    void judgementSmitesTheLookedAtTarget() {
        LivingEntity zombie = useAt("armadyl_godsword", 3, 0);
        assertEquals(20 * ARMOR, lost(zombie), 0.01);
        assertPrinted(log, "cooldown", "armadyl_godsword");
    }

    @Test
    void warstrikeHurtsAndSundersAround() {
        run("tick 2"); // settles on the ground
        LivingEntity zombie = useAt("bandos_godsword", 2, 10);
        assertEquals(10 * ARMOR, lost(zombie), 0.01);
        assertTrue(zombie.hasEffect(ModEffects.SUNDERED));
    }

    @Test
    void healingBladeHealsHalfTheHealthTaken() {
        run("hurt 10");
        LivingEntity zombie = useAt("saradomin_godsword", 3, 0);
        assertEquals(16 * ARMOR, lost(zombie), 0.01);
        assertEquals(10 + 8 * ARMOR, player().getHealth(), 0.01);
    }

    @Test
    void iceCleaveHurtsAndFreezes() {
        LivingEntity zombie = useAt("zamorak_godsword", 3, 0);
        assertEquals(14 * ARMOR, lost(zombie), 0.01);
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
        ItemStack hammer = player().getMainHandItem();
        assertTrue(hammer.getOrDefault(ModDataComponents.HAMMER_BLOW, false));
        float damage = (float) player().getAttributeValue(Attributes.ATTACK_DAMAGE);
        run("attack " + zombie.getId());
        assertEquals(damage, lost(zombie), 0.01);
        assertFalse(hammer.getOrDefault(ModDataComponents.HAMMER_BLOW, false));
    }

    @Test
    void quickSmashHitsTheLookedAtTargetAtFullStrength() {
        LivingEntity zombie = zombieAhead(2);
        run("give granite_maul");
        float damage = (float) player().getAttributeValue(Attributes.ATTACK_DAMAGE);
        run("use");
        assertEquals(damage * ARMOR, lost(zombie), 0.01);
    }

    @Test
    void pulverizeHurtsSundersAndLifts() {
        run("tick 2"); // settles on the ground
        LivingEntity zombie = useAt("elder_maul", 2, 0);
        assertEquals(12 * ARMOR, lost(zombie), 0.01);
        assertTrue(zombie.hasEffect(ModEffects.SUNDERED));
        assertTrue(zombie.getDeltaMovement().y > 0.3);
    }

    @Test
    void sunderThrowsTheAnchorFromTheHand() {
        run("give barrelchest_anchor", "use");
        assertTrue(player().getMainHandItem().isEmpty());
        assertEquals(1, level().getEntitiesOfClass(AnchorEntity.class, player().getBoundingBox().inflate(8)).size());
    }

    @Test
    void obsidianHitsHarderAtLowHealth() {
        LivingEntity zombie = zombieAhead(2);
        List<String> out = run("hurt 10", "give toktz_xil_ak", "attack " + zombie.getId());
        assertEquals(9 * (1 + 0.5f * 0.75f) * ARMOR, lost(zombie), 0.01);
        assertPrinted(out, "particles minecraft:lava");
    }

    @Test
    void wolfsBaneHitsWildWolvesHarder() {
        LivingEntity wolf = spawn("wolf", 0.5, 64, 2.5);
        List<String> out = run("give wolfsbane", "attack " + wolf.getId());
        assertPrinted(out, "hurt minecraft:wolf", " 12.5 ");
    }
}
