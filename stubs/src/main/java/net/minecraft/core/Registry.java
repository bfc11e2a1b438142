// Stand-in for Minecraft's registries: ordered id-to-value maps; a data-driven one reads its entries and tags from data/<ns>/ JSON on the class path.
package net.minecraft.core;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;

public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Function<JsonObject, T> dataLoader;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();

    // A built-in registry, listed in BuiltInRegistries.REGISTRY.
    public Registry(ResourceKey<? extends Registry<T>> key) {
        this(key, null);
        if (BuiltInRegistries.REGISTRY != null) register(BuiltInRegistries.REGISTRY, key.location(), this);
    }

    // A data-driven registry, whose entries load from data/<ns>/<registry path>/<path>.json.
    public Registry(ResourceKey<? extends Registry<T>> key, Function<JsonObject, T> dataLoader) {
        this.key = key;
        this.dataLoader = dataLoader;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        registry.add(id, value);
        return value;
    }

    public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) {
        return registry.add(id, value);
    }

    @SuppressWarnings("unchecked")
    private Holder.Reference<T> add(ResourceLocation id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + key.location());
        Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.create((ResourceKey<Registry<T>>) key, id), value);
        byId.put(id, holder);
        byValue.put(value, holder);
        if (value instanceof BlockItem item) Item.BY_BLOCK.put(item.getBlock(), item);
        return holder;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }
    public T get(ResourceLocation id) { Holder.Reference<T> holder = byId.get(id); return holder == null ? null : holder.value(); }
    public ResourceLocation getKey(T value) { Holder.Reference<T> holder = byValue.get(value); return holder == null ? null : holder.key().location(); }
    public Set<ResourceLocation> keySet() { return byId.keySet(); }
    @Override public Iterator<T> iterator() { return byId.values().stream().map(Holder.Reference::value).iterator(); }

    /**
     * A data-driven entry is read from its JSON on first lookup and then kept; Minecraft loads all
     * such entries when the world loads.
     */
    public Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
        Holder.Reference<T> holder = byId.get(key.location());
        if (holder == null && dataLoader != null) {
            JsonObject json = readJson(key.location(), this.key.location().getPath());
            if (json != null) holder = add(key.location(), dataLoader.apply(json));
        }
        if (holder == null) throw new IllegalStateException("Missing element " + key);
        return holder;
    }

    public Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag) {
        List<Holder<T>> members = new ArrayList<>();
        JsonObject json = readJson(tag.location(), "tags/" + key.location().getPath());
        // Tag files are reread on every call; nested # tags and optional entries are not handled,
        // and an unknown id adds a null member.
        if (json != null) json.getAsJsonArray("values").forEach(v -> members.add(byId.get(ResourceLocation.parse(v.getAsString()))));
        return members;
    }

    // Drops every entry outside the minecraft namespace, for a new game in the same process.
    public void reset() {
        byId.values().removeIf(holder -> !holder.key().location().getNamespace().equals("minecraft"));
        byValue.values().retainAll(byId.values());
    }

    private static JsonObject readJson(ResourceLocation id, String folder) {
        String path = "data/" + id.getNamespace() + "/" + folder + "/" + id.getPath() + ".json";
        try (InputStream in = Registry.class.getClassLoader().getResourceAsStream(path)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
