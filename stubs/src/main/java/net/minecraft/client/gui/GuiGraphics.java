// Stand-in for Minecraft's GuiGraphics: records each draw call as a line of text instead of drawing it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<String> calls = new ArrayList<>();

    public void setColor(float red, float green, float blue, float alpha) {
        calls.add(String.format(Locale.ROOT, "setColor %.2f %.2f %.2f %.2f", red, green, blue, alpha));
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        // Only texture and position are recorded; UV, size and texture size are dropped.
        calls.add("blit " + texture + " " + x + " " + y);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        calls.add("drawString " + text.getString() + " " + x + " " + y);
        return x + font.width(text.getString());
    }
}
