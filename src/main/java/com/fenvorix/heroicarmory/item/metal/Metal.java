/*
 * Holds the tool tier stats for each metal grade, from bronze up to dragon, plus a rarity and a
 * repair item. As a Tier it supplies durability, mining speed, enchantability, the blocks it
 * cannot harvest and its repair ingredient; the damage value is kept separately and is not given
 * as the tier's attack bonus.
 */
package com.fenvorix.heroicarmory.item.metal;

import java.util.Locale;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

/**
 * Shared metal stats and tool tier for the RuneScape-flavor equipment, bronze through dragon.
 */
public enum Metal implements Tier {
    /**
     * Arguments in order: uses, damage, enchantability, speed, the incorrect-for-drops block tag,
     * rarity and repair item; bronze harvests like stone tools.
     */
    BRONZE(350, 5, 16, 4, BlockTags.INCORRECT_FOR_STONE_TOOL, Rarity.COMMON, Items.COPPER_INGOT),
    IRON(500, 6, 14, 6, BlockTags.INCORRECT_FOR_IRON_TOOL, Rarity.COMMON, Items.IRON_INGOT),
    STEEL(1600, 6, 17, 6.5f, BlockTags.INCORRECT_FOR_IRON_TOOL, Rarity.COMMON, Items.IRON_INGOT),
    BLACK(1600, 6, 17, 6.5f, BlockTags.INCORRECT_FOR_IRON_TOOL, Rarity.COMMON, Items.IRON_INGOT),
    WHITE(1600, 6, 8, 6.5f, BlockTags.INCORRECT_FOR_IRON_TOOL, Rarity.COMMON, Items.IRON_INGOT),
    MITHRIL(2600, 7, 26, 8, BlockTags.INCORRECT_FOR_DIAMOND_TOOL, Rarity.UNCOMMON, Items.DIAMOND),
    ADAMANT(3400, 8, 10, 8.5f, BlockTags.INCORRECT_FOR_DIAMOND_TOOL, Rarity.UNCOMMON, Items.EMERALD),
    RUNE(4200, 9, 32, 9, BlockTags.INCORRECT_FOR_NETHERITE_TOOL, Rarity.RARE, Items.DIAMOND),
    DRAGON(5600, 10, 15, 10, BlockTags.INCORRECT_FOR_NETHERITE_TOOL, Rarity.EPIC, Items.NETHERITE_INGOT);

    private final int uses;
    private final int damage;
    private final int enchantability;
    private final float speed;
    private final TagKey<Block> incorrect;
    private final Rarity rarity;
    private final Item repair;

    /**
     * The argument order must match the enum constants above, because uses and enchantability are
     * both plain ints and a swap would not be caught.
     */
    Metal(int uses, int damage, int enchantability, float speed, TagKey<Block> incorrect,
          Rarity rarity, Item repair) {
        this.uses = uses;
        this.damage = damage;
        this.enchantability = enchantability;
        this.speed = speed;
        this.incorrect = incorrect;
        this.rarity = rarity;
        this.repair = repair;
    }

    /** Lang/registry segment ("bronze", ...). */
    public String id() {
        // The constant name in lower case, using Locale.ROOT so a locale's own case rules cannot
        // change the result.
        return name().toLowerCase(Locale.ROOT);
    }

    /** Base attack damage. */
    public int damage() {
        return damage;
    }

    public Rarity rarity() {
        return rarity;
    }

    @Override
    public int getUses() {
        return uses;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public float getAttackDamageBonus() {
        // Always 0, so metal damage() reaches attacks only where callers read it directly.
        return 0;
    }

    @Override
    public TagKey<Block> getIncorrectBlocksForDrops() {
        return incorrect;
    }

    @Override
    public int getEnchantmentValue() {
        return enchantability;
    }

    @Override
    public Ingredient getRepairIngredient() {
        // Builds a new single-item ingredient on each call from the stored repair item.
        return Ingredient.of(repair);
    }
}
