/*
 * Gives spear items their reach, their throw and a touch effect chosen by kind. A right-click
 * either starts a charge, which releaseUsing turns into a thrown spear entity if it was held long
 * enough, or, for any kind but PLAIN while sneaking, runs a path strike and a forward dash with no
 * charge. Player melee hits and each victim of the path strike both go through touch, which
 * applies the kind's effect and particles on the server. The id and kind fixed at construction are
 * the only state.
 */
package com.fenvorix.heroicarmory.ability.terraria;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.ability.sc.RapierAbility;
import com.fenvorix.heroicarmory.entity.projectile.ThrownSpearEntity;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A spear with extra reach that can be charged and thrown (throw speed scaling with charge).
 * Non-plain kinds can also Shift-use to strike along a path and dash forward. On each touch,
 * WATER slows, ROT heals the wielder and SHADOW blinds and withers; WATER also deals bonus
 * damage to water-sensitive targets.
 */
public class SpearAbility implements WeaponAbility {

    /**
     * Chooses the touch effect; PLAIN has none, and it also gets neither the sneaking dash nor a
     * second tooltip line.
     */
    public enum Kind { PLAIN, WATER, ROT, SHADOW }

    /**
     * Shortest hold, in ticks, that releases a throw; a release after fewer ticks does nothing and
     * costs no durability.
     */
    private static final int MIN_CHARGE = 8;

    /**
     * Tooltip key for the kind's extra description, used only when the kind is not PLAIN.
     */
    private final String id;
    private final Kind kind;

    public SpearAbility(String id, Kind kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void attributes(AttributeSink sink) {
        sink.add(Attributes.ENTITY_INTERACTION_RANGE, "spear_reach",
                HeroicConfig.SPEAR_REACH.get(), AttributeModifier.Operation.ADD_VALUE);
    }

    @Override
    public float bonusDamage(Entity target, float damage, DamageSource source) {
        // Only a WATER spear against a living target whose isSensitiveToWater is true gets a
        // bonus, equal to damage times the configured factor; with a factor of 0.5, a 10-damage
        // hit returns 5, and every other case returns 0.
        if (kind == Kind.WATER && target instanceof LivingEntity living && living.isSensitiveToWater()) {
            return damage * HeroicConfig.TRIDENT_BONUS.get().floatValue();
        }
        return 0.0F;
    }

    @Override
    public void onHit(ItemStack stack, LivingEntity victim, LivingEntity attacker) {
        // Attackers that are not players skip touch, since touch takes the wielder as a Player.
        if (attacker instanceof Player player) touch(player, victim);
    }

    /** The per-thrust effect, shared with the Shift-use dash strike. */
    public void touch(Player wielder, LivingEntity victim) {
        // Runs only on the server, where the effects take hold and sendParticles is available.
        if (!(wielder.level() instanceof ServerLevel level)) return;
        // Effect length in ticks at 20 per second, so 3 configured seconds give 60 ticks.
        int ticks = HeroicConfig.SPEAR_SECONDS.get() * 20;
        SimpleParticleType burst = switch (kind) {
            case PLAIN -> null;
            case WATER -> {
                victim.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, ticks, 0), wielder);
                yield ParticleTypes.SPLASH;
            }
            case ROT -> {
                // Heals by attack damage times the drain factor; for example 8 attack damage with
                // a factor of 0.25 restores 2 health.
                wielder.heal((float) (wielder.getAttributeValue(Attributes.ATTACK_DAMAGE)
                        * HeroicConfig.ROTTED_FORK_DRAIN.get()));
                yield ParticleTypes.CRIMSON_SPORE;
            }
            case SHADOW -> {
                victim.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, ticks, 0), wielder);
                victim.addEffect(new MobEffectInstance(MobEffects.WITHER, ticks, 0), wielder);
                yield ParticleTypes.SQUID_INK;
            }
        };
        if (burst != null) {
            // Bursts 15 particles at the victim's mid-height; PLAIN yields null, so it shows none.
            level.sendParticles(burst, victim.getX(), victim.getY() + victim.getBbHeight() / 2.0f,
                    victim.getZ(), 15, 0.3, 0.4, 0.3, 0.02);
        }
    }

    @Override
    public boolean chargeable() {
        return true;
    }

    @Override
    public UseAnim chargeAnim() {
        return UseAnim.SPEAR;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Sneak-use on a non-PLAIN spear strikes along a path on the server, then dashes; this
        // branch never starts a charge.
        if (player.isShiftKeyDown() && kind != Kind.PLAIN) {
            if (level instanceof ServerLevel server) {
                RapierAbility.strikePath(server, player, HeroicConfig.SPEAR_CHARGE_RANGE.get(),
                                HeroicConfig.SPEAR_CHARGE_DAMAGE.get(), HeroicConfig.SPEAR_TARGETS)
                        .forEach(victim -> touch(player, victim));
            }
            // The direction is built from yaw with pitch zero, so the dash stays level wherever
            // the player looks; a WATER spear in water pushes at 2.6 instead of 1.6, plus 0.1 of
            // upward lift.
            Vec3 forward = Vec3.directionFromRotation(0.0f, player.getYRot());
            double power = kind == Kind.WATER && player.isInWater() ? 2.6 : 1.6;
            player.setDeltaMovement(forward.scale(power).add(0.0, 0.1, 0.0));
            player.swing(hand);
            WeaponAbility.cooldown(player, stack, HeroicConfig.SPEAR_COOLDOWN.get());
            return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
        }
        // Refuses to charge when the stack is one point from its maximum damage, since each throw
        // costs one point.
        if (stack.isDamageableItem() && stack.getDamageValue() >= stack.getMaxDamage() - 1) {
            return InteractionResultHolder.fail(stack);
        }
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(stack);
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, Player player, int chargedTicks) {
        if (chargedTicks < MIN_CHARGE || !(level instanceof ServerLevel)) return;

        // Charge is the hold time as a fraction of full charge, capped at 1; the throw speed 1.2 +
        // 1.5 × charge then runs from 1.2 up to 2.7, and half charge gives 1.95.
        float charge = Math.min(chargedTicks, FULL_CHARGE_TICKS) / (float) FULL_CHARGE_TICKS;
        stack.hurtAndBreak(1, player, LivingEntity.getSlotForHand(player.getUsedItemHand()));
        float damage = (float) (player.getAttributeValue(Attributes.ATTACK_DAMAGE)
                * HeroicConfig.SPEAR_THROW_DAMAGE.get());
        level.addFreshEntity(new ThrownSpearEntity(player, stack, damage,
                HeroicConfig.SPEAR_TARGETS, 1.2f + 1.5f * charge));
        level.playSound(null, player.blockPosition(), SoundEvents.TRIDENT_THROW.value(),
                SoundSource.PLAYERS, 1.0f, 1.0f);
        // The thrown entity is given the stack; the inventory copy is removed unless the player
        // has infinite materials.
        if (!player.hasInfiniteMaterials()) {
            player.getInventory().removeItem(stack);
        }
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "spear", true, true);
        // Every spear shows the shared spear line, and non-PLAIN kinds add a line keyed by their
        // id.
        if (kind != Kind.PLAIN) WeaponAbility.describe(tooltip, id, true, true);
    }
}
