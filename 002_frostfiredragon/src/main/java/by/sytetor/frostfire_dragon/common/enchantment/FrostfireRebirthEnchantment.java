/*
 * Gives a player a second chance on a cooldown. When the enchantment is worn and no cooldown is
 * active, tryRebirth sets health to half of max, clears every effect, grants Resistance II for 100
 * ticks, starts a 12000-tick cooldown, and plays particles and sounds. The cooldown is stored in a
 * player attachment as the absolute game time it ends, and isOnCooldown compares that with the
 * current time. hasEnchantmentInItem also recognises permanent enchantment items, which list their
 * enchantments on the item rather than on the stack.
 */
package by.sytetor.frostfire_dragon.common.enchantment;

import by.dragonsurvivalteam.dragonsurvival.common.items.armor.PermanentEnchantmentItem;
import by.sytetor.frostfire_dragon.registry.FDNetwork;
import by.sytetor.frostfire_dragon.registry.FDParticles;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public final class FrostfireRebirthEnchantment {

	private FrostfireRebirthEnchantment() {}

	public static final ResourceKey<Enchantment> KEY = ResourceKey.create(
			Registries.ENCHANTMENT,
			ResourceLocation.fromNamespaceAndPath("frostfire_dragon", "frostfire_rebirth")
	);

	/**
	 * 12000 ticks is ten minutes at 20 ticks per second.
	 */
	private static final long COOLDOWN = 12000;

	public static boolean hasEnchantment(ServerPlayer player) {
		Holder<Enchantment> enchantment = player.serverLevel().registryAccess()
				.lookupOrThrow(Registries.ENCHANTMENT)
				.getOrThrow(KEY);

		// Checks the player's equipment as a whole rather than one slot.
		return EnchantmentHelper.getEnchantmentLevel(enchantment, player) > 0;
	}

	public static boolean hasEnchantmentInItem(ItemStack stack) {
		// Permanent items list enchantment keys directly, so they are compared by key equality.
		if (stack.getItem() instanceof PermanentEnchantmentItem item) {
			return item.enchantments().stream().anyMatch(pair -> pair.first().equals(KEY));
		}
		// getEnchantmentsForCrafting returns stored enchantments for enchanted books and regular
		// ones otherwise, so books match too.
		return EnchantmentHelper.getEnchantmentsForCrafting(stack).keySet().stream().anyMatch(ench -> ench.is(KEY));
	}

	// ---------------------------------------------------------------------------
	// Cooldown
	// ---------------------------------------------------------------------------

	/**
	 * Returns the game time at which the cooldown expires.
	 */
	public static long getCooldownEnd(Player player) {
		return player.getData(FDNetwork.FROSTFIRE_REBIRTH_COOLDOWN);
	}

	public static boolean isOnCooldown(Player player) {
		// The comparison is strict, so the player is ready again on the exact end tick.
		return getCooldownEnd(player) > player.level().getGameTime();
	}

	public static boolean isReady(Player player) {
		return !isOnCooldown(player);
	}

	private static void setCooldown(ServerPlayer player) {
		// Stores an absolute end time; the cooldown is set from the server level's clock, while
		// the check reads player.level().
		player.setData(FDNetwork.FROSTFIRE_REBIRTH_COOLDOWN, player.serverLevel().getGameTime() + COOLDOWN);
	}

	// ---------------------------------------------------------------------------
	// Trigger
	// ---------------------------------------------------------------------------

	/**
	 * Returns false without doing anything if the enchantment is absent or the cooldown is active.
	 */
	public static boolean tryRebirth(ServerPlayer player) {
		if (!hasEnchantment(player)) {
			return false;
		}
		if (isOnCooldown(player)) {
			return false;
		}

		// Restore half HP
		player.setHealth(player.getMaxHealth() * 0.50f);

		// Strip all negative and positive effects (hard reset)
		player.removeAllEffects();

		// Brief Resistance II window
		player.addEffect(new net.minecraft.world.effect.MobEffectInstance(
				net.minecraft.world.effect.MobEffects.DAMAGE_RESISTANCE,
				100,  // ticks
				1,      // amplifier (II)
				false, true
		));

		// The cooldown is set only after a successful rebirth. Resistance is added after
		// removeAllEffects so the wipe does not strip it.
		setCooldown(player);

		// --- VFX ---
		ServerLevel level = player.serverLevel();
		// Sends 30 particles at chest height (y + 1), spread 0.5 in each direction with zero
		// speed.
		level.sendParticles(
				FDParticles.FrostFireAegis.get(),
				player.getX(), player.getY() + 1.0, player.getZ(),
				30, 0.5, 0.5, 0.5, 0.0
		);

		// A null player argument means the sound reaches every nearby player, including this one.
		level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.AMETHYST_BLOCK_BREAK, SoundSource.PLAYERS, 1.2f, 0.8f);
		level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.AMETHYST_BLOCK_PLACE, SoundSource.PLAYERS, 1.0f, 1.2f);

		return true;
	}
}
