/*
 * A food item with nutrition 1 and saturation modifier 0.6, giving 1 × 0.6 × 2 = 1.2 saturation.
 */
package net.mcreator.stardragon.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class StarBeetrootItem extends Item {
	public StarBeetrootItem() {
		super(new Item.Properties().food(new FoodProperties.Builder().nutrition(1).saturationModifier(0.6f).build()));
	}
}
