// Stand-in for Minecraft's Level: game time, the entities it ticks, registries, damage sources; sounds played are recorded.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public record PlayedSound(SoundEvent sound, SoundSource source, double x, double y, double z, float volume, float pitch) {}

    public final List<PlayedSound> sounds = new ArrayList<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final boolean clientSide;
    private final RegistryAccess registryAccess;
    private final DamageSources damageSources;
    private long gameTime;

    protected Level(boolean clientSide, RegistryAccess registryAccess) {
        this.clientSide = clientSide;
        this.registryAccess = registryAccess;
        this.damageSources = new DamageSources(registryAccess);
    }

    public boolean isClientSide() { return clientSide; }
    public long getGameTime() { return gameTime; }
    public RegistryAccess registryAccess() { return registryAccess; }
    public DamageSources damageSources() { return damageSources; }
    public MinecraftServer getServer() { return null; }

    public <T> Holder<T> holderOrThrow(ResourceKey<T> key) {
        return registryAccess.<T>lookupOrThrow(ResourceKey.createRegistryKey(key.registry())).getOrThrow(key);
    }

    /**
     * NeoForge posts EntityJoinLevelEvent when an entity is added; this stub only appends it to
     * the list.
     */
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public List<Entity> getEntities(Entity except, AABB area) {
        return entities.stream().filter(e -> e != except && e.getBoundingBox().intersects(area)).toList();
    }

    // One game tick: time advances, then every living entity ticks.
    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities)) {
            // Entities with zero health stop ticking here, while the game keeps ticking them until
            // removed.
            if (!entity.isAlive()) continue;
            entity.tickCount++;
            entity.tick();
        }
    }

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(player, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(sound, source, x, y, z, volume, pitch));
    }
}
