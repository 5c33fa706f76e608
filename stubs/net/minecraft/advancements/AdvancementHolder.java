// Stand-in for the game's class net.minecraft.advancements.AdvancementHolder.
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

/** An advancement with its id. */
public record AdvancementHolder(ResourceLocation id, Advancement value) {
    /**
     * Unlike the game's holder, which compares and hashes by id alone, this record's equals and
     * hashCode also compare the advancement value.
     */
    @Override
    public String toString() {
        return id.toString();
    }
}
