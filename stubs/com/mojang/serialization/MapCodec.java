// Stand-in for Mojang's library class com.mojang.serialization.MapCodec.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;
import java.util.function.Function;

/** Reads and writes some fields of a JSON object. */
public abstract class MapCodec<A> {
    /**
     * Fields are read only from a Gson object here, whereas DataFixerUpper's MapCodec decodes from
     * any ops' map.
     */
    public abstract DataResult<A> decode(JsonObject input);

    /** Adds this codec's fields for the value to the object. */
    public abstract DataResult<JsonObject> encode(A value, JsonObject into);

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }

    public Codec<A> codec() {
        MapCodec<A> self = this;
        return Codec.of(a -> self.encode(a, new JsonObject()).map(o -> (JsonElement) o),
                j -> j.isJsonObject() ? self.decode(j.getAsJsonObject()) : DataResult.error(() -> "Not a map: " + j), "MapCodec[" + this + "]");
    }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            @Override public DataResult<S> decode(JsonObject input) { return self.decode(input).map(to); }
            @Override public DataResult<JsonObject> encode(S value, JsonObject into) { return self.encode(from.apply(value), into); }
        };
    }

    public <S> MapCodec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            @Override public DataResult<S> decode(JsonObject input) { return self.decode(input).flatMap(a -> to.apply(a).map(s -> (S) s)); }
            @Override public DataResult<JsonObject> encode(S value, JsonObject into) { return from.apply(value).flatMap(a -> self.encode((A) a, into)); }
        };
    }

    public static <A> MapCodec<A> unit(A value) {
        return new MapCodec<>() {
            @Override public DataResult<A> decode(JsonObject input) { return DataResult.success(value); }
            @Override public DataResult<JsonObject> encode(A v, JsonObject into) { return DataResult.success(into); }
        };
    }

    public static <A> MapCodec<A> field(String name, Codec<A> codec) {
        return new MapCodec<>() {
            @Override public DataResult<A> decode(JsonObject input) {
                JsonElement e = input.get(name);
                if (e == null) return DataResult.error(() -> "No key " + name + " in " + input);
                return codec.decodeJson(e).mapError(m -> name + ": " + m);
            }
            @Override public DataResult<JsonObject> encode(A value, JsonObject into) {
                return codec.encodeJson(value).map(j -> { into.add(name, j); return into; });
            }
            @Override public String toString() { return name; }
        };
    }

    public static <A> MapCodec<Optional<A>> optionalField(String name, Codec<A> codec) {
        return new MapCodec<>() {
            @Override public DataResult<Optional<A>> decode(JsonObject input) {
                JsonElement e = input.get(name);
                if (e == null || e.isJsonNull()) return DataResult.success(Optional.empty());
                return codec.decodeJson(e).mapError(m -> name + ": " + m).map(Optional::of);
            }
            @Override public DataResult<JsonObject> encode(Optional<A> value, JsonObject into) {
                if (value.isEmpty()) return DataResult.success(into);
                return codec.encodeJson(value.get()).map(j -> { into.add(name, j); return into; });
            }
            @Override public String toString() { return name + "?"; }
        };
    }
}
