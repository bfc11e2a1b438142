// Stand-in for Minecraft's RegistryAccess: the built-in registries plus one game's data-driven ones (damage types, enchantments).
package net.minecraft.core;

import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.item.enchantment.Enchantment;

public class RegistryAccess {
    /**
     * Only damage types and enchantments are data-driven here; any other key falls back to the
     * built-in registries.
     */
    private final Map<ResourceKey<?>, Registry<?>> data = Map.of(
            Registries.DAMAGE_TYPE, new Registry<>(Registries.DAMAGE_TYPE, json -> new DamageType(json.get("message_id").getAsString())),
            Registries.ENCHANTMENT, new Registry<>(Registries.ENCHANTMENT, Enchantment::fromJson));

    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        Registry<?> registry = data.containsKey(key) ? data.get(key) : BuiltInRegistries.REGISTRY.get(key.location());
        if (registry == null) throw new IllegalStateException("Missing registry: " + key);
        return (Registry<T>) registry;
    }
}
