// Stand-in for the game's class net.minecraft.world.level.Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import launcher.Changes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * A flat world: every column is solid up to {@link #GROUND} (grass on top, dirt, stone, bedrock at the
 * bottom) and air above; blocks set since then are kept in a map over that ground.
 */
public abstract class Level implements BlockGetter {
    public static final int GROUND = 63;
    public static final int MIN_Y = -64;
    public static final int MAX_Y = 320;
    public static final int UPDATE_ALL = 3;
    // The ground's states; loading them also registers the game's blocks.
    private static final BlockState AIR = Blocks.AIR.defaultBlockState();
    private static final BlockState GRASS = Blocks.GRASS_BLOCK.defaultBlockState();
    private static final BlockState DIRT = Blocks.DIRT.defaultBlockState();
    private static final BlockState STONE = Blocks.STONE.defaultBlockState();
    private static final BlockState BEDROCK = Blocks.BEDROCK.defaultBlockState();

    public final boolean isClientSide;
    public final RandomSource random;
    protected long gameTime;
    protected long dayTime;
    private final RegistryAccess registryAccess;
    @Nullable
    private DamageSources damageSources;
    private final Map<Long, BlockState> blocks = new LinkedHashMap<>();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();

    protected Level(boolean isClientSide, RegistryAccess registryAccess, long seed) {
        this.isClientSide = isClientSide;
        this.registryAccess = registryAccess;
        this.random = RandomSource.create(seed);
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    @Nullable
    public MinecraftServer getServer() {
        // Always null here; in the game a server-side level returns its server.
        return null;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public DamageSources damageSources() {
        if (damageSources == null) damageSources = new DamageSources(registryAccess);
        return damageSources;
    }

    public RandomSource getRandom() {
        return random;
    }

    // ---- time ----

    public long getGameTime() {
        return gameTime;
    }

    public long getDayTime() {
        return dayTime;
    }

    /** Day from sunrise to dusk: the first 13000 ticks of each 24000 and the last 1000. */
    public boolean isDay() {
        // The game decides instead by how dark the sky is, which rain and thunder also affect.
        long t = Math.floorMod(dayTime, 24000L);
        return t < 13000L || t >= 23000L;
    }

    public int getMoonPhase() {
        return (int) Math.floorMod(dayTime / 24000L, 8L);
    }

    public float getMoonBrightness() {
        return new float[] {1.0F, 0.75F, 0.5F, 0.25F, 0.0F, 0.25F, 0.5F, 0.75F}[getMoonPhase()];
    }

    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        // Passes 0 as the chunk's inhabited time, which the game reads from the chunk at pos.
        return new DifficultyInstance(getDifficulty(), getDayTime(), 0L, getMoonBrightness());
    }

    public Difficulty getDifficulty() {
        // Fixed at NORMAL; the game reads the difficulty from the level's data.
        return Difficulty.NORMAL;
    }

    // ---- blocks ----

    private static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL);
    }

    private static long key(BlockPos pos) {
        return key(pos.getX(), pos.getY(), pos.getZ());
    }

    /** The untouched flat ground at height y. */
    public static BlockState groundAt(int y) {
        if (y > GROUND || y < MIN_Y) return AIR;
        if (y == GROUND) return GRASS;
        if (y >= GROUND - 3) return DIRT;
        if (y == MIN_Y) return BEDROCK;
        return STONE;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(key(pos));
        return state != null ? state : groundAt(pos.getY());
    }

    public boolean isOutsideBuildHeight(BlockPos pos) {
        return pos.getY() < MIN_Y || pos.getY() >= MAX_Y;
    }

    /** Every chunk of the flat world is loaded; only heights outside the world are not. */
    public boolean isLoaded(BlockPos pos) {
        return !isOutsideBuildHeight(pos);
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // flags is ignored: no neighbour updates, placement or removal callbacks, or client sync
        // happen here, unlike the game.
        if (isOutsideBuildHeight(pos)) return false;
        BlockState old = getBlockState(pos);
        if (old.equals(state)) return false;
        long k = key(pos);
        if (state.equals(groundAt(pos.getY()))) blocks.remove(k);
        else blocks.put(k, state);
        Changes.add("block %d %d %d %s -> %s", pos.getX(), pos.getY(), pos.getZ(), old, state);
        return true;
    }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        return destroyBlock(pos, dropBlock, null);
    }

    /** Turns the block to air; with dropBlock its drops fall as item entities (on the server). */
    public boolean destroyBlock(BlockPos pos, boolean dropBlock, @Nullable Entity entity) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        // Unlike the game, no block-break level event is sent, the breaking entity is not passed
        // to the drops, and the block always becomes air even where it held a fluid.
        if (dropBlock) Block.dropResources(state, this, pos);
        return setBlock(pos, AIR, UPDATE_ALL);
    }

    /** Sky light is 15 unless an opaque block stands at or above the position; block light falls by one a block from each light-giving block. */
    public int getBrightness(LightLayer layer, BlockPos pos) {
        // Unlike the game's light engine, block light here passes through opaque blocks in the
        // way, and sky light never spreads sideways under a roof.
        if (getBlockState(pos).canOcclude()) return 0;
        int x = pos.getX(), z = pos.getZ();
        if (layer == LightLayer.SKY) {
            int top = GROUND;
            for (Map.Entry<Long, BlockState> e : blocks.entrySet()) {
                long k = e.getKey();
                if (xOf(k) == x && zOf(k) == z) top = Math.max(top, yOf(k));
            }
            for (int y = pos.getY() + 1; y <= top; y++) {
                if (getBlockState(new BlockPos(x, y, z)).canOcclude()) return 0;
            }
            return 15;
        }
        int light = 0;
        for (Map.Entry<Long, BlockState> e : blocks.entrySet()) {
            int emit = e.getValue().getLightEmission();
            if (emit == 0) continue;
            long k = e.getKey();
            int d = Math.abs(xOf(k) - x) + Math.abs(yOf(k) - pos.getY()) + Math.abs(zOf(k) - z);
            light = Math.max(light, emit - d);
        }
        return light;
    }

    private static int xOf(long k) {
        return (int) (k >> 38);
    }

    private static int zOf(long k) {
        return (int) (k << 26 >> 38);
    }

    private static int yOf(long k) {
        return (int) (k << 52 >> 52);
    }

    /** Spawn protection is not modelled: everyone may change every block. */
    public boolean mayInteract(Player player, BlockPos pos) {
        return true;
    }

    /** A ray from the context's start to its end through the block grid, stopping at the first block with a collision box. */
    public BlockHitResult clip(ClipContext context) {
        Vec3 from = context.getFrom(), to = context.getTo();
        double dx = to.x - from.x, dy = to.y - from.y, dz = to.z - from.z;
        int x = (int) Math.floor(from.x), y = (int) Math.floor(from.y), z = (int) Math.floor(from.z);
        Direction main = mainDirection(dx, dy, dz);
        if (dx * dx + dy * dy + dz * dz < 1.0E-7) {
            return BlockHitResult.miss(to, main.getOpposite(), BlockPos.containing(to));
        }
        BlockPos start = new BlockPos(x, y, z);
        if (solid(start)) return new BlockHitResult(from, main.getOpposite(), start, true);
        int sx = (int) Math.signum(dx), sy = (int) Math.signum(dy), sz = (int) Math.signum(dz);
        double tdx = sx == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dx);
        double tdy = sy == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dy);
        double tdz = sz == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dz);
        double tx = sx == 0 ? Double.MAX_VALUE : tdx * (sx > 0 ? x + 1 - from.x : from.x - x);
        double ty = sy == 0 ? Double.MAX_VALUE : tdy * (sy > 0 ? y + 1 - from.y : from.y - y);
        double tz = sz == 0 ? Double.MAX_VALUE : tdz * (sz > 0 ? z + 1 - from.z : from.z - z);
        while (true) {
            double t;
            Direction face;
            if (tx <= ty && tx <= tz) {
                t = tx;
                x += sx;
                tx += tdx;
                face = sx > 0 ? Direction.WEST : Direction.EAST;
            } else if (ty <= tz) {
                t = ty;
                y += sy;
                ty += tdy;
                face = sy > 0 ? Direction.DOWN : Direction.UP;
            } else {
                t = tz;
                z += sz;
                tz += tdz;
                face = sz > 0 ? Direction.NORTH : Direction.SOUTH;
            }
            if (t > 1.0) return BlockHitResult.miss(to, main.getOpposite(), BlockPos.containing(to));
            BlockPos pos = new BlockPos(x, y, z);
            // Any block with a collision box is hit at its cell boundary as if it were a full
            // cube, and fluids are never hit; the game clips against the block's real shape and
            // the context's fluid mode.
            if (solid(pos)) {
                return new BlockHitResult(new Vec3(from.x + dx * t, from.y + dy * t, from.z + dz * t), face, pos, false);
            }
        }
    }

    private boolean solid(BlockPos pos) {
        return !getBlockState(pos).getCollisionShape(this, pos).isEmpty();
    }

    private static Direction mainDirection(double dx, double dy, double dz) {
        double ax = Math.abs(dx), ay = Math.abs(dy), az = Math.abs(dz);
        if (ax >= ay && ax >= az) return dx >= 0 ? Direction.EAST : Direction.WEST;
        if (ay >= az) return dy >= 0 ? Direction.UP : Direction.DOWN;
        return dz >= 0 ? Direction.SOUTH : Direction.NORTH;
    }

    /**
     * Blocks count as full cubes here and the entity argument is ignored; the game also tests real
     * block shapes, entities with collision boxes and the world border.
     */
    public boolean noCollision(@Nullable Entity entity, AABB box) {
        for (int x = (int) Math.floor(box.minX); x <= (int) Math.floor(box.maxX); x++) {
            for (int y = (int) Math.floor(box.minY); y <= (int) Math.floor(box.maxY); y++) {
                for (int z = (int) Math.floor(box.minZ); z <= (int) Math.floor(box.maxZ); z++) {
                    if (box.maxX > x && box.minX < x + 1 && box.maxY > y && box.minY < y + 1
                            && box.maxZ > z && box.minZ < z + 1 && solid(new BlockPos(x, y, z))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    // ---- entities ----

    /** Adds the entity under the id its constructor gave it, unless a join listener cancels. */
    public boolean addFreshEntity(Entity entity) {
        if (entity.isRemoved() || entities.get(entity.getId()) == entity) return false;
        EntityJoinLevelEvent event = NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, false));
        if (event.isCanceled()) return false;
        entities.put(entity.getId(), entity);
        Changes.add("spawned %s at %.2f %.2f %.2f", entity, entity.getX(), entity.getY(), entity.getZ());
        return true;
    }

    /** Every entity still in the level, in the order they joined. */
    public Iterable<Entity> getAllEntities() {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities.values()) if (!e.isRemoved()) out.add(e);
        return out;
    }

    @Nullable
    public Entity getEntity(int id) {
        Entity e = entities.get(id);
        return e == null || e.isRemoved() ? null : e;
    }

    public List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : getAllEntities()) {
            if (e != except && box.intersects(e.getBoundingBox()) && filter.test(e)) out.add(e);
        }
        return out;
    }

    public <T extends Entity> List<T> getEntities(EntityTypeTest<Entity, T> test, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : getAllEntities()) {
            T t = test.tryCast(e);
            if (t != null && box.intersects(e.getBoundingBox()) && filter.test(t)) out.add(t);
        }
        return out;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntitiesOfClass(type, box, e -> true);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : getAllEntities()) {
            if (type.isInstance(e) && box.intersects(e.getBoundingBox()) && filter.test(type.cast(e))) {
                out.add(type.cast(e));
            }
        }
        return out;
    }

    public List<? extends Player> players() {
        List<Player> out = new ArrayList<>();
        for (Entity e : getAllEntities()) if (e instanceof Player p) out.add(p);
        return out;
    }

    @Nullable
    public Player getPlayerByUUID(UUID uuid) {
        for (Player p : players()) if (p.getUUID().equals(uuid)) return p;
        return null;
    }

    @Nullable
    public Player getNearestPlayer(Entity entity, double distance) {
        Player best = null;
        double bestSq = distance < 0 ? Double.MAX_VALUE : distance * distance;
        for (Player p : players()) {
            double d = p.distanceToSqr(entity);
            // Spectators are not skipped here, unlike the game.
            if (p != entity && d < bestSq) {
                best = p;
                bestSq = d;
            }
        }
        return best;
    }

    /**
     * One pass over the entities as the level's tick does it: each top-level entity gets its tick
     * count, EntityTickEvent.Pre (a cancel skips the tick), tick() and EntityTickEvent.Post, then its
     * passengers the same way; removed entities leave the level afterwards.
     */
    protected void tickEntities() {
        for (Entity e : new ArrayList<>(entities.values())) {
            if (e.isRemoved()) continue;
            Entity vehicle = e.getVehicle();
            if (vehicle != null) {
                if (!vehicle.isRemoved() && vehicle.hasPassenger(e)) continue;
                e.stopRiding();
            }
            tickOne(e, null);
        }
        entities.values().removeIf(e -> {
            if (!e.isRemoved()) return false;
            Changes.add("removed %s (%s)", e, e.getRemovalReason());
            return true;
        });
    }

    private void tickOne(Entity e, @Nullable Entity vehicle) {
        e.setOldPosAndRot();
        e.tickCount++;
        if (!NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(e)).isCanceled()) {
            if (vehicle == null) e.tick();
            else e.rideTick();
        }
        NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(e));
        for (Entity passenger : new ArrayList<>(e.getPassengers())) {
            if (!passenger.isRemoved() && passenger.getVehicle() == e) tickOne(passenger, e);
            else passenger.stopRiding();
        }
    }

    // ---- sounds, particles, level events: recorded ----

    public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(player, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // The player, volume and pitch are ignored; on the game's server the given player is left
        // out of the broadcast.
        Changes.add("sound %s at %.1f %.1f %.1f", sound.getLocation(), x, y, z);
    }

    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        // Records even on server-side levels, where the game's addParticle does nothing.
        Changes.add("particle %s at %.1f %.1f %.1f", particleId(particle), x, y, z);
    }

    protected static Object particleId(ParticleOptions particle) {
        Object id = BuiltInRegistries.PARTICLE_TYPE.getKey(particle.getType());
        return id != null ? id : particle.getType();
    }

    public void levelEvent(int type, BlockPos pos, int data) {
        Changes.add("level event %d at %d %d %d data %d", type, pos.getX(), pos.getY(), pos.getZ(), data);
    }
}
