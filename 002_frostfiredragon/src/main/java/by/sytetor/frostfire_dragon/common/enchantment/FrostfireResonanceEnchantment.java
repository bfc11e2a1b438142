package by.sytetor.frostfire_dragon.common.enchantment;

import by.dragonsurvivalteam.dragonsurvival.common.items.armor.PermanentEnchantmentItem;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

/**
 * Gear Enchantment: Frostfire Resonance
 * ─────────────────────────────────────
 * The enchantment levels on all armor pieces are summed; each level adds
 * 15% of max HP as bonus shield capacity.
 *
 * Enchanted armor pieces can also repair their durability.
 */
public final class FrostfireResonanceEnchantment {

	private FrostfireResonanceEnchantment() {
	}

	public static final ResourceKey<Enchantment> KEY = ResourceKey.create(
			Registries.ENCHANTMENT,
			ResourceLocation.fromNamespaceAndPath("frostfire_dragon", "frostfire_resonance")
	);

	private static Holder<Enchantment> getEnchantment(ServerPlayer player) {
		return player.serverLevel().registryAccess()
				.lookupOrThrow(Registries.ENCHANTMENT)
				.getOrThrow(KEY);
	}

	// ---------------------------------------------------------------------------
	// Level — summed across all armor pieces
	// ---------------------------------------------------------------------------

	/**
	 * Returns the sum of this enchantment's levels over all armor slots.
	 */
	public static int getLevel(ServerPlayer player) {
		Holder<Enchantment> enchantment = getEnchantment(player);
		int level = 0;

		// Sums levels over the four armor slots; pieces at levels 2 and 1 give 3.
		for (ItemStack stack : player.getArmorSlots()) {
			level += stack.getEnchantmentLevel(enchantment);
		}
		return level;
	}

	// ---------------------------------------------------------------------------
	// Capacity bonus
	// ---------------------------------------------------------------------------

	/**
	 * Returns the additional shield capacity as an absolute HP value.
	 *
	 * @param player the player to check
	 * @return bonus capacity in HP points (0 if enchantment absent)
	 */
	public static float getBonusShieldCapacity(ServerPlayer player) {
		int level = getLevel(player);
		// No cap: with 20 max HP, level 3 adds 9 HP of capacity.
		return player.getMaxHealth() * 0.15f * level;
	}

	// ---------------------------------------------------------------------------
	// Self-repair tick
	// ---------------------------------------------------------------------------

	/**
	 * Each qualifying armor piece heals exactly 1 point of durability per call.
	 */
	public static void repairArmor(ServerPlayer player) {
		// The repair rate depends on how often this is called. Unbreakable and undamaged pieces
		// are skipped. The enchantment level does not change the amount.
		int amount = 1;
		for (ItemStack stack : player.getArmorSlots()) {
			if (!hasEnchantment(player, stack)) {
				continue;
			}
			if (!stack.isDamageableItem()) {
				continue;
			}
			if (stack.getDamageValue() <= 0) {
				continue;
			}

			stack.setDamageValue(Math.max(0, stack.getDamageValue() - amount));
		}
	}

	// ---------------------------------------------------------------------------
	// Query helpers
	// ---------------------------------------------------------------------------

	/**
	 * Helper: checks whether a specific stack carries this enchantment.
	 */
	public static boolean hasEnchantment(ServerPlayer player, ItemStack stack) {
		Holder<Enchantment> enchantment = getEnchantment(player);
		return stack.getEnchantmentLevel(enchantment) > 0;
	}

	/**
	 * Needs no player or registry, so it can check any stack. Permanent-enchantment items are
	 * matched by key.
	 */
	public static boolean hasEnchantmentInItem(ItemStack stack) {
		if (stack.getItem() instanceof PermanentEnchantmentItem item) {
			return item.enchantments().stream().anyMatch(pair -> pair.first().equals(KEY));
		}

		return EnchantmentHelper.getEnchantmentsForCrafting(stack).keySet().stream().anyMatch(enchantment -> enchantment.is(KEY));
	}


}
