// Stand-in for NeoForge's IItemExtension: the item-side enchantment level that ItemStack asks for.
package net.neoforged.neoforge.common.extensions;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

public interface IItemExtension {
    default int getEnchantmentLevel(ItemStack stack, Holder<Enchantment> enchantment) { return stack.getEnchantments().getOrDefault(enchantment, 0); }
}
