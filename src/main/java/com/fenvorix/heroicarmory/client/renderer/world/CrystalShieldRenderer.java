/*
 * Once per frame, after entities are drawn, renders a ring of shield plates orbiting each loaded
 * player that has the crystal shields attachment. The number of plates comes from the attachment's
 * count, and their angle comes from game time plus the partial tick. Each plate is placed at the
 * player's interpolated position minus the camera position. The shield model is baked lazily and
 * cached in a static field. All plates go into one translucent buffer that is flushed at the end.
 */
package com.fenvorix.heroicarmory.client.renderer.world;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.fenvorix.heroicarmory.HeroicArmory;
import com.fenvorix.heroicarmory.registry.ModAttachments;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ShieldModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

/**
 * Dibuja los escudos de cristal orbitando a cada jugador que tenga el adjunto
 * de escudos, renderizando directamente la placa del modelo de escudo de Minecraft.
 */
@EventBusSubscriber(modid = "heroicarmory", value = Dist.CLIENT)
public final class CrystalShieldRenderer {

    private static final RenderType TYPE = RenderType.entityTranslucent(
            HeroicArmory.id("textures/entity/crystal_shield.png"));

    /**
     * Stays null until the first frame with a level loaded, then is baked once and reused.
     */
    private static ShieldModel model;

    @SubscribeEvent
    static void onRenderLevel(RenderLevelStageEvent event) {
        // The event fires for several stages, and drawing is limited to one so the shields are not
        // drawn more than once per frame.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_ENTITIES) return;
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) return;

        if (model == null) {
            model = new ShieldModel(mc.getEntityModels().bakeLayer(ModelLayers.SHIELD));
        }

        float partial = event.getPartialTick().getGameTimeDeltaPartialTick(false);
        // Game time advances 1 per tick, so the orbit moves 3 degrees per tick and completes a
        // full circle every 120 ticks.
        float time = mc.level.getGameTime() + partial;
        Vec3 cam = event.getCamera().getPosition();
        PoseStack pose = event.getPoseStack();
        MultiBufferSource.BufferSource buffers = mc.renderBuffers().bufferSource();

        for (Player player : mc.level.players()) {
            // Players without the attachment are skipped, so getData is only read when the data is
            // present.
            if (!player.hasData(ModAttachments.CRYSTAL_SHIELDS)) continue;
            int count = player.getData(ModAttachments.CRYSTAL_SHIELDS).count();
            Vec3 pos = player.getPosition(partial);
            for (int i = 0; i < count; i++) {
                // Plates are spaced evenly: with a count of 3 they sit at offsets of 0, 120 and
                // 240 degrees. A count of 0 never enters the loop, so no division by zero happens.
                float angle = time * 3.0F + i * 360.0F / count;
                double rad = Math.toRadians(angle);
                pose.pushPose();
                // Órbita de radio 1.1 alrededor del jugador, a un bloque de altura.
                pose.translate(pos.x - cam.x + Math.cos(rad) * 1.1, pos.y - cam.y + 1.0, pos.z - cam.z + Math.sin(rad) * 1.1);
                // The rotation depends on the same angle, so each plate keeps the same facing
                // relative to its place on the orbit as it circles.
                pose.mulPose(Axis.YP.rotationDegrees(90.0F - angle));
                pose.scale(0.6F, -0.6F, -0.6F);
                // Full-bright light makes the plates ignore world lighting, and the white tint
                // leaves the texture colours unchanged.
                model.plate().render(pose, buffers.getBuffer(TYPE), LightTexture.FULL_BRIGHT, OverlayTexture.NO_OVERLAY, 0xFFFFFFFF);
                pose.popPose();
            }
        }

        // Flushes only this render type, so the plates are drawn during this stage.
        buffers.endBatch(TYPE);
    }

    private CrystalShieldRenderer() {
    }
}
