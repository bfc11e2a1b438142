/*
 * Builds a config spec with one setting, the Black Hole base damage, inside a "skills" section;
 * the static block fills both constants once, when the class first loads.
 */
package com.dratalia.stardragon;

import net.neoforged.neoforge.common.ModConfigSpec;

public class StarDragonConfig {
    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.DoubleValue BLACK_HOLE_BASE_DAMAGE;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        builder.push("skills");

        // Defaults to 6.0, and a value in the config file outside 1.0 to 20.0 fails the range
        // check.
        BLACK_HOLE_BASE_DAMAGE = builder
            .comment("Base damage for Black Hole skill")
            .defineInRange("blackHoleBaseDamage", 6.0, 1.0, 20.0);

        builder.pop();

        SPEC = builder.build();
    }
}
