/*
 * Ability entity effect that sets the frostfire shield capacity from the dragon's max health times
 * a level-scaled percentage read from data. It clears that capacity again when the ability effect
 * is removed. Both methods act only when the affected entity is the dragon itself.
 */
package by.sytetor.frostfire_dragon.common.ability;

import by.dragonsurvivalteam.dragonsurvival.registry.dragon.ability.DragonAbilityInstance;
import by.dragonsurvivalteam.dragonsurvival.registry.dragon.ability.entity_effects.AbilityEntityEffect;
import by.sytetor.frostfire_dragon.common.shield.FrostfireShieldManager;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.enchantment.LevelBasedValue;

public record FrostfireShieldEffect(LevelBasedValue percentage) implements AbilityEntityEffect {
    public static final MapCodec<FrostfireShieldEffect> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            LevelBasedValue.CODEC.fieldOf("percentage").forGetter(FrostfireShieldEffect::percentage)
    ).apply(instance, FrostfireShieldEffect::new));

    @Override
    public void apply(ServerPlayer dragon, DragonAbilityInstance ability, Entity target) {
        if (target != dragon) {
            return;
        }

        // For example, 40 max health and a percentage of 0.25 at the current ability level gives a
        // capacity of 10.
        float abilityCapacity = dragon.getMaxHealth() * this.percentage.calculate(ability.level());
        FrostfireShieldManager.updateCapacityFromAbility(dragon, abilityCapacity);
    }

    @Override
    public void remove(ServerPlayer dragon, DragonAbilityInstance ability, Entity entity, boolean isAutoRemoval) {
        if (entity != dragon) {
            return;
        }

        // Passing 0 is how the capacity is taken back when the effect ends.
        FrostfireShieldManager.updateCapacityFromAbility(dragon, 0);
    }

    @Override
    public MapCodec<? extends AbilityEntityEffect> entityCodec() {
        return CODEC;
    }
}
