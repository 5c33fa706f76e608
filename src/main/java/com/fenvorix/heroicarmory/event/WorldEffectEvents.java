package com.fenvorix.heroicarmory.event;

import com.fenvorix.heroicarmory.ability.sw.ForcePowers;
import com.fenvorix.heroicarmory.effect.HeldInPlaceEffect;
import com.fenvorix.heroicarmory.fx.Upheaval;
import com.fenvorix.heroicarmory.registry.ModAttachments;

import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Projectile;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * World-integration glue: effect release on expiry and removal, projectile stasis with
 * release at expiry, and the ticking of ability block displays.
 */
@EventBusSubscriber(modid = "heroicarmory")
public final class WorldEffectEvents {
    private WorldEffectEvents() {
    }

    // --- Held-in-place effect: release on expiry AND on removal -------------------------------

    @SubscribeEvent
    static void onEffectExpired(MobEffectEvent.Expired event) {
        // The expiry event may carry no instance, hence the null check.
        if (event.getEffectInstance() != null
                && event.getEffectInstance().getEffect().value() instanceof HeldInPlaceEffect held) {
            held.release(event.getEntity());
        }
    }

    @SubscribeEvent
    static void onEffectRemoved(MobEffectEvent.Remove event) {
        // Removal by other means, such as milk or a command, must release the entity just as
        // expiry does.
        if (event.getEffect().value() instanceof HeldInPlaceEffect held) {
            held.release(event.getEntity());
        }
    }

    // --- The per-tick ticker: projectile stasis AND ability displays --------------------------

    @SubscribeEvent
    static void onEntityTick(EntityTickEvent.Pre event) {
        Entity entity = event.getEntity();

        // Projectile stasis: halted while the clock runs, released at expiry.
        if (entity instanceof Projectile shot && !shot.level().isClientSide()
                && shot.hasData(ModAttachments.STASIS)) {
            // While the clock runs, the projectile's whole tick is skipped, freezing its motion.
            // From `until` on, release runs and the projectile ticks normally that same tick.
            if (shot.level().getGameTime() < shot.getData(ModAttachments.STASIS).until()) {
                event.setCanceled(true);
            } else {
                ForcePowers.release(shot);
            }
            return;
        }

        // Ability displays are animated on the server.
        if (entity instanceof Display.BlockDisplay block && !block.level().isClientSide()) {
            // An upheaval tag takes precedence. Roots riding a vehicle are left alone.
            if (block.getTags().contains(Upheaval.TAG)) {
                Upheaval.animate(block);
            } else if (block.getVehicle() == null && block.getTags().contains(HeldInPlaceEffect.TAG)) {
                // Roots without a vehicle are discarded rather than left lingering.
                block.discard();
            }
        }
    }

}
