// Stand-in for the loader's class net.neoforged.fml.config.IConfigSpec.
package net.neoforged.fml.config;

/** A config's shape: its entries and whether values are loaded. */
public interface IConfigSpec {
    boolean isLoaded();
}
