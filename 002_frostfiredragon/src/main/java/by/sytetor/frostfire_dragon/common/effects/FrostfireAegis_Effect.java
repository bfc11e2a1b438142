/*
 * Frostfire aegis mob effect: while active it puffs snowflakes around the entity, and two static
 * handlers do the rest. onEntityAttacked adds every hit a player takes to the player's
 * AEGIS_DAMAGE_AMOUNT data and strikes back at a living attacker. onEffectExpired releases that
 * stored total as a burst on nearby living entities, resets it to 0 and draws a particle ring. The
 * stored total is the state the two handlers share. Both handlers act only for server players.
 */
package by.sytetor.frostfire_dragon.common.effects;

import by.sytetor.frostfire_dragon.registry.FDEffects;
import by.sytetor.frostfire_dragon.registry.FDNetwork;
import by.sytetor.frostfire_dragon.registry.FDParticles;

import java.util.Locale;
import java.util.Objects;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class FrostfireAegis_Effect extends MobEffect {
	// Конструктор
	public FrostfireAegis_Effect(MobEffectCategory category, int color) {
		super(category, color); // Вызов конструктора родительского класса
	}

	// Метод, который определяет, следует ли применить эффект в данный момент
	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true; // Возвращаем true, чтобы эффект применялся каждый тик
	}

	// Метод, который вызывается каждый тик действия эффекта
	@Override
    public boolean applyEffectTick(@NotNull LivingEntity entity, int amplifier) {
        // About one tick in five, on the server only, two snowflakes appear, spread half a block
        // sideways and a block up.
        if (Math.random() < 0.2 && entity.level() instanceof ServerLevel _level) {
            _level.sendParticles(ParticleTypes.SNOWFLAKE, entity.getX(), entity.getY(), entity.getZ(), 2, 0.5, 1, 0.5, Mth.nextDouble(RandomSource.create(), 0, 0.1));
        }

        return super.applyEffectTick(entity, amplifier); // Вызов родительского метода
    }

	public static void onEffectExpired(LivingEntity entity, double x, double y, double z, Level world, int amplifier) {
        if (!(entity instanceof ServerPlayer player)) {
            return;
        }

        // The reach grows one block per amplifier level: amplifier 0 gives 4 blocks and amplifier
        // 2 gives 6. The same value sets the particle ring's radius.
        int distance = amplifier + 4;
        if (entity.level() instanceof ServerLevel serverLevel) {
            // The stored total is scaled by 0.8 + 0.2 × amplifier, so 10 stored damage gives 8 at
            // amplifier 0 and 12 at amplifier 2.
            float burst_damage = (float) (player.getData(FDNetwork.AEGIS_DAMAGE_AMOUNT) * (0.8 + amplifier * 0.2));

            // Если дамага нет, не трогаем tag, просто чистим data и заканчиваем
            if (burst_damage > 0) {
                // Поднимаем уровень серверных прав до OP,
                // но вывод команд оставляем тихим (не спамим в чат)
                CommandSourceStack base = new CommandSourceStack(
                        CommandSource.NULL,
                        new Vec3(entity.getX(), entity.getY(), entity.getZ()),
                        Vec2.ZERO,
                        serverLevel,
                        4, // permission level: должно хватать чтобы tag/damage не ругались
                        "",
                        Component.literal(""),
                        serverLevel.getServer(),
                        entity
                ).withSuppressedOutput();

                // The three commands must run in this order. The tag makes the selector skip the
                // player and lets the damage name the player as its source, and the last command
                // removes the tag again.
                String Command = "";

                Command = "/tag @s add selected_entity";
                serverLevel.getServer().getCommands().performPrefixedCommand(base, Command);

                // Locale.ROOT keeps a dot as the decimal mark in %f, so the command parses. The
                // command runs at the player's position, so @n within 1 block finds the tagged
                // player and credits it with the damage to each other living entity in range.
                Command = String.format(
                        Locale.ROOT,
                        "/execute at @s as @e[tag=!selected_entity,distance=..%d,predicate=frostfire_dragon:is_living_entity] run "
                                + "damage @s %f frostfire_dragon:frostfire_aegis by @n[distance=..1,tag=selected_entity]",
                        distance,
                        burst_damage
                );
                serverLevel.getServer().getCommands().performPrefixedCommand(base, Command);

                Command = "/tag @s remove selected_entity";
                serverLevel.getServer().getCommands().performPrefixedCommand(base, Command);
            }
        }

        // The reset runs whether or not a burst fired, so the next aegis starts counting from 0.
        player.setData(FDNetwork.AEGIS_DAMAGE_AMOUNT, 0f);

        // Кольцо частиц вокруг игрока
        if (entity.level() instanceof ServerLevel _level) {
            // requireNonNull throws if the entity has no scale attribute.
            double _scaleVal = Objects.requireNonNull(
                    entity.getAttribute(Attributes.SCALE)
            ).getValue();
            double radius = distance;     // Радиус
            double angleX = 0;            // Угол для плоскости X
            double angleConst = 0 * _scaleVal;  // Константный угол angle_const
            double startAngle = 0;        // Начальный угол
            double endAngle = 2 * Math.PI; // Конечный угол (для точки на экваторе)
            double step = 0.19635;        // Шаг угла (можно изменить для точности)
            double P1 = radius * Math.cos(Math.toRadians(angleConst));
            double entityYaw = Math.toRadians(entity.getYRot() + 90);
            for (double Angle = startAngle; Angle <= endAngle; Angle += step) {
                double cosAngle = Math.cos(Angle);
                double sinAngle = Math.sin(Angle);
                double cosYaw = Math.cos(entityYaw);
                double sinYaw = Math.sin(entityYaw);
                double shiftX = angleConst * Math.sin(Math.toRadians(entity.getYRot() + 180));
                double shiftZ = angleConst * Math.cos(Math.toRadians(entity.getYRot() + 180));
                // With angleConst and angleX at 0, P1 equals the radius and both shifts are 0. X
                // and Z therefore trace a circle of the burst radius around the entity, Y stays at
                // its feet, and steps of about π/16 give roughly 32 particles.
                double X = radius * cosAngle * cosYaw - P1 * sinAngle * sinYaw + entity.getX() + shiftX;
                double Z = radius * cosAngle * sinYaw + P1 * sinAngle * cosYaw + entity.getZ() - shiftZ;
                double signY = (sinAngle < 0) ? -1.0 : 1.0;
                double Y = signY * Math.sqrt(
                        Math.abs(Math.sin(Math.toRadians(angleX)))
                                * (Math.pow(radius, 2) - Math.pow(radius * Math.cos(Angle), 2))
                ) + entity.getY();
                // Each particle gets its own speed between 1 and 5.
                _level.sendParticles(
                        FDParticles.FrostFireAegis.get(),
                        X, Y, Z,
                        1, 0, 0, 0,
                        Mth.nextDouble(RandomSource.create(), 1, 5)
                );
            }
        }
    }

	public static void onEntityAttacked(LivingEntity entity, double x, double y, double z, Level world, int amplifier, DamageSource damagesource, float amount) {
        if (!(entity instanceof ServerPlayer player)) {
            return;
        }

        // Every hit adds its full amount, even when the attacker is not a living entity. The total
        // is only read back and cleared in onEffectExpired.
        player.setData(FDNetwork.AEGIS_DAMAGE_AMOUNT, player.getData(FDNetwork.AEGIS_DAMAGE_AMOUNT) + amount);

        Entity sourceentity = damagesource.getEntity();
        if (sourceentity instanceof LivingEntity attacker) {
            if (!attacker.isAlive() || attacker.isRemoved()) {
                return;
            }

            if (!attacker.level().isClientSide() && attacker.isAlive() && !attacker.isRemoved()) {
                // The counter-damage is magic and scales with the amplifier: 2 at amplifier 0 and
                // 6 at amplifier 2.
                attacker.hurt(player.damageSources().magic(), (amplifier + 1) * 2);

                // The counter-hit can kill the attacker, so it is checked again before it gets a
                // 60-tick Frostfire effect at amplifier 0 with ambient and particles both off.
                if (attacker.isAlive() && !attacker.isRemoved()) {
                    attacker.addEffect(new MobEffectInstance(FDEffects.Frostfire, 60, 0, false, false));
                }
            }
        }

        if (world.isClientSide()) {
            return;
        }

        // The sound plays only on the server and only when the lookup returns a sound. The null
        // player sends it to everyone nearby.
        SoundEvent soundEvent = BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("intentionally_empty"));
        if (soundEvent != null) {
            world.playSound(null, BlockPos.containing(x, y, z), soundEvent, SoundSource.NEUTRAL, 0.7f, 0.5f);
        }
    }

}
