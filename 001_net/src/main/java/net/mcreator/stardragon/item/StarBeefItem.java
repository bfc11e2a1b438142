/*
 * A food item with nutrition 3 and saturation modifier 0.3, giving 3 × 0.3 × 2 = 1.8 saturation.
 */
package net.mcreator.stardragon.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class StarBeefItem extends Item {
	public StarBeefItem() {
		super(new Item.Properties().food(new FoodProperties.Builder().nutrition(3).saturationModifier(0.3f).build()));
	}
}
