// Stand-in for Dragon Survival's DSItems: the items the add-ons name.
package by.dragonsurvivalteam.dragonsurvival.registry;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class DSItems {
    public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("dragonsurvival");
    public static final Holder<Item> ELDER_DRAGON_HEART = REGISTRY.register("elder_dragon_heart", () -> new Item(new Item.Properties()));
}
