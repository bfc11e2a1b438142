// Stand-in for Minecraft's Entity: id, UUID, position, rotation, bounding box, tick count, persistent data and data attachments.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;

public abstract class Entity {
    private static int nextId;
    private final int id = ++nextId;
    private UUID uuid = UUID.randomUUID();
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    private double x, y, z;
    public int tickCount;
    public int invulnerableTime;

    protected Entity(Level level) { this.level = level; }

    public Level level() { return level; }
    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vec3 position() { return new Vec3(x, y, z); }
    /**
     * Always 0 and the zero vector, whichever way the entity faces; the game returns its real
     * rotation.
     */
    public float getYRot() { return 0; }
    public Vec2 getRotationVector() { return Vec2.ZERO; }
    /**
     * Fixed at the player's 0.6 by 1.8 for every entity, where the game reads each entity's own
     * dimensions.
     */
    public float getBbWidth() { return 0.6F; }
    public float getBbHeight() { return 1.8F; }
    public CompoundTag getPersistentData() { return persistentData; }
    public RegistryAccess registryAccess() { return level.registryAccess(); }
    public DamageSources damageSources() { return level.damageSources(); }

    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public AABB getBoundingBox() {
        double half = getBbWidth() / 2;
        return new AABB(x - half, y, z - half, x + half, y + getBbHeight(), z + half);
    }

    @SuppressWarnings("unchecked")
    public <T> T getData(AttachmentType<T> type) { return (T) attachments.computeIfAbsent(type, t -> type.createDefault()); }
    public <T> T getData(Supplier<AttachmentType<T>> type) { return getData(type.get()); }
    @SuppressWarnings("unchecked")
    public <T> T setData(AttachmentType<T> type, T data) { return (T) attachments.put(type, data); }
    public <T> T setData(Supplier<AttachmentType<T>> type, T data) { return setData(type.get(), data); }

    /**
     * Fixed answers: always alive and never removed, hurt deals no damage and returns false, and
     * tick does nothing.
     */
    public boolean isAlive() { return true; }
    public boolean isRemoved() { return false; }
    public boolean hurt(DamageSource source, float amount) { return false; }
    public void tick() {}
}
