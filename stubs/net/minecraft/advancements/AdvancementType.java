// Stand-in for the game's class net.minecraft.advancements.AdvancementType.
package net.minecraft.advancements;

import java.util.Locale;

/** The frame of an advancement. */
public enum AdvancementType {
    TASK,
    CHALLENGE,
    GOAL;

    public String getSerializedName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
