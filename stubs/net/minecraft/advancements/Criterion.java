// Stand-in for the game's class net.minecraft.advancements.Criterion.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

/** A trigger and the conditions under which it completes the criterion. */
public record Criterion<T extends CriterionTriggerInstance>(ResourceLocation trigger, T triggerInstance) {
    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("trigger", trigger.toString());
        JsonObject conditions = triggerInstance.serializeToJson();
        if (!conditions.isEmpty()) json.add("conditions", conditions);
        return json;
    }
}
