// Stand-in for NeoForge's game event bus; it refuses mod-bus events, and each new game gets a fresh one.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.IModBusEvent;

public class NeoForge {
    public static IEventBus EVENT_BUS = newBus();

    public static IEventBus newBus() {
        return BusBuilder.builder().classChecker(type -> {
            if (IModBusEvent.class.isAssignableFrom(type)) throw new IllegalArgumentException(type + " is a mod bus event and cannot go on the game bus");
        }).build();
    }
}
