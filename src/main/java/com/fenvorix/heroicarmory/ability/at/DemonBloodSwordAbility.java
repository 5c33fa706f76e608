/*
 * Active ability that trades a configured amount of the player's health for Strength II and Speed
 * I: the affordability check runs on both sides, while the damage, effects and sound happen only
 * on the server, where a hurt call that deals nothing aborts the use.
 */
package com.fenvorix.heroicarmory.ability.at;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** DEMON BLOOD SWORD: health cost for strength on active. */
public class DemonBloodSwordAbility implements WeaponAbility {
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        float cost = HeroicConfig.DEMON_HEALTH_COST.get().floatValue();
        // Refusing when health is at or below the cost keeps the price from taking the last of the
        // player's health; with a cost of 4, a player at 4 is refused while one at 4.5 goes ahead.
        if (player.getHealth() <= cost) return InteractionResultHolder.fail(stack);
        if (!level.isClientSide()) {
            // The health cost is dealt only on the server, as magic damage. A hit that deals nothing
            // (invulnerable ticks, creative) grants no buffs and starts no cooldown.
            if (!player.hurt(level.damageSources().magic(), cost)) return InteractionResultHolder.fail(stack);
            // Config seconds become ticks, so 15 seconds is 300 ticks for both effects.
            int ticks = HeroicConfig.DEMON_DURATION.get() * 20;
            // Amplifier 1 gives Strength II; the speed effect's 0 gives Speed I.
            player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, ticks, 1));
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, ticks, 0));
            level.playSound(null, player.blockPosition(), SoundEvents.WITHER_SHOOT, SoundSource.PLAYERS, 0.6F, 0.8F);
        }
        WeaponAbility.cooldown(player, stack, HeroicConfig.DEMON_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "demon_blood_sword", false, true);
    }
}
