// Stand-in for the game's class net.minecraft.world.phys.HitResult.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public abstract class HitResult {
    protected final Vec3 location;

    protected HitResult(Vec3 location) { this.location = location; }

    public Vec3 getLocation() { return location; }
    public double distanceTo(Entity e) { double dx = location.x - e.getX(), dy = location.y - e.getY(), dz = location.z - e.getZ(); return dx * dx + dy * dy + dz * dz; }
    public abstract Type getType();

    public enum Type { MISS, BLOCK, ENTITY }
}
