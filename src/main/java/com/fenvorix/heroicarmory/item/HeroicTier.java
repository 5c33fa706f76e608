/*
 * A plain Tier that returns the durability, enchantability and repair ingredient it was built
 * with. It adds a fixed mining speed, a zero damage bonus and diamond-level drop rules that every
 * instance shares.
 */
package com.fenvorix.heroicarmory.item;

import java.util.function.Supplier;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

/**
 * The tier behind one series weapon: its own durability, enchantability and repair material. Every
 * weapon builds its own, so nothing compares or shares tiers.
 */
public class HeroicTier implements Tier {
    /** Axes and hammers mine their tag at diamond speed. */
    private static final float SPEED = 8.0f;

    private final int durability;
    private final int enchantability;
    /**
     * Asked afresh on every getRepairIngredient call; the result is never cached here.
     */
    private final Supplier<Ingredient> repair;

    /**
     * The repair supplier is kept as it is; it is only asked when an anvil checks a repair, long
     * after items have been registered.
     */
    public HeroicTier(int durability, int enchantability, Supplier<Ingredient> repair) {
        this.durability = durability;
        this.enchantability = enchantability;
        this.repair = repair;
    }

    @Override
    public int getUses() {
        return durability;
    }

    @Override
    public float getSpeed() {
        return SPEED;
    }

    @Override
    public float getAttackDamageBonus() {
        // Zero, as for the metals: a weapon's damage comes only from the value it is registered
        // with.
        return 0;
    }

    @Override
    public TagKey<Block> getIncorrectBlocksForDrops() {
        // Drops like a diamond tool: everything but netherite-tier blocks.
        return BlockTags.INCORRECT_FOR_DIAMOND_TOOL;
    }

    @Override
    public int getEnchantmentValue() {
        // Returned as given at construction; the tier adds nothing to it.
        return enchantability;
    }

    @Override
    public Ingredient getRepairIngredient() {
        return repair.get();
    }
}
