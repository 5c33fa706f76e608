/*
 * Fires an instant chain along the player's look direction on the server. A block raycast first
 * shortens the reach to the first solid block. An entity sweep along that segment then picks the
 * nearest living entity that passes ZABIMARU_TARGETS. A hit target takes player-attack damage and
 * is yanked toward the player. Hit or miss, item and crit particles trace the chain from the eye
 * to its tip. The weapon also carries a passive reach bonus, and swing and cooldown apply on both
 * sides.
 */
package com.fenvorix.heroicarmory.ability.bleach;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;

import java.util.List;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Zabimaru。
 *
 * 使用时刀身化作锁链沿视线方向射出(最远 ZABIMARU_RANGE,遇方块停止),
 * 命中第一个生物造成 ZABIMARU_DAMAGE 伤害并把目标拉向玩家;
 * 没命中就只是甩出一段锁链。
 */
public class ZabimaruAbility implements WeaponAbility {

    @Override
    public void attributes(AttributeSink sink) {
        sink.add(Attributes.ENTITY_INTERACTION_RANGE, "zabimaru_reach",
            HeroicConfig.ZABIMARU_REACH.get(), AttributeModifier.Operation.ADD_VALUE);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level instanceof ServerLevel server) {
            double range = HeroicConfig.ZABIMARU_RANGE.get();
            Vec3 eye = player.getEyePosition();
            Vec3 look = player.getLookAngle();
            // Collider shapes are used and fluids are ignored, so the chain stops at the first
            // solid block. end is that hit point, or the full-range point if nothing blocks.
            Vec3 end = level.clip(new ClipContext(eye, eye.add(look.scale(range)),
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player)).getLocation();
            // The search box is the player's box stretched along the look vector and grown by 1.
            // Limiting the squared distance to eye→end drops entities beyond the block the chain
            // stopped at, and the nearest entity on the segment wins.
            EntityHitResult hit = ProjectileUtil.getEntityHitResult(player, eye, end,
                player.getBoundingBox().expandTowards(look.scale(range)).inflate(1),
                e -> e instanceof LivingEntity l && HeroicConfig.ZABIMARU_TARGETS.test(player, l),
                eye.distanceToSqr(end));

            // On a miss, the chain particles run to the block or range end.
            Vec3 tip = end;
            if (hit != null && hit.getEntity() instanceof LivingEntity target) {
                // On a hit, the tip moves to the target's mid-height so the chain visibly ends on
                // it.
                tip = target.position().add(0, target.getBbHeight() / 2, 0);
                target.hurt(level.damageSources().playerAttack(player),
                    HeroicConfig.ZABIMARU_DAMAGE.get().floatValue());
                // The target's current velocity is replaced by the unit direction toward the
                // player scaled by 0.9, plus a 0.35 lift. A target 10 blocks due east gets (-0.9,
                // 0.35, 0).
                target.setDeltaMovement(player.position().subtract(target.position())
                    .normalize().scale(0.9).add(0, 0.35, 0));
                // Flags the entity so the new velocity is sent to clients; without this the pull
                // may not show for player targets.
                target.hurtMarked = true;
                level.playSound(null, target.blockPosition(), SoundEvents.CHAIN_BREAK,
                    SoundSource.PLAYERS, 1.2f, 0.8f);
            }
            // 链条段沿途落下武器残影(0.6m 一段)
            ItemParticleOption segment = new ItemParticleOption(ParticleTypes.ITEM, stack);
            double length = eye.distanceTo(tip);
            // Segments start 1 block from the eye and repeat every 0.6 blocks. A length of 4 gives
            // d = 1, 1.6, 2.2, 2.8 and 3.4, five points, and a tip closer than 1 block gives none.
            for (double d = 1; d < length; d += 0.6) {
                Vec3 p = eye.add(tip.subtract(eye).normalize().scale(d));
                // The particles sit 0.2 below the sight line.
                server.sendParticles(segment, p.x, p.y - 0.2, p.z, 1, 0, 0, 0, 0);
                server.sendParticles(ParticleTypes.CRIT, p.x, p.y - 0.2, p.z, 1, 0, 0, 0, 0);
            }
            // The throw sound plays whether or not anything was hit.
            level.playSound(null, player.blockPosition(), SoundEvents.TRIDENT_THROW.value(),
                SoundSource.PLAYERS, 1.0f, 1.3f);
        }
        player.swing(hand);
        WeaponAbility.cooldown(player, stack, HeroicConfig.ZABIMARU_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "zabimaru", true, true);
    }
}
