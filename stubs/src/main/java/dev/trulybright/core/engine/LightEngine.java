// Stand-in for TrulyBright's light engine: keeps the light sources and collects the lights they emit now; renders nothing.
package dev.trulybright.core.engine;

import dev.trulybright.core.api.behavior.LightBehavior;
import dev.trulybright.core.engine.source.PointLightEntry;
import java.util.ArrayList;
import java.util.List;

public class LightEngine {
    private final List<LightBehavior> sources = new ArrayList<>();

    public void addSource(LightBehavior source) { sources.add(source); }

    public List<LightBehavior> sources() { return sources; }

    public List<PointLightEntry> lights() {
        List<PointLightEntry> lights = new ArrayList<>();
        sources.forEach(source -> source.emit(lights::add));
        return lights;
    }
}
