/*
 * Configurable club ability shared by several items. The id picks the tooltip text, knockback
 * strength comes from config, and an optional bleed config adds Bleeding. Knockback runs on every
 * hit on both sides, while bleeding is added only on the server and only to a target still alive
 * after the blow.
 */
package com.fenvorix.heroicarmory.ability.loz;

import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.registry.ModEffects;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * A club that smacks the target back (knockback scaled by config) and, when
 * {@code bleedSeconds} is given, inflicts {@link ModEffects#BLEEDING}. The knockback is applied
 * away from the attacker.
 */
public class BokoClubAbility implements WeaponAbility {
    private final String id;
    private final ModConfigSpec.DoubleValue knockback;
    /**
     * Null for clubs that do not bleed.
     */
    private final ModConfigSpec.IntValue bleedSeconds;

    public BokoClubAbility(String id, ModConfigSpec.DoubleValue knockback, ModConfigSpec.IntValue bleedSeconds) {
        this.id = id;
        this.knockback = knockback;
        this.bleedSeconds = bleedSeconds;
    }

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // knockback takes the direction toward the source, so attacker minus target pushes the
        // target away from the attacker.
        target.knockback(knockback.get(), attacker.getX() - target.getX(), attacker.getZ() - target.getZ());
        // A null bleedSeconds turns bleeding off for this club, and the isAlive check skips
        // targets the hit already killed.
        if (bleedSeconds != null && !attacker.level().isClientSide() && target.isAlive()) {
            // Seconds times 20 gives ticks, so 3 seconds yields a 60-tick level-I Bleeding
            // credited to the attacker.
            target.addEffect(new MobEffectInstance(ModEffects.BLEEDING, bleedSeconds.get() * 20, 0), attacker);
        }
    }

    @Override public void appendTooltip(List<Component> tooltip) { WeaponAbility.describe(tooltip, id, true, false); }
}
