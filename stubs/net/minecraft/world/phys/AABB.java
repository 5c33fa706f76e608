// Stand-in for the game's class net.minecraft.world.phys.AABB.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

import java.util.Optional;

public class AABB {
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2); minY = Math.min(y1, y2); minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2); maxY = Math.max(y1, y2); maxZ = Math.max(z1, z2);
    }

    public AABB(BlockPos p) { this(p.getX(), p.getY(), p.getZ(), p.getX() + 1, p.getY() + 1, p.getZ() + 1); }
    public AABB(Vec3 a, Vec3 b) { this(a.x, a.y, a.z, b.x, b.y, b.z); }

    public AABB inflate(double d) { return inflate(d, d, d); }
    public AABB inflate(double dx, double dy, double dz) { return new AABB(minX - dx, minY - dy, minZ - dz, maxX + dx, maxY + dy, maxZ + dz); }
    public AABB deflate(double d) { return inflate(-d); }
    public AABB deflate(double dx, double dy, double dz) { return inflate(-dx, -dy, -dz); }

    public AABB expandTowards(Vec3 v) { return expandTowards(v.x, v.y, v.z); }
    public AABB expandTowards(double dx, double dy, double dz) {
        return new AABB(dx < 0 ? minX + dx : minX, dy < 0 ? minY + dy : minY, dz < 0 ? minZ + dz : minZ,
                dx > 0 ? maxX + dx : maxX, dy > 0 ? maxY + dy : maxY, dz > 0 ? maxZ + dz : maxZ);
    }

    public AABB move(Vec3 v) { return move(v.x, v.y, v.z); }
    public AABB move(double dx, double dy, double dz) { return new AABB(minX + dx, minY + dy, minZ + dz, maxX + dx, maxY + dy, maxZ + dz); }
    public AABB move(BlockPos p) { return move(p.getX(), p.getY(), p.getZ()); }

    public AABB minmax(AABB o) {
        return new AABB(Math.min(minX, o.minX), Math.min(minY, o.minY), Math.min(minZ, o.minZ), Math.max(maxX, o.maxX), Math.max(maxY, o.maxY), Math.max(maxZ, o.maxZ));
    }

    public boolean intersects(AABB o) { return intersects(o.minX, o.minY, o.minZ, o.maxX, o.maxY, o.maxZ); }
    public boolean intersects(double x1, double y1, double z1, double x2, double y2, double z2) {
        return minX < x2 && maxX > x1 && minY < y2 && maxY > y1 && minZ < z2 && maxZ > z1;
    }
    public boolean intersects(Vec3 a, Vec3 b) {
        return intersects(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.min(a.z, b.z), Math.max(a.x, b.x), Math.max(a.y, b.y), Math.max(a.z, b.z));
    }

    public boolean contains(Vec3 v) { return contains(v.x, v.y, v.z); }
    public boolean contains(double x, double y, double z) { return x >= minX && x < maxX && y >= minY && y < maxY && z >= minZ && z < maxZ; }

    public double getXsize() { return maxX - minX; }
    public double getYsize() { return maxY - minY; }
    public double getZsize() { return maxZ - minZ; }
    public double getSize() { return (getXsize() + getYsize() + getZsize()) / 3.0; }
    public Vec3 getCenter() { return new Vec3((minX + maxX) / 2, (minY + maxY) / 2, (minZ + maxZ) / 2); }
    public double distanceToSqr(Vec3 v) {
        double dx = Math.max(Math.max(minX - v.x, v.x - maxX), 0), dy = Math.max(Math.max(minY - v.y, v.y - maxY), 0), dz = Math.max(Math.max(minZ - v.z, v.z - maxZ), 0);
        return dx * dx + dy * dy + dz * dz;
    }

    /** The first point where the segment from -> to enters this box (slab test), if it does. */
    public Optional<Vec3> clip(Vec3 from, Vec3 to) {
        double[] t = {1.0};
        Direction side = clipSide(from, to, t);
        if (side == null) return Optional.empty();
        double d = t[0];
        return Optional.of(from.add((to.x - from.x) * d, (to.y - from.y) * d, (to.z - from.z) * d));
    }

    /** Ray against several boxes (offset by pos), the nearest hit as a block hit. */
    public static BlockHitResult clip(Iterable<AABB> boxes, Vec3 from, Vec3 to, BlockPos pos) {
        double[] t = {1.0};
        Direction side = null;
        for (AABB box : boxes) {
            Direction s = box.move(pos).clipSide(from, to, t);
            if (s != null) side = s;
        }
        if (side == null) return null;
        double d = t[0];
        return new BlockHitResult(from.add((to.x - from.x) * d, (to.y - from.y) * d, (to.z - from.z) * d), side, pos, false);
    }

    private Direction clipSide(Vec3 from, Vec3 to, double[] best) {
        double dx = to.x - from.x, dy = to.y - from.y, dz = to.z - from.z;
        Direction side = null;
        side = face(best, side, dx, dy, dz, from, minX, Direction.WEST, true, 0);
        side = face(best, side, dx, dy, dz, from, maxX, Direction.EAST, false, 0);
        side = face(best, side, dx, dy, dz, from, minY, Direction.DOWN, true, 1);
        side = face(best, side, dx, dy, dz, from, maxY, Direction.UP, false, 1);
        side = face(best, side, dx, dy, dz, from, minZ, Direction.NORTH, true, 2);
        side = face(best, side, dx, dy, dz, from, maxZ, Direction.SOUTH, false, 2);
        return side;
    }

    private Direction face(double[] best, Direction current, double dx, double dy, double dz, Vec3 from, double plane, Direction dir, boolean min, int axis) {
        double d = axis == 0 ? dx : axis == 1 ? dy : dz;
        if (min ? d <= 1.0E-7 : d >= -1.0E-7) return current;
        double s = axis == 0 ? from.x : axis == 1 ? from.y : from.z;
        double t = (plane - s) / d;
        if (t <= 0 || t >= best[0]) return current;
        double px = from.x + dx * t, py = from.y + dy * t, pz = from.z + dz * t;
        boolean inside = switch (axis) {
            case 0 -> py >= minY - 1.0E-7 && py <= maxY + 1.0E-7 && pz >= minZ - 1.0E-7 && pz <= maxZ + 1.0E-7;
            case 1 -> px >= minX - 1.0E-7 && px <= maxX + 1.0E-7 && pz >= minZ - 1.0E-7 && pz <= maxZ + 1.0E-7;
            default -> px >= minX - 1.0E-7 && px <= maxX + 1.0E-7 && py >= minY - 1.0E-7 && py <= maxY + 1.0E-7;
        };
        if (!inside) return current;
        best[0] = t;
        return dir;
    }

    @Override public boolean equals(Object o) {
        // Bounds are compared with ==, so -0.0 equals 0.0 and a NaN bound never matches, whereas
        // the game's AABB compares with Double.compare.
        return o instanceof AABB b && b.minX == minX && b.minY == minY && b.minZ == minZ && b.maxX == maxX && b.maxY == maxY && b.maxZ == maxZ;
    }
    @Override public int hashCode() { return java.util.Objects.hash(minX, minY, minZ, maxX, maxY, maxZ); }
    @Override public String toString() { return "AABB[" + minX + ", " + minY + ", " + minZ + "] -> [" + maxX + ", " + maxY + ", " + maxZ + "]"; }
}
