/*
 * Puts a Morgul Wound effect, on the server, on each living target a hit lands on, lasting
 * MORGUL_DURATION seconds.
 */
package com.fenvorix.heroicarmory.ability.lotr;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.registry.ModEffects;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/** Morgul Blade: every hit on a living target applies {@code MORGUL_WOUND}. */
public class MorgulBladeAbility implements WeaponAbility {

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Every stroke opens a fresh wound.
        if (!attacker.level().isClientSide() && target.isAlive()) {
            // Seconds times 20 gives ticks; the amplifier is 0, and the attacker is recorded as
            // the effect's source.
            target.addEffect(new MobEffectInstance(ModEffects.MORGUL_WOUND,
                    HeroicConfig.MORGUL_DURATION.get() * 20, 0), attacker);
        }
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "morgul_blade", true, false);
    }
}
