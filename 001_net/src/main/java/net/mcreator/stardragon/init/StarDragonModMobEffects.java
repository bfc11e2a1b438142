/*
 * Registers one mob effect, immune_to_sunlight, on a deferred register for the vanilla mob effect
 * registry under the star_dragon namespace; the effect object is created only when registration
 * runs.
 */
package net.mcreator.stardragon.init;

import net.mcreator.stardragon.potion.ImmuneToSunlightMobEffect;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class StarDragonModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(Registries.MOB_EFFECT, "star_dragon");
	public static final DeferredHolder<MobEffect, MobEffect> IMMUNE_TO_SUNLIGHT = REGISTRY.register("immune_to_sunlight", () -> new ImmuneToSunlightMobEffect());
}
