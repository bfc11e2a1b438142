// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mods name.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent INTENTIONALLY_EMPTY = register("intentionally_empty").value();
    public static final SoundEvent AMETHYST_BLOCK_BREAK = register("block.amethyst_block.break").value();
    public static final SoundEvent AMETHYST_BLOCK_PLACE = register("block.amethyst_block.place").value();
    public static final Holder<SoundEvent> ARMOR_EQUIP_DIAMOND = register("item.armor.equip_diamond");

    private static Holder<SoundEvent> register(String name) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        return Registry.registerForHolder(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }
}
