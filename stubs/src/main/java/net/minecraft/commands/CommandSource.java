// Stand-in for Minecraft's CommandSource.
package net.minecraft.commands;

public interface CommandSource {
    CommandSource NULL = new CommandSource() {};
}
