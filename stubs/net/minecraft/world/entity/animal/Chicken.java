// Stand-in for the game's class net.minecraft.world.entity.animal.Chicken.
package net.minecraft.world.entity.animal;

import java.util.List;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Chicken extends Animal {
    public Chicken(EntityType<? extends Chicken> type, Level level) { super(type, level); }

    @Override
    protected void defineAttributes() {
        super.defineAttributes();
        setBaseAttribute(Attributes.MAX_HEALTH, 4.0);
        setBaseAttribute(Attributes.MOVEMENT_SPEED, 0.25);
    }

    /** Chickens flap: they fall slowly and take no fall damage. */
    @Override
    public boolean causeFallDamage(float distance, float multiplier, DamageSource source) { return false; }

    @Override
    protected void dropDeathLoot(DamageSource source, List<ItemEntity> drops) {
        super.dropDeathLoot(source, drops);
        // Only feathers are added here; the game's chicken also drops raw chicken and lays eggs,
        // and this stub does neither.
        dropCount(drops, Items.FEATHER, 0, 2);
    }
}
