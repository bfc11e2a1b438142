/*
 * Launches a client, spawns mobs at x 3, 5 and 7 with FrostfireGlow at amplifier 1, no effect, and
 * amplifier 5, then compares the engine's point lights with entries built by the light helper. It
 * expects one light per glowing mob, in spawn order, and none once the client level is cleared.
 */
package by.sytetor.frostfire_dragon;

import static org.junit.jupiter.api.Assertions.assertEquals;

import by.sytetor.frostfire_dragon.registry.FDEffects;
import dev.trulybright.core.engine.LightEngine;
import dev.trulybright.core.engine.source.PointLightEntry;
import dev.trulybright.core.light.Falloff;
import dev.trulybright.neoforge.TrulyBrightNeoForge;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.StandInLauncher;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FrostfireGlowLightTest {
    private static LivingEntity mob(ClientLevel level, double x, int glow) {
        LivingEntity mob = new LivingEntity(level);
        mob.setPos(x, 64, -2);
        level.addFreshEntity(mob);
        // A negative glow means no effect; otherwise the effect lasts 200 ticks at amplifier glow.
        if (glow >= 0) mob.addEffect(new MobEffectInstance(FDEffects.FrostfireGlow, 200, glow));
        return mob;
    }

    private static PointLightEntry light(LivingEntity mob, double luminance) {
        // A fixed constant XORed with the entity id gives each mob its own light id; the light
        // sits at half the mob's bounding-box height.
        return new PointLightEntry(0x46524F5354464952L ^ mob.getId(), mob.getX(), mob.getY() + 0.5D * mob.getBbHeight(), mob.getZ(),
                luminance, 9, Falloff.SMOOTHSTEP, 0.80f, 0.95f, 1.00f);
    }

    @Test
    void glowingMobsGiveColdPointLights(@TempDir Path gameDir) throws Exception {
        StandInLauncher.launch(Dist.CLIENT, gameDir);
        ClientLevel level = Minecraft.getInstance().level;
        LivingEntity dim = mob(level, 3, 1);
        mob(level, 5, -1);
        LivingEntity bright = mob(level, 7, 5);
        LightEngine engine = TrulyBrightNeoForge.get().engine();
        // Amplifier 1 must give luminance 9 and amplifier 5 luminance 13; the mob at x 5 has no
        // effect and must be absent.
        assertEquals(List.of(light(dim, 9), light(bright, 13)), engine.lights());

        Minecraft.getInstance().level = null;
        assertEquals(List.of(), engine.lights());
    }
}
