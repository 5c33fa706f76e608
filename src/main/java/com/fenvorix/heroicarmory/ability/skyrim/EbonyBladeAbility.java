/*
 * Heals the wielder on every hit and grows stronger with kills. onHit runs only on the server. It
 * heals the attacker by their attack-damage attribute times the current drain fraction, then adds
 * one to the kill counter stored on the stack if the target ended up dead or dying. drain combines
 * a base fraction with a per-kill increase, capped at a maximum. The stack tooltip shows the kill
 * count and the drain as a percentage.
 */
package com.fenvorix.heroicarmory.ability.skyrim;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.registry.ModDataComponents;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

/** Passive: every blow drinks a share of its damage back; each kill hungers it further. */
public class EbonyBladeAbility implements WeaponAbility {
    /** Kills recorded on the stack so far. */
    private static int kills(ItemStack stack) {
        // Stacks without the component read as 0 kills.
        return stack.getOrDefault(ModDataComponents.KILLS, 0);
    }

    /**
     * Example with base 0.1, 0.01 per kill and a max of 0.3: 5 kills gives 0.15, and 25 kills hits
     * the 0.3 cap.
     */
    private static double drain(ItemStack stack) {
        return Math.min(HeroicConfig.EBONY_BLADE_MAX.get(),
                HeroicConfig.EBONY_BLADE_DRAIN.get() + kills(stack) * HeroicConfig.EBONY_BLADE_PER_KILL.get());
    }

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (!(attacker.level() instanceof ServerLevel level)) return;

        // Healing scales with the attacker's attack-damage attribute, not the damage actually
        // dealt, so armor or resistances on the target do not reduce it.
        float stolen = (float) (attacker.getAttributeValue(Attributes.ATTACK_DAMAGE)
                * drain(stack));
        attacker.heal(stolen);
        level.sendParticles(ParticleTypes.CRIMSON_SPORE, target.getX(), target.getY() + target.getBbHeight() / 2.0F,
                target.getZ(), 10, 0.3, 0.4, 0.3, 0.0);

        if (target.isDeadOrDying()) {
            // The count rises after this hit's healing is done, so a new kill only strengthens
            // later hits.
            stack.set(ModDataComponents.KILLS, kills(stack) + 1);
        }
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "ebony_blade", true, false);
    }

    @Override
    public void appendStackTooltip(ItemStack stack, List<Component> tooltip) {
        if (!HeroicConfig.SPEC.isLoaded()) return; // config values are needed for the drain figure
        // The drain fraction is shown as a rounded percent, so 0.15 displays as 15.
        tooltip.add(Component.translatable("ability.heroicarmory.ebony_blade.kills",
                kills(stack), Math.round(drain(stack) * 100)).withStyle(ChatFormatting.DARK_RED));
    }
}
