/*
 * Keeps a per-stack count of healing charges in the ESTUS data component and ties three paths to
 * it: use() spends one to heal, inventoryTick() adds one back on a fixed game-time schedule, and
 * the stack tooltip shows current against maximum. Separately, bonusDamage() adds extra damage
 * against entity types tagged as undead.
 */
package com.fenvorix.heroicarmory.ability.ds;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.registry.ModDataComponents;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Astora's Greatsword: the blade keeps a small pool of estus charges on a data
 * component that recharges slowly. Charges heal the user; damage is boosted
 * against the undead.
 */
public class AstoraAbility implements WeaponAbility {

    public static int charges(ItemStack stack) {
        // A stack without the component counts as full, so a new blade starts with the configured
        // maximum.
        return stack.getOrDefault(ModDataComponents.ESTUS, HeroicConfig.ASTORA_CHARGES.get());
    }

    public static void refill(ItemStack stack) {
        stack.set(ModDataComponents.ESTUS, HeroicConfig.ASTORA_CHARGES.get());
    }

    @Override
    public float bonusDamage(Entity target, float baseDamage, DamageSource source) {
        // Returns only the extra amount: with base 8 and a factor of 0.5 it returns 4, and targets
        // that are not undead get 0.
        return target.getType().is(EntityTypeTags.UNDEAD)
                ? baseDamage * HeroicConfig.ASTORA_UNDEAD_BONUS.get().floatValue() : 0F;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        var stack = player.getItemInHand(hand);
        int left = charges(stack);
        // Fails without spending a charge when the pool is empty or the player is already at full
        // health.
        if (left <= 0 || player.getHealth() >= player.getMaxHealth()) {
            return InteractionResultHolder.fail(stack);
        }
        // Charges change only on the server, and the client still reports success so the cooldown
        // shows there too.
        if (level instanceof ServerLevel server) {
            stack.set(ModDataComponents.ESTUS, left - 1);
            player.heal(HeroicConfig.ASTORA_HEAL.get().floatValue());
            server.sendParticles(ParticleTypes.FLAME, player.getX(), player.getY() + 1, player.getZ(),
                    15, 0.3, 0.5, 0.3, 0.01);
            level.playSound(null, player.blockPosition(), SoundEvents.GENERIC_DRINK, SoundSource.PLAYERS, 1F, 0.9F);
        }
        // A fixed 2-tick cooldown, not read from config, stops use from firing again on the very
        // next tick.
        WeaponAbility.cooldown(player, stack, 2);
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity holder) {
        // The 20 ticks per second turn the config value into ticks, so 30 becomes 600.
        int interval = HeroicConfig.ASTORA_RECHARGE.get() * 20;
        int left = charges(stack);
        if (!level.isClientSide() && interval > 0
                && left < HeroicConfig.ASTORA_CHARGES.get() && level.getGameTime() % interval == 0) {
            // Adds one charge. With interval 600 and 2 of 3 charges, game time 1200 raises it to
            // 3, and later ticks skip because the pool is full.
            stack.set(ModDataComponents.ESTUS, left + 1);
        }
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "astora_greatsword", true, true);
    }

    @Override
    public void appendStackTooltip(ItemStack stack, List<Component> tooltip) {
        // Shows current and maximum, for example 1 of 3, through charges(), so a stack without the
        // component reads as full.
        tooltip.add(Component.translatable("ability.heroicarmory.astora_greatsword.charges",
                charges(stack), HeroicConfig.ASTORA_CHARGES.get()).withStyle(ChatFormatting.YELLOW));
    }
}
