// Stand-in for Minecraft's MinecraftServer: holds the registries and the command dispatcher.
package net.minecraft.server;

import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;

public class MinecraftServer {
    private final RegistryAccess registryAccess;
    private final Commands commands = new Commands();

    public MinecraftServer(RegistryAccess registryAccess) { this.registryAccess = registryAccess; }

    public RegistryAccess registryAccess() { return registryAccess; }
    public Commands getCommands() { return commands; }
}
