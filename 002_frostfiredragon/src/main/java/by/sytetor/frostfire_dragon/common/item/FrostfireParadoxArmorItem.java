/*
 * Defines an armor piece of the PARADOX material that never stacks and always accepts enchanting.
 * Through enchantments() it lists, by armor slot, fixed enchantment keys at level 1. Every listed
 * slot pairs resonance with one slot-specific enchantment, and any other type gets an empty list.
 */
package by.sytetor.frostfire_dragon.common.item;

import by.dragonsurvivalteam.dragonsurvival.common.items.armor.PermanentEnchantmentItem;
import by.sytetor.frostfire_dragon.registry.FDArmorMaterials;
import by.sytetor.frostfire_dragon.registry.FDEnchantments;

import it.unimi.dsi.fastutil.Pair;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

public class FrostfireParadoxArmorItem extends ArmorItem implements PermanentEnchantmentItem {
    public FrostfireParadoxArmorItem(ArmorItem.Type type, Item.Properties properties) {
        // stacksTo(1) is applied to the given properties before they reach the ArmorItem
        // constructor.
        super(FDArmorMaterials.PARADOX, type, properties.stacksTo(1));
    }

    @Override
    public boolean isEnchantable(ItemStack stack) {
        return true;
    }

    @Override
    public int getEnchantmentValue() {
        System.out.println("Frostfire enchant value called");
        // Enchantability reported to vanilla enchanting; a higher value gives better table rolls.
        return 30;
    }

    @Override
    public List<Pair<ResourceKey<Enchantment>, Integer>> enchantments() {
        return switch (type) {
            // The helmet carries threshold, which matches the HEAD-slot check in
            // FrostfireThresholdEnchantment.hasEnchantment.
            case HELMET -> List.of(
                    Pair.of(FDEnchantments.FROSTFIRE_THRESHOLD, 1),
                    Pair.of(FDEnchantments.FROSTFIRE_RESONANCE, 1)
            );
            case CHESTPLATE -> List.of(
                    Pair.of(FDEnchantments.FROSTFIRE_REBIRTH, 1),
                    Pair.of(FDEnchantments.FROSTFIRE_RESONANCE, 1)
            );
            case LEGGINGS -> List.of(
                    Pair.of(FDEnchantments.FROSTFIRE_AFTERSHOCK, 1),
                    Pair.of(FDEnchantments.FROSTFIRE_RESONANCE, 1)
            );
            case BOOTS -> List.of(
                    Pair.of(FDEnchantments.FROSTFIRE_FLOW, 1),
                    Pair.of(FDEnchantments.FROSTFIRE_RESONANCE, 1)
            );
            // Any armor type besides these four gets no enchantments.
            default -> List.of();
        };
    }
}
