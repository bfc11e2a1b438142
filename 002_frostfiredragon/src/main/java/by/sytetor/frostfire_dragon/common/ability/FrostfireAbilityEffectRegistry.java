/*
 * Registers the frostfire shield codec under frostfire_dragon:frostfire_shield. register receives
 * each RegisterEvent but acts only on the one for the ability entity effect registry, and returns
 * early for all others.
 */
package by.sytetor.frostfire_dragon.common.ability;

import by.dragonsurvivalteam.dragonsurvival.registry.dragon.ability.entity_effects.AbilityEntityEffect;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class FrostfireAbilityEffectRegistry {
    private FrostfireAbilityEffectRegistry() {
    }

    public static void register(RegisterEvent event) {
        if (event.getRegistry() != AbilityEntityEffect.REGISTRY) {
            return;
        }

        event.register(
                AbilityEntityEffect.REGISTRY_KEY,
                ResourceLocation.fromNamespaceAndPath("frostfire_dragon", "frostfire_shield"),
                () -> FrostfireShieldEffect.CODEC
        );
    }
}
