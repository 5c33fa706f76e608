// Part of the launcher that stands in for the game: the connection between the client and the server.
package launcher;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.CompletableFuture;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/**
 * Holds the server's handlers by payload type. The client's sends wait in a queue until the server's
 * next tick, which runs each handler with the sending player, then the work the handlers enqueued.
 */
public final class Network {
    private static final Map<ResourceLocation, IPayloadHandler<?>> TO_SERVER = new HashMap<>();
    private static final Queue<CustomPacketPayload> PENDING = new ArrayDeque<>();

    private Network() {}

    /**
     * The version argument is ignored here, unlike NeoForge, which compares the payload versions
     * of client and server when they connect and can refuse the connection on a mismatch.
     */
    public static <T extends CustomPacketPayload> void registerToServer(CustomPacketPayload.Type<T> type, String version, IPayloadHandler<T> handler) {
        if (TO_SERVER.putIfAbsent(type.id(), handler) != null) {
            throw new IllegalStateException("Payload " + type.id() + " is already registered");
        }
    }

    public static void sendToServer(CustomPacketPayload payload) {
        ResourceLocation id = payload.type().id();
        if (!TO_SERVER.containsKey(id)) throw new IllegalStateException("Payload " + id + " is not registered to the server");
        // The payload object itself is queued and later passed to the handler, with no encoding
        // and decoding through a codec as the real network does.
        PENDING.add(payload);
        Changes.add("packet %s sent", id);
    }

    /** Drops the packets still on their way, as when the connection closes. */
    public static void clear() {
        PENDING.clear();
    }

    /** Called at the start of each server tick: delivers the queued payloads from the player. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void serverTick(ServerPlayer player) {
        List<Runnable> work = new ArrayList<>();
        IPayloadContext context = new IPayloadContext() {
            @Override
            public Player player() {
                return player;
            }

            @Override
            public CompletableFuture<Void> enqueueWork(Runnable task) {
                CompletableFuture<Void> done = new CompletableFuture<>();
                work.add(() -> {
                    task.run();
                    done.complete(null);
                });
                return done;
            }
        };
        CustomPacketPayload payload;
        while ((payload = PENDING.poll()) != null) {
            IPayloadHandler handler = TO_SERVER.get(payload.type().id());
            handler.handle(payload, context);
        }
        work.forEach(Runnable::run);
    }
}
