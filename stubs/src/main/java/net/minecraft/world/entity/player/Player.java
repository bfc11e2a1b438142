// Stand-in for Minecraft's Player: game mode, and the PlayerTickEvent pair around each tick.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Player extends LivingEntity {
    private GameType gameMode = GameType.SURVIVAL;

    protected Player(Level level) { super(level); }

    public void setGameMode(GameType gameMode) { this.gameMode = gameMode; }
    /**
     * Here a plain field decides these; in the game each player subclass answers them.
     */
    public boolean isCreative() { return gameMode == GameType.CREATIVE; }
    public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }

    @Override
    public void tick() {
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
        super.tick();
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }
}
