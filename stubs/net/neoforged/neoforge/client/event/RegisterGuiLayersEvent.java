// Stand-in for the loader's class net.neoforged.neoforge.client.event.RegisterGuiLayersEvent.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

/** Mod-bus event that places GUI layers among the vanilla ones, bottom to top. */
public class RegisterGuiLayersEvent extends Event {
    private final List<Entry> layers = new ArrayList<>();

    public RegisterGuiLayersEvent() {
        // Vanilla ids get do-nothing layers in this stub, whereas NeoForge's vanilla layers draw
        // the game's HUD.
        for (ResourceLocation id : VanillaGuiLayers.ORDER) layers.add(new Entry(id, (graphics, delta) -> {}));
    }

    public void registerAbove(ResourceLocation other, ResourceLocation id, LayeredDraw.Layer layer) {
        add(indexOf(other) + 1, id, layer);
    }

    private int indexOf(ResourceLocation id) {
        for (int i = 0; i < layers.size(); i++) if (layers.get(i).id().equals(id)) return i;
        throw new IllegalArgumentException("Unknown GUI layer " + id);
    }

    private void add(int index, ResourceLocation id, LayeredDraw.Layer layer) {
        for (Entry e : layers) {
            if (e.id().equals(id)) throw new IllegalArgumentException("GUI layer " + id + " is already registered");
        }
        layers.add(index, new Entry(id, layer));
    }

    public List<Entry> layers() {
        return layers;
    }

    public record Entry(ResourceLocation id, LayeredDraw.Layer layer) {}
}
