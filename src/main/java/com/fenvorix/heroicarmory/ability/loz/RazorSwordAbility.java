/*
 * Strengthens every hit and wears the blade faster. bonusDamage scales the base damage by a
 * configured multiplier. On the server, onHit costs the held stack one point of durability in the
 * main-hand slot for each hit landed.
 */
package com.fenvorix.heroicarmory.ability.loz;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Razor Sword: bonus damage on every hit, at the cost of durability
 * on every strike.
 */
public class RazorSwordAbility implements WeaponAbility {
    @Override
    public float bonusDamage(Entity target, float baseDamage, DamageSource source) {
        // The result is extra damage added on top of the base, not a replacement: with a base of 6
        // and a configured 0.5, this returns 3.
        return baseDamage * HeroicConfig.RAZOR_BONUS.get().floatValue();
    }

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (!attacker.level().isClientSide()) { // wear is applied server-side only
            stack.hurtAndBreak(1, attacker, EquipmentSlot.MAINHAND);
        }
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "razor_sword", true, false);
    }
}
