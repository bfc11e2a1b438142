// Stand-in for Minecraft's in-game GUI: renders its layers in order; the vanilla ones draw nothing here.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.DeltaTracker;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

public class Gui {
    private record Entry(ResourceLocation id, LayeredDraw.Layer layer) {}

    /**
     * Only an empty player-health layer exists here, so registering above any other id throws.
     */
    private final List<Entry> layers = new ArrayList<>(List.of(new Entry(VanillaGuiLayers.PLAYER_HEALTH, (g, d) -> {})));

    public void registerAbove(ResourceLocation other, ResourceLocation id, LayeredDraw.Layer layer) {
        int index = layers.indexOf(layers.stream().filter(e -> e.id().equals(other)).findFirst().orElseThrow());
        layers.add(index + 1, new Entry(id, layer));
    }

    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        layers.forEach(e -> e.layer().render(guiGraphics, deltaTracker));
    }
}
