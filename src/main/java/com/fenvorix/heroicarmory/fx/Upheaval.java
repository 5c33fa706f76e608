package com.fenvorix.heroicarmory.fx;

import com.mojang.math.Transformation;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Brightness;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Server-side ground eruption: a ring of {@code BlockDisplay}s that rise out of the terrain,
 * sink back a moment later and are then discarded.
 */
public final class Upheaval {

    /** Entity tag identifying upheaval displays, so they can be found and animated. */
    public static final String TAG = "heroicarmory.upheaval";
    /**
     * Prefix of the tag that carries a column's peak height from spawn to animate, which parses
     * the float after it.
     */
    private static final String HEIGHT = "heroicarmory.upheaval.height=";
    /**
     * Schedule in entity ticks: rise over FALL - RISE = 5 ticks, sink over END - FALL = 8 ticks,
     * discard at tick 14.
     */
    private static final int RISE = 1;
    private static final int FALL = 6;
    private static final int END = 14;

    /** A ring: a terrain column on every block between the radii around the center. */
    public static void ring(ServerLevel level, Vec3 center, double minRadius, double maxRadius) {
        ring(level, center, minRadius, maxRadius, null);
    }

    /** As {@link #ring}, with a fixed block look instead of the ground's own. */
    public static void ring(ServerLevel level, Vec3 center, double minRadius, double maxRadius,
            BlockState look) {
        // Scanning a square of ceil(maxRadius) covers the whole outer circle; maxRadius 2.5 scans
        // offsets -3..3.
        int r = (int) Math.ceil(maxRadius);
        BlockPos origin = BlockPos.containing(center);
        for (int dx = -r; dx <= r; dx++) {
            for (int dz = -r; dz <= r; dz++) {
                // Distance counts whole-block offsets from the containing block, not from the
                // center's fractional position.
                double dist = Math.sqrt(dx * dx + dz * dz);
                if (dist < minRadius || dist > maxRadius) {
                    continue;
                }
                // The search starts one block above the center's level, so columns reach from y+1
                // down to y-2.
                BlockPos ground = findGround(level, origin.offset(dx, 1, dz));
                if (ground != null) {
                    // Inner columns rise higher, with per-column jitter
                    // so the rim breaks up instead of reading as a hoop.
                    float height = (float) (0.4 + 0.6 * (1.0 - dist / maxRadius))
                            + level.random.nextFloat() * 0.2F;
                    // Height runs from 0.4-0.6 at the rim to 1.0-1.2 at the center; a null look
                    // copies the ground block.
                    spawn(level, ground, look != null ? look : level.getBlockState(ground), height);
                }
            }
        }
    }

    /** Topmost solid full block within four below {@code from} with open space above, or null. */
    private static BlockPos findGround(ServerLevel level, BlockPos from) {
        for (int i = 0; i < 4; i++) {
            BlockPos pos = from.below(i);
            BlockState state = level.getBlockState(pos);
            // A model render shape keeps the display visible. A full collision box with an empty
            // cell above means the column rises from an exposed surface.
            if (!state.isAir() && state.getRenderShape() == RenderShape.MODEL
                    && state.isCollisionShapeFullBlock(level, pos)
                    && level.getBlockState(pos.above()).getCollisionShape(level, pos.above()).isEmpty()) {
                return pos;
            }
        }
        return null;
    }

    /** One column at its ground block, animated later by {@link #animate}. */
    private static void spawn(ServerLevel level, BlockPos pos, BlockState state, float height) {
        // If creation fails, this column is skipped.
        Display.BlockDisplay block = EntityType.BLOCK_DISPLAY.create(level);
        if (block == null) {
            return;
        }
        block.setBlockState(state);
        block.addTag(TAG);
        block.addTag(HEIGHT + height);
        // Integer coordinates put the display at the block's corner, so lift(0) sits exactly over
        // the ground block it copies.
        block.moveTo(pos.getX(), pos.getY(), pos.getZ());
        block.setTransformation(lift(0f));
        // Borrow the lighting of the cell above; the display starts inside a solid block.
        BlockPos above = pos.above();
        block.setBrightnessOverride(new Brightness(
                level.getBrightness(LightLayer.BLOCK, above),
                level.getBrightness(LightLayer.SKY, above)));
        level.addFreshEntity(block);
    }

    /** Per-tick: columns rise from tick 1, sink back from tick 6 and vanish at tick 14. */
    public static void animate(Display.BlockDisplay block) {
        int tick = block.tickCount;
        // A missing height tag falls back to 0.5. The phases match on exact ticks, so this must
        // run every tick or a phase is skipped.
        float height = block.getTags().stream()
                .filter(t -> t.startsWith(HEIGHT))
                .findFirst()
                .map(t -> Float.parseFloat(t.substring(HEIGHT.length())))
                .orElse(0.5f);
        if (tick == RISE) {
            move(block, lift(height), FALL - RISE);
        } else if (tick == FALL) {
            move(block, lift(0f), END - FALL);
        } else if (tick >= END) {
            block.discard();
        }
    }

    private static void move(Display.BlockDisplay block, Transformation to, int ticks) {
        // Zero delay starts the interpolation on the next update, so each phase eases over exactly
        // its tick count.
        block.setTransformationInterpolationDelay(0);
        block.setTransformationInterpolationDuration(ticks);
        block.setTransformation(to);
    }

    /** Slightly oversized against z-fighting and raised by {@code y} blocks. */
    private static Transformation lift(float y) {
        // Scale 1.01 grows each side by 0.01; shifting by -0.005 keeps the column centered on its
        // block.
        return new Transformation(new Vector3f(-0.005f, y - 0.005f, -0.005f),
                new Quaternionf(), new Vector3f(1.01f), new Quaternionf());
    }

    /**
     * Static helpers only.
     */
    private Upheaval() {
    }
}
