/*
 * Boots enchantment that raises movement speed by 20% through a transient attribute modifier with
 * a fixed id. applySpeedBonus adds the modifier while the boots carry the enchantment and removes
 * it otherwise. The id check keeps repeated calls from stacking the bonus.
 */
package by.sytetor.frostfire_dragon.common.enchantment;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

public final class FrostfireFlowEnchantment {

	private FrostfireFlowEnchantment() {}

	public static final ResourceKey<Enchantment> KEY = ResourceKey.create(
			Registries.ENCHANTMENT,
			ResourceLocation.fromNamespaceAndPath("frostfire_dragon", "frostfire_flow")
	);

	/**
	 * ADD_MULTIPLIED_TOTAL multiplies the final speed by 1.2, so 0.1 becomes 0.12.
	 */
	private static final double SPEED_BONUS = 0.2;
	/**
	 * The fixed id lets the modifier be found and removed; changing it would leave modifiers added
	 * under the old id in place.
	 */
	private static final ResourceLocation SPEED_MODIFIER = ResourceLocation.fromNamespaceAndPath("frostfire_dragon", "frostfire_flow_speed");

	public static boolean hasEnchantment(ServerPlayer player) {
		Holder<Enchantment> enchantment = player.serverLevel().registryAccess()
				.lookupOrThrow(Registries.ENCHANTMENT)
				.getOrThrow(KEY);

		return player.getItemBySlot(EquipmentSlot.FEET).getEnchantmentLevel(enchantment) > 0;
	}

	public static void applySpeedBonus(ServerPlayer player) {
		if (!hasEnchantment(player)) {
			removeSpeedBonus(player);
			return;
		}

		var attribute = player.getAttribute(Attributes.MOVEMENT_SPEED);
		if (attribute == null) {
			return;
		}

		// Already applied — check by id
		if (attribute.getModifier(SPEED_MODIFIER) != null) {
			return;
		}

		// A transient modifier is not written to save data and has to be added again after the
		// player loads.
		attribute.addTransientModifier(new AttributeModifier(
				SPEED_MODIFIER,
				SPEED_BONUS,
				AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
		));
	}

	public static void removeSpeedBonus(ServerPlayer player) {
		var attribute = player.getAttribute(Attributes.MOVEMENT_SPEED);
		if (attribute == null) {
			return;
		}

		// Removing an id that is not present does nothing.
		attribute.removeModifier(SPEED_MODIFIER);
	}

	public static boolean hasEnchantmentInItem(ItemStack stack, Player player) {
		return stack.getEnchantmentLevel(player.registryAccess()
				.lookupOrThrow(Registries.ENCHANTMENT)
				.getOrThrow(KEY)) > 0;
	}
}
