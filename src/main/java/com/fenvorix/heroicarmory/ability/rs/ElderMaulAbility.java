/*
 * Ground slam for a player standing on the ground. On the server, it picks an impact point two
 * blocks ahead along the horizontal facing. Each target in a box around that point is hurt,
 * sundered and pushed upward, and then the ring, debris, smoke and sounds play. An airborne player
 * gets a failed result with no swing and no cooldown, while a grounded player gets the swing and
 * cooldown on both sides.
 */
package com.fenvorix.heroicarmory.ability.rs;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.effect.SunderedEffect;
import com.fenvorix.heroicarmory.fx.Upheaval;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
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
import net.minecraft.world.phys.Vec3;

/**
 * Elder Maul: slam the ground in front of you. Targets around the impact are
 * hurt, sundered and knocked upwards.
 */
public class ElderMaulAbility implements WeaponAbility {
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // only usable while standing on the ground
        if (!player.onGround()) {
            // This returns before the cooldown, so a jump-timed use costs nothing.
            return InteractionResultHolder.fail(stack);
        }
        if (level instanceof ServerLevel server) {
            // A pitch of 0 keeps the direction horizontal. At yaw 0 the unit vector is (0, 0, 1),
            // so the impact lands at position + (0, 0, 2).
            Vec3 impact = player.position().add(Vec3.directionFromRotation(0, player.getYRot()).scale(2));
            double radius = HeroicConfig.ELDER_MAUL_RADIUS.get();
            // A zero-size box at the impact point is inflated by radius sideways and 1.5
            // vertically. With radius 3 that gives a box 6 wide, 3 tall and 6 deep.
            for (LivingEntity e : WeaponAbility.targetsIn(player,
                    new net.minecraft.world.phys.AABB(impact, impact).inflate(radius, 1.5, radius),
                    HeroicConfig.ELDER_MAUL_TARGETS)) {
                // Damage is credited as a player attack, so the player is the attacker for each
                // target hit.
                e.hurt(level.damageSources().playerAttack(player), HeroicConfig.ELDER_MAUL_DAMAGE.get().floatValue());
                SunderedEffect.apply(e, player, HeroicConfig.ELDER_MAUL_ARMOR_LOSS.get(),
                        HeroicConfig.ELDER_MAUL_DURATION.get());
                // This adds 0.5 to the current vertical velocity instead of replacing it, so
                // existing motion is kept.
                e.setDeltaMovement(e.getDeltaMovement().add(0, 0.5, 0));
                // hurtMarked flags the changed velocity to be sent to clients; without it, the
                // upward push would not show up on the client.
                e.hurtMarked = true;
            }
            Upheaval.ring(server, impact, 0, radius);
            // The block under the impact point supplies the state for the debris particles, so the
            // particles match the ground that was struck.
            BlockPos ground = BlockPos.containing(impact).below();
            // 60 block particles spread radius/2 on each horizontal axis, so a radius of 4
            // scatters them about 2 blocks from the centre.
            server.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, server.getBlockState(ground)), impact.x,
                    impact.y + 0.1, impact.z, 60, radius / 2, 0.1, radius / 2, 0.2);
            server.sendParticles(ParticleTypes.EXPLOSION, impact.x, impact.y + 0.2, impact.z, 2, 0.3, 0.1, 0.3, 0);
            server.sendParticles(ParticleTypes.LARGE_SMOKE, impact.x, impact.y + 0.2, impact.z, 20, radius / 3, 0.1,
                    radius / 3, 0.02);
            level.playSound(null, player.blockPosition(), SoundEvents.ANVIL_LAND, SoundSource.PLAYERS, 1.2F, 0.4F);
            level.playSound(null, player.blockPosition(), SoundEvents.GENERIC_EXPLODE.value(), SoundSource.PLAYERS,
                    0.7F, 0.7F);
        }
        player.swing(hand);
        WeaponAbility.cooldown(player, stack, HeroicConfig.ELDER_MAUL_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "elder_maul", false, true);
    }
}
