// Stand-in for Minecraft's LevelBasedValue: a constant, or linear in the level; its codec reads either form.
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.Codec;

public interface LevelBasedValue {
    Codec<LevelBasedValue> CODEC = json -> {
        if (json.isJsonPrimitive()) return constant(json.getAsFloat());
        var object = json.getAsJsonObject();
        // Only the exact string "linear" is read; the game also accepts "minecraft:linear" and
        // other types.
        if (!object.get("type").getAsString().equals("linear")) throw new IllegalArgumentException("Unknown level based value: " + json);
        return new Linear(object.get("base").getAsFloat(), object.get("per_level_above_first").getAsFloat());
    };

    float calculate(int level);

    static LevelBasedValue constant(float value) { return level -> value; }

    record Linear(float base, float perLevelAboveFirst) implements LevelBasedValue {
        @Override public float calculate(int level) { return base + perLevelAboveFirst * (level - 1); }
    }
}
