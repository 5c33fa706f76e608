/*
 * Muramasa keeps the SWIFT passive from TerrariaBladeAbility and adds a dash on use. The server
 * strikes along the path ahead with RapierAbility.strikePath. Both sides then push the player
 * forward, swing, and put the item on cooldown.
 */
package com.fenvorix.heroicarmory.ability.terraria;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.ability.sc.RapierAbility;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Muramasa: use dashes forward, striking everything along the path. */
public class MuramasaAbility extends TerrariaBladeAbility {
    public MuramasaAbility() {
        super("muramasa", Passive.SWIFT);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level instanceof ServerLevel server) {
            // strike along the path ahead, then dash
            RapierAbility.strikePath(server, player, HeroicConfig.MURAMASA_RANGE.get(),
                    HeroicConfig.MURAMASA_DAMAGE.get(), HeroicConfig.MURAMASA_TARGETS);
        }
        // Uses yaw with pitch 0, so looking up or down does not tilt the dash: 1.7 blocks per tick
        // horizontally plus 0.1 upward. It is set on both sides, not only the server.
        player.setDeltaMovement(Vec3.directionFromRotation(0, player.getYRot())
                .scale(1.7).add(0, 0.1, 0));
        player.swing(hand);
        // Applied on every use, on both sides, after the strike.
        WeaponAbility.cooldown(player, stack, HeroicConfig.MURAMASA_COOLDOWN.get());
        // Success on the client and consume on the server, both returning the same stack.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        super.appendTooltip(tooltip);
        // The passive line from the parent comes first, then this blade's active line.
        WeaponAbility.describe(tooltip, id, false, true);
    }
}
