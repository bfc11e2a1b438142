/*
 * Holds a fixed list of frostfire transform recipes, built in a static block when the class first
 * loads and handed out through getRecipes. Each entry pairs one input stack with one output stack
 * and the same value of 200. Several inputs lead to the same output, and two pairs run both ways.
 */
package by.sytetor.frostfire_dragon.client.jei;

import by.sytetor.frostfire_dragon.registry.FDItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class FrostfireTransformRegistry {
    /**
     * Entries keep the order they are added in. Nothing checks for duplicates, so adding a pair
     * twice gives two entries.
     */
    private static final List<FrostfireTransformRecipe> RECIPES = new ArrayList<>();

    static {
        // Это основная логика трансформации

        // 1. Ягоды
        RECIPES.add(new FrostfireTransformRecipe(new ItemStack(Items.SWEET_BERRIES), new ItemStack(FDItems.BLAZEBLUE_BERRY.get()), 200));
        RECIPES.add(new FrostfireTransformRecipe(new ItemStack(Items.GLOW_BERRIES), new ItemStack(FDItems.BLAZEBLUE_BERRY.get()), 200));
        
        // 2. Грибы
        RECIPES.add(new FrostfireTransformRecipe(new ItemStack(Items.RED_MUSHROOM), new ItemStack(FDItems.FROSTCAP_MUSHROOM.get()), 200));
        RECIPES.add(new FrostfireTransformRecipe(new ItemStack(Items.BROWN_MUSHROOM), new ItemStack(FDItems.FROSTCAP_MUSHROOM.get()), 200));
        RECIPES.add(new FrostfireTransformRecipe(new ItemStack(Items.CRIMSON_FUNGUS), new ItemStack(FDItems.FROSTCAP_MUSHROOM.get()), 200));
        RECIPES.add(new FrostfireTransformRecipe(new ItemStack(Items.WARPED_FUNGUS), new ItemStack(FDItems.FROSTCAP_MUSHROOM.get()), 200));
        
        // 3. Мясо и кожа
        RECIPES.add(new FrostfireTransformRecipe(new ItemStack(Items.ROTTEN_FLESH), new ItemStack(Items.LEATHER), 200));
        // With this reverse pair, leather and rotten flesh each appear as both input and output.
        RECIPES.add(new FrostfireTransformRecipe(new ItemStack(Items.LEATHER), new ItemStack(Items.ROTTEN_FLESH), 200));
        
        // 4. Химия и слизь
        RECIPES.add(new FrostfireTransformRecipe(new ItemStack(Items.MAGMA_CREAM), new ItemStack(Items.SLIME_BALL), 200));
        RECIPES.add(new FrostfireTransformRecipe(new ItemStack(Items.GUNPOWDER), new ItemStack(Items.REDSTONE), 200));
        // Gunpowder and redstone are paired both ways, just like leather and rotten flesh.
        RECIPES.add(new FrostfireTransformRecipe(new ItemStack(Items.REDSTONE), new ItemStack(Items.GUNPOWDER), 200));
        RECIPES.add(new FrostfireTransformRecipe(new ItemStack(Items.FERMENTED_SPIDER_EYE), new ItemStack(Items.SPIDER_EYE), 200));
        
        // 5. Драгоценные камни
        RECIPES.add(new FrostfireTransformRecipe(
                new ItemStack(Items.AMETHYST_SHARD), 
                new ItemStack(FDItems.CRYSTAL_CLUSTER_ITEM.get()), 200));
    }

    /**
     * Returns the shared list itself, not a copy, so every caller sees the same entries, including
     * any change a caller makes.
     */
    public static List<FrostfireTransformRecipe> getRecipes() {
        return RECIPES;
    }
}
