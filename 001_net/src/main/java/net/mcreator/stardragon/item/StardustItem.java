/*
 * Item with default properties whose stacks render with the enchantment glint.
 */
package net.mcreator.stardragon.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class StardustItem extends Item {
	public StardustItem() {
		super(new Item.Properties());
	}

	/**
	 * Client-only override that returns true for every stack, enchanted or not.
	 */
	@OnlyIn(Dist.CLIENT)
	@Override
	public boolean isFoil(ItemStack itemstack) {
		return true;
	}
}
