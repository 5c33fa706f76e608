/*
 * Draws the thrown Leviathan entity as its item through FlyingItemRenderer, with a -45° lead angle
 * and a spin that stops while its state is EMBEDDED.
 */
package com.fenvorix.heroicarmory.client.renderer.entity;

import com.fenvorix.heroicarmory.entity.projectile.LeviathanEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.item.ItemStack;

/** Leviathan Axe flying model: spins while thrown, holds still in state 1. */
public class LeviathanRenderer extends FlyingItemRenderer<LeviathanEntity> {

    public LeviathanRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected ItemStack item(LeviathanEntity axe) {
        return axe.getItem();
    }

    @Override
    protected float leadAngle() {
        return -45F;
    }

    @Override
    protected float spin(LeviathanEntity axe, float partialTick) {
        // Spins -40° per tick; for example, 4.5 ticks gives -180°.
        return axe.state() == LeviathanEntity.EMBEDDED ? 0F : (axe.tickCount + partialTick) * -40F;
    }
}
