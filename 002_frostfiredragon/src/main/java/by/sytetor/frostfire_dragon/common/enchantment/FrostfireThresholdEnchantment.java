/*
 * Implements a helmet enchantment that fires once the wearer's health is at or below half of max
 * health. When it fires, it grants a temporary shield worth half of max health and opens a
 * 300-second window. The end of that window is stored as an absolute game-time tick in player
 * attachment data. tryTrigger checks the head slot, an already running window and the health
 * threshold before trigger writes the shield and the end tick. isActive compares that tick with
 * the current game time, hasDamageReduction mirrors isActive for damage handlers, and tick resets
 * the stored tick to 0 once it has passed.
 */
package by.sytetor.frostfire_dragon.common.enchantment;

import by.sytetor.frostfire_dragon.common.shield.FrostfireShieldManager;
import by.sytetor.frostfire_dragon.registry.FDNetwork;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

public final class FrostfireThresholdEnchantment {
    private FrostfireThresholdEnchantment() {}

    public static final ResourceKey<Enchantment> KEY = ResourceKey.create(
            Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("frostfire_dragon", "frostfire_threshold"));

    /**
     * 300 seconds at 20 ticks per second gives 6000 ticks; the L suffix keeps the value a long so
     * it can be added to game time.
     */
    private static final long DURATION = 300 * 20L;
    private static final float SHIELD_RATIO = 0.50f;
    public static final float DAMAGE_REDUCTION = 0.80f;

    /**
     * Looks the holder up in the server level's registry on every call; getOrThrow throws if KEY
     * is not registered.
     */
    private static Holder<Enchantment> getEnchantment(ServerPlayer player) {
        return player.serverLevel().registryAccess()
                .lookupOrThrow(Registries.ENCHANTMENT)
                .getOrThrow(KEY);
    }

    public static boolean hasEnchantment(ServerPlayer player) {
        // Only the HEAD slot is checked, so this enchantment on any other equipped piece never
        // lets tryTrigger fire.
        ItemStack helmet = player.getItemBySlot(EquipmentSlot.HEAD);
        return helmet.getEnchantmentLevel(getEnchantment(player)) > 0;
    }

    public static boolean hasEnchantmentInItem(ItemStack stack, Player player) {
        return stack.getEnchantmentLevel(player.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(KEY)) > 0;
    }

    /**
     * A stored end tick of 0 reads as inactive for any game time of 0 or more.
     */
    public static boolean isActive(Player player) {
        return player.getData(FDNetwork.FROSTFIRE_THRESHOLD_END) > player.level().getGameTime();
    }

    /**
     * The isActive check stops a second temp shield from stacking during a running window. With
     * max health 20, health 10 passes (10 > 10 is false) but 10.5 returns false; passing gives a
     * shield of 10 and an end tick of now + 6000.
     */
    public static boolean tryTrigger(ServerPlayer player) {
        if (!hasEnchantment(player)) return false;
        if (isActive(player)) return false;
        if (player.getHealth() > player.getMaxHealth() * 0.5f) return false;
        trigger(player);
        return true;
    }

    private static void trigger(ServerPlayer player) {
        float shield = player.getMaxHealth() * SHIELD_RATIO;
        FrostfireShieldManager.addTempShield(player, shield);
        player.setData(FDNetwork.FROSTFIRE_THRESHOLD_END, player.level().getGameTime() + DURATION);
    }

    public static boolean hasDamageReduction(Player player) {
        return isActive(player);
    }

    /**
     * isActive already reports false from the end tick onward, so this only resets the stored
     * value to 0; the early returns skip cleared or still running windows.
     */
    public static void tick(ServerPlayer player) {
        long end = player.getData(FDNetwork.FROSTFIRE_THRESHOLD_END);
        if (end <= 0) return;
        if (player.level().getGameTime() < end) return;
        player.setData(FDNetwork.FROSTFIRE_THRESHOLD_END, 0L);
    }
}
