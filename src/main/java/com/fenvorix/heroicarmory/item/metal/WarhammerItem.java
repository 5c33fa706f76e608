package com.fenvorix.heroicarmory.item.metal;

import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.item.HeroicWeaponItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The hammer pickaxe, working on any {@link Tier}.
 *
 * <p>It digs at half speed. With area mining enabled in the config (and the weapons enabled),
 * breaking a block also breaks the 3x3 patch around it, facing the block face mined. Sneaking
 * mines a single block.
 *
 * <p>Patches skip unbreakable blocks, blocks with a block entity, blocks much harder than the
 * mined one and blocks this tool can't harvest.
 */
public class WarhammerItem extends PickaxeItem {
    /** Mining speed multiplier. */
    private static final float SPEED = 0.5f;

    /** How much harder than the mined block a neighbour may be and still break with it. */
    private static final float HARDNESS_MARGIN = 3.0f;

    private final String series;
    private final ModConfigSpec.BooleanValue areaMining;

    public WarhammerItem(Tier metal, String series, ModConfigSpec.BooleanValue areaMining, Item.Properties props) {
        super(metal, props);
        this.series = series;
        this.areaMining = areaMining;
    }

    @Override
    public float getDestroySpeed(ItemStack stack, BlockState state) {
        // A rank-6 tool on a block it fits digs at 3. A result of 1.5 halves to 0.75 and is raised
        // to 1.0. Blocks it doesn't fit keep their speed.
        float speed = super.getDestroySpeed(stack, state);
        // Only speeds above the bare hand are slowed, and never below it.
        return speed > 1.0f ? Math.max(1.0f, speed * SPEED) : speed;
    }

    @Override
    public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        // Super runs first, so the centre block is mined and charged normally even when no patch
        // follows.
        boolean result = super.mineBlock(stack, level, state, pos, miner);

        // Only server players trigger a patch. While ChainMining is running, no new patch starts.
        if (!(miner instanceof ServerPlayer player) || player.isShiftKeyDown() || ChainMining.running()) {
            return result;
        }
        // The centre block must itself drop with this tool, or nothing else breaks.
        if (!stack.isCorrectToolForDrops(state) || !HeroicWeaponItem.enabled() || !areaMining.get()) {
            return result;
        }

        ChainMining.breakAll(player, stack, around(player, stack, state, pos));
        return result;
    }

    /**
     * The other blocks of the 3x3 patch around {@code pos}, in the plane of the face mined, that
     * are breakable, not much harder than the mined block, have no block entity and drop with
     * this tool.
     */
    private static List<BlockPos> around(ServerPlayer player, ItemStack stack, BlockState mined, BlockPos pos) {
        Level level = player.level();
        // The reach is 0 along the face's axis and 1 on the other two: mining a top face gives (1,
        // 0, 1), a flat 3x3.
        Direction.Axis facing = face(player, pos).getAxis();
        BlockPos reach = new BlockPos(
                facing == Direction.Axis.X ? 0 : 1,
                facing == Direction.Axis.Y ? 0 : 1,
                facing == Direction.Axis.Z ? 0 : 1);

        // Stone at 1.5 lets neighbours up to 4.5 break with it.
        float hardest = mined.getDestroySpeed(level, pos) + HARDNESS_MARGIN;

        List<BlockPos> blocks = new ArrayList<>();
        // betweenClosed reuses one mutable position, hence the immutable() copy when a block is
        // kept.
        for (BlockPos near : BlockPos.betweenClosed(pos.subtract(reach), pos.offset(reach))) {
            BlockState state = level.getBlockState(near);
            float hardness = state.getDestroySpeed(level, near);
            if (!near.equals(pos)
                    && hardness >= 0.0f // skips unbreakable blocks (hardness -1)
                    && hardness <= hardest
                    && !state.hasBlockEntity()
                    && stack.isCorrectToolForDrops(state)) {
                blocks.add(near.immutable());
            }
        }
        return blocks;
    }

    private static Direction face(ServerPlayer player, BlockPos pos) {
        // The ray ignores fluids. If it doesn't land on the mined block, the nearest axis to the
        // look direction decides the plane.
        if (player.pick(player.blockInteractionRange(), 1.0f, false) instanceof BlockHitResult hit
                && hit.getBlockPos().equals(pos)) {
            return hit.getDirection();
        }
        Vec3 look = player.getLookAngle();
        return Direction.getNearest(look.x, look.y, look.z);
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext ctx, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(HeroicWeaponItem.seriesLine(series));
        WeaponAbility.describe(tooltip,"warhammer", true, false);
    }
}
