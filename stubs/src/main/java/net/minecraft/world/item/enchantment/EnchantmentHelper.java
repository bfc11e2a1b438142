// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
    // The highest level over the equipped slots the enchantment applies to.
    public static int getEnchantmentLevel(Holder<Enchantment> enchantment, LivingEntity entity) {
        int level = 0;
        for (EquipmentSlot slot : EquipmentSlot.values())
            if (enchantment.value().matchingSlot(slot)) level = Math.max(level, entity.getItemBySlot(slot).getEnchantmentLevel(enchantment));
        return level;
    }

    public static Map<Holder<Enchantment>, Integer> getEnchantmentsForCrafting(ItemStack stack) {
        // The game reads an enchanted book's stored enchantments; this returns the stack's one map
        // for any item.
        return stack.getEnchantments();
    }
}
