/*
 * Arms an armor-piercing blow whose state lives on the ItemStack as the HAMMER_BLOW data
 * component. use sets the flag on the server and starts the cooldown. While the flag is set,
 * armorPierce reports full pierce and isFoil makes the item glow. onHit clears the flag on the
 * server and plays the impact effects; within this class, that is the only place the armed state
 * ends.
 */
package com.fenvorix.heroicarmory.ability.rs;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.registry.ModDataComponents;

import java.util.List;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

/**
 * Granite Hammer: arm a blow (glowing). Your next hit with it fully pierces
 * armor.
 */
public class GraniteHammerAbility implements WeaponAbility {

    private static boolean primed(ItemStack stack) {
        // An absent component reads as false, so a fresh stack is unarmed.
        return stack.getOrDefault(ModDataComponents.HAMMER_BLOW, false);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Re-arming fails before the cooldown, so an armed hammer never restarts its timer.
        if (primed(stack)) {
            return InteractionResultHolder.fail(stack); // already wound up
        }
        if (!level.isClientSide()) {
            // The flag is set only on the server.
            stack.set(ModDataComponents.HAMMER_BLOW, true);
            level.playSound(null, player.blockPosition(), SoundEvents.GRINDSTONE_USE, SoundSource.PLAYERS, 0.8F, 0.6F);
        }
        // The cooldown starts on both sides whenever arming succeeds.
        WeaponAbility.cooldown(player, stack, HeroicConfig.GRANITE_HAMMER_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public float armorPierce(ItemStack stack) {
        // Returns 1.0 while the blow is armed and 0 otherwise.
        return primed(stack) ? 1.0F : 0F;
    }

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Unarmed hits and client-side calls return early, so only a server hit with an armed
        // hammer consumes the blow.
        if (!primed(stack) || !(attacker.level() instanceof ServerLevel level)) {
            return;
        }
        // The component is removed rather than set to false, and primed reads its absence as
        // false.
        stack.remove(ModDataComponents.HAMMER_BLOW);
        level.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, Blocks.POLISHED_ANDESITE.defaultBlockState()),
                target.getX(), target.getY() + target.getBbHeight() / 2, target.getZ(), 40, 0.3, 0.4, 0.3, 0.2);
        level.sendParticles(ParticleTypes.CRIT, target.getX(), target.getY() + target.getBbHeight() / 2, target.getZ(), 25, 0.3, 0.4, 0.3, 0.4);
        level.playSound(null, target.blockPosition(), SoundEvents.ANVIL_LAND, SoundSource.PLAYERS, 0.9F, 0.8F);
        level.playSound(null, target.blockPosition(), SoundEvents.ITEM_BREAK, SoundSource.PLAYERS, 1.0F, 0.7F);
    }

    /** Glow while the next blow is armed. */
    @Override
    public boolean isFoil(ItemStack stack) {
        return primed(stack);
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "granite_hammer", false, true);
    }
}
