package by.sytetor.frostfire_dragon.common.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * While this is active, FrostfireStack_Effect leaves the stacks unmerged.
 */
public class ReverseErosion_Effect extends MobEffect {

	public ReverseErosion_Effect(MobEffectCategory category, int color) {
		super(category, color);
	}
}
