/*
 * A self-buff: on the server, it gives the user Resistance II and Slowness II for the same
 * configured span and plays a stone ring, particles and sounds around them. The cooldown and
 * result apply on both sides with no precondition, so use never fails.
 */
package com.fenvorix.heroicarmory.ability.rs;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.fx.Upheaval;

import java.util.List;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Granite Longsword: brace yourself in stone, gaining resistance but being
 * slowed for a while.
 */
public class GraniteLongswordAbility implements WeaponAbility {

    /**
     * A single block state feeds both the ring and the particle burst, so the two visuals match.
     */
    private static final BlockState STONE = Blocks.POLISHED_ANDESITE.defaultBlockState();

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level instanceof ServerLevel server) {
            // The configured seconds become ticks, so 5 seconds gives 100 ticks.
            int ticks = HeroicConfig.GRANITE_LONGSWORD_DURATION.get() * 20;
            // Both effects use amplifier 1 (level II) and the same duration, so the protection and
            // the slowdown end together.
            player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, ticks, 1));
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, ticks, 1));

            Upheaval.ring(server, player.position(), 1.0, 1.6, STONE);
            server.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, STONE), player.getX(), player.getY() + 1, player.getZ(), 40, 0.4, 0.7, 0.4, 0.05);
            level.playSound(null, player.blockPosition(), SoundEvents.STONE_PLACE, SoundSource.PLAYERS, 1.5F, 0.6F);
            level.playSound(null, player.blockPosition(), SoundEvents.ARMOR_EQUIP_NETHERITE.value(), SoundSource.PLAYERS, 1.0F, 0.7F);
        }
        // The cooldown runs on both sides, and there is no swing call in this ability.
        WeaponAbility.cooldown(player, stack, HeroicConfig.GRANITE_LONGSWORD_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "granite_longsword", false, true);
    }
}
