// Stand-in for Mojang's library class com.mojang.serialization.JsonOps.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public final class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    private JsonOps() {}

    @Override public JsonElement fromJson(JsonElement json) { return json; }
    @Override public JsonElement toJson(JsonElement value) { return value; }
}
