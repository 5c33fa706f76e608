/*
 * Tests the Castlevania-style weapons by spawning mobs at fixed spots, running item commands and
 * asserting on printed hurt and cooldown lines, effects, health and positions.
 * assertHurtByDamageType checks a victim, an amount and a damage type together. Physical hits show
 * as player_attack and come out a little under round numbers after armour, while indirect_magic
 * amounts stay whole. An empty type string is passed where only the victim and amount matter.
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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Skeleton;
import org.junit.jupiter.api.Test;

class CvTest extends GameTest {
    @Test
    void alucardSwordShadowStepsThroughTheTarget() {
        LivingEntity zombie = zombieAhead(4);
        List<String> out = run("give alucard_sword", "use");
        assertHurtByDamageType(out, zombie, "8.9", "player_attack");
        // Ending more than a block past the zombie's z shows that the step carried the player
        // through to the zombie's far side.
        assertTrue(player().getZ() > zombie.getZ() + 1, "behind the target: " + player().getZ());
        assertTrue(player().hasEffect(MobEffects.INVISIBILITY));
        assertPrinted(out, "cooldown", "alucard_sword 160 ticks");
    }

    @Test
    void alucardSwordDrainsOnHit() {
        LivingEntity zombie = zombieAhead(2);
        // A tenth of the 8 attack damage.
        run("hurt 5", "give alucard_sword", "attack " + zombie.getId());
        // Health starts at 20, so hurt 5 leaves 15, and one drained hit brings it to 15.8.
        assertEquals(15.8F, player().getHealth(), 1e-4);
    }

    @Test
    void alucartSwordOnlyBringsLuck() {
        List<String> out = run("give alucart_sword", "use");
        assertEquals(2.0, player().getAttributeValue(Attributes.LUCK), 1e-6);
        // The luck of 2 comes from holding the sword, and using it starts no cooldown.
        assertFalse(printed(out, "cooldown"));
    }

    @Test
    void vampireKillerLashPurgesTheUndead() {
        LivingEntity zombie = zombieAhead(3);
        List<String> out = run("give vampire_killer", "use", "tick 10");
        assertHurtByDamageType(out, zombie, "7.9", "player_attack");
        // The lash lands twice on the same zombie: once as a physical hit and once as a separate
        // magic hit.
        assertHurtByDamageType(out, zombie, "3.2", "indirect_magic");
        assertPrinted(out, "cooldown", "vampire_killer 80 ticks");
    }

    @Test
    void morningStarSpinSundersArmour() {
        // The zombie is placed to the player's side rather than ahead, so only a spin around the
        // player can reach it.
        LivingEntity zombie = spawn("zombie", -1.5, 64, 0.5);
        List<String> out = run("give morning_star", "use", "tick 20");
        assertHurtByDamageType(out, zombie, "3.9", "player_attack");
        // Amplifier 1 means the spin applies Sundered at its second level.
        assertEquals(1, zombie.getEffect(ModEffects.SUNDERED).getAmplifier());
    }

    @Test
    void morningStarHitSundersWithoutTheUndeadBonus() {
        LivingEntity zombie = zombieAhead(2);
        // A plain hit shows 8.9, well above the spin's 3.9, with no extra for the zombie being
        // undead.
        assertHurtByDamageType(run("give morning_star", "attack " + zombie.getId()), zombie, "8.9", "player_attack");
        assertTrue(zombie.hasEffect(ModEffects.SUNDERED));
    }

    @Test
    void combatCrossHooksAFarFoe() {
        LivingEntity zombie = zombieAhead(8);
        List<String> out = run("give combat_cross", "use", "tick 15");
        assertHurtByDamageType(out, zombie, "4.9", "player_attack");
        assertPrinted(out, "cooldown", "combat_cross 100 ticks");
    }

    @Test
    void holyCrossIsThrownAndComesBack() {
        LivingEntity zombie = zombieAhead(4);
        run("give holy_cross", "use");
        assertTrue(player().getMainHandItem().isEmpty());
        List<String> out = run("tick 40");
        // The check waits 40 ticks because the cross needs time to fly out, strike and return to
        // the main hand.
        assertHurtByDamageType(out, zombie, "4.9", "");
        assertEquals("heroicarmory:holy_cross", player().getMainHandItem().getItem().toString());
    }

    @Test
    void holyCrossCrouchingCallsTheGrandCross() {
        LivingEntity zombie = zombieAhead(3);
        // Shift must already be held when use runs for the crouching form to trigger.
        player().setShiftKeyDown(true);
        List<String> out = run("give holy_cross", "use", "tick 10");
        assertHurtByDamageType(out, zombie, "10.0", "indirect_magic");
        assertHurtByDamageType(out, zombie, "4.0", "indirect_magic");
        assertPrinted(out, "cooldown", "holy_cross 400 ticks");
        // Unlike the plain throw, the grand cross leaves the item in hand.
        assertFalse(player().getMainHandItem().isEmpty());
    }

    @Test
    void claimhSolaisCallsDownLight() {
        LivingEntity zombie = zombieAhead(5);
        List<String> out = run("give claimh_solais", "use", "tick 25");
        assertHurtByDamageType(out, zombie, "14.0", "indirect_magic");
        assertPrinted(out, "cooldown", "claimh_solais 320 ticks");
    }

    @Test
    void claimhSolaisHitsEvilHarder() {
        LivingEntity zombie = zombieAhead(2);
        // 11 + 40% against the evil, less armour.
        assertHurtByDamageType(run("give claimh_solais", "attack " + zombie.getId()), zombie, "15.2", "player_attack");
    }

    @Test
    void crissaegrimHitEchoesAsAJudgementCut() {
        LivingEntity zombie = zombieAhead(2);
        // The echo spawns after the melee hit, so 15 ticks are run for it to land.
        List<String> out = run("give crissaegrim", "attack " + zombie.getId(), "tick 15");
        assertPrinted(out, "spawned heroicarmory:judgement_cut");
        // 40% of the 5 attack damage.
        assertHurtByDamageType(out, zombie, "2.0", "indirect_magic");
    }

    @Test
    void crissaegrimBladeDanceCutsTheCone() {
        LivingEntity zombie = zombieAhead(2);
        List<String> out = run("give crissaegrim", "use");
        // The dash is checked right after use, before any ticks can slow the player.
        assertTrue(player().getDeltaMovement().z > 1.0);
        out = run("tick 20");
        assertHurtByDamageType(out, zombie, "1.9", "player_attack");
        // The BLADE_DANCE attachment reads 0 once the 20 ticks have run out.
        assertEquals(0, player().getData(ModAttachments.BLADE_DANCE));
    }

    @Test
    void mournebladeSoulsHuntAndHeal() {
        // The golem sits off to the side of the player's look line, so the souls must steer to
        // reach it.
        LivingEntity golem = spawn("iron_golem", 2.5, 64, 3.5);
        // Looking down, the ring still leaves level: all 4 souls reach the golem and heal 1 each.
        List<String> out = run("hurt 5", "look 0 45", "give mourneblade", "use", "tick 40");
        assertHurtByDamageType(out, golem, "5.0", "");
        // hurt 5 leaves 15 health, and 4 heals of 1 bring it to 19; the full output is used as the
        // failure message.
        assertEquals(19F, player().getHealth(), String.join("\n", out));
    }

    @Test
    void mournebladeKillHeals() {
        LivingEntity chicken = spawn("chicken", 0.5, 64, 2.5);
        run("hurt 10", "give mourneblade", "attack " + chicken.getId());
        // hurt 10 leaves 10 health, so the chicken kill must restore 6.
        assertEquals(16F, player().getHealth());
    }

    @Test
    void swordOfDawnCallsALegion() {
        List<String> out = run("give sword_of_dawn", "use");
        // The count covers skeletons within 4 blocks of the player's bounding box, which must be
        // exactly the 3 summoned.
        assertEquals(3, level().getEntitiesOfClass(Skeleton.class, player().getBoundingBox().inflate(4)).size());
        assertPrinted(out, "cooldown", "sword_of_dawn 900 ticks");
    }

    @Test
    void swordOfDawnHitsHarderByDay() {
        LivingEntity zombie = zombieAhead(2);
        // 8 + 30% by day, less armour.
        assertHurtByDamageType(run("give sword_of_dawn", "attack " + zombie.getId()), zombie, "10.2", "player_attack");
    }

    @Test
    void alucardSwordShadowStepWithNoTargetStaysPut() {
        List<String> out = run("give alucard_sword", "use");
        // 0.5 is the player's z before use, so no step took place.
        assertEquals(0.5, player().getZ(), 1e-6);
        assertFalse(player().hasEffect(MobEffects.INVISIBILITY));
        assertFalse(printed(out, "cooldown"));
    }
}
