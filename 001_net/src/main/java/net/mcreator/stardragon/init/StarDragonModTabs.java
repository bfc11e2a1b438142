/*
 * Defines the mod's own creative tab and adds its items to four vanilla tabs. The tab is built
 * lazily through the deferred register. The static handler runs once per tab as the game fills tab
 * contents, and it picks what to add by matching the tab key.
 */
package net.mcreator.stardragon.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class StarDragonModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "star_dragon");
	/**
	 * The title is a translation key, and the icon is a supplier, so STARDUST is read only after
	 * items are registered.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> STARDRAGON = REGISTRY.register("stardragon",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.star_dragon.stardragon")).icon(() -> new ItemStack(StarDragonModItems.STARDUST.get()))
					.displayItems((parameters, tabData) -> {
						// Entries appear in the order they are accepted here; blocks are added
						// through asItem(), which returns the BlockItem registered for them in
						// StarDragonModItems.
						tabData.accept(StarDragonModItems.STARDUST.get());
						tabData.accept(StarDragonModBlocks.STARCUBESS.get().asItem());
						tabData.accept(StarDragonModItems.STAR_APPLE.get());
						tabData.accept(StarDragonModItems.STAR_MELON_SLICE.get());
						tabData.accept(StarDragonModItems.STAR_SWEETBERRIES.get());
						tabData.accept(StarDragonModItems.STAR_CARROT.get());
						tabData.accept(StarDragonModItems.STAR_POTATO.get());
						tabData.accept(StarDragonModItems.STAR_BEETROOT.get());
						tabData.accept(StarDragonModItems.STAR_BEEF.get());
						tabData.accept(StarDragonModItems.STAR_PORKCHOP.get());
						tabData.accept(StarDragonModItems.STAR_MUTTON.get());
						tabData.accept(StarDragonModItems.STAR_CHICKEN.get());
						tabData.accept(StarDragonModItems.STAR_RABBIT.get());
						tabData.accept(StarDragonModItems.STAR_COD.get());
						tabData.accept(StarDragonModItems.STAR_SALMON.get());
						tabData.accept(StarDragonModItems.STAR_TROPICAL_FISH.get());
						tabData.accept(StarDragonModBlocks.STAR_ORE.get().asItem());
						tabData.accept(StarDragonModItems.STAR_DRAGON_TREAT.get());
						tabData.accept(StarDragonModBlocks.END_STAR_ORE.get().asItem());
					}).build());

	/**
	 * Called for every creative tab, including this mod's own; a tab that matches none of the four
	 * keys gets nothing added.
	 */
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// Only one branch runs per call, so each item lands in a single vanilla tab;
		// STAR_DRAGON_TREAT is in none of them and shows only in the mod's own tab.
		if (tabData.getTabKey() == CreativeModeTabs.INGREDIENTS) {
			tabData.accept(StarDragonModItems.STARDUST.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.BUILDING_BLOCKS) {
			tabData.accept(StarDragonModBlocks.STARCUBESS.get().asItem());
		} else if (tabData.getTabKey() == CreativeModeTabs.FOOD_AND_DRINKS) {
			tabData.accept(StarDragonModItems.STAR_APPLE.get());
			tabData.accept(StarDragonModItems.STAR_MELON_SLICE.get());
			tabData.accept(StarDragonModItems.STAR_SWEETBERRIES.get());
			tabData.accept(StarDragonModItems.STAR_CARROT.get());
			tabData.accept(StarDragonModItems.STAR_POTATO.get());
			tabData.accept(StarDragonModItems.STAR_BEETROOT.get());
			tabData.accept(StarDragonModItems.STAR_BEEF.get());
			tabData.accept(StarDragonModItems.STAR_PORKCHOP.get());
			tabData.accept(StarDragonModItems.STAR_MUTTON.get());
			tabData.accept(StarDragonModItems.STAR_CHICKEN.get());
			tabData.accept(StarDragonModItems.STAR_RABBIT.get());
			tabData.accept(StarDragonModItems.STAR_COD.get());
			tabData.accept(StarDragonModItems.STAR_SALMON.get());
			tabData.accept(StarDragonModItems.STAR_TROPICAL_FISH.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.NATURAL_BLOCKS) {
			tabData.accept(StarDragonModBlocks.STAR_ORE.get().asItem());
			tabData.accept(StarDragonModBlocks.END_STAR_ORE.get().asItem());
		}
	}
}
