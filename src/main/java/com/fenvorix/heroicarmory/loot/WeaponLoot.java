/*
 * Per-item loot entries, read from an item data map, decide which weapons may appear in loot and
 * how often. pick() builds a weighted pool from every mapped item that resolves and passes its
 * category, series and item config checks. It then draws without replacement until it has the
 * requested count or the pool runs dry. Weights are raised to a configured power first, and on
 * fishing rolls items in the favourites tag count twelve times over.
 */
package com.fenvorix.heroicarmory.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.fenvorix.heroicarmory.HeroicArmory;
import com.fenvorix.heroicarmory.HeroicConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.WeightedEntry;
import net.minecraft.util.random.WeightedRandom;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

/**
 * Per-item presence in loot, attached as an item data map ({@code weapon_loot}). The
 * {@link #category} decides which config booleans gate it.
 */
public record WeaponLoot(String series, int weight, String category) {

	/**
	 * The weight must be a positive integer, and category defaults to "none", which hits the
	 * default branch in enabled() and is always allowed by kind.
	 */
	public static final Codec<WeaponLoot> CODEC = RecordCodecBuilder.create(i -> i.group(
			Codec.STRING.fieldOf("series").forGetter(WeaponLoot::series),
			ExtraCodecs.POSITIVE_INT.fieldOf("weight").forGetter(WeaponLoot::weight),
			Codec.STRING.optionalFieldOf("category", "none").forGetter(WeaponLoot::category))
			.apply(i, WeaponLoot::new));

	public static final DataMapType<Item, WeaponLoot> TYPE = DataMapType
			.builder(HeroicArmory.id("weapon_loot"), Registries.ITEM, CODEC).build();

	/** Items favoured when the loot comes from fishing. */
	public static final TagKey<Item> FISHING_FAVORITES =
			TagKey.create(Registries.ITEM, HeroicArmory.id("fishing_favorites"));

	/** Weight multiplier for favorites when rolled from a fishing source. */
	private static final int FAVORITE = 12;

	/** Draws up to {@code rolls} distinct weapons, weighted. */
	public static List<ItemStack> pick(RandomSource random, LootSource source, int rolls) {
		List<net.minecraft.util.random.WeightedEntry.Wrapper<Item>> pool = pool(source);
		List<ItemStack> picked = new ArrayList<>();
		while (picked.size() < rolls && !pool.isEmpty()) {
			var pick = WeightedRandom.getRandomItem(random, pool).orElseThrow();
			// Removing the drawn entry keeps picks distinct, and the loop ends early when fewer
			// items qualify than rolls.
			pool.remove(pick);
			picked.add(new ItemStack(pick.data()));
		}
		return picked;
	}

	private static List<net.minecraft.util.random.WeightedEntry.Wrapper<Item>> pool(LootSource source) {
		List<net.minecraft.util.random.WeightedEntry.Wrapper<Item>> pool = new ArrayList<>();
		BuiltInRegistries.ITEM.getDataMap(TYPE).forEach((key, loot) -> {
			Item item = BuiltInRegistries.ITEM.get(key);
			if (item == null || !loot.enabled(key)) {
				return;
			}
			// For example, weight 4 with scale 0.5 gives ceil(2.0) = 2 and weight 3 gives
			// ceil(1.73) = 2; a scale of 1 leaves weights as they are, and ceil keeps every
			// positive weight at least 1.
			int weight = (int) Math.ceil(Math.pow(loot.weight(), HeroicConfig.LOOT_RARITY_SCALE.get()));
			if (source == LootSource.FISHING && item.getDefaultInstance().is(FISHING_FAVORITES)) {
				weight *= FAVORITE;
			}
			pool.add(WeightedEntry.wrap(item, weight));
		});
		return pool;
	}

	private boolean enabled(net.minecraft.resources.ResourceKey<Item> key) {
		boolean kind = switch (category) {
			case "generic" -> HeroicConfig.LOOT_GENERIC.get();
			// Low-tier items need the generic switch on as well as their own.
			case "low_tier" -> HeroicConfig.LOOT_GENERIC.get() && HeroicConfig.LOOT_LOW_TIER.get();
			case "tech" -> HeroicConfig.LOOT_TECH.get();
			case "joke" -> HeroicConfig.LOOT_JOKE.get();
			default -> true;
		};
		return kind && !HeroicConfig.LOOT_DISABLED_SERIES.get().contains(series)
				&& !HeroicConfig.LOOT_DISABLED_ITEMS.get().contains(key.location().toString());
	}
}
