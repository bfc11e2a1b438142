/*
 * Runs when an entity holding this effect is hit. If no cooldown is active, it grants an endless
 * ReprisalCharging effect and sends part of the hit back to the attacker. The cooldown is stored
 * in the entity's persistent data as an absolute game time, so it carries across calls without any
 * field on the effect.
 */
package by.sytetor.frostfire_dragon.common.effects;

import by.sytetor.frostfire_dragon.registry.FDEffects;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class FrostfireReprisal_Effect extends MobEffect {

	public FrostfireReprisal_Effect(MobEffectCategory category, int color) {
		super(category, color);
	}

	public static void onEntityAttacked(LivingEntity entity, double x, double y, double z, Level level, int amplifier, DamageSource source, float amount) {
		CompoundTag data = entity.getPersistentData();
		// getLong returns 0 for a missing key, so the first hit always passes.
		long next = data.getLong("frostfire_reprisal_cd");
		if (level.getGameTime() < next) {
			return;
		}
		// 5-tick cooldown between triggers
		data.putLong("frostfire_reprisal_cd",level.getGameTime()+5);


		// With integer division, amplifier 0 gives 1, amplifiers 1 and 2 give 2, and amplifier 3
		// gives 3.
		int new_effect_amplifier = 1+(amplifier + 1) / 2;
		// A duration of -1 makes the charge infinite; ReprisalCharging_Effect.onLivingDamagePre
		// removes it.
		entity.addEffect(new MobEffectInstance(FDEffects.ReprisalCharging, -1, new_effect_amplifier, false, true));



		var sourceentity = source.getEntity();
		if (sourceentity == null || sourceentity.isAlive() == false || sourceentity.isRemoved()) {
			return;
		}

		var damageSource = new DamageSource(entity.level().holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("frostfire_dragon:frostfire_reprisal"))));
		// amplifier / 2 truncates, so amplifiers 0 and 1 reflect 15% and 2 and 3 reflect 25%; for
		// example, 10 damage at amplifier 2 returns 2.5.
		sourceentity.hurt(damageSource, amount * (0.15f + 0.1f * (amplifier / 2)));
	}

}
