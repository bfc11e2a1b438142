/*
 * Status effect in the neutral category, with no behavior beyond what the base MobEffect class
 * supplies.
 */
package net.mcreator.stardragon.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ImmuneToSunlightMobEffect extends MobEffect {
	public ImmuneToSunlightMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}
}
