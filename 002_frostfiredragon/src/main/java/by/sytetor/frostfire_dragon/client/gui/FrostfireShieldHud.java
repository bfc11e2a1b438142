/*
 * Draws the frostfire shield amount as a HUD layer above the vanilla health bar. Each frame,
 * renderLayer reads the total shield from FrostfireShieldManager and compares it with the previous
 * frame's value, so a drop opens a short blink window. It then picks the compact style (one icon
 * plus a number) or the overlay style (a heart-sized icon for every two points), depending on
 * client config. The static lastShield and blinkUntil carry state between frames and are reset
 * whenever no shield is shown in creative, spectator or at zero.
 */
package by.sytetor.frostfire_dragon.client.gui;

import by.sytetor.frostfire_dragon.Frostfire_dragon;
import by.sytetor.frostfire_dragon.common.shield.FrostfireShieldManager;
import by.sytetor.frostfire_dragon.config.FrostfireClientConfig;

import java.util.Locale;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

@EventBusSubscriber(modid = Frostfire_dragon.MOD_ID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public final class FrostfireShieldHud {
    private FrostfireShieldHud() {
    }

    private static final ResourceLocation LAYER_ID = ResourceLocation.fromNamespaceAndPath(Frostfire_dragon.MOD_ID, "frostfire_shield_hud");
    private static final ResourceLocation SHIELD_FULL = ResourceLocation.fromNamespaceAndPath(Frostfire_dragon.MOD_ID, "textures/gui/frostfire_shield_full.png");
    private static final ResourceLocation SHIELD_HALF = ResourceLocation.fromNamespaceAndPath(Frostfire_dragon.MOD_ID, "textures/gui/frostfire_shield_half.png");
    private static final ResourceLocation SHIELD_FULL_BLINKING = ResourceLocation.fromNamespaceAndPath(Frostfire_dragon.MOD_ID, "textures/gui/frostfire_shield_full_blinking.png");
    private static final ResourceLocation SHIELD_HALF_BLINKING = ResourceLocation.fromNamespaceAndPath(Frostfire_dragon.MOD_ID, "textures/gui/frostfire_shield_half_blinking.png");

    /**
     * One full icon stands for 2 shield points, and a half icon for a remainder of at least 1.
     */
    private static final float SHIELD_PER_FULL_HEART = 2.0F;
    private static final int HEART_SIZE = 9;
    /**
     * The spacing is one pixel less than the 9-pixel icon width, so neighbouring icons overlap by
     * one pixel.
     */
    private static final int HEART_SEPARATION = 8;
    private static final int MAX_VISIBLE_HEARTS = 10;
    /**
     * The offsets put the first icon at the left edge of the health row: x = screenWidth/2 - 91, y
     * = screenHeight - 39.
     */
    private static final int START_X_OFFSET = 91;
    private static final int BASE_Y_OFFSET = 39;
    private static final int SHIELD_TEXT_OFFSET = 3;
    private static final float SHIELD_ALPHA = 0.65F;
    /**
     * Measured in player ticks, not frames.
     */
    private static final int BLINK_DURATION = 10;

    /**
     * lastShield is the previous frame's total. blinkUntil is the player tickCount at which
     * blinking stops.
     */
    private static float lastShield = 0.0F;
    private static long blinkUntil = 0L;

    @SubscribeEvent
    public static void registerGuiLayer(RegisterGuiLayersEvent event) {
        event.registerAbove(VanillaGuiLayers.PLAYER_HEALTH, LAYER_ID, FrostfireShieldHud::renderLayer);
    }

    private static void renderLayer(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        if (player == null)
            return;
        // Resetting here means coming back to survival with shield does not count as a drop.
        if (player.isCreative() || player.isSpectator()) {
            lastShield = 0.0F;
            blinkUntil = 0L;
            return;
        }
        // lastShield is not updated while the GUI is hidden, so a drop that happens then still
        // starts a blink once the GUI shows again.
        if (minecraft.options.hideGui)
            return;
        float shield = FrostfireShieldManager.getTotalShield(player);
        if (shield <= 0.0F) {
            lastShield = 0.0F;
            blinkUntil = 0L;
            return;
        }
        // Example: shield falls from 6 to 4 at tickCount 100, so blinkUntil becomes 110 and ticks
        // 100 to 109 blink. A rise never shortens a running blink.
        if (shield < lastShield)
            blinkUntil = player.tickCount + BLINK_DURATION;
        lastShield = shield;
        boolean blinking = player.tickCount < blinkUntil;
        if (FrostfireClientConfig.getShieldDisplayMode() == FrostfireClientConfig.ShieldDisplayMode.COMPACT) {
            renderCompact(guiGraphics, minecraft, shield, blinking);
            return;
        }
        renderOverlay(guiGraphics, minecraft, shield, blinking);
    }

    private static void renderCompact(GuiGraphics guiGraphics, Minecraft minecraft, float shield, boolean blinking) {
        int screenWidth = minecraft.getWindow().getGuiScaledWidth();
        int screenHeight = minecraft.getWindow().getGuiScaledHeight();
        int healthStartX = screenWidth / 2 - START_X_OFFSET;
        int baseY = screenHeight - BASE_Y_OFFSET;
        String shieldText = formatShieldValue(shield);
        int textWidth = minecraft.font.width(shieldText);
        // The icon sits left of the health row with its text between. With textWidth 12, iconX is
        // healthStartX - 24 and the text fills healthStartX - 12 up to healthStartX.
        int iconX = healthStartX - HEART_SIZE - SHIELD_TEXT_OFFSET - textWidth;
        int iconY = baseY;
        drawShieldIcon(guiGraphics, blinking ? SHIELD_FULL_BLINKING : SHIELD_FULL, iconX, iconY);
        int textX = iconX + HEART_SIZE + SHIELD_TEXT_OFFSET;
        int textY = baseY - 1;
        int textColor = blinking ? 0xFFFFFFFF : 0xE8F8FF;
        guiGraphics.drawString(minecraft.font, Component.literal(shieldText), textX, textY, textColor, true);
    }

    private static void renderOverlay(GuiGraphics guiGraphics, Minecraft minecraft, float shield, boolean blinking) {
        int screenWidth = minecraft.getWindow().getGuiScaledWidth();
        int screenHeight = minecraft.getWindow().getGuiScaledHeight();
        int startX = screenWidth / 2 - START_X_OFFSET;
        int baseY = screenHeight - BASE_Y_OFFSET;
        // Example: shield 5.5 gives 2 full icons, and 5.5 % 2 = 1.5 ≥ 1 adds a half, so 3 icons.
        // For 4.6 the remainder 0.6 is dropped, leaving 2 full icons.
        int fullHearts = (int) (shield / SHIELD_PER_FULL_HEART);
        boolean hasHalf = shield % SHIELD_PER_FULL_HEART >= 1.0F;
        int totalIcons = fullHearts + (hasHalf ? 1 : 0);
        for (int i = 0; i < totalIcons; i++) {
            // Icons wrap every 10 and stack upward. The 11th icon lands at column 0, row 1, with y
            // = baseY - 9, drawn over the hearts that start at the same x.
            int column = i % MAX_VISIBLE_HEARTS;
            int row = i / MAX_VISIBLE_HEARTS;
            int x = startX + column * HEART_SEPARATION;
            int y = baseY - row * HEART_SIZE;
            // Only the last icon can be half.
            boolean half = hasHalf && i == totalIcons - 1;
            ResourceLocation texture;
            if (half)
                texture = blinking ? SHIELD_HALF_BLINKING : SHIELD_HALF;
            else
                texture = blinking ? SHIELD_FULL_BLINKING : SHIELD_FULL;
            drawShieldIcon(guiGraphics, texture, x, y);
        }
    }

    private static void drawShieldIcon(GuiGraphics guiGraphics, ResourceLocation texture, int x, int y) {
        // The tint sets 65% alpha for the blit, and the colour is put back to opaque white so
        // later GUI draws are not faded.
        guiGraphics.setColor(1.0F, 1.0F, 1.0F, SHIELD_ALPHA);
        guiGraphics.blit(texture, x, y, 0.0F, 0.0F, HEART_SIZE, HEART_SIZE, HEART_SIZE, HEART_SIZE);
        guiGraphics.setColor(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Values within 0.01 of a whole number print as an integer, so 4.004 shows "4" and 3.5 shows
     * "3.5". Locale.ROOT keeps the decimal point a dot whatever the system locale.
     */
    private static String formatShieldValue(float shield) {
        if (Math.abs(shield - Math.round(shield)) < 0.01F)
            return Integer.toString(Math.round(shield));
        return String.format(Locale.ROOT, "%.1f", shield);
    }
}
