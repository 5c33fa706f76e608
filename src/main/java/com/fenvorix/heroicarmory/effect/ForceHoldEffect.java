package com.fenvorix.heroicarmory.effect;

import com.fenvorix.heroicarmory.HeroicArmory;
import com.fenvorix.heroicarmory.HeroicConfig;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/**
 * Force grip: pins the target in place, crippling all movement.
 * With {@code choke} the target is also lifted just off the ground and
 * takes drowning damage every second.
 */
public class ForceHoldEffect extends MobEffect {

    /** How far below the target to look for ground when lifting it. */
    private static final double LIFT = 1.2;

    private final boolean choke;

    public ForceHoldEffect(String id, int color, ParticleOptions particle, boolean choke) {
        super(MobEffectCategory.HARMFUL, color, particle);
        this.choke = choke;
        for (Holder<Attribute> attribute : List.of(Attributes.MOVEMENT_SPEED,
                Attributes.JUMP_STRENGTH, Attributes.FLYING_SPEED, Attributes.GRAVITY)) {
            // Ids take the attribute's registry path with dots replaced, so all four are distinct
            // for each effect id. A -1 total multiplier zeroes each attribute, gravity included.
            addAttributeModifier(attribute,
                    HeroicArmory.id(id + "_" + attribute.getKey().location().getPath().replace('.', '_')),
                    -1.0D, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
        }
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Runs every tick so the frozen or rising velocity is reapplied before the entity can
        // move.
        return true;
    }

    /** Freeze the target; when choking, rise until clear of the ground, then hover. */
    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        // Low means a block lies within LIFT below the box. The deflate keeps a surface the box
        // only touches from counting. Without choke this is always false.
        boolean low = choke && !entity.level().noCollision(entity,
                entity.getBoundingBox().expandTowards(0.0D, -LIFT, 0.0D).deflate(0.01D));
        // Rises 0.12 per tick while low, then hovers at zero velocity.
        entity.setDeltaMovement(low ? new Vec3(0.0D, 0.12D, 0.0D) : Vec3.ZERO);
        // Reset every tick so no fall damage builds up while held.
        entity.resetFallDistance();

        // Server only, once per 20 ticks of the entity's own tick count, so the first hit can land
        // anywhere within the first second.
        if (choke && !entity.level().isClientSide && entity.tickCount % 20 == 0) {
            entity.hurt(entity.damageSources().drown(),
                    HeroicConfig.FORCE_CHOKE_DAMAGE.get().floatValue());
        }
        return true;
    }
}
