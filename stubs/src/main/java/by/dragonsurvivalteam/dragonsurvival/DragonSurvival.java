// Stand-in for the Dragon Survival mod (mod id dragonsurvival): registers the items and the registry the add-ons use.
package by.dragonsurvivalteam.dragonsurvival;

import by.dragonsurvivalteam.dragonsurvival.registry.DSItems;
import by.dragonsurvivalteam.dragonsurvival.registry.dragon.ability.entity_effects.AbilityEntityEffect;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("dragonsurvival")
public class DragonSurvival {
    public DragonSurvival(IEventBus bus) {
        DSItems.REGISTRY.register(bus);
        AbilityEntityEffect.REGISTRY.key();
    }
}
