/*
 * Turns right-click into a large slash. On the server it spawns an UltraSlashEntity, sized and
 * damaged from the ULTRA_ config values, and plays a sound. On both sides the hand swings and the
 * item cooldown is started.
 */
package com.fenvorix.heroicarmory.ability.kirby;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.entity.area.UltraSlashEntity;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** ULTRA_SWORD: right-click swings a large slash around the player. */
public class UltraSwordAbility implements WeaponAbility {

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The slash entity and its sound are created only on the server, so the client does not
        // spawn a second copy.
        if (!level.isClientSide()) {
            level.addFreshEntity(UltraSlashEntity.swing(player, stack,
                    HeroicConfig.ULTRA_RADIUS.get().floatValue(),
                    HeroicConfig.ULTRA_DAMAGE.get().floatValue(),
                    HeroicConfig.ULTRA_TARGETS, 0.8f, 0xFFF5C8));
            level.playSound(null, player.blockPosition(),
                    SoundEvents.BEACON_POWER_SELECT, SoundSource.PLAYERS, 1.0f, 1.6f);
        }
        player.swing(hand);
        WeaponAbility.cooldown(player, stack, HeroicConfig.ULTRA_COOLDOWN.get());
        // sidedSuccess gives SUCCESS on the client and CONSUME on the server for the same use.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "kirby_ultra_sword", false, true);
    }
}
