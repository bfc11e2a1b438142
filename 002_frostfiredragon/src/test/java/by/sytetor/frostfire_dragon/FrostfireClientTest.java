/*
 * Runs the mod in a client launch that pairs a server player with the local player, and checks
 * what the player sees: attachment sync, the shield HUD in both display modes, the item tooltips,
 * the JEI categories and recipe layouts, and the Aegis particle. Each test starts from a fresh
 * launch in its own temporary game directory. The HUD and JEI drawings go into recording objects,
 * so expectations are lists of draw calls; the icon helper gives the three calls expected for each
 * shield icon.
 */
package by.sytetor.frostfire_dragon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import by.dragonsurvivalteam.dragonsurvival.registry.attachments.MagicData;
import by.dragonsurvivalteam.dragonsurvival.registry.dragon.ability.DragonAbility;
import by.dragonsurvivalteam.dragonsurvival.registry.dragon.ability.DragonAbilityInstance;
import by.sytetor.frostfire_dragon.client.jei.FrostfireCrushCategory;
import by.sytetor.frostfire_dragon.client.jei.FrostfireCrushRecipe;
import by.sytetor.frostfire_dragon.client.jei.FrostfireCrushRegistry;
import by.sytetor.frostfire_dragon.client.jei.FrostfireTransformCategory;
import by.sytetor.frostfire_dragon.client.particles.FrostFireAegis_Particle;
import by.sytetor.frostfire_dragon.registry.FDEnchantments;
import by.sytetor.frostfire_dragon.registry.FDItems;
import by.sytetor.frostfire_dragon.registry.FDNetwork;
import by.sytetor.frostfire_dragon.registry.FDParticles;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.library.JeiRuntime;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.GameType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.StandInLauncher;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FrostfireClientTest {
    @TempDir
    Path gameDir;
    /**
     * launch replaces game, server and local together, so any reference kept from before a
     * relaunch points at the old game.
     */
    private StandInLauncher game;
    private ServerPlayer server;
    private LocalPlayer local;

    @BeforeEach
    void start() throws Exception {
        launch();
    }

    /**
     * A relaunch reads the client config in gameDir again, which is how the shield test switches
     * display mode.
     */
    private void launch() throws Exception {
        game = StandInLauncher.launch(Dist.CLIENT, gameDir);
        server = game.player;
        local = Minecraft.getInstance().player;
    }

    /**
     * Renders the in-game GUI once into a new recording GuiGraphics and returns only that frame's
     * calls.
     */
    private List<String> hud() {
        GuiGraphics graphics = new GuiGraphics();
        Minecraft.getInstance().gui.render(graphics, DeltaTracker.ZERO);
        return graphics.calls;
    }

    /**
     * One shield icon at column x, row 201: drawn tinted to 0.65 alpha, then the colour is set
     * back to opaque white.
     */
    private static List<String> icon(String texture, int x) {
        return List.of("setColor 1.00 1.00 1.00 0.65", "blit frostfire_dragon:textures/gui/frostfire_shield_" + texture + ".png " + x + " 201", "setColor 1.00 1.00 1.00 1.00");
    }

    /**
     * Drops the first line, the item name, so the expectations hold only the lines added below it.
     */
    private List<String> tooltip(ItemStack stack) {
        List<String> lines = stack.getTooltipLines(Item.TooltipContext.EMPTY, local, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
        return lines.subList(1, lines.size());
    }

    private ItemStack enchanted(Item item, ResourceKey<Enchantment> key) {
        ItemStack stack = new ItemStack(item);
        stack.enchant(local.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key), 1);
        return stack;
    }

    /**
     * Setting attachments on the server player and ticking the server level syncs them to the
     * local player.
     */
    @Test
    void shieldStateReachesTheClientAndTheHudDrawsIt() throws Exception {
        MagicData.getData(server).addAbility(new DragonAbilityInstance(
                ResourceKey.create(DragonAbility.REGISTRY, ResourceLocation.parse("dragonsurvival:frostfire_shield")), 1));
        server.setData(FDNetwork.FROSTFIRE_SHIELD_CAPACITY, 10f);
        server.setData(FDNetwork.FROSTFIRE_SHIELD, 3.5f);
        server.setData(FDNetwork.FROSTFIRE_TEMP_SHIELD, 2f);
        server.setData(FDNetwork.FROSTFIRE_REBIRTH_COOLDOWN, 500L);
        server.setData(FDNetwork.FROSTFIRE_THRESHOLD_END, 700L);
        // Another player's state, synced to that player after ours, never reaches this client.
        ServerPlayer other = new ServerPlayer(game.level);
        game.level.addFreshEntity(other);
        other.setData(FDNetwork.FROSTFIRE_TEMP_SHIELD, 1.5f);
        game.level.tick();
        assertEquals(3.5f, local.getData(FDNetwork.FROSTFIRE_SHIELD));
        assertEquals(2f, local.getData(FDNetwork.FROSTFIRE_TEMP_SHIELD));
        assertEquals(500L, local.getData(FDNetwork.FROSTFIRE_REBIRTH_COOLDOWN));
        assertEquals(700L, local.getData(FDNetwork.FROSTFIRE_THRESHOLD_END));
        // In compact mode one full icon is drawn at x 39 with the total 3.5 + 2 = 5.5 written
        // beside it.
        List<String> compact = new java.util.ArrayList<>(icon("full", 39));
        compact.add("drawString 5.5 51 200");
        assertEquals(compact, hud());

        // Switches the mode from COMPACT to OVERLAY in the saved client config and relaunches so
        // the new value is read.
        Path config = gameDir.resolve("config/frostfire_dragon-client.toml");
        Files.writeString(config, Files.readString(config).replace("\"COMPACT\"", "\"OVERLAY\""));
        launch();
        local.setData(FDNetwork.FROSTFIRE_SHIELD, 5.5f);
        // In overlay mode the icons are 8 pixels apart starting at x 69: two full ones and a half
        // one.
        List<String> overlay = new java.util.ArrayList<>(icon("full", 69));
        overlay.addAll(icon("full", 77));
        overlay.addAll(icon("half", 85));
        assertEquals(overlay, hud());

        // After the sync only one half icon remains, first with the blinking texture.
        server.setData(FDNetwork.FROSTFIRE_TEMP_SHIELD, 1f);
        game.level.tick();
        assertEquals(icon("half_blinking", 69), hud());
        // It still blinks after nine client level ticks and switches to the plain half texture on
        // the tenth.
        for (int i = 0; i < 9; i++) Minecraft.getInstance().level.tick();
        assertEquals(icon("half_blinking", 69), hud());
        Minecraft.getInstance().level.tick();
        assertEquals(icon("half", 69), hud());

        // Nothing is drawn in creative or spectator, with the GUI hidden, or once the local shield
        // pools are empty.
        local.setGameMode(GameType.CREATIVE);
        assertEquals(List.of(), hud());
        local.setGameMode(GameType.SPECTATOR);
        assertEquals(List.of(), hud());
        local.setGameMode(GameType.SURVIVAL);
        Minecraft.getInstance().options.hideGui = true;
        assertEquals(List.of(), hud());
        Minecraft.getInstance().options.hideGui = false;
        local.setData(FDNetwork.FROSTFIRE_TEMP_SHIELD, 0f);
        assertEquals(List.of(), hud());
    }

    /**
     * Tooltip lines depend on the item: each Paradox piece shows its status and then Resonance,
     * and a plain diamond carrying Flow shows only the Flow line.
     */
    @Test
    void enchantedStacksShowTheirStatusLines() {
        String resonance = "Resonance: raises the Crystal Aegis capacity";
        assertEquals(List.of("", "Rebirth: ready", "", resonance), tooltip(new ItemStack(FDItems.PARADOX_ROBE.get())));
        ItemStack threshold = new ItemStack(FDItems.PARADOX_HOOD.get());
        assertEquals(List.of("", "Threshold: ready", "", resonance), tooltip(threshold));
        assertEquals(List.of("", "Flow: 20% faster movement", "", resonance), tooltip(new ItemStack(FDItems.PARADOX_BOOTS.get())));
        assertEquals(List.of("", "Aftershock: absorbed damage strikes back at nearby enemies", "", resonance), tooltip(new ItemStack(FDItems.PARADOX_LEGGINGS.get())));
        assertEquals(List.of("", "Flow: 20% faster movement"), tooltip(enchanted(Items.DIAMOND, FDEnchantments.FROSTFIRE_FLOW)));

        // The synced rebirth cooldown and threshold end switch the status texts; Threshold also
        // adds its 20% reduction line.
        server.setData(FDNetwork.FROSTFIRE_REBIRTH_COOLDOWN, 12000L);
        server.setData(FDNetwork.FROSTFIRE_THRESHOLD_END, 6000L);
        game.level.tick();
        assertEquals(List.of("", "Rebirth: on cooldown", "", resonance), tooltip(new ItemStack(FDItems.PARADOX_ROBE.get())));
        assertEquals(List.of("", "Threshold: active", "Incoming damage reduced by 20%", "", resonance), tooltip(threshold));

        // An enchanted book carrying Rebirth gets no status lines.
        assertEquals(List.of(), tooltip(enchanted(Items.ENCHANTED_BOOK, FDEnchantments.FROSTFIRE_REBIRTH)));
        // With no player in the context, only the name line is returned.
        assertEquals(1, threshold.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).size());
    }

    /**
     * The casts are unchecked because the recording JEI runtime keeps categories in a map of raw
     * types.
     */
    @Test
    @SuppressWarnings("unchecked")
    void jeiShowsCrushAndTransformRecipes() {
        JeiRuntime jei = game.jei;
        assertEquals(List.of(ResourceLocation.parse("frostfire_dragon:jei_plugin")), jei.plugins.stream().map(p -> p.getPluginUid()).toList());
        IRecipeCategory<FrostfireCrushRecipe> crush = (IRecipeCategory<FrostfireCrushRecipe>) jei.categories.get(FrostfireCrushCategory.TYPE);
        IRecipeCategory<?> transform = jei.categories.get(FrostfireTransformCategory.TYPE);
        assertEquals("Frostfire Crushing", crush.getTitle().getString());
        assertEquals("Frostfire Transformation", transform.getTitle().getString());
        assertSame(FDItems.FROSTFIRE_CRUSH.get(), ((ItemStack) ((JeiRuntime.Drawable) crush.getIcon()).ingredient).getItem());
        assertSame(FDItems.FROSTFIRE_TRANSFORM.get(), ((ItemStack) ((JeiRuntime.Drawable) transform.getIcon()).ingredient).getItem());
        assertSame(FDItems.FROSTFIRE_CRUSH.get(), jei.catalysts.get(FrostfireCrushCategory.TYPE).get(0).getItem());
        assertSame(FDItems.FROSTFIRE_TRANSFORM.get(), jei.catalysts.get(FrostfireTransformCategory.TYPE).get(0).getItem());
        // Each entry in CRUSH_MAP becomes one crush recipe, and 13 transform recipes are expected.
        assertEquals(FrostfireCrushRegistry.CRUSH_MAP.size(), jei.recipes.get(FrostfireCrushCategory.TYPE).size());
        assertEquals(13, jei.recipes.get(FrostfireTransformCategory.TYPE).size());

        FrostfireCrushRecipe stone = crushRecipe(jei, Items.STONE);
        List<JeiRuntime.Slot> slots = jei.layout(crush, stone).slots;
        // Stone lays out as input at 63,37, cobblestone as main output at 130,37 and a 5% gravel
        // byproduct at 150,37.
        assertEquals(List.of("INPUT 63 37 stone []", "OUTPUT 130 37 cobblestone [Main output]", "OUTPUT 150 37 gravel [Byproduct: 5%]"),
                slots.stream().map(s -> s.role + " " + s.x + " " + s.y + " " + s.stacks.get(0).getItem().getDescriptionId().substring(15) + " "
                        + s.tooltip().stream().map(Component::getString).toList()).toList());
        // Tuff's fourth slot is an output that cycles iron and gold nuggets.
        assertEquals(RecipeIngredientRole.OUTPUT, jei.layout(crush, crushRecipe(jei, Items.TUFF)).slots.get(3).role);
        assertEquals(List.of(Items.IRON_NUGGET, Items.GOLD_NUGGET), jei.layout(crush, crushRecipe(jei, Items.TUFF)).slots.get(3).stacks.stream().map(ItemStack::getItem).toList());
        assertTrue(jei.draw(crush, stone).calls.contains("blit frostfire_dragon:textures/jei/frostfire_forging_gui_2.png 0 0"));
    }

    /**
     * Takes the first crush recipe whose input is the given item; orElseThrow fails the test if
     * there is none.
     */
    private static FrostfireCrushRecipe crushRecipe(JeiRuntime jei, Item input) {
        return jei.recipes.get(FrostfireCrushCategory.TYPE).stream().map(r -> (FrostfireCrushRecipe) r).filter(r -> r.getInput().is(input)).findFirst().orElseThrow();
    }

    /**
     * Created at (1,2,3) with velocity (0.5,0,0), one tick moves the particle to x 1.5 while y
     * stays 2.
     */
    @Test
    void aegisParticleMovesAndExpires() {
        Particle particle = Minecraft.getInstance().particleEngine.createParticle(FDParticles.FrostFireAegis.get(), 1, 2, 3, 0.5, 0, 0);
        assertInstanceOf(FrostFireAegis_Particle.class, particle);
        assertEquals(ResourceLocation.parse("frostfire_dragon:aegis_particle"), ((TextureSheetParticle) particle).getSprite().contents());
        Minecraft.getInstance().particleEngine.tick();
        assertEquals(1.5, particle.getPos().x, 1e-9);
        assertEquals(2, particle.getPos().y, 1e-9);
        // The particle stays alive through its lifetime's ticks, dies on the next tick and is
        // removed from the engine's list.
        for (int i = 1; i < particle.getLifetime(); i++) Minecraft.getInstance().particleEngine.tick();
        assertTrue(particle.isAlive());
        Minecraft.getInstance().particleEngine.tick();
        assertFalse(particle.isAlive());
        assertEquals(List.of(), Minecraft.getInstance().particleEngine.particles);
    }
}
