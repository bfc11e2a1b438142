/*
 * Shared fixture for server tests: startServer fills the level, player and mob fields before each
 * test, and subclasses add mobs or advance time with the helpers.
 */
package by.sytetor.frostfire_dragon;

import java.nio.file.Path;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.StandInLauncher;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Starts the mods on a dedicated server before each test, with the joined player at 0, 0, 0 and a mob one block away. */
abstract class ServerWorldTest {
    protected ServerLevel level;
    protected ServerPlayer player;
    protected LivingEntity mob;

    @BeforeEach
    void startServer(@TempDir Path gameDir) throws Exception {
        StandInLauncher game = StandInLauncher.launch(Dist.DEDICATED_SERVER, gameDir);
        level = game.level;
        player = game.player;
        mob = mob(1);
    }

    /**
     * Needs startServer to have run first, since level is null until then.
     */
    protected LivingEntity mob(double x) {
        LivingEntity entity = new LivingEntity(level);
        entity.setPos(x, 0, 0);
        level.addFreshEntity(entity);
        return entity;
    }

    /**
     * Zero or a negative count runs no ticks.
     */
    protected void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }
}
