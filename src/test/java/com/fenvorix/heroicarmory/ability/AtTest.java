/*
 * Tests of the weapons configured under the "at" keys, each giving a weapon, triggering it by
 * attack, use or ticks, then checking printed hurt, motion and cooldown lines or the state of the
 * player and target. Chance-based effects are made certain by setting their config chance to 1
 * before the hit.
 */
package com.fenvorix.heroicarmory.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvorix.heroicarmory.GameTest;
import com.fenvorix.heroicarmory.registry.ModAttachments;
import com.fenvorix.heroicarmory.registry.ModEffects;
import java.util.List;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class AtTest extends GameTest {
    /**
     * Matches any damage type, unlike assertHurtByDamageType, since only the amount is checked.
     */
    private static void assertHurt(List<String> out, Entity e, String amount) {
        assertPrinted(out, "hurt " + e + " " + amount + " by");
    }

    private List<String> hit(String item, LivingEntity target) {
        return run("give " + item, "attack " + target.getId());
    }

    @Test
    void axeBassWaveHurtsThroughArmourAndThrowsBack() {
        LivingEntity zombie = zombieAhead(3);
        List<String> out = run("give axe_bass", "use", "tick 8");
        // The full 6.0 reaches the zombie; a hit reduced by its armour would print 5.9 (6 ×
        // 0.984).
        assertHurt(out, zombie, "6.0");
        // The throw is 1.20 along +z, away from the player looking south, and 0.40 upward.
        assertPrinted(out, "motion " + zombie + " (0.00, 0.40, 1.20)");
        assertPrinted(out, "cooldown", "axe_bass 300 ticks");
    }

    @Test
    void crystalSwordShieldBlocksAHit() {
        run("give crystal_sword", "use");
        // One use raises three shields; each blocked hit spends one.
        assertEquals(3, player().getData(ModAttachments.CRYSTAL_SHIELDS).count());
        // A mob attack of 5 is taken by a shield, so health stays at 20 and the count drops to 2.
        run("hurt 5 mob_attack");
        assertEquals(20F, player().getHealth());
        assertEquals(2, player().getData(ModAttachments.CRYSTAL_SHIELDS).count());
    }

    @Test
    void demonBloodSwordTradesHealthForStrengthButNotItsLast() {
        List<String> out = run("give demon_blood_sword", "use");
        // The use costs 6 health, 20 → 14, and grants Strength with amplifier 1, that is Strength
        // II.
        assertEquals(14F, player().getHealth());
        assertEquals(1, player().getEffect(MobEffects.DAMAGE_BOOST).getAmplifier());
        assertTrue(player().hasEffect(MobEffects.MOVEMENT_SPEED));
        assertPrinted(out, "cooldown", "demon_blood_sword 500 ticks");
        // Waiting 500 ticks clears the cooldown, and "hurt 8" takes the player from 14 to 6,
        // exactly the cost, so paying would leave nothing.
        run("tick 500", "hurt 8");
        out = run("use");
        // The refused use takes no health, gives no strength and starts no cooldown.
        assertEquals(6F, player().getHealth());
        assertFalse(player().hasEffect(MobEffects.DAMAGE_BOOST));
        assertFalse(printed(out, "cooldown"));
    }

    @Test
    void fightKingSwordCanDoubleTheHit() {
        LivingEntity zombie = zombieAhead(2);
        run("config at.fight_king_sword.chance 1");
        // With the chance at 1, the hit is always doubled: a doubled 16 scaled by
        // ZOMBIE_ARMOUR_FACTOR gives 15.74, printed 15.7.
        assertHurt(hit("fight_king_sword", zombie), zombie, "15.7");
    }

    @Test
    void finnSwordHitsBiggerFoesHarder() {
        // An iron golem has 100 max health and no armour, so 7 × 1.25 = 8.75 is printed as 8.8.
        LivingEntity golem = spawn("iron_golem", 0.5, 64, 2.5);
        // 7 + 25% against 100 max health.
        assertHurt(hit("finn_sword", golem), golem, "8.8");
    }

    @Test
    void grassSwordHealsOnHit() {
        LivingEntity zombie = zombieAhead(2);
        // "hurt 5" leaves 15 health, so the single hit heals 1 to reach 16.
        run("hurt 5");
        hit("grass_sword", zombie);
        assertEquals(16F, player().getHealth());
    }

    @Test
    void jakeSwordKnocksFar() {
        LivingEntity zombie = zombieAhead(2);
        hit("jake_sword", zombie);
        // The zombie is pushed along the player's facing, +z, at more than a block per tick.
        assertTrue(zombie.getDeltaMovement().z > 1.0, "motion " + zombie.getDeltaMovement());
    }

    @Test
    void nothungGrowsWithMissingHealth() {
        LivingEntity zombie = zombieAhead(2);
        // "hurt 10" leaves 10 of 20, half missing: 8 + 8 × 0.75 × 0.5 = 11, and 11 × 0.984 =
        // 10.82, printed 10.8.
        run("hurt 10");
        // 8 + 8 × 0.75 × half missing = 11, less armour.
        assertHurt(hit("nothung", zombie), zombie, "10.8");
    }

    @Test
    void rootSwordRootsGroundedTargets() {
        LivingEntity zombie = zombieAhead(3);
        // The two ticks let the newly spawned zombie settle on the ground, since only grounded
        // targets are rooted.
        List<String> out = run("tick 2", "give root_sword", "use");
        assertTrue(zombie.hasEffect(ModEffects.ROOTED));
        assertPrinted(out, "cooldown", "root_sword 400 ticks");
    }

    @Test
    void scarletMakesTheTargetBleed() {
        LivingEntity zombie = zombieAhead(2);
        run("config at.scarlet.chance 1");
        hit("scarlet", zombie);
        // Read straight after the hit, so the full 80 ticks of bleeding are still left.
        assertEquals(80, zombie.getEffect(ModEffects.BLEEDING).getDuration());
    }

    @Test
    void swordOfTheDeadRaisesAnArmedSkeleton() {
        run("give sword_of_the_dead", "use");
        // Looks only within 4 blocks of the player, so the skeleton must have been raised close
        // by.
        List<Skeleton> skeletons = level().getEntitiesOfClass(Skeleton.class, player().getBoundingBox().inflate(4));
        assertEquals(1, skeletons.size());
        assertTrue(skeletons.get(0).getMainHandItem().is(Items.IRON_SWORD));
    }

    @Test
    void swordOfTheDeadKillHeals() {
        LivingEntity chicken = spawn("chicken", 0.5, 64, 2.5);
        run("hurt 10");
        hit("sword_of_the_dead", chicken);
        // "hurt 10" leaves 10 health, and killing the chicken brings the player to 14.
        assertEquals(14F, player().getHealth());
    }

    @Test
    void wishStarSwordStarPassesOwnSummonAndBurstsOnTheFirstTarget() {
        // The skeleton of Sword of the Dead stands in the star's way and a pet wolf in the blast:
        // both are spared.
        run("give sword_of_the_dead", "use", "give wish_star_sword");
        // The second given item went into slot 1, so selecting that slot makes the Wish Star Sword
        // the one used next.
        player().getInventory().selected = 1;
        LivingEntity skeleton = entitiesNearPlayer(Skeleton.class).get(0);
        Wolf pet = spawn("wolf", 1.5, 64, 6.5);
        // Setting the owner makes the wolf the player's pet, which the blast must spare.
        pet.setOwnerUUID(player().getUUID());
        LivingEntity zombie = zombieAhead(6);
        List<String> out = run("use", "tick 10");
        // The zombie is hurt by the star's blast, of type player_explosion, while the skeleton and
        // the wolf keep full health.
        assertPrinted(out, "hurt " + zombie, "minecraft:player_explosion");
        assertTrue(zombie.getHealth() < 20F);
        assertEquals(20F, skeleton.getHealth());
        assertEquals(pet.getMaxHealth(), pet.getHealth());
    }
}
