package by.sytetor.frostfire_dragon.client.jei;

import java.util.List;

import net.minecraft.world.item.ItemStack;

/**
 * One crush recipe as JEI shows it: an input and its outputs, the first of them the main one.
 */
public class FrostfireCrushRecipe {
    private final ItemStack input;
    private final List<FrostfireCrushOutput> outputs;

    public FrostfireCrushRecipe(ItemStack input, List<FrostfireCrushOutput> outputs) {
        this.input = input;
        this.outputs = outputs;
    }

    public ItemStack getInput() { return input; }
    public List<FrostfireCrushOutput> getOutputs() { return outputs; }
}
