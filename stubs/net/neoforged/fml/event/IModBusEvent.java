// Stand-in for the loader's class net.neoforged.fml.event.IModBusEvent.
package net.neoforged.fml.event;

/** Marks an event posted on a mod's own bus rather than the game bus. */
public interface IModBusEvent {
}
