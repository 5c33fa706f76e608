package com.fenvorix.heroicarmory.ability.sc;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.registry.ModAttachments;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Athenian Blade — the many-light-slash virtuoso. Right-click sidesteps and starts a flurry of
 * {@link HeroicConfig#SC_ATHENIAN_CUTS} cuts; each cut slices every foe in front of you, and
 * the blade evades incoming blows while the flurry lasts.
 */
public class AthenianBladeAbility extends CaliburAbility {

    /**
     * Fixed cut reach in blocks, separate from the interaction-range attribute that the REACH and
     * ROYAL traits raise.
     */
    private static final double REACH = 4.0;

    public AthenianBladeAbility(Trait trait) {
        super("sc_athenian", trait);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Player movement is driven by the client, so the sidestep impulse is applied there; the
        // server only arms the flurry.
        if (level.isClientSide()) {
            // Athenian's signature dodge: a quick sidestep before the flurry begins.
            Vec3 side = Vec3.directionFromRotation(0.0F, player.getYRot()
                    + (player.getRandom().nextBoolean() ? 90 : -90));
            player.setDeltaMovement(side.scale(0.7).add(0.0, 0.15, 0.0));
        } else {
            // The flurry counter lives in this attachment; evades treats any value above zero as
            // an active flurry.
            player.setData(ModAttachments.CALIBUR_FLURRY, HeroicConfig.SC_ATHENIAN_CUTS.get());
        }
        // Runs on both sides so the client shows the cooldown at once.
        WeaponAbility.cooldown(player, stack, HeroicConfig.SC_ATHENIAN_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    /** One flurry slice: damages every target in a cone in front of the player. */
    public static void cut(Player player) {
        if (!(player.level() instanceof ServerLevel level)) return;
        Vec3 look = player.getLookAngle();
        for (LivingEntity e : WeaponAbility.targetsInCone(player, REACH, 0.4, HeroicConfig.SC_ATHENIAN_TARGETS)) {
            // Clearing the hurt cooldown lets each cut of the flurry land even when cuts follow
            // each other within a few ticks.
            e.invulnerableTime = 0;
            e.hurt(level.damageSources().playerAttack(player), HeroicConfig.SC_ATHENIAN_DAMAGE.get().floatValue());
        }
        player.swing(InteractionHand.MAIN_HAND, true);
        // Afterglow: a light crescent of End-Rod motes standing off in front of the blade.
        Vec3 at = player.getEyePosition().add(look.scale(1.8));
        level.sendParticles(ParticleTypes.SWEEP_ATTACK, at.x, at.y - 0.3, at.z, 1, 0.5, 0.4, 0.5, 0.0);
        level.sendParticles(ParticleTypes.END_ROD, at.x, at.y - 0.3, at.z, 4, 0.5, 0.4, 0.5, 0.02);
        level.playSound(null, player.blockPosition(), SoundEvents.PLAYER_ATTACK_SWEEP,
                SoundSource.PLAYERS, 0.7F, 1.5F + level.random.nextFloat() * 0.3F);
    }

    /** True while a flurry runs and the hit comes from an entity and can be evaded. */
    public static boolean evades(Player player, DamageSource source) {
        // Evasion needs an active flurry, a source with an entity behind it, and damage not tagged
        // to bypass invulnerability.
        if (player.getData(ModAttachments.CALIBUR_FLURRY) > 0 && source.getEntity() != null
                && !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY)) {
            // The result is returned on either side; only the cloud and sound are server-side.
            if (player.level() instanceof ServerLevel level) {
                level.sendParticles(ParticleTypes.CLOUD, player.getX(), player.getY() + 0.8,
                        player.getZ(), 6, 0.3, 0.4, 0.3, 0.03);
                level.playSound(null, player.blockPosition(), SoundEvents.BREEZE_DEFLECT,
                        SoundSource.PLAYERS, 0.8F, 1.6F);
            }
            return true;
        }
        return false;
    }
}
