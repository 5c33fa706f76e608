/*
 * Weapon ability that adds a config-scaled damage bonus against entity types in
 * HylianSwordAbility.EVIL. Depending on two flags fixed at construction, it also sets undead
 * targets on fire when hit and strips the confusion effect from the holder on the server.
 */
package com.fenvorix.heroicarmory.ability.nh;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.ability.loz.HylianSwordAbility;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SilverBladeAbility implements WeaponAbility {

    private final String id;
    private final boolean clearMind;
    private final boolean burnsUndead;

    public SilverBladeAbility(String id, boolean clearMind, boolean burnsUndead) {
        this.id = id;
        this.clearMind = clearMind;
        this.burnsUndead = burnsUndead;
    }

    @Override
    public float bonusDamage(Entity target, float baseDamage, DamageSource source) {
        // Returns only the extra amount, not a new total: with base 6 and a configured multiplier
        // of 0.5 an evil target takes 3 more, and any other target adds 0.
        return target.getType().is(HylianSwordAbility.EVIL)
                ? baseDamage * HeroicConfig.SILVER_BONUS.get().floatValue() : 0F;
    }

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (burnsUndead && target.getType().is(EntityTypeTags.UNDEAD)) {
            target.igniteForSeconds(4);
        }
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity holder) {
        // The identity check (==) means only this very stack in the main hand counts, so holding
        // it in the offhand does nothing.
        if (clearMind && !level.isClientSide()
                && holder instanceof LivingEntity living
                && living.getMainHandItem() == stack
                && living.hasEffect(MobEffects.CONFUSION)) {
            living.removeEffect(MobEffects.CONFUSION);
        }
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, id, true, false);
    }
}
