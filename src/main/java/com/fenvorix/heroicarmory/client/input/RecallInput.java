package com.fenvorix.heroicarmory.client.input;

import com.fenvorix.heroicarmory.network.RecallAxePayload;

import net.minecraft.world.InteractionHand;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Right-clicking with an empty main hand sends the {@link RecallAxePayload},
 * both in open air and against a block.
 */
@EventBusSubscriber(modid = "heroicarmory", value = Dist.CLIENT)
public final class RecallInput {

    private RecallInput() {
    }

    @SubscribeEvent
    static void onRightClickAir(PlayerInteractEvent.RightClickEmpty event) {
        // Only the main hand sends, so one click sends one payload.
        if (event.getHand() == InteractionHand.MAIN_HAND) {
            PacketDistributor.sendToServer(new RecallAxePayload());
        }
    }

    /** The same against a block, client-side only and only with an empty main hand. */
    @SubscribeEvent
    static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // RightClickBlock fires on both sides; the client check keeps the server from calling
        // sendToServer, and the empty-hand check matches the air case.
        if (event.getLevel().isClientSide() && event.getHand() == InteractionHand.MAIN_HAND
                && event.getEntity().getMainHandItem().isEmpty()) {
            PacketDistributor.sendToServer(new RecallAxePayload());
        }
    }
}
