/*
 * Holds resource keys for five enchantments in the frostfire_dragon namespace, each built by the
 * private create helper. The keys carry no enchantment data themselves. Code gets the actual
 * enchantments by looking these keys up in the enchantment registry at runtime, since enchantments
 * are data-driven.
 */
package by.sytetor.frostfire_dragon.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

/** Ключи (ResourceKey) кастомных зачарований мода. */
public final class FDEnchantments {
    private FDEnchantments() {}

    public static final ResourceKey<Enchantment> FROSTFIRE_RESONANCE =
            create("frostfire_resonance");

    public static final ResourceKey<Enchantment> FROSTFIRE_THRESHOLD =
            create("frostfire_threshold");

    public static final ResourceKey<Enchantment> FROSTFIRE_REBIRTH =
            create("frostfire_rebirth");

    public static final ResourceKey<Enchantment> FROSTFIRE_FLOW =
            create("frostfire_flow");

    public static final ResourceKey<Enchantment> FROSTFIRE_AFTERSHOCK =
            create("frostfire_aftershock");

    /**
     * Produces keys such as frostfire_dragon:frostfire_flow, scoped to the enchantment registry.
     */
    private static ResourceKey<Enchantment> create(String path) {
        return ResourceKey.create(
                Registries.ENCHANTMENT,
                ResourceLocation.fromNamespaceAndPath("frostfire_dragon", path)
        );
    }
}
