/*
 * Right-click on the server spawns an ultra-slash sweep entity from the player's held stack and
 * plays a wither sound. Radius, damage, target rule and cooldown come from the config; the launch
 * strength and ember colour are fixed here.
 */
package com.fenvorix.heroicarmory.ability.lotr;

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

/** Sauron's Mace: right-click swings a huge sweep that flings everything in front of Sauron. */
public class SauronMaceAbility implements WeaponAbility {

    /** Ember red of the sweep's trail. */
    private static final int EMBER = 0xC81E0A;

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Only the server spawns the sweep and plays the sound.
        if (!level.isClientSide()) {
            // A launch of 1.6, twice the Ultra Sword's, is what sends the targets flying.
            level.addFreshEntity(UltraSlashEntity.swing(player, stack,
                    HeroicConfig.SAURON_RADIUS.get().floatValue(),
                    HeroicConfig.SAURON_DAMAGE.get().floatValue(),
                    HeroicConfig.SAURON_TARGETS, 1.6f, EMBER));
            level.playSound(null, player.blockPosition(), SoundEvents.WITHER_SHOOT,
                    SoundSource.PLAYERS, 1.0f, 0.6f);
        }
        // The swing runs on both sides, so the client animates at once.
        player.swing(hand);
        // The cooldown is keyed on the held stack and is also set on the client, so the item shows
        // as cooling down at once.
        WeaponAbility.cooldown(player, stack, HeroicConfig.SAURON_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        // The false flag is shared with the Axe Bass, Wish Star Sword, Gimli and Athame entries.
        WeaponAbility.describe(tooltip, "sauron_mace", false, true);
    }
}
