// Stand-in for the game's class net.minecraft.world.entity.projectile.FishingHook.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** A cast bobber: falls, floats in water; it fishes in open water while the 5x5 around it is water below and air above, and never on dry ground. */
public class FishingHook extends Projectile {
    private final int luck;
    private boolean openWater = true;

    public FishingHook(EntityType<? extends FishingHook> type, Level level) {
        this(type, level, 0);
    }

    private FishingHook(EntityType<? extends FishingHook> type, Level level, int luck) {
        super(type, level);
        this.luck = Math.max(0, luck);
    }

    /**
     * lureSpeed is ignored here, while the game's hook keeps it to shorten the wait for a bite.
     */
    public FishingHook(Player player, Level level, int luck, int lureSpeed) {
        this(EntityType.FISHING_BOBBER, level, luck);
        setOwner(player);
        moveTo(player.getX(), player.getEyeY(), player.getZ(), player.getYRot(), player.getXRot());
        shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0f, 1.0f, 1.0f);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    public boolean isOpenWaterFishing() { return openWater; }

    public int getLuck() { return luck; }

    @Override
    public void tick() {
        // Unlike the game's hook, this tick never checks its owner, hooks no entity and gets no
        // bite; it only moves and tracks open water.
        super.tick();
        if (isInWater()) {
            setDeltaMovement(getDeltaMovement().multiply(0.9, 0.0, 0.9));
            openWater = openWater && calculateOpenWater(blockPosition());
        } else {
            setDeltaMovement(getDeltaMovement().add(0.0, -0.03, 0.0));
        }
        move(MoverType.SELF, getDeltaMovement());
        setDeltaMovement(getDeltaMovement().scale(0.92));
        // A hook that lies on dry ground has no water to fish in.
        if (onGround() && !isInWater()) openWater = false;
    }

    private boolean calculateOpenWater(BlockPos pos) {
        for (int dx = -2; dx <= 2; dx++) for (int dz = -2; dz <= 2; dz++) for (int dy = -1; dy <= 2; dy++) {
            BlockState state = level().getBlockState(pos.offset(dx, dy, dz));
            if (dy <= 0 ? !state.is(Blocks.WATER) : !state.isAir()) return false;
        }
        return true;
    }
}
