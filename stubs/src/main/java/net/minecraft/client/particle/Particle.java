// Stand-in for Minecraft's Particle: position, speed, age and lifetime; it moves each tick and is removed when its lifetime ends.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.phys.Vec3;

public abstract class Particle {
    protected final ClientLevel level;
    protected double x, y, z, xd, yd, zd;
    /**
     * Lifetime starts at a fixed 20 here; Minecraft picks a random one.
     */
    protected int age, lifetime = 20;
    protected float gravity, friction = 0.98F;
    private boolean removed;

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this.level = level;
        this.x = x; this.y = y; this.z = z;
        this.xd = xd; this.yd = yd; this.zd = zd;
    }

    public void tick() {
        if (age++ >= lifetime) {
            remove();
            return;
        }
        yd -= 0.04 * gravity;
        // Moves with no block collision, unlike Minecraft.
        x += xd; y += yd; z += zd;
        xd *= friction; yd *= friction; zd *= friction;
    }

    public abstract ParticleRenderType getRenderType();

    public Vec3 getPos() { return new Vec3(x, y, z); }
    public int getLifetime() { return lifetime; }
    public boolean isAlive() { return !removed; }
    public void remove() { removed = true; }
}
