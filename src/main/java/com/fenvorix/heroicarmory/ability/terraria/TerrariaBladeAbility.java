/*
 * Applies one fixed passive per blade, each through its own hook. SWIFT adds attack speed;
 * CRITICAL, FINISHER and FISH scale bonus damage; BLOOD, SHADOW, PHASE and CLUB act on the victim
 * after a hit; THORNS answers damage taken. FISH also grants dolphin's grace while held in water.
 * Passives that a hook does not handle have no effect there, and the tooltip key comes from the id
 * except for SWIFT and PHASE.
 */
package com.fenvorix.heroicarmory.ability.terraria;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.entity.area.JudgementCutEntity;
import com.fenvorix.heroicarmory.registry.ModEffects;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * One passive per blade: attack speed, crits, a finisher bonus, a stacking bleed, a
 * judgement-cut echo, ignition, thorns, a water bonus or extra knockback.
 */
public class TerrariaBladeAbility implements WeaponAbility {

    public enum Passive {
        /** +attack speed */
        SWIFT,
        /** a chance to strike harder */
        CRITICAL,
        /** bonus damage the lower the victim's health */
        FINISHER,
        /** stacking bleed */
        BLOOD,
        /** landing a hit spawns a judgement-cut echo on the victim */
        SHADOW,
        /** ignites */
        PHASE,
        /** damages whoever directly hurts the holder */
        THORNS,
        /** bonus while the attacker is in water; dolphin's grace while held in water */
        FISH,
        /** extra knockback */
        CLUB
    }

    /** Keyed to the item id. */
    protected final String id;
    private final Passive passive;

    public TerrariaBladeAbility(String id, Passive passive) {
        this.id = id;
        this.passive = passive;
    }

    @Override
    public void attributes(AttributeSink sink) {
        if (passive == Passive.SWIFT) {
            sink.add(Attributes.ATTACK_SPEED, "terraria_swift",
                    HeroicConfig.TERRARIA_SWIFT.get(), AttributeModifier.Operation.ADD_VALUE);
        }
    }

    @Override
    public float bonusDamage(Entity target, float damage, DamageSource source) {
        // Each case yields a factor, and it is multiplied by damage at the end; a factor of 0
        // means no bonus.
        double bonus = switch (passive) {
            case CRITICAL -> {
                // The roll happens only on the server; on the client CRITICAL adds nothing.
                if (target.level() instanceof ServerLevel level
                        && level.random.nextFloat() < HeroicConfig.KATANA_CHANCE.get()) {
                    yield critical(level, target);
                }
                yield 0.0;
            }
            // Scales with missing health: with a bonus of 1.0 and the victim at 25% health the
            // factor is 0.75, so a 10-damage hit adds 7.5; the min clamp keeps the factor from
            // going negative.
            case FINISHER -> target instanceof LivingEntity living
                    ? HeroicConfig.MANDIBLE_BONUS.get()
                    * (1.0f - Math.min(1.0f, living.getHealth() / living.getMaxHealth()))
                    : 0.0;
            // Checks whether the entity responsible for the damage is in water.
            case FISH -> source.getEntity() != null && source.getEntity().isInWater()
                    ? HeroicConfig.SWORDFISH_BONUS.get() : 0.0;
            default -> 0.0;
        };
        return (float) (damage * bonus);
    }

    /**
     * Shows crit particles and plays the crit sound at the target, then returns the configured
     * factor.
     */
    private static double critical(ServerLevel level, Entity target) {
        level.sendParticles(ParticleTypes.CRIT, target.getX(), target.getY()
                + target.getBbHeight() / 2.0f, target.getZ(), 25, 0.3, 0.4, 0.3, 0.4);
        level.playSound(null, target.blockPosition(), SoundEvents.PLAYER_ATTACK_CRIT,
                SoundSource.PLAYERS, 1.0f, 1.2f);
        return HeroicConfig.KATANA_BONUS.get();
    }

    @Override
    public void onHit(ItemStack stack, LivingEntity victim, LivingEntity attacker) {
        if (attacker.level().isClientSide()) return;
        switch (passive) {
            case BLOOD -> {
                MobEffectInstance current = victim.getEffect(ModEffects.BLEEDING);
                // Each hit refreshes the bleed and raises its amplifier by one, capped at
                // BLOOD_STACKS − 1; with 5 stacks the amplifier runs from 0 to 4.
                int amp = current == null ? 0
                        : Math.min(current.getAmplifier() + 1,
                        HeroicConfig.BLOOD_STACKS.get() - 1);
                victim.addEffect(new MobEffectInstance(ModEffects.BLEEDING,
                        HeroicConfig.TERRARIA_SECONDS.get() * 20, amp), attacker);
            }
            case SHADOW -> {
                if (attacker instanceof Player player) {
                    // Echo damage is the player's attack damage times the configured fraction, and
                    // the echo is placed at the victim's mid-height.
                    float echo = (float) (player.getAttributeValue(Attributes.ATTACK_DAMAGE)
                            * HeroicConfig.LIGHTS_BANE_ECHO.get());
                    player.level().addFreshEntity(JudgementCutEntity.at(player,
                            victim.position().add(0.0, victim.getBbHeight() / 2.0f, 0.0),
                            1.2f, 1, echo, HeroicConfig.LIGHTS_BANE_TARGETS, 0x7832B4));
                }
            }
            case PHASE -> victim.igniteForSeconds(HeroicConfig.TERRARIA_SECONDS.get());
            // Passing the attacker-minus-victim direction makes knockback push the victim away
            // from the attacker.
            case CLUB -> victim.knockback(HeroicConfig.CLUBBERFISH_KNOCKBACK.get(),
                    attacker.getX() - victim.getX(), attacker.getZ() - victim.getZ());
            default -> {}
        }
    }

    @Override
    public void onHurt(ItemStack stack, LivingEntity holder, DamageSource source, float amount) {
        // Only living direct attackers count, so projectiles do not set it off; skipping
        // self-damage and thorns-type damage keeps two thorn holders from trading hits back and
        // forth without end.
        if (passive == Passive.THORNS && source.getDirectEntity() instanceof LivingEntity attacker
                && attacker != holder && !source.is(DamageTypes.THORNS)) {
            attacker.hurt(holder.damageSources().thorns(holder),
                    HeroicConfig.CACTUS_DAMAGE.get().floatValue());
        }
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity holder) {
        // held in the main hand while in water: grants dolphin's grace
        if (passive == Passive.FISH && !level.isClientSide()
                && holder instanceof LivingEntity swimmer
                && swimmer.getMainHandItem() == stack && swimmer.isInWater()
                && swimmer.tickCount % 10 == 0) {
            // Reapplied every 10 ticks with a 30-tick length, so it stays unbroken and fades
            // within 30 ticks of leaving water or switching items; the two false flags hide its
            // particles.
            swimmer.addEffect(new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 30, 0, false, false));
        }
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        // SWIFT and PHASE blades use shared tooltip keys; every other passive uses the item's id.
        WeaponAbility.describe(tooltip, passive == Passive.SWIFT ? "terraria_swift"
                : passive == Passive.PHASE ? "phaseblade" : id, true, false);
    }
}
