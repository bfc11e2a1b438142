// Stand-in for TrulyBright's Falloff curves.
package dev.trulybright.core.light;

public enum Falloff { SMOOTHSTEP }
