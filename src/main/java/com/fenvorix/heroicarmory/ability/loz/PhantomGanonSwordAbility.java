/*
 * Gives the weapon two independent behaviours: use spawns a sword-beam projectile from the player
 * and starts the configured cooldown, and each swing redirects nearby moving projectiles along the
 * player's look vector. Redirected projectiles are handed to the player as owner. The two paths
 * share no state. Deflection reads only the current positions and velocities of nearby projectiles
 * and runs only on the server, with particles and sounds sent out to clients.
 */
package com.fenvorix.heroicarmory.ability.loz;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.entity.projectile.SwordBeamEntity;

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
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Phantom Ganon's Sword: right-click fires a sword beam; swinging
 * catches nearby projectiles in front of the player and flings them
 * back along the player's look direction.
 */
public class PhantomGanonSwordAbility implements WeaponAbility {
    /**
     * Distance in blocks by which the player's bounding box is grown on every side when searching
     * for projectiles, so the search volume is a box rather than a sphere.
     */
    private static final double DEFLECT_RANGE = 3.5;

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Spawning the beam and playing the sound happen only on the server, while the swing and
        // cooldown below run on both sides.
        if (!level.isClientSide()) {
            level.addFreshEntity(SwordBeamEntity.fire(player, ItemStack.EMPTY,
                            HeroicConfig.PHANTOM_GANON_DAMAGE.get().floatValue(),
                            HeroicConfig.PHANTOM_GANON_TARGETS, 0xB8FF50, 0F)
                    .immediate());
            level.playSound(null, player.blockPosition(), SoundEvents.EVOKER_CAST_SPELL,
                    SoundSource.PLAYERS, 1.0F, 1.6F);
        }
        player.swing(hand);
        WeaponAbility.cooldown(player, stack, HeroicConfig.PHANTOM_GANON_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void onSwing(ItemStack stack, LivingEntity entity) {
        // Deflection only happens on a server level and only for players; any other swinging
        // entity does nothing.
        if (entity.level() instanceof ServerLevel level && entity instanceof Player player) {
            Vec3 look = player.getLookAngle();
            // The filter skips projectiles the player already owns and any moving slower than 0.1
            // blocks per tick (squared length 0.01), so still or nearly still projectiles are left
            // alone.
            for (Projectile p : level.getEntitiesOfClass(Projectile.class,
                    player.getBoundingBox().inflate(DEFLECT_RANGE),
                    candidate -> candidate.getOwner() != player
                            && candidate.getDeltaMovement().lengthSqr() > 0.01)) {
                // only projectiles roughly in front of the player
                Vec3 to = p.position().subtract(player.getEyePosition());
                // A dot product below 0.3 between the unit direction to the projectile and the
                // unit look vector means it is more than about 72.5 degrees off the line of sight,
                // so it is skipped.
                if (to.normalize().dot(look) < 0.3) {
                    continue;
                }
                // The new speed is 1.2 times the old one but never below 1.2 blocks per tick: a
                // projectile at 0.5 leaves at 1.2, and one at 2.0 leaves at 2.4.
                double speed = Math.max(p.getDeltaMovement().length() * 1.2, 1.2);
                // The look vector has unit length, so scaling it sets direction and speed together
                // and discards the projectile's old heading entirely.
                p.setDeltaMovement(look.scale(speed));
                p.setOwner(player); // damage is credited to you
                // Flags the velocity change so the server sends the new motion to clients instead
                // of leaving them drawing the old path.
                p.hurtMarked = true;
                level.sendParticles(ParticleTypes.CRIT, p.getX(), p.getY(), p.getZ(),
                        10, 0.2, 0.2, 0.2, 0.3);
                level.playSound(null, p.blockPosition(), SoundEvents.SHIELD_BLOCK,
                        SoundSource.PLAYERS, 1.0F, 1.5F);
            }
        }
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "phantom_ganon_sword", true, true);
    }
}
