/*
 * Implements a harmful effect that slows the target in two ways: attribute modifiers cut walking
 * and flying speed, and every tick its current velocity is damped.
 */
package com.fenvorix.heroicarmory.effect;

import com.fenvorix.heroicarmory.HeroicArmory;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** Witch time: drastically slows the target. */
public class WitchTimeEffect extends MobEffect {

    public WitchTimeEffect() {
        super(MobEffectCategory.HARMFUL, 0x9B30FF, ParticleTypes.WITCH);
        // -0.95 ADD_MULTIPLIED_TOTAL leaves 5% of the final speed, for example 0.1 becomes 0.005.
        addAttributeModifier(Attributes.MOVEMENT_SPEED, HeroicArmory.id("witch_time_speed"),
                -0.95D, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
        addAttributeModifier(Attributes.FLYING_SPEED, HeroicArmory.id("witch_time_flying"),
                -0.95D, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }

    /** Damps motion every tick, horizontal more than vertical. */
    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        // Horizontal velocity keeps 20% per tick and vertical 50%, so a horizontal speed of 1.0
        // falls to 0.04 after two ticks, while falling is slowed less.
        entity.setDeltaMovement(entity.getDeltaMovement().multiply(0.2D, 0.5D, 0.2D));
        return true;
    }
}
