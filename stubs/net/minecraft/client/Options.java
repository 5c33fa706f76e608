// Stand-in for the game's class net.minecraft.client.Options.
package net.minecraft.client;

/** The player's settings (the stand-in keeps the ones the mod reads). */
public class Options {
    public boolean hideGui;
    public int renderDistance = 12;
}
