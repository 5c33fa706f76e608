// Stand-in for the game's class net.minecraft.world.entity.Display.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import com.mojang.math.Transformation;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Brightness;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** An entity that only shows something: no physics, no gravity, a transformation eased over time on the client. */
public abstract class Display extends Entity {
    private Transformation transformation = Transformation.identity();
    private int interpolationDelay;
    private int interpolationDuration;

    public Display(EntityType<?> type, Level level) {
        super(type, level);
        this.noPhysics = true;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    public void setTransformation(Transformation transformation) { this.transformation = transformation; }
    public Transformation getTransformation() { return transformation; }
    public void setTransformationInterpolationDelay(int ticks) { this.interpolationDelay = ticks; }
    public void setTransformationInterpolationDuration(int ticks) { this.interpolationDuration = ticks; }
    public int getTransformationInterpolationDuration() { return interpolationDuration; }
    public void setBrightnessOverride(@Nullable Brightness brightness) {}

    @Override
    public void tick() {}

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        // Only these two values are saved; the game also saves transformation, billboard and
        // brightness, and a block display its block state.
        tag.putInt("interpolation_duration", interpolationDuration);
        tag.putInt("start_interpolation", interpolationDelay);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        this.interpolationDuration = tag.getInt("interpolation_duration");
        this.interpolationDelay = tag.getInt("start_interpolation");
    }

    public static class BlockDisplay extends Display {
        private BlockState blockState = Blocks.AIR.defaultBlockState();

        public BlockDisplay(EntityType<?> type, Level level) { super(type, level); }

        public void setBlockState(BlockState state) { this.blockState = state; }
        public BlockState getBlockState() { return blockState; }
    }
}
