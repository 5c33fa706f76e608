/*
 * Pushes each struck target away from the attacker with a configured knockback strength.
 */
package com.fenvorix.heroicarmory.ability.at;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/** JAKE SWORD: knockback on hit. */
public class JakeSwordAbility implements WeaponAbility {
    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // knockback pushes opposite to the given direction, so passing attacker-minus-target
        // coordinates drives the target away from the attacker horizontally.
        target.knockback(HeroicConfig.JAKE_KNOCKBACK.get(),
                attacker.getX() - target.getX(),
                attacker.getZ() - target.getZ());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "jake_sword", true, false);
    }
}
