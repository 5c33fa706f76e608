/*
 * On use, the server stores a CrystalShields attachment on the player holding the configured
 * shield count and an expiry game time, plays a sound, and the cooldown then starts on both sides.
 */
package com.fenvorix.heroicarmory.ability.at;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.registry.ModAttachments;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** CRYSTAL SWORD: crystal shields on active. */
public class CrystalSwordAbility implements WeaponAbility {
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!level.isClientSide()) {
            // The expiry is an absolute game time: at time 1000 with a 5 second duration it is
            // 1100; the 20L keeps the arithmetic in long.
            long expires = level.getGameTime() + HeroicConfig.CRYSTAL_DURATION.get() * 20L;
            // setData replaces any earlier value, so a fresh use resets both count and expiry
            // rather than stacking them.
            player.setData(ModAttachments.CRYSTAL_SHIELDS,
                    new ModAttachments.CrystalShields(HeroicConfig.CRYSTAL_SHIELDS.get(), expires));
            level.playSound(null, player.blockPosition(), SoundEvents.AMETHYST_CLUSTER_PLACE, SoundSource.PLAYERS, 1.2F, 1.0F);
        }
        WeaponAbility.cooldown(player, stack, HeroicConfig.CRYSTAL_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "crystal_sword", false, true);
    }
}
