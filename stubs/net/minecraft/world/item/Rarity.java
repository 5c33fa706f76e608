// Stand-in for the game's class net.minecraft.world.item.Rarity.
package net.minecraft.world.item;

/**
 * Bare constants; the game's Rarity also carries the text colour each one gives a name.
 */
public enum Rarity {
    COMMON,
    UNCOMMON,
    RARE,
    EPIC
}
