/*
 * Checks the mod's mob effects on the server world from ServerWorldTest: Frostfire damage scaling
 * and stack merging, Frostbite, the Aegis and Pulse damage stores, Reprisal charging and Instant
 * Health. A damage listener records every final hit into hits, while the world's recorded
 * particles and performed commands show the area effects. Tests read stored damage back from
 * FDNetwork attachments to see when a store fills, fires and resets.
 */
package by.sytetor.frostfire_dragon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import by.sytetor.frostfire_dragon.registry.FDEffects;
import by.sytetor.frostfire_dragon.registry.FDNetwork;
import by.sytetor.frostfire_dragon.registry.FDParticles;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FrostfireEffectsTest extends ServerWorldTest {
    /**
     * One recorded hit: the entity hurt, the source and the damage after all modifiers, as given
     * by LivingDamageEvent.Post.
     */
    record Hit(LivingEntity entity, DamageSource source, float amount) {}

    private final List<Hit> hits = new ArrayList<>();

    /**
     * The listener goes on the global NeoForge bus before each test and fills this test's own hits
     * list.
     */
    @BeforeEach
    void listen() {
        NeoForge.EVENT_BUS.addListener((LivingDamageEvent.Post e) -> hits.add(new Hit(e.getEntity(), e.getSource(), e.getNewDamage())));
    }

    private static ResourceKey<DamageType> damageType(String id) {
        return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse(id));
    }

    /**
     * Only the particle sends of the Aegis type, so other particles do not disturb the counts.
     */
    private List<ServerLevel.SentParticles> aegisParticles() {
        return level.particles.stream().filter(p -> p.type() == FDParticles.FrostFireAegis.get()).toList();
    }

    /**
     * At amplifier 4 a 10-damage hit deals 15 (health 20 to 5); at amplifier 39 it deals 41
     * (health 100 to 59).
     */
    @Test
    void frostfireRaisesDamageByItsStacks() {
        mob.addEffect(new MobEffectInstance(FDEffects.Frostfire, 200, 4));
        mob.hurt(level.damageSources().mobAttack(player), 10);
        assertEquals(5, mob.getHealth(), 1e-4);

        LivingEntity big = mob(2);
        big.getAttribute(Attributes.MAX_HEALTH).setBaseValue(100);
        big.setHealth(100);
        big.addEffect(new MobEffectInstance(FDEffects.Frostfire, 200, 39));
        big.hurt(level.damageSources().mobAttack(player), 10);
        assertEquals(59, big.getHealth(), 1e-3);
    }

    /**
     * A FrostfireStack on a Frostfire target merges at once: the amplifier rises from 1 to 2, the
     * duration becomes the stack's 100, and the stack effect is not kept.
     */
    @Test
    void stacksMergeIntoFrostfireUnlessReverseErosionHolds() {
        mob.addEffect(new MobEffectInstance(FDEffects.Frostfire, 300, 1));
        mob.addEffect(new MobEffectInstance(FDEffects.FrostfireStack, 100, 0));
        assertEquals(2, mob.getEffect(FDEffects.Frostfire).getAmplifier());
        assertEquals(100, mob.getEffect(FDEffects.Frostfire).getDuration());
        assertFalse(mob.hasEffect(FDEffects.FrostfireStack));

        // Under Reverse Erosion the stack stays as its own effect and Frostfire keeps amplifier 1
        // and 300 ticks.
        LivingEntity eroded = mob(2);
        eroded.addEffect(new MobEffectInstance(FDEffects.ReverseErosion, 300, 0));
        eroded.addEffect(new MobEffectInstance(FDEffects.Frostfire, 300, 1));
        eroded.addEffect(new MobEffectInstance(FDEffects.FrostfireStack, 100, 0));
        assertTrue(eroded.hasEffect(FDEffects.FrostfireStack));
        assertEquals(1, eroded.getEffect(FDEffects.Frostfire).getAmplifier());
        assertEquals(300, eroded.getEffect(FDEffects.Frostfire).getDuration());
    }

    /**
     * Applying Frostbite to a Frostfire target deals exactly one frostfire_damage hit of 1.495.
     */
    @Test
    void frostbiteHurtsOnceAndRingsTheMob() {
        mob.addEffect(new MobEffectInstance(FDEffects.Frostfire, 300, 2));
        mob.addEffect(new MobEffectInstance(FDEffects.Frostbite, 100, 0));
        assertEquals(1, hits.size());
        assertTrue(hits.get(0).source().is(damageType("frostfire_dragon:frostfire_damage")));
        assertEquals(1.495, hits.get(0).amount(), 1e-4);
        assertEquals(20 - 1.495, mob.getHealth(), 1e-4);
        // It also sends 16 soul fire flame particles on a ring of radius 1.5 around the mob, all
        // at height 1.
        assertEquals(16, level.particles.size());
        for (ServerLevel.SentParticles p : level.particles) {
            assertEquals(ParticleTypes.SOUL_FIRE_FLAME, p.type());
            assertEquals(1, p.y(), 1e-9);
            assertEquals(1.5, Math.hypot(p.x() - mob.getX(), p.z() - mob.getZ()), 1e-9);
        }
    }

    /**
     * Aegis stores every hit taken (3 + 5 = 8) and strikes the attacker back with magic damage
     * each time.
     */
    @Test
    void aegisStoresHitsStrikesBackAndBurstsWhenItEnds() {
        player.addEffect(new MobEffectInstance(FDEffects.FrostfireAegis, 40, 0));
        player.hurt(level.damageSources().mobAttack(mob), 3);
        player.hurt(level.damageSources().mobAttack(mob), 5);
        assertEquals(8, player.getData(FDNetwork.AEGIS_DAMAGE_AMOUNT));
        List<Hit> retaliation = hits.stream().filter(h -> h.entity() == mob).toList();
        assertEquals(List.of(2.0F, 2.2F), retaliation.stream().map(Hit::amount).map(a -> Math.round(a * 1000) / 1000F).toList());
        assertTrue(retaliation.get(0).source().is(damageType("minecraft:magic")));
        // The retaliation also puts Frostfire at amplifier 0 for 60 ticks on the attacker.
        assertEquals(0, mob.getEffect(FDEffects.Frostfire).getAmplifier());
        assertEquals(60, mob.getEffect(FDEffects.Frostfire).getDuration());

        // When the 40-tick effect ends, the store is released by commands: 8 × 0.8 = 6.4 to every
        // other living entity within 4 blocks, with particles on a ring of radius 4, and the store
        // resets to 0.
        tick(40);
        assertFalse(player.hasEffect(FDEffects.FrostfireAegis));
        assertEquals(List.of("/tag @s add selected_entity",
                "/execute at @s as @e[tag=!selected_entity,distance=..4,predicate=frostfire_dragon:is_living_entity] run damage @s 6.400000 "
                        + "frostfire_dragon:frostfire_aegis by @n[distance=..1,tag=selected_entity]",
                "/tag @s remove selected_entity"), level.getServer().getCommands().performed);
        assertFalse(aegisParticles().isEmpty());
        for (ServerLevel.SentParticles p : aegisParticles())
            assertEquals(4, Math.hypot(p.x() - player.getX(), p.z() - player.getZ()), 1e-9);
        assertEquals(0, player.getData(FDNetwork.AEGIS_DAMAGE_AMOUNT));

        level.getServer().getCommands().performed.clear();
        // Removing the effect early also releases the store: 5 × 0.8 = 4.0, found in the second
        // command.
        player.addEffect(new MobEffectInstance(FDEffects.FrostfireAegis, 400, 0));
        player.hurt(level.damageSources().generic(), 5);
        player.removeEffect(FDEffects.FrostfireAegis);
        assertTrue(level.getServer().getCommands().performed.get(1).contains("damage @s 4.000000 frostfire_dragon:frostfire_aegis"));
        assertEquals(0, player.getData(FDNetwork.AEGIS_DAMAGE_AMOUNT));
    }

    /**
     * Pulse keeps summing damage taken; health is reset to 20 between hits so the player survives
     * each 15.
     */
    @Test
    void pulseFiresAtFortyStoredDamage() {
        player.addEffect(new MobEffectInstance(FDEffects.PulseOfFrostfire, 200, 0));
        player.hurt(level.damageSources().mobAttack(mob), 15);
        assertEquals(15, player.getData(FDNetwork.PULSE_DAMAGE_AMOUNT));
        player.setHealth(20);
        player.hurt(level.damageSources().mobAttack(mob), 15);
        assertEquals(30, player.getData(FDNetwork.PULSE_DAMAGE_AMOUNT));
        assertEquals(List.of(), level.getServer().getCommands().performed);
        player.setHealth(20);
        // The third hit brings the sum to 45, past 40: the commands deal 6 within 4 blocks and
        // apply frostfire_stack for 10 seconds, one send of 100 Aegis particles follows, and the
        // store resets to 0 instead of carrying the 5 over.
        player.hurt(level.damageSources().mobAttack(mob), 15);
        String targets = "@e[tag=!selected_entity,distance=..4,predicate=frostfire_dragon:is_living_entity]";
        assertEquals(List.of("/tag @s add selected_entity",
                "/execute at @s as " + targets + " run damage @s 6 frostfire_dragon:pulse_of_frostfire by @n[distance=..1,tag=selected_entity]",
                "/effect give " + targets + " frostfire_dragon:frostfire_stack 10 0",
                "/tag @s remove selected_entity"), level.getServer().getCommands().performed);
        assertEquals(1, aegisParticles().size());
        assertEquals(100, aegisParticles().get(0).count());
        assertEquals(0, player.getData(FDNetwork.PULSE_DAMAGE_AMOUNT));

        // A partial store is also cleared when the 200-tick effect runs out.
        player.setHealth(20);
        player.hurt(level.damageSources().mobAttack(mob), 15);
        tick(200);
        assertEquals(0, player.getData(FDNetwork.PULSE_DAMAGE_AMOUNT));
    }

    /**
     * A hit on a player with Reprisal at amplifier 2 gives ReprisalCharging at the same amplifier
     * with infinite duration, and strikes the attacker for 2.5 reprisal damage.
     */
    @Test
    void reprisalChargesAndStrikesBackOncePerFiveTicks() {
        player.addEffect(new MobEffectInstance(FDEffects.FrostfireReprisal, 600, 2));
        player.hurt(level.damageSources().mobAttack(mob), 10);
        MobEffectInstance charge = player.getEffect(FDEffects.ReprisalCharging);
        assertEquals(2, charge.getAmplifier());
        assertTrue(charge.isInfiniteDuration());
        Hit reprisal = hits.stream().filter(h -> h.entity() == mob).findFirst().orElseThrow();
        assertTrue(reprisal.source().is(damageType("frostfire_dragon:frostfire_reprisal")));
        assertEquals(2.5, reprisal.amount(), 1e-5);

        // Straight after, a second hit neither charges nor strikes back; the mob stays at 20 − 2.5
        // = 17.5.
        player.removeEffect(FDEffects.ReprisalCharging);
        player.setHealth(20);
        player.hurt(level.damageSources().mobAttack(mob), 10);
        assertFalse(player.hasEffect(FDEffects.ReprisalCharging));
        assertEquals(17.5, mob.getHealth(), 1e-5);

        // After five ticks even a generic hit with no attacker charges again.
        tick(5);
        player.hurt(level.damageSources().generic(), 1);
        assertTrue(player.hasEffect(FDEffects.ReprisalCharging));
    }

    /**
     * The charge raises attack damage from 1.0 to 1.15; the next melee hit puts Frostfire at
     * amplifier 0 for 200 ticks on the target and spends the charge.
     */
    @Test
    void chargeIsSpentOnTheNextHit() {
        player.addEffect(new MobEffectInstance(FDEffects.FrostfireReprisal, 600, 2));
        player.addEffect(new MobEffectInstance(FDEffects.ReprisalCharging, -1, 2));
        assertEquals(1.15, player.getAttribute(Attributes.ATTACK_DAMAGE).getValue(), 1e-9);
        mob.hurt(level.damageSources().playerAttack(player), 4);
        assertEquals(0, mob.getEffect(FDEffects.Frostfire).getAmplifier());
        assertEquals(200, mob.getEffect(FDEffects.Frostfire).getDuration());
        assertFalse(player.hasEffect(FDEffects.ReprisalCharging));
        assertEquals(1.0, player.getAttribute(Attributes.ATTACK_DAMAGE).getValue(), 1e-9);

        // Without Reprisal itself the charge is still spent on the hit, but no Frostfire is
        // applied.
        player.removeEffect(FDEffects.FrostfireReprisal);
        player.addEffect(new MobEffectInstance(FDEffects.ReprisalCharging, -1, 2));
        LivingEntity other = mob(2);
        other.hurt(level.damageSources().playerAttack(player), 4);
        assertFalse(other.hasEffect(FDEffects.Frostfire));
        assertFalse(player.hasEffect(FDEffects.ReprisalCharging));
    }

    /**
     * At amplifier 2 the effect heals 3 at once (10 to 13) and is removed straight away; from 19
     * it stops at max health 20.
     */
    @Test
    void instantHealthHealsOnceUpToMaxHealth() {
        player.setHealth(10);
        player.addEffect(new MobEffectInstance(FDEffects.InstantHealth, 1, 2));
        assertEquals(13, player.getHealth());
        assertFalse(player.hasEffect(FDEffects.InstantHealth));
        player.setHealth(19);
        player.addEffect(new MobEffectInstance(FDEffects.InstantHealth, 1, 2));
        assertEquals(20, player.getHealth());
        assertFalse(player.hasEffect(FDEffects.InstantHealth));
    }
}
