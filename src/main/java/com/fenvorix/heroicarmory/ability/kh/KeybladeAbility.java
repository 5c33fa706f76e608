/*
 * Using the item on an iron door or an iron trapdoor toggles it open or shut. Using it on any
 * other block returns PASS, so the item's use runs instead. That use throws a copy of the stack as
 * a round-trip entity on the server, empties the hand and records the slot the throw left. The
 * swing and cooldown run on both sides, keyed on the stack read before the hand was emptied.
 */
package com.fenvorix.heroicarmory.ability.kh;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.entity.projectile.RoundTripEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The Keyblade. Two kits in one weapon:
 *
 * <ul>
 *   <li><b>Unlock</b> (right click on a block) — iron doors and iron trapdoors, which no hand can
 *       open, swing open or shut.</li>
 *   <li><b>Strike Raid</b> (RMB) — the Keyblade is thrown spinning, strikes what it passes through
 *       and comes back to the slot it left.</li>
 * </ul>
 */
public class KeybladeAbility implements WeaponAbility {

    @Override
    public InteractionResult useOn(UseOnContext ctx) {
        Level level = ctx.getLevel();
        BlockPos pos = ctx.getClickedPos();
        BlockState state = level.getBlockState(pos);
        // Only the vanilla iron door matches; the pattern match hands over the DoorBlock needed to
        // call setOpen.
        if (state.is(Blocks.IRON_DOOR) && state.getBlock() instanceof DoorBlock door) {
            // setOpen moves both halves of the door and plays the door's own sound.
            door.setOpen(ctx.getPlayer(), level, state, pos, !door.isOpen(state));
        } else if (state.is(Blocks.IRON_TRAPDOOR)) {
            // cycle flips OPEN, but state still holds the old value, so a trapdoor that was open
            // plays the close sound and a closed one plays the open sound.
            level.setBlock(pos, state.cycle(TrapDoorBlock.OPEN), 10);
            level.playSound(null, pos, state.getValue(TrapDoorBlock.OPEN)
                    ? SoundEvents.IRON_TRAPDOOR_CLOSE : SoundEvents.IRON_TRAPDOOR_OPEN,
                    SoundSource.BLOCKS, 1.0f, 1.0f);
        } else {
            // Any other block falls through to the Strike Raid.
            return InteractionResult.PASS;
        }
        // Reached only after a door or trapdoor was toggled; every other block has already
        // returned PASS.
        return InteractionResult.sidedSuccess(level.isClientSide());
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level instanceof ServerLevel server) {
            // Slot 40 is the offhand slot; the main hand uses the selected hotbar slot, so the
            // Keyblade comes back to where it was thrown from.
            int slot = hand == InteractionHand.MAIN_HAND ? player.getInventory().selected : Inventory.SLOT_OFFHAND;
            // A copy is thrown because the hand is emptied on the next line. The entity gets the
            // copy, the return slot, the configured range, 1.4, the damage and the Keyblade target
            // rule.
            server.addFreshEntity(RoundTripEntity.toss(player, stack.copy(), slot,
                    HeroicConfig.KEYBLADE_RANGE.get(), 1.4,
                    HeroicConfig.KEYBLADE_DAMAGE.get().floatValue(), HeroicConfig.KEYBLADE_TARGETS));
            player.setItemInHand(hand, ItemStack.EMPTY);
            // A null player lets everyone nearby hear the throw, the thrower included.
            level.playSound(null, player.blockPosition(), SoundEvents.TRIDENT_THROW.value(),
                    SoundSource.PLAYERS, 1.0f, 1.2f);
        }
        player.swing(hand);
        // The original stack still names the thrown item, so the cooldown keys on it.
        WeaponAbility.cooldown(player, stack, HeroicConfig.KEYBLADE_COOLDOWN.get());
        // The hand is read again because the throw leaves it empty.
        return InteractionResultHolder.sidedSuccess(player.getItemInHand(hand), level.isClientSide());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "keyblade", true, true);
    }
}
