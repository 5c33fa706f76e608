/*
 * On use, the server gives the Rooted effect to each living entity near the player that
 * ROOT_TARGETS accepts and that stands on the ground, credits the player as its source, sprays
 * root-block particles on each and plays one sound, while the cooldown starts on both sides.
 * Entities in the air at that moment are left alone.
 */
package com.fenvorix.heroicarmory.ability.at;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.registry.ModEffects;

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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

/** ROOT SWORD: roots grounded targets nearby on active. */
public class RootSwordAbility implements WeaponAbility {
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level instanceof ServerLevel server) {
            int ticks = HeroicConfig.ROOT_DURATION.get() * 20;
            // One particle option, textured with the mangrove roots block, is built once and
            // reused for every target.
            BlockParticleOption rootParticles = new BlockParticleOption(
                    ParticleTypes.BLOCK, Blocks.MANGROVE_ROOTS.defaultBlockState());
            // The search area is the player's box inflated by the radius, so it is a box, not a
            // sphere: targets near its horizontal corners can sit about 1.4 times the radius away.
            for (LivingEntity e : WeaponAbility.targetsAround(player, HeroicConfig.ROOT_RADIUS.get(), HeroicConfig.ROOT_TARGETS)) {
                // Jumping, flying or falling targets are skipped, so only grounded ones can be
                // rooted.
                if (!e.onGround()) continue;
                // Passing the player credits it as the source entity of the effect.
                e.addEffect(new MobEffectInstance(ModEffects.ROOTED, ticks, 0), player);
                server.sendParticles(rootParticles, e.getX(), e.getY() + 0.2, e.getZ(), 25, 0.4, 0.2, 0.4, 0.1);
            }
            level.playSound(null, player.blockPosition(), SoundEvents.MANGROVE_ROOTS_PLACE, SoundSource.PLAYERS, 1.5F, 0.6F);
        }
        WeaponAbility.cooldown(player, stack, HeroicConfig.ROOT_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "root_sword", false, true);
    }
}
