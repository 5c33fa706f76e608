/*
 * Tests of the Blasphemous weapons: Centella, Embrujo, Mea Culpa, Ruego al Alba, Sarmiento and
 * Veredicto. They cover plain and crouching use (crouching set on the player around the command),
 * fervour and guilt kept on the held stack, the attachments WAIL_UNTIL and SHADE_READY, and
 * bonuses from pairing weapons in the two hands. Config thresholds such as fervourPerHit 100 or
 * sarmiento.hits 1 are set so one hit fills a bar or completes a row.
 */
package com.fenvorix.heroicarmory.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvorix.heroicarmory.GameTest;
import com.fenvorix.heroicarmory.entity.area.ShadeEntity;
import com.fenvorix.heroicarmory.registry.ModAttachments;
import com.fenvorix.heroicarmory.registry.ModDataComponents;
import com.fenvorix.heroicarmory.registry.ModEffects;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class BlasphemousTest extends GameTest {
    private static int fervour() {
        // Read from the main-hand stack, 0 when the component is absent, so it follows whatever
        // weapon is held at the time.
        return player().getMainHandItem().getOrDefault(ModDataComponents.FERVOUR, 0);
    }

    @Test
    void centellaStabStunsTheTargetLookedAt() {
        LivingEntity zombie = zombieAhead(2);
        List<String> out = run("give centella", "use");
        // 6 × 0.984 = 5.904, printed 5.9.
        assertHurtByDamageType(out, zombie, "5.9", "player_attack");
        assertEquals(25, zombie.getEffect(ModEffects.STASIS).getDuration());
        assertPrinted(out, "cooldown", "centella 120 ticks");
    }

    @Test
    void centellaOnlySlowsABoss() {
        LivingEntity wither = spawn("wither", 0.5, 64, 2.5);
        run("lookat " + wither.getId(), "give centella", "use");
        assertFalse(wither.hasEffect(ModEffects.STASIS));
        // A boss gets no stasis but Slowness with amplifier 1, that is Slowness II.
        assertEquals(1, wither.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
    }

    @Test
    void centellaInTheOffHandBesideSarmientoGivesHaste() {
        // The ten ticks let the held-item bonus be applied; Sarmiento in the main hand with
        // Centella in the off hand gives Haste II.
        run("give sarmiento", "give centella offhand", "tick 10");
        assertEquals(1, player().getEffect(MobEffects.DIG_SPEED).getAmplifier());
    }

    @Test
    void embrujoLashWoundsAndBuildsFervour() {
        LivingEntity zombie = zombieAhead(4);
        // The lash reaches the zombie 4 blocks away, and the one hit leaves 8 fervour on the whip.
        List<String> out = run("give embrujo", "use", "tick 10");
        assertTrue(printed(out, "hurt " + zombie, "minecraft:player_attack"), String.join("\n", out));
        assertTrue(zombie.hasEffect(ModEffects.BLEEDING));
        assertEquals(8, fervour());
        assertPrinted(out, "cooldown", "embrujo 80 ticks");
    }

    @Test
    void embrujoCrouchingFlingsTowardTheGroundLookedAt() {
        player().setShiftKeyDown(true);
        // Pitch 10 looks slightly down at the ground ahead; the crouching use spawns the whip and
        // has a 60-tick cooldown, shorter than the lash's 80.
        List<String> out = run("give embrujo", "look 0 10", "use");
        assertPrinted(out, "spawned heroicarmory:whip");
        assertPrinted(out, "cooldown", "embrujo 60 ticks");
        run("tick 15");
        // Fifteen ticks of the fling carry the player beyond z 3.
        assertTrue(player().getZ() > 3, "flung to " + player().getZ());
    }

    @Test
    void embrujoWailSpendsFullFervourAndSetsWoundsAlight() {
        LivingEntity zombie = zombieAhead(2);
        LivingEntity chicken = spawn("chicken", 0.5, 64, -1.5);
        // With fervourPerHit at 100, hitting the chicken behind the player fills the bar in one
        // hit.
        run("config blasphemous.embrujo.fervourPerHit 100", "give embrujo", "attack " + chicken.getId());
        assertEquals(100, fervour());
        // Crouching with nothing to fling at (looking level over flat ground) wails.
        player().setShiftKeyDown(true);
        // Looking level over flat ground leaves nothing to fling at, so the crouching use wails
        // instead, spends all the fervour and sets WAIL_UNTIL to a later game time.
        run("look 0 0", "use");
        assertEquals(0, fervour());
        assertTrue(player().getData(ModAttachments.WAIL_UNTIL) > level().getGameTime());
        // Crouching is released so the next attack is a plain one.
        player().setShiftKeyDown(false);
        // 7 + 35% while wailing, less armour; the wound burns.
        List<String> out = run("attack " + zombie.getId());
        // 7 × 1.35 = 9.45, and 9.45 × 0.984 = 9.30, printed 9.3.
        assertHurtByDamageType(out, zombie, "9.3", "player_attack");
        assertTrue(zombie.isOnFire());
    }

    @Test
    void meaCulpaBeamCostsHealthAndPierces() {
        LivingEntity zombie = zombieAhead(3);
        LivingEntity behind = spawn("zombie", 0.5, 64, 6.5);
        List<String> out = run("give mea_culpa", "use");
        // Firing the beam costs 1 health.
        assertEquals(19F, player().getHealth());
        out.addAll(run("tick 8"));
        // The empty type matches any damage type; both zombies, 3 and 6 blocks ahead, take the
        // same 7.9, so the beam passes through the first.
        assertHurtByDamageType(out, zombie, "7.9", "");
        assertHurtByDamageType(out, behind, "7.9", "");
    }

    @Test
    void meaCulpaKillsAddGuiltThatCutsBothWays() {
        LivingEntity chicken = spawn("chicken", 0.5, 64, 2.5);
        run("give mea_culpa", "attack " + chicken.getId());
        // Killing the chicken puts one point of guilt on the held stack.
        assertEquals(1, player().getMainHandItem().get(ModDataComponents.GUILT));
        // One guilt: 4% more damage taken.
        run("hurt 10");
        // "hurt 10" becomes 10 × 1.04 = 10.4, leaving 20 − 10.4 = 9.6.
        assertEquals(9.6F, player().getHealth(), 1e-4);
    }

    @Test
    void meaCulpaCrouchingCastsAShade() {
        player().setShiftKeyDown(true);
        List<String> out = run("give mea_culpa", "use");
        assertPrinted(out, "spawned heroicarmory:shade");
        // No tick has passed since the use, so the shade is ready exactly 160 ticks after it.
        assertEquals(level().getGameTime() + 160, player().getData(ModAttachments.SHADE_READY));
    }

    @Test
    void ruegoAlAlbaParriesAndCountersFromTheFront() {
        LivingEntity zombie = zombieAhead(2);
        List<String> out = run("give ruego_al_alba", "use", "hurt 5 mob_attack by " + zombie.getId());
        // The parry took the whole blow, the counter hit the zombie for 8 × 0.984 = 7.87 (printed
        // 7.9), the cooldown started, and 10 fervour was gained.
        assertEquals(20F, player().getHealth());
        assertHurtByDamageType(out, zombie, "7.9", "player_attack");
        assertPrinted(out, "cooldown", "ruego_al_alba 80 ticks");
        assertEquals(10, fervour());
    }

    @Test
    void ruegoAlAlbaBloodPactCostsHealthAndStrengthensHits() {
        LivingEntity zombie = zombieAhead(2);
        LivingEntity chicken = spawn("chicken", 0.5, 64, -1.5);
        run("config blasphemous.ruego_al_alba.fervourPerHit 100", "give ruego_al_alba", "attack " + chicken.getId());
        player().setShiftKeyDown(true);
        run("use");
        player().setShiftKeyDown(false);
        // The blood pact costs 4 health and all the fervour.
        assertEquals(16F, player().getHealth());
        // The next attack's 8 × 1.4 = 11.2 is scaled to 11.02 by the zombie's armour and printed
        // 11.0.
        assertEquals(0, fervour());
        // 8 + 40% during the pact, less armour.
        assertHurtByDamageType(run("attack " + zombie.getId()), zombie, "11.0", "player_attack");
    }

    @Test
    void sarmientoBlinksAheadLeavingAShockwave() {
        LivingEntity zombie = spawn("zombie", 0.5, 64, -1.5);
        List<String> out = run("give sarmiento", "use", "tick 5");
        // The blink carries the player more than 9 blocks south, and the shockwave left at the
        // start hurts the zombie behind; the 4.0 is not reduced by armour, which would have
        // printed 3.9.
        assertTrue(player().getZ() > 9, "landed at " + player().getZ());
        assertPrinted(out, "spawned heroicarmory:shockwave");
        assertHurtByDamageType(out, zombie, "4.0", "indirect_magic");
    }

    @Test
    void sarmientoRowOfHitsDischargesLightningAtTheNearestOther() {
        LivingEntity struck = zombieAhead(2);
        LivingEntity near = spawn("zombie", 2.5, 64, 2.5);
        LivingEntity far = spawn("zombie", 4.5, 64, 2.5);
        // With one hit per row, the first hit discharges; the near zombie is 2 blocks from the
        // struck one and the far one 4, so only the nearest is struck.
        List<String> out = run("config blasphemous.sarmiento.hits 1", "give sarmiento", "attack " + struck.getId());
        assertHurtByDamageType(out, near, "3.0", "indirect_magic");
        assertFalse(printed(out, "hurt " + far));
    }

    @Test
    void sarmientoPairedWithCentellaForksTwiceAsHard() {
        LivingEntity struck = zombieAhead(2);
        LivingEntity near = spawn("zombie", 2.5, 64, 2.5);
        LivingEntity far = spawn("zombie", 4.5, 64, 2.5);
        List<String> out = run("config blasphemous.sarmiento.hits 1", "give sarmiento", "give centella offhand",
                "attack " + struck.getId());
        // With Centella in the off hand the bolt forks to both zombies, each taking 4.5, which is
        // 1.5 × the 3.0 of the unpaired bolt.
        assertHurtByDamageType(out, near, "4.5", "indirect_magic");
        assertHurtByDamageType(out, far, "4.5", "indirect_magic");
    }

    @Test
    void veredictoSpinSweepsAround() {
        // The zombie stands beside the player at x −1.5, not ahead, so only a sweep all around
        // reaches it.
        LivingEntity zombie = spawn("zombie", -1.5, 64, 0.5);
        List<String> out = run("give veredicto", "use", "tick 20");
        assertHurtByDamageType(out, zombie, "4.4", "player_attack");
        assertPrinted(out, "cooldown", "veredicto 240 ticks");
    }

    @Test
    void veredictoLitCenserBurnsAndHitsHarder() {
        LivingEntity zombie = zombieAhead(2);
        player().setShiftKeyDown(true);
        List<String> out = run("give veredicto", "use");
        player().setShiftKeyDown(false);
        // The crouching use lights the censer with a 400-tick cooldown, and the next hit's 11 + 3
        // = 14 becomes 14 × 0.984 = 13.78, printed 13.8.
        assertPrinted(out, "cooldown", "veredicto 400 ticks");
        // 11 + 3 fire, less armour.
        assertHurtByDamageType(run("attack " + zombie.getId()), zombie, "13.8", "player_attack");
        assertTrue(zombie.isOnFire());
    }

    @Test
    void veredictoHitBreaksARaisedShield() {
        ServerPlayer guard = blockingPlayerAhead();
        run("give veredicto", "attack " + guard.getId());
        assertFalse(guard.isBlocking());
        // Breaking the shield lowers it and puts shields on cooldown for the guard.
        assertTrue(guard.getCooldowns().isOnCooldown(Items.SHIELD));
    }

    @Test
    void sarmientoRowRestartsWhenTheWielderIsHurt() {
        LivingEntity struck = zombieAhead(2);
        LivingEntity near = spawn("zombie", 2.5, 64, 2.5);
        // A row needs two hits; "hurt 1" between the attacks starts the row again, so the second
        // attack counts as its first and no lightning follows.
        List<String> out = run("config blasphemous.sarmiento.hits 2", "give sarmiento", "attack " + struck.getId(),
                "tick 20", "hurt 1", "attack " + struck.getId());
        assertFalse(printed(out, "hurt " + near), String.join("\n", out));
    }

    @Test
    void ruegoAlAlbaDoesNotParryABlowFromBehind() {
        LivingEntity zombie = spawn("zombie", 0.5, 64, -1.5);
        List<String> out = run("give ruego_al_alba", "use", "hurt 5 mob_attack by " + zombie.getId());
        // A blow from behind lands in full, 20 → 15, with no counter and no cooldown, which starts
        // only on a parry.
        assertEquals(15F, player().getHealth());
        assertFalse(printed(out, "hurt " + zombie));
        assertFalse(printed(out, "cooldown"));
    }

    @Test
    void meaCulpaSecondCrouchingUseFollowsTheShade() {
        player().setShiftKeyDown(true);
        // The first crouching use casts the shade; after ten ticks the second use moves the player
        // to it, leaves a shockwave and removes the shade.
        List<String> out = run("give mea_culpa", "use", "tick 10", "use");
        assertTrue(player().getZ() > 8, "followed to " + player().getZ());
        assertPrinted(out, "spawned heroicarmory:shockwave");
        assertTrue(entitiesNearPlayer(ShadeEntity.class).isEmpty());
    }
}
