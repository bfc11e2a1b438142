// Stand-in for NeoForge's PayloadRegistrar: keeps each payload's codec and client handler, and delivers a payload through them.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    private record ToClient<T>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {}

    private static final Map<ResourceLocation, ToClient<?>> TO_CLIENT = new HashMap<>();

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        TO_CLIENT.put(type.id(), new ToClient<>(codec, handler));
        return this;
    }

    // Encodes the payload as the server would, decodes it as the client would, and hands it to the handler of that player's client.
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void sendToClient(ServerPlayer player, T payload) {
        ToClient<T> entry = (ToClient<T>) TO_CLIENT.get(payload.type().id());
        if (entry == null) throw new IllegalStateException("Unregistered payload " + payload.type().id());
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(player.registryAccess());
        entry.codec().encode(buffer, payload);
        T received = entry.codec().decode(buffer);
        Minecraft client = Minecraft.getInstance();
        // Only the client that joined as this server player (the same UUID) receives it.
        if (client != null && client.player != null && client.player.getUUID().equals(player.getUUID()))
            entry.handler().handle(received, () -> client.player);
    }
}
