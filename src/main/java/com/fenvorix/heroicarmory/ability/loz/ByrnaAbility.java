/*
 * Right-click records an aura end time in the player's BYRNA_UNTIL attachment and starts the
 * cooldown. The static tick method then draws the spinning ring and deals periodic magic damage.
 * tick never reads the deadline itself, so whoever calls it decides when the aura counts as
 * active.
 */
package com.fenvorix.heroicarmory.ability.loz;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.registry.ModAttachments;

import java.util.List;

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
import net.minecraft.world.level.Level;

/**
 * Cane of Byrna: activates a temporary aura that damages nearby enemies. Use only stores the
 * {@link ModAttachments#BYRNA_UNTIL} deadline; {@link #tick} runs the aura itself.
 */
public class ByrnaAbility implements WeaponAbility {
    /** Radius of the aura's particle ring. */
    private static final float RADIUS = 1.8f;

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!level.isClientSide()) {
            // Using it again overwrites the deadline instead of extending it. At game time 2000
            // with a 10-second duration, the aura ends at 2200.
            player.setData(ModAttachments.BYRNA_UNTIL, level.getGameTime() + HeroicConfig.BYRNA_DURATION.get() * 20L);
            level.playSound(null, player.blockPosition(), SoundEvents.BEACON_ACTIVATE, SoundSource.PLAYERS, 1.0f, 2.0f);
        }
        // The cooldown is applied on both sides so the client shows it too.
        WeaponAbility.cooldown(player, stack, HeroicConfig.BYRNA_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    /** One tick of an active aura: particles around the player, damage to nearby targets every 10 ticks. */
    public static void tick(ServerLevel level, Player player) {
        // The angle advances 0.3 radians per tick, so the four particles, a quarter turn apart,
        // circle the player about once every 21 ticks (2π / 0.3 ≈ 20.9).
        double base = player.tickCount * 0.3;
        for (int i = 0; i < 4; i++) {
            double a = base + i * Math.PI / 2;
            level.sendParticles(ParticleTypes.END_ROD, player.getX() + Math.cos(a) * RADIUS, player.getY() + 1,
                    player.getZ() + Math.sin(a) * RADIUS, 1, 0, 0, 0, 0);
        }
        // Particles spawn every tick but damage lands only on ticks divisible by 10, twice a
        // second. A config damage of 4 therefore deals 8 per second to each target in range.
        if (player.tickCount % 10 != 0) return;
        float damage = HeroicConfig.BYRNA_DAMAGE.get().floatValue();
        // Damage reaches 0.5 beyond the ring, 2.3 blocks, so targets brushing the ring are still
        // hit.
        for (LivingEntity e : WeaponAbility.targetsAround(player, RADIUS + 0.5f,
                HeroicConfig.BYRNA_TARGETS)) {
            // Giving the player as both direct and causing entity credits the damage to the
            // player.
            e.hurt(level.damageSources().indirectMagic(player, player), damage);
            level.sendParticles(ParticleTypes.ELECTRIC_SPARK, e.getX(), e.getY() + 1, e.getZ(), 6, 0.2, 0.3, 0.2, 0.05);
        }
    }

    @Override public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "cane_of_byrna", false, true);
    }
}
