// Stand-in for Minecraft's Holder: a registered value together with its key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T value();

    ResourceKey<T> getKey();

    default boolean is(ResourceKey<T> key) { return getKey() == key; }

    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
        @Override public ResourceKey<T> getKey() { return key; }
    }
}
