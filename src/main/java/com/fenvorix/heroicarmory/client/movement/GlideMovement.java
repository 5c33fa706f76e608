package com.fenvorix.heroicarmory.client.movement;

import com.fenvorix.heroicarmory.registry.ModAttachments;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

/**
 * Gentler falls while the glide attachment is set: descent speed is capped and
 * the player steers horizontally with the look direction.
 */
@EventBusSubscriber(modid = "heroicarmory", value = Dist.CLIENT)
public final class GlideMovement {

    private GlideMovement() {
    }

    /** Fastest allowed descent, blocks/tick. */
    private static final double MAX_FALL = -0.12;

    /** Horizontal speed cap, blocks/tick. */
    private static final double MAX_SPEED = 0.55;

    @SubscribeEvent
    static void onClientTick(ClientTickEvent.Post event) {
        LocalPlayer player = Minecraft.getInstance().player;
        // Runs only while the glide attachment is true; otherwise vanilla movement is untouched.
        if (player == null || !player.getData(ModAttachments.GALAXIA_GLIDE)) return;

        // steer with only the horizontal part of the look vector: glancing
        // down must not flip you into a nose dive
        Vec3 v = player.getDeltaMovement();
        Vec3 look = player.getLookAngle();
        // Adds 0.03 blocks/tick of look direction each tick to the current horizontal motion.
        Vec3 horizontal = new Vec3(v.x + look.x * 0.03, 0, v.z + look.z * 0.03);
        // Only the length is capped; e.g. 0.6 becomes 0.55 in the same direction.
        if (horizontal.length() > MAX_SPEED) {
            horizontal = horizontal.normalize().scale(MAX_SPEED);
        }
        // Math.max with a negative cap only limits fast falls; rising or slower falling keeps its
        // y.
        player.setDeltaMovement(horizontal.x, Math.max(v.y, MAX_FALL), horizontal.z);
    }
}
