/*
 * Gives the weapon only an active use. On the server it spawns a sword-beam projectile built as
 * immediate and piercing with a 2.0 undead multiplier, passes it a spectral arrow stack, and plays
 * two layered sounds. The swing and cooldown apply on both sides. Damage, target count and
 * cooldown all come from config at each use.
 */
package com.fenvorix.heroicarmory.ability.loz;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.entity.projectile.SwordBeamEntity;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * Zelda's Sword: right-click looses a piercing golden arrow that
 * deals extra damage to the undead.
 */
public class ZeldaSwordAbility implements WeaponAbility {
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!level.isClientSide()) {
            // The spectral arrow stack is created fresh for each shot and nothing is taken from
            // the player's inventory.
            level.addFreshEntity(SwordBeamEntity.fire(player, new ItemStack(Items.SPECTRAL_ARROW),
                            HeroicConfig.ZELDA_ARROW_DAMAGE.get().floatValue(),
                            HeroicConfig.ZELDA_SWORD_TARGETS, 0xFFF8C0, 1.6F)
                    .immediate()
                    .piercing()
                    .undeadMultiplier(2.0F));
            level.playSound(null, player.blockPosition(), SoundEvents.ARROW_SHOOT,
                    SoundSource.PLAYERS, 1.0F, 1.4F);
            // Both sounds play at the same spot with a null player, so every nearby player, the
            // user included, hears them.
            level.playSound(null, player.blockPosition(), SoundEvents.AMETHYST_BLOCK_CHIME,
                    SoundSource.PLAYERS, 1.5F, 1.6F);
        }
        player.swing(hand);
        // The cooldown is applied on the client as well, where nothing was spawned, so both sides
        // agree the item is cooling down.
        WeaponAbility.cooldown(player, stack, HeroicConfig.ZELDA_ARROW_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "zelda_sword", false, true);
    }
}
