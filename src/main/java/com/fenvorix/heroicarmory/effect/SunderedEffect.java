/*
 * Implements a stackable armor debuff and a helper that turns a 0-1 strength into an effect level.
 * Each level scales the -10% modifiers on armor and armor toughness, so ten levels remove all of
 * both.
 */
package com.fenvorix.heroicarmory.effect;

import com.fenvorix.heroicarmory.HeroicArmory;
import com.fenvorix.heroicarmory.registry.ModEffects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

/**
 * Stacking debuff: each level removes 10% of the target's armor and armor
 * toughness.
 */
public class SunderedEffect extends MobEffect {

    public SunderedEffect() {
        super(MobEffectCategory.HARMFUL, 0x8A8A92);
        // Effect attribute modifiers scale with amplifier+1, so amplifier 4 gives -50% and
        // amplifier 9 gives -100%.
        addAttributeModifier(Attributes.ARMOR, HeroicArmory.id("sundered_armor"),
                -0.1D, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
        addAttributeModifier(Attributes.ARMOR_TOUGHNESS, HeroicArmory.id("sundered_toughness"),
                -0.1D, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    }

    /** Fraction 0-1 maps to up to ten levels; duration in seconds. */
    public static void apply(LivingEntity target, Player source, double fraction, int seconds) {
        // Fractions above 1 are capped at level 10. For example, 0.34 rounds 3.4 down to level 3,
        // applied as amplifier 2. A fraction of 0.04 or below, or a negative one, gives level 0
        // and adds nothing.
        int level = (int) Math.round(Math.min(fraction, 1.0D) * 10.0D);
        if (level > 0) {
            target.addEffect(new MobEffectInstance(ModEffects.SUNDERED, seconds * 20, level - 1),
                    source);
        }
    }
}
