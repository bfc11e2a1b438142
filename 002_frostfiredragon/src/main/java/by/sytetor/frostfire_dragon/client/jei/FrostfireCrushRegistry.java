/*
 * Builds a fixed table from input items to crushing outputs, filled once by a static initializer
 * when the class first loads. Each entry maps one item to a list of FrostfireCrushOutput values.
 * Each output pairs a list of result stacks with a float. The first output of every list carries
 * 1.0f, and later ones carry smaller values between 0.01f and 0.50f. Three entries take their
 * result stacks from an item tag through getTagStacks, so those lists depend on what the tag holds
 * at initialization time. FrostfireJeiPlugin walks CRUSH_MAP and registers each entry as one JEI
 * recipe.
 */
package by.sytetor.frostfire_dragon.client.jei;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Holds only static state: nothing here needs an instance, and every entry exists once the static
 * block below has finished.
 */
public class FrostfireCrushRegistry {

    /**
     * Keyed by Item, so each item has at most one output list, and a second put for the same item
     * would replace the first. HashMap iteration order is unspecified, so code walking this map
     * sees entries in no fixed order. The map stays mutable after initialization, while every
     * value list built with List.of cannot be modified.
     */
    public static final Map<Item, List<FrostfireCrushOutput>> CRUSH_MAP = new HashMap<>();

    /**
     * Turns an item tag id into one single-count stack per item in the tag. getTagOrEmpty yields
     * nothing for a tag with no bound entries, so the result is then an empty list rather than an
     * exception. It is called only from the static block, so the list reflects tag contents when
     * the class initializes and is not refreshed later.
     */
    private static List<ItemStack> getTagStacks(ResourceLocation tagId) {
        // ItemTags.create only builds a key for the item registry from the id; it does not check
        // that any such tag exists.
        TagKey<Item> tag = ItemTags.create(tagId);
        List<ItemStack> stacks = new ArrayList<>();
        // Используем BuiltInRegistries.ITEM.getTagOrEmpty(...)
        for (Holder<Item> holder : BuiltInRegistries.ITEM.getTagOrEmpty(tag)) {
            // holder.value() gives the registered Item, and the one-argument ItemStack constructor
            // sets a count of 1.
            stacks.add(new ItemStack(holder.value()));
        }
        // The returned ArrayList is mutable and is stored as-is inside the output it is passed to.
        return stacks;
    }

    static {

        // The stone entries share a pattern: a 1.0f primary (cobblestone here) followed by low
        // values for byproducts, such as gravel at 0.05f.
        CRUSH_MAP.put(Items.STONE, List.of(
                new FrostfireCrushOutput(List.of(new ItemStack(Items.COBBLESTONE)), 1.0f),
                new FrostfireCrushOutput(List.of(new ItemStack(Items.GRAVEL)), 0.05f)
        ));

        // Granite lists four outputs: cobblestone 1.0f, gravel 0.05f, quartz 0.14f and red sand
        // 0.03f, so quartz carries the largest value among its byproducts.
        CRUSH_MAP.put(Items.GRANITE, List.of(
                new FrostfireCrushOutput(List.of(new ItemStack(Items.COBBLESTONE)), 1.0f),
                new FrostfireCrushOutput(List.of(new ItemStack(Items.GRAVEL)), 0.05f),
                new FrostfireCrushOutput(List.of(new ItemStack(Items.QUARTZ)), 0.14f),
                new FrostfireCrushOutput(List.of(new ItemStack(Items.RED_SAND)), 0.03f)
        ));

        CRUSH_MAP.put(Items.DIORITE, List.of(
                new FrostfireCrushOutput(List.of(new ItemStack(Items.COBBLESTONE)), 1.0f),
                new FrostfireCrushOutput(List.of(new ItemStack(Items.QUARTZ)), 0.12f)
        ));

        CRUSH_MAP.put(Items.ANDESITE, List.of(
                new FrostfireCrushOutput(List.of(new ItemStack(Items.COBBLESTONE)), 1.0f),
                new FrostfireCrushOutput(List.of(new ItemStack(Items.GRAVEL)), 0.04f),
                new FrostfireCrushOutput(List.of(new ItemStack(Items.QUARTZ)), 0.08f)
        ));

        // The third output holds as many alternative stacks as the crushed_metal_nugget tag
        // contains, possibly zero. If the tag is empty, the output still exists but its stack list
        // is empty.
        CRUSH_MAP.put(Items.TUFF, List.of(
                new FrostfireCrushOutput(List.of(new ItemStack(Items.COBBLESTONE)), 1.0f),
                new FrostfireCrushOutput(List.of(new ItemStack(Items.CLAY_BALL)), 0.06f),
                new FrostfireCrushOutput(getTagStacks(ResourceLocation.fromNamespaceAndPath("frostfire_dragon", "crushed_metal_nugget")), 0.04f)
        ));

        // Deepslate uses cobbled deepslate as its primary instead of cobblestone, and its
        // tag-based output gets 0.05f versus 0.04f for tuff.
        CRUSH_MAP.put(Items.DEEPSLATE, List.of(
                new FrostfireCrushOutput(List.of(new ItemStack(Items.COBBLED_DEEPSLATE)), 1.0f),
                new FrostfireCrushOutput(List.of(new ItemStack(Items.GRAVEL)), 0.04f),
                new FrostfireCrushOutput(getTagStacks(ResourceLocation.fromNamespaceAndPath("frostfire_dragon", "crushed_metal_nugget")), 0.05f)
        ));

        // Outputs chain: stone gives cobblestone, cobblestone gives gravel, and gravel gives sand
        // below. The table stores only one step per entry.
        CRUSH_MAP.put(Items.COBBLESTONE, List.of(
                new FrostfireCrushOutput(List.of(new ItemStack(Items.GRAVEL)), 1.0f),
                new FrostfireCrushOutput(List.of(new ItemStack(Items.FLINT)), 0.10f)
        ));

        CRUSH_MAP.put(Items.COBBLED_DEEPSLATE, List.of(
                new FrostfireCrushOutput(List.of(new ItemStack(Items.GRAVEL)), 1.0f),
                new FrostfireCrushOutput(getTagStacks(ResourceLocation.fromNamespaceAndPath("frostfire_dragon", "crushed_metal_nugget")), 0.07f)
        ));

        // Counts written explicitly as 1 here behave the same as the single-argument constructor
        // used in the entries above.
        CRUSH_MAP.put(Items.MOSSY_COBBLESTONE, List.of(
                new FrostfireCrushOutput(List.of(new ItemStack(Items.COBBLESTONE, 1)), 1.0f),
                new FrostfireCrushOutput(List.of(new ItemStack(Items.GRAVEL, 1)), 0.03f),
                new FrostfireCrushOutput(List.of(new ItemStack(Items.VINE, 1)), 0.04f)
        ));

        CRUSH_MAP.put(Items.GRAVEL, List.of(
                new FrostfireCrushOutput(List.of(new ItemStack(Items.SAND, 1)), 1.0f),
                new FrostfireCrushOutput(List.of(new ItemStack(Items.FLINT, 1)), 0.10f),
                new FrostfireCrushOutput(List.of(new ItemStack(Items.CLAY_BALL, 1)), 0.05f)
        ));

        CRUSH_MAP.put(Items.SANDSTONE, List.of(
                new FrostfireCrushOutput(List.of(new ItemStack(Items.SAND, 1)), 1.0f),
                new FrostfireCrushOutput(List.of(new ItemStack(Items.GRAVEL, 1)), 0.05f)
        ));

        CRUSH_MAP.put(Items.RED_SANDSTONE, List.of(
                new FrostfireCrushOutput(List.of(new ItemStack(Items.RED_SAND, 1)), 1.0f),
                new FrostfireCrushOutput(List.of(new ItemStack(Items.GRAVEL, 1)), 0.05f)
        ));

        CRUSH_MAP.put(Items.MUD, List.of(
                new FrostfireCrushOutput(List.of(new ItemStack(Items.SAND, 1)), 1.0f),
                new FrostfireCrushOutput(List.of(new ItemStack(Items.CLAY_BALL, 1)), 0.05f)
        ));

        // Some primaries are not stone blocks: calcite gives bone meal at 1.0f, with white dye at
        // 0.05f.
        CRUSH_MAP.put(Items.CALCITE,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.BONE_MEAL, 1)), 1.0f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.WHITE_DYE, 1)), 0.05f)));

        CRUSH_MAP.put(Items.DRIPSTONE_BLOCK,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.CLAY_BALL, 1)), 1.0f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.BROWN_DYE, 1)), 0.05f)));

        CRUSH_MAP.put(Items.NETHERRACK, List.of(
                new FrostfireCrushOutput(List.of(new ItemStack(Items.RED_SAND, 1)), 1.0f),
                new FrostfireCrushOutput(List.of(new ItemStack(Items.QUARTZ, 1)), 0.05f),
                new FrostfireCrushOutput(List.of(new ItemStack(Items.BLAZE_POWDER, 1)), 0.02f)
        ));

        CRUSH_MAP.put(Items.BASALT,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.BLACKSTONE, 1)), 1.0f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.BLACK_DYE, 1)), 0.05f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.GRAVEL, 1)), 0.04f)));

        CRUSH_MAP.put(Items.BLACKSTONE,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.GRAVEL, 1)), 1.0f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.BLACK_DYE, 1)), 0.05f)));

        CRUSH_MAP.put(Items.GILDED_BLACKSTONE,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.BLACKSTONE, 1)), 1.0f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.RAW_GOLD, 1)), 0.30f)));

        // Soul sand and soul soil have identical lists, with bone meal at 0.50f, the highest
        // non-primary value in the table.
        CRUSH_MAP.put(Items.SOUL_SAND,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.SAND, 1)), 1.0f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.BONE_MEAL, 1)), 0.50f)));

        CRUSH_MAP.put(Items.SOUL_SOIL,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.SAND, 1)), 1.0f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.BONE_MEAL, 1)), 0.50f)));

        CRUSH_MAP.put(Items.END_STONE,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.SAND, 1)), 1.0f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.ENDER_PEARL, 1)), 0.01f)));

        CRUSH_MAP.put(Items.PRISMARINE,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.SAND, 1)), 1.0f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.PRISMARINE_SHARD, 1)), 0.06f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.PRISMARINE_CRYSTALS, 1)), 0.04f)));

        // Stack counts carry quantity: 3 shards at 1.0f plus a separate output of 1 shard at
        // 0.10f. Two outputs of the same item stay as separate list elements and are not merged.
        CRUSH_MAP.put(Items.AMETHYST_BLOCK,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.AMETHYST_SHARD, 3)), 1.0f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.AMETHYST_SHARD, 1)), 0.10f)));

        CRUSH_MAP.put(Items.QUARTZ_BLOCK,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.QUARTZ, 3)), 1.0f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.QUARTZ, 1)), 0.10f)));

        CRUSH_MAP.put(Items.SNOW_BLOCK,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.SNOWBALL, 3)), 1.0f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.SNOWBALL, 1)), 0.10f)));

        // Ice, packed ice and blue ice each have a single-element list, forming a chain: blue ice
        // gives packed ice, which gives ice, which gives 4 snowballs.
        CRUSH_MAP.put(Items.ICE,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.SNOWBALL, 4)), 1.0f)));

        CRUSH_MAP.put(Items.PACKED_ICE,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.ICE, 1)), 1.0f)));

        CRUSH_MAP.put(Items.BLUE_ICE,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.PACKED_ICE, 1)), 1.0f)));

        CRUSH_MAP.put(Items.MAGMA_BLOCK,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.BLACKSTONE, 1)), 1.0f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.BLAZE_POWDER, 1)),0.03f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.MAGMA_CREAM, 1)), 0.02f)));

        // Most ore entries share a three-part shape: a multi-item primary at 1.0f, a further stack
        // of the same item at a lower value, and the host block at 0.12f.
        CRUSH_MAP.put(Items.COAL_ORE,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.COAL, 2)),1.0f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.COAL, 1)), 0.35f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.COBBLESTONE, 1)), 0.12f)));

        // Deepslate ore variants mostly change the second output's count and swap cobblestone for
        // cobbled deepslate. For example, this entry has 2 coal at 0.35f, where coal ore has 1
        // coal at 0.35f.
        CRUSH_MAP.put(Items.DEEPSLATE_COAL_ORE,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.COAL, 2)),1.0f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.COAL, 2)), 0.35f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.COBBLED_DEEPSLATE, 1)), 0.12f)));

        CRUSH_MAP.put(Items.IRON_ORE,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.RAW_IRON, 2)),1.0f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.RAW_IRON, 1)), 0.30f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.COBBLESTONE)), 0.12f)));

        CRUSH_MAP.put(Items.DEEPSLATE_IRON_ORE,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.RAW_IRON, 2)),1.0f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.RAW_IRON, 2)), 0.30f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.COBBLED_DEEPSLATE, 1)), 0.12f)));

        CRUSH_MAP.put(Items.COPPER_ORE,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.RAW_COPPER, 4)),1.0f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.RAW_COPPER, 2)), 0.25f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.COBBLESTONE, 1)), 0.12f)));

        CRUSH_MAP.put(Items.DEEPSLATE_COPPER_ORE,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.RAW_COPPER, 4)),1.0f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.RAW_COPPER, 3)), 0.25f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.COBBLED_DEEPSLATE, 1)), 0.12f)));

        CRUSH_MAP.put(Items.GOLD_ORE,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.RAW_GOLD, 2)),1.0f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.RAW_GOLD, 2)), 0.25f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.COBBLESTONE, 1)), 0.12f)));

        CRUSH_MAP.put(Items.DEEPSLATE_GOLD_ORE,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.RAW_GOLD, 2)),1.0f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.RAW_GOLD, 2)), 0.25f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.COBBLED_DEEPSLATE, 1)), 0.12f)));

        CRUSH_MAP.put(Items.DIAMOND_ORE,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.DIAMOND, 2)),1.0f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.DIAMOND)), 0.15f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.COBBLESTONE, 1)), 0.12f)));

        CRUSH_MAP.put(Items.DEEPSLATE_DIAMOND_ORE,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.DIAMOND, 2)),1.0f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.DIAMOND, 2)), 0.15f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.COBBLED_DEEPSLATE, 1)), 0.12f)));

        CRUSH_MAP.put(Items.EMERALD_ORE,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.EMERALD, 2)),1.0f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.EMERALD, 1)), 0.12f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.COBBLESTONE, 1)), 0.12f)));

        CRUSH_MAP.put(Items.DEEPSLATE_EMERALD_ORE,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.EMERALD, 2)),1.0f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.EMERALD, 2)), 0.12f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.COBBLED_DEEPSLATE, 1)), 0.12f)));

        // Nether gold ore gives nuggets rather than raw gold: 9 at 1.0f, 6 at 0.25f, and
        // netherrack at 0.12f.
        CRUSH_MAP.put(Items.NETHER_GOLD_ORE,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.GOLD_NUGGET, 9)),1.0f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.GOLD_NUGGET, 6)), 0.25f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.NETHERRACK, 1)), 0.12f)));

        CRUSH_MAP.put(Items.NETHER_QUARTZ_ORE,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.QUARTZ, 3)),1.0f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.QUARTZ, 2)), 0.3f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.NETHERRACK, 1)), 0.12f)));

        CRUSH_MAP.put(Items.LAPIS_ORE,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.LAPIS_LAZULI, 7)),1.0f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.LAPIS_LAZULI, 3)), 0.3f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.COBBLESTONE, 1)), 0.12f)));

        CRUSH_MAP.put(Items.DEEPSLATE_LAPIS_ORE,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.LAPIS_LAZULI, 7)),1.0f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.LAPIS_LAZULI, 6)), 0.3f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.COBBLED_DEEPSLATE, 1)), 0.12f)));

        // Amethyst cluster has no host-block output, only 6 shards at 1.0f and 3 at 0.3f.
        CRUSH_MAP.put(Items.AMETHYST_CLUSTER,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.AMETHYST_SHARD, 6)),1.0f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.AMETHYST_SHARD, 3)), 0.3f)));

        CRUSH_MAP.put(Items.REDSTONE_ORE,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.REDSTONE, 6)),1.0f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.REDSTONE, 2)), 0.35f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.COBBLESTONE, 1)), 0.12f)));

        // Unlike most ore pairs, the deepslate redstone bonus differs in value rather than count:
        // 0.45f against 0.35f for redstone ore.
        CRUSH_MAP.put(Items.DEEPSLATE_REDSTONE_ORE,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.REDSTONE, 6)),1.0f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.REDSTONE, 2)), 0.45f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.COBBLED_DEEPSLATE, 1)), 0.12f)));

        // Ancient debris lists netherite scrap twice, 1 at 1.0f and 1 at 0.1f, with no host-block
        // output.
        CRUSH_MAP.put(Items.ANCIENT_DEBRIS,
                List.of(new FrostfireCrushOutput(List.of(new ItemStack(Items.NETHERITE_SCRAP, 1)),1.0f),
                        new FrostfireCrushOutput(List.of(new ItemStack(Items.NETHERITE_SCRAP, 1)), 0.1f)));

    }
}
