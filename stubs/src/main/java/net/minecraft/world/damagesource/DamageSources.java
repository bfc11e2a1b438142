// Stand-in for Minecraft's DamageSources: the vanilla sources the mods deal.
package net.minecraft.world.damagesource;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private final RegistryAccess registries;

    public DamageSources(RegistryAccess registries) { this.registries = registries; }

    private DamageSource source(String type, Entity entity) {
        return new DamageSource(registries.lookupOrThrow(Registries.DAMAGE_TYPE)
                .getOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(type))), entity);
    }

    /**
     * A new source and registry lookup on each call, where the game builds magic and generic once,
     * in its constructor.
     */
    public DamageSource magic() { return source("magic", null); }
    public DamageSource generic() { return source("generic", null); }
    public DamageSource mobAttack(LivingEntity mob) { return source("mob_attack", mob); }
    public DamageSource playerAttack(Player player) { return source("player_attack", player); }
}
