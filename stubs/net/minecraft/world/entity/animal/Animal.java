// Stand-in for the game's class net.minecraft.world.entity.animal.Animal.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
        // Rolled once per animal in this stub; the game rolls again at each death.
        this.xpReward = 1 + random.nextInt(3);
    }
}
