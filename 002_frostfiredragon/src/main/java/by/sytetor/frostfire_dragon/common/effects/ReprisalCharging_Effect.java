/*
 * Spends the charge built by FrostfireReprisal_Effect. When the charged entity deals damage, the
 * target gets Frostfire at amplifier 0 for 200 ticks and the charge is removed. If the reprisal
 * effect is gone, the charge is removed with no effect on the target.
 */
package by.sytetor.frostfire_dragon.common.effects;

import by.sytetor.frostfire_dragon.registry.FDEffects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class ReprisalCharging_Effect extends MobEffect {

	public ReprisalCharging_Effect(MobEffectCategory category, int color) {
		super(category, color);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// Asks for the effect's tick on every tick, whatever the duration or amplifier.
		return true;
	}

	public static void onLivingDamagePre(LivingEntity entity, LivingEntity target, int amplifier)
	{
		if(entity == null || target == null)
			return;
		var reprisal = entity.getEffect(FDEffects.FrostfireReprisal);
		if(reprisal == null)
		{
			entity.removeEffect(FDEffects.ReprisalCharging);
			return;
		}
		int newAmplifier = 0;

		// The amplifier stays 0 whatever the amplifier argument is.
		target.addEffect(new MobEffectInstance(FDEffects.Frostfire, 200, newAmplifier, false, true));

		entity.removeEffect(FDEffects.ReprisalCharging);
	}
}
