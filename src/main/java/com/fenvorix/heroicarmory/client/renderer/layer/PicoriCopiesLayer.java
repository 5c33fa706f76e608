/*
 * Player render layer that draws tinted copies of the already-posed player model while
 * PicoriBladeAbility reports the effect active. Each copy reuses the player's own skin in a
 * translucent render type, lit full-bright. Each is offset to one side and behind, with a small
 * vertical bob. The pose stack is pushed and popped for each copy, so one copy's offsets never add
 * to the next.
 */
package com.fenvorix.heroicarmory.client.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.fenvorix.heroicarmory.ability.loz.PicoriBladeAbility;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;

/**
 * The Picori Blade echoes: while its effect lasts, two see-through copies of the player stand
 * beside and a little behind them, one red and one blue, striking with the same pose.
 */
public class PicoriCopiesLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    /**
     * One tint per copy, ARGB over the player's own skin. Two entries, as PicoriBladeAbility
     * queues two echo hits per landed hit.
     */
    private static final int[] TINTS = {0x90E04848, 0x904870E0};
    /** Sideways offset of each copy in model units (blocks); the copies mirror each other. */
    private static final float SIDE = 0.85F;
    /**
     * How far back each copy stands, in the same units as SIDE.
     */
    private static final float BEHIND = 0.45F;

    public PicoriCopiesLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent) {
        super(parent);
    }

    @Override
    public void render(PoseStack pose, MultiBufferSource buffers, int light,
                       AbstractClientPlayer player, float limbSwing, float limbSwingAmount,
                       float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Reads the synced PICORI_UNTIL against the client's game time.
        if (!PicoriBladeAbility.active(player)) return;
        // The parent model is already posed for this player this frame, so the copies move with it.
        PlayerModel<AbstractClientPlayer> model = getParentModel();
        // One translucent buffer over the player's skin serves every copy, and the tint passed for
        // each copy gives it its colour.
        VertexConsumer buffer = buffers.getBuffer(RenderType.entityTranslucent(player.getSkin().texture()));
        for (int i = 0; i < TINTS.length; i++) {
            // Only the first copy takes +SIDE and every later index takes -SIDE, so a third tint
            // would stand on top of the second copy.
            float side = i == 0 ? SIDE : -SIDE;
            // Each copy bobs half a cycle apart from the other.
            float bob = Mth.sin(ageInTicks * 0.1F + i * Mth.PI) * 0.04F;
            // The bob peaks at ±0.04 blocks and repeats about every 63 ticks, since 2π / 0.1 ≈
            // 62.8.
            pose.pushPose();
            // Model space: +Z is behind the player.
            pose.translate(side, bob, BEHIND);
            // Full-bright light means the copies ignore the world light around the player, and the
            // tint's alpha makes them see-through.
            model.renderToBuffer(pose, buffer, LightTexture.FULL_BRIGHT, OverlayTexture.NO_OVERLAY, TINTS[i]);
            pose.popPose();
        }
    }
}
