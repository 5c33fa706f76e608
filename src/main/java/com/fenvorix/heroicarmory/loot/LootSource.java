package com.fenvorix.heroicarmory.loot;

import com.fenvorix.heroicarmory.HeroicConfig;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

/**
 * Where a loot table is being rolled, which decides what (if anything) weapons may be swapped in
 * over its contents. "Replaces" sources swap out the whole stack; "adds" sources keep what the
 * table generated and slip weapons in alongside it.
 *
 * <p>{@link #NONE} — block drops, mob drops, entity equipment and other tables that aren't
 * containers — must never be touched. A damage source or a block state in context rules a table
 * out, and so do the path prefixes in {@link #NEVER}.
 */
public enum LootSource {
	CHEST,
	MOD_CHEST,
	FISHING,
	ARCHAEOLOGY,
	BARTER,
	GIFT,
	NONE;

	/** Table path prefixes that never hold container loot. */
	private static final List<String> NEVER = List.of(
			"blocks/", "entities/", "equipment/", "spawners/", "shearing/", "gameplay/", "pots/");

	/**
	 * Order matters. Context checks come first, then the fishing hook, then archaeology, bartering
	 * and gift, which must come before NEVER because "gameplay/piglin_bartering" starts with
	 * "gameplay/".
	 */
	public static LootSource of(ResourceLocation table, LootContext context) {
		String path = table.getPath();
		if (context.hasParam(LootContextParams.DAMAGE_SOURCE) || context.hasParam(LootContextParams.BLOCK_STATE)) {
			return NONE;
		}
		Entity entity = context.getParamOrNull(LootContextParams.THIS_ENTITY);
		if (entity instanceof FishingHook hook) {
			// Fishing outside open water gets nothing.
			return hook.isOpenWaterFishing() ? FISHING : NONE;
		}
		if (path.contains("archaeology")) {
			return ARCHAEOLOGY;
		}
		if (path.endsWith("piglin_bartering")) {
			return BARTER;
		}
		if (path.endsWith("weaponsmith_gift")) {
			return GIFT;
		}
		if (NEVER.stream().anyMatch(path::startsWith) || path.contains("dispenser")) {
			return NONE;
		}
		// Past here the entity is null or a player.
		if (entity != null && !(entity instanceof Player)) {
			// Loot rolled for an entity other than a player.
			return NONE;
		}
		// Vanilla tables count only under "chests/".
		if (table.getNamespace().equals("minecraft")) {
			return path.startsWith("chests/") ? CHEST : NONE;
		}
		// Any mod table whose path contains "chest" anywhere.
		if (path.contains("chest")) {
			return MOD_CHEST;
		}
		// Any other mod table rolled at a position without a tool is treated as a mod chest, if the
		// config allows it; NeoForge's own tables are left alone.
		boolean likeAChest = context.hasParam(LootContextParams.ORIGIN) && !context.hasParam(LootContextParams.TOOL);
		return likeAChest && HeroicConfig.LOOT_ANY_MOD_CONTAINER.get()
				&& !table.getNamespace().equals("neoforge")
				? MOD_CHEST : NONE;
	}

	public double chance() {
		return switch (this) {
			case CHEST -> HeroicConfig.LOOT_CHEST.get();
			// Mod chests need their own switch on; with it off the chance is 0.
			case MOD_CHEST -> HeroicConfig.LOOT_MOD_CHESTS.get() ? HeroicConfig.LOOT_MOD_CHEST.get() : 0;
			case FISHING -> HeroicConfig.LOOT_FISHING.get();
			case ARCHAEOLOGY -> HeroicConfig.LOOT_ARCHAEOLOGY.get();
			case BARTER -> HeroicConfig.LOOT_BARTER.get();
			case GIFT -> HeroicConfig.LOOT_GIFT.get();
			case NONE -> 0;
		};
	}

	/** Whether generated items are removed first; chests only ever get weapons added. */
	public boolean replaces() {
		// True for fishing, archaeology, bartering, gifts and NONE.
		return this != CHEST && this != MOD_CHEST;
	}
}
