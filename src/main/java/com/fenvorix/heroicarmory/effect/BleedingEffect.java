/*
 * Implements a harmful effect that deals 1 damage to its holder at a rate set by the amplifier.
 * The damage uses the mod's own bleeding damage type, which is looked up by a registry key.
 */
package com.fenvorix.heroicarmory.effect;

import com.fenvorix.heroicarmory.HeroicArmory;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

import org.joml.Vector3f;

/** Damage over time using the mod's own bleeding damage type. */
public class BleedingEffect extends MobEffect {

    public static final ResourceKey<DamageType> DAMAGE = ResourceKey.create(Registries.DAMAGE_TYPE,
            HeroicArmory.id("bleeding"));

    public BleedingEffect() {
        super(MobEffectCategory.HARMFUL, 0x8A0303,
                new DustParticleOptions(new Vector3f(0.55F, 0.0F, 0.0F), 1.0F));
    }

    /** 1 damage per second at amplifier 0, scaling with the effect's level. */
    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // The period halves with each level: amplifier 0 gives 20 ticks, 1 gives 10, 2 gives 5, 3
        // gives 2 and 4 gives 1. From amplifier 5 the shift yields 0, and the max keeps the modulo
        // divisor at 1.
        int period = Math.max(20 >> amplifier, 1);
        return duration % period == 0;
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        // The damage source is resolved from DAMAGE at the moment of the hit, so the bleeding
        // damage type must be registered under that id.
        entity.hurt(entity.damageSources().source(DAMAGE), 1.0F);
        return true;
    }
}
