/*
 * Holy-sword behaviour in two hooks: bonusDamage adds extra melee damage only to undead-tagged
 * targets, as a config fraction of the base damage, and use, on the server, buffs every player in
 * a box around the user with particles and a sound, while the cooldown starts on both sides.
 */
package com.fenvorix.heroicarmory.ability.abcm;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** EXCALIBUR: bonus damage against the undead; active grants regeneration and resistance to nearby players. */
public class ExcaliburAbility implements WeaponAbility {
    @Override
    public float bonusDamage(Entity target, float baseDamage, DamageSource source) {
        // For example, with a factor of 0.5 a base hit of 8 on a zombie adds 4, while any
        // non-undead target gets 0.
        return target.getType().is(EntityTypeTags.UNDEAD)
                ? baseDamage * HeroicConfig.EXCALIBUR_UNDEAD_BONUS.get().floatValue() : 0F;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level instanceof ServerLevel server) {
            // Config seconds become ticks at 20 per second, so 10 gives 200.
            int ticks = HeroicConfig.EXCALIBUR_DURATION.get() * 20;
            double r = HeroicConfig.EXCALIBUR_RADIUS.get();
            // The inflated box contains the user, so the caster is always buffed, and no filter is
            // applied, so any player in range counts regardless of team.
            for (Player ally : level.getEntitiesOfClass(Player.class, player.getBoundingBox().inflate(r))) {
                // Amplifier 1 is Regeneration II; the resistance below uses 0, level I.
                ally.addEffect(new MobEffectInstance(MobEffects.REGENERATION, ticks, 1));
                ally.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, ticks, 0));
                server.sendParticles(ParticleTypes.END_ROD, ally.getX(), ally.getY() + 1, ally.getZ(), 20, 0.4, 0.8, 0.4, 0.02);
            }
            level.playSound(null, player.blockPosition(), SoundEvents.BEACON_POWER_SELECT, SoundSource.PLAYERS, 1.0F, 1.2F);
        }
        // Starting the cooldown on both sides lets the client grey out the item at once;
        // sidedSuccess returns success on the client and consume on the server.
        WeaponAbility.cooldown(player, stack, HeroicConfig.EXCALIBUR_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "excalibur", true, true);
    }
}
