/*
 * Prints, for each loaded mod, how many entries it owns in each registry, its creative tabs with
 * their items, and where each of its config files lives.
 */
package example;

import java.nio.file.Path;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.StandInLauncher;
import net.neoforged.fml.config.ModConfig;

/** Starts the mods on the class path as a client, in ./run, and prints what each one registered, with the names its tabs show. */
public class Main {
    public static void main(String[] args) throws Exception {
        // The relative run directory is resolved against the working directory.
        StandInLauncher game = StandInLauncher.launch(Dist.CLIENT, Path.of("run"));
        for (ModContainer mod : game.mods.values()) {
            System.out.println("== " + mod.getModId());
            for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
                // An entry belongs to a mod when its key's namespace equals the mod id; registries
                // where the mod owns nothing print no line.
                long count = registry.keySet().stream().filter(id -> id.getNamespace().equals(mod.getModId())).count();
                if (count > 0) System.out.println("  " + registry.key().location() + ": " + count);
            }
            for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
                ResourceLocation id = BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab);
                if (!id.getNamespace().equals(mod.getModId())) continue;
                System.out.println("  tab " + id + " \"" + tab.getDisplayName().getString() + "\":");
                // Each item line shows its registry id and the display name resolved from its
                // description key.
                for (ItemStack stack : tab.getDisplayItems()) System.out.println("    " + BuiltInRegistries.ITEM.getKey(stack.getItem())
                        + " \"" + Component.translatable(stack.getItem().getDescriptionId()).getString() + "\"");
            }
            // A config with no full path is listed by file name and marked as not loaded on this
            // dist.
            for (ModConfig config : mod.getConfigs())
                System.out.println("  config " + (config.getFullPath() == null ? config.getFileName() + " (not loaded on this dist)" : config.getFullPath().toAbsolutePath()));
        }
    }
}
