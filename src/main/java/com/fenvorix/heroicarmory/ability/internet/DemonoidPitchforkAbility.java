/*
 * Gives the pitchfork two server-side actions: a melee hit puts Soul Burn on the target, and
 * right-click opens an infernal pit on ground found along the player's line of sight. use relies
 * on groundInSight to pick the spot and gives up when no floor is found, without sounds or a
 * cooldown. Otherwise it spawns the pit with radius and duration from HeroicConfig, plays two
 * sounds at the spot and starts the item cooldown.
 */
package com.fenvorix.heroicarmory.ability.internet;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.entity.area.InfernalPitEntity;
import com.fenvorix.heroicarmory.registry.ModEffects;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Demonoid's Pitchfork — on hit, applies <em>Soul Burn</em>. Right-click opens an {@link
 * InfernalPitEntity} on the ground spot you're looking at (within reach).
 */
public class DemonoidPitchforkAbility implements WeaponAbility {

    /**
     * Length in blocks of the sight ray that groundInSight casts from the player's eyes.
     */
    private static final double REACH = 12.0;

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Effects are applied only on the server; the config value is in seconds and is multiplied
        // by 20 to get ticks, so 5 seconds gives a 100-tick Soul Burn at amplifier 0.
        if (!attacker.level().isClientSide()) {
            target.addEffect(new MobEffectInstance(ModEffects.SOUL_BURN,
                    HeroicConfig.PITCHFORK_BURN_SECONDS.get() * 20, 0), attacker);
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The client only reports success; the pit, the sounds and the cooldown are all handled on
        // the server.
        if (level.isClientSide()) return InteractionResultHolder.success(stack);

        Vec3 ground = groundInSight(level, player);
        // No floor under the sight point makes the use fail before the cooldown is set, so the
        // player can try again at once.
        if (ground == null) return InteractionResultHolder.fail(stack);

        level.addFreshEntity(InfernalPitEntity.open(player, ground,
                HeroicConfig.PITCHFORK_RADIUS.get().floatValue(),
                HeroicConfig.PITCHFORK_DURATION.get() * 20));
        level.playSound(null, BlockPos.containing(ground),
                SoundEvents.WITHER_SPAWN, SoundSource.PLAYERS, 0.4f, 1.4f);
        level.playSound(null, BlockPos.containing(ground),
                SoundEvents.FIRECHARGE_USE, SoundSource.PLAYERS, 1.0f, 0.5f);
        player.swing(hand, true);
        WeaponAbility.cooldown(player, stack, HeroicConfig.PITCHFORK_COOLDOWN.get());
        return InteractionResultHolder.success(stack);
    }

    /**
     * Point on the ground the player is looking at, capped to {@link #REACH}; null if there is no
     * ground within 8 blocks below the impact point.
     */
    private static Vec3 groundInSight(Level level, Player player) {
        Vec3 eye = player.getEyePosition();
        HitResult hit = level.clip(new ClipContext(eye, eye.add(player.getLookAngle().scale(REACH)),
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
        // When the ray hits no block, the location is the far end of the ray, so a pit can still
        // be placed below a point in open air.
        Vec3 end = hit.getLocation();
        // Settle to the floor below the hit point.
        BlockPos below = BlockPos.containing(end.add(0, 0.01, 0));
        // Checks at most 8 blocks downward, each time testing the block just beneath the current
        // one; the returned Y is the top of the first block with a collision shape, so an impact
        // at y 64.3 over solid block 63 returns y 64 on the first pass.
        for (int i = 0; i < 8; i++) {
            if (!level.getBlockState(below.below()).getCollisionShape(level, below.below()).isEmpty()) {
                return new Vec3(end.x, below.getY(), end.z);
            }
            below = below.below();
        }
        return null; // no ground within 8 blocks below the impact point
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "demonoid_pitchfork", true, true);
    }
}
