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
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class MhTest extends GameTest {
    private static float attackDamage() {
        return (float) player().getAttributeValue(Attributes.ATTACK_DAMAGE);
    }

    private float hit(LivingEntity target) {
        float before = target.getHealth();
        run("attack " + target.getId());
        return before - target.getHealth();
    }

    private LivingEntity vindicator(double z) {
        return spawn("vindicator", 0.5, 64, 0.5 + z);
    }

    private LivingEntity hitWith(String item) {
        LivingEntity target = vindicator(2);
        run("give " + item, "attack " + target.getId());
        return target;
    }

    @Test
    void fullSpiritGaugeUnleashesRoundslashAndRaisesTheLevel() {
        run("config mh.long_swords.gaugePerHit 60", "config mh.long_swords.levelSeconds 1");
        LivingEntity first = hitWith("wailing_cleaver");
        run("use");
        assertFalse(printed(log, "spawned heroicarmory:shockwave"));
        LivingEntity bystander = spawn("vindicator", 2.5, 64, 0.5);
        run("tick 10", "attack " + first.getId(), "use", "tick 10");
        assertPrinted(log, "spawned heroicarmory:shockwave");
        assertEquals(16, bystander.getHealth(), 0.01);
        assertEquals(attackDamage() * 1.1f, hit(vindicator(-2)), 0.01);
        run("tick 25");
        assertEquals(attackDamage(), hit(vindicator(-2.5)), 0.01);
    }

    @Test
    void blackBeltBladeFillsTheGaugeTwiceAsFast() {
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
        assertEquals(1, target.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
    }

    @Test
    void thunderElementParalyses() {
        LivingEntity target = hitWith("wyvern_blade_pale");
        assertEquals(5, target.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        assertPrinted(log, "electric_spark");
    }

    @Test
    void otherElementsApplyTheirEffect() {
        Map<String, Holder<MobEffect>> effects = Map.of(
                "wyvern_blade_blood", ModEffects.BLEEDING, "centenarian_dagger", MobEffects.POISON,
                "wyvern_blade_azure", MobEffects.MOVEMENT_SLOWDOWN, "hellish_slasher", ModEffects.SOUL_BURN,
                "wailing_cleaver", MobEffects.WEAKNESS, "bone_katana", MobEffects.MOVEMENT_SLOWDOWN);
        effects.forEach((item, effect) -> {
            player().setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
            assertTrue(hitWith(item).hasEffect(effect), item);
        });
    }

    @Test
    void chickenDecapitatorCrushesChickens() {
        run("give chicken_decapitator");
        LivingEntity chicken = spawn("chicken", 0.5, 64, 2);
        run("attack " + chicken.getId());
        assertPrinted(log, "hurt " + chicken + " " + String.format("%.1f", attackDamage() * 4));
    }

    @Test
    void golemBladeCrushesConstructs() {
        run("give golem_blade");
        assertEquals(attackDamage() * 1.75f, hit(spawn("iron_golem", 0.5, 64, 2.5)), 0.01);
    }

    @Test
    void defenderBlocksPartOfEveryHit() {
        run("give defender", "hurt 10");
        assertEquals(12, player().getHealth(), 0.01);
    }
}
