/*
 * A plain block with hardness and blast resistance 3 that drops loot only when mined with the
 * correct tool.
 */
package net.mcreator.stardragon.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class EndStarOreBlock extends Block {
	public EndStarOreBlock() {
		super(BlockBehaviour.Properties.of().strength(3f, 3f).requiresCorrectToolForDrops());
	}
}
