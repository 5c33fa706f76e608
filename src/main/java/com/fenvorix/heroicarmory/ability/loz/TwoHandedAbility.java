/*
 * Provides one reusable two-handed ability that is configured per weapon by an id and config
 * values. bonusDamage multiplies base damage when the attacker's offhand is empty. When a wear
 * value is supplied, onHit charges extra durability for hits made with something in the offhand.
 * Both checks read the offhand at the moment of the hit.
 */
package com.fenvorix.heroicarmory.ability.loz;

import com.fenvorix.heroicarmory.ability.WeaponAbility;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Shared ability for two-handed weapons: a damage bonus while the
 * offhand is empty, and optionally extra durability wear on
 * one-handed hits.
 */
public class TwoHandedAbility implements WeaponAbility {
    /**
     * Key passed to the tooltip helper to select this weapon's text.
     */
    private final String id;
    private final ModConfigSpec.DoubleValue bonus;
    private final ModConfigSpec.IntValue oneHandedWear; // null if no wear penalty

    /**
     * Passing null for oneHandedWear switches the wear penalty off, while bonus is read on every
     * damage calculation.
     */
    public TwoHandedAbility(String id, ModConfigSpec.DoubleValue bonus,
                            ModConfigSpec.IntValue oneHandedWear) {
        this.id = id;
        this.bonus = bonus;
        this.oneHandedWear = oneHandedWear;
    }

    @Override
    public float bonusDamage(Entity target, float baseDamage, DamageSource source) {
        // Only a living attacking entity with an empty offhand qualifies, and every other case
        // returns 0. Example: a base of 8 with a configured 0.25 gives 2 extra.
        return source.getEntity() instanceof LivingEntity attacker && attacker.getOffhandItem().isEmpty()
                ? baseDamage * bonus.get().floatValue()
                : 0;
    }

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Returns with no effect when there is no penalty, when the offhand is empty because the
        // swing is properly two-handed, or when not on a server level.
        if (oneHandedWear == null || attacker.getOffhandItem().isEmpty()
                || !(attacker.level() instanceof ServerLevel level)) {
            return;
        }
        // strain from a one-handed swing on a two-handed weapon
        stack.hurtAndBreak(oneHandedWear.get(), attacker, EquipmentSlot.MAINHAND);
        level.sendParticles(ParticleTypes.CRIT, attacker.getX(), attacker.getY() + 1.0, attacker.getZ(),
                6, 0.3, 0.3, 0.3, 0.1);
        level.playSound(null, attacker.blockPosition(), SoundEvents.ITEM_BREAK,
                SoundSource.PLAYERS, 0.4F, 1.8F);
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, id, true, false);
    }
}
