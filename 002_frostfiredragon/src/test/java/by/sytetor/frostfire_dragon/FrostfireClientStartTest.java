/*
 * Starts a client game in a temporary directory and checks what the mod registers on the client:
 * the configuration screen with its one entry, the Aegis particle factory and the TrulyBright glow
 * light source. The first launch, passing the extra "trulybright" argument, shows that
 * TrulyBrightNeoForge is unavailable then; the second, plain launch in the same directory is the
 * one whose registrations are inspected.
 */
package by.sytetor.frostfire_dragon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import by.sytetor.frostfire_dragon.client.particles.FrostFireAegis_Particle;
import by.sytetor.frostfire_dragon.client.trulybright.FrostfireGlowLightBehavior;
import by.sytetor.frostfire_dragon.client.trulybright.TrulyBrightCompat;
import by.sytetor.frostfire_dragon.registry.FDParticles;
import dev.trulybright.neoforge.TrulyBrightNeoForge;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.StandInLauncher;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FrostfireClientStartTest {
    @Test
    void clientStartOffersTheConfigScreenTheParticleAndTheGlowLight(@TempDir Path gameDir) throws Exception {
        // Launched with this extra argument, TrulyBrightNeoForge.get() returns null.
        StandInLauncher.launch(Dist.CLIENT, gameDir, "trulybright");
        assertNull(TrulyBrightNeoForge.get());

        StandInLauncher game = StandInLauncher.launch(Dist.CLIENT, gameDir);
        ModContainer container = game.mods.get("frostfire_dragon");
        // Builds the screen from the mod's IConfigScreenFactory extension; orElseThrow fails the
        // test if none is registered.
        ConfigurationScreen screen = (ConfigurationScreen) container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, null);
        assertEquals(List.of("display_mode"), screen.entries());
        // Creating the Aegis particle through the engine proves its provider was registered during
        // client start.
        assertInstanceOf(FrostFireAegis_Particle.class, Minecraft.getInstance().particleEngine.createParticle(FDParticles.FrostFireAegis.get(), 0, 0, 0, 0, 0, 0));
        assertEquals(1, TrulyBrightNeoForge.get().engine().sources().size());
        assertInstanceOf(FrostfireGlowLightBehavior.class, TrulyBrightNeoForge.get().engine().sources().get(0));
        // Registering again must not add a second light source; the count stays at 1.
        TrulyBrightCompat.register();
        assertEquals(1, TrulyBrightNeoForge.get().engine().sources().size());
    }
}
