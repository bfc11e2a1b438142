/*
 * A second, client-only entry point for the same mod id. It registers NeoForge's generic
 * configuration screen as the mod's config screen.
 */
package by.sytetor.frostfire_dragon.client;

import by.sytetor.frostfire_dragon.Frostfire_dragon;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = Frostfire_dragon.MOD_ID, dist = Dist.CLIENT)
public final class Frostfire_dragonClient {
    public Frostfire_dragonClient(ModContainer container) {
        // The screen is built from the container's registered configs, such as the CLIENT spec.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }
}
