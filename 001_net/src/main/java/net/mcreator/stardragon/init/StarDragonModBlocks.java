/*
 * Creates the deferred register for the mod's three blocks. Each block is built from its
 * constructor reference only when this register fires on the mod bus it is attached to in the mod
 * constructor.
 */
package net.mcreator.stardragon.init;

import net.mcreator.stardragon.block.EndStarOreBlock;
import net.mcreator.stardragon.block.StarOreBlock;
import net.mcreator.stardragon.block.StarcubessBlock;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class StarDragonModBlocks {
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("star_dragon");
	/**
	 * StarDragonModItems registers an item form of each of these blocks under the same id.
	 */
	public static final DeferredBlock<Block> STARCUBESS = REGISTRY.register("starcubess", StarcubessBlock::new);
	public static final DeferredBlock<Block> STAR_ORE = REGISTRY.register("star_ore", StarOreBlock::new);
	public static final DeferredBlock<Block> END_STAR_ORE = REGISTRY.register("end_star_ore", EndStarOreBlock::new);
}
