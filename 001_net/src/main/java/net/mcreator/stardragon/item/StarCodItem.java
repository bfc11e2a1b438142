/*
 * A food item with nutrition 2 and saturation modifier 0.1, giving 2 × 0.1 × 2 = 0.4 saturation.
 */
package net.mcreator.stardragon.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class StarCodItem extends Item {
	public StarCodItem() {
		super(new Item.Properties().food(new FoodProperties.Builder().nutrition(2).saturationModifier(0.1f).build()));
	}
}
