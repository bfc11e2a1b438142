package by.sytetor.frostfire_dragon.common.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

/**
 * Base of the mod's foods; each subclass passes its nutrition and saturation modifier.
 */
public class FrostfireItem extends Item {
    public FrostfireItem(int nutrition, float saturationModifier) {
        super(new Item.Properties().food(new FoodProperties.Builder().nutrition(nutrition).saturationModifier(saturationModifier).build()));
    }
}
