/*
 * Gives a sword extra entity reach through an attribute modifier and a queued multi-slash attack.
 * use writes the slash count SLASHES into the player's OCTASLASH attachment and starts the
 * cooldown, but deals no damage itself. slash is the per-hit step. It damages each target returned
 * for the configured range that lies inside a forward cone, then plays sweep particles, dark dust
 * and a sound. Range, damage and the target filter are read from HeroicConfig on every slash.
 */
package com.fenvorix.heroicarmory.ability.ff;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.registry.ModAttachments;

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
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/** Sephiroth's Masamune. Extra reach, and a flurry of slashes at what lies in front of the player. */
public class MasamuneAbility implements WeaponAbility {
    /**
     * This is the number of slashes queued per use, stored as a plain count in the attachment.
     */
    public static final int SLASHES = 8;

    /** Dark, feather-coloured dust for the slash effect. */
    private static final DustParticleOptions FEATHER =
            new DustParticleOptions(new Vector3f(0.05f, 0.05f, 0.08f), 1.4f);

    @Override
    public void attributes(AttributeSink sink) {
        // ADD_VALUE adds the configured amount flat to interaction range. A value of 2.0 on the
        // default 3-block entity reach gives 5.
        sink.add(Attributes.ENTITY_INTERACTION_RANGE, "masamune_reach",
                HeroicConfig.MASAMUNE_REACH.get(), AttributeModifier.Operation.ADD_VALUE);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level world, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!world.isClientSide()) {
            // The count is set rather than added to, so using the sword again mid-sequence
            // restarts at 8 instead of stacking.
            player.setData(ModAttachments.OCTASLASH, SLASHES);
        }
        // The cooldown runs on both sides, while the slash count is written only on the server.
        WeaponAbility.cooldown(player, stack, HeroicConfig.MASAMUNE_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, world.isClientSide());
    }

    /** One slash of the sequence: damages targets within range in front of the player. */
    public static void slash(Player player) {
        if (!(player.level() instanceof ServerLevel level)) return;

        double range = HeroicConfig.MASAMUNE_RANGE.get();
        Vec3 look = player.getLookAngle();
        float damage = HeroicConfig.MASAMUNE_DAMAGE.get().floatValue();

        for (LivingEntity e : WeaponAbility.targetsAround(player, range, HeroicConfig.MASAMUNE_TARGETS)) {
            // Distance is measured from the player's eyes to the middle of the target's box, not
            // to its feet.
            Vec3 to = e.position().add(0, e.getBbHeight() / 2f, 0).subtract(player.getEyePosition());
            // A target whose centre is farther than range from the eyes is skipped, even if
            // targetsAround returned it.
            if (to.length() > range) continue;
            // Both vectors are unit length, so a dot product of at least 0.5 means within 60
            // degrees of the look direction, a 120-degree cone.
            if (to.normalize().dot(look) < 0.5) continue;    // only what lies in front of the player

            // Clearing the hurt cooldown lets every slash in the sequence land on the same target.
            e.invulnerableTime = 0;
            e.hurt(level.damageSources().playerAttack(player), damage);
        }

        // The arm swings and the effects play even when no target was hit.
        player.swing(InteractionHand.MAIN_HAND, true);
        // Effects anchored two blocks in front of the eyes.
        Vec3 at = player.getEyePosition().add(look.scale(2));
        level.sendParticles(ParticleTypes.SWEEP_ATTACK, at.x, at.y - 0.3, at.z,
                2, 0.6, 0.4, 0.6, 0.0);
        level.sendParticles(FEATHER, at.x, at.y, at.z, 8, 1.0, 0.6, 1.0, 0.02);
        // The pitch varies from 1.3 to 1.7, so consecutive slashes in a sequence differ in sound.
        level.playSound(null, player.blockPosition(), SoundEvents.PLAYER_ATTACK_SWEEP, SoundSource.PLAYERS,
                0.8f, 1.3f + level.random.nextFloat() * 0.4f);
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "masamune", true, true);
    }
}
