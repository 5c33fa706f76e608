// Stand-in for the game's class net.minecraft.world.level.block.state.BlockState.
package net.minecraft.world.level.block.state;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A block with one value for each of its properties. Immutable; equal when block and values are equal. */
public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public Block getBlock() {
        return block;
    }

    public boolean is(Block other) {
        return block == other;
    }

    public boolean is(TagKey<Block> tag) {
        return BuiltInRegistries.BLOCK.isInTag(tag, block);
    }

    public Map<Property<?>, Comparable<?>> getValues() {
        return values;
    }

    public boolean hasProperty(Property<?> property) {
        return values.containsKey(property);
    }

    public <T extends Comparable<T>> T getValue(Property<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return property.getValueClass().cast(v);
    }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        }
        if (!property.getPossibleValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
        }
        Map<Property<?>, Comparable<?>> next = new LinkedHashMap<>(values);
        next.put(property, value);
        return new BlockState(block, next);
    }

    /** The state with the property's next value (wrapping to the first). */
    public <T extends Comparable<T>> BlockState cycle(Property<T> property) {
        java.util.List<T> values = new java.util.ArrayList<>(property.getPossibleValues());
        T next = values.get((values.indexOf(getValue(property)) + 1) % values.size());
        return setValue(property, next);
    }

    public boolean isAir() {
        return block.properties().isAir;
    }

    public float getDestroySpeed(BlockGetter level, BlockPos pos) {
        return block.properties().destroyTime;
    }

    public boolean requiresCorrectToolForDrops() {
        return block.properties().requiresCorrectToolForDrops;
    }

    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
        // The shape is always either a full cube or empty; the game returns the block's real
        // shape.
        return block.hasCollision(this) ? Shapes.block() : Shapes.empty();
    }

    public boolean isCollisionShapeFullBlock(BlockGetter level, BlockPos pos) {
        return block.hasCollision(this);
    }

    /** Stops light (and so sky light below it): a colliding block that is not see-through. */
    public boolean canOcclude() {
        // The game's canOcclude reads only the occlusion flag, while this stub also requires
        // collision.
        return block.properties().canOcclude && block.hasCollision(this);
    }

    public boolean canBeReplaced() {
        return block.properties().replaceable;
    }

    public int getLightEmission() {
        return block.properties().lightEmission.applyAsInt(this);
    }

    public RenderShape getRenderShape() {
        return block.getRenderShape(this);
    }

    public boolean hasBlockEntity() {
        // This is always false here, since the flat world holds no block entities.
        return false;
    }

    @Override
    public boolean equals(Object o) {
        // The game interns states and compares them by identity. Here every setValue builds a new
        // object, so equality compares the block and the values.
        return o instanceof BlockState s && s.block == block && s.values.equals(values);
    }

    @Override
    public int hashCode() {
        return 31 * block.hashCode() + values.hashCode();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public String toString() {
        String id = String.valueOf(BuiltInRegistries.BLOCK.getKey(block));
        if (values.isEmpty()) return id;
        StringJoiner j = new StringJoiner(",", id + "[", "]");
        for (Map.Entry<Property<?>, Comparable<?>> e : values.entrySet()) {
            Property p = e.getKey();
            j.add(p.getName() + "=" + p.getName(e.getValue()));
        }
        return j.toString();
    }
}
