/*
 * A global loot modifier that, after a table rolls, may replace its contents with a weapon or add
 * weapons to them. doApply classifies the table through LootSource and returns untouched for NONE
 * or blacklisted tables. It then rolls the source's chance and asks WeaponLoot for one weapon on
 * replacing sources, or between one and the configured maximum on chests.
 */
package com.fenvorix.heroicarmory.loot;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.fenvorix.heroicarmory.HeroicConfig;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

/** Weapon injection into loot, by {@link LootSource}. */
public class WeaponLootModifier extends LootModifier {
	public static final MapCodec<WeaponLootModifier> CODEC =
			RecordCodecBuilder.mapCodec(i -> codecStart(i).apply(i, WeaponLootModifier::new));

	public WeaponLootModifier(LootItemCondition... conditions) {
		super(conditions);
	}

	@Override
	protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generated, LootContext context) {
		ResourceLocation table = context.getQueriedLootTableId();
		LootSource source = LootSource.of(table, context);
		if (source == LootSource.NONE || blacklisted(table)) {
			return generated;
		}

		double chance = source.chance();
		if (source == LootSource.FISHING) {
			// Each point of luck raises the chance by a quarter.
			chance *= 1.0 + 0.25 * context.getLuck();
		}
		// nextFloat is in [0, 1), so a fishing chance of 0.1 with luck 2 becomes 0.15, a chance of
		// 0 never passes and a chance of 1 or more always does.
		if (context.getRandom().nextFloat() >= chance) {
			return generated;
		}

		int rolls = source.replaces() ? 1 : Mth.nextInt(context.getRandom(), 1, HeroicConfig.LOOT_MAX_WEAPONS.get());
		List<ItemStack> weapons = WeaponLoot.pick(context.getRandom(), source, rolls);
		// Nothing is cleared when no weapon qualifies, so replacing sources keep their own loot
		// rather than coming up empty.
		if (weapons.isEmpty()) {
			return generated;
		}
		if (source.replaces()) {
			generated.clear();
		}
		generated.addAll(weapons);
		return generated;
	}

	private static boolean blacklisted(ResourceLocation table) {
		List<? extends String> list = HeroicConfig.LOOT_BLACKLIST.get();
		// Entries match either a full table id or a whole namespace written as "namespace:*".
		return list.contains(table.toString()) || list.contains(table.getNamespace() + ":*");
	}

	@Override
	public MapCodec<? extends IGlobalLootModifier> codec() {
		return CODEC;
	}
}
