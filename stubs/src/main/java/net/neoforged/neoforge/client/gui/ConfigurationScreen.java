// Stand-in for NeoForge's ConfigurationScreen: lists the config entries of a mod; draws nothing.
package net.neoforged.neoforge.client.gui;

import java.util.List;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;

public class ConfigurationScreen extends Screen {
    private final List<String> entries;

    public ConfigurationScreen(ModContainer container, Screen parent) {
        super(Component.literal(container.getModId()));
        // Only dotted value paths, where NeoForge builds editable widgets.
        this.entries = container.getConfigs().stream().flatMap(c -> c.getSpec().getValues().stream()).map(v -> String.join(".", v.getPath())).toList();
    }

    public List<String> entries() { return entries; }
}
