package com.fenvorix.heroicarmory.ability.kirby;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.entity.area.JudgementCutEntity;
import com.fenvorix.heroicarmory.registry.ModAttachments;
import com.fenvorix.heroicarmory.registry.ModItems;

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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Galaxia: right-click blinds and darkens every nearby target and briefly darkens the wielder;
 * {@link #strike} releases a gold radial slash around the player.
 */
public class GalaxiaAbility implements WeaponAbility {

    /** Ticks stored in the wielder's {@code GALAXIA_DARKNESS} attachment on use. */
    public static final int DARKNESS_DELAY = 20;

    /** Gold color of the slash. */
    private static final int GOLD = 0xFFD23C;

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Effects, particles and sound run on the server only, but the cooldown below runs on both
        // sides.
        if (level instanceof ServerLevel server) {
            // Blind the surroundings.
            for (LivingEntity e : WeaponAbility.targetsAround(player, HeroicConfig.GALAXIA_RADIUS.get(),
                    HeroicConfig.GALAXIA_TARGETS)) {
                // 40 ticks is 2 seconds of each effect; amplifier 0 is level I.
                e.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 40, 0), player);
                e.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 40, 0), player);
            }
            // Short Darkness on the wielder, plus the attachment timer.
            player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 30, 0, false, false));
            // setData replaces the value, so a repeated use restarts the timer at 20 rather than
            // adding to it.
            player.setData(ModAttachments.GALAXIA_DARKNESS, DARKNESS_DELAY);
            server.sendParticles(ParticleTypes.SQUID_INK, player.getX(), player.getY() + 1.0, player.getZ(),
                    60, 2.0, 1.0, 2.0, 0.05);
            level.playSound(null, player.blockPosition(), SoundEvents.WARDEN_NEARBY_CLOSER,
                    SoundSource.PLAYERS, 1.0f, 1.2f);
        }
        WeaponAbility.cooldown(player, stack, HeroicConfig.GALAXIA_COOLDOWN.get());
        // SUCCESS on the client and CONSUME on the server.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    /**
     * Releases a gold radial slash of two waves around the player, each dealing half of
     * {@link HeroicConfig#GALAXIA_DAMAGE}.
     */
    public static void strike(Player player) {
        // Does nothing on the client; the slash entity exists only on the server.
        if (!(player.level() instanceof ServerLevel level)) return;

        float radius = HeroicConfig.GALAXIA_RADIUS.get().floatValue();
        // Centred one block above the feet. Each of the 2 waves deals half, so a target caught by
        // both takes the full configured damage, e.g. 20 gives 10 + 10.
        level.addFreshEntity(JudgementCutEntity.at(player, player.position().add(0, 1.0, 0), radius,
                2, HeroicConfig.GALAXIA_DAMAGE.get().floatValue() / 2f, HeroicConfig.GALAXIA_TARGETS, GOLD));
        // Spread is half the radius on x and z, so sparks fill the inner part of the slash area.
        level.sendParticles(ParticleTypes.FIREWORK, player.getX(), player.getY() + 1.0, player.getZ(),
                80, radius / 2f, 1.0, radius / 2f, 0.2);
        level.sendParticles(ParticleTypes.FLASH, player.getX(), player.getY() + 1.0, player.getZ(),
                2, 0.5, 0.5, 0.5, 0.0);

        // Passing true also plays the swing on the wielder's own client.
        player.swing(InteractionHand.MAIN_HAND, true);
        level.playSound(null, player.blockPosition(), SoundEvents.FIREWORK_ROCKET_TWINKLE,
                SoundSource.PLAYERS, 1.5f, 0.8f);
        level.playSound(null, player.blockPosition(), SoundEvents.PLAYER_ATTACK_SWEEP,
                SoundSource.PLAYERS, 2.0f, 0.6f);
    }

    /**
     * Whether a Galaxia wielder should glide: holding it in the main hand, airborne, not sneaking,
     * flying, fall-flying, swimming or riding — and either already gliding or fallen more than 1.5
     * blocks.
     */
    public static boolean shouldGlide(Player player, boolean gliding) {
        // Any one of these failing ends the glide at once, including landing or sneaking.
        boolean able = player.getMainHandItem().is(ModItems.GALAXIA.get())
                && !player.onGround() && !player.isShiftKeyDown()
                && !player.getAbilities().flying && !player.isFallFlying()
                && !player.isInWater() && !player.isPassenger();
        // Starting needs a fall strictly over 1.5 blocks; once gliding, fall distance no longer
        // matters.
        return able && (gliding || player.fallDistance > 1.5f);
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "galaxia", true, true);
    }
}
