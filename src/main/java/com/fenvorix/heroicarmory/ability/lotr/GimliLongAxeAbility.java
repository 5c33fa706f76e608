/*
 * Right-click on the server hits every Gimli-rule target within the configured radius with
 * player-attack damage. It then draws twelve sweep particles in a ring and plays a sweep sound.
 * The swing and cooldown run on both sides.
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
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Gimli's Long Axe: right-click turns once with the axe and hits every target around Gimli. */
public class GimliLongAxeAbility implements WeaponAbility {

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level instanceof ServerLevel server) {
            // Radius and damage are read once per use.
            double radius = HeroicConfig.GIMLI_CLEAVE_RADIUS.get();
            float damage = HeroicConfig.GIMLI_CLEAVE_DAMAGE.get().floatValue();
            for (LivingEntity target : WeaponAbility.targetsAround(player, radius, HeroicConfig.GIMLI_TARGETS)) {
                // targetsAround gathers a cube; the distance check trims it to the circle of the turn.
                if (target.distanceTo(player) > radius) continue;
                // playerAttack damage makes the hit count as the player's own attack.
                target.hurt(server.damageSources().playerAttack(player), damage);
            }
            // Twelve sweep puffs, one every 30 degrees, draw the full turn at the cleave's reach.
            for (int i = 0; i < 12; i++) {
                // Puffs sit at 0.7 of the radius, so a 4-block cleave draws its ring 2.8 blocks
                // out, one block above the feet.
                double angle = Math.toRadians(i * 30.0);
                server.sendParticles(ParticleTypes.SWEEP_ATTACK,
                        player.getX() + Math.cos(angle) * radius * 0.7, player.getY() + 1.0,
                        player.getZ() + Math.sin(angle) * radius * 0.7, 1, 0.0, 0.0, 0.0, 0.0);
            }
            // A null player lets every listener nearby hear the sweep.
            level.playSound(null, player.blockPosition(), SoundEvents.PLAYER_ATTACK_SWEEP,
                    SoundSource.PLAYERS, 1.2f, 0.7f);
        }
        // The swing and cooldown run on both sides so the client animates at once.
        player.swing(hand);
        WeaponAbility.cooldown(player, stack, HeroicConfig.GIMLI_CLEAVE_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "gimli_long_axe", false, true);
    }
}
