/*
 * Fires a sword beam from an ordinary swing, on the server only, and only when the player is at
 * full health and the item is off cooldown. The beam takes its damage and target rule from config,
 * and firing starts a KIRBY_BEAM_COOLDOWN-tick cooldown.
 */
package com.fenvorix.heroicarmory.ability.kirby;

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

/** KIRBY_SWORD: fires a swordbeam on swing, but only while the wielder is at full health. */
public class KirbySwordAbility implements WeaponAbility {

    @Override
    public void onSwing(ItemStack stack, LivingEntity attacker) {
        // Attackers that are not players never fire a beam, and spawning is left to the server.
        if (attacker.level().isClientSide() || !(attacker instanceof Player player)) return;

        // Full health required.
        if (player.getHealth() < player.getMaxHealth()) return;

        // The beam is gated by the item cooldown, set from KIRBY_BEAM_COOLDOWN.
        if (player.getCooldowns().isOnCooldown(stack.getItem())) return;

        player.level().addFreshEntity(SwordBeamEntity.fire(player, stack,
                HeroicConfig.KIRBY_BEAM_DAMAGE.get().floatValue(), HeroicConfig.KIRBY_TARGETS, 0xFFF266, 1.8f));
        player.level().playSound(null, player.blockPosition(),
                SoundEvents.AMETHYST_BLOCK_RESONATE, SoundSource.PLAYERS, 1.0f, 1.8f);
        // Set after firing so that any swing during the cooldown is rejected by the cooldown check
        // above.
        player.getCooldowns().addCooldown(stack.getItem(), HeroicConfig.KIRBY_BEAM_COOLDOWN.get());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "kirby_sword", true, false);
    }
}
