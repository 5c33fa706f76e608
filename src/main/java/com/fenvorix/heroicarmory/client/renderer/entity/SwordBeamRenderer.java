/*
 * Renders a sword beam as its item through FlyingItemRenderer. It supplies the beam's own stack
 * and per-entity scale, a -135 degree lead angle and the glow flag.
 */
package com.fenvorix.heroicarmory.client.renderer.entity;

import com.fenvorix.heroicarmory.entity.projectile.SwordBeamEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.item.ItemStack;

/** A sword beam, drawn as its glowing item. */
public class SwordBeamRenderer extends FlyingItemRenderer<SwordBeamEntity> {
    public SwordBeamRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    @Override
    protected ItemStack item(SwordBeamEntity beam) {
        return beam.getItem();
    }

    @Override
    protected float leadAngle() {
        // Same lead angle as the thrown spear.
        return -135f;
    }

    @Override
    protected float scale(SwordBeamEntity beam) {
        // Read from the beam each frame, so scale changes show at once.
        return beam.scale();
    }

    @Override
    protected boolean glows() {
        return true;
    }
}
