/*
 * Gives lightsaber weapons their behaviour through the WeaponAbility hooks. A hit sets the target
 * on fire and puffs colored dust, and a swing plays a hum. Use either starts a block or, when
 * sneaking on a saber that has a Force power, runs that power behind a per-player cooldown kept in
 * the FORCE_READY attachment. deflect reverses an incoming projectile for a guarding player. The
 * color given to the constructor is turned once into the dust particle that both the hit and
 * deflect effects use, and Darksaber reuses all of this while adding bonus damage scaled by max
 * health.
 */
package com.fenvorix.heroicarmory.ability.sw;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.registry.ModAttachments;

import java.util.List;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.ModConfigSpec;

import org.joml.Vector3f;

/**
 * The lightsabers: ignite on hit, armor pierce, projectile deflection while
 * blocking, and an optional Force power on Shift-use. The Darksaber adds
 * damage against targets with more max health.
 */
public class LightsaberAbility implements WeaponAbility {
    /** Used on Shift-use; true once the Force actually acted. */
    @FunctionalInterface
    public interface ForcePower {
        /**
         * Only a true result starts the cooldown in use, so a power that finds nothing to act on
         * costs nothing.
         */
        boolean use(ServerLevel level, Player player, ItemStack stack, InteractionHand hand);
    }

    /**
     * Tooltip key for this saber's own line, described after the shared lightsaber line.
     */
    private final String id;
    /**
     * Dust particle in the blade color, built once and shared by the hit and deflect effects.
     */
    private final DustParticleOptions glow;
    /**
     * Force cooldown in seconds, turned into ticks by multiplying by 20; it is read only after use
     * has seen a non-null power, and the two-argument constructor leaves both null.
     */
    private final ModConfigSpec.IntValue cooldown;
    private final ForcePower power;

    /**
     * A saber with no Force power, so Shift-use blocks exactly like a plain use.
     */
    public LightsaberAbility(String id, int color) {
        this(id, color, null, null);
    }

    public LightsaberAbility(String id, int color, ModConfigSpec.IntValue cooldown, ForcePower power) {
        this.id = id;
        // Unpacks a 0xRRGGBB int into 0..1 channels: 0xF0F0FF gives 240/255 ≈ 0.94 for red and
        // green and 1.0 for blue, at particle scale 1.
        this.glow = new DustParticleOptions(
                new Vector3f((color >> 16 & 255) / 255f, (color >> 8 & 255) / 255f, (color & 255) / 255f), 1f);
        this.cooldown = cooldown;
        this.power = power;
    }

    @Override
    public float armorPierce(ItemStack stack) {
        // Read from the config on each call rather than stored at construction.
        return HeroicConfig.SABER_ARMOR_PIERCE.get().floatValue();
    }

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Ignition runs before the side check; the effects below need a ServerLevel for
        // sendParticles, and a null player in playSound broadcasts to everyone nearby, attacker
        // included.
        target.igniteForSeconds(HeroicConfig.SABER_BURN.get());
        if (attacker.level() instanceof ServerLevel level) {
            // Ten dust puffs centered at 60% of the target's height, spread 0.25, 0.3 and 0.25
            // blocks, with zero speed.
            level.sendParticles(glow, target.getX(),
                    target.getY() + target.getBbHeight() * 0.6, target.getZ(), 10, 0.25, 0.3, 0.25, 0);
            level.playSound(null, target.blockPosition(), SoundEvents.FIRE_EXTINGUISH,
                    SoundSource.PLAYERS, 0.4f, 1.6f);
        }
    }

    @Override
    public void onSwing(ItemStack stack, LivingEntity entity) {
        // Played only on the server; the null player sends it to every nearby client, so also
        // playing it client-side would double it for the swinger.
        if (!entity.level().isClientSide())
            entity.level().playSound(null, entity.blockPosition(),
                    SoundEvents.TRIDENT_RIPTIDE_1.value(), SoundSource.PLAYERS, 0.25f, 1.9f);
    }

    // --- Blocking and Force power ---

    @Override
    public boolean chargeable() {
        // Allowing held use is what makes blocking possible, since use starts the item being used
        // and the block lasts while it is held.
        return true;
    }

    @Override
    public UseAnim chargeAnim() {
        // Held use shows the shield-style block pose.
        return UseAnim.BLOCK;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // A plain right-click, or any right-click on a saber without a power, starts the block;
        // consume keeps the item in use until released.
        if (!player.isShiftKeyDown() || power == null) {
            player.startUsingItem(hand);
            return InteractionResultHolder.consume(stack);
        }
        // The Force branch runs only on the server, while the client still returns success so the
        // hand animates.
        if (level instanceof ServerLevel server) {
            long now = level.getGameTime();
            long ready = player.getData(ModAttachments.FORCE_READY);
            if (now < ready) {
                // Remaining ticks are rounded up to whole seconds for the action bar: 21 ticks
                // left gives (21 + 19) / 20 = 2, and 20 gives 1.
                player.displayClientMessage(Component.translatable("ability.heroicarmory.force_cooldown",
                        (ready - now + 19) / 20), true);
            } else if (power.use(server, player, stack, hand)) {
                // The cooldown starts only when the power reports that it acted; a cooldown of 8
                // used at tick 1000 makes it ready again at 1160.
                player.setData(ModAttachments.FORCE_READY, now + cooldown.get() * 20L);
            }
        }
        // Re-reads the hand rather than reusing stack, so whatever the power left there is what
        // gets returned.
        return InteractionResultHolder.success(player.getItemInHand(hand));
    }

    /** Sends a blocked projectile back toward its shooter; shulker bullets are destroyed instead. */
    public boolean deflect(Player guard, Projectile projectile) {
        Vec3 motion = projectile.getDeltaMovement();
        // Skips the guard's own projectiles and any projectile that is not coming at the guard.
        // The projectile's direction dotted with the look vector must be at most -0.2, so one
        // moving sideways (dot 0) or away (dot above 0) is left alone. A motionless one normalizes
        // to zero, also gets dot 0, and is left alone too.
        if (projectile.getOwner() == guard || motion.normalize().dot(guard.getLookAngle()) > -0.2) {
            return false;
        }
        Entity shooter = projectile.getOwner();
        // Aims at the eyes of a living shooter in the same level; with no owner, a dead one, or
        // one in another level, it sends the projectile along the guard's look.
        Vec3 back = shooter != null && shooter.isAlive() && shooter.level() == guard.level()
                ? shooter.getEyePosition().subtract(projectile.position()).normalize()
                : guard.getLookAngle();
        // Shulker bullets are removed rather than reflected.
        if (projectile instanceof ShulkerBullet) {
            projectile.discard();
        } else {
            // After this the guard owns the projectile, so the owner check above rejects it if it
            // comes back. Speed keeps its old length but never drops below 1 block per tick, so an
            // arrow at 0.4 leaves at 1.0.
            projectile.setOwner(guard);
            projectile.setDeltaMovement(back.scale(Math.max(1.0, motion.length())));
            // Flags the velocity change so it is synced to clients.
            projectile.hasImpulse = true;
        }
        if (guard.level() instanceof ServerLevel level) {
            // Effects appear 0.8 blocks out from the eyes and 0.2 lower, roughly where the blade
            // meets the shot.
            Vec3 at = guard.getEyePosition().add(guard.getLookAngle().scale(0.8));
            level.sendParticles(glow, at.x, at.y - 0.2, at.z, 12, 0.2, 0.2, 0.2, 0);
            level.sendParticles(ParticleTypes.ELECTRIC_SPARK, at.x, at.y - 0.2, at.z, 10, 0.1, 0.1, 0.1, 0.3);
            level.playSound(null, guard.blockPosition(), SoundEvents.BREEZE_DEFLECT,
                    SoundSource.PLAYERS, 1f, 1.8f);
            level.playSound(null, guard.blockPosition(), SoundEvents.TRIDENT_HIT,
                    SoundSource.PLAYERS, 0.6f, 1.9f);
        }
        // Also true when a shulker bullet was destroyed instead of sent back.
        return true;
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "lightsaber", true, true);
        // The last two flags swap with whether a Force power is set.
        WeaponAbility.describe(tooltip, id, power == null, power != null);
    }

    /** The Darksaber: bonus damage scaling with the target's max health above 20. */
    public static class Darksaber extends LightsaberAbility {
        /**
         * Near-white blade with no Force power, so its Shift-use only blocks.
         */
        public Darksaber() {
            super("darksaber", 0xF0F0FF);
        }

        @Override
        public float bonusDamage(Entity target, float baseDamage, DamageSource source) {
            // Entities without health get no bonus.
            if (!(target instanceof LivingEntity rival)) {
                return 0;
            }
            // Max health above 20, per 100, clamped to 0..1: 20 or less gives 0, 70 gives 0.5, and
            // 120 or more gives 1. Base 10 with a config factor of 0.5 at fraction 0.5 adds 2.5.
            double fraction = (rival.getMaxHealth() - 20f) / 100f;
            return (float) (baseDamage * HeroicConfig.DARKSABER_BONUS.get() * Math.max(0, Math.min(1, fraction)));
        }
    }
}
