/*
 * Declares the mod's client-side config. The static block builds a ModConfigSpec with one enum
 * option for how the Crystal Aegis HUD is shown. It keeps the built spec in SPEC and the instance
 * holding the option handle in CONFIG. Callers read the option through getShieldDisplayMode, which
 * needs SPEC to be registered and loaded first.
 */
package by.sytetor.frostfire_dragon.config;

import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.TranslatableEnum;

import org.apache.commons.lang3.tuple.Pair;

public final class FrostfireClientConfig {
    private FrostfireClientConfig(ModConfigSpec.Builder builder) {
        // Crystal Aegis HUD display mode.
        builder.comment("Frostfire Crystal Aegis HUD display mode.")
                .translation("frostfire_dragon.config.frostfire_shield.display_mode");
        // COMPACT is the value written when the key is absent from the file.
        shieldDisplayMode = builder.defineEnum("display_mode", ShieldDisplayMode.COMPACT);
    }

    public final ModConfigSpec.EnumValue<ShieldDisplayMode> shieldDisplayMode;

    public enum ShieldDisplayMode implements TranslatableEnum {
        COMPACT,
        OVERLAY;

        @Override
        public Component getTranslatedName() {
            // Locale.ROOT keeps the key the same under any system locale, so OVERLAY always yields
            // the key ending in display_mode.overlay.
            return Component.translatable("frostfire_dragon.config.frostfire_shield.display_mode." + name().toLowerCase(Locale.ROOT));
        }
    }

    public static final FrostfireClientConfig CONFIG;
    public static final ModConfigSpec SPEC;

    public static ShieldDisplayMode getShieldDisplayMode() {
        return CONFIG.shieldDisplayMode.get();
    }

    static {
        final Pair<FrostfireClientConfig, ModConfigSpec> specPair = new ModConfigSpec.Builder().configure(FrostfireClientConfig::new);
        CONFIG = specPair.getLeft();
        SPEC = specPair.getRight();
    }
}
