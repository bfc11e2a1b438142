/*
 * Holds one crush result for JEI: the stacks its slot cycles through, and a drop chance where 1 or
 * more counts as guaranteed.
 */
package by.sytetor.frostfire_dragon.client.jei;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class FrostfireCrushOutput {
    private final List<ItemStack> displayStacks;
    private final float chance;

    public FrostfireCrushOutput(List<ItemStack> displayStacks, float chance) {
        // The list is stored as given, not copied.
        this.displayStacks = displayStacks;
        this.chance = chance;
    }

    public List<ItemStack> getDisplayStacks() { return displayStacks; }
    public float getChance() { return chance; }
    public boolean isGuaranteed() { return chance >= 1.0f; }
}
