/*
 * Supplies point lights to the client-side light engine. On each emit call it walks the entities
 * the client level renders and gives the sink one light for each living entity under the
 * FrostfireGlow effect. Brightness grows with the effect's amplifier, while colour, range and
 * falloff are fixed.
 */
package by.sytetor.frostfire_dragon.client.trulybright;

import by.sytetor.frostfire_dragon.registry.FDEffects;

import dev.trulybright.core.api.behavior.LightBehavior;
import dev.trulybright.core.engine.LightSource;
import dev.trulybright.core.engine.source.PointLightEntry;
import dev.trulybright.core.light.Falloff;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public final class FrostfireGlowLightBehavior implements LightBehavior {

    // Уникальный префикс, чтобы id не столкнулся ни с чем
    private static final long SOURCE_ID_PREFIX = 0x46524F5354464952L; // "FROSTFIR"

    /**
     * Clamping keeps out-of-range amplifiers on the scale, so a negative amplifier gives 7 and
     * amplifier 10 gives 13.
     */
    private static double getLuminance(int amplifier) {
        // Нечто разумное:
        // 0 -> 7, 1 -> 9, 2 -> 11, 3+ -> 13
        int level = Mth.clamp(amplifier, 0, 3);
        return 7.0 + level * 2.0;
    }

    @Override
    public void emit(LightSource.SpatialEntrySink sink) {
        Minecraft mc = Minecraft.getInstance();
        ClientLevel level = mc.level;
        // With no level loaded there are no entities, so no lights are emitted.
        if (level == null) return;

        for (Entity entity : level.entitiesForRendering()) {
            if (!(entity instanceof LivingEntity living)) continue;

            MobEffectInstance instance = living.getEffect(FDEffects.FrostfireGlow);
            if (instance == null) continue;

            int amp = instance.getAmplifier();
            double luminance = getLuminance(amp);

            double x = living.getX();
            // Источник света на середине высоты сущности
            double y = living.getY() + 0.5D * living.getBbHeight();
            double z = living.getZ();

            // The same entity gives the same id on every call. toUnsignedLong stops a negative
            // entity id from flipping the upper 32 bits of the prefix, so only the low half
            // varies.
            long id = SOURCE_ID_PREFIX ^ Integer.toUnsignedLong(living.getId());

            // Очень холодный голубоватый белый
            float r = 0.80f;
            float g = 0.95f;
            float b = 1.00f;

            double range = 9.0D; // радиус ~9 блоков

            sink.accept(new PointLightEntry(
                    id,
                    x, y, z,
                    luminance,
                    range,
                    Falloff.SMOOTHSTEP,
                    r, g, b
            ));
        }
    }
}
