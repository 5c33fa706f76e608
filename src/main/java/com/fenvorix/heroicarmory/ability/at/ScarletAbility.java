package com.fenvorix.heroicarmory.ability.at;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.registry.ModEffects;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/** SCARLET: chance to apply Bleeding on hit. */
public class ScarletAbility implements WeaponAbility {
    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The alive check comes first, so a killing blow skips the roll entirely; a chance of 0.3
        // bleeds roughly three in ten hits on surviving targets.
        if (target.isAlive() && attacker.getRandom().nextFloat() < HeroicConfig.SCARLET_CHANCE.get()) {
            target.addEffect(new MobEffectInstance(ModEffects.BLEEDING,
                    HeroicConfig.SCARLET_DURATION.get() * 20, 0), attacker);
        }
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "scarlet", true, false);
    }
}
