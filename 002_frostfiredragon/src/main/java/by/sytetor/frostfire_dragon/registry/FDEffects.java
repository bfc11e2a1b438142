/*
 * Registers the mod's mob effects in one deferred register and, as a game-bus event subscriber,
 * routes engine events to the effects' static hooks. When an effect is removed or expires,
 * expireEffects runs the Aegis and Pulse of Frostfire end hooks. Incoming damage to a player goes
 * to the Aegis, Pulse and Reprisal hooks in that order. In the damage Pre phase, an attacker with
 * Reprisal Charging triggers its hook, and a target under Frostfire takes damage scaled by its
 * stack count. register must be given the mod bus before any holder here is read.
 */
package by.sytetor.frostfire_dragon.registry;

import by.sytetor.frostfire_dragon.common.effects.Frostbite_Effect;
import by.sytetor.frostfire_dragon.common.effects.FrostfireAegis_Effect;
import by.sytetor.frostfire_dragon.common.effects.FrostfireGlow_Effect;
import by.sytetor.frostfire_dragon.common.effects.FrostfireReprisal_Effect;
import by.sytetor.frostfire_dragon.common.effects.FrostfireStack_Effect;
import by.sytetor.frostfire_dragon.common.effects.Frostfire_Effect;
import by.sytetor.frostfire_dragon.common.effects.InstantHealth_Effect;
import by.sytetor.frostfire_dragon.common.effects.PulseOfFrostfire_Effect;
import by.sytetor.frostfire_dragon.common.effects.ReprisalCharging_Effect;
import by.sytetor.frostfire_dragon.common.effects.ReverseErosion_Effect;

import java.util.Objects;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(modid = "frostfire_dragon")
public class FDEffects {
    /**
     * Every holder below is added to this register while the class initializes, but none resolves
     * until the register is attached to the mod bus.
     */
    public static final DeferredRegister<MobEffect> MOB_Effects = DeferredRegister.create(BuiltInRegistries.MOB_EFFECT, "frostfire_dragon");

    public static final Holder<MobEffect> Frostfire = MOB_Effects.register(
            "frostfire",
            () -> new Frostfire_Effect(MobEffectCategory.HARMFUL, -1));
    public static final Holder<MobEffect> Frostbite = MOB_Effects.register(
            "frostbite",
            () -> new Frostbite_Effect(MobEffectCategory.HARMFUL, -1));
    public static final Holder<MobEffect> FrostfireAegis = MOB_Effects.register(
            "frostfire_aegis",
            () -> new FrostfireAegis_Effect(MobEffectCategory.BENEFICIAL, -1));
    public static final Holder<MobEffect> PulseOfFrostfire = MOB_Effects.register(
            "pulse_of_frostfire",
            () -> new PulseOfFrostfire_Effect(MobEffectCategory.BENEFICIAL, -1));
    public static final Holder<MobEffect> FrostfireReprisal = MOB_Effects.register(
            "frostfire_reprisal",
            () -> new FrostfireReprisal_Effect(MobEffectCategory.BENEFICIAL, -1));
    /**
     * The attack-damage modifier scales with level in the usual way, 0.05 times (amplifier + 1) of
     * the total, so amplifier 1 gives a 1.10 multiplier.
     */
    public static final Holder<MobEffect> ReprisalCharging = MOB_Effects.register(
            "reprisal_charging",
            () -> new ReprisalCharging_Effect(MobEffectCategory.BENEFICIAL, -1)
                    .addAttributeModifier(Attributes.ATTACK_DAMAGE, ResourceLocation.fromNamespaceAndPath(
                            "frostfire_dragon", "effect.reprisal_charging_1"), 0.05, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));

    //эффект мгновенного лечения
    public static final Holder<MobEffect> InstantHealth = MOB_Effects.register(
            "instant_health",
            () -> new InstantHealth_Effect(MobEffectCategory.BENEFICIAL, -1));
    //эффект стака
    public static final Holder<MobEffect> FrostfireStack = MOB_Effects.register(
            "frostfire_stack",
            () -> new FrostfireStack_Effect(MobEffectCategory.HARMFUL , -1));
    public static final Holder<MobEffect> ReverseErosion = MOB_Effects.register("reverse_erosion", () -> new ReverseErosion_Effect(MobEffectCategory.BENEFICIAL, -1));
    /**
     * Built through a no-argument constructor, unlike the others, which pass a category and -1.
     */
    public static final Holder<MobEffect> FrostfireGlow = MOB_Effects.register("frostfire_glow", FrostfireGlow_Effect::new);

    //очистка использованных баффов
    @SubscribeEvent
    public static void onEffectRemoved(MobEffectEvent.Remove event) {
        // The remove and expire events both go through the same null check into one shared
        // handler, so an effect that ends either way runs its end hook.
        MobEffectInstance effectInstance = event.getEffectInstance();
        if (effectInstance != null) {
            expireEffects(event.getEntity(), effectInstance);
        }
    }

    @SubscribeEvent
    public static void onEffectExpired(MobEffectEvent.Expired event) {
        MobEffectInstance effectInstance = event.getEffectInstance();
        if (effectInstance != null) {
            expireEffects(event.getEntity(), effectInstance);
        }
    }

    /**
     * Matches on the effect's class, so any instance of these effect types triggers its end hook.
     * The amplifier comes from the entity's current FrostfireAegis or PulseOfFrostfire effect, not
     * from the ending instance. requireNonNull throws if the entity no longer has that effect.
     */
    private static void expireEffects(LivingEntity entity, MobEffectInstance effectInstance) {
        if (effectInstance.getEffect().value() instanceof FrostfireAegis_Effect) {
            FrostfireAegis_Effect.onEffectExpired(entity, entity.getX(), entity.getY(), entity.getZ(), entity.level(), Objects.requireNonNull(entity.getEffect(FDEffects.FrostfireAegis)).getAmplifier());
        }
        if (effectInstance.getEffect().value() instanceof PulseOfFrostfire_Effect) {
            PulseOfFrostfire_Effect.onEffectExpired(entity, entity.getX(), entity.getY(), entity.getZ(), entity.level(), Objects.requireNonNull(entity.getEffect(FDEffects.PulseOfFrostfire)).getAmplifier());
        }
    }

    /**
     * Передаёт входящий урон эффектам игрока (Aegis, Pulse of Frostfire, Reprisal)
     */
    @SubscribeEvent
    public static void onEntityAttacked(LivingIncomingDamageEvent event) {
        LivingEntity entity = event.getEntity();
        // Only players get these hooks. Each check is independent, so one hit can run all three,
        // always Aegis first, then Pulse, then Reprisal.
        if (entity.hasEffect(FrostfireAegis) && entity instanceof Player) {
            // The hooks get the source and the amount as it stands when this handler runs, not the
            // event itself, so nothing here writes a changed amount back to the event.
            FrostfireAegis_Effect.onEntityAttacked(entity, entity.getX(), entity.getY(), entity.getZ(), entity.level(), Objects.requireNonNull(entity.getEffect(FDEffects.FrostfireAegis)).getAmplifier(), event.getSource(), event.getAmount());
        }
        if (entity.hasEffect(PulseOfFrostfire) && entity instanceof Player) {
            PulseOfFrostfire_Effect.onEntityAttacked(entity, entity.getX(), entity.getY(), entity.getZ(), entity.level(), Objects.requireNonNull(entity.getEffect(FDEffects.PulseOfFrostfire)).getAmplifier(), event.getSource(), event.getAmount());
        }
        if (entity.hasEffect(FrostfireReprisal) && entity instanceof Player) {
            FrostfireReprisal_Effect.onEntityAttacked(entity, entity.getX(), entity.getY(), entity.getZ(), entity.level(), Objects.requireNonNull(entity.getEffect(FDEffects.FrostfireReprisal)).getAmplifier(), event.getSource(), event.getAmount());
        }
    }

    public static void register(IEventBus eventBus) {
        // Attaches the deferred register so every effect above is created in the registry phase.
        MOB_Effects.register(eventBus);
    }

    // Подключение ReprisalCharging_Effect
    @SubscribeEvent
    public static void onLivingDamagePre(LivingDamageEvent.Pre event) {
        final DamageSource source = event.getSource();
        final LivingEntity target = event.getEntity();

        // Эффект заряда от реванша
        if (source.getEntity() instanceof LivingEntity attacker && attacker.hasEffect(ReprisalCharging)) {
            ReprisalCharging_Effect.onLivingDamagePre(attacker, target, Objects.requireNonNull(attacker.getEffect(ReprisalCharging)).getAmplifier());
        }

        if (target != null && target.hasEffect(Frostfire)) {
            // The amplifier is zero-based, so amplifier 0 counts as one stack.
            int frostStacks = Objects.requireNonNull(target.getEffect(Frostfire)).getAmplifier() + 1;
            // Линейно +10% за каждый из первых 30-х стаков,
            // затем совсем мягко +1% за каждый стак свыше 30
            float frostBonus = 1.0F
                    + 0.10F * Math.min(frostStacks, 30)
                    + 0.01F * Math.max(0, frostStacks - 30);

            // Multiplies the current new damage, so the bonus compounds with changes made earlier
            // in the Pre phase. Example: amplifier 4 is 5 stacks, and 1 + 0.5 = 1.5 turns 10
            // damage into 15. Amplifier 39 is 40 stacks, giving 1 + 3.0 + 0.10 = 4.1.
            event.setNewDamage(event.getNewDamage() * frostBonus);
        }
    }
}
