// Stand-in for Dragon Survival's PermanentEnchantmentItem: an item type whose fixed enchantments count as the stack's levels.
package by.dragonsurvivalteam.dragonsurvival.common.items.armor;

import it.unimi.dsi.fastutil.Pair;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.neoforge.common.extensions.IItemExtension;

public interface PermanentEnchantmentItem extends IItemExtension {
    List<Pair<ResourceKey<Enchantment>, Integer>> enchantments();

    // The higher of the stack's own level and the permanent one.
    @Override
    default int getEnchantmentLevel(ItemStack stack, Holder<Enchantment> enchantment) {
        int permanent = enchantments().stream().filter(pair -> enchantment.is(pair.first())).mapToInt(Pair::second).max().orElse(0);
        return Math.max(IItemExtension.super.getEnchantmentLevel(stack, enchantment), permanent);
    }
}
