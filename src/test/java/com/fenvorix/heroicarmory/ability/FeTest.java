/*
 * Tests the Fire Emblem falchions: the Aether proc, the Rally buff, a primed triple critical and
 * the bonus against dragons. Setting the proc chance to 1 or 0 makes each outcome certain, so the
 * damage and heal figures are fixed.
 */
package com.fenvorix.heroicarmory.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvorix.heroicarmory.GameTest;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class FeTest extends GameTest {
    @Test
    void chromFalchionAetherStrikesAgainAndHeals() {
        LivingEntity trader = wanderingTraderAt(0.5, 2.5);
        run("config fe.chrom_falchion.chance 1", "give chrom_falchion", "hurt 6");
        float base = (float) player().getAttributeValue(Attributes.ATTACK_DAMAGE);
        // With the proc forced, one hit deals base plus 4, part of it as indirect_magic, and heals
        // the player from 14 to 16.
        assertEquals(base + 4, healthLostToAttack(trader), 0.01);
        assertPrinted(log, "indirect_magic");
        assertEquals(16, player().getHealth(), 0.01);
    }

    @Test
    void chromFalchionRallyBuffsTheWielder() {
        run("give chrom_falchion", "use");
        // The Strength lasts 12 seconds, which is 240 ticks.
        assertEquals(12 * 20, player().getEffect(MobEffects.DAMAGE_BOOST).getDuration());
        assertTrue(player().hasEffect(MobEffects.DAMAGE_RESISTANCE));
        assertPrinted(log, "cooldown", "heroicarmory:chrom_falchion", "800 ticks");
    }

    @Test
    void falchionPrimedCriticalTriplesOneHit() {
        LivingEntity first = spawn("iron_golem", 0.5, 64, 2.5);
        LivingEntity second = spawn("iron_golem", 5.5, 64, 2.5);
        run("give falchion", "use");
        assertPrinted(log, "cooldown", "heroicarmory:falchion");
        float base = (float) player().getAttributeValue(Attributes.ATTACK_DAMAGE);
        // The prime is spent on the first hit: that golem takes three times base, and the next one
        // takes only base.
        assertEquals(base * 3, healthLostToAttack(first), 0.01);
        assertEquals(base, healthLostToAttack(second), 0.01);
    }

    @Test
    void bothFalchionsHitDragonsTwiceAsHard() {
        run("config fe.chrom_falchion.chance 0", "give falchion");
        // Both blades deal 8 base damage, doubled to 16 against the dragon.
        assertEquals(8 * 2, healthLostToAttack(spawn("ender_dragon", 0.5, 64, 3.5)), 0.01);
        // Emptying the selected slot removes the first falchion, so the chrom falchion alone is
        // measured.
        player().getInventory().setItem(player().getInventory().selected, ItemStack.EMPTY);
        run("give chrom_falchion");
        assertEquals(8 * 2, healthLostToAttack(spawn("ender_dragon", 0.5, 64, 3.5)), 0.01);
    }
}
