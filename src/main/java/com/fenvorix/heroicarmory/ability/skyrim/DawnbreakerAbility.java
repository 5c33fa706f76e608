/*
 * Adds damage against undead and can end an undead kill with a burst of light. bonusDamage returns
 * an extra amount proportional to the base damage for undead targets, and 0 for anything else.
 * onHit checks whether a player's hit left an undead target dead or dying and, on a random roll,
 * calls burst. burst spawns a ShockwaveEntity at the corpse whose per-target callback hurts,
 * ignites and frightens only undead, then plays the flash, particles and sounds there.
 */
package com.fenvorix.heroicarmory.ability.skyrim;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.entity.area.ShockwaveEntity;
import com.fenvorix.heroicarmory.registry.ModEffects;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Passive: shreds the undead — and a slain one may burst and burn every undead nearby. */
public class DawnbreakerAbility implements WeaponAbility {
    @Override
    public float bonusDamage(Entity target, float baseDamage,
                             DamageSource source) {
        // Example: a base of 8 with a configured bonus of 0.5 returns 4 extra against a zombie and
        // 0 against a cow.
        return target.getType().is(EntityTypeTags.UNDEAD)
                ? baseDamage * HeroicConfig.DAWNBREAKER_BONUS.get().floatValue() : 0.0F;
    }

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Only players can trigger the burst, because the shockwave and damage sources take the
        // player as their owner.
        if (!(attacker instanceof Player player)) return;
        if (!(attacker.level() instanceof ServerLevel level)) return;
        // A kill is detected by the target already being dead or dying when onHit runs, and then
        // only some kills trigger the burst, based on the configured chance.
        if (target.isDeadOrDying() && target.getType().is(EntityTypeTags.UNDEAD)
                && level.random.nextFloat() < HeroicConfig.DAWNBREAKER_CHANCE.get()) {
            burst(level, player, target);
        }
    }

    private static final int SUNLIGHT = 0xFFDC78;

    /**
     * The method is public and static, so callers can trigger a burst directly without going
     * through a kill roll.
     */
    public static void burst(ServerLevel level, Player player,
                              LivingEntity slain) {
        int seconds = HeroicConfig.DAWNBREAKER_DURATION.get();
        level.addFreshEntity(ShockwaveEntity.create(player, slain.position(),
                HeroicConfig.DAWNBREAKER_RADIUS.get().floatValue(), 10, SUNLIGHT,
                HeroicConfig.DAWNBREAKER_TARGETS,
                (owner, target) -> {
                    // The target rule may include living things that are not undead, so the
                    // callback filters them itself; those entities take nothing from the burst.
                    if (!target.getType().is(EntityTypeTags.UNDEAD)) return;
                    target.hurt(level.damageSources().indirectMagic(owner, owner),
                            HeroicConfig.DAWNBREAKER_DAMAGE.get().floatValue());
                    // Burning and fear share the same configured number of seconds, with fear
                    // converted to ticks.
                    target.igniteForSeconds(seconds);
                    target.addEffect(new MobEffectInstance(
                            ModEffects.FEAR, seconds * 20, 0), owner);
                }));
        double x = slain.getX();
        // Effects are centred on the corpse's mid-body, not its feet.
        double y = slain.getY() + slain.getBbHeight() / 2.0F;
        double z = slain.getZ();
        level.sendParticles(ParticleTypes.FLASH, x, y, z, 2, 0.2, 0.2, 0.2, 0.0);
        level.sendParticles(ParticleTypes.END_ROD, x, y, z, 80, 0.3, 0.3, 0.3, 0.35);
        level.sendParticles(ParticleTypes.FLAME, x, y, z, 50, 0.4, 0.3, 0.4, 0.2);
        level.playSound(null, slain.blockPosition(), SoundEvents.BEACON_ACTIVATE,
                SoundSource.PLAYERS, 1.5F, 1.6F);
        level.playSound(null, slain.blockPosition(), SoundEvents.GENERIC_EXPLODE.value(),
                SoundSource.PLAYERS, 0.8F, 1.5F);
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "dawnbreaker", true, false);
    }
}
