// Stand-in for Dragon Survival's MagicData: the abilities a player holds, with their levels.
package by.dragonsurvivalteam.dragonsurvival.registry.attachments;

import by.dragonsurvivalteam.dragonsurvival.registry.dragon.ability.DragonAbility;
import by.dragonsurvivalteam.dragonsurvival.registry.dragon.ability.DragonAbilityInstance;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.attachment.AttachmentType;

public class MagicData {
    private static final AttachmentType<MagicData> TYPE = AttachmentType.builder(MagicData::new).build();
    private final Map<ResourceKey<DragonAbility>, DragonAbilityInstance> abilities = new HashMap<>();

    public static MagicData getData(Player player) { return player.getData(TYPE); }

    public DragonAbilityInstance getAbility(ResourceKey<DragonAbility> key) { return abilities.get(key); }

    public void addAbility(DragonAbilityInstance instance) { abilities.put(instance.key(), instance); }
}
