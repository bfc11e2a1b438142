/*
 * Routes server-side player events to the frostfire enchantment and shield helpers. A death is
 * cancelled when rebirth succeeds. Before damage lands, threshold may trigger first; while it is
 * active the hit is cut to 80%, and the shield pools then absorb what they can. After damage,
 * aftershock gets its chance. Each player tick runs the flow speed bonus, shield capacity and
 * decay, threshold expiry, and resonance armor repair every 40 ticks.
 */
package by.sytetor.frostfire_dragon.common.event;

import by.sytetor.frostfire_dragon.common.enchantment.FrostfireAftershockEnchantment;
import by.sytetor.frostfire_dragon.common.enchantment.FrostfireFlowEnchantment;
import by.sytetor.frostfire_dragon.common.enchantment.FrostfireRebirthEnchantment;
import by.sytetor.frostfire_dragon.common.enchantment.FrostfireResonanceEnchantment;
import by.sytetor.frostfire_dragon.common.enchantment.FrostfireThresholdEnchantment;
import by.sytetor.frostfire_dragon.common.shield.FrostfireShieldManager;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "frostfire_dragon")
public final class FrostfireEnchantmentEvents {
    private FrostfireEnchantmentEvents() {}

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!FrostfireRebirthEnchantment.tryRebirth(player)) return;
        event.setCanceled(true);
        // Cancelling the death leaves the player alive, and 40 ticks (2 seconds) of
        // invulnerability follow.
        player.invulnerableTime = 40;
    }

    @SubscribeEvent
    public static void onDamagePre(LivingDamageEvent.Pre event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Runs before the damage is read, so it sees health before this hit, and the hit that
        // triggers it already gets the reduction and the new temp shield. Example: 10 damage
        // becomes 8, and a temp shield of 10 absorbs all of it.
        FrostfireThresholdEnchantment.tryTrigger(player);

        float damage = event.getNewDamage();

        if (FrostfireThresholdEnchantment.hasDamageReduction(player)) {
            damage *= FrostfireThresholdEnchantment.DAMAGE_REDUCTION;
        }

        // The returned value is what absorbDamage could not cover, so it becomes the damage that
        // reaches health.
        damage = FrostfireShieldManager.absorbDamage(player, damage);
        event.setNewDamage(damage);
    }

    @SubscribeEvent
    public static void onDamagePost(LivingDamageEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        FrostfireAftershockEnchantment.tryTrigger(player);
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        FrostfireFlowEnchantment.applySpeedBonus(player);
        // Without the shield ability, capacity is recomputed with a zero ability share, leaving
        // only the resonance bonus.
        if (FrostfireShieldManager.getAbilityLevel(player) == 0) {
            FrostfireShieldManager.updateCapacityFromAbility(player, 0f);
        }
        // Runs after the capacity update so that decay and regeneration compare against the
        // current capacity.
        FrostfireShieldManager.tick(player);
        FrostfireThresholdEnchantment.tick(player);
        // Every 40 ticks, or every 2 seconds, counted per player from tickCount.
        if (player.tickCount % 40 == 0) {
            FrostfireResonanceEnchantment.repairArmor(player);
        }
    }
}
