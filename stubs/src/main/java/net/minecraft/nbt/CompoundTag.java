// Stand-in for Minecraft's CompoundTag: named values; a missing long reads as 0.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public long getLong(String key) { return values.get(key) instanceof Long l ? l : 0L; }
    public void putLong(String key, long value) { values.put(key, value); }
}
