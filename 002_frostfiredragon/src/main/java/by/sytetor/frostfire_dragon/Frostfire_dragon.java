/*
 * Mod entry point. The constructor attaches listeners and the client config, then hands the mod
 * event bus to each registry holder so their entries are registered. It also puts this instance on
 * the game event bus. A nested client-only subscriber on the mod bus sets up optional compat and
 * particle providers.
 */
package by.sytetor.frostfire_dragon;

import by.sytetor.frostfire_dragon.client.particles.FrostFireAegis_Particle;
import by.sytetor.frostfire_dragon.client.trulybright.TrulyBrightCompat;
import by.sytetor.frostfire_dragon.common.ability.FrostfireAbilityEffectRegistry;
import by.sytetor.frostfire_dragon.config.FrostfireClientConfig;
import by.sytetor.frostfire_dragon.registry.FDArmorMaterials;
import by.sytetor.frostfire_dragon.registry.FDBlocks;
import by.sytetor.frostfire_dragon.registry.FDEffects;
import by.sytetor.frostfire_dragon.registry.FDItems;
import by.sytetor.frostfire_dragon.registry.FDNetwork;
import by.sytetor.frostfire_dragon.registry.FDParticles;
import by.sytetor.frostfire_dragon.registry.ModCreativeModeTabs;

import com.mojang.logging.LogUtils;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

import org.slf4j.Logger;

@Mod(Frostfire_dragon.MOD_ID)
public class Frostfire_dragon {

    public static final String MOD_ID = "frostfire_dragon";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * NeoForge passes in the mod's own event bus and container. Registry holders have to be
     * attached here, during construction, before the registry events fire, or their entries never
     * get registered.
     */
    public Frostfire_dragon(IEventBus modEventBus, ModContainer modContainer) {

        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(FrostfireAbilityEffectRegistry::register);

        // Declared as a CLIENT config, so each client keeps its own values. This is the spec that
        // the generic config screen set up in Frostfire_dragonClient lets the player edit.
        modContainer.registerConfig(ModConfig.Type.CLIENT, FrostfireClientConfig.SPEC);

        // Registers this instance on the game bus, not the mod bus, so its non-static
        // @SubscribeEvent methods such as onServerStarting receive server events.
        NeoForge.EVENT_BUS.register(this);

        FDEffects.register(modEventBus);
        FDParticles.register(modEventBus);
        FDNetwork.register(modEventBus);
        FDItems.ITEMS.register(modEventBus);
        FDBlocks.BLOCKS.register(modEventBus);
        ModCreativeModeTabs.register(modEventBus);
        FDArmorMaterials.register(modEventBus);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) { }

    /**
     * Loaded only on the physical client and subscribed to the mod bus, so these static handlers
     * get lifecycle and registration events and never run on a dedicated server.
     */
    @EventBusSubscriber(modid = MOD_ID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // The check keeps TrulyBrightCompat from being touched unless that mod is present.
            // enqueueWork defers the registration to the main thread, because client setup can run
            // in parallel with other mods.
            if (ModList.get().isLoaded("trulybright")) {
                event.enqueueWork(TrulyBrightCompat::register);
            }
        }

        /**
         * The particle type passed in must be the one held by FDParticles. The provider is built
         * with the sprite set the game loads for it.
         */
        @SubscribeEvent
        public static void registerParticleFactories(RegisterParticleProvidersEvent event) {
            // Регистрация фабрики для нашего типа частиц
            event.registerSpriteSet(FDParticles.FrostFireAegis.get(), FrostFireAegis_Particle.Provider::new);
        }
    }
}
