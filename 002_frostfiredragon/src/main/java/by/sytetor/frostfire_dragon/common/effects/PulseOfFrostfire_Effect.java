/*
 * Adds up the damage a player takes under this effect in a player attachment. When the total
 * reaches 40, it damages nearby living entities, gives them frostfire stacks, and resets the
 * total. Expiry also clears the total, so a new application starts from zero. The burst runs as
 * server commands from a silent source placed at the player, and a temporary tag keeps the player
 * out of its own selectors.
 */
package by.sytetor.frostfire_dragon.common.effects;

import by.sytetor.frostfire_dragon.registry.FDNetwork;
import by.sytetor.frostfire_dragon.registry.FDParticles;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class PulseOfFrostfire_Effect extends MobEffect {

	public PulseOfFrostfire_Effect(MobEffectCategory category, int color) {
		super(category, color);
	}

	public static void onEffectExpired(LivingEntity entity, double x, double y, double z, Level level, int amplifier) {
		// Non-player entities never add to or reset the total.
		if (entity instanceof ServerPlayer player)
		{
			player.setData(FDNetwork.PULSE_DAMAGE_AMOUNT, 0f);
			return;
		}
	}


	public static void onEntityAttacked(LivingEntity entity, double x, double y, double z, Level level, int amplifier, DamageSource source, float amount) {
		if (entity instanceof ServerPlayer player)
		{
			// Hits of 25 and then 18 add up to 43 and trigger the burst; the 3 above the limit is
			// lost when the total resets to 0.
			float damage_count = player.getData(FDNetwork.PULSE_DAMAGE_AMOUNT) + amount;
			if(damage_count >= 40)
			{
				// Radius and damage each grow by one per amplifier level, so amplifier 0 hits
				// within 4 blocks for 6 damage.
				int distance = amplifier + 4;
				int burst_damage = amplifier+6;
				int stack_amplifier = 0;

				if(player.level() instanceof ServerLevel _level) {
					// Permission level 4 lets the commands run, suppressed output keeps them out
					// of chat, and passing the player as the entity makes @s select the player.
					CommandSourceStack _cmdSrc = new CommandSourceStack(CommandSource.NULL, player.position(), player.getRotationVector(), _level, 4, "", Component.literal(""), _level.getServer(), player)
							.withSuppressedOutput();


					String Command = "";
					// The tag excludes the player from the selectors below and marks it as the
					// nearest entity the damage is attributed to. It must be removed at the end,
					// or the player stays tagged.
					Command = "/tag @s add selected_entity";
					_level.getServer().getCommands().performPrefixedCommand(_cmdSrc, Command);
					Command = String.format("/execute at @s as @e[tag=!selected_entity,distance=..%d,predicate=frostfire_dragon:is_living_entity] run damage @s %d frostfire_dragon:pulse_of_frostfire by @n[distance=..1,tag=selected_entity]", distance, burst_damage);
					_level.getServer().getCommands().performPrefixedCommand(_cmdSrc, Command);
					// The effect command takes seconds, so the stack lasts 10 seconds at level 0;
					// FrostfireStack_Effect then merges it into Frostfire.
					Command = String.format("/effect give @e[tag=!selected_entity,distance=..%d,predicate=frostfire_dragon:is_living_entity] frostfire_dragon:frostfire_stack 10 %d", distance, stack_amplifier);
					_level.getServer().getCommands().performPrefixedCommand(_cmdSrc, Command);
					Command = "/tag @s remove selected_entity";
					_level.getServer().getCommands().performPrefixedCommand(_cmdSrc, Command);

					// Particles spread half the radius horizontally, with a speed drawn between 1
					// and 5 from a fresh random source.
					_level.sendParticles(FDParticles.FrostFireAegis.get(), entity.getX(), entity.getY(), entity.getZ(), 100, distance/2d, 0, distance/2d, Mth.nextDouble(RandomSource.create(), 1, 5));
				}
				// The reset happens even when the level is not a ServerLevel; in that case no
				// burst fires.
				player.setData(FDNetwork.PULSE_DAMAGE_AMOUNT, 0f);

			}
			else{
				player.setData(FDNetwork.PULSE_DAMAGE_AMOUNT, damage_count);
			}
			return;
		}
	}

}
