/*
 * Registers the blocks of the frostfire_dragon namespace as deferred entries: each static field
 * adds a supplier to BLOCKS, and the block object is built only when that register runs its
 * registration. Until then get() on any DeferredBlock here cannot return a block. The entries fall
 * into three groups: crystal and glass pieces, rime obsidian with its bricks, pillar, lantern,
 * stairs, slab and wall, and variants of plain obsidian.
 */
package by.sytetor.frostfire_dragon.registry;

import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TransparentBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds every block of the mod. Each block copies the properties of the vanilla block it resembles and uses the vanilla class
 * of its shape. FDItems registers a block item under the same name for each one, so Block.asItem() finds it.
 */
public class FDBlocks {
    /**
     * Every block below goes through this one register under the frostfire_dragon namespace, so
     * the register must be attached to the mod event bus before any of these blocks can exist.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("frostfire_dragon");

    /**
     * Height 7 and side offset 3 shape the cluster's outline; its other properties all come from
     * the vanilla amethyst cluster.
     */
    public static final DeferredBlock<Block> CRYSTAL_CLUSTER = BLOCKS.register("crystal_cluster",
            () -> new AmethystClusterBlock(7.0F, 3.0F, BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER)));
    /**
     * TransparentBlock is the vanilla class plain glass uses; rime glass and rime crystal are
     * separate blocks built from identical glass properties.
     */
    public static final DeferredBlock<Block> RIME_GLASS = BLOCKS.register("rime_glass",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    public static final DeferredBlock<Block> RIME_CRYSTAL = BLOCKS.register("rime_crystal",
            () -> new TransparentBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS)));
    /**
     * IronBarsBlock is the class vanilla glass panes use, so these panes join neighbouring panes
     * and solid faces the same way.
     */
    public static final DeferredBlock<Block> RIME_GLASS_PANE = BLOCKS.register("rime_glass_pane",
            () -> new IronBarsBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS_PANE)));
    public static final DeferredBlock<Block> RIME_CRYSTAL_PANE = BLOCKS.register("rime_crystal_pane",
            () -> new IronBarsBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS_PANE)));

    // =====================================================================================
    // Rime obsidian
    // =====================================================================================
    public static final DeferredBlock<Block> RIME_OBSIDIAN = BLOCKS.register("rime_obsidian",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.OBSIDIAN)));
    /**
     * The lantern copies vanilla lantern properties rather than obsidian's, so it keeps the
     * lantern's light and sound.
     */
    public static final DeferredBlock<Block> RIME_OBSIDIAN_LANTERN = BLOCKS.register("rime_obsidian_lantern",
            () -> new LanternBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.LANTERN)));
    /**
     * The plain, cracked and chiseled bricks share plain obsidian properties and differ here only
     * by registry name.
     */
    public static final DeferredBlock<Block> RIME_OBSIDIAN_BRICKS = BLOCKS.register("rime_obsidian_bricks",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.OBSIDIAN)));
    public static final DeferredBlock<Block> RIME_OBSIDIAN_BRICKS_CRACKED = BLOCKS.register("rime_obsidian_bricks_cracked",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.OBSIDIAN)));
    public static final DeferredBlock<Block> RIME_OBSIDIAN_BRICKS_CHISELED = BLOCKS.register("rime_obsidian_bricks_chiseled",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.OBSIDIAN)));
    /**
     * RotatedPillarBlock lets the pillar lie along the X, Y or Z axis, set from the face it is
     * placed against.
     */
    public static final DeferredBlock<Block> RIME_OBSIDIAN_PILLAR = BLOCKS.register("rime_obsidian_pillar",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OBSIDIAN)));
    /**
     * The stairs take their shape from the bricks' state, so the bricks are read inside the supplier, after they are
     * registered.
     */
    public static final DeferredBlock<Block> RIME_OBSIDIAN_BRICK_STAIRS = BLOCKS.register("rime_obsidian_brick_stairs",
            () -> new StairBlock(RIME_OBSIDIAN_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(Blocks.OBSIDIAN)));
    /**
     * Unlike the stairs, slab and wall need no base block state, only the copied properties.
     */
    public static final DeferredBlock<Block> RIME_OBSIDIAN_BRICK_SLAB = BLOCKS.register("rime_obsidian_brick_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OBSIDIAN)));
    public static final DeferredBlock<Block> RIME_OBSIDIAN_BRICK_WALL = BLOCKS.register("rime_obsidian_brick_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OBSIDIAN)));

    // =====================================================================================
    // Obsidian
    // =====================================================================================
    public static final DeferredBlock<Block> OBSIDIAN_BRICKS = BLOCKS.register("obsidian_bricks",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.OBSIDIAN)));
    /**
     * Crying obsidian bricks copy crying obsidian instead of plain obsidian, so they take its
     * light emission.
     */
    public static final DeferredBlock<Block> CRYING_OBSIDIAN_BRICKS = BLOCKS.register("crying_obsidian_bricks",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.CRYING_OBSIDIAN)));
    public static final DeferredBlock<Block> OBSIDIAN_BRICKS_CHISELED = BLOCKS.register("obsidian_bricks_chiseled",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.OBSIDIAN)));
    public static final DeferredBlock<Block> OBSIDIAN_PILLAR = BLOCKS.register("obsidian_pillar",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OBSIDIAN)));
    /**
     * OBSIDIAN_BRICKS.get() is called only inside the supplier, once the plain obsidian bricks
     * above exist.
     */
    public static final DeferredBlock<Block> OBSIDIAN_BRICK_STAIRS = BLOCKS.register("obsidian_brick_stairs",
            () -> new StairBlock(OBSIDIAN_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(Blocks.OBSIDIAN)));
    public static final DeferredBlock<Block> OBSIDIAN_BRICK_SLAB = BLOCKS.register("obsidian_brick_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OBSIDIAN)));
    public static final DeferredBlock<Block> OBSIDIAN_BRICK_WALL = BLOCKS.register("obsidian_brick_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OBSIDIAN)));
}
