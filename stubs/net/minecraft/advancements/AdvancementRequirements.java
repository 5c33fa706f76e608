// Stand-in for the game's class net.minecraft.advancements.AdvancementRequirements.
package net.minecraft.advancements;

import java.util.Collection;
import java.util.List;

import com.google.gson.JsonArray;

/** Lists of criterion names: every list must have at least one done criterion. */
public record AdvancementRequirements(List<List<String>> requirements) {
    public static AdvancementRequirements allOf(Collection<String> criteria) {
        return new AdvancementRequirements(criteria.stream().map(List::of).toList());
    }

    public static AdvancementRequirements anyOf(Collection<String> criteria) {
        return new AdvancementRequirements(List.of(List.copyOf(criteria)));
    }

    JsonArray toJson() {
        JsonArray json = new JsonArray();
        for (List<String> list : requirements) {
            JsonArray inner = new JsonArray();
            list.forEach(inner::add);
            json.add(inner);
        }
        return json;
    }

    public enum Strategy {
        AND,
        OR;

        public AdvancementRequirements create(Collection<String> criteria) {
            return this == AND ? allOf(criteria) : anyOf(criteria);
        }
    }
}
