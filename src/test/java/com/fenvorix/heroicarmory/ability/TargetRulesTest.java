/*
 * Checks who an ability may strike: passive mobs under hostileOnly, the wielder's own pets and
 * summons, other players under affectPlayers, and never the wielder. It also checks per-weapon
 * cooldowns and the abilitiesEnabled master switch. Config values are changed by command between
 * uses, and a cooldown set to 0 lets one weapon be used twice in the same test.
 */
package com.fenvorix.heroicarmory.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvorix.heroicarmory.GameTest;
import com.fenvorix.heroicarmory.registry.ModEffects;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Skeleton;
import org.junit.jupiter.api.Test;

class TargetRulesTest extends GameTest {
    @Test
    void hostileOnlySparesPassiveMobs() {
        LivingEntity zombie = spawn("zombie", 0.5, 64, 3.5);
        LivingEntity chicken = spawn("chicken", 2.5, 64, 0.5);
        // A cooldown of 0 lets the second use further down fire at once, after hostileOnly is
        // switched off.
        run("config at.root_sword.cooldown 0", "config at.root_sword.hostileOnly true", "tick 2",
                "give root_sword", "use");
        assertTrue(zombie.hasEffect(ModEffects.ROOTED));
        assertFalse(chicken.hasEffect(ModEffects.ROOTED));
        run("config at.root_sword.hostileOnly false", "use");
        assertTrue(chicken.hasEffect(ModEffects.ROOTED));
    }

    @Test
    void ownPetsAndSummonsAreSparedButStraysAreNot() {
        Wolf pet = spawn("wolf", 2.5, 64, 0.5);
        pet.setOwnerUUID(player().getUUID());
        Wolf stray = spawn("wolf", -1.5, 64, 0.5);
        // The first give fills slot 0 and its use leaves a skeleton summon near the player;
        // angel_slayer lands in slot 1, which is selected below.
        run("give sword_of_the_dead", "use", "give angel_slayer");
        Skeleton summon = level().getEntitiesOfClass(Skeleton.class, player().getBoundingBox().inflate(4)).get(0);
        player().getInventory().selected = 1;
        run("use");
        assertTrue(stray.hasEffect(ModEffects.WITCH_TIME));
        assertFalse(pet.hasEffect(ModEffects.WITCH_TIME));
        assertFalse(summon.hasEffect(ModEffects.WITCH_TIME));
    }

    @Test
    void affectPlayersDecidesWhetherOtherPlayersAreStruck() {
        // A second server player is built by hand and placed 2 blocks to the side, near enough for
        // the witch time to reach once players are allowed.
        ServerPlayer other = new ServerPlayer(level().getServer(), level(), "Other");
        other.moveTo(2.5, 64, 0.5, 0f, 0f);
        level().addFreshEntity(other);
        run("config bayonetta.angel_slayer.cooldown 0", "config bayonetta.angel_slayer.affectPlayers false",
                "give angel_slayer", "use");
        assertFalse(other.hasEffect(ModEffects.WITCH_TIME));
        run("config bayonetta.angel_slayer.affectPlayers true", "use");
        assertTrue(other.hasEffect(ModEffects.WITCH_TIME));
        assertFalse(player().hasEffect(ModEffects.WITCH_TIME));
    }

    @Test
    void cooldownGatesTheNextUse() {
        run("give excalibur", "use");
        // A use refused by the cooldown prints nothing at all, hence the empty list.
        assertEquals(List.of(), run("use"));
        run("tick 600");
        // After 600 ticks the use goes through again and prints the cooldown it starts, 600 ticks
        // for excalibur.
        assertPrinted(run("use"), "cooldown", "excalibur 600 ticks");
        // Mea Culpa keeps its own server-side gate: a second beam right away is refused.
        run("give mea_culpa");
        player().getInventory().selected = 1;
        run("use", "use");
        // Only one of the two back-to-back uses cost health, leaving 19 of 20.
        assertEquals(19F, player().getHealth());
    }

    @Test
    void masterSwitchMakesEveryWeaponAPlainSword() {
        LivingEntity zombie = zombieAhead(2);
        List<String> out = run("config abilitiesEnabled false", "give excalibur", "use", "attack " + zombie.getId());
        assertFalse(player().hasEffect(MobEffects.REGENERATION));
        assertFalse(printed(out, "cooldown"));
        // 8, less armour, without the undead bonus.
        assertPrinted(out, "hurt " + zombie + " 7.9 by");
    }
}
