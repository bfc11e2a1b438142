/*
 * Serves as the entry point that the mod loader constructs with the mod event bus and container.
 * It refuses to load without Dragon Survival, then attaches the block, item, mob effect and
 * creative tab registers to the bus. It also listens for common setup and registers the config
 * spec. Common setup then calls the integration hook and queues two log messages.
 */
package com.dratalia.stardragon;

import com.dratalia.stardragon.integration.DragonSurvivalIntegration;
import net.mcreator.stardragon.init.StarDragonModBlocks;
import net.mcreator.stardragon.init.StarDragonModItems;
import net.mcreator.stardragon.init.StarDragonModMobEffects;
import net.mcreator.stardragon.init.StarDragonModTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("star_dragon")
public class StarDragonMod {
    public static final String MODID = "star_dragon";
    public static final Logger LOGGER = LogManager.getLogger();

    public StarDragonMod(IEventBus modEventBus, ModContainer modContainer) {
        LOGGER.info("Initializing Star Dragon Mod");

        // Checked first, so a missing dependency throws before anything is attached to the bus.
        if (!ModList.get().isLoaded("dragonsurvival")) {
            LOGGER.error("Dragon Survival mod is required but not found!");
            throw new RuntimeException("Dragon Survival mod is required!");
        }

        StarDragonModBlocks.REGISTRY.register(modEventBus);
        StarDragonModItems.REGISTRY.register(modEventBus);
        StarDragonModMobEffects.REGISTRY.register(modEventBus);
        StarDragonModTabs.REGISTRY.register(modEventBus);
        modEventBus.addListener(this::commonSetup);
        // The COMMON type means this spec is loaded on both client and server.
        modContainer.registerConfig(ModConfig.Type.COMMON, StarDragonConfig.SPEC);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        DragonSurvivalIntegration.init();
        // enqueueWork defers the lambda to run on the main thread after the parallel setup phase,
        // while init() above runs directly inside the event.
        event.enqueueWork(() -> {
            LOGGER.info("Star Dragon mod setup complete");
            LOGGER.info("Using datapack integration with Dragon Survival");
        });
    }
}
