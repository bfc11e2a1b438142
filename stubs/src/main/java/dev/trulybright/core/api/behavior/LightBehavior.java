// Stand-in for TrulyBright's LightBehavior: a source that emits lights each frame.
package dev.trulybright.core.api.behavior;

import dev.trulybright.core.engine.LightSource;

public interface LightBehavior {
    void emit(LightSource.SpatialEntrySink sink);
}
