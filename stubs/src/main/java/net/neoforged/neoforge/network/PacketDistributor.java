// Stand-in for NeoForge's PacketDistributor: sends payloads to a player's client.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    /**
     * Delivers in-process through PayloadRegistrar rather than over a network connection as
     * NeoForge does.
     */
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        PayloadRegistrar.sendToClient(player, payload);
        for (CustomPacketPayload more : payloads) PayloadRegistrar.sendToClient(player, more);
    }
}
