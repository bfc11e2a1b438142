/*
 * Plain item type built from default item properties, adding no behavior of its own.
 */
package net.mcreator.stardragon.item;

import net.minecraft.world.item.Item;

public class SumItem extends Item {
	public SumItem() {
		super(new Item.Properties());
	}
}
