// Stand-in for the loader's class net.neoforged.neoforge.client.gui.ConfigurationScreen.
package net.neoforged.neoforge.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The generic config screen for a mod: one section per registered config, one row per value
 * (path, current value or "not loaded", default, range, comment).
 */
public class ConfigurationScreen extends Screen {
    @Nullable
    private final Screen parent;
    /**
     * Rows are plain text in this stub, while NeoForge's ConfigurationScreen shows widgets that
     * open editable sections for each config.
     */
    private final List<String> entries = new ArrayList<>();

    public ConfigurationScreen(ModContainer mod, @Nullable Screen parent) {
        super(Component.literal(mod.getModId() + " configuration"));
        this.parent = parent;
        for (ModConfig config : mod.getConfigs()) {
            entries.add("[" + config.getType().extension() + "] " + config.getFileName());
            if (!(config.getSpec() instanceof ModConfigSpec spec)) continue;
            for (ModConfigSpec.ConfigValue<?> value : spec.getValues()) {
                StringBuilder row = new StringBuilder("  ").append(String.join(".", value.getPath())).append(" = ")
                        .append(spec.isLoaded() ? String.valueOf(value.get()) : "(not loaded)")
                        .append("  default ").append(value.getDefault());
                if (value instanceof ModConfigSpec.RangedValue<?> ranged) {
                    row.append(String.format(Locale.ROOT, "  range %s..%s", ranged.getMin(), ranged.getMax()));
                }
                String comment = value.getComment();
                if (comment != null && !comment.isBlank()) row.append("  # ").append(comment.replace('\n', ' '));
                entries.add(row.toString());
            }
        }
    }

    @Nullable
    public Screen parent() {
        return parent;
    }

    public List<String> entries() {
        return entries;
    }
}
