// Stand-in for the game's class net.minecraft.world.item.Items.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** The game's own items that the mod and the flat world name; each registers itself in BuiltInRegistries.ITEM. */
public final class Items {
    /**
     * AIR is a plain Item here; the game's is an AirItem tied to the air block.
     */
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item AMETHYST_SHARD = register("amethyst_shard");
    public static final Item BIRCH_LOG = register(Blocks.BIRCH_LOG);
    public static final Item BLAZE_ROD = register("blaze_rod");
    public static final Item BLUE_ICE = register(Blocks.BLUE_ICE);
    public static final Item BONE = register("bone");
    public static final Item BONE_BLOCK = register(Blocks.BONE_BLOCK);
    public static final Item BREEZE_ROD = register("breeze_rod");
    /**
     * Cactus, glowstone, soul sand, short grass, vine and the planks registered by name are plain
     * Items here, not the BlockItems the game uses.
     */
    public static final Item CACTUS = register("cactus");
    public static final Item COBBLESTONE = register(Blocks.COBBLESTONE);
    public static final Item COBWEB = register(Blocks.COBWEB);
    public static final Item COD = register("cod");
    public static final Item COPPER_INGOT = register("copper_ingot");
    public static final Item CRIMSON_PLANKS = register("crimson_planks");
    public static final Item DARK_OAK_PLANKS = register("dark_oak_planks");
    public static final Item DIAMOND = register("diamond");
    public static final Item DIRT = register(Blocks.DIRT);
    public static final Item ECHO_SHARD = register("echo_shard");
    public static final Item EMERALD = register("emerald");
    public static final Item FEATHER = register("feather");
    /**
     * A plain Item with durability only; the game's fishing rod is a FishingRodItem.
     */
    public static final Item FISHING_ROD = register("fishing_rod", new Item(new Item.Properties().durability(64)));
    public static final Item GLOWSTONE = register("glowstone");
    public static final Item GLOWSTONE_DUST = register("glowstone_dust");
    public static final Item GLOW_BERRIES = register("glow_berries");
    public static final Item GOLD_BLOCK = register(Blocks.GOLD_BLOCK);
    public static final Item GOLD_INGOT = register("gold_ingot");
    public static final Item GRANITE = register(Blocks.GRANITE);
    public static final Item GRAVEL = register(Blocks.GRAVEL);
    public static final Item HONEYCOMB = register("honeycomb");
    public static final Item IRON_BLOCK = register(Blocks.IRON_BLOCK);
    public static final Item IRON_DOOR = register(Blocks.IRON_DOOR);
    /**
     * A plain Item with durability only; in the game it is an ArmorItem that gives armor when
     * worn.
     */
    public static final Item IRON_HELMET = register("iron_helmet", new Item(new Item.Properties().durability(165)));
    public static final Item IRON_INGOT = register("iron_ingot");
    public static final Item IRON_NUGGET = register("iron_nugget");
    public static final Item IRON_SWORD = register("iron_sword", new SwordItem(Tiers.IRON,
            new Item.Properties().attributes(SwordItem.createAttributes(Tiers.IRON, 3, -2.4F))));
    public static final Item JUNGLE_PLANKS = register("jungle_planks");
    public static final Item LAPIS_LAZULI = register("lapis_lazuli");
    public static final Item LEATHER = register("leather");
    public static final Item MAGMA_BLOCK = register(Blocks.MAGMA_BLOCK);
    public static final Item MAGMA_CREAM = register("magma_cream");
    public static final Item MANGROVE_ROOTS = register(Blocks.MANGROVE_ROOTS);
    public static final Item NETHERITE_INGOT = register("netherite_ingot", new Item(new Item.Properties().fireResistant()));
    public static final Item NETHERITE_SCRAP = register("netherite_scrap", new Item(new Item.Properties().fireResistant()));
    public static final Item NETHER_STAR = register("nether_star", new Item(new Item.Properties().rarity(Rarity.UNCOMMON)));
    public static final Item NETHER_WART = register("nether_wart");
    public static final Item NETHER_WART_BLOCK = register(Blocks.NETHER_WART_BLOCK);
    public static final Item OAK_LOG = register(Blocks.OAK_LOG);
    public static final Item OAK_PLANKS = register(Blocks.OAK_PLANKS);
    public static final Item OBSIDIAN = register(Blocks.OBSIDIAN);
    public static final Item PACKED_ICE = register(Blocks.PACKED_ICE);
    public static final Item POLISHED_ANDESITE = register(Blocks.POLISHED_ANDESITE);
    public static final Item PRISMARINE_SHARD = register("prismarine_shard");
    public static final Item PUFFERFISH = register("pufferfish");
    public static final Item QUARTZ = register("quartz");
    public static final Item ROTTEN_FLESH = register("rotten_flesh");
    public static final Item SAND = register(Blocks.SAND);
    public static final Item SHIELD = register("shield", new ShieldItem(new Item.Properties().durability(336)));
    public static final Item SHORT_GRASS = register("short_grass");
    public static final Item SLIME_BALL = register("slime_ball");
    public static final Item SOUL_SAND = register("soul_sand");
    public static final Item SPECTRAL_ARROW = register("spectral_arrow");
    public static final Item SPRUCE_LOG = register(Blocks.SPRUCE_LOG);
    public static final Item SPRUCE_PLANKS = register("spruce_planks");
    public static final Item STICK = register("stick");
    public static final Item STONE = register(Blocks.STONE);
    public static final Item VINE = register("vine");
    public static final Item WITHER_SKELETON_SKULL = register("wither_skeleton_skull",
            new Item(new Item.Properties().rarity(Rarity.UNCOMMON)));

    private Items() {
    }

    private static Item register(Block block) {
        return register(BuiltInRegistries.BLOCK.getKey(block).getPath(), new BlockItem(block, new Item.Properties()));
    }

    private static Item register(String name) {
        return register(name, new Item(new Item.Properties()));
    }

    private static Item register(String name, Item item) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("minecraft", name), item);
    }
}
