// Stand-in for the game's class net.minecraft.advancements.DisplayInfo.
package net.minecraft.advancements;

import java.util.Optional;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/** How an advancement shows: icon, title, description, background, frame and notices. */
public record DisplayInfo(Item icon, Component title, Component description, Optional<ResourceLocation> background,
        AdvancementType type, boolean showToast, boolean announceChat, boolean hidden) {
    JsonObject toJson() {
        JsonObject json = new JsonObject();
        // The icon is an item here, written as its id alone; the game's icon is a whole item
        // stack.
        JsonObject iconJson = new JsonObject();
        iconJson.addProperty("id", BuiltInRegistries.ITEM.getKey(icon).toString());
        json.add("icon", iconJson);
        json.add("title", Advancement.componentJson(title));
        json.add("description", Advancement.componentJson(description));
        background.ifPresent(b -> json.addProperty("background", b.toString()));
        json.addProperty("frame", type.getSerializedName());
        json.addProperty("show_toast", showToast);
        json.addProperty("announce_to_chat", announceChat);
        json.addProperty("hidden", hidden);
        return json;
    }
}
