/*
 * Using the item on the server spawns a gold ShockwaveEntity at the player's feet with the
 * configured radius and target filter. Each entity the wave passes to its callback is damaged,
 * thrown outward and upward, and marked with a flash. The same call draws a golden column with an
 * end-rod burst and plays two sounds. The swing and cooldown run on both sides, so the client
 * shows them without waiting for the server.
 */
package com.fenvorix.heroicarmory.ability.gow;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.entity.area.ShockwaveEntity;

import java.util.List;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class BladeOfOlympusAbility implements WeaponAbility {

    private static final int GOLD = 0xFFC830;
    /**
     * Dust colour channels are floats in 0..1 and the last argument is the particle size.
     */
    private static final DustParticleOptions GOLD_DUST =
            new DustParticleOptions(new org.joml.Vector3f(1f, 0.8f, 0.2f), 2f);

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level instanceof ServerLevel server) {
            // The damage is read once here and captured by the callback, so the wave uses the
            // value from the moment of use.
            float dmg = HeroicConfig.OLYMPUS_DAMAGE.get().floatValue();
            server.addFreshEntity(ShockwaveEntity.create(player, player.position(),
                    HeroicConfig.OLYMPUS_RADIUS.get().floatValue(), 12, GOLD,
                    HeroicConfig.OLYMPUS_TARGETS,
                    (owner, e) -> {
                        e.hurt(server.damageSources().playerAttack(owner), dmg);
                        // Multiplying y by 0 keeps the push horizontal before normalizing; a
                        // target straight above or below the owner normalizes to zero and gets
                        // only the upward part.
                        Vec3 away = e.position().subtract(owner.position())
                                .multiply(1, 0, 1).normalize();
                        // The result is 1.4 blocks per tick outward plus 0.6 upward, replacing the
                        // target's previous motion.
                        e.setDeltaMovement(away.scale(1.4).add(0, 0.6, 0));
                        // Setting hurtMarked makes the server send the new velocity, so the
                        // knockback shows for players as well.
                        e.hurtMarked = true;
                        server.sendParticles(ParticleTypes.FLASH, e.getX(), e.getY() + 1, e.getZ(), 1, 0, 0, 0, 0);
                    }));
            // golden column: dust rises along the player with an end-rod burst
            for (double y = 0; y < 6; y += 0.25) {
                server.sendParticles(GOLD_DUST, player.getX(), player.getY() + y, player.getZ(),
                        2, 0.15, 0, 0.15, 0);
            }
            server.sendParticles(ParticleTypes.END_ROD, player.getX(), player.getY() + 1, player.getZ(),
                    60, 0.4, 1.5, 0.4, 0.15);
            level.playSound(null, player.blockPosition(),
                    net.minecraft.sounds.SoundEvents.TOTEM_USE,
                    net.minecraft.sounds.SoundSource.PLAYERS, 0.8f, 0.7f);
            level.playSound(null, player.blockPosition(),
                    net.minecraft.sounds.SoundEvents.GENERIC_EXPLODE.value(),
                    net.minecraft.sounds.SoundSource.PLAYERS, 0.8f, 0.5f);
        }
        player.swing(hand);
        WeaponAbility.cooldown(player, stack, HeroicConfig.OLYMPUS_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "blade_of_olympus", false, true);
    }

}
