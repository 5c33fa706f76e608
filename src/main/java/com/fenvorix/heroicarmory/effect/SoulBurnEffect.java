/*
 * A harmful effect that deals fire-type damage once every 20 of the entity's own ticks for as long
 * as it lasts, with the amount rising by one per amplifier level.
 */
package com.fenvorix.heroicarmory.effect;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Soul burn: blue soul fire that keeps burning without setting the target alight, so water does
 * not put it out. Fire resistance and fire immunity still block it, as the damage is fire damage.
 */
public class SoulBurnEffect extends MobEffect {

    public SoulBurnEffect() {
        super(MobEffectCategory.HARMFUL, 0x4FD9E0, ParticleTypes.SOUL_FIRE_FLAME);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Checked every tick; the burn itself keeps time below.
        return true;
    }

    /** Once a second, whatever the level. */
    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        // Timed by the entity's own tick count, not the remaining duration: an infernal pit
        // renews the effect every 10 ticks, and a duration-based beat would then land twice as
        // often inside it.
        if (entity.tickCount % 20 != 0) {
            // Off-beat ticks do nothing but still return true, so the effect stays in place.
            return true;
        }
        // Soul fire burns hotter than plain fire: 2 damage a second at amplifier 0, one more per
        // level above it.
        entity.hurt(entity.damageSources().inFire(), 2.0F + amplifier);
        // So amplifier 2 hits for 4 each second; returning true keeps the effect running.
        return true;
    }
}
