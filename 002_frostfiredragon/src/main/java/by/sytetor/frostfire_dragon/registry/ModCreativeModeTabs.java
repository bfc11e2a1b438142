/*
 * Defines one creative inventory tab, "frostfire", whose title, icon and contents are supplied
 * lazily. The icon and display callbacks resolve item and block holders with get() only when the
 * game builds the tab, which happens after registration is complete. The order of the accept
 * calls, blocks first, then food, then armor, is the order in which entries appear in the tab.
 */
package by.sytetor.frostfire_dragon.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeModeTabs {

    /**
     * Tabs are registry entries too, so this register must reach the event bus just like the item
     * register.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "frostfire_dragon");

    // ====== FROSTFIRE DRAGON MOD TAB ======
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> FROSTFIRE_TAB =
            CREATIVE_MODE_TABS.register("frostfire", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.frostfire_dragon"))
                    .icon(() -> new ItemStack(FDItems.FROSTFIRE_ICON_1.get()))
                    .displayItems((parameters, output) -> {

                        // === BLOCKS ===

                        output.accept(FDBlocks.CRYSTAL_CLUSTER.get());
                        // Blocks are passed as Block objects, and accept turns each one into its
                        // item through asItem; a block without a BlockItem yields air, and the
                        // resulting empty stack is rejected with an exception.
                        output.accept(FDBlocks.RIME_GLASS.get());
                        output.accept(FDBlocks.RIME_CRYSTAL.get());
                        output.accept(FDBlocks.RIME_GLASS_PANE.get());
                        output.accept(FDBlocks.RIME_CRYSTAL_PANE.get());
                        output.accept(FDBlocks.RIME_OBSIDIAN.get());
                        output.accept(FDBlocks.RIME_OBSIDIAN_LANTERN.get());
                        output.accept(FDBlocks.RIME_OBSIDIAN_BRICKS_CHISELED.get());
                        output.accept(FDBlocks.RIME_OBSIDIAN_BRICKS.get());
                        output.accept(FDBlocks.RIME_OBSIDIAN_BRICKS_CRACKED.get());
                        output.accept(FDBlocks.RIME_OBSIDIAN_PILLAR.get());
                        output.accept(FDBlocks.RIME_OBSIDIAN_BRICK_STAIRS.get());
                        output.accept(FDBlocks.RIME_OBSIDIAN_BRICK_SLAB.get());
                        output.accept(FDBlocks.RIME_OBSIDIAN_BRICK_WALL.get());
                        // The plain obsidian variants follow the rime set; each entry may appear
                        // only once, because adding the same item twice makes the tab builder
                        // throw.
                        output.accept(FDBlocks.OBSIDIAN_BRICKS.get());
                        output.accept(FDBlocks.CRYING_OBSIDIAN_BRICKS.get());
                        output.accept(FDBlocks.OBSIDIAN_BRICKS_CHISELED.get());
                        output.accept(FDBlocks.OBSIDIAN_PILLAR.get());
                        output.accept(FDBlocks.OBSIDIAN_BRICK_STAIRS.get());
                        output.accept(FDBlocks.OBSIDIAN_BRICK_SLAB.get());
                        output.accept(FDBlocks.OBSIDIAN_BRICK_WALL.get());



                        // === FOOD & ITEMS ===
                        output.accept(FDItems.SCORCHBLUE_ROAST.get());
                        // Only what is passed in this lambda is added here; the
                        // FrostspringSashimi-built entries from FROSTFIRE_ICON_0 onward and the
                        // smithing template are not included.
                        output.accept(FDItems.FROSTCAP_ICE_ROASTED_MEAT.get());
                        output.accept(FDItems.SCORCHBLUE_RAW_MEAT.get());
                        output.accept(FDItems.FROSTGLOW_GRILLED_FISH.get());
                        output.accept(FDItems.SCORCHBLUE_HONEYED_FISH.get());
                        output.accept(FDItems.FROSTSPRING_SASHIMI.get());
                        output.accept(FDItems.SEARHONEY_ROASTED_WINGS.get());
                        output.accept(FDItems.BLAZEBLUE_DRUMSTICK.get());
                        output.accept(FDItems.HONEYDEW_RAW_WINGS.get());
                        output.accept(FDItems.BLAZEBLUE_JAM.get());
                        output.accept(FDItems.BLAZEBLUE_BERRY.get());
                        output.accept(FDItems.FROSTCAP_MUSHROOM.get());
                        output.accept(FDItems.CRYSTALICE_STEW.get());
                        output.accept(FDItems.CRYSTALICE_FRESH_BOWL.get());

                        // === ARMOR ===
                        output.accept(FDItems.PARADOX_HOOD.get());
                        // The armor holders return FrostfireParadoxArmorItem, which accept takes
                        // as an item like every other entry, one stack per piece.
                        output.accept(FDItems.PARADOX_ROBE.get());
                        output.accept(FDItems.PARADOX_LEGGINGS.get());
                        output.accept(FDItems.PARADOX_BOOTS.get());


                    }).build()
            );

    /**
     * Must be called with the mod event bus before registry events fire; otherwise the tab, along
     * with its icon and item list, is never created.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
