/*
 * Draws a pair of bat wings, taken from the baked vanilla bat model, on the back of a player who
 * is gliding with Galaxia or is in Devil Trigger. Each frame, render picks one pose from the
 * player's state and passes a scale, two fold angles and a tint to draw. draw writes those angles
 * into the two wing parts held by this layer, moves into the player's body pose and renders both
 * wings. The wing parts are reused on every frame, so their rotations are always set again before
 * drawing.
 */
package com.fenvorix.heroicarmory.client.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.fenvorix.heroicarmory.ability.dmc.RebellionAbility;
import com.fenvorix.heroicarmory.registry.ModAttachments;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * Dibuja alas de murciélago (modelo y textura vanilla del murciélago) en la
 * espalda del jugador. Se usan para el planeo de Galaxia y para el Devil
 * Trigger de Rebellion, ajustando escala, plegado de las alas y color.
 */
public class WingsLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    // Recorte sin ocultación de caras: las alas se ven por ambos lados.
    private static final RenderType TYPE =
            RenderType.entityCutoutNoCull(ResourceLocation.withDefaultNamespace("textures/entity/bat.png"));
    /**
     * Tint colours handed to the wing render: DEVIL for Devil Trigger and META_KNIGHT for the
     * Galaxia glide.
     */
    private static final int DEVIL = 0xFFC02020;
    private static final int META_KNIGHT = 0xFF3A2C78;

    /**
     * Wing parts from the bat model's body; each has a tip child whose rotation draw also sets.
     */
    private final ModelPart rightWing;
    private final ModelPart leftWing;

    public WingsLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent,
                      EntityModelSet models) {
        super(parent);
        // Parts are looked up by name, so these names must match the bat layer definition or
        // construction fails.
        ModelPart body = models.bakeLayer(ModelLayers.BAT).getChild("body");
        this.rightWing = body.getChild("right_wing");
        this.leftWing = body.getChild("left_wing");
    }

    @Override
    public void render(PoseStack pose, MultiBufferSource buffers, int light,
                       AbstractClientPlayer player, float limbSwing, float limbSwingAmount,
                       float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Glide is checked first, so a player who is gliding while in Devil Trigger gets the glide
        // wings. Here fold swings between 0.07 and 0.23 rad with a period of about 52 ticks
        // (2π/0.12), and the tips stay at 0.05.
        if (player.getData(ModAttachments.GALAXIA_GLIDE)) {
            // Alas grandes y casi extendidas, con una oscilación lenta y pequeña.
            draw(pose, buffers, light, 3.2F, 0.15F + Mth.sin(ageInTicks * 0.12F) * 0.08F, 0.05F, META_KNIGHT);
        } else if (RebellionAbility.inDevilTrigger(player)) {
            // One shared flap value moves the fold and the tips together: fold runs 0.15–0.85 and
            // tips 0.05–0.75, with a period of about 25 ticks.
            float flap = Mth.sin(ageInTicks * 0.25F) * 0.35F;
            draw(pose, buffers, light, 2.6F, 0.5F + flap, 0.4F + flap, DEVIL);
        }
    }

    private void draw(PoseStack pose, MultiBufferSource buffers, int light,
                      float scale, float fold, float tipFold, int tint) {
        // Right wings take positive angles and left wings negative ones, so both sides open as
        // mirror images.
        rightWing.yRot = fold;
        leftWing.yRot = -fold;
        rightWing.getChild("right_wing_tip").yRot = tipFold;
        leftWing.getChild("left_wing_tip").yRot = -tipFold;

        // Push and pop keep the body transform and scale from leaking into later layers.
        pose.pushPose();
        // Follows the body part's position and rotation, so the wings move with the torso when it
        // turns or crouches.
        getParentModel().body.translateAndRotate(pose);
        // Offset applied before scaling, so 0.25 and 0.14 are in unscaled units.
        pose.translate(0, 0.25, 0.14);
        // Uniform size factor with the Y axis inverted; for example, 3.2 draws wings 3.2 times the
        // size of a bat's.
        pose.scale(scale, -scale, scale);
        VertexConsumer buffer = buffers.getBuffer(TYPE);
        rightWing.render(pose, buffer, light, OverlayTexture.NO_OVERLAY, tint);
        leftWing.render(pose, buffer, light, OverlayTexture.NO_OVERLAY, tint);
        pose.popPose();
    }
}
