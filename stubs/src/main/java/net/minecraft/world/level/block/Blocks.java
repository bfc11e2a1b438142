// Stand-in for Minecraft's Blocks: the vanilla blocks the mods copy, with their vanilla strength and light.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
    /**
     * Only six vanilla blocks exist here, each keeping just strength, tool need and light, while
     * Minecraft registers every block with fuller properties.
     */
    public static final Block OBSIDIAN = register("obsidian", new Block(Properties.of().strength(50.0F, 1200.0F).requiresCorrectToolForDrops()));
    public static final Block CRYING_OBSIDIAN = register("crying_obsidian", new Block(Properties.of().strength(50.0F, 1200.0F).requiresCorrectToolForDrops().lightLevel(10)));
    public static final Block GLASS = register("glass", new TransparentBlock(Properties.of().strength(0.3F)));
    public static final Block GLASS_PANE = register("glass_pane", new IronBarsBlock(Properties.of().strength(0.3F)));
    public static final Block LANTERN = register("lantern", new LanternBlock(Properties.of().strength(3.5F).requiresCorrectToolForDrops().lightLevel(15)));
    public static final Block AMETHYST_CLUSTER = register("amethyst_cluster", new AmethystClusterBlock(7.0F, 3.0F, Properties.of().strength(1.5F).lightLevel(5)));

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), block);
    }
}
