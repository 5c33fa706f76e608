/*
 * Exercises the mod's mob effects on spawned mobs. Each test applies an effect, either directly or
 * through a weapon command, and advances the game with run. It then checks health, attributes,
 * motion and the block-display cages that ride the affected mob. Effects given straight through
 * addEffect change attributes before any tick, while damage over time needs ticks to be run. Cages
 * are found among the mob's passengers by the heroicarmory.roots tag, which both the root and the
 * ice cages carry.
 */
package com.fenvorix.heroicarmory.effect;

import static org.junit.jupiter.api.Assertions.*;

import com.fenvorix.heroicarmory.GameTest;
import com.fenvorix.heroicarmory.registry.ModEffects;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class EffectsTest extends GameTest {
    /**
     * ticks is the duration and amp the zero-based amplifier, so amp 1 means level two.
     */
    private static void give(LivingEntity e, Holder<MobEffect> effect, int ticks, int amp) {
        e.addEffect(new MobEffectInstance(effect, ticks, amp));
    }

    /**
     * Every tagged passenger is cast to a block display, so a tagged passenger of another type
     * would throw ClassCastException here.
     */
    private static List<Display.BlockDisplay> cages(LivingEntity e) {
        return e.getPassengers().stream().filter(p -> p.getTags().contains("heroicarmory.roots"))
                .map(p -> (Display.BlockDisplay) p).toList();
    }

    @Test
    void bleedingHurtsWithItsOwnDamageTypeAndFasterPerLevel() {
        LivingEntity slow = spawn("wandering_trader", 5.5, 64, 5.5);
        LivingEntity fast = spawn("wandering_trader", -5.5, 64, 5.5);
        // Over the 40 ticks, level one costs 2 health (20 to 18) and level two costs 4 (20 to 16),
        // so the higher level doubles the loss in the same time.
        give(slow, ModEffects.BLEEDING, 400, 0);
        give(fast, ModEffects.BLEEDING, 400, 1);
        List<String> out = run("tick 40");
        assertPrinted(out, "hurt " + slow, "heroicarmory:bleeding");
        assertEquals(18f, slow.getHealth());
        assertEquals(16f, fast.getHealth());
    }

    @Test
    void rootSwordCagesGroundedMobsUntilTheRootsExpire() {
        LivingEntity zombie = zombieAhead(2);
        // The expiry check after tick 25 relies on a duration setting of 1 being shorter than
        // those 25 ticks.
        run("config at.root_sword.duration 1", "tick 2", "give root_sword", "use", "tick");
        assertTrue(zombie.hasEffect(ModEffects.ROOTED));
        assertEquals(0.0, zombie.getAttributeValue(Attributes.MOVEMENT_SPEED));
        List<Display.BlockDisplay> cage = cages(zombie);
        assertEquals(1, cage.size());
        assertTrue(cage.get(0).getBlockState().is(Blocks.MANGROVE_ROOTS));
        run("tick 25");
        assertFalse(zombie.hasEffect(ModEffects.ROOTED));
        assertTrue(cages(zombie).isEmpty());
        // The cage list was captured before expiry, so this checks that the same display entity
        // was discarded and not just dismounted.
        assertTrue(cage.get(0).isRemoved());
    }

    @Test
    void chillrendEncasesInIceThatStopsRisingAndIsReleasedOnRemoval() {
        LivingEntity zombie = zombieAhead(2);
        // A chance of 1 makes every hit encase the target.
        run("config skyrim.chillrend.chance 1", "tick", "give chillrend", "attack " + zombie.getId(), "tick");
        assertTrue(zombie.hasEffect(ModEffects.ICE_BLOCK));
        List<Display.BlockDisplay> cage = cages(zombie);
        assertTrue(cage.size() == 1 && cage.get(0).getBlockState().is(Blocks.ICE));
        // Motion is set on all three axes. After one tick the horizontal part must be zeroed and
        // the vertical part must no longer point upward.
        zombie.setDeltaMovement(0.8, 0.8, 0.8);
        run("tick");
        assertEquals(0.0, zombie.getDeltaMovement().x);
        assertTrue(zombie.getDeltaMovement().y <= 0);
        // Removing the effect by hand, rather than by expiry, must still discard the ice cage on
        // the next tick.
        zombie.removeEffect(ModEffects.ICE_BLOCK);
        run("tick");
        assertTrue(cage.get(0).isRemoved());
    }

    @Test
    void sunderedStripsTenPercentArmourPerLevel() {
        LivingEntity zombie = spawn("zombie", 3.5, 64, 3.5);
        double armour = zombie.getAttributeValue(Attributes.ARMOR);
        assertTrue(armour > 0);
        // Amplifier 4 is level five, so five times 10 percent leaves half the armour. No tick is
        // needed, because the modifier applies as the effect is added.
        give(zombie, ModEffects.SUNDERED, 200, 4);
        assertEquals(armour * 0.5, zombie.getAttributeValue(Attributes.ARMOR), 1e-6);
    }

    @Test
    void witchTimeSlowsWalkingAndDampsMotion() {
        LivingEntity golem = spawn("iron_golem", 3.5, 64, 3.5);
        double speed = golem.getAttributeValue(Attributes.MOVEMENT_SPEED);
        give(golem, ModEffects.WITCH_TIME, 200, 0);
        assertEquals(speed * 0.05, golem.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
        // Starting at x 3.5 with a push of 1, the golem ends at 3.7, so only 0.2 of the motion
        // carries through the tick.
        golem.setDeltaMovement(1, 0, 0);
        run("tick");
        assertEquals(3.7, golem.getX(), 1e-6);
    }

    @Test
    void forceChokeLiftsAndChokesWhileStasisOnlyFreezes() {
        LivingEntity choked = spawn("zombie", 3.5, 64, 3.5);
        LivingEntity frozen = spawn("iron_golem", -3.5, 64, 3.5);
        run("tick 2");
        give(choked, ModEffects.FORCE_CHOKE, 200, 0);
        give(frozen, ModEffects.STASIS, 200, 0);
        // The position is captured after the ticks have run. Stasis must keep both x and y exactly
        // fixed even though motion is set.
        double x = frozen.getX(), y = frozen.getY();
        frozen.setDeltaMovement(0.5, 0, 0);
        List<String> out = run("tick 25");
        // The zombie started at y 64, so a height above 64.5 means it was lifted. The drown damage
        // type carries the choke.
        assertTrue(choked.getY() > 64.5, "lifted: " + choked.getY());
        assertPrinted(out, "hurt " + choked, "drown");
        assertTrue(choked.getHealth() < 20f);
        assertEquals(x, frozen.getX(), 1e-6);
        assertEquals(y, frozen.getY(), 1e-6);
        // A freshly spawned iron golem has 100 health, so stasis dealt no damage.
        assertEquals(100f, frozen.getHealth());
    }

    @Test
    void soulBurnBurnsTwoASecondThroughArmour() {
        LivingEntity zombie = spawn("zombie", 3.5, 64, 3.5);
        give(zombie, ModEffects.SOUL_BURN, 400, 0);
        List<String> out = run("tick 20");
        // in_fire is reduced by the zombie's 2 armour: 2 * (1 - 1/25)
        assertPrinted(out, "hurt " + zombie + " 1.9", "in_fire");
        // One burn lands in the 20 ticks, leaving 20 - 1.92 = 18.08.
        assertEquals(18.08f, zombie.getHealth(), 1e-4);
    }

    @Test
    void morgulBladeWoundWithersSlowsAndWeakens() {
        LivingEntity zombie = zombieAhead(2);
        double speed = zombie.getAttributeValue(Attributes.MOVEMENT_SPEED);
        double damage = zombie.getAttributeValue(Attributes.ATTACK_DAMAGE);
        run("give morgul_blade", "attack " + zombie.getId());
        assertTrue(zombie.hasEffect(ModEffects.MORGUL_WOUND));
        // The wound multiplies speed by 0.8 and subtracts a flat 2 from attack damage.
        assertEquals(speed * 0.8, zombie.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
        assertEquals(damage - 2, zombie.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-6);
        float before = zombie.getHealth();
        // The 41 ticks bring exactly one wither hit of 1.
        List<String> out = run("tick 41");
        assertPrinted(out, "hurt " + zombie + " 1.0", "wither");
        assertEquals(before - 1f, zombie.getHealth());
    }

    @Test
    void fearedMobDropsItsTargetAndFlees() {
        Mob zombie = (Mob) zombieAhead(3);
        zombie.setTarget(player());
        give(zombie, ModEffects.FEAR, 200, 0);
        // The target is cleared as soon as the effect is added, before any tick. It stays null
        // while the mob runs more than 5 blocks away.
        assertNull(zombie.getTarget());
        run("tick 40");
        assertNull(zombie.getTarget());
        assertTrue(zombie.distanceTo(player()) > 5, "fled to " + zombie.distanceTo(player()));
    }
}
