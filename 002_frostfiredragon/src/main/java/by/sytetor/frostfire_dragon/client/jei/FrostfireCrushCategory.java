/*
 * Registers a JEI category for frostfire crush recipes. It uses a 255x90 background, an animated
 * flow overlay of the same size drawn on top every frame, and the crush item as its icon.
 * setRecipe lays out one input slot and a left-to-right row of output slots. Each output slot gets
 * a tooltip saying whether it is the guaranteed main result or a byproduct with its percent
 * chance.
 */
package by.sytetor.frostfire_dragon.client.jei;

import by.sytetor.frostfire_dragon.Frostfire_dragon;
import by.sytetor.frostfire_dragon.registry.FDItems;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class FrostfireCrushCategory implements IRecipeCategory<FrostfireCrushRecipe> {
    public static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath(Frostfire_dragon.MOD_ID, "crush");
    /**
     * Ties the category id to FrostfireCrushRecipe. Recipes must be added under this same TYPE to
     * appear in this category.
     */
    public static final RecipeType<FrostfireCrushRecipe> TYPE = new RecipeType<>(UID, FrostfireCrushRecipe.class);
    public static final ResourceLocation BG_TEXTURE = ResourceLocation.fromNamespaceAndPath(Frostfire_dragon.MOD_ID, "textures/jei/frostfire_forging_gui_1.png");
    public static final ResourceLocation FLOW_TEXTURE = ResourceLocation.fromNamespaceAndPath(Frostfire_dragon.MOD_ID, "textures/jei/frostfire_forging_gui_2.png");

    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawableAnimated flow;

    public FrostfireCrushCategory(IGuiHelper helper) {
        // The texture size matches the drawn region, so the whole image is used unscaled.
        this.background = helper.drawableBuilder(BG_TEXTURE, 0, 0, 255, 90)
                .setTextureSize(255, 90)
                .build();

        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK,
                new ItemStack(FDItems.FROSTFIRE_CRUSH.get()));

        IDrawableStatic staticFlow = helper.drawableBuilder(FLOW_TEXTURE, 0, 0, 255, 90)
                .setTextureSize(255, 90)
                .build();
        // The flow image is revealed from the left over 70 ticks per cycle. Passing false makes it
        // grow rather than shrink.
        this.flow = helper.createAnimatedDrawable(staticFlow, 70, IDrawableAnimated.StartDirection.LEFT, false);
    }

    @Override public RecipeType<FrostfireCrushRecipe> getRecipeType() { return TYPE; }
    @Override public Component getTitle() { return Component.translatable("jei.frostfire_dragon.crush.title"); }
    @Override public IDrawable getBackground() { return background; }
    @Override public IDrawable getIcon() { return icon; }

    @Override
    public void draw(FrostfireCrushRecipe recipe, IRecipeSlotsView recipeSlotsView,
                     GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // Drawn at 0,0 with the background's size, so it lines up exactly over the background.
        flow.draw(guiGraphics, 0, 0);
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, FrostfireCrushRecipe recipe, IFocusGroup focuses) {
        builder.addSlot(RecipeIngredientRole.INPUT, 63, 37)
                .addItemStack(recipe.getInput());

        // Outputs start at x = 130 and step 20 pixels each, so the third output sits at x = 170.
        int x = 130;
        for (FrostfireCrushOutput output : recipe.getOutputs()) {
            builder.addSlot(RecipeIngredientRole.OUTPUT, x, 37)
                    .addItemStacks(output.getDisplayStacks())
                    .addRichTooltipCallback((view, tooltip) -> {
                        // A chance of 1 or more counts as guaranteed and gets the main-output line
                        // instead of a percentage.
                        if (output.isGuaranteed()) {
                            tooltip.add(Component.translatable("jei.frostfire_dragon.crush.main_output"));
                        } else {
                            tooltip.add(Component.translatable("jei.frostfire_dragon.crush.byproduct",
                                    (int) (output.getChance() * 100)));
                        }
                    });
            x += 20;
        }
    }
}
