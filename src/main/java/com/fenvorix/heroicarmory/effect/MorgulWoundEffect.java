/*
 * A harmful effect carrying two attribute penalties that the game applies while it lasts, plus 1
 * point of wither damage on a period that halves with each amplifier level.
 */
package com.fenvorix.heroicarmory.effect;

import com.fenvorix.heroicarmory.HeroicArmory;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Morgul wound: a cold, lingering wound that withers the target while it lasts and leaves it slow
 * and weak.
 */
public class MorgulWoundEffect extends MobEffect {

    public MorgulWoundEffect() {
        // The colour and ASH particle are the effect's look only; they play no part in the damage.
        super(MobEffectCategory.HARMFUL, 0x3B4A3F, ParticleTypes.ASH);
        // The game scales both amounts by level: amplifier 0 takes 20% of the speed and 2 attack
        // damage, amplifier 1 takes 40% and 4.
        addAttributeModifier(Attributes.MOVEMENT_SPEED, HeroicArmory.id("morgul_wound_speed"),
                -0.2D, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
        addAttributeModifier(Attributes.ATTACK_DAMAGE, HeroicArmory.id("morgul_wound_damage"),
                -2.0D, AttributeModifier.Operation.ADD_VALUE);
    }

    /** Withers every two seconds at amplifier 0, twice as often per level. */
    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // The clamp keeps the period at least 1 at high levels.
        int period = Math.max(40 >> amplifier, 1);
        // With amplifier 0 the period is 40, amplifier 1 gives 20 and amplifier 2 gives 10. From
        // amplifier 6 up, 40 >> amplifier is 0, so the clamped period of 1 fires every tick.
        return duration % period == 0;
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        // Wither damage ignores armour, so the wound bites through any protection.
        entity.hurt(entity.damageSources().wither(), 1.0F);
        // Returning true keeps the effect active after this tick.
        return true;
    }
}
