// Stand-in for Minecraft's DeltaTracker: the partial tick passed to renderers.
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ZERO = new DeltaTracker() {};
}
