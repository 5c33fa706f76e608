/*
 * On use, the server gives the player Regeneration and spawns three allays in a circle above them.
 * Each allay is marked as a summoned ally of the player for the same number of ticks the effect
 * lasts. The server then shows hearts and end-rod particles and plays a sound. The cooldown and
 * sided result apply on both sides, whatever happens on the server.
 */
package com.fenvorix.heroicarmory.ability.loz;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.entity.ai.SummonedAlly;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Great Fairy Sword. {@code Use} gives the bearer regeneration and summons
 * three allay allies for the same duration.
 */
public class GreatFairySwordAbility implements WeaponAbility {

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level instanceof ServerLevel server) {
            // The config holds seconds and there are 20 ticks per second, so a value of 10 gives
            // 200 ticks for both the effect and the allays.
            int ticks = HeroicConfig.GREAT_FAIRY_DURATION.get() * 20;
            // Amplifier 1 is the second level of Regeneration.
            player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, ticks, 1));

            for (int i = 0; i < 3; i++) {
                Allay fairy = EntityType.ALLAY.create(server);
                // If create returns null, only that allay is skipped; the loop still tries the
                // rest.
                if (fairy == null) continue;
                // The three allays sit 0, 120 and 240 degrees apart on a circle of radius 1.2, 1.8
                // blocks above the feet. For i = 1, cos 120° = -0.5 and sin 120° ≈ 0.87, giving
                // offsets of -0.6 in x and about 1.04 in z.
                double a = Math.toRadians(i * 120);
                fairy.moveTo(player.getX() + Math.cos(a) * 1.2, player.getY() + 1.8,
                        player.getZ() + Math.sin(a) * 1.2, 0, 0);
                // The allay is marked with its owner and lifetime before it is added to the level.
                SummonedAlly.mark(fairy, player, ticks);
                server.addFreshEntity(fairy);
            }
            server.sendParticles(ParticleTypes.HEART, player.getX(), player.getY() + 2.0, player.getZ(),
                    6, 0.6, 0.3, 0.6, 0);
            server.sendParticles(ParticleTypes.END_ROD, player.getX(), player.getY() + 1.5, player.getZ(),
                    30, 0.8, 0.8, 0.8, 0.05);
            level.playSound(null, player.blockPosition(), SoundEvents.ALLAY_ITEM_GIVEN, SoundSource.PLAYERS, 1.5f, 1.2f);
        }
        WeaponAbility.cooldown(player, stack, HeroicConfig.GREAT_FAIRY_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "great_fairy_sword", false, true);
    }
}
