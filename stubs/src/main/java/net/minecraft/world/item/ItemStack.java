// Stand-in for Minecraft's ItemStack: an item with count, damage and enchantments (levels asked of the item); building its tooltip posts ItemTooltipEvent.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private final int count;
    private final Map<Holder<Enchantment>, Integer> enchantments = new LinkedHashMap<>();
    private int damage;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
    }

    public Item getItem() { return item; }
    public boolean isEmpty() { return item == Items.AIR || count <= 0; }
    public boolean is(Item other) { return item == other; }
    public int getMaxStackSize() { return item.getDefaultMaxStackSize(); }
    public FoodProperties getFoodProperties(LivingEntity entity) { return item.getFoodProperties(this, entity); }
    public boolean isDamageableItem() { return item.getMaxDamage() > 0; }
    public int getDamageValue() { return damage; }
    public void setDamageValue(int damage) { this.damage = Math.max(0, Math.min(damage, item.getMaxDamage())); }

    public void enchant(Holder<Enchantment> enchantment, int level) { enchantments.merge(enchantment, level, Math::max); }
    public int getEnchantmentLevel(Holder<Enchantment> enchantment) { return item.getEnchantmentLevel(this, enchantment); }
    public Map<Holder<Enchantment>, Integer> getEnchantments() { return enchantments; }
    public boolean isEnchanted() { return !enchantments.isEmpty(); }

    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        // The first line is the bare translated description id, without the game's name styling,
        // and no enchantment lines are added as the game adds them.
        List<Component> lines = new ArrayList<>(List.of(Component.translatable(item.getDescriptionId())));
        item.appendHoverText(this, context, lines, flag);
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag, context));
        return lines;
    }

    /**
     * The game prints the item's registry name here; this prints its description id.
     */
    @Override public String toString() { return count + " " + item.getDescriptionId(); }
}
