/*
 * Renders a thrown spear as its item through FlyingItemRenderer. It supplies the spear's stack, a
 * -135 degree lead angle and a set-back of 0.7.
 */
package com.fenvorix.heroicarmory.client.renderer.entity;

import com.fenvorix.heroicarmory.entity.projectile.ThrownSpearEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.item.ItemStack;

/** A spear in flight, drawn as its item. */
public class ThrownSpearRenderer extends FlyingItemRenderer<ThrownSpearEntity> {
    public ThrownSpearRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    @Override
    protected ItemStack item(ThrownSpearEntity spear) {
        return spear.getItem();
    }

    @Override
    protected float leadAngle() {
        return -135f;
    }

    @Override
    protected float setBack() {
        return 0.7f;
    }
}
