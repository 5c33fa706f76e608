/*
 * Applies frost on every melee hit, server-side only. Each hit pushes the target's frozen ticks
 * past the freeze threshold, adds Slowness II for the configured seconds and shows snowflakes. A
 * random roll against the configured chance then encases any target not tagged as a boss with the
 * mod's ice-block effect and plays the freezing sounds.
 */
package com.fenvorix.heroicarmory.ability.skyrim;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.registry.ModEffects;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.Tags;

/** Passive: every blow drives cold into the target; a rare strike tombs a non-boss in ice. */
public class ChillrendAbility implements WeaponAbility {
    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (!(attacker.level() instanceof ServerLevel level)) return;

        int seconds = HeroicConfig.CHILLREND_FROST.get();
        // Taking the max means a hit never shortens frost that is already deeper. Vanilla drains
        // frozen ticks by two per tick outside powder snow, so seconds × 40 ticks above the
        // threshold keeps the target frozen for roughly that many seconds.
        target.setTicksFrozen(Math.max(target.getTicksFrozen(),
                target.getTicksRequiredToFreeze() + seconds * 40));
        // Amplifier 1 is Slowness II, lasting seconds × 20 ticks.
        target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, seconds * 20, 1), attacker);
        double h = target.getBbHeight() / 2.0F;
        level.sendParticles(ParticleTypes.SNOWFLAKE, target.getX(), target.getY() + h, target.getZ(),
                12, 0.3, 0.4, 0.3, 0.03);

        // nextFloat is in [0, 1), so a chance of 0 never triggers and a chance of 1 always does,
        // except against bosses.
        if (level.random.nextFloat() < HeroicConfig.CHILLREND_CHANCE.get()
                && !target.getType().is(Tags.EntityTypes.BOSSES)) {
            target.addEffect(new MobEffectInstance(ModEffects.ICE_BLOCK,
                    HeroicConfig.CHILLREND_DURATION.get() * 20, 0), attacker);
            level.playSound(null, target.blockPosition(), SoundEvents.GLASS_PLACE,
                    SoundSource.PLAYERS, 1.2F, 0.7F);
            level.playSound(null, target.blockPosition(), SoundEvents.PLAYER_HURT_FREEZE,
                    SoundSource.PLAYERS, 1.0F, 0.8F);
        }
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "chillrend", true, false);
    }
}
