/*
 * Appends status lines to item tooltips for the five frostfire enchantments, each block led by a
 * blank line. The rebirth block shows ready or cooldown, and the threshold block shows active with
 * its damage reduction line or ready. Flow, aftershock and resonance add a fixed information line.
 * Rebirth and threshold status is read from the viewing player, not from the hovered item, so
 * every item carrying the enchantment shows the same state.
 */
package by.sytetor.frostfire_dragon.common.event;

import by.sytetor.frostfire_dragon.common.enchantment.FrostfireAftershockEnchantment;
import by.sytetor.frostfire_dragon.common.enchantment.FrostfireFlowEnchantment;
import by.sytetor.frostfire_dragon.common.enchantment.FrostfireRebirthEnchantment;
import by.sytetor.frostfire_dragon.common.enchantment.FrostfireResonanceEnchantment;
import by.sytetor.frostfire_dragon.common.enchantment.FrostfireThresholdEnchantment;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

@EventBusSubscriber(modid = "frostfire_dragon")
public final class FrostfireTooltipEvent {
    private FrostfireTooltipEvent() {}

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        Player player = event.getEntity();
        // Threshold, flow and aftershock lookups go through the player's registry access, and the
        // status checks read player data, so no line is added when there is no player.
        if (player == null) return;

        // Enchanted books get none of these lines.
        if (stack.is(Items.ENCHANTED_BOOK)) return;

        // Blocks are independent checks, so an item with several of these enchantments, such as a
        // helmet with threshold and resonance, gets one block for each of them.
        if (FrostfireRebirthEnchantment.hasEnchantmentInItem(stack)) {
            event.getToolTip().add(Component.literal(""));
            if (FrostfireRebirthEnchantment.isReady(player)) {
                event.getToolTip().add(Component.translatable("tooltip.frostfire_dragon.frostfire_rebirth.status.ready"));
            } else {
                event.getToolTip().add(Component.translatable("tooltip.frostfire_dragon.frostfire_rebirth.status.cooldown"));
            }
        }

        if (FrostfireThresholdEnchantment.hasEnchantmentInItem(stack, player)) {
            event.getToolTip().add(Component.literal(""));
            // ready is shown whenever no window is running, even when health is above half and
            // tryTrigger would still refuse.
            if (FrostfireThresholdEnchantment.isActive(player)) {
                event.getToolTip().add(Component.translatable("tooltip.frostfire_dragon.frostfire_threshold.active"));
                event.getToolTip().add(Component.translatable("tooltip.frostfire_dragon.frostfire_threshold.damage_reduction"));
            } else {
                event.getToolTip().add(Component.translatable("tooltip.frostfire_dragon.frostfire_threshold.ready"));
            }
        }

        if (FrostfireFlowEnchantment.hasEnchantmentInItem(stack, player)) {
            event.getToolTip().add(Component.literal(""));
            event.getToolTip().add(Component.translatable("tooltip.frostfire_dragon.frostfire_flow.speed"));
        }

        if (FrostfireAftershockEnchantment.hasEnchantmentInItem(stack, player)) {
            event.getToolTip().add(Component.literal(""));
            event.getToolTip().add(Component.translatable("tooltip.frostfire_dragon.frostfire_aftershock.info"));
        }

        // Like the rebirth check, this lookup takes only the stack, unlike threshold, flow and
        // aftershock.
        if (FrostfireResonanceEnchantment.hasEnchantmentInItem(stack)) {
            event.getToolTip().add(Component.literal(""));
            event.getToolTip().add(Component.translatable("tooltip.frostfire_dragon.frostfire_resonance"));
        }
    }
}
