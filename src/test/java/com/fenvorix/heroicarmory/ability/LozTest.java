/*
 * Checks the abilities of one family of weapons through the scripted harness from GameTest. Each
 * test places mobs around the player and drives the game with text commands passed to run, such as
 * give, use, attack, swing and tick. It then reads back health, effects, motion, cooldowns and the
 * shared log. Later spawns in a test sit behind the player or at fresh coordinates, so each
 * measured hit lands on a mob that has not been hit yet.
 */
package com.fenvorix.heroicarmory.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvorix.heroicarmory.GameTest;
import com.fenvorix.heroicarmory.registry.ModEffects;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class LozTest extends GameTest {
    /**
     * Reads the player's main hand at call time, so it reflects whatever the last give put there.
     */
    private static ItemStack held() {
        return player().getMainHandItem();
    }

    /**
     * Counts matching log lines one by one by wrapping each line in a single-element list for
     * printed; assertPrinted only shows that a match exists, while this shows how many there are.
     */
    private long count(String... fragments) {
        return log.stream().filter(l -> printed(List.of(l), fragments)).count();
    }

    @Test
    void bokoClubKnocksBack() {
        LivingEntity zombie = zombieAhead(2);
        run("give boko_club", "attack " + zombie.getId());
        // The z velocity must pass 1.0, well beyond a plain hit's push; the message prints the
        // whole vector when it fails.
        assertTrue(zombie.getDeltaMovement().z > 1.0, "" + zombie.getDeltaMovement());
        assertFalse(zombie.hasEffect(ModEffects.BLEEDING));
    }

    @Test
    void spikedBokoClubAlsoBleeds() {
        LivingEntity zombie = zombieAhead(2);
        run("give spiked_boko_club", "attack " + zombie.getId());
        // The 60-tick duration is read right after the hit, before any tick runs, so none of it
        // has worn off.
        assertEquals(60, zombie.getEffect(ModEffects.BLEEDING).getDuration());
    }

    @Test
    void bokoStickBurnsOnlyOnceLit() {
        LivingEntity zombie = zombieAhead(2);
        run("give boko_stick", "attack " + zombie.getId());
        // The first hit is made with the stick unlit, so it must not set the zombie on fire.
        assertFalse(zombie.isOnFire());
        // Using the stick and waiting 20 ticks lights it, and only then does the next hit burn.
        run("use", "tick 20", "attack " + zombie.getId());
        assertTrue(zombie.isOnFire());
    }

    @Test
    void byrnaBarrierHurtsWhatTouchesIt() {
        LivingEntity target = vindicatorAhead(1.5);
        run("give cane_of_byrna", "use", "tick 10");
        // A vindicator starts at 24 health, so 21 means the barrier dealt exactly 3, recorded as
        // indirect_magic.
        assertEquals(21, target.getHealth(), 0.01);
        assertPrinted(log, "hurt " + target + " ", "indirect_magic");
        assertPrinted(log, "cooldown", "heroicarmory:cane_of_byrna");
    }

    @Test
    void darknutSwordPiercesArmor() {
        run("give darknut_sword");
        // The wandering trader has no armour, so piercing changes nothing and the loss equals the
        // plain attack damage.
        assertEquals(playerAttackDamageAsFloat(), healthLostToAttack(wanderingTraderAhead(2)), 0.01);
        float withPierce = healthLostToAttack(zombieAhead(2));
        run("config loz.darknut_sword.armorPierce 0");
        // With armorPierce set to 0, a fresh zombie loses less than the first did, which shows the
        // pierce was doing the work.
        assertTrue(withPierce > healthLostToAttack(spawn("zombie", 0.5, 64, 2.5)));
    }

    @Test
    void demiseSwordCallsLightningThenChargesHits() {
        LivingEntity zombie = zombieAhead(4);
        run("give demise_sword", "use");
        assertEquals(1, entitiesOfType("minecraft:lightning_bolt").size());
        assertPrinted(log, "hurt " + zombie + " ", "lightning");
        LivingEntity trader = wanderingTraderAhead(2);
        run("lookat " + trader.getId());
        // After the lightning, the next hit deals the attack damage plus 4; the trader has no
        // armour, so the sum is exact.
        assertEquals(playerAttackDamageAsFloat() + 4, healthLostToAttack(trader), 0.01);
    }

    @Test
    void fierceDeitySwingFiresABeam() {
        LivingEntity target = vindicatorAhead(8);
        run("give fierce_deity_sword", "look 0 0", "swing", "tick 10");
        // One swing at full health must spawn exactly one beam, and the 6 health missing from the
        // vindicator is that beam's damage.
        assertEquals(1, count("spawned heroicarmory:sword_beam"));
        assertEquals(6, target.getMaxHealth() - target.getHealth(), 0.01);
    }

    @Test
    void flamebladeIgnitesOnHitAndSendsAFireWave() {
        LivingEntity near = zombieAhead(2);
        run("give flameblade", "attack " + near.getId());
        assertTrue(near.isOnFire());
        LivingEntity far = spawn("zombie", 0.5, 64, 6);
        run("look 0 0", "use");
        assertPrinted(log, "hurt " + far + " ", "in_fire");
        assertTrue(far.isOnFire());
    }

    @Test
    void ghirahimStepsBehindTheTarget() {
        run("give ghirahim_sword", "use");
        assertFalse(player().getCooldowns().isOnCooldown(held().getItem()));
        LivingEntity zombie = zombieAhead(5);
        run("use");
        assertEquals(zombie.getZ() - 1.3, player().getZ(), 0.01);
        assertTrue(player().getCooldowns().isOnCooldown(held().getItem()));
    }

    @Test
    void greatFairySwordHealsAndCallsFairies() {
        run("give great_fairy_sword", "use");
        assertEquals(1, player().getEffect(MobEffects.REGENERATION).getAmplifier());
        assertEquals(3, entitiesOfType("minecraft:allay").size());
    }

    @Test
    void masterSwordBeamsOnlyAtFullHealth() {
        LivingEntity target = vindicatorAhead(8);
        run("give master_sword", "look 0 0", "swing", "tick 10");
        // The beam from the master sword takes 4 off the vindicator.
        assertEquals(4, target.getMaxHealth() - target.getHealth(), 0.01);
        // Dropping 2 health leaves the player below full, so the second swing spawns no beam and
        // the count stays at 1.
        run("hurt 2", "tick 20", "swing", "tick 5");
        assertEquals(1, count("spawned heroicarmory:sword_beam"));
    }

    @Test
    void masterSwordBitesEvil() {
        run("give master_sword");
        LivingEntity vex = spawn("vex", 0.5, 64, 2);
        // A vex takes 1.5 times the attack damage from this sword.
        assertEquals(playerAttackDamageAsFloat() * 1.5f, healthLostToAttack(vex), 0.01);
    }

    @Test
    void goldenSwordSpinAttack() {
        LivingEntity zombie = spawn("zombie", 0.5, 64, 2.5);
        // Holding use for 15 ticks and then releasing starts the spin, which spawns a shockwave
        // and hurts the nearby zombie as a player attack.
        run("give golden_sword", "use", "hold 15", "release", "tick 10");
        assertPrinted(log, "spawned heroicarmory:shockwave");
        assertPrinted(log, "hurt " + zombie + " ", "player_attack");
    }

    @Test
    void goddessSwordSkywardStrike() {
        // The player looks almost straight up (pitch -80) and holds for 35 ticks, which charges
        // the next swing.
        run("give goddess_sword", "look 0 -80", "use", "hold 35", "release");
        LivingEntity trader = wanderingTraderAhead(4);
        run("lookat " + trader.getId(), "swing", "tick 10");
        // The charged swing takes 10 off the trader's 20 health.
        assertEquals(10, 20 - trader.getHealth(), 0.01);
    }

    @Test
    void megatonHammerPoundsAndLifts() {
        LivingEntity target = vindicatorAhead(2);
        run("give megaton_hammer", "use");
        // The vindicator drops from 24 to 14, so the pound dealt 10.
        assertEquals(14, target.getHealth(), 0.01);
        // An upward velocity above 0.7 shows the lift.
        assertTrue(target.getDeltaMovement().y > 0.7);
    }

    @Test
    void megatonHammerSmashesSoftGroundWhereItLands() {
        run("give megaton_hammer", "use");
        // The soft block at z 2 under the impact is broken, while the one at z 4 is left, so only
        // ground near the landing point gives way.
        assertTrue(level().getBlockState(new BlockPos(0, 63, 2)).isAir());
        assertFalse(level().getBlockState(new BlockPos(0, 63, 4)).isAir());
    }

    @Test
    void phantomGanonSwordShootsAndDeflects() {
        LivingEntity target = vindicatorAhead(4);
        run("give phantom_ganon_sword", "look 0 0", "use", "tick 5");
        // The shot from the blade takes 7 off the vindicator within 5 ticks.
        assertEquals(7, target.getMaxHealth() - target.getHealth(), 0.01);
        Projectile bullet = spawn("shulker_bullet", 0.5, 65.5, 2.5);
        // The bullet is sent toward the player along negative z, so the swing meets it head on.
        bullet.setDeltaMovement(0, 0, -0.5);
        run("look 0 0", "swing");
        // A deflected bullet now belongs to the player and flies back along positive z at a speed
        // of at least 1.2.
        assertEquals(player(), bullet.getOwner());
        assertTrue(bullet.getDeltaMovement().z >= 1.2);
    }

    @Test
    void picoriBladeEchoesHitsTwice() {
        LivingEntity trader = wanderingTraderAhead(2);
        run("give picori_blade", "use", "attack " + trader.getId(), "tick 10");
        // Using the blade and then hitting once deals the attack damage plus an echo of 6 in all
        // within 10 ticks.
        assertEquals(playerAttackDamageAsFloat() + 6, 20 - trader.getHealth(), 0.01);
    }

    @Test
    void razorSwordCutsDeeperAndWearsTwice() {
        run("give razor_sword");
        assertEquals(playerAttackDamageAsFloat() * 1.35f, healthLostToAttack(wanderingTraderAhead(2)), 0.01);
        // One hit leaves a damage value of 2, where a vanilla sword loses 1 per hit.
        assertEquals(2, held().getDamageValue());
    }

    @Test
    void royalGuardSwordBeatsConstructsAndMakesALastStand() {
        run("give royal_guard_sword");
        LivingEntity golem = spawn("iron_golem", 0.5, 64, 2.5);
        // An iron golem takes 1.75 times the attack damage.
        assertEquals(playerAttackDamageAsFloat() * 1.75f, healthLostToAttack(golem), 0.01);
        // Setting the damage to max minus 2 leaves the blade near breaking, which triggers the 1.5
        // times last-stand bonus on the next trader.
        held().setDamageValue(held().getMaxDamage() - 2);
        assertEquals(playerAttackDamageAsFloat() * 1.5f, healthLostToAttack(wanderingTraderAhead(-2)), 0.01);
    }

    @Test
    void giantKnifeWantsBothHands() {
        run("give giant_knife");
        // With the off hand empty, the knife deals 1.6 times the attack damage.
        assertEquals(playerAttackDamageAsFloat() * 1.6f, healthLostToAttack(wanderingTraderAhead(2)), 0.01);
        // A stick in the off hand takes away the two-handed bonus, so the second trader loses only
        // the plain attack damage.
        run("give stick offhand");
        assertEquals(playerAttackDamageAsFloat(), healthLostToAttack(wanderingTraderAhead(-2)), 0.01);
        assertEquals(1 + 1 + 5, held().getDamageValue());
    }

    @Test
    void zeldaSwordLightArrowDoublesOnUndead() {
        LivingEntity target = vindicatorAhead(3);
        LivingEntity zombie = spawn("zombie", 0.5, 64, 5.5);
        run("give zelda_sword", "look 0 0", "use", "tick 5");
        assertEquals(7, target.getMaxHealth() - target.getHealth(), 0.01);
        // The arrow takes 7 off the vindicator; the zombie behind loses more than 12, so its share
        // is roughly doubled.
        assertTrue(20 - zombie.getHealth() > 12, "" + zombie.getHealth());
    }

    @Test
    void darknutSwordDisablesARaisedShield() {
        ServerPlayer guard = blockingPlayerAhead();
        run("attack " + guard.getId());
        // A plain attack leaves the shield raised.
        assertTrue(guard.isBlocking());
        run("give darknut_sword", "attack " + guard.getId());
        assertFalse(guard.isBlocking());
        assertTrue(guard.getCooldowns().isOnCooldown(Items.SHIELD));
        // The guard is still at 20 health, so the sword's hit disables the shield without getting
        // through it.
        assertEquals(20, guard.getHealth(), 0.01);
    }
}
