// Stand-in for NeoForge's RegisterGuiLayersEvent: adds layers to the client's GUI.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterGuiLayersEvent extends Event implements IModBusEvent {
    /**
     * Goes straight to the GUI; NeoForge's event rejects a duplicate id.
     */
    public void registerAbove(ResourceLocation other, ResourceLocation id, LayeredDraw.Layer layer) {
        Minecraft.getInstance().gui.registerAbove(other, id, layer);
    }
}
