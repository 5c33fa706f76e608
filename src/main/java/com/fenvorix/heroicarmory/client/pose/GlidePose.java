package com.fenvorix.heroicarmory.client.pose;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.fenvorix.heroicarmory.registry.ModAttachments;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;

/** Tilts the player model forward while gliding in the air. */
@EventBusSubscriber(value = Dist.CLIENT, modid = "heroicarmory")
public final class GlidePose {

    /** Height of the rotation pivot above the feet, in blocks. */
    private static final float PIVOT = 0.9F;

    private GlidePose() {}

    private static boolean gliding(Player player) {
        // Gliding needs both the attachment flag and being off the ground. Landing ends the tilt
        // at once.
        return player.getData(ModAttachments.GALAXIA_GLIDE) && !player.onGround();
    }

    @SubscribeEvent
    static void onRenderPre(RenderPlayerEvent.Pre event) {
        Player player = event.getEntity();
        if (!gliding(player)) return;
        // Yaw away the body's facing so the pitch acts on the model's own axes
        float facing = 180F - Mth.rotLerp(event.getPartialTick(), player.yBodyRotO, player.yBodyRot);
        // Tilt further forward the faster the player falls
        float tilt = -70F - Mth.clamp((float) -player.getDeltaMovement().y * 60F, 0F, 15F);
        // Rotate about a raised pivot instead of the feet; popped again in onRenderPost
        PoseStack pose = event.getPoseStack();
        pose.pushPose();
        pose.translate(0F, PIVOT, 0F);
        // The yaw, then pitch, then reverse yaw pitches along the body's facing. Dropping either
        // yaw tilts the model sideways.
        pose.mulPose(Axis.YP.rotationDegrees(facing));
        pose.mulPose(Axis.XP.rotationDegrees(tilt));
        pose.mulPose(Axis.YP.rotationDegrees(-facing));
        pose.translate(0F, -PIVOT, 0F);
    }

    @SubscribeEvent
    static void onRenderPost(RenderPlayerEvent.Post event) {
        // Pop only if Pre pushed. Both events use the same gliding test, so the pose stack stays
        // balanced.
        if (gliding(event.getEntity()))
            event.getPoseStack().popPose();
    }
}
