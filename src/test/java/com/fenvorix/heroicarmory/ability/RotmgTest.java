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
    /** What a zombie's 2 armour points leave of a hit of 3.2 or more. */
    private static final float ARMOR = 1 - 0.4f / 25;

    /** Swings the sword at a zombie 6 blocks ahead (past the beam's melee gap) and lets the beam fly. */
    private LivingEntity shoot(String sword) {
        LivingEntity zombie = zombieAhead(6);
        run("give " + sword, "swing", "tick 6");
        return zombie;
    }

    private static float lost(LivingEntity e) {
        return e.getMaxHealth() - e.getHealth();
    }

    @Test
    void berserkBuffsTheWielder() {
        List<String> out = run("give sword_of_acclaim", "use");
        assertTrue(player().hasEffect(MobEffects.MOVEMENT_SPEED));
        assertTrue(player().hasEffect(MobEffects.DIG_SPEED));
        assertTrue(player().hasEffect(MobEffects.DAMAGE_BOOST));
        assertPrinted(out, "cooldown", "sword_of_acclaim");
    }

    @Test
    void realmShotHurtsWithTheSwordsBeamDamage() {
        assertEquals(5 * ARMOR, lost(shoot("sword_of_acclaim")), 0.01);
    }

    @Test
    void piercingShotHitsEveryoneInLine() {
        LivingEntity behind = spawn("zombie", 0.5, 64, 8.5);
        LivingEntity front = shoot("realm_crystal_sword");
        run("tick 3");
        assertEquals(4 * ARMOR, lost(front), 0.01);
        assertEquals(4 * ARMOR, lost(behind), 0.01);
    }

    @Test
    void healShotHealsTheOwner() {
        run("hurt 4");
        shoot("pixie_enchanted_sword");
        assertEquals(17, player().getHealth(), 0.01);
    }

    @Test
    void weakenShotWeakens() {
        assertTrue(shoot("demon_blade").hasEffect(MobEffects.WEAKNESS));
    }

    @Test
    void petrifyShotGivesSlownessFour() {
        assertEquals(3, shoot("ancient_stone_sword").getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
    }

    @Test
    void burnShotSetsOnFire() {
        assertTrue(shoot("dragonsoul_sword").isOnFire());
    }

    @Test
    void drainShotHealsPartOfTheBeamDamage() {
        run("hurt 4");
        shoot("ravenheart_sword");
        assertEquals(16 + 3 * 0.25f, player().getHealth(), 0.01);
    }

    @Test
    void steadfastTraitGivesKnockbackResistance() {
        run("give indomptable", "tick");
        assertEquals(1.0, player().getAttributeValue(Attributes.KNOCKBACK_RESISTANCE), 1e-6);
    }

    @Test
    void swiftTraitSpeedsUpTheWielder() {
        double base = player().getAttributeBaseValue(Attributes.MOVEMENT_SPEED);
        run("give pirate_king_cutlass", "tick");
        assertEquals(base * 1.15, player().getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
    }
}
