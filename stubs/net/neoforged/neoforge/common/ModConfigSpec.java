// Stand-in for the loader's class net.neoforged.neoforge.common.ModConfigSpec.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.neoforged.fml.config.IConfigSpec;

/**
 * A config's entries, built once by a Builder. Values are read from the loaded config: before it is
 * loaded, get() throws. Loading fills each entry with its default; set() stores a corrected value
 * (numbers clamped into their range, lists with invalid elements reset to the default).
 */
public class ModConfigSpec implements IConfigSpec {
    private final List<ConfigValue<?>> values;
    private boolean loaded;

    /**
     * The sectionComments argument is ignored, so comments collected by push are lost, while the
     * loader's spec keeps them as level comments.
     */
    private ModConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> sectionComments) {
        this.values = List.copyOf(values);
        for (ConfigValue<?> v : values) v.spec = this;
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    /** Loads the config as a fresh file would: every entry takes its default value. */
    public void loadDefaults() {
        for (ConfigValue<?> v : values) v.resetToDefault();
        loaded = true;
    }

    /** Entries in the order they were defined. */
    public List<ConfigValue<?>> getValues() {
        return values;
    }

    /** The entry at a dotted path, or null. */
    public ConfigValue<?> find(String dottedPath) {
        List<String> path = List.of(dottedPath.split("\\."));
        for (ConfigValue<?> v : values) if (v.getPath().equals(path)) return v;
        return null;
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Set<List<String>> paths = new HashSet<>();
        private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
        String comment;
        private boolean built;

        public Builder comment(String comment) {
            this.comment = this.comment == null ? comment : this.comment + "\n" + comment;
            return this;
        }

        public Builder push(String path) {
            currentPath.addAll(Arrays.asList(path.split("\\.")));
            if (comment != null) {
                sectionComments.put(List.copyOf(currentPath), comment);
                comment = null;
            }
            return this;
        }

        public Builder pop() {
            return pop(1);
        }

        public Builder pop(int count) {
            if (count > currentPath.size()) throw new IllegalArgumentException("Attempted to pop " + count + " elements when we only had: " + currentPath);
            for (int i = 0; i < count; i++) currentPath.removeLast();
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(fullPath(path), defaultValue));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(fullPath(path), defaultValue, min, max));
        }

        public LongValue defineInRange(String path, long defaultValue, long min, long max) {
            return add(new LongValue(fullPath(path), defaultValue, min, max));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(fullPath(path), defaultValue, min, max));
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue,
                Supplier<T> newElementSupplier, Predicate<Object> elementValidator) {
            for (Object o : defaultValue) {
                if (!elementValidator.test(o)) throw new IllegalArgumentException("Default of " + path + " has an invalid element: " + o);
            }
            ConfigValue<List<? extends T>> value = new ConfigValue<>(fullPath(path), List.copyOf(defaultValue)) {
                @Override
                protected List<? extends T> correct(List<? extends T> v) {
                    if (v == null) return getDefault();
                    for (Object o : v) if (!elementValidator.test(o)) return getDefault();
                    return List.copyOf(v);
                }
            };
            return add(value);
        }

        public ModConfigSpec build() {
            if (!currentPath.isEmpty()) throw new IllegalStateException("Config builder has unbalanced push at " + currentPath);
            if (built) throw new IllegalStateException("Config builder already built");
            built = true;
            return new ModConfigSpec(values, sectionComments);
        }

        private List<String> fullPath(String path) {
            List<String> full = new ArrayList<>(currentPath);
            full.addAll(Arrays.asList(path.split("\\.")));
            return List.copyOf(full);
        }

        private <V extends ConfigValue<?>> V add(V value) {
            if (built) throw new IllegalStateException("Cannot define " + value.getPath() + " after build()");
            if (!paths.add(value.getPath())) throw new IllegalArgumentException("Duplicate config path " + String.join(".", value.getPath()));
            value.comment = comment;
            comment = null;
            values.add(value);
            return value;
        }
    }

    /** One entry: its path, comment, default, and the value read from the loaded config. */
    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final T defaultValue;
        String comment;
        ModConfigSpec spec;
        T value;

        ConfigValue(List<String> path, T defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
        }

        public List<String> getPath() {
            return path;
        }

        public String getComment() {
            return comment;
        }

        public T getDefault() {
            return defaultValue;
        }

        @Override
        public T get() {
            if (spec == null || !spec.isLoaded()) {
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            }
            return value;
        }

        /** Stores v as the loaded config would keep it, corrected into the entry's bounds. */
        public void set(T v) {
            if (spec == null || !spec.isLoaded()) {
                throw new IllegalStateException("Cannot set config value before config is loaded.");
            }
            // The loader's set stores the value unchanged and corrects it only when the config is
            // next loaded; this stub clamps or replaces it at once.
            value = correct(v);
        }

        protected T correct(T v) {
            return v == null ? defaultValue : v;
        }

        void resetToDefault() {
            value = defaultValue;
        }

        @Override
        public String toString() {
            return String.join(".", path);
        }
    }

    /** A numeric entry with an inclusive range. */
    public abstract static class RangedValue<T extends Comparable<T>> extends ConfigValue<T> {
        private final T min;
        private final T max;

        RangedValue(List<String> path, T defaultValue, T min, T max) {
            super(path, defaultValue);
            if (min.compareTo(max) > 0) throw new IllegalArgumentException("Range min most be less then max.");
            if (defaultValue.compareTo(min) < 0 || defaultValue.compareTo(max) > 0) {
                throw new IllegalArgumentException("Default of " + String.join(".", path) + " is outside its range");
            }
            this.min = min;
            this.max = max;
        }

        public T getMin() {
            return min;
        }

        public T getMax() {
            return max;
        }

        @Override
        protected T correct(T v) {
            if (v == null) return getDefault();
            if (v.compareTo(min) < 0) return min;
            if (v.compareTo(max) > 0) return max;
            return v;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue) {
            super(path, defaultValue);
        }

        public boolean getAsBoolean() {
            return get();
        }
    }

    public static class IntValue extends RangedValue<Integer> {
        IntValue(List<String> path, int defaultValue, int min, int max) {
            super(path, defaultValue, min, max);
        }

        public int getAsInt() {
            return get();
        }
    }

    public static class LongValue extends RangedValue<Long> {
        LongValue(List<String> path, long defaultValue, long min, long max) {
            super(path, defaultValue, min, max);
        }

        public long getAsLong() {
            return get();
        }
    }

    public static class DoubleValue extends RangedValue<Double> {
        DoubleValue(List<String> path, double defaultValue, double min, double max) {
            super(path, defaultValue, min, max);
        }

        public double getAsDouble() {
            return get();
        }
    }
}
