/*
 * Makes right-click a blinding flash around the wielder. Each target that targetsAround finds
 * within GLAMDRING_RADIUS is blinded and pushed away, and undead targets also take indirect magic
 * damage and burn. The glint follows the shared ElvenGlow flag, not anything stored on this stack.
 * The effects run only on the server, while the swing and the cooldown happen on both sides.
 */
package com.fenvorix.heroicarmory.ability.lotr;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Foe-hammer. The {@link #isFoil} glint shows while {@link ElvenGlow} reports enemies nearby.
 * The RMB releases a flash: every target within reach is struck blind and hurled back, and undead
 * also take magic damage and catch fire.
 */
public class GlamdringAbility implements WeaponAbility {

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level instanceof ServerLevel server) {
            for (LivingEntity e : WeaponAbility.targetsAround(player,
                    HeroicConfig.GLAMDRING_RADIUS.get(), HeroicConfig.GLAMDRING_TARGETS)) {
                // 60 ticks gives 3 seconds of Blindness.
                e.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 60, 0), player);
                // A horizontal push of 1.1 outward plus a 0.35 lift replaces the target's velocity
                // rather than adding to it; hurtMarked sends the new velocity to clients.
                Vec3 away = e.position().subtract(player.position()).multiply(1, 0, 1).normalize();
                e.setDeltaMovement(away.scale(1.1).add(0, 0.35, 0));
                e.hurtMarked = true;
                if (e.getType().is(EntityTypeTags.UNDEAD)) {
                    // With the player as both the direct and the causing entity, the player is
                    // credited with the damage.
                    e.hurt(level.damageSources().indirectMagic(player, player),
                            HeroicConfig.GLAMDRING_UNDEAD_DAMAGE.get().floatValue());
                    e.igniteForSeconds(4f);
                }
            }
            server.sendParticles(ParticleTypes.FLASH, player.getX(), player.getY() + 1.2, player.getZ(),
                    1, 0, 0, 0, 0);
            server.sendParticles(ParticleTypes.END_ROD, player.getX(), player.getY() + 1.2,
                    player.getZ(), 80, 0.3, 0.5, 0.3, 0.35);
            level.playSound(null, player.blockPosition(), SoundEvents.BEACON_ACTIVATE,
                    SoundSource.PLAYERS, 1.5f, 1.6f);
            level.playSound(null, player.blockPosition(), SoundEvents.AMETHYST_BLOCK_RESONATE,
                    SoundSource.PLAYERS, 1.5f, 1.2f);
        }
        player.swing(hand);
        WeaponAbility.cooldown(player, stack, HeroicConfig.GLAMDRING_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        // The stack is ignored: the result comes from the global flag, so every Glamdring on this
        // side shows or hides its glint together.
        return ElvenGlow.active();
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "glamdring", true, true);
    }
}
