/*
 * Draws the boomerang-style thrown entity as the stack it carries, tip leading at -135 degrees,
 * and spins it at a rate taken from its tick count.
 */
package com.fenvorix.heroicarmory.client.renderer.entity;

import com.fenvorix.heroicarmory.entity.projectile.RoundTripEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.item.ItemStack;

/**
 * The boomerang throws (Round Trip, the cross, the saber): the thrown weapon, spinning for the
 * whole flight. The entity moves by setPos and never turns, so the spin alone gives the motion.
 */
public class RoundTripRenderer extends FlyingItemRenderer<RoundTripEntity> {

    public RoundTripRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected ItemStack item(RoundTripEntity throwable) {
        return throwable.getItem();
    }

    @Override
    protected float leadAngle() {
        return -135F;
    }

    /**
     * At tickCount 4 with partialTick 0.5 this gives -180, which is half a turn; adding
     * partialTick keeps the spin smooth between ticks.
     */
    @Override
    protected float spin(RoundTripEntity throwable, float partialTick) {
        // Same rate as the Leviathan Axe, one full turn every 9 ticks, out and back.
        return (throwable.tickCount + partialTick) * -40F;
    }
}
