// Stand-in for the game's class net.minecraft.world.level.entity.EntityTypeTest.
package net.minecraft.world.level.entity;

import javax.annotation.Nullable;

public interface EntityTypeTest<B, T extends B> {
    static <B, T extends B> EntityTypeTest<B, T> forClass(Class<T> cls) {
        return new EntityTypeTest<>() {
            @Nullable
            @Override
            public T tryCast(B value) {
                return cls.isInstance(value) ? cls.cast(value) : null;
            }

            @Override
            public Class<? extends B> getBaseClass() {
                return cls;
            }
        };
    }

    /** The value as T when it passes the test, else null. */
    @Nullable
    T tryCast(B value);

    Class<? extends B> getBaseClass();
}
