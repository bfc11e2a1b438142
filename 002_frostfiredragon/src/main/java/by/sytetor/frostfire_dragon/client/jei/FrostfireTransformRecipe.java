package by.sytetor.frostfire_dragon.client.jei;

import net.minecraft.world.item.ItemStack;

/**
 * One transform recipe as JEI shows it: the input turns into the output over the given number of ticks.
 */
public class FrostfireTransformRecipe {
    private final ItemStack input;
    private final ItemStack output;
    private final int ticks;

    public FrostfireTransformRecipe(ItemStack input, ItemStack output, int ticks) {
        this.input = input;
        this.output = output;
        this.ticks = ticks;
    }

    public ItemStack getInput() { return input; }
    public ItemStack getOutput() { return output; }
    public int getTicks() { return ticks; }
}
