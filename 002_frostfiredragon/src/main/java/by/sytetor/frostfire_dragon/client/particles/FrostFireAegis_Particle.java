/*
 * A translucent client particle that keeps the exact speed it was spawned with, keeps 90% of that
 * speed per tick through friction 0.9, and disappears after 20 ticks. Provider holds the sprite
 * set it is given and passes it to every particle it creates, and each particle picks its frame
 * from its age.
 */
package by.sytetor.frostfire_dragon.client.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * The aegis particle: starts where and as fast as it is sent, slows down, and steps through its sprites over its lifetime.
 */
public class FrostFireAegis_Particle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected FrostFireAegis_Particle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        // Set again because the base constructor may randomise the speed.
        this.xd = xSpeed;
        this.yd = ySpeed;
        this.zd = zSpeed;
        this.friction = 0.9F;
        // With lifetime 20, setSpriteFromAge spreads the set's frames over 20 ticks, e.g. 5 frames
        // give about one frame per 4 ticks.
        this.lifetime = 20;
        this.sprites = sprites;
        // Picks the first frame now, so the particle has a sprite before its first tick.
        this.setSpriteFromAge(sprites);
    }

    @Override
    public void tick() {
        super.tick();
        // Runs after super.tick() has advanced the age, so the frame matches the new age.
        this.setSpriteFromAge(sprites);
    }

    @Override
    public ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new FrostFireAegis_Particle(level, x, y, z, xSpeed, ySpeed, zSpeed, sprites);
        }
    }
}
