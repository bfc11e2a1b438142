/*
 * JUnit tests that start the mod with StandInLauncher in a temporary game directory, then inspect
 * the global built-in registries, creative tabs, config values, translations and captured console
 * output. Every test except the id test launches its own game, as a dedicated server or a client,
 * and reads the results through the mod's DeferredHolder fields afterwards. The helpers reduce a
 * registry or a tab to a list of path strings, so most expectations are compared as ordered lists.
 * The config test launches repeatedly over the same directory and edits the TOML file between
 * launches to see how each value is read back and corrected.
 */
package com.dratalia.stardragon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dratalia.stardragon.integration.DragonSurvivalIntegration;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.mcreator.stardragon.init.StarDragonModBlocks;
import net.mcreator.stardragon.init.StarDragonModItems;
import net.mcreator.stardragon.init.StarDragonModMobEffects;
import net.mcreator.stardragon.init.StarDragonModTabs;
import net.mcreator.stardragon.item.StardustItem;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocationException;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.StandInLauncher;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.registries.DeferredHolder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StarDragonModTest {
    /**
     * JUnit gives each test a fresh empty directory, so a config file written by one test is never
     * seen by another.
     */
    @TempDir
    Path gameDir;

    /**
     * Keeps only keys in the star_dragon namespace and returns their paths in keySet iteration
     * order; callers compare the result with ordered List.of values, so that order matters.
     */
    private static List<String> ids(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals("star_dragon")).map(id -> id.getPath()).toList();
    }

    /**
     * Keeps every displayed entry, vanilla or modded, as its item's registry path without
     * namespace or count.
     */
    private static List<String> contents(CreativeModeTab tab) {
        return tab.getDisplayItems().stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath()).toList();
    }

    /**
     * An unknown translation key resolves to the key text itself, which is what the name checks in
     * the tab test detect.
     */
    private static String name(String key) {
        return Component.translatable(key).getString();
    }

    @Test
    void startsWithDragonSurvivalAndRefusesToStartWithoutIt() throws Exception {
        // The real console is kept so the finally block can restore it even when the launch
        // throws.
        PrintStream console = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush makes each println reach the buffer at once, before log.toString() reads it
        // below.
        System.setOut(new PrintStream(log, true));
        StandInLauncher game;
        try {
            // A dedicated server launch with no extra argument, which the asserts below treat as a
            // successful start.
            game = StandInLauncher.launch(Dist.DEDICATED_SERVER, gameDir);
        } finally {
            System.setOut(console);
        }
        // The mod's first registered config must be of type COMMON, the same config the config
        // test reads from star_dragon-common.toml.
        assertEquals(ModConfig.Type.COMMON, game.mods.get("star_dragon").getConfigs().get(0).getType());
        // Each message is matched as a substring of the whole captured output, so neither their
        // order nor any log prefix matters.
        assertTrue(log.toString().contains("Initializing Star Dragon Mod"));
        assertTrue(log.toString().contains("Star Dragon will integrate with Dragon Survival via datapack"));
        assertTrue(log.toString().contains("Star Dragon mod setup complete"));

        // A client launch given the extra argument "dragonsurvival" must throw a RuntimeException
        // with exactly this message.
        RuntimeException refusal = assertThrows(RuntimeException.class, () -> StandInLauncher.launch(Dist.CLIENT, gameDir, "dragonsurvival"));
        assertEquals("Dragon Survival mod is required!", refusal.getMessage());
        // Walking BuiltInRegistries.REGISTRY covers every built-in registry, and each must hold no
        // star_dragon key at this point.
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) assertEquals(List.of(), ids(registry));
    }

    @Test
    void registersBlocksItemsEffectAndTab() throws Exception {
        StandInLauncher.launch(Dist.CLIENT, gameDir);
        // Exactly these three blocks, in this order as returned by ids().
        assertEquals(List.of("starcubess", "star_ore", "end_star_ore"), ids(BuiltInRegistries.BLOCK));
        // 23 = 3 block items + stardust + 14 foods + the 5 plain items checked in
        // itemsGlintFeedAndStack; only the count is asserted.
        assertEquals(23, ids(BuiltInRegistries.ITEM).size());
        for (DeferredHolder<Block, Block> block : List.of(StarDragonModBlocks.STARCUBESS, StarDragonModBlocks.STAR_ORE, StarDragonModBlocks.END_STAR_ORE)) {
            Item item = block.get().asItem();
            // The cast throws if asItem() gives anything but a BlockItem; the item must point back
            // to the same block instance and share its registry id.
            assertSame(block.get(), ((BlockItem) item).getBlock());
            assertEquals(block.getId(), BuiltInRegistries.ITEM.getKey(item));
        }
        assertEquals(List.of("immune_to_sunlight"), ids(BuiltInRegistries.MOB_EFFECT));
        assertEquals(MobEffectCategory.NEUTRAL, StarDragonModMobEffects.IMMUNE_TO_SUNLIGHT.get().getCategory());
        // The colour is compared as the raw int -1, which is 0xFFFFFFFF with every bit set.
        assertEquals(-1, StarDragonModMobEffects.IMMUNE_TO_SUNLIGHT.get().getColor());
        assertEquals(List.of("stardragon"), ids(BuiltInRegistries.CREATIVE_MODE_TAB));
        // These samples match the strength(3f, 3f) and requiresCorrectToolForDrops calls in the
        // ore block classes.
        assertTrue(StarDragonModBlocks.STAR_ORE.get().requiresCorrectToolForDrops());
        assertEquals(3.0F, StarDragonModBlocks.END_STAR_ORE.get().defaultDestroyTime());
    }

    @Test
    void fillsItsTabAndTheVanillaTabs() throws Exception {
        StandInLauncher.launch(Dist.CLIENT, gameDir);
        CreativeModeTab tab = StarDragonModTabs.STARDRAGON.get();
        // The fourteen foods in the order the tab lists them, reused below for the vanilla food
        // tab.
        List<String> foods = List.of("star_apple", "star_melon_slice", "star_sweetberries", "star_carrot", "star_potato", "star_beetroot", "star_beef",
                "star_porkchop", "star_mutton", "star_chicken", "star_rabbit", "star_cod", "star_salmon", "star_tropical_fish");
        // A mutable ArrayList is needed because List.of is immutable and addAll would throw; the
        // result has 2 + 14 + 3 = 19 entries, so 4 of the 23 items are not in the tab.
        List<String> expected = new java.util.ArrayList<>(List.of("stardust", "starcubess"));
        expected.addAll(foods);
        expected.addAll(List.of("star_ore", "star_dragon_treat", "end_star_ore"));
        assertEquals(expected, contents(tab));
        assertSame(StarDragonModItems.STARDUST.get(), tab.getIconItem().getItem());
        assertEquals("Star Dragon", tab.getDisplayName().getString());
        // Every item whose description id contains .star_dragon. must translate to a name without
        // star_dragon; a missing translation returns the raw key and fails, with the key as the
        // message.
        for (Item item : BuiltInRegistries.ITEM)
            if (item.getDescriptionId().contains(".star_dragon.")) assertFalse(name(item.getDescriptionId()).contains("star_dragon"), item.getDescriptionId());
        assertEquals("Star Tropical Fish", name(StarDragonModItems.STAR_TROPICAL_FISH.get().getDescriptionId()));
        assertEquals("Immune to Sunlight", name("effect.star_dragon.immune_to_sunlight"));

        // contents() keeps every entry, so each vanilla tab must list exactly these paths, in this
        // order, and nothing else.
        assertEquals(List.of("stardust"), contents(BuiltInRegistries.CREATIVE_MODE_TAB.get(CreativeModeTabs.INGREDIENTS.location())));
        assertEquals(List.of("starcubess"), contents(BuiltInRegistries.CREATIVE_MODE_TAB.get(CreativeModeTabs.BUILDING_BLOCKS.location())));
        assertEquals(foods, contents(BuiltInRegistries.CREATIVE_MODE_TAB.get(CreativeModeTabs.FOOD_AND_DRINKS.location())));
        assertEquals(List.of("star_ore", "end_star_ore"), contents(BuiltInRegistries.CREATIVE_MODE_TAB.get(CreativeModeTabs.NATURAL_BLOCKS.location())));
        // COMBAT must be empty in this launch.
        assertEquals(List.of(), contents(BuiltInRegistries.CREATIVE_MODE_TAB.get(CreativeModeTabs.COMBAT.location())));
    }

    @Test
    void readsAndCorrectsTheCommonConfig() throws Exception {
        Path file = gameDir.resolve("config/star_dragon-common.toml");
        // The directory starts empty, so this first launch writes the file with default values.
        StandInLauncher.launch(Dist.DEDICATED_SERVER, gameDir);
        String written = Files.readString(file);
        assertTrue(written.contains("[skills]"));
        assertTrue(written.contains("#Base damage for Black Hole skill"));
        assertTrue(written.contains("blackHoleBaseDamage = 6.0"));
        assertEquals(6.0, StarDragonConfig.BLACK_HOLE_BASE_DAMAGE.get());

        // replace acts on every occurrence of the text 6.0 in the file, not only on the damage
        // line.
        Files.writeString(file, written.replace("6.0", "12.5"));
        // Relaunching over the same directory makes the mod read the edited file.
        StandInLauncher.launch(Dist.DEDICATED_SERVER, gameDir);
        assertEquals(12.5, StarDragonConfig.BLACK_HOLE_BASE_DAMAGE.get());

        // Out of range goes to the nearer bound, a quoted number back to the default.
        for (String[] corrected : new String[][] {{"50", "20.0"}, {"-2.5", "1.0"}, {"\"9.5\"", "6.0"}}) {
            // Each case starts again from the original text: 50 is above the bound 20.0 and -2.5
            // below 1.0, so they become 20.0 and 1.0, while the quoted "9.5" is a string and falls
            // back to the default 6.0.
            Files.writeString(file, written.replace("6.0", corrected[0]));
            StandInLauncher.launch(Dist.DEDICATED_SERVER, gameDir);
            assertEquals(Double.parseDouble(corrected[1]), StarDragonConfig.BLACK_HOLE_BASE_DAMAGE.get());
            // The corrected value must also be written back into the file, in the same one-decimal
            // form as the default.
            assertTrue(Files.readString(file).contains("blackHoleBaseDamage = " + corrected[1]));
        }
    }

    @Test
    void itemsGlintFeedAndStack() throws Exception {
        StandInLauncher.launch(Dist.CLIENT, gameDir);
        StardustItem stardust = (StardustItem) StarDragonModItems.STARDUST.get();
        // Stardust must glint for a single item and for a full stack of 64.
        assertTrue(stardust.isFoil(new ItemStack(stardust)));
        assertTrue(stardust.isFoil(new ItemStack(stardust, 64)));

        // Each row holds the item holder, the expected nutrition and the saturation modifier used
        // in the matching food item class.
        Object[][] foods = {{StarDragonModItems.STAR_APPLE, 4, 0.3F}, {StarDragonModItems.STAR_MELON_SLICE, 2, 0.3F}, {StarDragonModItems.STAR_SWEETBERRIES, 2, 0.1F},
                {StarDragonModItems.STAR_CARROT, 3, 0.6F}, {StarDragonModItems.STAR_POTATO, 1, 0.3F}, {StarDragonModItems.STAR_BEETROOT, 1, 0.6F},
                {StarDragonModItems.STAR_BEEF, 3, 0.3F}, {StarDragonModItems.STAR_PORKCHOP, 3, 0.3F}, {StarDragonModItems.STAR_MUTTON, 2, 0.3F},
                {StarDragonModItems.STAR_CHICKEN, 2, 0.3F}, {StarDragonModItems.STAR_RABBIT, 3, 0.3F}, {StarDragonModItems.STAR_COD, 2, 0.1F},
                {StarDragonModItems.STAR_SALMON, 2, 0.1F}, {StarDragonModItems.STAR_TROPICAL_FISH, 1, 0.1F}};
        for (Object[] food : foods) {
            // The cast to Supplier lets the Object cell be resolved to its item; getFoodProperties
            // is called with a null entity.
            FoodProperties properties = new ItemStack(((java.util.function.Supplier<? extends Item>) food[0]).get()).getFoodProperties(null);
            assertEquals(food[1], properties.nutrition());
            // Saturation is expected as nutrition × modifier × 2, e.g. star apple 4 × 0.3 × 2 =
            // 2.4, within 1e-6 to absorb float rounding.
            assertEquals((int) food[1] * (float) food[2] * 2, properties.saturation(), 1e-6);
        }
        // These five items must stack to 64, have no food properties and not glint.
        for (DeferredHolder<Item, Item> plain : List.of(StarDragonModItems.STAR_ICON, StarDragonModItems.STAR_FULL_ICON, StarDragonModItems.STAR_SOURCE_OF_MAGIC,
                StarDragonModItems.STAR_DRAGON_TREAT, StarDragonModItems.SUPERNOVA_EXPLOSION_ITEM)) {
            ItemStack stack = new ItemStack(plain.get());
            assertEquals(64, stack.getMaxStackSize());
            assertNull(stack.getFoodProperties(null));
            assertFalse(plain.get().isFoil(stack));
        }
        // A vanilla stone stack must not glint, so the glint on stardust is not something every
        // item shows in this launch.
        assertFalse(Items.STONE.isFoil(new ItemStack(Items.STONE)));
    }

    @Test
    void buildsIdsInBothNamespaces() {
        // Each helper puts the given path under its own namespace, dragonsurvival or star_dragon,
        // unchanged.
        assertEquals("dragonsurvival:cave_dragon", DragonSurvivalIntegration.dragonResource("cave_dragon").toString());
        assertEquals("star_dragon:black_hole", DragonSurvivalIntegration.starResource("black_hole").toString());
        // Paths are validated: an uppercase letter or a space throws ResourceLocationException
        // instead of giving an id.
        assertThrows(ResourceLocationException.class, () -> DragonSurvivalIntegration.starResource("Black_hole"));
        assertThrows(ResourceLocationException.class, () -> DragonSurvivalIntegration.dragonResource("cave dragon"));
    }
}
