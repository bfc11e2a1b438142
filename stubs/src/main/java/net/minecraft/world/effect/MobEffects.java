// Stand-in for Minecraft's MobEffects: the vanilla effects the mods give.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Only resistance exists here; the game's class lists every vanilla effect.
 */
public final class MobEffects {
    public static final Holder<MobEffect> DAMAGE_RESISTANCE = Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT,
            ResourceLocation.withDefaultNamespace("resistance"), new MobEffect(MobEffectCategory.BENEFICIAL, 0x9146F0));
}
