/*
 * Every melee hit sets the target on fire for a configured number of seconds on the server.
 * Right-click spawns a Sunlight Spear entity from the player and plays a thunder sound, with the
 * swing and cooldown on both sides.
 */
package com.fenvorix.heroicarmory.ability.ds;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.entity.projectile.SunlightSpearEntity;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Great Lord Greatsword: hits set the target on fire, and use hurls a Sunlight Spear. */
public class GreatLordAbility implements WeaponAbility {

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Every hit ignites, the killing blow included.
        if (!attacker.level().isClientSide()) {
            // The config value is passed as seconds, with no conversion to ticks.
            target.igniteForSeconds(HeroicConfig.GREAT_LORD_FIRE_SECONDS.get());
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The spear finds its targets and deals its burst damage itself, from its own config.
        if (!level.isClientSide()) {
            // throwFrom builds the spear from the player, so this method passes no damage or
            // target rule of its own.
            level.addFreshEntity(SunlightSpearEntity.throwFrom(player));
            level.playSound(null, player.blockPosition(), SoundEvents.TRIDENT_THUNDER.value(),
                    SoundSource.PLAYERS, 0.6F, 1.6F);
        }
        player.swing(hand);
        // The cooldown also runs on the client, so the item is shown as cooling down at once.
        WeaponAbility.cooldown(player, stack, HeroicConfig.GREAT_LORD_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "great_lord_greatsword", true, true);
    }
}
