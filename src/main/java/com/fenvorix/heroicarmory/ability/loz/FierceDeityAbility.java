/*
 * On a swing, on the server only and only while the item is off cooldown, fires a piercing sword
 * beam from the player with configured damage and targets, plays a sound and starts the cooldown.
 * The cooldown is checked and set per item type, so every stack of the same item in the player's
 * hands shares it.
 */
package com.fenvorix.heroicarmory.ability.loz;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.entity.projectile.SwordBeamEntity;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * The Fierce Deity's blade needs no charging: every swing off cooldown looses a piercing Sword Beam.
 * A cooldown keeps it from firing on every single swing.
 */
public class FierceDeityAbility implements WeaponAbility {

    @Override
    public void onSwing(ItemStack stack, LivingEntity entity) {
        // Non-player swingers and the client return early, so the client never spawns a beam of
        // its own.
        if (entity.level().isClientSide() || !(entity instanceof Player player)
                || player.getCooldowns().isOnCooldown(stack.getItem())) return;
        player.level().addFreshEntity(SwordBeamEntity.fire(player, stack,
                HeroicConfig.FIERCE_DEITY_DAMAGE.get().floatValue(), HeroicConfig.FIERCE_DEITY_TARGETS,
                0x40F0FF, 2.6f).piercing());
        player.level().playSound(null, player.blockPosition(), SoundEvents.BREEZE_SHOOT,
                SoundSource.PLAYERS, 0.8f, 1.6f);
        // The config value goes straight to addCooldown, so it is measured in ticks.
        player.getCooldowns().addCooldown(stack.getItem(), HeroicConfig.FIERCE_DEITY_COOLDOWN.get());
    }

    @Override public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "fierce_deity_sword", true, false);
    }
}
