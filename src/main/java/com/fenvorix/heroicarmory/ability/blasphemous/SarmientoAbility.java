package com.fenvorix.heroicarmory.ability.blasphemous;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.ability.sw.ForcePowers;
import com.fenvorix.heroicarmory.entity.area.ShockwaveEntity;
import com.fenvorix.heroicarmory.registry.ModAttachments;
import com.fenvorix.heroicarmory.registry.ModItems;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Sarmiento & Centella — a speed weapon. A row of hits without taking damage discharges
 *  lightning forks at nearby targets; use blinks ahead, leaving a shockwave behind. With
 *  Centella in the off hand, the lightning strikes two targets and deals bonus damage. */
public class SarmientoAbility implements WeaponAbility {

    private static final int ROW_TICKS = 100;   // grace period between chained hits
    private static final double JUMP = 5.0;

    @Override
    public void attributes(WeaponAbility.AttributeSink sink) {
        sink.add(Attributes.ATTACK_SPEED, "sarmiento_speed",
                HeroicConfig.SARMIENTO_SPEED.get(), AttributeModifier.Operation.ADD_VALUE);
    }

    /** Sarmiento in the main hand, Centella in the off hand. */
    static boolean paired(LivingEntity holder) {
        // Each item must be in its own hand; swapped hands do not pair.
        return holder.getMainHandItem().is(ModItems.SARMIENTO.get())
                && holder.getOffhandItem().is(ModItems.CENTELLA.get());
    }

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (!(attacker instanceof Player player) || !(attacker.level() instanceof ServerLevel level)) return;
        long now = level.getGameTime();
        ModAttachments.HitRow row = player.getData(ModAttachments.SARMIENTO_ROW);
        // A gap longer than the grace period restarts the row at 1. For example, hits at ticks 0,
        // 60 and 170 give 1, 2 and 1.
        int hits = now - row.last() > ROW_TICKS ? 1 : row.hits() + 1;
        player.setData(ModAttachments.SARMIENTO_ROW, new ModAttachments.HitRow(hits, now));
        // The row is not reset on discharge, so every further hit within the grace period
        // discharges again.
        if (hits >= HeroicConfig.SARMIENTO_HITS.get()) {
            discharge(level, player, target);
        } else {
            level.sendParticles(ParticleTypes.ELECTRIC_SPARK,
                    target.getX(), target.getY() + target.getBbHeight() / 2, target.getZ(),
                    4 * hits, 0.3, 0.3, 0.3, 0.1);
        }
    }

    /** The charge breaks out as lightning forks from the struck target. */
    private static void discharge(ServerLevel level, Player player, LivingEntity from) {
        boolean paired = paired(player);
        // Pairing multiplies damage. For example, 6 with a Centella bonus of 0.5 deals 9.
        float damage = (float) (HeroicConfig.SARMIENTO_LIGHTNING.get()
                * (paired ? 1 + HeroicConfig.CENTELLA_BONUS.get() : 1));
        Vec3 at = from.position().add(0, from.getBbHeight() / 2, 0);
        /* Forks go to the nearest others within five blocks that the struck target can see. */
        WeaponAbility.targetsIn(player, new AABB(at, at).inflate(5.0), HeroicConfig.SARMIENTO_TARGETS).stream()
                .filter(e -> e != from && e.distanceTo(from) <= 5.0 && from.hasLineOfSight(e))
                .sorted(Comparator.comparingDouble(from::distanceToSqr))
                .limit(paired ? 2 : 1)
                .forEach(e -> {
                    ForcePowers.bolt(level, at, e.position().add(0, e.getBbHeight() / 2, 0));
                    // Invulnerability is cleared so each fork lands even on a target hurt this
                    // tick.
                    e.invulnerableTime = 0;
                    e.hurt(level.damageSources().indirectMagic(player, player), damage);
                });
        level.sendParticles(ParticleTypes.ELECTRIC_SPARK, at.x, at.y, at.z, 20, 0.3, 0.4, 0.3, 0.3);
        level.playSound(null, from.blockPosition(), SoundEvents.AMETHYST_BLOCK_RESONATE,
                SoundSource.PLAYERS, 1f, 1.8f);
    }

    /** Taking damage resets the row of hits. */
    @Override
    public void onHurt(ItemStack stack, LivingEntity holder, DamageSource source, float amount) {
        // Zero-damage hits leave the row intact.
        if (holder instanceof Player player && amount > 0) {
            player.removeData(ModAttachments.SARMIENTO_ROW);
        }
    }

    /* ---- Use: blink, leaving a shockwave behind ---- */

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The client always reports success. Only the server looks for a landing spot and may
        // fail.
        if (!(level instanceof ServerLevel server) || !(player instanceof ServerPlayer sp)) {
            return InteractionResultHolder.success(stack);
        }
        Vec3 to = landing(player);
        // With no landing spot, no cooldown is applied.
        if (to == null) return InteractionResultHolder.fail(stack);
        Vec3 from = player.position();

        /* Blink, then leave a shockwave at the starting point. */
        sp.teleportTo(server, to.x, to.y, to.z, player.getYRot(), player.getXRot());
        // Fall distance built up before the blink is not carried to the landing.
        player.resetFallDistance();
        // The shockwave is left at the starting point, not at the landing.
        server.addFreshEntity(ShockwaveEntity.create(player, from,
                2.5f, 4, 0x8CE6FF, HeroicConfig.SARMIENTO_TARGETS,
                (owner, e) -> e.hurt(level.damageSources().indirectMagic(owner, owner),
                        HeroicConfig.SARMIENTO_SHARDS.get().floatValue())));

        /* The shatter, felt: glass on both ends of the blink. */
        for (Vec3 p : List.of(from, to)) {
            server.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK,
                            Blocks.LIGHT_BLUE_STAINED_GLASS.defaultBlockState()),
                    p.x, p.y + 1, p.z, 40, 0.3, 0.6, 0.3, 0.15);
            server.sendParticles(ParticleTypes.END_ROD, p.x, p.y + 1, p.z, 12, 0.3, 0.6, 0.3, 0.05);
        }
        level.playSound(null, from.x, from.y, from.z, SoundEvents.GLASS_BREAK,
                SoundSource.PLAYERS, 1f, 1.4f);
        level.playSound(null, to.x, to.y, to.z, SoundEvents.ILLUSIONER_MIRROR_MOVE,
                SoundSource.PLAYERS, 1f, 1.4f);
        WeaponAbility.cooldown(player, stack, HeroicConfig.SARMIENTO_COOLDOWN.get());
        return InteractionResultHolder.success(stack);
    }

    /** Where the blink lands: along the look direction, up to the configured range or the
     *  first block hit, slid back to the last free spot. Null if nowhere fits. */
    private static Vec3 landing(Player player) {
        Vec3 eye = player.getEyePosition();
        Vec3 look = player.getLookAngle();
        // The limit is the first solid collider or the full range. Fluids do not stop the blink.
        double far = player.level().clip(new ClipContext(eye, eye.add(look.scale(HeroicConfig.SARMIENTO_RANGE.get())),
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player)).getLocation().distanceTo(eye);
        /* Start at the farthest point and walk back: foot level, then stepping up. */
        for (double d = far; d >= 1.5; d -= 0.25) {
            // The eye point is converted to a feet position.
            Vec3 feet = eye.add(look.scale(d)).subtract(0, player.getEyeHeight(), 0);
            // Heights tried are 0, 0.5, 1.0 and 1.5 blocks above the feet.
            for (double up = 0; up <= 1.5; up += 0.5) {
                Vec3 at = feet.add(0, up, 0);
                // The slight shrink lets a box resting flush against a surface count as free.
                if (player.level().noCollision(player, player.getBoundingBox()
                        .move(at.subtract(player.position())).deflate(0.01))) {
                    return at;
                }
            }
        }
        // This is also reached when the clear distance is under 1.5, because the loop then never
        // runs.
        return null;
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "sarmiento", true, true);
    }
}
