/*
 * Makes the weapon chargeable: using it only starts holding the item, and releaseUsing does the
 * dash. On release, the held ticks become a charge from 0 to 1 that sets the reach, the push and
 * the damage. The client pushes the player forward, while the server damages everything in a box
 * swept along the path and draws sweep particles. A release that is too short does nothing.
 */
package com.fenvorix.heroicarmory.ability.bayonetta;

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
import net.minecraft.world.phys.Vec3;

/**
 * Hold use to charge, release to dash along the look direction; everything crossed along the way is slashed.
 */
public class ShurabaAbility implements WeaponAbility {

    /**
     * Releases shorter than this many ticks have no effect at all.
     */
    private static final int MIN_CHARGE = 6;

    @Override
    public boolean chargeable() {
        return true;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // Starts the hold; nothing happens until the item is released.
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, Player player, int chargedTicks) {
        // Returns before the cooldown, so a tap costs nothing.
        if (chargedTicks < MIN_CHARGE) return;
        // Charge runs from 0 to 1 and is capped at FULL_CHARGE_TICKS. Holding for 15 ticks gives
        // 0.5: a 5.5-block reach, a push of 1.6, and half damage.
        float charge = Math.min(chargedTicks, FULL_CHARGE_TICKS) / (float) FULL_CHARGE_TICKS;

        // Drops the vertical part so the dash stays level. When looking straight up or down, the
        // flattened vector is zero and normalises to zero, so the push and the hit box do not
        // extend.
        Vec3 dir = new Vec3(player.getLookAngle().x, 0, player.getLookAngle().z).normalize();
        // Reach runs from 3 blocks at no charge to 8 blocks at full charge.
        double distance = 3 + charge * 5;
        if (level.isClientSide()) {
            // The client moves the player; the server deals the hits along the path.
            player.setDeltaMovement(dir.scale(0.8 + charge * 1.6).add(0, 0.1, 0));
        } else if (level instanceof ServerLevel server) {
            // Damage scales linearly with charge: a configured 12 at charge 0.5 deals 6.
            float damage = HeroicConfig.SHURABA_DAMAGE.get().floatValue() * charge;
            // The box is swept from the player's current bounding box along the whole path and
            // widened by 1 block sideways and 0.5 vertically. The server therefore hits targets
            // ahead without waiting for the client's movement.
            for (LivingEntity e : WeaponAbility.targetsIn(player,
                    player.getBoundingBox().expandTowards(dir.scale(distance)).inflate(1.0, 0.5, 1.0),
                    HeroicConfig.SHURABA_TARGETS)) {
                e.hurt(level.damageSources().playerAttack(player), damage);
            }
            // One sweep particle per whole block, from the start up to the reach. A reach of 5.5
            // gives six particles at 0 to 5.
            for (double d = 0; d <= distance; d += 1.0D) {
                Vec3 p = player.position().add(dir.scale(d));
                server.sendParticles(ParticleTypes.SWEEP_ATTACK, p.x, p.y + 1, p.z, 1, 0, 0, 0, 0);
            }
            level.playSound(null, player.blockPosition(), SoundEvents.PLAYER_ATTACK_SWEEP,
                    SoundSource.PLAYERS, 1.2f, 0.7f);
            // Clears the fall distance the player has built up, so the hop does not add to it.
            player.resetFallDistance();
        }
        // Applies on both sides once the minimum charge is reached.
        WeaponAbility.cooldown(player, stack, HeroicConfig.SHURABA_COOLDOWN.get());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "shuraba", false, true);
    }
}
