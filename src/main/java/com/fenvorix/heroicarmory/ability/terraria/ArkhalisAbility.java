/*
 * Turns holding use into a continuous cone attack: use starts the item being used, and each held
 * tick reaches onChargeTick. On the server, every third charged tick it clears the invulnerability
 * frames of each target WeaponAbility.targetsInCone returns and deals configured player-attack
 * damage to it. Each slash then shows a sweep half way along the range and swings the arm. Every
 * fifteenth charged tick also costs one point of durability.
 */
package com.fenvorix.heroicarmory.ability.terraria;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;

import java.util.List;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * The Arkhalis: while use is held, it slashes a cone in front of the player
 * every few ticks; it wears down as it works.
 */
public class ArkhalisAbility implements WeaponAbility {
    private static final int CUT_EVERY = 3; // slashes every 3 ticks while held
    /**
     * Wear is checked on the same counter, and multiples of 15 are all multiples of 3, so wear
     * always falls on a slashing tick.
     */
    private static final int WEAR_EVERY = 15;
    private static final double CONE = 0.5;
    private static final DustParticleOptions CYAN =
            new DustParticleOptions(new Vector3f(0.45f, 0.9f, 1f), 1f);

    @Override
    public boolean chargeable() {
        return true;
    }

    @Override
    public UseAnim chargeAnim() {
        // No held pose; the swing call in each slash supplies the arm motion instead.
        return UseAnim.NONE;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    @Override
    public void onChargeTick(ItemStack stack, Level level, Player player, int chargedTicks) {
        // Client calls and off ticks return at once, so slashes fall only on charged ticks that
        // are multiples of 3.
        if (!(level instanceof ServerLevel server) || chargedTicks % CUT_EVERY != 0) {
            return;
        }
        double range = HeroicConfig.ARKHALIS_RANGE.get();
        Vec3 look = player.getLookAngle();
        Vec3 eye = player.getEyePosition();
        for (LivingEntity e : WeaponAbility.targetsInCone(player, range, CONE, HeroicConfig.ARKHALIS_TARGETS)) {
            e.invulnerableTime = 0; // allow repeated hits despite invulnerability frames
            e.hurt(level.damageSources().playerAttack(player), HeroicConfig.ARKHALIS_DAMAGE.get().floatValue());
        }
        // Effects sit half the range ahead of the eyes, so a range of 4 puts them 2 blocks out.
        Vec3 at = eye.add(look.scale(range * 0.5));
        server.sendParticles(ParticleTypes.SWEEP_ATTACK, at.x, at.y - 0.2, at.z, 1, 0.7, 0.5, 0.7, 0);
        server.sendParticles(CYAN, at.x, at.y - 0.2, at.z, 10, 0.8, 0.6, 0.8, 0);
        level.playSound(null, player.blockPosition(), SoundEvents.PLAYER_ATTACK_SWEEP,
                SoundSource.PLAYERS, 0.6f, 1.6f + level.random.nextFloat() * 0.4f);
        // Swings the hand that is actually in use, and true sends the swing to nearby clients.
        player.swing(player.getUsedItemHand(), true);
        if (chargedTicks % WEAR_EVERY == 0) {
            // Damaging the slot of the using hand makes any break hit the right hand.
            stack.hurtAndBreak(1, player, LivingEntity.getSlotForHand(player.getUsedItemHand()));
        }
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "arkhalis", false, true);
    }
}
