// Stand-in for the game's class net.minecraft.world.level.block.Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.properties.BlockSetType;

/** The game's blocks the mod and the flat world use, with their vanilla hardness and tag memberships. */
public final class Blocks {
    /**
     * Only a few of the game's blocks are registered here. The tags below are filled in code,
     * whereas the game loads tag members from data-pack files, so these lists are much shorter
     * than the game's.
     */
    public static final Block AIR = register("air", new Block(Properties.of().air().noCollission().replaceable().noLootTable()));
    public static final Block COBBLESTONE = register("cobblestone", new Block(Properties.of().requiresCorrectToolForDrops().strength(2.0F, 6.0F)));
    public static final Block STONE = register("stone", new Block(Properties.of().requiresCorrectToolForDrops().strength(1.5F, 6.0F).dropsLike(COBBLESTONE)));
    public static final Block GRANITE = register("granite", new Block(Properties.of().requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block POLISHED_ANDESITE = register("polished_andesite", new Block(Properties.of().requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block DIRT = register("dirt", new Block(Properties.of().strength(0.5F)));
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.of().strength(0.6F).dropsLike(DIRT)));
    public static final Block SAND = register("sand", new Block(Properties.of().strength(0.5F)));
    public static final Block GRAVEL = register("gravel", new Block(Properties.of().strength(0.6F)));
    public static final Block BEDROCK = register("bedrock", new Block(Properties.of().strength(-1.0F, 3600000.0F).noLootTable()));
    public static final Block WATER = register("water", new LiquidBlock(Properties.of().strength(100.0F)));
    public static final Block OAK_LOG = register("oak_log", new RotatedPillarBlock(Properties.of().strength(2.0F)));
    public static final Block SPRUCE_LOG = register("spruce_log", new RotatedPillarBlock(Properties.of().strength(2.0F)));
    public static final Block BIRCH_LOG = register("birch_log", new RotatedPillarBlock(Properties.of().strength(2.0F)));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(Properties.of().strength(2.0F, 3.0F)));
    public static final Block COBWEB = register("cobweb", new Block(Properties.of().noCollission().requiresCorrectToolForDrops().strength(4.0F)));
    /**
     * These leaves drop nothing, while the game's leaves can drop saplings and sticks from their
     * loot table.
     */
    public static final Block OAK_LEAVES = register("oak_leaves", leaves());
    public static final Block SPRUCE_LEAVES = register("spruce_leaves", leaves());
    public static final Block BIRCH_LEAVES = register("birch_leaves", leaves());
    public static final Block NETHER_WART_BLOCK = register("nether_wart_block", new Block(Properties.of().strength(1.0F)));
    public static final Block WARPED_WART_BLOCK = register("warped_wart_block", new Block(Properties.of().strength(1.0F)));
    public static final Block MANGROVE_ROOTS = register("mangrove_roots", new Block(Properties.of().strength(0.7F).noOcclusion()));
    public static final Block GLASS = register("glass", glass());
    public static final Block LIGHT_BLUE_STAINED_GLASS = register("light_blue_stained_glass", glass());
    public static final Block CYAN_STAINED_GLASS = register("cyan_stained_glass", glass());
    /**
     * In the game, ice has a loot table that drops itself only with Silk Touch; here it never
     * drops.
     */
    public static final Block ICE = register("ice", new Block(Properties.of().strength(0.5F).noOcclusion().noLootTable()));
    public static final Block PACKED_ICE = register("packed_ice", new Block(Properties.of().strength(0.5F).noLootTable()));
    public static final Block BLUE_ICE = register("blue_ice", new Block(Properties.of().strength(2.8F).noLootTable()));
    public static final Block MAGMA_BLOCK = register("magma_block", new Block(Properties.of().requiresCorrectToolForDrops().strength(0.5F).lightLevel(s -> 3)));
    public static final Block OBSIDIAN = register("obsidian", new Block(Properties.of().requiresCorrectToolForDrops().strength(50.0F, 1200.0F)));
    public static final Block IRON_BLOCK = register("iron_block", new Block(Properties.of().requiresCorrectToolForDrops().strength(5.0F, 6.0F)));
    public static final Block GOLD_BLOCK = register("gold_block", new Block(Properties.of().requiresCorrectToolForDrops().strength(3.0F, 6.0F)));
    public static final Block BONE_BLOCK = register("bone_block", new Block(Properties.of().requiresCorrectToolForDrops().strength(2.0F)));
    public static final Block IRON_DOOR = register("iron_door", new DoorBlock(BlockSetType.IRON, Properties.of().requiresCorrectToolForDrops().strength(5.0F)));
    public static final Block IRON_TRAPDOOR = register("iron_trapdoor", new TrapDoorBlock(BlockSetType.IRON, Properties.of().requiresCorrectToolForDrops().strength(5.0F)));

    static {
        tag(BlockTags.LOGS, OAK_LOG, SPRUCE_LOG, BIRCH_LOG);
        tag(BlockTags.LEAVES, OAK_LEAVES, SPRUCE_LEAVES, BIRCH_LEAVES);
        tag(BlockTags.WART_BLOCKS, NETHER_WART_BLOCK, WARPED_WART_BLOCK);
        tag(BlockTags.MINEABLE_WITH_PICKAXE, STONE, COBBLESTONE, GRANITE, POLISHED_ANDESITE, ICE, PACKED_ICE, BLUE_ICE,
                MAGMA_BLOCK, OBSIDIAN, IRON_BLOCK, GOLD_BLOCK, BONE_BLOCK, IRON_DOOR, IRON_TRAPDOOR);
        tag(BlockTags.MINEABLE_WITH_AXE, OAK_LOG, SPRUCE_LOG, BIRCH_LOG, OAK_PLANKS, MANGROVE_ROOTS);
        tag(BlockTags.MINEABLE_WITH_SHOVEL, GRASS_BLOCK, DIRT, SAND, GRAVEL);
        tag(BlockTags.MINEABLE_WITH_HOE, OAK_LEAVES, SPRUCE_LEAVES, BIRCH_LEAVES, NETHER_WART_BLOCK, WARPED_WART_BLOCK);
        tag(BlockTags.SWORD_EFFICIENT, OAK_LEAVES, SPRUCE_LEAVES, BIRCH_LEAVES);
        // Blocks needing a stone tool (iron block), an iron tool (gold block) or a diamond tool (obsidian).
        tag(BlockTags.INCORRECT_FOR_WOODEN_TOOL, IRON_BLOCK, GOLD_BLOCK, OBSIDIAN);
        tag(BlockTags.INCORRECT_FOR_GOLD_TOOL, IRON_BLOCK, GOLD_BLOCK, OBSIDIAN);
        tag(BlockTags.INCORRECT_FOR_STONE_TOOL, GOLD_BLOCK, OBSIDIAN);
        tag(BlockTags.INCORRECT_FOR_IRON_TOOL, OBSIDIAN);
    }

    private Blocks() {}

    private static Block leaves() {
        return new LeavesBlock(Properties.of().strength(0.2F).noOcclusion().noLootTable());
    }

    private static Block glass() {
        return new Block(Properties.of().strength(0.3F).noOcclusion().noLootTable());
    }

    private static Block register(String name, Block block) {
        return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), block);
    }

    private static void tag(TagKey<Block> tag, Block... blocks) {
        for (Block b : blocks) BuiltInRegistries.BLOCK.addToTag(tag, b);
    }
}
