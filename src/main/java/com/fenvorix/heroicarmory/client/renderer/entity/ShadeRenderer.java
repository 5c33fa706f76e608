package com.fenvorix.heroicarmory.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.fenvorix.heroicarmory.entity.area.ShadeEntity;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * The Shade: a translucent, fully lit, lightly swaying copy of the owner
 * drawn at a fixed facing.
 */
public class ShadeRenderer extends EntityRenderer<ShadeEntity> {

    /** ~60 % alpha with a dark red tint. */
    private static final int SHADE = 0xA0501020;

    private final PlayerModel<AbstractClientPlayer> wide;
    private final PlayerModel<AbstractClientPlayer> slim;

    public ShadeRenderer(EntityRendererProvider.Context context) {
        super(context);
        wide = new PlayerModel<>(context.bakeLayer(ModelLayers.PLAYER), false);
        slim = new PlayerModel<>(context.bakeLayer(ModelLayers.PLAYER_SLIM), true);
    }

    @Override
    public void render(ShadeEntity shade, float entityYaw, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight) {
        PlayerSkin skin = skin(shade);
        // The model's arm width follows the skin's model type.
        PlayerModel<AbstractClientPlayer> model = skin.model() == PlayerSkin.Model.SLIM ? slim : wide;

        // Pose the limbs directly instead of through setupAnim
        float age = shade.tickCount + partialTick;
        // Resetting this keeps the shared model at adult proportions.
        model.young = false;
        // The sway is ±0.1 radians with a period of about 31 ticks (2π / 0.2).
        stance(model, Mth.sin(age * 0.2f) * 0.1f);

        poseStack.pushPose();
        // Gentle vertical bob
        poseStack.translate(0, Mth.sin(age * 0.15f) * 0.05f, 0);
        // The yaw is fixed from facing() and does not follow entityYaw.
        poseStack.mulPose(Axis.YP.rotationDegrees(180f - shade.facing()));
        poseStack.scale(-0.9375f, -0.9375f, 0.9375f); // vanilla player model scale
        // This is the same offset the living-entity renderer uses, and it puts the model's feet at
        // the entity's position after the flip.
        poseStack.translate(0, -1.501f, 0);
        VertexConsumer consumer = buffer.getBuffer(RenderType.entityTranslucent(skin.texture()));
        // Full-bright light is used regardless of packedLight, and SHADE supplies the tint and
        // alpha.
        model.renderToBuffer(poseStack, consumer, LightTexture.FULL_BRIGHT, OverlayTexture.NO_OVERLAY, SHADE);
        poseStack.popPose();
        // The base render runs after the pop, in plain entity space.
        super.render(shade, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    /** Fixed striking stance with a small sway applied to arms and legs. */
    private static void stance(PlayerModel<AbstractClientPlayer> model, float sway) {
        model.rightArm.xRot = -1.4f + sway;
        model.leftArm.xRot = 0.5f - sway;
        model.rightLeg.xRot = 0.35f + sway;
        model.leftLeg.xRot = -0.35f - sway;
        // Keep the outer sleeve and pants layers on the limbs
        model.rightSleeve.copyFrom(model.rightArm);
        model.leftSleeve.copyFrom(model.leftArm);
        model.rightPants.copyFrom(model.rightLeg);
        model.leftPants.copyFrom(model.leftLeg);
    }

    /** The owner's skin while they are known to the client, a default skin otherwise. */
    private static PlayerSkin skin(ShadeEntity shade) {
        return shade.getOwner() instanceof AbstractClientPlayer owner
                ? owner.getSkin() : DefaultPlayerSkin.get(shade.getUUID());
    }

    @Override
    public ResourceLocation getTextureLocation(ShadeEntity shade) {
        // This uses the same lookup as render, so both agree on the texture.
        return skin(shade).texture();
    }
}
