// Stand-in for Minecraft's BlockState: a block in its default state.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public record BlockState(Block getBlock) {}
