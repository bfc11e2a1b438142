/*
 * Declares the mod's items in a deferred item register under the "frostfire_dragon" namespace:
 * food items built by their own classes, further entries that reuse the sashimi class, block items
 * that wrap blocks held by FDBlocks, four paradox armor pieces and a smithing template. Each
 * static field is filled during class initialisation by a register call that only records a name
 * and a factory. The factory runs later, when the register has been attached to the mod event bus
 * and the item registry event fires. Only after that do the holders return a value from get(), so
 * other classes, such as the creative tab, call get() inside lazy callbacks.
 */
package by.sytetor.frostfire_dragon.registry;

import by.sytetor.frostfire_dragon.common.item.BlazeblueBerry;
import by.sytetor.frostfire_dragon.common.item.BlazeblueDrumstick;
import by.sytetor.frostfire_dragon.common.item.BlazeblueJam;
import by.sytetor.frostfire_dragon.common.item.CrystaliceFreshBowl;
import by.sytetor.frostfire_dragon.common.item.CrystaliceStew;
import by.sytetor.frostfire_dragon.common.item.FrostcapIceRoastedMeat;
import by.sytetor.frostfire_dragon.common.item.FrostcapMushroom;
import by.sytetor.frostfire_dragon.common.item.FrostfireItem;
import by.sytetor.frostfire_dragon.common.item.FrostfireParadoxArmorItem;
import by.sytetor.frostfire_dragon.common.item.FrostglowGrilledFish;
import by.sytetor.frostfire_dragon.common.item.FrostspringSashimi;
import by.sytetor.frostfire_dragon.common.item.HoneydewRawWings;
import by.sytetor.frostfire_dragon.common.item.ScorchblueHoneyedFish;
import by.sytetor.frostfire_dragon.common.item.ScorchblueRawMeat;
import by.sytetor.frostfire_dragon.common.item.ScorchblueRoast;
import by.sytetor.frostfire_dragon.common.item.SearhoneyRoastedWings;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SmithingTemplateItem;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * All members are static holders, so loading the class runs every register call below; because
 * ITEMS must be passed to the mod event bus before the item registry event, touching ITEMS for
 * that also queues every entry in time.
 */
public class FDItems {
    /**
     * createItems builds the item-specialised register for this namespace; each name passed to
     * register becomes the path of the item ID, so names must be unique within the register,
     * lowercase and valid resource-location paths, or registration throws.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.createItems("frostfire_dragon");

    // =====================================================================================
    // Предметы
    // =====================================================================================

    public static final DeferredHolder<Item, FrostfireItem> SCORCHBLUE_ROAST =
            ITEMS.register(
                    "scorchblue_roast",
                    ScorchblueRoast::new
            );

    /**
     * The holder's second type parameter is FrostfireItem, so FrostglowGrilledFish must extend it;
     * the constructor reference is stored as the factory and only runs once the item registry
     * event fires, and get() on this holder before then throws.
     */
    public static final DeferredHolder<Item, FrostfireItem> FROSTGLOW_GRILLED_FISH =
            ITEMS.register(
                    "frostglow_grilled_fish",
                    FrostglowGrilledFish::new
            );
    /**
     * The string fixes the saved ID frostfire_dragon:blazeblue_jam; changing it means stacks saved
     * under the old ID no longer resolve to this item.
     */
    public static final DeferredHolder<Item, FrostfireItem> BLAZEBLUE_JAM =
            ITEMS.register(
                    "blazeblue_jam",
                    BlazeblueJam::new
            );
    public static final DeferredHolder<Item, FrostfireItem> SEARHONEY_ROASTED_WINGS =
            ITEMS.register(
                    "searhoney_roasted_wings",
                    SearhoneyRoastedWings::new
            );
    /**
     * Every food holder is declared as FrostfireItem rather than its concrete class, so callers
     * that need subclass methods must cast the result of get().
     */
    public static final DeferredHolder<Item, FrostfireItem> CRYSTALICE_STEW =
            ITEMS.register(
                    "crystalice_stew",
                    CrystaliceStew::new
            );
    public static final DeferredHolder<Item, FrostfireItem> FROSTCAP_ICE_ROASTED_MEAT =
            ITEMS.register(
                    "frostcap_ice_roasted_meat",
                    FrostcapIceRoastedMeat::new
            );
    public static final DeferredHolder<Item, FrostfireItem> SCORCHBLUE_HONEYED_FISH =
            ITEMS.register(
                    "scorchblue_honeyed_fish",
                    ScorchblueHoneyedFish::new
            );
    public static final DeferredHolder<Item, FrostfireItem> BLAZEBLUE_DRUMSTICK =
            ITEMS.register(
                    "blazeblue_drumstick",
                    BlazeblueDrumstick::new
            );

    /**
     * Blank lines group these entries only visually; declaration order does not affect the IDs,
     * only the order in which the register runs the factories.
     */
    public static final DeferredHolder<Item, FrostfireItem> BLAZEBLUE_BERRY =
            ITEMS.register(
                    "blazeblue_berry",
                    BlazeblueBerry::new
            );
    public static final DeferredHolder<Item, FrostfireItem> FROSTCAP_MUSHROOM =
            ITEMS.register(
                    "frostcap_mushroom",
                    FrostcapMushroom::new
            );

    public static final DeferredHolder<Item, FrostfireItem> SCORCHBLUE_RAW_MEAT =
            ITEMS.register(
                    "scorchblue_raw_meat",
                    ScorchblueRawMeat::new
            );
    /**
     * No Item.Properties are passed here, so any stack size, food values or tooltip come from
     * CrystaliceFreshBowl itself, not from this register.
     */
    public static final DeferredHolder<Item, FrostfireItem> CRYSTALICE_FRESH_BOWL =
            ITEMS.register(
                    "crystalice_fresh_bowl",
                    CrystaliceFreshBowl::new
            );
    public static final DeferredHolder<Item, FrostfireItem> HONEYDEW_RAW_WINGS =
            ITEMS.register(
                    "honeydew_raw_wings",
                    HoneydewRawWings::new
            );
    /**
     * This constructor is reused as the factory for the nine entries that follow.
     */
    public static final DeferredHolder<Item, FrostfireItem> FROSTSPRING_SASHIMI =
            ITEMS.register(
                    "frostspring_sashimi",
                    FrostspringSashimi::new
            );
    /**
     * This entry is a FrostspringSashimi instance registered under its own name, so it has that
     * class's behaviour; each registration calls the factory separately, so it never returns the
     * same Item object as FROSTSPRING_SASHIMI.
     */
    public static final DeferredHolder<Item, FrostfireItem> FROSTFIRE_ICON_0 =
            ITEMS.register(
                    "frostfire_icon_0",
                    FrostspringSashimi::new
            );

    /**
     * ModCreativeModeTabs builds its tab icon from this holder's item, so this entry has to stay
     * registered for the tab to show an icon.
     */
    public static final DeferredHolder<Item, FrostfireItem> FROSTFIRE_ICON_1 =
            ITEMS.register(
                    "frostfire_icon_1",
                    FrostspringSashimi::new
            );

    public static final DeferredHolder<Item, FrostfireItem> FROSTFIRE_MAGIC =
            ITEMS.register(
                    "frostfire_magic",
                    FrostspringSashimi::new
            );
    public static final DeferredHolder<Item, FrostfireItem> OVERFLOWING_FROSTFIRE =
            ITEMS.register(
                    "overflowing_frostfire",
                    FrostspringSashimi::new
            );

    /**
     * None of the entries from FROSTFIRE_ICON_0 through FROSTFIRE_CRUSH is passed to the creative
     * tab's display list in ModCreativeModeTabs.
     */
    public static final DeferredHolder<Item, FrostfireItem> FIRST_FROSTFIRE_KILL =
            ITEMS.register(
                    "first_frostfire_kill",
                    FrostspringSashimi::new
            );

    public static final DeferredHolder<Item, FrostfireItem> FROSTFIRE_GUARD_KILL =
            ITEMS.register(
                    "frostfire_guard_kill",
                    FrostspringSashimi::new
            );



    public static final DeferredHolder<Item, FrostfireItem> FROSTFIRE_RECONSTRUCTION =
            ITEMS.register(
                    "frostfire_reconstruction",
                    FrostspringSashimi::new
            );

    public static final DeferredHolder<Item, FrostfireItem> FROSTFIRE_TRANSFORM =
            ITEMS.register(
                    "frostfire_transform",
                    FrostspringSashimi::new
            );
    /**
     * Reusing a factory is allowed, but each name must still differ, since the register rejects a
     * second entry with the same name.
     */
    public static final DeferredHolder<Item, FrostfireItem> FROSTFIRE_CRUSH =
            ITEMS.register(
                    "frostfire_crush",
                    FrostspringSashimi::new
            );


    // =====================================================================================
    // Предметы блоков
    // =====================================================================================
    public static final DeferredHolder<Item, Item> RIME_OBSIDIAN_ITEM = ITEMS.register(
            "rime_obsidian",
            () -> new BlockItem(FDBlocks.RIME_OBSIDIAN.get(), new Item.Properties())
    );
    /**
     * Each block item calls FDBlocks.<name>.get() inside its lambda, so the block is looked up
     * only when items are registered, which the game does after blocks; calling get() directly in
     * the field initialiser would throw because the block holder is not yet bound.
     */
    public static final DeferredHolder<Item, Item> RIME_GLASS_ITEM = ITEMS.register(
            "rime_glass",
            () -> new BlockItem(FDBlocks.RIME_GLASS.get(), new Item.Properties())
    );
    public static final DeferredHolder<Item, Item> CRYSTAL_CLUSTER_ITEM = ITEMS.register(
            "crystal_cluster",
            () -> new BlockItem(FDBlocks.CRYSTAL_CLUSTER.get(), new Item.Properties())
    );
    /**
     * Plain Item.Properties leave the default stack size of 64, unlike the armor pieces below,
     * which are capped at 1.
     */
    public static final DeferredHolder<Item, Item> RIME_OBSIDIAN_LANTERN = ITEMS.register(
            "rime_obsidian_lantern",
            () -> new BlockItem(FDBlocks.RIME_OBSIDIAN_LANTERN.get(), new Item.Properties())
    );
    public static final DeferredHolder<Item, Item> RIME_OBSIDIAN_BRICKS = ITEMS.register(
            "rime_obsidian_bricks",
            () -> new BlockItem(FDBlocks.RIME_OBSIDIAN_BRICKS.get(), new Item.Properties())
    );
    public static final DeferredHolder<Item, Item> RIME_OBSIDIAN_BRICK_STAIRS = ITEMS.register(
            "rime_obsidian_brick_stairs",
            () -> new BlockItem(FDBlocks.RIME_OBSIDIAN_BRICK_STAIRS.get(), new Item.Properties())
    );
    public static final DeferredHolder<Item, Item> RIME_OBSIDIAN_BRICK_SLAB = ITEMS.register(
            "rime_obsidian_brick_slab",
            () -> new BlockItem(FDBlocks.RIME_OBSIDIAN_BRICK_SLAB.get(), new Item.Properties())
    );
    /**
     * A plain BlockItem adds no placement rules of its own; how the placed block looks or connects
     * comes from the block it wraps.
     */
    public static final DeferredHolder<Item, Item> RIME_OBSIDIAN_BRICK_WALL = ITEMS.register(
            "rime_obsidian_brick_wall",
            () -> new BlockItem(FDBlocks.RIME_OBSIDIAN_BRICK_WALL.get(), new Item.Properties())
    );
    public static final DeferredHolder<Item, Item> RIME_OBSIDIAN_BRICKS_CRACKED = ITEMS.register(
            "rime_obsidian_bricks_cracked",
            () -> new BlockItem(FDBlocks.RIME_OBSIDIAN_BRICKS_CRACKED.get(), new Item.Properties())
    );
    public static final DeferredHolder<Item, Item> RIME_OBSIDIAN_BRICKS_CHISELED = ITEMS.register(
            "rime_obsidian_bricks_chiseled",
            () -> new BlockItem(FDBlocks.RIME_OBSIDIAN_BRICKS_CHISELED.get(), new Item.Properties())
    );
    public static final DeferredHolder<Item, Item> RIME_OBSIDIAN_PILLAR = ITEMS.register(
            "rime_obsidian_pillar",
            () -> new BlockItem(FDBlocks.RIME_OBSIDIAN_PILLAR.get(), new Item.Properties())
    );
    public static final DeferredHolder<Item, Item> RIME_GLASS_PANE = ITEMS.register(
            "rime_glass_pane",
            () -> new BlockItem(FDBlocks.RIME_GLASS_PANE.get(), new Item.Properties())
    );
    public static final DeferredHolder<Item, Item> RIME_CRYSTAL = ITEMS.register(
            "rime_crystal",
            () -> new BlockItem(FDBlocks.RIME_CRYSTAL.get(), new Item.Properties())
    );
    public static final DeferredHolder<Item, Item> RIME_CRYSTAL_PANE = ITEMS.register(
            "rime_crystal_pane",
            () -> new BlockItem(FDBlocks.RIME_CRYSTAL_PANE.get(), new Item.Properties())
    );
    //////////////////////////////OBSIDIANS//////////////////////////////
    public static final DeferredHolder<Item, Item> OBSIDIAN_BRICKS = ITEMS.register(
            "obsidian_bricks",
            () -> new BlockItem(FDBlocks.OBSIDIAN_BRICKS.get(), new Item.Properties())
    );
    /**
     * The plain obsidian set follows the same pattern; each FDBlocks holder named here must be
     * registered in the block register, or get() throws when this item's factory runs.
     */
    public static final DeferredHolder<Item, Item> CRYING_OBSIDIAN_BRICKS = ITEMS.register(
            "crying_obsidian_bricks",
            () -> new BlockItem(FDBlocks.CRYING_OBSIDIAN_BRICKS.get(), new Item.Properties())
    );
    public static final DeferredHolder<Item, Item> OBSIDIAN_BRICK_STAIRS = ITEMS.register(
            "obsidian_brick_stairs",
            () -> new BlockItem(FDBlocks.OBSIDIAN_BRICK_STAIRS.get(), new Item.Properties())
    );
    public static final DeferredHolder<Item, Item> OBSIDIAN_BRICK_SLAB = ITEMS.register(
            "obsidian_brick_slab",
            () -> new BlockItem(FDBlocks.OBSIDIAN_BRICK_SLAB.get(), new Item.Properties())
    );
    public static final DeferredHolder<Item, Item> OBSIDIAN_BRICK_WALL = ITEMS.register(
            "obsidian_brick_wall",
            () -> new BlockItem(FDBlocks.OBSIDIAN_BRICK_WALL.get(), new Item.Properties())
    );
    public static final DeferredHolder<Item, Item> OBSIDIAN_BRICKS_CHISELED = ITEMS.register(
            "obsidian_bricks_chiseled",
            () -> new BlockItem(FDBlocks.OBSIDIAN_BRICKS_CHISELED.get(), new Item.Properties())
    );
    /**
     * The creative tab adds these blocks as Block objects, which resolve to the BlockItems
     * registered here through asItem; a block with no item in this list would resolve to air
     * instead.
     */
    public static final DeferredHolder<Item, Item> OBSIDIAN_PILLAR = ITEMS.register(
            "obsidian_pillar",
            () -> new BlockItem(FDBlocks.OBSIDIAN_PILLAR.get(), new Item.Properties())
    );

// ============================================================
// Броня
// ============================================================

    public static final DeferredHolder<Item, FrostfireParadoxArmorItem> PARADOX_HOOD =
            ITEMS.register("paradox_hood", () ->
                    new FrostfireParadoxArmorItem(
                            ArmorItem.Type.HELMET,
                            new Item.Properties().stacksTo(1)
                    )
            );

    /**
     * The four armor pieces differ only in their ArmorItem.Type, which sets the equipment slot
     * each one goes into; stacksTo(1) keeps every piece unstackable.
     */
    public static final DeferredHolder<Item, FrostfireParadoxArmorItem> PARADOX_ROBE =
            ITEMS.register("paradox_robe", () ->
                    new FrostfireParadoxArmorItem(
                            ArmorItem.Type.CHESTPLATE,
                            new Item.Properties().stacksTo(1)
                    )
            );

    public static final DeferredHolder<Item, FrostfireParadoxArmorItem> PARADOX_LEGGINGS =
            ITEMS.register("paradox_leggings", () ->
                    new FrostfireParadoxArmorItem(
                            ArmorItem.Type.LEGGINGS,
                            new Item.Properties().stacksTo(1)
                    )
            );

    /**
     * The boots fill the last of the four slot types, matching the four empty-slot icons given to
     * the smithing template below.
     */
    public static final DeferredHolder<Item, FrostfireParadoxArmorItem> PARADOX_BOOTS =
            ITEMS.register("paradox_boots", () ->
                    new FrostfireParadoxArmorItem(
                            ArmorItem.Type.BOOTS,
                            new Item.Properties().stacksTo(1)
                    )
            );
    /**
     * The five translatable components are, in order, the "applies to" and "ingredients" tooltip
     * lines, the upgrade title, and the base-slot and addition-slot hints; each key needs an entry
     * in the language file or the raw key is shown. The first ResourceLocation list gives the four
     * vanilla armor outlines the smithing screen shows in the empty base slot, and the second
     * gives the single ingot outline for the addition slot.
     */
    public static final DeferredHolder<Item, Item> PARADOX_SMITHING_TEMPLATE =
            ITEMS.register("paradox_smithing_template", () -> new SmithingTemplateItem(Component.translatable(
                   "item.frostfire_dragon.paradox_smithing_template.applies_to"),
                    Component.translatable(
                            "item.frostfire_dragon.paradox_smithing_template.ingredients"
                    ),
                    Component.translatable(
                            "item.frostfire_dragon.paradox_smithing_template.upgrade_description"
                    ),
                    Component.translatable(
                            "item.frostfire_dragon.paradox_smithing_template.base_slot_description"
                    ),
                    Component.translatable(
                            "item.frostfire_dragon.paradox_smithing_template.additions_slot_description"
                    ),
                    List.of(
                            ResourceLocation.fromNamespaceAndPath("minecraft", "item/empty_armor_slot_helmet"),
                            ResourceLocation.fromNamespaceAndPath("minecraft", "item/empty_armor_slot_chestplate"),
                            ResourceLocation.fromNamespaceAndPath("minecraft", "item/empty_armor_slot_leggings"),
                            ResourceLocation.fromNamespaceAndPath("minecraft", "item/empty_armor_slot_boots")
                    ),
                    List.of(ResourceLocation.fromNamespaceAndPath("minecraft", "item/empty_slot_ingot"))
            ));





}
