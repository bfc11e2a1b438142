/*
 * Keeps two shield pools in player attachment data: a regular shield capped by a capacity, and an
 * uncapped temp shield filled by the threshold enchantment. absorbDamage drains temp first, then
 * regular, and adds each absorbed amount to a running counter. tick brings regular shield above
 * capacity down in four equal steps; otherwise it regenerates 2 points every 40 ticks up to
 * capacity. Capacity is the ability share plus the resonance bonus, set through
 * updateCapacityFromAbility. The ability level comes from the player's magic data.
 */
package by.sytetor.frostfire_dragon.common.shield;

import by.dragonsurvivalteam.dragonsurvival.registry.attachments.MagicData;
import by.dragonsurvivalteam.dragonsurvival.registry.dragon.ability.DragonAbility;
import by.dragonsurvivalteam.dragonsurvival.registry.dragon.ability.DragonAbilityInstance;
import by.sytetor.frostfire_dragon.common.enchantment.FrostfireResonanceEnchantment;
import by.sytetor.frostfire_dragon.registry.FDNetwork;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public final class FrostfireShieldManager {
    private FrostfireShieldManager() {}

    public static float getShield(Player player) {
        return player.getData(FDNetwork.FROSTFIRE_SHIELD);
    }

    public static float getShieldCapacity(Player player) {
        return player.getData(FDNetwork.FROSTFIRE_SHIELD_CAPACITY);
    }

    public static float getTempShield(Player player) {
        return player.getData(FDNetwork.FROSTFIRE_TEMP_SHIELD);
    }

    public static float getTotalShield(Player player) {
        return getShield(player) + getTempShield(player);
    }

    public static void addShield(ServerPlayer player, float amount) {
        float current = getShield(player);
        float capacity = getShieldCapacity(player);
        // Clamps to capacity, so adding to a full shield changes nothing.
        player.setData(FDNetwork.FROSTFIRE_SHIELD, Math.min(current + amount, capacity));
    }

    public static void addTempShield(ServerPlayer player, float amount) {
        // No cap is applied here, and tick never drains temp shield, so it shrinks only through
        // absorbDamage.
        player.setData(FDNetwork.FROSTFIRE_TEMP_SHIELD, getTempShield(player) + amount);
    }

    /**
     * Example: with temp 5 and shield 8, 10 damage empties temp, takes 5 from shield (leaving 3)
     * and returns 0. The absorbed counter grows by 10, and any remainder is the damage that
     * reaches health.
     */
    public static float absorbDamage(ServerPlayer player, float damage) {
        float remaining = damage;

        float temp = getTempShield(player);
        if (temp > 0) {
            float absorbed = Math.min(temp, remaining);
            player.setData(FDNetwork.FROSTFIRE_TEMP_SHIELD, temp - absorbed);
            recordAbsorbed(player, absorbed);
            remaining -= absorbed;
        }

        if (remaining > 0) {
            float shield = getShield(player);
            if (shield > 0) {
                float absorbed = Math.min(shield, remaining);
                player.setData(FDNetwork.FROSTFIRE_SHIELD, shield - absorbed);
                recordAbsorbed(player, absorbed);
                remaining -= absorbed;
            }
        }

        return remaining;
    }

    /**
     * Running total that only grows here; nothing in this class reads or resets it.
     */
    private static void recordAbsorbed(ServerPlayer player, float amount) {
        float value = player.getData(FDNetwork.FROSTFIRE_SHIELD_ABSORBED_DAMAGE);
        player.setData(FDNetwork.FROSTFIRE_SHIELD_ABSORBED_DAMAGE, value + amount);
    }

    public static void tick(ServerPlayer player) {
        float shield = getShield(player);
        float capacity = getShieldCapacity(player);

        // The decay step is fixed the first tick the shield exceeds capacity: a quarter of the
        // excess. For shield 20 and capacity 12 the step is 2, giving 18, 16, 14, 12. The return
        // skips regeneration until the excess is gone.
        if (shield > capacity) {
            float decay = player.getData(FDNetwork.FROSTFIRE_SHIELD_DECAY);
            if (decay <= 0) {
                decay = (shield - capacity) / 4f;
                player.setData(FDNetwork.FROSTFIRE_SHIELD_DECAY, decay);
            }
            player.setData(FDNetwork.FROSTFIRE_SHIELD, Math.max(capacity, shield - decay));
            return;
        }

        // Clearing the step makes the next excess compute a fresh one instead of reusing an old
        // one.
        player.setData(FDNetwork.FROSTFIRE_SHIELD_DECAY, 0f);

        // Regeneration is 2 points every 40 ticks, clamped to capacity, and phased by each
        // player's tickCount.
        if (player.tickCount % 40 != 0) return;
        if (shield < capacity) {
            player.setData(FDNetwork.FROSTFIRE_SHIELD, Math.min(capacity, shield + 2f));
        }
    }

    public static boolean hasShield(Player player) {
        return getTotalShield(player) > 0;
    }

    /**
     * Negative ability capacity counts as 0. A raised capacity adds the gain to the shield: old 10
     * to new 14 with shield 6 gives shield 10. A lowered capacity clamps the shield down to it.
     */
    public static void updateCapacityFromAbility(ServerPlayer player, float abilityCapacity) {
        float enchantmentCapacity = FrostfireResonanceEnchantment.getBonusShieldCapacity(player);

        float newCapacity = Math.max(0, abilityCapacity) + enchantmentCapacity;
        float oldCapacity = getShieldCapacity(player);

        // Exact equality returns early, so repeated calls with the same total leave the shield
        // untouched.
        if (Float.compare(oldCapacity, newCapacity) == 0) return;

        player.setData(FDNetwork.FROSTFIRE_SHIELD_CAPACITY, newCapacity);

        float currentShield = getShield(player);

        if (currentShield > newCapacity) {
            player.setData(FDNetwork.FROSTFIRE_SHIELD, newCapacity);
            return;
        }

        if (newCapacity > oldCapacity) {
            float gained = newCapacity - oldCapacity;
            player.setData(FDNetwork.FROSTFIRE_SHIELD, Math.min(newCapacity, currentShield + gained));
        }
    }

    private static final ResourceKey<DragonAbility> FROSTFIRE_SHIELD_ABILITY = ResourceKey.create(
            DragonAbility.REGISTRY,
            ResourceLocation.fromNamespaceAndPath("dragonsurvival", "frostfire_shield")
    );

    public static int getAbilityLevel(ServerPlayer player) {
        DragonAbilityInstance ability = MagicData.getData(player).getAbility(FROSTFIRE_SHIELD_ABILITY);
        // No ability instance reads as level 0, which leads the tick handler to set capacity from
        // the resonance bonus alone.
        if (ability == null) return 0;
        return ability.level();
    }
}
