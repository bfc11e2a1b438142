/*
 * Launches the frostfire_dragon mod with StandInLauncher and checks what it registers: counts per
 * registry, block items, the creative tab's contents and order, the client config, food values,
 * and block classes and properties. Every test launches first, so registries are read after its
 * latest launch. The @TempDir field gives each test method its own game directory, while a test
 * that launches several times reuses one directory, which lets the config test edit the file
 * between launches.
 */
package by.sytetor.frostfire_dragon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import by.dragonsurvivalteam.dragonsurvival.registry.dragon.ability.entity_effects.AbilityEntityEffect;
import by.sytetor.frostfire_dragon.client.gui.FrostfireShieldHud;
import by.sytetor.frostfire_dragon.common.ability.FrostfireShieldEffect;
import by.sytetor.frostfire_dragon.config.FrostfireClientConfig;
import by.sytetor.frostfire_dragon.config.FrostfireClientConfig.ShieldDisplayMode;
import by.sytetor.frostfire_dragon.registry.FDBlocks;
import by.sytetor.frostfire_dragon.registry.FDEffects;
import by.sytetor.frostfire_dragon.registry.FDItems;
import by.sytetor.frostfire_dragon.registry.ModCreativeModeTabs;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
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
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.StandInLauncher;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.registries.DeferredHolder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FrostfireStartTest {
    @TempDir
    Path gameDir;

    /**
     * Keeps only keys in the frostfire_dragon namespace, so vanilla and other mods' entries don't
     * affect the counts; a registry with none of them gives an empty list.
     */
    private static List<String> ids(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals("frostfire_dragon")).map(ResourceLocation::getPath).toList();
    }

    @Test
    void registersEverythingOnTheClientAndNoClientPartsOnTheServer() throws Exception {
        StandInLauncher.launch(Dist.CLIENT, gameDir);
        assertEquals(10, ids(BuiltInRegistries.MOB_EFFECT).size());
        assertEquals(List.of("aegis_particle"), ids(BuiltInRegistries.PARTICLE_TYPE));
        assertEquals(9, ids(net.neoforged.neoforge.registries.NeoForgeRegistries.ATTACHMENT_TYPES).size());
        assertEquals(49, ids(BuiltInRegistries.ITEM).size());
        assertTrue(ids(BuiltInRegistries.ITEM).containsAll(List.of("paradox_hood", "paradox_robe", "paradox_leggings", "paradox_boots", "paradox_smithing_template")));
        assertEquals(21, ids(BuiltInRegistries.BLOCK).size());
        // Each of the 21 mod blocks must have a BlockItem under the same id, so 21 of the 49 items
        // are block items; a block whose asItem is not a BlockItem fails with a ClassCastException
        // at the cast.
        for (Block block : BuiltInRegistries.BLOCK) {
            if (!BuiltInRegistries.BLOCK.getKey(block).getNamespace().equals("frostfire_dragon")) continue;
            assertSame(block, ((BlockItem) block.asItem()).getBlock());
            assertEquals(BuiltInRegistries.BLOCK.getKey(block), BuiltInRegistries.ITEM.getKey(block.asItem()));
        }
        assertEquals(List.of("frostfire"), ids(BuiltInRegistries.CREATIVE_MODE_TAB));
        assertEquals(List.of("paradox"), ids(BuiltInRegistries.ARMOR_MATERIAL));
        // The shield effect's codec must be the very instance registered in the ability-effect
        // registry under frostfire_dragon:frostfire_shield.
        assertSame(FrostfireShieldEffect.CODEC, AbilityEntityEffect.REGISTRY.get(ResourceLocation.parse("frostfire_dragon:frostfire_shield")));

        // A second launch, as a dedicated server in the same directory: client-only parts must be
        // missing while the common FDEffects subscriber stays, and the item count must still be
        // 49, so relaunching neither drops nor doubles the mod's items.
        StandInLauncher server = StandInLauncher.launch(Dist.DEDICATED_SERVER, gameDir);
        assertTrue(server.mods.get("frostfire_dragon").getCustomExtension(IConfigScreenFactory.class).isEmpty());
        assertFalse(server.subscribers.contains(FrostfireShieldHud.class));
        assertFalse(server.subscribers.contains(Frostfire_dragon.ClientModEvents.class));
        assertTrue(server.subscribers.contains(FDEffects.class));
        assertEquals(49, ids(BuiltInRegistries.ITEM).size());
    }

    @Test
    void readsAndCorrectsTheClientConfig() throws Exception {
        // The client config lives under config in the game directory; the first launch writes it
        // with display_mode COMPACT.
        Path file = gameDir.resolve("config/frostfire_dragon-client.toml");
        StandInLauncher.launch(Dist.CLIENT, gameDir);
        String written = Files.readString(file);
        assertTrue(written.contains("display_mode = \"COMPACT\""));
        assertEquals(ShieldDisplayMode.COMPACT, FrostfireClientConfig.getShieldDisplayMode());

        // Lower-case overlay still reads as OVERLAY, so the mode's value is matched without regard
        // to case.
        Files.writeString(file, written.replace("\"COMPACT\"", "\"overlay\""));
        StandInLauncher.launch(Dist.CLIENT, gameDir);
        assertEquals(ShieldDisplayMode.OVERLAY, FrostfireClientConfig.getShieldDisplayMode());

        // A value that names no mode, here SIDEWAYS, falls back to COMPACT instead of failing the
        // launch.
        Files.writeString(file, written.replace("\"COMPACT\"", "\"SIDEWAYS\""));
        StandInLauncher.launch(Dist.CLIENT, gameDir);
        assertEquals(ShieldDisplayMode.COMPACT, FrostfireClientConfig.getShieldDisplayMode());
        assertEquals("Compact", ShieldDisplayMode.COMPACT.getTranslatedName().getString());
        assertEquals("Overlay", ShieldDisplayMode.OVERLAY.getTranslatedName().getString());
    }

    @Test
    void fillsTheFrostfireTab() throws Exception {
        StandInLauncher.launch(Dist.CLIENT, gameDir);
        CreativeModeTab tab = ModCreativeModeTabs.FROSTFIRE_TAB.get();
        // The tab's order is fixed: the 21 blocks, then 14 foods, then the four paradox armor
        // pieces, 39 entries; the other 10 items, the smithing template and the nine icon and kill
        // items, are left out.
        List<String> expected = List.of("crystal_cluster", "rime_glass", "rime_crystal", "rime_glass_pane", "rime_crystal_pane", "rime_obsidian",
                "rime_obsidian_lantern", "rime_obsidian_bricks_chiseled", "rime_obsidian_bricks", "rime_obsidian_bricks_cracked", "rime_obsidian_pillar",
                "rime_obsidian_brick_stairs", "rime_obsidian_brick_slab", "rime_obsidian_brick_wall", "obsidian_bricks", "crying_obsidian_bricks",
                "obsidian_bricks_chiseled", "obsidian_pillar", "obsidian_brick_stairs", "obsidian_brick_slab", "obsidian_brick_wall",
                "scorchblue_roast", "frostcap_ice_roasted_meat", "scorchblue_raw_meat", "frostglow_grilled_fish", "scorchblue_honeyed_fish",
                "frostspring_sashimi", "searhoney_roasted_wings", "blazeblue_drumstick", "honeydew_raw_wings", "blazeblue_jam", "blazeblue_berry",
                "frostcap_mushroom", "crystalice_stew", "crystalice_fresh_bowl", "paradox_hood", "paradox_robe", "paradox_leggings", "paradox_boots");
        assertEquals(expected, tab.getDisplayItems().stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getPath()).toList());
        // The tab icon is FROSTFIRE_ICON_1, an item that is not among the displayed entries.
        assertSame(FDItems.FROSTFIRE_ICON_1.get(), tab.getIconItem().getItem());
        assertEquals("Frostfire Dragon", tab.getDisplayName().getString());
    }

    @Test
    void foodsAreEdible() throws Exception {
        StandInLauncher.launch(Dist.DEDICATED_SERVER, gameDir);
        // The 14 tab foods plus the nine items the tab leaves out, 23 in all; each must have
        // nutrition above zero.
        List<DeferredHolder<Item, ? extends Item>> foods = List.of(FDItems.SCORCHBLUE_ROAST, FDItems.FROSTGLOW_GRILLED_FISH, FDItems.BLAZEBLUE_JAM,
                FDItems.SEARHONEY_ROASTED_WINGS, FDItems.CRYSTALICE_STEW, FDItems.FROSTCAP_ICE_ROASTED_MEAT, FDItems.SCORCHBLUE_HONEYED_FISH,
                FDItems.BLAZEBLUE_DRUMSTICK, FDItems.BLAZEBLUE_BERRY, FDItems.FROSTCAP_MUSHROOM, FDItems.SCORCHBLUE_RAW_MEAT, FDItems.CRYSTALICE_FRESH_BOWL,
                FDItems.HONEYDEW_RAW_WINGS, FDItems.FROSTSPRING_SASHIMI, FDItems.FROSTFIRE_ICON_0, FDItems.FROSTFIRE_ICON_1, FDItems.FROSTFIRE_MAGIC,
                FDItems.OVERFLOWING_FROSTFIRE, FDItems.FIRST_FROSTFIRE_KILL, FDItems.FROSTFIRE_GUARD_KILL, FDItems.FROSTFIRE_RECONSTRUCTION,
                FDItems.FROSTFIRE_TRANSFORM, FDItems.FROSTFIRE_CRUSH);
        // getFoodProperties is given a null entity, and the item id is the failure message so a
        // failing item is named.
        for (DeferredHolder<Item, ? extends Item> food : foods) assertTrue(new ItemStack(food.get()).getFoodProperties(null).nutrition() > 0, food.getId().toString());
    }

    @Test
    void blocksHaveTheVanillaShapesAndCopyTheirModels() throws Exception {
        StandInLauncher.launch(Dist.DEDICATED_SERVER, gameDir);
        // assertInstanceOf accepts subclasses, so each block only needs to be or extend the
        // vanilla class of its shape.
        Map<DeferredHolder<Block, Block>, Class<?>> shapes = Map.ofEntries(Map.entry(FDBlocks.CRYSTAL_CLUSTER, AmethystClusterBlock.class),
                Map.entry(FDBlocks.RIME_GLASS, TransparentBlock.class), Map.entry(FDBlocks.RIME_CRYSTAL, TransparentBlock.class),
                Map.entry(FDBlocks.RIME_GLASS_PANE, IronBarsBlock.class), Map.entry(FDBlocks.RIME_CRYSTAL_PANE, IronBarsBlock.class),
                Map.entry(FDBlocks.RIME_OBSIDIAN_LANTERN, LanternBlock.class), Map.entry(FDBlocks.RIME_OBSIDIAN_PILLAR, RotatedPillarBlock.class),
                Map.entry(FDBlocks.OBSIDIAN_PILLAR, RotatedPillarBlock.class), Map.entry(FDBlocks.RIME_OBSIDIAN_BRICK_STAIRS, StairBlock.class),
                Map.entry(FDBlocks.OBSIDIAN_BRICK_STAIRS, StairBlock.class), Map.entry(FDBlocks.RIME_OBSIDIAN_BRICK_SLAB, SlabBlock.class),
                Map.entry(FDBlocks.OBSIDIAN_BRICK_SLAB, SlabBlock.class), Map.entry(FDBlocks.RIME_OBSIDIAN_BRICK_WALL, WallBlock.class),
                Map.entry(FDBlocks.OBSIDIAN_BRICK_WALL, WallBlock.class));
        shapes.forEach((block, shape) -> assertInstanceOf(shape, block.get(), block.getId().toString()));
        // These full blocks must be exactly Block, not a subclass, since their classes are
        // compared by identity.
        for (DeferredHolder<Block, Block> full : List.of(FDBlocks.RIME_OBSIDIAN, FDBlocks.RIME_OBSIDIAN_BRICKS, FDBlocks.RIME_OBSIDIAN_BRICKS_CRACKED,
                FDBlocks.RIME_OBSIDIAN_BRICKS_CHISELED, FDBlocks.OBSIDIAN_BRICKS, FDBlocks.CRYING_OBSIDIAN_BRICKS, FDBlocks.OBSIDIAN_BRICKS_CHISELED))
            assertSame(Block.class, full.get().getClass());
        // Each block must match its vanilla model in destroy time, explosion resistance, tool
        // requirement and light emission; the obsidian brick wall is held to plain obsidian, not
        // to a vanilla wall.
        Map<DeferredHolder<Block, Block>, Block> models = Map.of(FDBlocks.CRYSTAL_CLUSTER, Blocks.AMETHYST_CLUSTER, FDBlocks.RIME_GLASS, Blocks.GLASS,
                FDBlocks.RIME_CRYSTAL_PANE, Blocks.GLASS_PANE, FDBlocks.RIME_OBSIDIAN_LANTERN, Blocks.LANTERN, FDBlocks.CRYING_OBSIDIAN_BRICKS, Blocks.CRYING_OBSIDIAN,
                FDBlocks.OBSIDIAN_BRICK_WALL, Blocks.OBSIDIAN);
        models.forEach((block, model) -> {
            assertEquals(model.defaultDestroyTime(), block.get().defaultDestroyTime());
            assertEquals(model.getExplosionResistance(), block.get().getExplosionResistance());
            assertEquals(model.requiresCorrectToolForDrops(), block.get().requiresCorrectToolForDrops());
            assertEquals(model.lightEmission(), block.get().lightEmission());
        });
        // The rime obsidian stairs must take their base state from the rime obsidian bricks block.
        assertSame(FDBlocks.RIME_OBSIDIAN_BRICKS.get(), ((StairBlock) FDBlocks.RIME_OBSIDIAN_BRICK_STAIRS.get()).getBaseState().getBlock());
    }
}
