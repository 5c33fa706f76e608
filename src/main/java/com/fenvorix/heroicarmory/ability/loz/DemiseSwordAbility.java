/*
 * Right-click ray-traces up to a configured range and drops a visual-only lightning bolt on the
 * first valid living target along the ray, or else where the ray stopped. It damages configured
 * targets near that point and loads the stack with charges in its DEMISE_CHARGES component. While
 * charges remain, bonusDamage adds a flat bonus to hits, onHit spends one with sparks and sound on
 * the server, and isFoil makes the stack glow. The charges live on the stack itself, so they stay
 * with it until spent.
 */
package com.fenvorix.heroicarmory.ability.loz;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.registry.ModDataComponents;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Demise's blade: right-click calls lightning down at your aim point and stores thunder charges;
 * each of the next blows deals extra damage and sparks, using up one charge.
 */
public class DemiseSwordAbility implements WeaponAbility {
    /**
     * Written in full on each use rather than added, so reusing with charges left resets them to
     * three.
     */
    private static final int CHARGED_HITS = 3;

    private static int charges(ItemStack stack) {
        return stack.getOrDefault(ModDataComponents.DEMISE_CHARGES, 0);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level instanceof ServerLevel server) {
            double range = HeroicConfig.DEMISE_RANGE.get();
            Vec3 eye = player.getEyePosition();
            Vec3 look = player.getLookAngle();
            // The block ray stops at collision shapes and ignores fluids. end is either the first
            // block hit or the point at full range.
            Vec3 end = level.clip(new ClipContext(eye, eye.add(look.scale(range)),
                    ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player)).getLocation();
            // Searches the swept box along the look vector, widened by 1, and limits matches to
            // the squared distance to end, so entities behind the block hit are skipped. Only
            // living entities that pass the target filter count.
            EntityHitResult hit = ProjectileUtil.getEntityHitResult(player, eye, end, player.getBoundingBox()
                            .expandTowards(look.scale(range)).inflate(1.0),
                    e -> e instanceof LivingEntity living && HeroicConfig.DEMISE_TARGETS.test(player, living),
                    eye.distanceToSqr(end));
            // The strike lands at the entity's feet when one was found, otherwise at the block or
            // range end.
            Vec3 at = hit != null ? hit.getEntity().position() : end;
            LightningBolt bolt = EntityType.LIGHTNING_BOLT.create(server);
            if (bolt != null) {
                bolt.moveTo(at);
                bolt.setVisualOnly(true); // the sword deals its own damage below
                server.addFreshEntity(bolt);
            }
            float damage = HeroicConfig.DEMISE_DAMAGE.get().floatValue();
            // A zero-size box at the strike point inflated by 2 becomes a 4×4×4 cube centred on
            // it.
            for (LivingEntity e : WeaponAbility.targetsIn(player, new AABB(at, at).inflate(2.0),
                    HeroicConfig.DEMISE_TARGETS)) {
                // The lightning damage source carries no causing entity.
                e.hurt(level.damageSources().lightningBolt(), damage);
            }
            // Set only on the server; the charge count reaches the client with the stack.
            stack.set(ModDataComponents.DEMISE_CHARGES, CHARGED_HITS);
        }
        player.swing(hand);
        // The cooldown is applied on both sides, whether or not anything was hit.
        WeaponAbility.cooldown(player, stack, HeroicConfig.DEMISE_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public float bonusDamage(Entity target, float amount, DamageSource source) {
        // bonusDamage receives no stack, so the weapon item is read from the damage source, and a
        // source without one gets no bonus. The bonus is flat rather than scaled by amount: with a
        // config of 4, each charged hit adds 4.
        ItemStack stack = source.getWeaponItem();
        return stack != null && charges(stack) > 0
                ? HeroicConfig.DEMISE_CHARGE_DAMAGE.get().floatValue() : 0.0f;
    }

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        int left = charges(stack);
        // The client returns here without consuming anything, so only the server counts charges
        // down.
        if (left <= 0 || !(attacker.level() instanceof ServerLevel level)) return;
        // Charges go 3, 2, 1, then the component is removed instead of set to 0. charges() reads a
        // missing component as 0, so the glint and the bonus both stop.
        if (left > 1) stack.set(ModDataComponents.DEMISE_CHARGES, left - 1);
        else stack.remove(ModDataComponents.DEMISE_CHARGES);
        level.sendParticles(ParticleTypes.ELECTRIC_SPARK, target.getX(), target.getY() + target.getBbHeight() / 2,
                target.getZ(), 25, 0.3, 0.5, 0.3, 0.2);
        level.playSound(null, target.blockPosition(), SoundEvents.TRIDENT_THUNDER.value(),
                SoundSource.PLAYERS, 0.3f, 2.0f);
    }

    /** Glows while charged. */
    @Override public boolean isFoil(ItemStack stack) { return charges(stack) > 0; }

    @Override public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "demise_sword", true, true);
    }
}
