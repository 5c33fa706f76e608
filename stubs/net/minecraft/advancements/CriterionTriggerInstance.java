// Stand-in for the game's class net.minecraft.advancements.CriterionTriggerInstance.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

/** The conditions of one criterion, as written in the advancement file. */
public interface CriterionTriggerInstance {
    JsonObject serializeToJson();
}
