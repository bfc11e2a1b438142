/*
 * A plain block with hardness 1.5 and blast resistance 6, and no correct-tool requirement for its
 * drops.
 */
package net.mcreator.stardragon.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class StarcubessBlock extends Block {
	public StarcubessBlock() {
		super(BlockBehaviour.Properties.of().strength(1.5f, 6f));
	}
}
