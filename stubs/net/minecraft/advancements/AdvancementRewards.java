// Stand-in for the game's class net.minecraft.advancements.AdvancementRewards.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

/** What completing an advancement gives: here, experience. */
public record AdvancementRewards(int experience) {
    /**
     * Only experience is held here; the game's rewards also carry loot, recipes and a function.
     */
    public static final AdvancementRewards EMPTY = new AdvancementRewards(0);

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (experience != 0) json.addProperty("experience", experience);
        return json;
    }

    public static class Builder {
        private int experience;

        public static Builder experience(int experience) {
            return new Builder().addExperience(experience);
        }

        public Builder addExperience(int experience) {
            this.experience += experience;
            return this;
        }

        public AdvancementRewards build() {
            return new AdvancementRewards(experience);
        }
    }
}
