/*
 * Adds the frostfire glow as a light source to the TrulyBright engine, at most once no matter how
 * often register is called.
 */
package by.sytetor.frostfire_dragon.client.trulybright;

import dev.trulybright.neoforge.TrulyBrightNeoForge;

public final class TrulyBrightCompat {

    private static boolean registered = false;

    private TrulyBrightCompat() {
    }

    public static void register() {
        if (registered) return;

        // Регистрируем источник света в движке TrulyBright: engine().addSource(LightBehavior)
        TrulyBrightNeoForge.get().engine().addSource(new FrostfireGlowLightBehavior());

        registered = true;
    }
}
