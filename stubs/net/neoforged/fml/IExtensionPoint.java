// Stand-in for the loader's class net.neoforged.fml.IExtensionPoint.
package net.neoforged.fml;

/** Marks a type a mod can offer to the loader through ModContainer.registerExtensionPoint. */
public interface IExtensionPoint {
}
