// Stand-in for the game's class net.minecraft.core.particles.DustParticleOptions.
package net.minecraft.core.particles;

import net.minecraft.util.Mth;
import org.joml.Vector3f;

public class DustParticleOptions implements ParticleOptions {
    private final Vector3f color;
    private final float scale;

    public DustParticleOptions(Vector3f color, float scale) {
        this.color = new Vector3f(color);
        this.scale = Mth.clamp(scale, 0.01F, 4.0F);
    }

    @Override public ParticleType<DustParticleOptions> getType() { return ParticleTypes.DUST; }
    public Vector3f getColor() { return color; }
    @Override public String toString() { return getType() + "[" + color.x() + " " + color.y() + " " + color.z() + " x" + scale + "]"; }
}
