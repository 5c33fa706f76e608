/*
 * On the server, use spawns an UltraSlashEntity built from the player and the held stack with the
 * configured radius, damage and target limit, plus witch particles and a spell sound. The swing,
 * the cooldown and the returned result run on both sides, so the client animates even though only
 * the server creates the slash.
 */
package com.fenvorix.heroicarmory.ability.terraria;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.entity.area.UltraSlashEntity;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Night's Edge: use releases a purple slash, then goes on cooldown. */
public class NightsEdgeAbility implements WeaponAbility {
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level instanceof ServerLevel server) {
            // 0x8C3CDC is the purple color of the slash.
            server.addFreshEntity(UltraSlashEntity.swing(player, stack,
                    HeroicConfig.NIGHTS_EDGE_RADIUS.get().floatValue(),
                    HeroicConfig.NIGHTS_EDGE_DAMAGE.get().floatValue(),
                    HeroicConfig.NIGHTS_EDGE_TARGETS, 0.7f, 0x8C3CDC));
            // 25 witch particles one block above the player's feet, spread 1 block sideways and
            // 0.5 vertically.
            server.sendParticles(ParticleTypes.WITCH, player.getX(), player.getY() + 1.0,
                    player.getZ(), 25, 1.0, 0.5, 1.0, 0);
            level.playSound(null, player.blockPosition(), SoundEvents.EVOKER_CAST_SPELL,
                    SoundSource.PLAYERS, 0.8f, 0.8f);
        }
        player.swing(hand);
        // Applied on every use after the slash, whichever side is running.
        WeaponAbility.cooldown(player, stack, HeroicConfig.NIGHTS_EDGE_COOLDOWN.get());
        // Success on the client and consume on the server.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "night_edge", false, true);
    }
}
