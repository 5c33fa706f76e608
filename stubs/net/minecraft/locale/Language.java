// Stand-in for the game's class net.minecraft.locale.Language.
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** The translations in use: filled by the launcher from the lang JSON files (en_us). */
public class Language {
    private static Language instance = new Language();
    private final Map<String, String> storage = new HashMap<>();

    public static Language getInstance() { return instance; }

    public String getOrDefault(String key) { return getOrDefault(key, key); }
    public String getOrDefault(String key, String fallback) { return storage.getOrDefault(key, fallback); }
    public boolean has(String key) { return storage.containsKey(key); }

    public void put(String key, String value) { storage.put(key, value); }

    /** Loads a lang JSON object of key -> text into this language. */
    public void load(InputStream in) {
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject obj = JsonParser.parseReader(r).getAsJsonObject();
            // Values go in as read; the game's loader rewrites d and f format specifiers to s.
            for (Map.Entry<String, JsonElement> e : obj.entrySet()) storage.put(e.getKey(), e.getValue().getAsString());
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public int size() { return storage.size(); }
}
