// Stand-in for Minecraft's Attributes: the vanilla attributes the mods read, with a player's base values.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = register("generic.max_health", 20, 1, 1024);
    /**
     * The game registers defaults of 2 for attack damage and 0.7 for movement speed; these are a
     * player's base values.
     */
    public static final Holder<Attribute> ATTACK_DAMAGE = register("generic.attack_damage", 1, 0, 2048);
    public static final Holder<Attribute> MOVEMENT_SPEED = register("generic.movement_speed", 0.1, 0, 1024);
    public static final Holder<Attribute> SCALE = register("generic.scale", 1, 0.0625, 16);

    private static Holder<Attribute> register(String name, double defaultValue, double min, double max) {
        return Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE, ResourceLocation.withDefaultNamespace(name), new Attribute(defaultValue, min, max));
    }
}
