package com.fenvorix.heroicarmory.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.fenvorix.heroicarmory.entity.projectile.AnchorEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/**
 * Renders the thrown anchor and, while it has an owner, a chain from the
 * anchor's centre to the owner's hand.
 */
public class AnchorRenderer extends FlyingItemRenderer<AnchorEntity> {

    public AnchorRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected ItemStack item(AnchorEntity anchor) {
        return anchor.getItem();
    }

    @Override
    protected float leadAngle() {
        return -135F;
    }

    @Override
    public void render(AnchorEntity anchor, float entityYaw, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight) {
        // The anchor item is drawn first. The chain is added in the same entity-origin space.
        super.render(anchor, entityYaw, partialTick, poseStack, buffer, packedLight);
        Entity owner = anchor.getOwner();
        // Without an owner no chain is drawn.
        if (owner == null) return;
        Vec3 anchorPoint = new Vec3(0, anchor.getBbHeight() / 2, 0);
        // The end point works out to the hand minus the anchor's interpolated position, because
        // the pose stack sits at the anchor's origin.
        Vec3 handPoint = owner.getRopeHoldPosition(partialTick)
                .subtract(anchor.getPosition(partialTick).add(anchorPoint));
        // Chain from the anchor's vertical centre to the owner's hand
        ChainDrawing.draw(poseStack, buffer, ChainDrawing.CHAIN, anchorPoint, anchorPoint.add(handPoint), packedLight);
    }

    /** Never culled, so the chain stays visible when the anchor itself is off-screen. */
    @Override
    public boolean shouldRender(AnchorEntity entity, Frustum frustum, double x, double y, double z) {
        return true;
    }
}
