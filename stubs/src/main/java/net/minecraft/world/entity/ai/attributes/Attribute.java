// Stand-in for Minecraft's (ranged) Attribute: a default value and the range values are clamped to.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(double defaultValue, double min, double max) {}
