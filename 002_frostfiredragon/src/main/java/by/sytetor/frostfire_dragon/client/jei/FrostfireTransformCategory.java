/*
 * Sets up the JEI page for frostfire transform recipes: an id and recipe type, a static
 * background, an item icon, and an animated flow overlay drawn over the background. JEI reads the
 * type, title, background and icon from the category. It calls setRecipe once per recipe to place
 * one input and one output slot, and calls draw while the page is shown. All drawables are built
 * once in the constructor and shared by every recipe.
 */
package by.sytetor.frostfire_dragon.client.jei;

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

public class FrostfireTransformCategory implements IRecipeCategory<FrostfireTransformRecipe> {
    /**
     * TYPE is built from this UID, and TYPE is what ties FrostfireTransformRecipe objects to this
     * category.
     */
    public static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath("frostfire_dragon", "transform");
    public static final RecipeType<FrostfireTransformRecipe> TYPE = new RecipeType<>(UID, FrostfireTransformRecipe.class);
    
    public static final ResourceLocation BG_TEXTURE = ResourceLocation.fromNamespaceAndPath("frostfire_dragon", "textures/jei/frostfire_forging_gui_1.png");
    public static final ResourceLocation FLOW_TEXTURE = ResourceLocation.fromNamespaceAndPath("frostfire_dragon", "textures/jei/frostfire_forging_gui_2.png");
    
    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawableAnimated flow; // Анимированный поток

    public FrostfireTransformCategory(IGuiHelper helper) {
        // Background and flow both cut the full 255 by 90 texture, so the overlay lines up exactly
        // with the background when both are drawn at 0,0.
        this.background = helper.drawableBuilder(BG_TEXTURE, 0, 0, 255, 90)
                .setTextureSize(255, 90)
                .build();
        
        this.icon = helper.createDrawableIngredient(
                VanillaTypes.ITEM_STACK, 
                new ItemStack(FDItems.FROSTFIRE_TRANSFORM.get())
        );

        // Создаем анимацию. Длительность 70 тиков = 3.5 секунды
        // StartDirection.LEFT — ползет слева направо
        IDrawableStatic staticFlow = helper.drawableBuilder(FLOW_TEXTURE, 0, 0, 255, 90)
                .setTextureSize(255, 90)
                .build();
        // The final false keeps the animation from being inverted. The one animated drawable holds
        // its own timer, so every recipe page shares one cycle.
        this.flow = helper.createAnimatedDrawable(staticFlow, 70, IDrawableAnimated.StartDirection.LEFT, false);
    }

    @Override
    public RecipeType<FrostfireTransformRecipe> getRecipeType() {
        return TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.translatable("jei.frostfire_dragon.transform.title");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    /**
     * Recipe, slots and mouse position are all ignored, so the overlay looks the same on every
     * recipe.
     */
    @Override
    public void draw(FrostfireTransformRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // Рисуем анимированный поток поверх фона
        flow.draw(guiGraphics, 0, 0);
    }

    /**
     * Slot coordinates are pixels from the background's top left, and each recipe's input and
     * output stacks are shown unchanged.
     */
    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, FrostfireTransformRecipe recipe, IFocusGroup focuses) {
        // ИНГРИДИЕНТ: Левый слот (X=63, Y=37)
        builder.addSlot(RecipeIngredientRole.INPUT, 63, 37)
                .addItemStack(recipe.getInput());

        // ВЫХОД: Правый слот (X=136, Y=37)
        builder.addSlot(RecipeIngredientRole.OUTPUT, 136, 37)
                .addItemStack(recipe.getOutput());
    }
}
