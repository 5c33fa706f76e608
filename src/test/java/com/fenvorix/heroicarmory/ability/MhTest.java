/*
 * Checks the abilities of another weapon family with the same GameTest harness: a spirit gauge
 * filled by hits, elemental effects and bonuses against certain targets. Config commands tune the
 * gauge's values so that fills and level timing happen within a few ticks. hitWith bundles the
 * common step of giving an item and striking a fresh vindicator two blocks ahead.
 */
package com.fenvorix.heroicarmory.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvorix.heroicarmory.GameTest;
import com.fenvorix.heroicarmory.registry.ModEffects;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class MhTest extends GameTest {
    /**
     * Spawns a new vindicator on every call, so each item is tested against an unhurt target.
     */
    private LivingEntity hitWith(String item) {
        LivingEntity target = vindicatorAhead(2);
        run("give " + item, "attack " + target.getId());
        return target;
    }

    @Test
    void fullSpiritGaugeUnleashesRoundslashAndRaisesTheLevel() {
        // At 60 gauge per hit, one hit does not fill the gauge and two hits do; each level lasts
        // one second, which is 20 ticks.
        run("config mh.long_swords.gaugePerHit 60", "config mh.long_swords.levelSeconds 1");
        LivingEntity first = hitWith("wailing_cleaver");
        run("use");
        // After one hit the gauge is not full, so use spawns no shockwave.
        assertFalse(printed(log, "spawned heroicarmory:shockwave"));
        LivingEntity bystander = spawn("vindicator", 2.5, 64, 0.5);
        run("tick 10", "attack " + first.getId(), "use", "tick 10");
        assertPrinted(log, "spawned heroicarmory:shockwave");
        // The bystander stands to the side and drops from 24 to 16, so the roundslash hit it for
        // 8.
        assertEquals(16, bystander.getHealth(), 0.01);
        // The raised level adds 10% to the next normal hit.
        assertEquals(playerAttackDamageAsFloat() * 1.1f, healthLostToAttack(vindicatorAhead(-2)), 0.01);
        run("tick 25");
        // The 25 ticks just waited are longer than the 20-tick level, so damage is back to plain.
        assertEquals(playerAttackDamageAsFloat(), healthLostToAttack(vindicatorAhead(-2.5)), 0.01);
    }

    @Test
    void blackBeltBladeFillsTheGaugeTwiceAsFast() {
        // 50 per hit doubled is 100, which fills the gauge in one hit, while the 60 used above
        // needed two.
        run("config mh.long_swords.gaugePerHit 50");
        hitWith("black_belt_blade");
        run("use");
        assertPrinted(log, "spawned heroicarmory:shockwave");
    }

    @Test
    void fireElementIgnites() {
        assertTrue(hitWith("gaelic_flame").isOnFire());
    }

    @Test
    void iceElementFreezes() {
        LivingEntity target = hitWith("wyvern_blade_holly");
        assertTrue(target.getTicksFrozen() > 0);
        // The amplifier is 1, which means Slowness II.
        assertEquals(1, target.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
    }

    @Test
    void thunderElementParalyses() {
        LivingEntity target = hitWith("wyvern_blade_pale");
        // Paralysis is Slowness with amplifier 5, together with electric_spark particles.
        assertEquals(5, target.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        assertPrinted(log, "electric_spark");
    }

    @Test
    void otherElementsApplyTheirEffect() {
        // Map.of gives no fixed order, so each entry must stand on its own.
        Map<String, Holder<MobEffect>> effects = Map.of(
                "wyvern_blade_blood", ModEffects.BLEEDING, "centenarian_dagger", MobEffects.POISON,
                "wyvern_blade_azure", MobEffects.MOVEMENT_SLOWDOWN, "hellish_slasher", ModEffects.SOUL_BURN,
                "wailing_cleaver", MobEffects.WEAKNESS, "bone_katana", MobEffects.MOVEMENT_SLOWDOWN);
        effects.forEach((item, effect) -> {
            // Clears the main hand before each give, so every hit uses the item just given and not
            // the one before it.
            player().setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
            assertTrue(hitWith(item).hasEffect(effect), item);
        });
    }

    @Test
    void chickenDecapitatorCrushesChickens() {
        run("give chicken_decapitator");
        LivingEntity chicken = spawn("chicken", 0.5, 64, 2);
        run("attack " + chicken.getId());
        // The log prints damage to one decimal place, so the expected value of four times the
        // attack damage is formatted the same way.
        assertPrinted(log, "hurt " + chicken + " " + String.format("%.1f", playerAttackDamageAsFloat() * 4));
    }

    @Test
    void golemBladeCrushesConstructs() {
        run("give golem_blade");
        assertEquals(playerAttackDamageAsFloat() * 1.75f, healthLostToAttack(spawn("iron_golem", 0.5, 64, 2.5)), 0.01);
    }

    @Test
    void defenderBlocksPartOfEveryHit() {
        run("give defender", "hurt 10");
        // After taking 10 the player has 12, so the defender blocked 2 of them, a fifth of the
        // hit.
        assertEquals(12, player().getHealth(), 0.01);
    }
}
