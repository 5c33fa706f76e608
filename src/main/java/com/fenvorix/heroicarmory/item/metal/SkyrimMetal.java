/*
 * Ten material tiers that act both as game Tiers and as factories for their own sword and
 * warhammer. Each Tier supplies durability, mining speed, harvest limit, enchantability and repair
 * item. sword() and warhammer() build fresh, unregistered items through properties(), which sets
 * rarity and attack attributes from the tier's damage plus a per-weapon bonus. id() gives the
 * matching registry path, and hasWarhammer() tells callers whether to build the warhammer at all.
 */
package com.fenvorix.heroicarmory.item.metal;

import com.fenvorix.heroicarmory.HeroicConfig;

import java.util.Locale;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

/**
 * The ten metal series of Elder Scrolls V: Skyrim. Each gets a {@link MetalSwordItem} and, all but
 * Imperial, the mining {@link WarhammerItem}.
 *
 * <p>Uses is how long a weapon lasts, enchantability how well it takes enchantments, and damage
 * its melee strength (higher = more melee).
 */
public enum SkyrimMetal implements Tier {
    /**
     * Arguments follow the constructor order: uses, damage, enchantability, mining speed,
     * harvest-limit tag, rarity and repair item.
     */
    IRON(500, 6, 14, 6.0f, BlockTags.INCORRECT_FOR_IRON_TOOL, Rarity.COMMON, Items.IRON_INGOT),
    STEEL(1600, 6, 17, 6.5f, BlockTags.INCORRECT_FOR_IRON_TOOL, Rarity.COMMON, Items.IRON_INGOT),
    IMPERIAL(2000, 6, 15, 6.5f, BlockTags.INCORRECT_FOR_IRON_TOOL, Rarity.COMMON, Items.IRON_INGOT),
    ORCISH(2000, 7, 8, 7.0f, BlockTags.INCORRECT_FOR_IRON_TOOL, Rarity.UNCOMMON, Items.IRON_INGOT),
    DWARVEN(2600, 7, 12, 7.0f, BlockTags.INCORRECT_FOR_IRON_TOOL, Rarity.UNCOMMON, Items.COPPER_INGOT),
    ELVEN(1600, 8, 18, 8.0f, BlockTags.INCORRECT_FOR_DIAMOND_TOOL, Rarity.UNCOMMON, Items.GOLD_INGOT),
    GLASS(1600, 9, 11, 8.5f, BlockTags.INCORRECT_FOR_DIAMOND_TOOL, Rarity.RARE, Items.EMERALD),
    EBONY(1900, 10, 15, 9.0f, BlockTags.INCORRECT_FOR_NETHERITE_TOOL, Rarity.RARE, Items.OBSIDIAN),
    DAEDRIC(2200, 11, 15, 9.5f, BlockTags.INCORRECT_FOR_NETHERITE_TOOL, Rarity.EPIC, Items.NETHERITE_SCRAP),
    DRAGONBONE(1300, 12, 6, 10.0f, BlockTags.INCORRECT_FOR_NETHERITE_TOOL, Rarity.EPIC, Items.BONE_BLOCK);

    private final int uses;
    private final int damage;
    private final int enchantability;
    private final float speed;
    /**
     * Blocks in this tag give no drops with these items, so iron-tagged series can't harvest
     * diamond-level blocks.
     */
    private final TagKey<Block> incorrect;
    private final Rarity rarity;
    private final Item repair;

    SkyrimMetal(int uses, int damage, int enchantability, float speed, TagKey<Block> incorrect,
            Rarity rarity, Item repair) {
        this.uses = uses;
        this.damage = damage;
        this.enchantability = enchantability;
        this.speed = speed;
        this.incorrect = incorrect;
        this.rarity = rarity;
        this.repair = repair;
    }

    /** Registry path for this series' sword or warhammer. */
    public String id(String type) {
        // For example, DWARVEN with "warhammer" gives "skyrim_dwarven_warhammer"; Locale.ROOT
        // keeps the lowercasing the same under any system locale.
        return "skyrim_" + name().toLowerCase(Locale.ROOT) + "_" + type;
    }

    /** Imperial has no warhammer. */
    public boolean hasWarhammer() {
        return this != IMPERIAL;
    }

    public Item sword() {
        return new MetalSwordItem(this, "skyrim", properties(0, -2.4f));
    }

    public Item warhammer() {
        return new WarhammerItem(this, "skyrim", HeroicConfig.SKYRIM_AREA_MINING, properties(2, -3.2f));
    }

    /**
     * The damage passed is damage + bonus - 1, offsetting the player's base attack of 1, so Iron
     * shows 6 on its sword and 8 on its warhammer.
     */
    private Item.Properties properties(int bonusDamage, float attackSpeed) {
        return new Item.Properties()
                .rarity(rarity)
                .attributes(SwordItem.createAttributes(this, damage + bonusDamage - 1, attackSpeed));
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
        // Zero, so createAttributes adds nothing beyond the damage worked out in properties().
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
        return Ingredient.of(repair);
    }
}
