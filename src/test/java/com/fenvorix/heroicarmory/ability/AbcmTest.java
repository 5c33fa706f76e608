package com.fenvorix.heroicarmory.ability;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvorix.heroicarmory.GameTest;
import java.util.List;
import net.minecraft.world.effect.MobEffects;
import org.junit.jupiter.api.Test;

class AbcmTest extends GameTest {
    @Test
    void excaliburBlessesTheWielderAndStartsItsCooldown() {
        List<String> out = run("give excalibur", "use");
        assertTrue(player().hasEffect(MobEffects.REGENERATION));
        assertTrue(player().hasEffect(MobEffects.DAMAGE_RESISTANCE));
        assertPrinted(out, "cooldown", "heroicarmory:excalibur");
    }
}
