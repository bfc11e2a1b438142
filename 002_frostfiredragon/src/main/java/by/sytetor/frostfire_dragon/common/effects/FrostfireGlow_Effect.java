package by.sytetor.frostfire_dragon.common.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Marks its holder as glowing; FrostfireGlowLightBehavior gives it a light on clients with TrulyBright.
 */
public class FrostfireGlow_Effect extends MobEffect {

	public FrostfireGlow_Effect() {
		// The same cold blue-white as the light: 0.80 / 0.95 / 1.00.
		super(MobEffectCategory.BENEFICIAL, 0xCCF2FF);
	}
}
