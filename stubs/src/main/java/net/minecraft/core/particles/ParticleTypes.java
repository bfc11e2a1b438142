// Stand-in for Minecraft's ParticleTypes: the vanilla particle types the mods send.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class ParticleTypes {
    public static final SimpleParticleType SNOWFLAKE = register("snowflake");
    public static final SimpleParticleType SOUL_FIRE_FLAME = register("soul_fire_flame");

    private static SimpleParticleType register(String name) {
        // This stub's ParticleType drops the overrideLimiter flag, which the game's ParticleType
        // keeps.
        return Registry.register(BuiltInRegistries.PARTICLE_TYPE, ResourceLocation.withDefaultNamespace(name), new SimpleParticleType(false));
    }
}
