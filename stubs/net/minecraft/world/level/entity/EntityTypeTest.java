// Stand-in for the game's class net.minecraft.world.level.entity.EntityTypeTest.
package net.minecraft.world.level.entity;

import javax.annotation.Nullable;

public interface EntityTypeTest<B, T extends B> {
    /** The value as T when it passes the test, else null. */
    @Nullable
    T tryCast(B value);

    Class<? extends B> getBaseClass();
}
