/*
 * Magicbane's two passive hooks: one scales incoming damage while the weapon is held, and the
 * other may strip beneficial effects from whatever the weapon hits. Both read HeroicConfig values
 * at the moment they are called, so a changed setting takes effect on the next hit.
 */
package com.fenvorix.heroicarmory.ability.nh;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Magicbane. Both halves are passive:
 *
 * <ul>
 *   <li><b>Magic resistance</b> — while held, the configured fraction of magic damage is
 *       blocked.</li>
 *   <li><b>Cancellation</b> — each hit may strip the target of every beneficial effect.</li>
 * </ul>
 */
public class MagicbaneAbility implements WeaponAbility {

    @Override
    public float incomingDamageMultiplier(ItemStack stack, DamageSource source) {
        // Direct and indirect magic (potions, evoker fangs' owner spells) both count.
        boolean magic = source.is(DamageTypes.MAGIC) || source.is(DamageTypes.INDIRECT_MAGIC);
        // With a configured resistance of 0.6 this returns 0.4 for both magic sources, and every
        // other source gets 1, which leaves its damage as it is.
        return magic ? 1F - HeroicConfig.MAGICBANE_RESISTANCE.get().floatValue() : 1F;
    }

    /**
     * Runs on every landed hit but does its work only on the server, and only when the chance roll
     * succeeds.
     */
    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // nextFloat is in [0, 1), so a chance of 0.3 lets about 3 hits in 10 through; a chance of
        // 0 never lets one through and a chance of 1 always does.
        if (target.level().isClientSide()
                || target.getRandom().nextFloat() >= HeroicConfig.MAGICBANE_CANCEL_CHANCE.get()) {
            return;
        }
        // Collected first, since removing while iterating the active effects would break the loop.
        List<Holder<MobEffect>> buffs = target.getActiveEffects().stream()
                .map(MobEffectInstance::getEffect)
                .filter(effect -> effect.value().isBeneficial())
                .toList();
        // Each collected holder is removed by its effect type, so one pass clears every beneficial
        // effect however many the target had.
        buffs.forEach(target::removeEffect);
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "magicbane", true, false);
    }
}
