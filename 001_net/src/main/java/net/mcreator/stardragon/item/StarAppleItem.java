/*
 * A food item with nutrition 4 and saturation modifier 0.3, giving 4 × 0.3 × 2 = 2.4 saturation.
 */
package net.mcreator.stardragon.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class StarAppleItem extends Item {
	public StarAppleItem() {
		super(new Item.Properties().food(new FoodProperties.Builder().nutrition(4).saturationModifier(0.3f).build()));
	}
}
