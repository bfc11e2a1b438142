package by.sytetor.frostfire_dragon.common.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Frostfire itself has no per-tick behaviour; FDEffects scales the damage its holder takes by its stack count.
 */
public class Frostfire_Effect extends MobEffect {

	public Frostfire_Effect(MobEffectCategory category, int color) {
		super(category, color);
	}
}
