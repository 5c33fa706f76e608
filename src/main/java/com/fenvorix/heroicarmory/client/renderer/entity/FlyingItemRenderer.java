/*
 * Base for drawing a thrown weapon entity as its item model, turned to face its flight. render
 * moves to the middle of the box and applies the entity's interpolated yaw, then its pitch. It
 * then slides the item back along the flight and turns it in the flight plane by the subclass's
 * lead angle plus spin, then scales it and draws it in the fixed display context. Subclasses
 * supply the stack and the lead angle, and may override spin, scale, glow and set-back; each hook
 * is read once per frame.
 */
package com.fenvorix.heroicarmory.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Shared look of the thrown weapons: the entity's item, turned along its flight the way arrows
 * are (yaw about Y, then pitch), from the rotation the entity keeps.
 */
public abstract class FlyingItemRenderer<T extends Entity> extends EntityRenderer<T> {
    /**
     * Taken from the renderer context once and reused on every frame.
     */
    private final ItemRenderer items;

    protected FlyingItemRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        this.items = ctx.getItemRenderer();
    }

    /** The stack to draw, read from the entity's synced data. */
    protected abstract ItemStack item(T entity);

    /**
     * Degrees about the flight plane's normal that put the item's tip in front. The flat item is
     * drawn with its tip toward the top-left corner, so a blade wants -135 and an axe head -45.
     */
    protected abstract float leadAngle();

    /** Extra turn in degrees, added to the lead angle; no spin by default. */
    protected float spin(T entity, float partialTick) {
        return 0F;
    }

    /**
     * Uniform scale, applied after the lead turn and the spin; 1 keeps the item at its
     * fixed-context size.
     */
    protected float scale(T entity) {
        return 1F;
    }

    /** Glowing items ignore the world light and are drawn full-bright. */
    protected boolean glows() {
        return false;
    }

    /** How far back along the flight the item is moved, so a long shaft trails the entity. */
    protected float setBack() {
        return 0F;
    }

    @Override
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight) {
        // Every transform goes on a freshly pushed pose and is popped before super.render, so none
        // of it reaches the base renderer or other entities.
        poseStack.pushPose();
        // Drawn about the middle of the box, not the feet.
        poseStack.translate(0, entity.getBbHeight() / 2, 0);
        // Both angles are lerped from last tick's, so a fast throw turns smoothly between ticks.
        poseStack.mulPose(Axis.YP.rotationDegrees(Mth.lerp(partialTick, entity.yRotO, entity.getYRot()) - 90F));
        // Pitch is applied after yaw, so it tilts the item inside the frame the yaw has already
        // turned; swapping the two calls would tilt it about the wrong axis.
        poseStack.mulPose(Axis.ZP.rotationDegrees(Mth.lerp(partialTick, entity.xRotO, entity.getXRot())));
        // X now runs along the flight; the set-back moves the item toward the tail.
        poseStack.translate(-setBack(), 0, 0);
        // Spin and lead turn about the set-back point, so the item rotates in place on its own
        // spot on the flight line. For example, a spin of -100 with a lead of -135 turns the item
        // -235 degrees.
        poseStack.mulPose(Axis.ZP.rotationDegrees(spin(entity, partialTick) + leadAngle()));
        float size = scale(entity);
        poseStack.scale(size, size, size);
        // The entity id seeds the item renderer, and glows() swaps the world light for full
        // brightness.
        this.items.renderStatic(item(entity), ItemDisplayContext.FIXED,
                glows() ? LightTexture.FULL_BRIGHT : packedLight, OverlayTexture.NO_OVERLAY,
                poseStack, buffer, entity.level(), entity.getId());
        poseStack.popPose();
        super.render(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(T entity) {
        // Returns the block atlas; render itself never reads this value.
        return TextureAtlas.LOCATION_BLOCKS;
    }
}
