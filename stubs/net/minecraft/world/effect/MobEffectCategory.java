// Stand-in for the game's class net.minecraft.world.effect.MobEffectCategory.
package net.minecraft.world.effect;

/**
 * No tooltip formatting per category, unlike the game's enum.
 */
public enum MobEffectCategory { BENEFICIAL, HARMFUL, NEUTRAL }
