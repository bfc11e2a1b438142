/*
 * On the server, folds a newly applied stack effect into the Frostfire effect. It adds the stack's
 * level on top of any Frostfire already present, applies the merged instance, and then removes the
 * stack effect. Entities that have ReverseErosion keep the stack effect unmerged.
 */
package by.sytetor.frostfire_dragon.common.effects;

import by.sytetor.frostfire_dragon.registry.FDEffects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public class FrostfireStack_Effect extends MobEffect {

	public FrostfireStack_Effect(MobEffectCategory category, int color) {
		super(category, color);
	}

	@Override
	public void onEffectStarted(@NotNull LivingEntity entity, int amplifier) {
		// Only the server merges; on the client only the default start logic runs.
		if(entity.level().isClientSide())
		{
			super.onEffectStarted(entity, amplifier);
			return;
		}

		if(entity.hasEffect(FDEffects.ReverseErosion))
		{
			super.onEffectStarted(entity, amplifier);
			return;
		}

		var FrostfireEffect = entity.getEffect(FDEffects.Frostfire);
		var Frostfire_stackEffect = entity.getEffect(FDEffects.FrostfireStack);

		var NewFrostfireEffect = UpgradeFrostfireMobEffect(Frostfire_stackEffect, FrostfireEffect);
		entity.addEffect(NewFrostfireEffect);
		entity.removeEffect(FDEffects.FrostfireStack);
		super.onEffectStarted(entity, amplifier);
	}

	@NotNull
	private static MobEffectInstance UpgradeFrostfireMobEffect(MobEffectInstance Frostfire_stackEffect, MobEffectInstance FrostfireEffect)
	{
		// The result is the stack amplifier plus the existing Frostfire amplifier plus one. For
		// example, stack 0 on Frostfire 1 gives 2, one level higher; with no Frostfire present,
		// the stack amplifier is used as is.
		int newAmplifier = 0;
		if(Frostfire_stackEffect != null)
			newAmplifier += Frostfire_stackEffect.getAmplifier();
		if(FrostfireEffect != null)
			newAmplifier += FrostfireEffect.getAmplifier() + 1;

		// The 100-tick fallback applies only when no stack instance is found; otherwise the
		// stack's remaining duration replaces Frostfire's own.
		int newDuration = 100;
		if(Frostfire_stackEffect != null)
			newDuration = Frostfire_stackEffect.getDuration();

		return new MobEffectInstance(FDEffects.Frostfire, newDuration, newAmplifier, false, true);
	}

}
