// Stand-in for Minecraft's Enchantment: read from data/<ns>/enchantment/<path>.json; its "slots" say where it counts.
package net.minecraft.world.item.enchantment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;

public record Enchantment(Component description, int maxLevel, List<String> slots) {
    public static Enchantment fromJson(JsonObject json) {
        List<String> slots = new ArrayList<>();
        json.getAsJsonArray("slots").forEach(slot -> slots.add(slot.getAsString()));
        JsonElement description = json.get("description");
        // A plain string becomes a translation key here; the game's component codec reads it as
        // literal text.
        String key = description.isJsonObject() ? description.getAsJsonObject().get("translate").getAsString() : description.getAsString();
        return new Enchantment(Component.translatable(key), json.get("max_level").getAsInt(), slots);
    }

    public boolean matchingSlot(EquipmentSlot slot) {
        return slots.stream().anyMatch(group -> switch (group) {
            case "any" -> true;
            case "armor" -> slot.isArmor();
            case "hand" -> !slot.isArmor();
            default -> group.equals(slot.getName());
        });
    }
}
