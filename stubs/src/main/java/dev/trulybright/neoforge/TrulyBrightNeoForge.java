// Stand-in for the TrulyBright mod (mod id trulybright): get() is the loaded mod, whose engine holds the light sources.
package dev.trulybright.neoforge;

import dev.trulybright.core.engine.LightEngine;
import net.neoforged.fml.common.Mod;

@Mod(value = "trulybright", dist = net.neoforged.api.distmarker.Dist.CLIENT)
public class TrulyBrightNeoForge {
    private static TrulyBrightNeoForge instance;
    private final LightEngine engine = new LightEngine();

    public TrulyBrightNeoForge() { instance = this; }

    public static TrulyBrightNeoForge get() { return instance; }

    public LightEngine engine() { return engine; }
}
