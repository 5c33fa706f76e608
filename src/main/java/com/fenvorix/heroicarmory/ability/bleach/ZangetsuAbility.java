/*
 * Launches a GetsugaEntity projectile from the server and plays two sweep sounds. The projectile
 * builder receives the configured damage and an empowered flag. The flag is set when the player's
 * current health fraction is at or below ZANGETSU_EMPOWER_BELOW. Swing and cooldown run on both
 * sides.
 */
package com.fenvorix.heroicarmory.ability.bleach;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.entity.projectile.GetsugaEntity;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Zangetsu。使用时射出月牙天冲(GetsugaEntity)。
 *
 * 自身生命比例不高于 ZANGETSU_EMPOWER_BELOW 时射出强化版(效果由 GetsugaEntity.shoot 决定)。
 */
public class ZangetsuAbility implements WeaponAbility {

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!level.isClientSide()) {
            // The comparison is inclusive: 6 of 20 health is 0.3, which counts as empowered with a
            // threshold of 0.3.
            boolean empowered = player.getHealth() / player.getMaxHealth()
                <= HeroicConfig.ZANGETSU_EMPOWER_BELOW.get();
            level.addFreshEntity(GetsugaEntity.shoot(player,
                HeroicConfig.ZANGETSU_DAMAGE.get().floatValue(), empowered));
            level.playSound(null, player.blockPosition(), SoundEvents.PLAYER_ATTACK_SWEEP,
                SoundSource.PLAYERS, 1.5f, 0.5f);
            // An empowered shot plays this sound at a lower pitch.
            level.playSound(null, player.blockPosition(), SoundEvents.BREEZE_SHOOT,
                SoundSource.PLAYERS, 1.0f, empowered ? 0.6f : 1.0f);
        }
        player.swing(hand);
        // The cooldown is the same for normal and empowered shots.
        WeaponAbility.cooldown(player, stack, HeroicConfig.ZANGETSU_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "zangetsu", true, true);
    }
}
