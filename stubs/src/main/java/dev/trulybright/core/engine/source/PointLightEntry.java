// Stand-in for TrulyBright's PointLightEntry: one coloured point light.
package dev.trulybright.core.engine.source;

import dev.trulybright.core.light.Falloff;

public record PointLightEntry(long id, double x, double y, double z, double luminance, double range, Falloff falloff, float r, float g, float b) {}
