/*
 * Turns a weapon into a charged throw plus a low-health buff. use only starts holding the item.
 * releaseUsing turns the held ticks into a throw power, spawns a RoundTripEntity carrying a copy
 * of the stack, and empties the hand. tryDevilTrigger and inDevilTrigger share the DEVIL_TRIGGER
 * attachment, which records in game ticks when the buff ends and when it may fire again.
 */
package com.fenvorix.heroicarmory.ability.dmc;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.entity.projectile.RoundTripEntity;
import com.fenvorix.heroicarmory.registry.ModAttachments;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/** Rebellion — hold use to wind up, release to throw the blade on a round trip; the hand is
 * empty until it returns.
 *
 * It also grants the devil trigger: when the wielder's health drops to the configured
 * fraction, strength, speed and regeneration kick in, on their own cooldown. */
public class RebellionAbility implements WeaponAbility {

    /**
     * Releases shorter than this many ticks throw nothing and start no cooldown.
     */
    private static final int MIN_CHARGE = 6;

    @Override
    public boolean chargeable() {
        return true;
    }

    @Override
    public UseAnim chargeAnim() {
        return UseAnim.SPEAR;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // Begins holding; the length of the hold reaches releaseUsing as chargedTicks.
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    /** Release throws the blade: range and speed scale with the hold. */
    @Override
    public void releaseUsing(ItemStack stack, Level level, Player player, int chargedTicks) {
        if (chargedTicks < MIN_CHARGE) return;
        // Power is the hold as a fraction of FULL_CHARGE_TICKS, capped at 1, so holding past a
        // full charge adds nothing. At power 0.5 the blade flies at 1.2 + 0.65 = 1.85 and, with a
        // configured range of 20, reaches 10 blocks.
        float power = Math.min(chargedTicks, FULL_CHARGE_TICKS) / (float) FULL_CHARGE_TICKS;
        if (!level.isClientSide()) {
            InteractionHand hand = player.getUsedItemHand();
            // The entity is told which slot the blade left: the selected hotbar index for the main
            // hand, otherwise the offhand slot.
            int slot = hand == InteractionHand.MAIN_HAND ? player.getInventory().selected : Inventory.SLOT_OFFHAND;
            // At least 4 blocks; the full hold reaches the configured range.
            double range = Math.max(4.0, HeroicConfig.REBELLION_RANGE.get() * power);
            level.addFreshEntity(RoundTripEntity.toss(player, stack.copy(), slot,
                    range, 1.2 + 1.3 * power,
                    HeroicConfig.REBELLION_DAMAGE.get().floatValue(), HeroicConfig.REBELLION_TARGETS));
            // The hand is cleared only after the copy has been handed to the entity.
            player.setItemInHand(hand, ItemStack.EMPTY);
            level.playSound(null, player.blockPosition(), SoundEvents.TRIDENT_THROW.value(),
                    SoundSource.PLAYERS, 1F, 0.7F);
        }
        // The cooldown runs on both sides once the minimum hold is met.
        WeaponAbility.cooldown(player, stack, HeroicConfig.REBELLION_COOLDOWN.get());
    }

    /** Triggers when health is at or below the configured fraction and the cooldown has passed. */
    public static void tryDevilTrigger(Player player) {
        long now = player.level().getGameTime();
        // Example: 5 of 20 health is 0.25, which passes a threshold of 0.3; at 7 health (0.35)
        // nothing happens.
        if (player.getHealth() / player.getMaxHealth() > HeroicConfig.REBELLION_DT_BELOW.get()) return;
        if (now < player.getData(ModAttachments.DEVIL_TRIGGER).readyAt()) return;
        // Config durations are in seconds; multiplying by 20 converts them to game ticks.
        int ticks = HeroicConfig.REBELLION_DT_DURATION.get() * 20;
        // Both times count from now, so the cooldown runs alongside the buff rather than after it.
        player.setData(ModAttachments.DEVIL_TRIGGER,
                new ModAttachments.DevilTrigger(now + ticks, now + HeroicConfig.REBELLION_DT_COOLDOWN.get() * 20L));
        // Amplifier 1 gives level II of each effect, and each lasts the same number of ticks.
        player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, ticks, 1));
        player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, ticks, 1));
        player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, ticks, 1));
        if (player.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ParticleTypes.FLAME, player.getX(), player.getY() + 1, player.getZ(),
                    60, 0.6, 1.0, 0.6, 0.15);
            serverLevel.playSound(null, player.blockPosition(), SoundEvents.RAVAGER_ROAR,
                    SoundSource.PLAYERS, 1.2F, 0.7F);
        }
    }

    public static boolean inDevilTrigger(Player player) {
        // hasData is checked first, so a player who has never triggered reads as not in the
        // trigger.
        return player.hasData(ModAttachments.DEVIL_TRIGGER)
                && player.level().getGameTime() < player.getData(ModAttachments.DEVIL_TRIGGER).expiresAt();
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "rebellion", true, true);
    }
}
