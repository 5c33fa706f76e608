/*
 * Gives a sword three behaviours through the WeaponAbility hooks. It adds extra damage against
 * draconic targets using the formula shared with FalchionAbility. Each hit has a chance to add a
 * draining magic strike. Using the sword gives Strength and Resistance to players nearby and then
 * starts a cooldown. Every tuning value is read from HeroicConfig at the moment it is needed.
 */
package com.fenvorix.heroicarmory.ability.fe;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Chrom's Falchion. Hits may trigger a draining Aether strike, and a Rally buffs nearby players. */
public class ChromFalchionAbility implements WeaponAbility {
    @Override
    public float bonusDamage(Entity target, float baseDamage, DamageSource source) {
        // Only the dragon half of Marth's bonus is reused, with no critical charge. A draconic
        // target takes baseDamage times FALCHION_DRAGON_BONUS extra, and any other target gets 0.
        return FalchionAbility.dragonBonus(target, baseDamage);
    }

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Particles need a ServerLevel, so client calls stop here. A blow that already killed the
        // target gets no follow-up.
        if (!(attacker.level() instanceof ServerLevel level) || !target.isAlive()) return;
        // nextFloat is uniform in [0, 1). A chance of 0.25 fires on about one hit in four, 0 never
        // fires, and 1 or more always fires.
        if (attacker.getRandom().nextFloat() >= HeroicConfig.CHROM_AETHER_CHANCE.get()) return;

        float damage = HeroicConfig.CHROM_AETHER_DAMAGE.get().floatValue();
        // The melee blow that triggered this just started the target's hurt cooldown. Clearing it
        // lets the extra strike land in the same tick instead of being absorbed.
        target.invulnerableTime = 0;
        target.hurt(level.damageSources().indirectMagic(attacker, attacker), damage);
        // The heal is half the configured damage, not the damage left after armour. For example, 6
        // configured damage heals 3 health whatever the target actually lost.
        attacker.heal(damage / 2f);
        level.sendParticles(ParticleTypes.END_ROD, target.getX(),
                target.getY() + target.getBbHeight() / 2f, target.getZ(), 20, 0.3, 0.5, 0.3, 0.1);
        level.sendParticles(ParticleTypes.HEART, attacker.getX(), attacker.getY() + 2,
                attacker.getZ(), 2, 0.3, 0.1, 0.3, 0.0);
        level.playSound(null, target.blockPosition(), SoundEvents.BEACON_ACTIVATE, SoundSource.PLAYERS, 0.8f, 2f);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level world, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (world instanceof ServerLevel level) {
            // The config value is in seconds and the game runs 20 ticks a second, so 10 seconds
            // becomes 200 ticks.
            int ticks = HeroicConfig.CHROM_RALLY_DURATION.get() * 20;
            // The search area is the user's own box grown by the radius on every side, so it is a
            // cuboid rather than a sphere. It always contains the user, so the user is buffed too.
            for (Player ally : world.getEntitiesOfClass(Player.class, player.getBoundingBox()
                    .inflate(HeroicConfig.CHROM_RALLY_RADIUS.get()))) {
                ally.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, ticks, 0));
                ally.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, ticks, 0));
                level.sendParticles(ParticleTypes.TOTEM_OF_UNDYING, ally.getX(), ally.getY() + 1,
                        ally.getZ(), 15, 0.3, 0.6, 0.3, 0.2);
            }
            world.playSound(null, player.blockPosition(), SoundEvents.PLAYER_LEVELUP, SoundSource.PLAYERS, 1f, 0.8f);
        }
        // The cooldown sits outside the server check, so it runs on the client as well, unlike the
        // buffs.
        WeaponAbility.cooldown(player, stack, HeroicConfig.CHROM_RALLY_COOLDOWN.get());
        // sidedSuccess gives SUCCESS on the client, which swings the arm, and CONSUME on the
        // server.
        return InteractionResultHolder.sidedSuccess(stack, world.isClientSide());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "chrom_falchion", true, true);
    }
}
