package com.fenvorix.heroicarmory.ability.loz;

import com.fenvorix.heroicarmory.HeroicArmory;
import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;

/**
 * Royal Guard's Sword: bonus against construct mobs (tag
 * {@code heroicarmory:construct}) and extra damage while the blade
 * is at 90% wear or more.
 */
public class RoyalGuardSwordAbility implements WeaponAbility {
    public static final TagKey<EntityType<?>> CONSTRUCT =
            TagKey.create(Registries.ENTITY_TYPE, HeroicArmory.id("construct"));

    @Override
    public float bonusDamage(Entity target, float baseDamage, DamageSource source) {
        // The construct bonus and the last-stand bonus stack additively, each as a fraction of
        // baseDamage.
        float bonus = target.getType().is(CONSTRUCT)
                ? baseDamage * HeroicConfig.ROYAL_GUARD_CONSTRUCT_BONUS.get().floatValue()
                : 0;
        // "last stand" needs a weapon with durability that is nearly used up
        ItemStack stack = source.getWeaponItem();
        // With no weapon item, or an item without durability, there is no last stand. With a
        // maximum of 250, it starts at 225 damage, when 25 or fewer uses remain.
        if (stack != null && stack.isDamageableItem()
                && stack.getDamageValue() >= stack.getMaxDamage() * 0.9) {
            bonus += baseDamage * HeroicConfig.ROYAL_GUARD_LAST_STAND_BONUS.get().floatValue();
        }
        return bonus;
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "royal_guard_sword", true, false);
    }
}
