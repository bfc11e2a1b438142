/*
 * Heals amplifier plus one health once the effect starts, capped at max health, then removes
 * itself so it acts only once.
 */
package by.sytetor.frostfire_dragon.common.effects;

import by.sytetor.frostfire_dragon.registry.FDEffects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public class InstantHealth_Effect extends MobEffect {

	public InstantHealth_Effect(MobEffectCategory category, int color) {
		super(category, color);
	}

	@Override
	public void onEffectStarted(@NotNull LivingEntity entity, int amplifier) {
		// Amplifier 2 heals 3; at 18 of 20 health that would reach 21, so health is set to 20
		// instead.
		if(entity.getHealth() + amplifier + 1 >= entity.getMaxHealth())
		{
			entity.setHealth(entity.getMaxHealth());

		}else
			{
			entity.heal(amplifier + 1);
		}

		entity.removeEffect(FDEffects.InstantHealth);
        super.onEffectStarted(entity, amplifier);
	}

}
