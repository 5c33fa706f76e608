/*
 * One ability class serves four godswords, selected by the God passed to the constructor. Bandos
 * needs the player on the ground and spawns a shockwave entity whose callback hurts and sunders
 * the targets it is given. The other three act only on the server: they need a looked-at target
 * within REACH, spawn a slash tinted with the god's color, then run a god-specific hit built on
 * strike. Each god reads its own target filter, damage and cooldown from HeroicConfig, and its
 * color tints both the slash and the dust particles.
 */
package com.fenvorix.heroicarmory.ability.rs;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.effect.SunderedEffect;
import com.fenvorix.heroicarmory.entity.area.ShockwaveEntity;
import com.fenvorix.heroicarmory.entity.area.UltraSlashEntity;
import com.fenvorix.heroicarmory.fx.Upheaval;
import com.fenvorix.heroicarmory.registry.ModEffects;

import java.util.List;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.Tags;

/**
 * Armadyl GS: a judging blast on your aimed target.
 * Bandos GS: warstrike shockwave around you.
 * Saradomin GS: healing blade that heals back part of the damage dealt.
 * Zamorak GS: ice cleave that freezes the target (bosses are only slowed).
 */
public class GodswordAbility implements WeaponAbility {

    /**
     * Each constant packs its color as 0xRRGGBB. The constructor turns it into a dust particle
     * option, and the raw int is passed on to the spawned slash and shockwave entities.
     */
    public enum God {
        ARMADYL(0xFFD24A),
        BANDOS(0x8C7A3C),
        SARADOMIN(0x5AA0FF),
        ZAMORAK(0xD21E28);

        private final int color;
        private final ParticleOptions dust;

        God(int color) {
            this.color = color;
            // Each byte is shifted out and scaled to the 0 to 1 range. For ARMADYL, 0xFF becomes
            // 1.0, 0xD2 (210) becomes about 0.82 and 0x4A (74) about 0.29, with a particle size of
            // 1.6.
            this.dust = new DustParticleOptions(
                    new org.joml.Vector3f(
                            ((color >> 16) & 0xFF) / 255f,
                            ((color >> 8) & 0xFF) / 255f,
                            (color & 0xFF) / 255f),
                    1.6f);
        }

        /**
         * Lowercases the constant with the ROOT locale and appends a suffix, so ARMADYL gives
         * "armadyl_godsword"; this string is the tooltip key.
         */
        private String id() {
            return name().toLowerCase(java.util.Locale.ROOT) + "_godsword";
        }
    }

    /**
     * Look range in blocks handed to lookedAt for the three single-target gods.
     */
    private static final float REACH = 5.0f;

    private final God god;

    public GodswordAbility(God god) {
        this.god = god;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Bandos is AoE
        if (god == God.BANDOS) {
            // This fails before the cooldown when airborne, so nothing is spent.
            if (!player.onGround()) {
                return InteractionResultHolder.fail(stack);
            }
            if (level instanceof ServerLevel server) {
                warstrike(server, player);
            }
            // The Bandos branch swings and starts the cooldown on both sides, unlike the
            // single-target path below.
            player.swing(hand);
            WeaponAbility.cooldown(player, stack, HeroicConfig.BANDOS_COOLDOWN.get());
            return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
        }

        // The client reports success without looking for a target, swinging or starting a
        // cooldown. Only the server decides whether the blow happens.
        if (!(level instanceof ServerLevel server)) {
            return InteractionResultHolder.success(stack);
        }

        HeroicConfig.Targets targets = switch (god) {
            case SARADOMIN -> HeroicConfig.SARADOMIN_TARGETS;
            case ZAMORAK -> HeroicConfig.ZAMORAK_TARGETS;
            default -> HeroicConfig.ARMADYL_TARGETS;
        };
        // The target filter chosen above must match the god, because the default branch covers
        // Armadyl.
        LivingEntity target = WeaponAbility.lookedAt(player, REACH, targets);
        if (target == null) {
            return InteractionResultHolder.fail(stack); // can't swing at air
        }

        // The slash is spawned before the god-specific hit, and Armadyl passes 7.0 where the
        // others pass 4.5.
        server.addFreshEntity(UltraSlashEntity.swing(player, stack, god == God.ARMADYL ? 7.0f : 4.5f, 0, null, 0,
                god.color));
        switch (god) {
            case SARADOMIN -> healingBlade(server, player, target);
            case ZAMORAK -> iceCleave(server, player, target);
            default -> judgement(server, player, target);
        }

        // Only the server reaches this line, so passing true also sends the swing animation to the
        // acting player's own client.
        player.swing(hand, true);
        int cd = switch (god) {
            case SARADOMIN -> HeroicConfig.SARADOMIN_COOLDOWN.get();
            case ZAMORAK -> HeroicConfig.ZAMORAK_COOLDOWN.get();
            default -> HeroicConfig.ARMADYL_COOLDOWN.get();
        };
        WeaponAbility.cooldown(player, stack, cd);
        // Plain success is returned because this point is reached only on the server.
        return InteractionResultHolder.success(stack);
    }

    /**
     * Returns the health the target actually lost, with both ends clamped at zero. For example,
     * health 12 with 20 damage ends at 0 and reports 12. A hit that is absorbed or ignored reports
     * 0.
     */
    private static float strike(Player player, LivingEntity target, double damage) {
        float before = target.getHealth();
        // clear i-frames so the hit always lands
        target.invulnerableTime = 0;
        target.hurt(player.damageSources().playerAttack(player), (float) damage);
        return Math.max(0, before - Math.max(0, target.getHealth()));
    }

    /** Armadyl's judgement: one huge smite plus a column of holy light. */
    private void judgement(ServerLevel level, Player player, LivingEntity target) {
        strike(player, target, HeroicConfig.ARMADYL_DAMAGE.get());
        // Draws a light column from the target's feet up to 5.75 blocks, placing 3 dust particles
        // at every quarter block, which makes 24 bursts.
        for (double y = 0; y < 6; y += 0.25) {
            level.sendParticles(god.dust, target.getX(), target.getY() + y, target.getZ(), 3, 0.2, 0.1, 0.2, 0);
        }
        level.sendParticles(ParticleTypes.END_ROD, target.getX(), target.getY() + target.getBbHeight() / 2, target.getZ(), 30, 0.3, 0.4, 0.3, 0.15);
        level.sendParticles(ParticleTypes.FLASH, target.getX(), target.getY() + 1, target.getZ(), 1, 0, 0, 0, 0);
        level.playSound(null, target.blockPosition(), SoundEvents.TRIDENT_THUNDER.value(), SoundSource.PLAYERS, 0.7F, 1.5F);
        level.playSound(null, target.blockPosition(), SoundEvents.BELL_BLOCK, SoundSource.PLAYERS, 1.5F, 0.7F);
    }

    /** Bandos's warstrike: a shockwave that hurts and sunders targets around you. */
    private void warstrike(ServerLevel level, Player player) {
        float radius = HeroicConfig.BANDOS_RADIUS.get().floatValue();
        // The shockwave receives the configured radius and the Bandos target filter. Its callback
        // hurts and sunders each entity it is handed, crediting the owner it passes back.
        level.addFreshEntity(ShockwaveEntity.create(player, player.position(), radius, 10, god.color,
                HeroicConfig.BANDOS_TARGETS, (owner, e) -> {
                    e.hurt(level.damageSources().playerAttack(owner),
                            HeroicConfig.BANDOS_DAMAGE.get().floatValue());
                    SunderedEffect.apply(e, owner, HeroicConfig.BANDOS_ARMOR_LOSS.get(),
                            HeroicConfig.BANDOS_DURATION.get());
                }));
        Upheaval.ring(level, player.position(), 0.8, radius);
        level.playSound(null, player.blockPosition(), SoundEvents.ANVIL_LAND, SoundSource.PLAYERS, 1.0F, 0.5F);
        level.playSound(null, player.blockPosition(), SoundEvents.RAVAGER_ROAR, SoundSource.PLAYERS, 0.8F, 0.7F);
    }

    /** Saradomin's healing blade: hit the target, heal part of it back. */
    private void healingBlade(ServerLevel level, Player player, LivingEntity target) {
        float dealt = strike(player, target, HeroicConfig.SARADOMIN_DAMAGE.get());
        // Heals a fraction of the health actually removed. For example, 10 dealt with a heal
        // factor of 0.5 restores 5, and a fully blocked hit heals nothing.
        player.heal(dealt * HeroicConfig.SARADOMIN_HEAL.get().floatValue());
        Vec3 from = target.position().add(0, target.getBbHeight() / 2, 0);
        Vec3 to = player.position().add(0, 1.0, 0);
        // Dust travels from the target's middle to just above the player's feet. The sine term
        // lifts the path into an arc that peaks 0.6 blocks up at the midpoint.
        for (double d = 0; d <= 1.0; d += 0.05) {
            Vec3 p = from.lerp(to, d).add(0, Math.sin(d * Math.PI) * 0.6, 0);
            level.sendParticles(god.dust, p.x, p.y, p.z, 2, 0.05, 0.05, 0.05, 0);
        }
        level.sendParticles(ParticleTypes.HEART, player.getX(), player.getY() + 1.8, player.getZ(), 5, 0.4, 0.3, 0.4, 0);
        level.playSound(null, player.blockPosition(), SoundEvents.BEACON_POWER_SELECT, SoundSource.PLAYERS, 0.8F, 1.6F);
    }

    /** Zamorak's ice cleave: hit the target and freeze it solid. */
    private void iceCleave(ServerLevel level, Player player, LivingEntity target) {
        strike(player, target, HeroicConfig.ZAMORAK_DAMAGE.get());
        // The configured seconds become ticks, so 3 seconds gives 60 ticks.
        int ticks = HeroicConfig.ZAMORAK_DURATION.get() * 20;
        // Entities tagged as bosses only get Slowness II for the duration. Everything else gets
        // the ice block effect at amplifier 0.
        if (target.getType().is(Tags.EntityTypes.BOSSES)) {
            target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, ticks, 1), player);
        } else {
            target.addEffect(new MobEffectInstance(ModEffects.ICE_BLOCK, ticks, 0), player);
        }

        // Half the target's height serves both as the vertical centre and as the vertical spread,
        // so the particles cover the whole body.
        double h = target.getBbHeight() / 2;
        level.sendParticles(ParticleTypes.SNOWFLAKE, target.getX(), target.getY() + h, target.getZ(), 40, 0.5, h, 0.5, 0.08);
        level.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, Blocks.BLUE_ICE.defaultBlockState()),
                target.getX(), target.getY() + h, target.getZ(), 30, 0.4, h, 0.4, 0.1);
        level.sendParticles(god.dust, target.getX(), target.getY() + h, target.getZ(), 15, 0.4, h, 0.4, 0);
        level.playSound(null, target.blockPosition(), SoundEvents.GLASS_BREAK, SoundSource.PLAYERS, 1.0F, 0.6F);
        level.playSound(null, target.blockPosition(), SoundEvents.PLAYER_HURT_FREEZE, SoundSource.PLAYERS, 1.2F, 0.7F);
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        // The tooltip key comes from God.id, so each godsword shows its own description.
        WeaponAbility.describe(tooltip, god.id(), false, true);
    }
}
