/*
 * Checks a weapon that drains health on hit and dashes through a target while turning the player
 * invisible, using the GameTest harness.
 */
package com.fenvorix.heroicarmory.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvorix.heroicarmory.GameTest;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import org.junit.jupiter.api.Test;

class PkmnTest extends GameTest {
    @Test
    void honedgeDrainsOnHit() {
        LivingEntity target = spawn("vindicator", 0.5, 64, 2.5);
        run("give honedge", "hurt 10", "attack " + target.getId());
        // The player is at 10 after the hurt and gains back a fifth of the attack damage; an
        // attack damage of 5 would end at 11.0.
        assertEquals(10 + player().getAttributeValue(Attributes.ATTACK_DAMAGE) * 0.2, player().getHealth(), 0.01);
    }

    @Test
    void honedgeShadowSneakCutsThroughTheTarget() {
        LivingEntity target = spawn("vindicator", 0.5, 64, 5.5);
        run("give honedge", "lookat " + target.getId(), "use");
        assertEquals(16, target.getHealth(), 0.01);
        // The target stands at z 5.5 and the player ends at 7.0, 1.5 blocks beyond it.
        assertEquals(5.5 + 0.3 + 1.2, player().getZ(), 0.01);
        assertTrue(player().hasEffect(MobEffects.INVISIBILITY));
    }
}
