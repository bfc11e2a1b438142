/*
 * Registers one armor material, paradox, through a deferred register, so it is created in the
 * armor-material registry phase rather than when the class loads. After the defense map, the
 * constructor takes enchantability 30, the diamond equip sound, a repair ingredient built lazily
 * by its supplier, one texture layer named frostfire_dragon:paradox, and knockback resistance 0.
 */
package by.sytetor.frostfire_dragon.registry;

import by.dragonsurvivalteam.dragonsurvival.registry.DSItems;

import java.util.EnumMap;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Регистрация материалов брони мода
 */
public final class FDArmorMaterials {
    private FDArmorMaterials() {
    }

    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS =
            DeferredRegister.create(Registries.ARMOR_MATERIAL, "frostfire_dragon");

    // Материал «paradox»: защита 4/7/6/3, прочность 4, чинится сердцем древнего дракона
    public static final DeferredHolder<ArmorMaterial,ArmorMaterial> PARADOX = ARMOR_MATERIALS.register("paradox", () -> new ArmorMaterial(
            Util.make(new EnumMap<>(ArmorItem.Type.class), map -> {
                // Armor points per piece; a full set totals 4 + 7 + 6 + 3 = 20.
                map.put(ArmorItem.Type.HELMET, 4);
                map.put(ArmorItem.Type.CHESTPLATE, 7);
                map.put(ArmorItem.Type.LEGGINGS, 6);
                map.put(ArmorItem.Type.BOOTS, 3);
            }), 30, SoundEvents.ARMOR_EQUIP_DIAMOND,
            () -> Ingredient.of(DSItems.ELDER_DRAGON_HEART.value()),
            List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath("frostfire_dragon", "paradox"))), 4, 0));

    public static void register(IEventBus eventBus) {
        // Must run on the mod event bus during mod construction; without it PARADOX stays unbound
        // and reading its value fails.
        ARMOR_MATERIALS.register(eventBus);
    }
}
