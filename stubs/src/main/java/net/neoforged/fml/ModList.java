// Stand-in for FML's ModList: the ids of the mods loaded in this game.
package net.neoforged.fml;

import java.util.Set;

public class ModList {
    private static ModList instance = new ModList(Set.of());
    private final Set<String> ids;

    private ModList(Set<String> ids) { this.ids = ids; }

    public static ModList get() { return instance; }

    static void set(Set<String> ids) { instance = new ModList(Set.copyOf(ids)); }

    public boolean isLoaded(String modId) { return ids.contains(modId); }
}
