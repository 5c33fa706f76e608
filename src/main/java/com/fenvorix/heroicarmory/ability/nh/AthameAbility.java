/*
 * Right-click on the server gives every Athame-rule target within the configured radius the FEAR
 * effect for a configured number of seconds. It then draws enchanting glyphs at the player's feet
 * and plays a grinding sound. The swing and cooldown run on both sides.
 */
package com.fenvorix.heroicarmory.ability.nh;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.registry.ModEffects;

import java.util.List;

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

/** The Athame: right-click engraves Elbereth under the player, and the targets around flee in fear. */
public class AthameAbility implements WeaponAbility {

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level instanceof ServerLevel server) {
            // Config seconds to ticks.
            int ticks = HeroicConfig.ATHAME_DURATION.get() * 20;
            // targetsAround gathers targets in a box around the player; unlike the Gimli cleave,
            // no distance check trims it to a circle.
            for (LivingEntity target : WeaponAbility.targetsAround(player,
                    HeroicConfig.ATHAME_RADIUS.get(), HeroicConfig.ATHAME_TARGETS)) {
                // Amplifier 0 is the effect's first level, and the player is given as the effect's
                // source. A 10-second setting gives 200 ticks.
                target.addEffect(new MobEffectInstance(ModEffects.FEAR, ticks, 0), player);
            }
            // The scratched word: enchanting glyphs at the player's feet.
            server.sendParticles(ParticleTypes.ENCHANT, player.getX(), player.getY() + 0.1,
                    player.getZ(), 40, 0.6, 0.05, 0.6, 0.5);
            // A null player lets everyone nearby hear the engraving, the user included.
            level.playSound(null, player.blockPosition(), SoundEvents.GRINDSTONE_USE,
                    SoundSource.PLAYERS, 1.0f, 1.2f);
        }
        player.swing(hand);
        // The cooldown runs on both sides even when no target was in range.
        WeaponAbility.cooldown(player, stack, HeroicConfig.ATHAME_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "athame", false, true);
    }
}
