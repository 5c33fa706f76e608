// Stand-in for the game's class net.minecraft.world.entity.monster.Skeleton.
package net.minecraft.world.entity.monster;

import java.util.List;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Skeleton extends AbstractSkeleton {
    public Skeleton(EntityType<? extends Skeleton> type, Level level) { super(type, level); }

    @Override
    protected void dropDeathLoot(DamageSource source, List<ItemEntity> drops) {
        super.dropDeathLoot(source, drops);
        // The game's skeleton also drops 0 to 2 arrows; only bones are added here.
        dropCount(drops, Items.BONE, 0, 2);
    }
}
