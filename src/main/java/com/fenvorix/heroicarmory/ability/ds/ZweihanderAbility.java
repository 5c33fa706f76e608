/*
 * Gives the weapon a hold-and-release ground strike plus two passive traits. use() starts item use
 * only when the player is on the ground, and releaseUsing() receives the ticks held. Holds shorter
 * than MIN_CHARGE are dropped, while longer ones scale damage and ring size linearly up to
 * FULL_CHARGE_TICKS. The server then hurts, slows and lifts each target in a box ahead of the
 * player. attributes() adds knockback resistance, and onHit() slows each target struck in melee.
 */
package com.fenvorix.heroicarmory.ability.ds;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The Zweihänder: grants knockback resistance, hits leave the target slowed,
 * and a charged right-click releases a ground strike in front of the player
 * whose damage and ring size grow with the charge.
 */
public class ZweihanderAbility implements WeaponAbility {

    /**
     * Releases shorter than this many ticks do nothing and set no cooldown, so a quick tap costs
     * nothing.
     */
    private static final int MIN_CHARGE = 10;

    @Override
    public void attributes(AttributeSink sink) {
        // ADD_VALUE adds the configured amount straight onto knockback resistance.
        sink.add(Attributes.KNOCKBACK_RESISTANCE, "zweihander_poise",
                HeroicConfig.ZWEIHANDER_POISE.get(), AttributeModifier.Operation.ADD_VALUE);
    }

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Amplifier 3 is Slowness IV, and the configured duration is counted in ticks.
        target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN,
                HeroicConfig.ZWEIHANDER_STAGGER.get(), 3), attacker);
    }

    @Override
    public boolean chargeable() {
        return true;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        if (!player.onGround()) {
            return InteractionResultHolder.fail(player.getItemInHand(hand));
        }
        // Starts holding the item; how long it is held later reaches releaseUsing() as
        // chargedTicks.
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, Player player, int chargedTicks) {
        // Below MIN_CHARGE the method returns before swinging, dealing damage or setting a
        // cooldown.
        if (chargedTicks < MIN_CHARGE) return;
        // Charge saturates at 30 ticks.
        float charge = Math.min(chargedTicks, FULL_CHARGE_TICKS) / (float) FULL_CHARGE_TICKS;

        player.swing(player.getUsedItemHand());

        if (level instanceof ServerLevel server) {
            var flatLook = new Vec3(player.getLookAngle().x, 0, player.getLookAngle().z).normalize();
            // The impact point lies 2 blocks ahead horizontally. Looking straight up or down
            // flattens the look to zero and puts the impact at the player's feet.
            Vec3 impact = player.position().add(flatLook.scale(2.0));
            double radius = HeroicConfig.ZWEIHANDER_RADIUS.get();
            // Damage scales with charge: holding 20 ticks gives 20/30 ≈ 0.67 of the configured
            // damage, and the 10-tick minimum gives one third.
            float damage = HeroicConfig.ZWEIHANDER_DAMAGE.get().floatValue() * charge;

            // A zero-size box at the impact point is grown by the radius horizontally and 1.5
            // vertically, so radius 3 spans 6 by 3 by 6 blocks whatever the charge.
            var hit = WeaponAbility.targetsIn(player, new AABB(impact, impact)
                    .inflate(radius, 1.5, radius), HeroicConfig.ZWEIHANDER_TARGETS);
            for (LivingEntity e : hit) {
                e.hurt(level.damageSources().playerAttack(player), damage);
                // The strike slows for twice the melee duration at the same amplifier.
                e.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN,
                        HeroicConfig.ZWEIHANDER_STAGGER.get() * 2, 3), player);
                // Adds lift to the target's existing motion rather than replacing it, and
                // hurtMarked sends the new velocity to clients.
                e.setDeltaMovement(e.getDeltaMovement().add(0, 0.4, 0));
                e.hurtMarked = true;
            }

            // The ring grows with charge and is never smaller than 0.5: radius 3 gives 3.5 at full
            // charge and 1.5 at one third.
            Upheaval.ring(server, impact, 0.0, radius * charge + 0.5);
            // The debris particles copy the block under the impact point, so they match the ground
            // there.
            var below = server.getBlockState(
                    BlockPos.containing(impact).below());
            server.sendParticles(new BlockParticleOption(
                            ParticleTypes.BLOCK, below),
                    impact.x, impact.y + 0.1, impact.z, 40, radius / 2, 0.1, radius / 2, 0.15);
            level.playSound(null, player.blockPosition(), SoundEvents.ANVIL_LAND, SoundSource.PLAYERS, 1F, 0.6F);
            level.playSound(null, player.blockPosition(), SoundEvents.GENERIC_EXPLODE.value(),
                    SoundSource.PLAYERS, 0.5F, 0.8F);
        }

        // Every release that reached MIN_CHARGE sets the cooldown on both sides, however many
        // targets were hit.
        WeaponAbility.cooldown(player, stack, HeroicConfig.ZWEIHANDER_COOLDOWN.get());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "zweihander", true, true);
    }
}
