/*
 * Registers two recipe categories, their recipes and their catalyst items with JEI, which finds
 * this class through the @JeiPlugin annotation and calls its IModPlugin hooks. Crush recipes are
 * built from FrostfireCrushRegistry's map, one per input item. Transform recipes come ready-made
 * from FrostfireTransformRegistry. Both sets are filed under the TYPE constants of the categories
 * added in registerCategories.
 */
package by.sytetor.frostfire_dragon.client.jei;

import by.sytetor.frostfire_dragon.registry.FDItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

@JeiPlugin
public class FrostfireJeiPlugin implements IModPlugin {
    @Override
    public ResourceLocation getPluginUid() {
        return ResourceLocation.fromNamespaceAndPath("frostfire_dragon", "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        IGuiHelper helper = registration.getJeiHelpers().getGuiHelper();
        registration.addRecipeCategories(
                new FrostfireCrushCategory(helper),
                new FrostfireTransformCategory(helper)

        );
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        List<FrostfireCrushRecipe> crushRecipes = new ArrayList<>();

        // Each map entry becomes one recipe: a single-count stack of the key item as input, with
        // the output list passed through unchanged. Recipe order follows HashMap iteration and is
        // not fixed. If the registry class has not loaded yet, this access runs its static block,
        // including the tag lookups.
        for (Map.Entry<Item, List<FrostfireCrushOutput>> entry : FrostfireCrushRegistry.CRUSH_MAP.entrySet()) {
            ItemStack input = new ItemStack(entry.getKey());
            crushRecipes.add(new FrostfireCrushRecipe(input, entry.getValue()));
        }

        registration.addRecipes(FrostfireCrushCategory.TYPE, crushRecipes);
        registration.addRecipes(FrostfireTransformCategory.TYPE, FrostfireTransformRegistry.getRecipes());
    }

    @Override public void registerGuiHandlers(IGuiHandlerRegistration registration) {}

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        registration.addRecipeCatalyst(
                new ItemStack(FDItems.FROSTFIRE_CRUSH.get()),
                FrostfireCrushCategory.TYPE
        );
        registration.addRecipeCatalyst(
                new ItemStack(FDItems.FROSTFIRE_TRANSFORM.get()),
                FrostfireTransformCategory.TYPE
        );
    }
}
