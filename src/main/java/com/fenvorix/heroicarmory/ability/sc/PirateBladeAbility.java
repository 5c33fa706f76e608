/*
 * Right-click for the pirate swords. On the server it hurts every allowed target in a cone in
 * front as a player attack, then makes a single hit along the view on the first allowed target
 * within the configured range, and draws a smoke line either to that target or out to full range.
 * Both sides then swing the arm and start the cooldown, so the client shows them without waiting
 * for the server.
 */
package com.fenvorix.heroicarmory.ability.sc;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;

import net.minecraft.core.particles.ParticleTypes;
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

/** The pirate swords: a cut through everything in front, then a pistol shot at what the player looks at. */
public class PirateBladeAbility extends CaliburAbility {
    /** Reach of the cut, in blocks. */
    private static final double CUT_RANGE = 3.5;
    /** Cosine of the cut's half-angle: 0.5 is a 60 degree half-angle. */
    private static final double CUT_DOT = 0.5;

    public PirateBladeAbility(CaliburAbility.Trait trait) {
        super("sc_pirate", trait);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level instanceof ServerLevel server) {
            // The cut targets and the shot target are chosen by the same SC_PIRATE_TARGETS rule,
            // so one mob can take both.
            for (LivingEntity target : WeaponAbility.targetsInCone(player, CUT_RANGE, CUT_DOT,
                    HeroicConfig.SC_PIRATE_TARGETS)) {
                // Each cone target takes SC_PIRATE_CUT as a player attack, so the hit counts as a
                // melee hit by the player.
                target.hurt(server.damageSources().playerAttack(player), HeroicConfig.SC_PIRATE_CUT.get().floatValue());
            }
            server.sendParticles(ParticleTypes.SWEEP_ATTACK, player.getX(), player.getY() + 1.0, player.getZ(),
                    1, 0.0, 0.0, 0.0, 0.0);

            // The shot: the cut's own invulnerability frames would swallow it, so they are reset.
            LivingEntity shot = WeaponAbility.lookedAt(player, HeroicConfig.SC_PIRATE_RANGE.get(),
                    HeroicConfig.SC_PIRATE_TARGETS);
            Vec3 muzzle = player.getEyePosition();
            // The end defaults to the full SC_PIRATE_RANGE along the look line, so a miss still
            // draws the trail out to the range.
            Vec3 end = muzzle.add(player.getLookAngle().scale(HeroicConfig.SC_PIRATE_RANGE.get()));
            if (shot != null) {
                shot.invulnerableTime = 0;
                shot.hurt(server.damageSources().mobProjectile(player, player),
                        HeroicConfig.SC_PIRATE_SHOT.get().floatValue());
                // A hit pulls the trail's end back to the middle of the target's box.
                end = shot.position().add(0, shot.getBbHeight() / 2.0F, 0);
            }
            // A smoke trail from the muzzle to where the shot ended.
            for (double d = 0.0; d <= 1.0; d += 0.1) {
                // d steps from 0 to 1 by 0.1, so the trail is 11 puffs, from the muzzle to the end
                // point inclusive.
                Vec3 p = muzzle.lerp(end, d);
                server.sendParticles(ParticleTypes.SMOKE, p.x, p.y, p.z, 1, 0.0, 0.0, 0.0, 0.0);
            }
            level.playSound(null, player.blockPosition(), SoundEvents.PLAYER_ATTACK_SWEEP,
                    SoundSource.PLAYERS, 1.0f, 1.1f);
            level.playSound(null, player.blockPosition(), SoundEvents.GENERIC_EXPLODE.value(),
                    SoundSource.PLAYERS, 0.5f, 1.8f);
        }
        player.swing(hand);
        // The cooldown starts even when nothing was hit, and it starts on the client as well as on
        // the server.
        WeaponAbility.cooldown(player, stack, HeroicConfig.SC_PIRATE_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
