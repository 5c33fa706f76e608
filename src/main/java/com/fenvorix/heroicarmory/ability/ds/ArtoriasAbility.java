/*
 * Implements a ground-only leap and a separate landing strike. use() launches the player on the
 * client, while the server stores the current game time in the ABYSS_LEAP attachment and plays a
 * flap sound. land() runs only on the server: it hurts each target within the configured radius,
 * flings it outward and spawns ring, particle and sound effects around the player.
 */
package com.fenvorix.heroicarmory.ability.ds;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.fx.Upheaval;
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
import net.minecraft.world.phys.Vec3;

/**
 * The Greatsword of Artorias: a forward leap from the ground. On landing, nearby
 * targets are damaged and knocked away from the player.
 */
public class ArtoriasAbility implements WeaponAbility {

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        var stack = player.getItemInHand(hand);
        // Using it in mid-air fails before any movement or cooldown, so a leap cannot start from
        // the air.
        if (!player.onGround()) {
            return InteractionResultHolder.fail(stack);
        }

        if (level.isClientSide()) {
            // Leap horizontally along the look direction, with an upward push.
            var flatLook = new Vec3(player.getLookAngle().x, 0, player.getLookAngle().z).normalize();
            // Velocity is set on the client because the client drives its own player's movement. A
            // level look gives 0.9 horizontal and 1.1 vertical speed, and looking straight up or
            // down flattens the look to a zero vector, so the jump goes straight up.
            player.setDeltaMovement(flatLook.scale(0.9).add(0, 1.1, 0));
        } else {
            // Mark the launch time so land() can be triggered for this leap.
            player.setData(ModAttachments.ABYSS_LEAP, level.getGameTime());
            level.playSound(null, player.blockPosition(), SoundEvents.ENDER_DRAGON_FLAP, SoundSource.PLAYERS, 1F, 0.8F);
        }

        // The cooldown is set on both sides, so client and server agree the item is unusable.
        WeaponAbility.cooldown(player, stack, HeroicConfig.ARTORIAS_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    /** Landing strike: damages and knocks back targets around the player. Server side only. */
    public static void land(Player player) {
        // On a client level this returns at once, so calling land() there has no effect.
        if (!(player.level() instanceof ServerLevel level)) return;

        double radius = HeroicConfig.ARTORIAS_RADIUS.get();
        float damage = HeroicConfig.ARTORIAS_DAMAGE.get().floatValue();
        for (LivingEntity e : WeaponAbility.targetsAround(player, radius, HeroicConfig.ARTORIAS_TARGETS)) {
            e.hurt(level.damageSources().playerAttack(player), damage);
            // The outward direction is flattened to the horizontal plane. A target at the player's
            // exact x and z gets a zero vector and so only the 0.5 upward push.
            var away = e.position().subtract(player.position()).multiply(1, 0, 1).normalize();
            e.setDeltaMovement(away.scale(0.9).add(0, 0.5, 0));
            // hurtMarked makes the server send the new velocity to the target's client, which
            // player targets need in order to feel the knockback.
            e.hurtMarked = true;
        }

        Upheaval.ring(level, player.position(), 1.2, radius);
        level.sendParticles(ParticleTypes.SQUID_INK, player.getX(), player.getY() + 0.2, player.getZ(),
                40, radius / 2, 0.1, radius / 2, 0.05);
        level.sendParticles(ParticleTypes.SCULK_SOUL, player.getX(), player.getY() + 0.5, player.getZ(),
                15, radius / 3, 0.3, radius / 3, 0.02);
        level.playSound(null, player.blockPosition(), SoundEvents.GENERIC_EXPLODE.value(), SoundSource.PLAYERS, 0.8F, 0.6F);
        level.playSound(null, player.blockPosition(), SoundEvents.ANVIL_LAND, SoundSource.PLAYERS, 0.8F, 0.5F);
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "greatsword_of_artorias", false, true);
    }
}
