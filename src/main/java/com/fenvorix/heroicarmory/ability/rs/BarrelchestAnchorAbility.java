/*
 * Throws the held anchor: the server spawns an AnchorEntity carrying a copy of the stack and the
 * inventory slot it was thrown from, then empties that hand and plays the throw sounds. The swing
 * and cooldown run on both sides.
 */
package com.fenvorix.heroicarmory.ability.rs;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.entity.projectile.AnchorEntity;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Barrelchest Anchor: throw the anchor, emptying the hand it was thrown from.
 * The thrown entity remembers the inventory slot it came from.
 */
public class BarrelchestAnchorAbility implements WeaponAbility {
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!level.isClientSide()) {
            // The main hand maps to the selected hotbar index, so with slot 3 selected the anchor
            // records 3. The offhand maps to Inventory.SLOT_OFFHAND.
            int slot = hand == InteractionHand.MAIN_HAND ? player.getInventory().selected : Inventory.SLOT_OFFHAND;
            // The copy is taken before the hand is cleared, so the entity holds its own stack
            // rather than the one that is about to be replaced by EMPTY.
            level.addFreshEntity(AnchorEntity.toss(player, stack.copy(), slot));
            player.setItemInHand(hand, ItemStack.EMPTY);
            level.playSound(null, player.blockPosition(), SoundEvents.TRIDENT_THROW.value(), SoundSource.PLAYERS,
                    1.0F, 0.5F);
            level.playSound(null, player.blockPosition(), SoundEvents.CHAIN_BREAK, SoundSource.PLAYERS, 1.2F, 0.7F);
        }
        player.swing(hand);
        // The cooldown uses the stack captured at the top of the method, which is still valid
        // after the hand has been emptied.
        WeaponAbility.cooldown(player, stack, HeroicConfig.ANCHOR_COOLDOWN.get());
        // This re-reads the hand, so the server returns EMPTY while the client still returns the
        // unchanged stack.
        return InteractionResultHolder.sidedSuccess(player.getItemInHand(hand), level.isClientSide());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "barrelchest_anchor", false, true);
    }
}
