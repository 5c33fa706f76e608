// Stand-in for Mojang's library class com.mojang.serialization.DynamicOps.
package com.mojang.serialization;

import com.google.gson.JsonElement;

/** The stand-in's codecs work on Gson trees; an ops converts its own format to and from them. */
public interface DynamicOps<T> {
    T fromJson(JsonElement json);

    JsonElement toJson(T value);
}
