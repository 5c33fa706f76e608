// Stand-in for Mojang's library class com.mojang.serialization.Codec.
package com.mojang.serialization;

import com.google.gson.*;

import java.util.*;
import java.util.function.Function;

/** Encodes values to Gson trees and decodes them back. */
public interface Codec<A> {
    DataResult<JsonElement> encodeJson(A value);

    DataResult<A> decodeJson(JsonElement json);

    /**
     * Every format passes through a Gson tree here, with values encoded to JSON and then converted
     * by the ops, whereas DataFixerUpper's codecs read and write the ops' own format directly.
     */
    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) { return encodeJson(value).map(ops::fromJson); }

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return decodeJson(ops.toJson(input)); }

    static <A> Codec<A> of(Function<A, DataResult<JsonElement>> encoder, Function<JsonElement, DataResult<A>> decoder, String name) {
        return new Codec<>() {
            @Override public DataResult<JsonElement> encodeJson(A value) { return encoder.apply(value); }
            @Override public DataResult<A> decodeJson(JsonElement json) {
                if (json == null) return DataResult.error(() -> "No value for " + name);
                return decoder.apply(json);
            }
            @Override public String toString() { return name; }
        };
    }

    private static <N> Codec<N> number(String name, Function<JsonPrimitive, N> read) {
        return of(v -> DataResult.success(new JsonPrimitive((Number) v)), j -> {
            if (j.isJsonPrimitive() && j.getAsJsonPrimitive().isNumber()) return DataResult.success(read.apply(j.getAsJsonPrimitive()));
            return DataResult.error(() -> "Not a number: " + j);
        }, name);
    }

    /**
     * DataFixerUpper's Codec also offers SHORT, either, pair and map codecs, none of which exist
     * in this stub.
     */
    Codec<Boolean> BOOL = of(v -> DataResult.success(new JsonPrimitive(v)), j -> {
        if (j.isJsonPrimitive() && j.getAsJsonPrimitive().isBoolean()) return DataResult.success(j.getAsBoolean());
        if (j.isJsonPrimitive() && j.getAsJsonPrimitive().isNumber()) return DataResult.success(j.getAsInt() != 0);
        return DataResult.error(() -> "Not a boolean: " + j);
    }, "Bool");
    Codec<Byte> BYTE = number("Byte", JsonPrimitive::getAsByte);
    Codec<Integer> INT = number("Int", JsonPrimitive::getAsInt);
    Codec<Long> LONG = number("Long", JsonPrimitive::getAsLong);
    Codec<Float> FLOAT = number("Float", JsonPrimitive::getAsFloat);
    Codec<Double> DOUBLE = number("Double", JsonPrimitive::getAsDouble);
    Codec<String> STRING = of(v -> DataResult.success(new JsonPrimitive(v)), j -> {
        if (j.isJsonPrimitive() && j.getAsJsonPrimitive().isString()) return DataResult.success(j.getAsString());
        return DataResult.error(() -> "Not a string: " + j);
    }, "String");

    static Codec<Integer> intRange(int min, int max) {
        return INT.validate(v -> v >= min && v <= max ? DataResult.success(v) : DataResult.error(() -> "Value " + v + " outside of range [" + min + ":" + max + "]"));
    }

    static <A> Codec<List<A>> list(Codec<A> element) {
        return of(list -> {
            JsonArray arr = new JsonArray();
            for (A a : list) {
                DataResult<JsonElement> r = element.encodeJson(a);
                if (r.isError()) return DataResult.error(() -> r.error().get().message());
                arr.add(r.result().orElse(JsonNull.INSTANCE));
            }
            return DataResult.success(arr);
        }, j -> {
            if (!j.isJsonArray()) return DataResult.error(() -> "Not a list: " + j);
            List<A> out = new ArrayList<>();
            for (JsonElement e : j.getAsJsonArray()) {
                DataResult<A> r = element.decodeJson(e);
                if (r.isError()) return DataResult.error(() -> r.error().get().message());
                out.add(r.getOrThrow());
            }
            return DataResult.success(List.copyOf(out));
        }, "List[" + element + "]");
    }

    static <A> Codec<A> unit(A value) {
        return of(v -> DataResult.success(new JsonObject()), j -> DataResult.success(value), "Unit[" + value + "]");
    }

    default Codec<List<A>> listOf() { return list(this); }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return of(s -> self.encodeJson(from.apply(s)), j -> self.decodeJson(j).map(to), self + "[xmapped]");
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return of(s -> self.encodeJson(from.apply(s)), j -> self.decodeJson(j).flatMap(a -> to.apply(a).map(s -> (S) s)), self + "[comapFlatMapped]");
    }

    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        Codec<A> self = this;
        return of(s -> from.apply(s).flatMap(a -> self.encodeJson((A) a)), j -> self.decodeJson(j).flatMap(a -> to.apply(a).map(s -> (S) s)), self + "[flatXmapped]");
    }

    default Codec<A> validate(Function<A, DataResult<A>> check) {
        Codec<A> self = this;
        return of(a -> check.apply(a).flatMap(self::encodeJson), j -> self.decodeJson(j).flatMap(check), self.toString());
    }

    default MapCodec<A> fieldOf(String name) { return MapCodec.field(name, this); }

    default MapCodec<Optional<A>> optionalFieldOf(String name) { return MapCodec.optionalField(name, this); }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return MapCodec.optionalField(name, this).xmap(o -> o.orElse(defaultValue), a -> Objects.equals(a, defaultValue) ? Optional.empty() : Optional.of(a));
    }

    /** A codec that writes a "type" key (by this codec) and the rest of the fields by the type's map codec. */
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
        Codec<A> self = this;
        return of(e -> {
            A t = type.apply(e);
            @SuppressWarnings("unchecked") MapCodec<E> mc = (MapCodec<E>) codec.apply(t);
            JsonObject obj = new JsonObject();
            DataResult<JsonElement> key = self.encodeJson(t);
            if (key.isError()) return key;
            obj.add(typeKey, key.getOrThrow());
            DataResult<JsonObject> rest = mc.encode(e, obj);
            return rest.map(o -> (JsonElement) o);
        }, j -> {
            if (!j.isJsonObject()) return DataResult.error(() -> "Not a map: " + j);
            JsonObject obj = j.getAsJsonObject();
            return self.decodeJson(obj.get(typeKey)).flatMap(t -> codec.apply(t).decode(obj).map(e -> (E) e));
        }, "Dispatch[" + typeKey + "]");
    }

    default <E> Codec<E> dispatch(Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
        return dispatch("type", type, codec);
    }
}
