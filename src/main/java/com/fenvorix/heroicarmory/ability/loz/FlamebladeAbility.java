/*
 * Gives a fire weapon two effects. Each hit burns the target for the configured number of seconds.
 * On use, the server lays a flat line of magma rings and flame particles ahead of the player, then
 * damages and burns every target found in a box around that line. World changes, particles and
 * sounds happen only on the server, while the swing, cooldown and sided result run on both sides.
 */
package com.fenvorix.heroicarmory.ability.loz;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.fx.Upheaval;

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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Fire weapon. Every hit sets the target alight, and {@code Use} lays a line
 * of magma and flame ahead that burns everything in it.
 */
public class FlamebladeAbility implements WeaponAbility {

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Every hit sets the target on fire.
        target.igniteForSeconds(HeroicConfig.FLAMEBLADE_FIRE_SECONDS.get());
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level instanceof ServerLevel server) {
            // The vertical part of the look is dropped, so looking up or down still lays the line
            // along the ground. Normalizing makes the vector one block long, so scale(d) means d
            // blocks ahead.
            Vec3 forward = new Vec3(player.getLookAngle().x, 0, player.getLookAngle().z).normalize();
            double length = HeroicConfig.FLAMEBLADE_LENGTH.get();
            // The line starts 1.5 blocks out so it begins just in front of the player rather than
            // under them; start and end also bound the damage box below.
            Vec3 start = player.position().add(forward.scale(1.5));
            Vec3 end = player.position().add(forward.scale(length));

            // A magma ring with flames at each step along the line.
            for (double d = 1.5; d <= length; d += 1.0) {
                Vec3 p = player.position().add(forward.scale(d));
                Upheaval.ring(server, p, 0.0, 0.5, Blocks.MAGMA_BLOCK.defaultBlockState());
                server.sendParticles(ParticleTypes.FLAME, p.x, p.y + 0.4, p.z, 8, 0.3, 0.3, 0.3, 0.03);
                server.sendParticles(ParticleTypes.LAVA, p.x, p.y + 0.4, p.z, 1, 0.2, 0.1, 0.2, 0);
            }

            float damage = HeroicConfig.FLAMEBLADE_DAMAGE.get().floatValue();
            // The box covers start to end, widened by 1 horizontally and 1.5 vertically. Both
            // points sit at the player's foot height, so the box spans 1.5 blocks above and below
            // the feet.
            for (LivingEntity e : WeaponAbility.targetsIn(player, new AABB(start, end).inflate(1, 1.5, 1), HeroicConfig.FLAMEBLADE_TARGETS)) {
                // The hit uses the in-fire damage source rather than a player attack, then ignites
                // the target for the same time as a melee hit.
                e.hurt(level.damageSources().inFire(), damage);
                e.igniteForSeconds(HeroicConfig.FLAMEBLADE_FIRE_SECONDS.get());
            }
            level.playSound(null, player.blockPosition(), SoundEvents.BLAZE_SHOOT, SoundSource.PLAYERS, 1.2f, 0.6f);
            level.playSound(null, player.blockPosition(), SoundEvents.FIRECHARGE_USE, SoundSource.PLAYERS, 1.0f, 0.8f);
        }
        player.swing(hand);
        WeaponAbility.cooldown(player, stack, HeroicConfig.FLAMEBLADE_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        // Passes the id "flameblade" to the shared describe helper with both flags set.
        WeaponAbility.describe(tooltip, "flameblade", true, true);
    }
}
