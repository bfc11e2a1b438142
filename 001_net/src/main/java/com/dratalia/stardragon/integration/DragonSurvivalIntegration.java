/*
 * Holds helpers for the Dragon Survival tie-in: init only logs a message, and the two other
 * methods build resource locations with the given path under the "dragonsurvival" or "star_dragon"
 * namespace.
 */
package com.dratalia.stardragon.integration;

import net.minecraft.resources.ResourceLocation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DragonSurvivalIntegration {
    private static final Logger LOGGER = LogManager.getLogger();

    public static void init() {
        LOGGER.info("Star Dragon will integrate with Dragon Survival via datapack");
    }

    public static ResourceLocation dragonResource(String path) {
        return ResourceLocation.fromNamespaceAndPath("dragonsurvival", path);
    }

    public static ResourceLocation starResource(String path) {
        return ResourceLocation.fromNamespaceAndPath("star_dragon", path);
    }
}
