// Stand-in for FML's ModConfig: one registered config of a mod, stored as config/<modid>-<type>.toml.
package net.neoforged.fml.config;

import java.nio.file.Path;
import java.util.Locale;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER, STARTUP }

    private final Type type;
    private final ModConfigSpec spec;
    private final String fileName;
    private Path fullPath;

    public ModConfig(Type type, ModConfigSpec spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.fileName = modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
    }

    public Type getType() { return type; }
    public ModConfigSpec getSpec() { return spec; }
    public String getFileName() { return fileName; }
    public Path getFullPath() { return fullPath; }

    /**
     * Loads straight from the given folder; NeoForge's tracker loads configs itself and watches
     * the files for changes.
     */
    public void load(Path configDir) {
        fullPath = configDir.resolve(fileName);
        try {
            java.nio.file.Files.createDirectories(configDir);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        spec.load(fullPath);
    }
}
