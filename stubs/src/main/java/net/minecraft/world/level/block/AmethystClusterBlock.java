// Stand-in for Minecraft's AmethystClusterBlock: a crystal cluster of a given height and offset.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class AmethystClusterBlock extends Block {
    public AmethystClusterBlock(float height, float aabbOffset, BlockBehaviour.Properties properties) { super(properties); }
}
