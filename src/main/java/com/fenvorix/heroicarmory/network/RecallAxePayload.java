/*
 * Defines an empty client-to-server message that makes the server call LeviathanEntity.recall for
 * the player who sent it. register wires the type, codec and handler into NeoForge's payload
 * registrar.
 */
package com.fenvorix.heroicarmory.network;

import com.fenvorix.heroicarmory.HeroicArmory;
import com.fenvorix.heroicarmory.entity.projectile.LeviathanEntity;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * C2S: ask the server to recall the thrown Leviathan ax.
 */
public record RecallAxePayload() implements CustomPacketPayload {

        public static final CustomPacketPayload.Type<RecallAxePayload> TYPE =
                        new CustomPacketPayload.Type<>(HeroicArmory.id("recall_axe"));

        /**
         * StreamCodec.unit writes no bytes and decodes to this one instance, which works only
         * because the record has no fields.
         */
        public static final StreamCodec<ByteBuf, RecallAxePayload> STREAM_CODEC =
                        StreamCodec.unit(new RecallAxePayload());

        @Override
        public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
                return TYPE;
        }

        public static void register(RegisterPayloadHandlersEvent event) {
                event.registrar("1").playToServer(TYPE, STREAM_CODEC, RecallAxePayload::handle);
        }

        private static void handle(RecallAxePayload payload, IPayloadContext ctx) {
                // enqueueWork moves the recall off the network thread onto the main server thread
                // before it touches the world.
                ctx.enqueueWork(() -> LeviathanEntity.recall(ctx.player()));
        }
}
