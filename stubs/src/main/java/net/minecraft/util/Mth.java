// Stand-in for Minecraft's Mth: the maths helpers the mods call.
package net.minecraft.util;

public final class Mth {
    public static double nextDouble(RandomSource random, double min, double max) {
        return min >= max ? min : random.nextDouble() * (max - min) + min;
    }

    public static int clamp(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
}
