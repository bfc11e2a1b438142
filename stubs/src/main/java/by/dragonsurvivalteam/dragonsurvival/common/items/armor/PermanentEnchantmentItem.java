// Stand-in for Dragon Survival's PermanentEnchantmentItem: an item type that carries fixed enchantments.
package by.dragonsurvivalteam.dragonsurvival.common.items.armor;

import it.unimi.dsi.fastutil.Pair;
import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;

public interface PermanentEnchantmentItem {
    List<Pair<ResourceKey<Enchantment>, Integer>> enchantments();
}
