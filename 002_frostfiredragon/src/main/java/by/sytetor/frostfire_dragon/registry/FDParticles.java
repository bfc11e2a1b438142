/*
 * Registers a single particle type, "aegis_particle", in the particle-type registry for the mod's
 * namespace.
 */
package by.sytetor.frostfire_dragon.registry;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class FDParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(BuiltInRegistries.PARTICLE_TYPE, "frostfire_dragon");

    /**
     * The true flag lets the particle bypass the client's distance and particle-setting limits
     * when it is spawned.
     */
    public static final Supplier<SimpleParticleType> FrostFireAegis =
            PARTICLE_TYPES.register("aegis_particle", () -> new SimpleParticleType(true));

    /**
     * Must be called with the mod event bus before registry events fire.
     */
    public static void register(IEventBus eventBus) {
        PARTICLE_TYPES.register(eventBus);
    }
}
