// Stand-in for the game's class net.minecraft.world.entity.Entity.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;
import javax.annotation.Nullable;

import launcher.Changes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SyncedDataHolder;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public abstract class Entity implements SyncedDataHolder {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private static final EntityDataAccessor<Byte> DATA_SHARED_FLAGS_ID = SynchedEntityData.defineId(Entity.class, EntityDataSerializers.BYTE);
    private static final EntityDataAccessor<Boolean> DATA_NO_GRAVITY = SynchedEntityData.defineId(Entity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Integer> DATA_TICKS_FROZEN = SynchedEntityData.defineId(Entity.class, EntityDataSerializers.INT);
    private static final int FLAG_ONFIRE = 0, FLAG_SHIFT_KEY_DOWN = 1;

    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid;
    protected final RandomSource random;
    protected final SynchedEntityData entityData;

    private Vec3 position = Vec3.ZERO;
    private BlockPos blockPosition = BlockPos.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    public float yRotO, xRotO;
    public double xo, yo, zo, xOld, yOld, zOld;
    private AABB bb;
    private EntityDimensions dimensions;

    public int tickCount;
    public int invulnerableTime;
    public boolean hurtMarked;
    public boolean hasImpulse;
    public boolean noPhysics;
    public boolean horizontalCollision, verticalCollision;
    protected boolean onGround;
    public float fallDistance;
    private int remainingFireTicks = -1;
    private boolean wasTouchingWater;

    @Nullable private RemovalReason removalReason;
    private final Set<String> tags = new HashSet<>();
    @Nullable private CompoundTag persistentData;
    private final Map<AttachmentType<?>, Object> attachments = new LinkedHashMap<>();
    @Nullable private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // Seeded from the level's random so a run of the same commands gives the same entities.
        this.random = level != null ? RandomSource.create(level.random.nextLong()) : RandomSource.create();
        this.uuid = new UUID(random.nextLong() & ~0xF000L | 0x4000L, random.nextLong() & 0x3FFFFFFFFFFFFFFFL | 0x8000000000000000L);
        this.dimensions = type.getDimensions();
        this.bb = this.dimensions.makeBoundingBox(0, 0, 0);
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        builder.define(DATA_SHARED_FLAGS_ID, (byte) 0);
        builder.define(DATA_NO_GRAVITY, false);
        builder.define(DATA_TICKS_FROZEN, 0);
        this.defineSynchedData(builder);
        this.entityData = builder.build();
        this.setPos(0, 0, 0);
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

    protected abstract void readAdditionalSaveData(CompoundTag tag);

    protected abstract void addAdditionalSaveData(CompoundTag tag);

    // --- identity ---------------------------------------------------------------------------

    public EntityType<?> getType() { return type; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public Level level() { return level; }
    public RandomSource getRandom() { return random; }
    public SynchedEntityData getEntityData() { return entityData; }
    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {}
    @Nullable public MinecraftServer getServer() { return level.getServer(); }
    public DamageSources damageSources() { return level.damageSources(); }
    public RegistryAccess registryAccess() { return level.registryAccess(); }
    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }

    @Override
    public String toString() {
        return EntityType.getKey(type) + "#" + id;
    }

    // --- position, rotation, box -------------------------------------------------------------

    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public double getX(double scale) { return position.x + getBbWidth() * scale; }
    public double getY(double scale) { return position.y + getBbHeight() * scale; }
    public double getZ(double scale) { return position.z + getBbWidth() * scale; }
    public double getRandomX(double scale) { return getX((2.0 * random.nextDouble() - 1.0) * scale); }
    public double getRandomY() { return getY(random.nextDouble()); }
    public double getRandomZ(double scale) { return getZ((2.0 * random.nextDouble() - 1.0) * scale); }
    public BlockPos blockPosition() { return blockPosition; }
    /**
     * Always the block 0.2 below the feet; the game first uses the block the entity was found
     * standing on, when there is one.
     */
    public BlockPos getOnPos() { return BlockPos.containing(position.x, position.y - 0.2, position.z); }

    public Vec3 getPosition(float partialTick) {
        return new Vec3(lerp(partialTick, xo, getX()), lerp(partialTick, yo, getY()), lerp(partialTick, zo, getZ()));
    }

    public Vec3 getRopeHoldPosition(float partialTick) {
        return getPosition(partialTick).add(0.0, getEyeHeight() * 0.7, 0.0);
    }

    public void setPos(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }

    public void setPos(double x, double y, double z) {
        setPosRaw(x, y, z);
        this.bb = dimensions.makeBoundingBox(x, y, z);
        // Riders are moved with the vehicle at once. In the game, setPos moves only this entity,
        // and riders follow on their ride tick.
        for (Entity passenger : passengers) positionRider(passenger);
    }

    protected void setPosRaw(double x, double y, double z) {
        if (position.x != x || position.y != y || position.z != z) {
            this.position = new Vec3(x, y, z);
            this.blockPosition = BlockPos.containing(x, y, z);
        }
    }

    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    /**
     * A non-finite yaw becomes 0 here; the game discards it and keeps the old value.
     */
    public void setYRot(float yRot) { this.yRot = Float.isFinite(yRot) ? yRot : 0f; }
    /**
     * A non-finite pitch also becomes 0 rather than leaving the old pitch as the game does. Finite
     * values wrap by % 360 and then clamp, so 100 gives 90 and 370 gives 10.
     */
    public void setXRot(float xRot) { this.xRot = Float.isFinite(xRot) ? Math.clamp(xRot % 360f, -90f, 90f) : 0f; }

    public void setOldPosAndRot() {
        this.xo = this.xOld = getX();
        this.yo = this.yOld = getY();
        this.zo = this.zOld = getZ();
        this.yRotO = yRot;
        this.xRotO = xRot;
    }

    public void moveTo(Vec3 pos) { moveTo(pos.x, pos.y, pos.z); }
    public void moveTo(double x, double y, double z) { moveTo(x, y, z, yRot, xRot); }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPosRaw(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
        setOldPosAndRot();
        setPos(x, y, z);
    }

    public void teleportTo(double x, double y, double z) {
        moveTo(x, y, z, yRot, xRot);
        if (!level.isClientSide) Changes.add("teleport %s to (%.2f, %.2f, %.2f)", this, x, y, z);
    }

    public AABB getBoundingBox() { return bb; }
    public float getBbWidth() { return dimensions.width(); }
    public float getBbHeight() { return dimensions.height(); }
    public float getEyeHeight() { return dimensions.eyeHeight(); }
    public double getEyeY() { return getY() + getEyeHeight(); }
    public Vec3 getEyePosition() { return new Vec3(getX(), getEyeY(), getZ()); }

    public Vec3 getEyePosition(float partialTick) {
        return getPosition(partialTick).add(0.0, getEyeHeight(), 0.0);
    }

    public Vec3 getLookAngle() { return getViewVector(1.0f); }

    public Vec3 getViewVector(float partialTick) {
        return calculateViewVector(partialTick == 1.0f ? xRot : lerp(partialTick, xRotO, xRot),
                partialTick == 1.0f ? yRot : lerp(partialTick, yRotO, yRot));
    }

    protected final Vec3 calculateViewVector(float xRot, float yRot) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        double horizontal = Math.cos(pitch);
        return new Vec3(Math.sin(yaw) * horizontal, -Math.sin(pitch), Math.cos(yaw) * horizontal);
    }

    public HitResult pick(double distance, float partialTick, boolean includeFluids) {
        Vec3 from = getEyePosition(partialTick);
        Vec3 to = from.add(getViewVector(partialTick).scale(distance));
        // includeFluids is ignored, so fluids are never hit; the game clips against any fluid when
        // it is true.
        return level.clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
    }

    public float distanceTo(Entity other) { return (float) Math.sqrt(distanceToSqr(other)); }
    public double distanceToSqr(Entity other) { return distanceToSqr(other.position()); }
    public double distanceToSqr(Vec3 pos) { return distanceToSqr(pos.x, pos.y, pos.z); }

    public double distanceToSqr(double x, double y, double z) {
        double dx = getX() - x, dy = getY() - y, dz = getZ() - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean shouldRenderAtSqrDistance(double distance) {
        double size = bb.getSize() * 64.0;
        if (Double.isNaN(size)) size = 64.0;
        return distance < size * size;
    }

    // --- motion and physics ------------------------------------------------------------------

    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { this.deltaMovement = motion; }
    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }

    public void push(double x, double y, double z) {
        setDeltaMovement(deltaMovement.add(x, y, z));
        this.hasImpulse = true;
    }

    public void push(Vec3 v) { push(v.x, v.y, v.z); }

    public boolean isNoGravity() { return entityData.get(DATA_NO_GRAVITY); }
    public void setNoGravity(boolean noGravity) { entityData.set(DATA_NO_GRAVITY, noGravity); }
    /** Gravity the entity's kind has; none unless a subclass says so. */
    protected double getDefaultGravity() { return 0.0; }
    public double getGravity() { return isNoGravity() ? 0.0 : getDefaultGravity(); }

    protected void applyGravity() {
        double g = getGravity();
        if (g != 0.0) setDeltaMovement(deltaMovement.add(0.0, -g, 0.0));
    }

    public boolean onGround() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }

    public void resetFallDistance() { this.fallDistance = 0f; }

    /** Moves by the given amount, stopped by the collision boxes of the level's blocks. */
    public void move(MoverType moverType, Vec3 movement) {
        if (noPhysics) {
            setPos(getX() + movement.x, getY() + movement.y, getZ() + movement.z);
            return;
        }
        Vec3 done = collide(movement);
        setPos(getX() + done.x, getY() + done.y, getZ() + done.z);
        boolean hitX = Math.abs(movement.x - done.x) > 1.0E-5, hitZ = Math.abs(movement.z - done.z) > 1.0E-5;
        this.horizontalCollision = hitX || hitZ;
        this.verticalCollision = movement.y != done.y;
        this.onGround = verticalCollision && movement.y < 0.0;
        BlockPos on = getOnPos();
        checkFallDamage(done.y, onGround, level.getBlockState(on), on);
        if (hitX || hitZ || verticalCollision) {
            setDeltaMovement(hitX ? 0.0 : deltaMovement.x, verticalCollision ? 0.0 : deltaMovement.y, hitZ ? 0.0 : deltaMovement.z);
        }
    }

    private Vec3 collide(Vec3 movement) {
        List<AABB> blocks = blockBoxes(bb.expandTowards(movement));
        AABB box = bb;
        double dy = movement.y, dx = movement.x, dz = movement.z;
        for (AABB b : blocks) dy = clipY(b, box, dy);
        box = box.move(0, dy, 0);
        // X is always clipped before Z. The game clips Z first when it is the larger horizontal
        // move, so a diagonal move into a corner can end in a different spot.
        for (AABB b : blocks) dx = clipX(b, box, dx);
        box = box.move(dx, 0, 0);
        for (AABB b : blocks) dz = clipZ(b, box, dz);
        return new Vec3(dx, dy, dz);
    }

    private List<AABB> blockBoxes(AABB area) {
        List<AABB> out = new ArrayList<>();
        int x0 = floor(area.minX) - 1, x1 = floor(area.maxX) + 1;
        int y0 = floor(area.minY) - 1, y1 = floor(area.maxY) + 1;
        int z0 = floor(area.minZ) - 1, z1 = floor(area.maxZ) + 1;
        for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++) {
            BlockPos pos = new BlockPos(x, y, z);
            BlockState state = level.getBlockState(pos);
            // Any block whose collision shape isn't empty blocks its whole cell, so a slab or
            // fence collides as a full cube. The game uses the exact shapes, along with entity and
            // world-border collisions and step-up.
            if (!state.getCollisionShape(level, pos).isEmpty()) out.add(new AABB(x, y, z, x + 1, y + 1, z + 1));
        }
        return out;
    }

    private static final double EPS = 1.0E-7;

    private static int floor(double v) { return (int) Math.floor(v); }
    private static double lerp(double t, double a, double b) { return a + t * (b - a); }
    private static float lerp(float t, float a, float b) { return a + t * (b - a); }

    private static double clipY(AABB b, AABB box, double d) {
        if (box.maxX <= b.minX + EPS || box.minX >= b.maxX - EPS || box.maxZ <= b.minZ + EPS || box.minZ >= b.maxZ - EPS) return d;
        if (d > 0 && box.maxY <= b.minY + EPS) d = Math.min(d, b.minY - box.maxY);
        else if (d < 0 && box.minY >= b.maxY - EPS) d = Math.max(d, b.maxY - box.minY);
        return d;
    }

    private static double clipX(AABB b, AABB box, double d) {
        if (box.maxY <= b.minY + EPS || box.minY >= b.maxY - EPS || box.maxZ <= b.minZ + EPS || box.minZ >= b.maxZ - EPS) return d;
        if (d > 0 && box.maxX <= b.minX + EPS) d = Math.min(d, b.minX - box.maxX);
        else if (d < 0 && box.minX >= b.maxX - EPS) d = Math.max(d, b.maxX - box.minX);
        return d;
    }

    private static double clipZ(AABB b, AABB box, double d) {
        if (box.maxY <= b.minY + EPS || box.minY >= b.maxY - EPS || box.maxX <= b.minX + EPS || box.minX >= b.maxX - EPS) return d;
        if (d > 0 && box.maxZ <= b.minZ + EPS) d = Math.min(d, b.minZ - box.maxZ);
        else if (d < 0 && box.minZ >= b.maxZ - EPS) d = Math.max(d, b.maxZ - box.minZ);
        return d;
    }

    /** Landing ends the fall (living entities take the damage); falling adds to the distance. */
    protected void checkFallDamage(double y, boolean onGround, BlockState state, BlockPos pos) {
        if (onGround) {
            // Calls causeFallDamage directly. The game goes through the landed-on block's fallOn,
            // so blocks such as hay bales and beds, which soften a landing there, have no effect
            // here.
            if (fallDistance > 0f) causeFallDamage(fallDistance, 1.0f, damageSources().fall());
            resetFallDistance();
        } else if (y < 0.0) {
            this.fallDistance -= (float) y;
        }
    }

    public boolean causeFallDamage(float distance, float multiplier, DamageSource source) {
        return false;
    }

    public boolean isInWater() { return wasTouchingWater; }

    protected boolean updateInWaterState() {
        AABB box = bb.deflate(0.001);
        boolean water = false;
        for (int x = floor(box.minX); x <= floor(box.maxX) && !water; x++)
            for (int y = floor(box.minY); y <= floor(box.maxY) && !water; y++)
                for (int z = floor(box.minZ); z <= floor(box.maxZ) && !water; z++)
                    water = level.getBlockState(new BlockPos(x, y, z)).is(Blocks.WATER);
        this.wasTouchingWater = water;
        return water;
    }

    public boolean isShiftKeyDown() { return getSharedFlag(FLAG_SHIFT_KEY_DOWN); }
    public void setShiftKeyDown(boolean down) { setSharedFlag(FLAG_SHIFT_KEY_DOWN, down); }
    public boolean isSpectator() { return false; }
    public boolean isPickable() { return false; }
    public boolean canBeHitByProjectile() { return isAlive() && isPickable(); }
    public float getPickRadius() { return 0.0f; }
    /**
     * Always false, with no setter. Entities in the game keep an invulnerable flag that commands
     * and saves can set.
     */
    public boolean isInvulnerable() { return false; }

    protected boolean getSharedFlag(int flag) { return (entityData.get(DATA_SHARED_FLAGS_ID) & (1 << flag)) != 0; }

    protected void setSharedFlag(int flag, boolean set) {
        byte b = entityData.get(DATA_SHARED_FLAGS_ID);
        entityData.set(DATA_SHARED_FLAGS_ID, (byte) (set ? b | (1 << flag) : b & ~(1 << flag)));
    }

    // --- fire and freezing -------------------------------------------------------------------

    public void igniteForSeconds(float seconds) { igniteForTicks(floor(seconds * 20.0f)); }

    public void igniteForTicks(int ticks) {
        if (remainingFireTicks < ticks) {
            setRemainingFireTicks(ticks);
            if (!level.isClientSide) Changes.add("fire %s for %d ticks", this, ticks);
        }
    }

    public void setRemainingFireTicks(int ticks) { this.remainingFireTicks = ticks; }
    public void clearFire() { setRemainingFireTicks(0); }
    /**
     * A fire-immune entity still reports burning here while ticks remain; the game's isOnFire is
     * false for fire-immune entities.
     */
    public boolean isOnFire() { return remainingFireTicks > 0 || (level.isClientSide && getSharedFlag(FLAG_ONFIRE)); }
    public boolean fireImmune() { return type.fireImmune(); }

    public int getTicksFrozen() { return entityData.get(DATA_TICKS_FROZEN); }
    public void setTicksFrozen(int ticks) { entityData.set(DATA_TICKS_FROZEN, ticks); }
    public int getTicksRequiredToFreeze() { return 140; }
    public boolean isFullyFrozen() { return getTicksFrozen() >= getTicksRequiredToFreeze(); }
    public boolean canFreeze() { return true; }

    // --- ticking ---------------------------------------------------------------------------

    public void tick() { baseTick(); }

    /** Water, fire and the fall below the world, as every entity has them. */
    public void baseTick() {
        if (updateInWaterState()) {
            resetFallDistance();
            if (remainingFireTicks > 0) clearFire();
        }
        if (!level.isClientSide && remainingFireTicks > 0) {
            if (fireImmune()) {
                setRemainingFireTicks(Math.max(0, remainingFireTicks - 4));
            } else {
                if (remainingFireTicks % 20 == 0) hurt(damageSources().onFire(), 1.0f);
                setRemainingFireTicks(remainingFireTicks - 1);
            }
        }
        if (!level.isClientSide) setSharedFlag(FLAG_ONFIRE, remainingFireTicks > 0);
        // A fixed -128 here; the game uses 64 below the level's lowest build height. With the
        // overworld minimum of -64, the two agree: -64 - 64 = -128.
        if (getY() < -128.0) onBelowWorld();
    }

    protected void onBelowWorld() { discard(); }

    /** A passenger's tick: the vehicle carries it. */
    public void rideTick() {
        setDeltaMovement(Vec3.ZERO);
        tick();
        if (vehicle != null) vehicle.positionRider(this);
    }

    // --- damage ---------------------------------------------------------------------------

    public boolean isInvulnerableTo(DamageSource source) {
        // Lacks the game's exception that lets a creative-mode player's damage reach an
        // invulnerable entity.
        return isRemoved() || (isInvulnerable() && !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY))
                || (source.is(DamageTypeTags.IS_FIRE) && fireImmune())
                || (source.is(DamageTypeTags.IS_FALL) && type.is(EntityTypeTags.FALL_DAMAGE_IMMUNE));
    }

    /** Plain entities take no damage; living ones override this. */
    public boolean hurt(DamageSource source, float amount) {
        if (isInvulnerableTo(source)) return false;
        markHurt();
        return false;
    }

    protected void markHurt() { this.hurtMarked = true; }

    /** Struck by lightning: set on fire for 8 seconds and 5 damage. */
    public void thunderHit(LightningBolt bolt) {
        setRemainingFireTicks(remainingFireTicks + 1);
        if (remainingFireTicks == 0) igniteForSeconds(8.0f);
        hurt(damageSources().lightningBolt(), 5.0f);
    }

    public void kill() { remove(RemovalReason.KILLED); }

    // --- removal ---------------------------------------------------------------------------

    public boolean isAlive() { return !isRemoved(); }
    public boolean isRemoved() { return removalReason != null; }
    @Nullable public RemovalReason getRemovalReason() { return removalReason; }
    public void discard() { remove(RemovalReason.DISCARDED); }
    public void remove(RemovalReason reason) { setRemoved(reason); }

    public void setRemoved(RemovalReason reason) {
        if (removalReason != null) return;
        this.removalReason = reason;
        if (reason.shouldDestroy()) stopRiding();
        for (Entity p : getPassengers()) p.stopRiding();
    }

    public boolean shouldBeSaved() {
        return (removalReason == null || removalReason.shouldSave()) && !isPassenger();
    }

    public enum RemovalReason {
        KILLED(true, false),
        DISCARDED(true, false),
        UNLOADED_TO_CHUNK(false, true),
        UNLOADED_WITH_PLAYER(false, false),
        CHANGED_DIMENSION(false, false);

        private final boolean destroy, save;

        RemovalReason(boolean destroy, boolean save) {
            this.destroy = destroy;
            this.save = save;
        }

        public boolean shouldDestroy() { return destroy; }
        public boolean shouldSave() { return save; }
    }

    // --- tags and persistent data ------------------------------------------------------------

    public Set<String> getTags() { return tags; }
    public boolean addTag(String tag) { return tags.size() < 1024 && tags.add(tag); }

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    // --- attachments ---------------------------------------------------------------------------

    public boolean hasData(AttachmentType<?> type) { return attachments.containsKey(type); }
    public boolean hasData(Supplier<? extends AttachmentType<?>> type) { return hasData(type.get()); }

    @SuppressWarnings("unchecked")
    public <T> T getData(AttachmentType<T> type) {
        T value = (T) attachments.get(type);
        if (value == null) {
            value = type.createDefault();
            attachments.put(type, value);
        }
        return value;
    }

    public <T> T getData(Supplier<AttachmentType<T>> type) { return getData(type.get()); }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T setData(AttachmentType<T> type, T data) {
        Objects.requireNonNull(data);
        T old = (T) attachments.put(type, data);
        if (!Objects.equals(old, data)) logAttachment(type, data);
        return old;
    }

    @Nullable public <T> T setData(Supplier<AttachmentType<T>> type, T data) { return setData(type.get(), data); }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T removeData(AttachmentType<T> type) {
        T old = (T) attachments.remove(type);
        if (old != null) logAttachment(type, null);
        return old;
    }

    @Nullable public <T> T removeData(Supplier<AttachmentType<T>> type) { return removeData(type.get()); }

    /** Every attachment this entity holds (the launcher copies the synced ones to the client). */
    public Map<AttachmentType<?>, Object> attachmentMap() { return attachments; }

    private void logAttachment(AttachmentType<?> type, @Nullable Object value) {
        if (level == null || level.isClientSide) return;
        ResourceLocation key = NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type);
        Changes.add("attachment %s on %s %s", key, this, value == null ? "removed" : "= " + value);
    }

    // --- vehicles and passengers ----------------------------------------------------------

    public boolean startRiding(Entity vehicle) { return startRiding(vehicle, false); }

    public boolean startRiding(Entity vehicle, boolean force) {
        if (vehicle == this || vehicle == this.vehicle) return false;
        for (Entity v = vehicle; v != null; v = v.vehicle) if (v == this) return false;
        if (!force && !vehicle.canAddPassenger(this)) return false;
        if (isPassenger()) stopRiding();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        vehicle.positionRider(this);
        return true;
    }

    protected boolean canAddPassenger(Entity passenger) { return passengers.isEmpty(); }

    public void stopRiding() {
        if (vehicle != null) {
            Entity old = vehicle;
            this.vehicle = null;
            old.passengers.remove(this);
        }
    }

    @Nullable public Entity getVehicle() { return vehicle; }
    public boolean isPassenger() { return vehicle != null; }
    public List<Entity> getPassengers() { return List.copyOf(passengers); }
    public boolean hasPassenger(Entity e) { return passengers.contains(e); }

    /** Where a passenger sits: the top centre of this entity's box. */
    public Vec3 getPassengerRidingPosition(Entity passenger) {
        return position().add(0.0, getBbHeight(), 0.0);
    }

    public void positionRider(Entity passenger) {
        if (hasPassenger(passenger)) passenger.setPos(getPassengerRidingPosition(passenger));
    }

    // --- items ---------------------------------------------------------------------------

    /** A player's box touched this entity (item pick-up and the like); nothing for most entities. */
    public void playerTouch(net.minecraft.world.entity.player.Player player) {}

    @Nullable public ItemEntity spawnAtLocation(ItemStack stack) { return spawnAtLocation(stack, 0.0f); }

    @Nullable
    public ItemEntity spawnAtLocation(ItemStack stack, float yOffset) {
        if (stack.isEmpty() || level.isClientSide) return null;
        ItemEntity item = new ItemEntity(level, getX(), getY() + yOffset, getZ(), stack);
        item.setDefaultPickUpDelay();
        level.addFreshEntity(item);
        return item;
    }

    // --- saving ---------------------------------------------------------------------------

    public boolean save(CompoundTag tag) {
        if (!shouldBeSaved()) return false;
        tag.putString("id", EntityType.getKey(type).toString());
        saveWithoutId(tag);
        return true;
    }

    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Position, motion and rotation go under separate keys, and Tags is a compound of true
        // flags. The game writes Pos, Motion and Rotation as lists and Tags as a list of strings,
        // so the two formats don't read each other's saves.
        tag.putDouble("PosX", getX());
        tag.putDouble("PosY", getY());
        tag.putDouble("PosZ", getZ());
        tag.putDouble("MotionX", deltaMovement.x);
        tag.putDouble("MotionY", deltaMovement.y);
        tag.putDouble("MotionZ", deltaMovement.z);
        tag.putFloat("Yaw", yRot);
        tag.putFloat("Pitch", xRot);
        tag.putFloat("FallDistance", fallDistance);
        tag.putInt("Fire", remainingFireTicks);
        tag.putBoolean("OnGround", onGround);
        tag.putBoolean("NoGravity", isNoGravity());
        tag.putInt("TicksFrozen", getTicksFrozen());
        tag.putUUID("UUID", uuid);
        CompoundTag tagList = new CompoundTag();
        for (String t : tags) tagList.putBoolean(t, true);
        tag.put("Tags", tagList);
        if (persistentData != null) tag.put("NeoForgeData", persistentData.copy());
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        setDeltaMovement(tag.getDouble("MotionX"), tag.getDouble("MotionY"), tag.getDouble("MotionZ"));
        moveTo(tag.getDouble("PosX"), tag.getDouble("PosY"), tag.getDouble("PosZ"), tag.getFloat("Yaw"), tag.getFloat("Pitch"));
        this.fallDistance = tag.getFloat("FallDistance");
        this.remainingFireTicks = tag.getInt("Fire");
        this.onGround = tag.getBoolean("OnGround");
        setNoGravity(tag.getBoolean("NoGravity"));
        setTicksFrozen(tag.getInt("TicksFrozen"));
        if (tag.hasUUID("UUID")) this.uuid = tag.getUUID("UUID");
        tags.clear();
        if (tag.contains("Tags")) tags.addAll(tag.getCompound("Tags").getAllKeys());
        if (tag.contains("NeoForgeData")) this.persistentData = tag.getCompound("NeoForgeData").copy();
        readAdditionalSaveData(tag);
    }
}
