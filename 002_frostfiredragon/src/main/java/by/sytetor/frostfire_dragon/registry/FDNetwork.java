/*
 * Keeps per-player frostfire numbers in NeoForge data attachments and pushes four of them to the
 * owning client on every server tick. Seven float attachments and two long attachments share one
 * DeferredRegister, and register() attaches both that register and the payload registration to the
 * bus it is given. onPlayerTick reads shield, temp shield, rebirth cooldown and threshold end from
 * the server player and sends them in a ShieldSyncPayload; the client handler writes those four
 * values into the same attachments on its local player. The other five float attachments are not
 * part of this payload.
 */
package by.sytetor.frostfire_dragon.registry;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Player data of the mod, kept as data attachments that start at 0, and the payload that copies the values the client reads
 * (the HUD and the tooltips) from the server player to its client after each server tick of that player.
 */
@EventBusSubscriber(modid = "frostfire_dragon")
public final class FDNetwork {
    private FDNetwork() {}

    /**
     * None of the attachment types below exists until register() attaches this register to a bus.
     */
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "frostfire_dragon");

    /**
     * floatData gives every float attachment a default of 0f, so getData on a player whose value
     * was never set returns 0 rather than null.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Float>> AEGIS_DAMAGE_AMOUNT = floatData("aegis_damage_amount");
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Float>> PULSE_DAMAGE_AMOUNT = floatData("pulse_damage_amount");
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Float>> FROSTFIRE_SHIELD = floatData("frostfire_shield");
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Float>> FROSTFIRE_SHIELD_CAPACITY = floatData("frostfire_shield_capacity");
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Float>> FROSTFIRE_TEMP_SHIELD = floatData("frostfire_temp_shield");
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Float>> FROSTFIRE_SHIELD_ABSORBED_DAMAGE = floatData("frostfire_shield_absorbed_damage");
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Float>> FROSTFIRE_SHIELD_DECAY = floatData("frostfire_shield_decay");
    /**
     * Both hold game times: the tick at which the rebirth cooldown, or the threshold window, ends.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Long>> FROSTFIRE_REBIRTH_COOLDOWN =
            ATTACHMENT_TYPES.register("frostfire_rebirth_cooldown", () -> AttachmentType.builder(() -> 0L).build());
    /**
     * A default of 0L puts a fresh player's cooldown end and window end at game tick 0.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Long>> FROSTFIRE_THRESHOLD_END =
            ATTACHMENT_TYPES.register("frostfire_threshold_end", () -> AttachmentType.builder(() -> 0L).build());

    /**
     * No serializer is set on the builder, so these values are not written into the player's saved
     * data.
     */
    private static DeferredHolder<AttachmentType<?>, AttachmentType<Float>> floatData(String name) {
        return ATTACHMENT_TYPES.register(name, () -> AttachmentType.builder(() -> 0f).build());
    }

    /**
     * Pass the mod event bus here, before the registration events fire. The payload is registered on that bus too, as this
     * class subscribes to the game bus.
     */
    public static void register(IEventBus eventBus) {
        // Reading any attachment holder before this registration has run fails, since the holder
        // has nothing bound yet.
        ATTACHMENT_TYPES.register(eventBus);
        eventBus.addListener(FDNetwork::registerPayloads);
    }

    /**
     * Floats carry shield amounts and longs carry game-time ticks.
     */
    public record ShieldSyncPayload(float shield, float tempShield, long rebirthCooldown, long thresholdEnd) implements CustomPacketPayload {
        public static final Type<ShieldSyncPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("frostfire_dragon", "shield_sync"));
        /**
         * composite passes decoded values to the constructor by position, so the field order here
         * is the wire order and must match the record's component order; VAR_LONG writes small
         * values such as the default 0 in a single byte.
         */
        public static final StreamCodec<ByteBuf, ShieldSyncPayload> STREAM_CODEC = StreamCodec.composite(
                ByteBufCodecs.FLOAT, ShieldSyncPayload::shield,
                ByteBufCodecs.FLOAT, ShieldSyncPayload::tempShield,
                ByteBufCodecs.VAR_LONG, ShieldSyncPayload::rebirthCooldown,
                ByteBufCodecs.VAR_LONG, ShieldSyncPayload::thresholdEnd,
                ShieldSyncPayload::new);

        @Override
        public Type<ShieldSyncPayload> type() {
            return TYPE;
        }
    }

    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // Version "1" must match on both sides for the payload to be accepted, and playToClient
        // allows it to flow only from server to client.
        event.registrar("1").playToClient(ShieldSyncPayload.TYPE, ShieldSyncPayload.STREAM_CODEC, (payload, context) -> {
            // context.player() is the receiving client's own player, so the values overwrite that
            // player's local copy of the attachments.
            Player player = context.player();
            player.setData(FROSTFIRE_SHIELD, payload.shield());
            player.setData(FROSTFIRE_TEMP_SHIELD, payload.tempShield());
            player.setData(FROSTFIRE_REBIRTH_COOLDOWN, payload.rebirthCooldown());
            player.setData(FROSTFIRE_THRESHOLD_END, payload.thresholdEnd());
        });
    }

    /**
     * Lowest priority, so the values sent are the ones the other tick handlers have just updated.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // Client-side player ticks are skipped; only the server player sends.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // One packet per player per tick, sent even when none of the four values changed.
        PacketDistributor.sendToPlayer(player, new ShieldSyncPayload(player.getData(FROSTFIRE_SHIELD), player.getData(FROSTFIRE_TEMP_SHIELD),
                player.getData(FROSTFIRE_REBIRTH_COOLDOWN), player.getData(FROSTFIRE_THRESHOLD_END)));
    }
}
