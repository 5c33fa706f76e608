package com.fenvorix.heroicarmory.client.fx;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.lotr.ElvenGlow;
import com.fenvorix.heroicarmory.registry.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

/**
 * Samples the "enemies nearby" condition and holds that state in
 * {@link ElvenGlow} for Sting / Glamdring to read. While lit, a faint glow
 * mote appears just before the held blade.
 */
@EventBusSubscriber(modid = "heroicarmory", value = Dist.CLIENT)
public final class ElvenGlowWatcher {

    private ElvenGlowWatcher() {
    }

    @SubscribeEvent
    static void onClientTick(ClientTickEvent.Post event) {
        LocalPlayer player = Minecraft.getInstance().player;
        // With no player, the state is cleared so a lit glow does not carry over into the next
        // world.
        if (player == null) {
            ElvenGlow.set(false);
            return;
        }

        // Every 10 ticks, look for a living enemy within the configured radius
        // around the player (16 blocks while the config isn't loaded).
        if (player.tickCount % 10 == 0) {
            // isLoaded guards the read, since reading a config value before its spec loads throws.
            double radius = HeroicConfig.SPEC.isLoaded()
                    ? HeroicConfig.ELVEN_GLOW_RADIUS.get() : 16;
            // inflate grows the box by the radius on every side, so this is a cube rather than a
            // sphere; with radius 16 a mob 16 blocks away on each axis still counts.
            boolean active = !player.level()
                    .getEntitiesOfClass(LivingEntity.class, player.getBoundingBox().inflate(radius),
                            e -> e instanceof Enemy && e.isAlive())
                    .isEmpty();
            ElvenGlow.set(active);
        }

        // A faint mote beside the held blade, every 4 ticks.
        ItemStack held = player.getMainHandItem();
        // Reads the last 10-tick sample, so the mote can lag the real enemy state by up to 9
        // ticks.
        if (ElvenGlow.active()
                && (held.is(ModItems.STING.get()) || held.is(ModItems.GLAMDRING.get()))
                && player.tickCount % 4 == 0) {
            var look = player.getLookAngle();
            // look × up gives a horizontal vector to the player's right; 0.35 blocks puts the mote
            // beside the blade rather than at the view centre.
            var side = look.cross(new Vec3(0, 1, 0)).normalize().scale(0.35);
            player.level().addParticle(ParticleTypes.GLOW,
                    player.getX() + look.x * 0.6 + side.x,
                    player.getEyeY() - 0.5,
                    player.getZ() + look.z * 0.6 + side.z,
                    0, 0.01, 0);
        }
    }
}
