/*
 * Sets up the deferred register for all of the mod's items. Most are built from their own item
 * class, while the three blocks get plain BlockItems through the block helper. Each constant is a
 * handle that get() resolves once registration has run. The tab code in StarDragonModTabs reads
 * these handles only inside suppliers and event handlers.
 */
package net.mcreator.stardragon.init;

import net.mcreator.stardragon.item.StarAppleItem;
import net.mcreator.stardragon.item.StarBeefItem;
import net.mcreator.stardragon.item.StarBeetrootItem;
import net.mcreator.stardragon.item.StarCarrotItem;
import net.mcreator.stardragon.item.StarChickenItem;
import net.mcreator.stardragon.item.StarCodItem;
import net.mcreator.stardragon.item.StarFullIconItem;
import net.mcreator.stardragon.item.StarIconItem;
import net.mcreator.stardragon.item.StarMelonSliceItem;
import net.mcreator.stardragon.item.StarMuttonItem;
import net.mcreator.stardragon.item.StarPorkchopItem;
import net.mcreator.stardragon.item.StarPotatoItem;
import net.mcreator.stardragon.item.StarRabbitItem;
import net.mcreator.stardragon.item.StarSalmonItem;
import net.mcreator.stardragon.item.StarSourceOfMagicItem;
import net.mcreator.stardragon.item.StarSweetberriesItem;
import net.mcreator.stardragon.item.StarTropicalFishItem;
import net.mcreator.stardragon.item.StardragontreatItem;
import net.mcreator.stardragon.item.StardustItem;
import net.mcreator.stardragon.item.SumItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class StarDragonModItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("star_dragon");
	public static final DeferredItem<Item> STARDUST = REGISTRY.register("stardust", StardustItem::new);
	/**
	 * Goes through the helper, which reuses the block's id path, so this item is registered as
	 * star_dragon:starcubess next to the block of the same name.
	 */
	public static final DeferredItem<Item> STARCUBESS = block(StarDragonModBlocks.STARCUBESS);
	public static final DeferredItem<Item> STAR_APPLE = REGISTRY.register("star_apple", StarAppleItem::new);
	public static final DeferredItem<Item> STAR_MELON_SLICE = REGISTRY.register("star_melon_slice", StarMelonSliceItem::new);
	public static final DeferredItem<Item> STAR_SWEETBERRIES = REGISTRY.register("star_sweetberries", StarSweetberriesItem::new);
	public static final DeferredItem<Item> STAR_CARROT = REGISTRY.register("star_carrot", StarCarrotItem::new);
	public static final DeferredItem<Item> STAR_POTATO = REGISTRY.register("star_potato", StarPotatoItem::new);
	public static final DeferredItem<Item> STAR_BEETROOT = REGISTRY.register("star_beetroot", StarBeetrootItem::new);
	public static final DeferredItem<Item> STAR_BEEF = REGISTRY.register("star_beef", StarBeefItem::new);
	public static final DeferredItem<Item> STAR_PORKCHOP = REGISTRY.register("star_porkchop", StarPorkchopItem::new);
	public static final DeferredItem<Item> STAR_MUTTON = REGISTRY.register("star_mutton", StarMuttonItem::new);
	public static final DeferredItem<Item> STAR_CHICKEN = REGISTRY.register("star_chicken", StarChickenItem::new);
	public static final DeferredItem<Item> STAR_RABBIT = REGISTRY.register("star_rabbit", StarRabbitItem::new);
	public static final DeferredItem<Item> STAR_COD = REGISTRY.register("star_cod", StarCodItem::new);
	public static final DeferredItem<Item> STAR_SALMON = REGISTRY.register("star_salmon", StarSalmonItem::new);
	public static final DeferredItem<Item> STAR_TROPICAL_FISH = REGISTRY.register("star_tropical_fish", StarTropicalFishItem::new);
	public static final DeferredItem<Item> STAR_ORE = block(StarDragonModBlocks.STAR_ORE);
	public static final DeferredItem<Item> STAR_DRAGON_TREAT = REGISTRY.register("star_dragon_treat", StardragontreatItem::new);
	public static final DeferredItem<Item> END_STAR_ORE = block(StarDragonModBlocks.END_STAR_ORE);
	/**
	 * These four items are not accepted by either the mod's own tab or any vanilla tab in
	 * StarDragonModTabs, so that code does not list them in the creative inventory.
	 */
	public static final DeferredItem<Item> STAR_FULL_ICON = REGISTRY.register("star_full_icon", StarFullIconItem::new);
	public static final DeferredItem<Item> STAR_SOURCE_OF_MAGIC = REGISTRY.register("star_source_of_magic", StarSourceOfMagicItem::new);
	public static final DeferredItem<Item> STAR_ICON = REGISTRY.register("star_icon", StarIconItem::new);
	public static final DeferredItem<Item> SUPERNOVA_EXPLOSION_ITEM = REGISTRY.register("supernova_explosion_item", SumItem::new);

	/**
	 * Registers a BlockItem under the same path as the block's id. For example, STAR_ORE with id
	 * star_dragon:star_ore gives an item with path star_ore in this register's star_dragon
	 * namespace. getId() is usable before registration. block.get() sits inside the supplier, so
	 * the block is looked up only when the item is built, after the block registry has been
	 * filled.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block) {
		// Uses default Item.Properties, so no stack size, rarity or food settings are changed for
		// these block items.
		return REGISTRY.register(block.getId().getPath(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
