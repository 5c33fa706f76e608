// Stand-in for the game's class net.minecraft.core.particles.ParticleType.
package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;

public class ParticleType<T extends ParticleOptions> {
    /**
     * The flag is dropped; the game's class stores it for getOverrideLimiter.
     */
    protected ParticleType(boolean overrideLimiter) {}

    @Override
    public String toString() {
        var id = BuiltInRegistries.PARTICLE_TYPE.getKey(this);
        return id == null ? "[unregistered particle]" : id.toString();
    }
}
