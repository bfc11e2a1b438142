// Stand-in for Dragon Survival's DragonAbilityInstance: an ability a player holds, at a level.
package by.dragonsurvivalteam.dragonsurvival.registry.dragon.ability;

import net.minecraft.resources.ResourceKey;

public record DragonAbilityInstance(ResourceKey<DragonAbility> key, int level) {}
