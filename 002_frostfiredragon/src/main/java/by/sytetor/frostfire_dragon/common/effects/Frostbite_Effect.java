/*
 * Mob effect that, when it starts on an entity, deals one hit of frostfire_dragon:frostfire_damage
 * and then, on the server, puts a flat ring of 16 soul-fire flame particles around the entity.
 * Both steps run before the parent's onEffectStarted. This class adds nothing that repeats per
 * tick.
 */
package by.sytetor.frostfire_dragon.common.effects;

import by.sytetor.frostfire_dragon.registry.FDEffects;

import java.util.Objects;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.jetbrains.annotations.NotNull;


public class Frostbite_Effect extends MobEffect {

	// Конструктор
	public Frostbite_Effect(MobEffectCategory category, int color) {
		super(category, color); // Вызов конструктора родительского класса
	}

	//Действие эффекта при начале его работы
	@Override
    public void onEffectStarted(@NotNull LivingEntity entity, int amplifier) {
        hurt_entity(entity);
        spawnParticles(entity);
        super.onEffectStarted(entity, amplifier); // Вызов родительской реализации
    }

    private static void hurt_entity(@NotNull LivingEntity entity) {
        // holderOrThrow throws if this damage type is missing from the level's registry, so that
        // data entry must exist.
        DamageSource damageSource = new DamageSource(
                entity.level().holderOrThrow(
                        ResourceKey.create(
                                Registries.DAMAGE_TYPE,
                                ResourceLocation.parse("frostfire_dragon:frostfire_damage")
                        )
                )
        );
        // Damage is 1 unless the entity also carries the Frostfire effect, in which case it is 1 +
        // (amplifier + 1) × 0.05. For example, amplifier 0 gives 1.05 and amplifier 2 gives 1.15.
        float damageAmount = 1.0F;
        MobEffectInstance effect = entity.getEffect(FDEffects.Frostfire);
        if (effect != null) {
            int baseDamage = 1;
            int amplifierLevel = effect.getAmplifier() + 1;
            damageAmount = baseDamage + amplifierLevel * 0.05F;
        }
        entity.hurt(damageSource, damageAmount);
    }

    private static void spawnParticles(@NotNull LivingEntity entity) {
        // Without a scale attribute, scale stays 0, so the radius is 0 and every particle lands on
        // one point.
        double scale = 0;
        if (entity.getAttributes().hasAttribute(Attributes.SCALE)) {
            scale = Objects.requireNonNull(entity.getAttribute(Attributes.SCALE)).getValue();
        }
        // The negative sign only moves the ring's start point half a turn. With scale 1 the ring
        // has a radius of 1.5 blocks.
        double radius = -1.5 * scale;
        double angleY = Math.toRadians(entity.getYRot() + 90);
        double angleX = 0;
        double x1 = 0;
        double y1 = 0;
        double zy = 0;
        // Шаг угла
        double stepY = Math.PI / 8; // шаг 22.5 градуса (можно изменить по желанию)
        int particleCount = 16; // количество точек

        if (entity.level() instanceof ServerLevel _level) {
            for (int i = 0; i < particleCount; i++) {
                // Параметрическое уравнение круга
                double t = i * stepY;
                double cos_t = Math.cos(t);
                double sin_t = Math.sin(t);
                double cos_ay = Math.cos(angleY);
                double sin_ay = Math.sin(angleY);
                // With angleX, x1 and zy all 0, these terms reduce to radius × cos(t + angleY) and
                // radius × sin(t + angleY) around the entity. That is a horizontal circle one
                // block above its feet, and 16 steps of π/8 cover exactly one turn.
                double posX = (radius * cos_t * cos_ay)
                        - (radius * Math.cos(Math.toRadians(angleX)) * sin_t * sin_ay)
                        + entity.getX()
                        + (zy * Math.sin(Math.toRadians(entity.getYRot() + 90 + x1)));
                double posY = entity.getY() + 1 + y1;
                double posZ = (radius * cos_t * sin_ay)
                        + (radius * Math.cos(Math.toRadians(angleX)) * sin_t * cos_ay)
                        + entity.getZ()
                        - (zy * Math.cos(Math.toRadians(entity.getYRot() + 40 + x1)));
                // Each call sends one particle, with a speed drawn fresh between 0 and 0.1.
                _level.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, posX, posY, posZ, 1, 0, 0, 0,
                        Mth.nextDouble(RandomSource.create(), 0, 0.1));
            }
        }
    }


}
