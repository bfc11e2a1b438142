// Stand-in for Minecraft's client: its player and level, options, window (gui-scaled 320 x 240), font, GUI layers and particle engine.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static Minecraft instance;
    public final Options options = new Options();
    public final Font font = new Font();
    public final Gui gui = new Gui();
    public final ParticleEngine particleEngine = new ParticleEngine();
    private final Window window = new Window();
    public LocalPlayer player;
    public ClientLevel level;

    public Minecraft() { instance = this; }

    public static Minecraft getInstance() { return instance; }

    public Window getWindow() { return window; }

    public static class Options {
        public boolean hideGui;
    }

    public static class Window {
        /**
         * Fixed here; Minecraft derives the size from the window and GUI scale.
         */
        public int getGuiScaledWidth() { return 320; }
        public int getGuiScaledHeight() { return 240; }
    }
}
