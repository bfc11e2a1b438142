/*
 * Leggings enchantment that turns damage absorbed by a frostfire shield into an area hit.
 * tryTrigger reads the absorbed total from a player attachment. Once the total reaches 15% of max
 * health, it deals half of it as magic damage to living entities near the player and clears the
 * total. Below that threshold the total is left untouched.
 */
package by.sytetor.frostfire_dragon.common.enchantment;

import by.sytetor.frostfire_dragon.registry.FDNetwork;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.phys.AABB;

public final class FrostfireAftershockEnchantment {

	public static final ResourceKey<Enchantment> KEY = ResourceKey.create(
			Registries.ENCHANTMENT,
			ResourceLocation.fromNamespaceAndPath("frostfire_dragon", "frostfire_aftershock")
	);

	private FrostfireAftershockEnchantment() {}

	/**
	 * Looks the enchantment up in the server's registry; getOrThrow throws if the key is not
	 * registered.
	 */
	private static Holder<Enchantment> getEnchantment(ServerPlayer player) {
		return player.serverLevel().registryAccess()
				.lookupOrThrow(Registries.ENCHANTMENT)
				.getOrThrow(KEY);
	}

	public static boolean hasEnchantment(ServerPlayer player) {
		// Only the leggings slot is checked.
		ItemStack leggings = player.getItemBySlot(EquipmentSlot.LEGS);
		return leggings.getEnchantmentLevel(getEnchantment(player)) > 0;
	}

	/**
	 * Checks whether accumulated absorbed damage ≥ 15% of max HP, and if so triggers.
	 */
	public static void tryTrigger(ServerPlayer player) {
		if (!hasEnchantment(player)) {
			return;
		}

		float absorbed = player.getData(FDNetwork.FROSTFIRE_SHIELD_ABSORBED_DAMAGE);
		if (absorbed <= 0) {
			return;
		}

		// With 40 max health the threshold is 6; an absorbed total of 8 triggers and deals 4 to
		// each nearby entity.
		float threshold = player.getMaxHealth() * 0.15f;
		if (absorbed < threshold) {
			return;
		}

		trigger(player, absorbed);
		// The reset comes after the trigger and discards the whole total, including anything above
		// the threshold.
		player.setData(FDNetwork.FROSTFIRE_SHIELD_ABSORBED_DAMAGE, 0f);
	}

	private static void trigger(ServerPlayer player, float absorbed) {
		float damage = absorbed * 0.5f;
		ServerLevel level = player.serverLevel();

		// The box is the player's hitbox grown by 3 blocks on every side. Passing the player to
		// getEntities excludes it, and the LivingEntity check skips non-living entities.
		AABB area = player.getBoundingBox().inflate(3.0);
		for (Entity entity : level.getEntities(player, area)) {
			if (entity instanceof LivingEntity living && living != player) {
				living.hurt(level.damageSources().magic(), damage);
			}
		}
	}

	/**
	 * Same check for any stack, taking a plain Player instead of a ServerPlayer.
	 */
	public static boolean hasEnchantmentInItem(ItemStack stack, Player player) {
		return stack.getEnchantmentLevel(player.registryAccess()
				.lookupOrThrow(Registries.ENCHANTMENT)
				.getOrThrow(KEY)) > 0;
	}
}
