// Stand-in for JEI's runtime: runs the plugins' registration, keeps categories, recipes and catalysts, lays a recipe out and draws it into a GuiGraphics.
package mezz.jei.library;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.gui.drawable.IDrawableBuilder;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.gui.ingredient.IRecipeSlotRichTooltipCallback;
import mezz.jei.api.gui.ingredient.IRecipeSlotView;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class JeiRuntime implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration,
        IGuiHandlerRegistration, IJeiHelpers, IGuiHelper {
    public final List<IModPlugin> plugins;
    public final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();

    public JeiRuntime(List<IModPlugin> plugins) {
        this.plugins = plugins;
        plugins.forEach(p -> p.registerCategories(this));
        plugins.forEach(p -> p.registerRecipes(this));
        plugins.forEach(p -> p.registerRecipeCatalysts(this));
        plugins.forEach(p -> p.registerGuiHandlers(this));
    }

    @Override public IJeiHelpers getJeiHelpers() { return this; }
    @Override public IGuiHelper getGuiHelper() { return this; }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... added) {
        for (IRecipeCategory<?> category : added) categories.put(category.getRecipeType(), category);
    }

    @Override
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> added) {
        if (!categories.containsKey(recipeType)) throw new IllegalStateException("No category for " + recipeType.getUid());
        recipes.computeIfAbsent(recipeType, t -> new ArrayList<>()).addAll(added);
    }

    @Override
    public void addRecipeCatalyst(ItemStack catalyst, RecipeType<?>... recipeTypes) {
        Arrays.stream(recipeTypes).forEach(type -> catalysts.computeIfAbsent(type, t -> new ArrayList<>()).add(catalyst));
    }

    /**
     * The u and v arguments are ignored, so every drawable samples from the texture's top-left
     * corner, unlike JEI.
     */
    @Override public IDrawableBuilder drawableBuilder(ResourceLocation texture, int u, int v, int width, int height) { return new Drawable(texture, null, width, height); }
    @Override public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) { return new Drawable(null, ingredient, 16, 16); }

    @Override
    public IDrawableAnimated createAnimatedDrawable(IDrawableStatic drawable, int ticksPerCycle, IDrawableAnimated.StartDirection startDirection, boolean inverted) {
        // Returns a static copy: ticks, start direction and inversion are ignored, so nothing
        // animates as it would in JEI.
        return new Drawable(((Drawable) drawable).texture, null, drawable.getWidth(), drawable.getHeight());
    }

    public <T> Layout layout(IRecipeCategory<T> category, T recipe) {
        Layout layout = new Layout();
        // The layout doubles as a focus group that holds no focuses, so categories always see no
        // focus.
        category.setRecipe(layout, recipe, layout);
        return layout;
    }

    public <T> GuiGraphics draw(IRecipeCategory<T> category, T recipe) {
        GuiGraphics graphics = new GuiGraphics();
        category.getBackground().draw(graphics, 0, 0);
        // Mouse position is always 0,0, and only the background and the category's own draw are
        // recorded; JEI also draws the slots.
        category.draw(recipe, layout(category, recipe), graphics, 0, 0);
        return graphics;
    }

    public static final class Drawable implements IDrawableStatic, IDrawableAnimated, IDrawableBuilder {
        public final ResourceLocation texture;
        public final Object ingredient;
        private final int width, height;
        private int textureWidth = 256, textureHeight = 256;

        Drawable(ResourceLocation texture, Object ingredient, int width, int height) {
            this.texture = texture;
            this.ingredient = ingredient;
            this.width = width;
            this.height = height;
        }

        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public IDrawableBuilder setTextureSize(int width, int height) { textureWidth = width; textureHeight = height; return this; }
        @Override public IDrawableStatic build() { return this; }

        @Override
        public void draw(GuiGraphics guiGraphics, int x, int y) {
            // Ingredient drawables draw nothing here, while JEI renders the ingredient.
            if (texture != null) guiGraphics.blit(texture, x, y, 0, 0, width, height, textureWidth, textureHeight);
        }
    }

    public static final class Layout implements IRecipeLayoutBuilder, IRecipeSlotsView, IFocusGroup {
        public final List<Slot> slots = new ArrayList<>();

        @Override
        public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
            Slot slot = new Slot(role, x, y);
            slots.add(slot);
            return slot;
        }
    }

    public static final class Slot implements IRecipeSlotBuilder, IRecipeSlotView {
        public final RecipeIngredientRole role;
        public final int x, y;
        public final List<ItemStack> stacks = new ArrayList<>();
        private final List<IRecipeSlotRichTooltipCallback> tooltipCallbacks = new ArrayList<>();

        Slot(RecipeIngredientRole role, int x, int y) {
            this.role = role;
            this.x = x;
            this.y = y;
        }

        @Override public RecipeIngredientRole getRole() { return role; }
        @Override public IRecipeSlotBuilder addItemStack(ItemStack stack) { stacks.add(stack); return this; }
        @Override public IRecipeSlotBuilder addItemStacks(List<ItemStack> added) { stacks.addAll(added); return this; }
        @Override public IRecipeSlotBuilder addRichTooltipCallback(IRecipeSlotRichTooltipCallback callback) { tooltipCallbacks.add(callback); return this; }

        public List<Component> tooltip() {
            List<Component> lines = new ArrayList<>();
            // Lines come only from rich tooltip callbacks; JEI also adds the ingredient's own
            // tooltip.
            tooltipCallbacks.forEach(callback -> callback.onRichTooltip(this, lines::add));
            return lines;
        }
    }
}
