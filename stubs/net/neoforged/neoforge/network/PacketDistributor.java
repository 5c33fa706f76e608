// Stand-in for the loader's class net.neoforged.neoforge.network.PacketDistributor.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/** Sends payloads; the client's sends reach the server's handler on its next tick. */
public final class PacketDistributor {
    private PacketDistributor() {}

    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        launcher.Network.sendToServer(payload);
        for (CustomPacketPayload p : payloads) launcher.Network.sendToServer(p);
    }
}
