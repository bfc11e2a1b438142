// Stand-in for TrulyBright's LightSource: where emitted lights go.
package dev.trulybright.core.engine;

import dev.trulybright.core.engine.source.PointLightEntry;

public interface LightSource {
    interface SpatialEntrySink {
        void accept(PointLightEntry entry);
    }
}
