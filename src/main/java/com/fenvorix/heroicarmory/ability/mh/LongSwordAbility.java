/*
 * Implements a spirit-gauge sword whose melee hits fill a per-stack gauge and apply one configured
 * element effect. Once the gauge is full, using the sword spends it to raise a spirit level,
 * spawns a coloured round-slash shockwave and starts a decay timer. The gauge, level and timer all
 * live as data components on the ItemStack, so each stack keeps its own state. onHit fills the
 * gauge, use converts it into a level, inventoryTick lowers the level over time, and bonusDamage
 * reads the level back.
 */
package com.fenvorix.heroicarmory.ability.mh;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.ability.gow.LeviathanAbility;
import com.fenvorix.heroicarmory.ability.loz.RoyalGuardSwordAbility;
import com.fenvorix.heroicarmory.entity.area.ShockwaveEntity;
import com.fenvorix.heroicarmory.registry.ModDataComponents;
import com.fenvorix.heroicarmory.registry.ModEffects;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Spirit-gauge sword: hits fill the gauge (twice as fast with {@link Extra#FAST_SPIRIT}) and
 * apply the sword's element. With a full gauge, using the sword raises the spirit level (up to 3),
 * releasing a round slash; each level adds bonus damage ({@link HeroicConfig#MH_LEVEL_BONUS})
 * and decays one step at a time.
 */
public class LongSwordAbility implements WeaponAbility {
    /**
     * Gauge ceiling: onHit clamps the gauge to this value, and use only acts once the gauge has
     * reached it.
     */
    public static final int FULL = 100;
    /** Round slash colour per spirit level. */
    public static final int[] LEVEL_COLORS = {0xFFFFFF, 0xFFFFFF, 0xFFD23C, 0xFF3C3C};

    /**
     * Used only as the tooltip description key.
     */
    private final String id;
    /**
     * Selects which effect applyElement inflicts on each hit.
     */
    private final Element element;
    /**
     * Variant switch checked by bonusDamage, incomingDamageMultiplier and onHit; NONE matches none
     * of those checks.
     */
    private final Extra extra;

    public LongSwordAbility(String id, Element element, Extra extra) {
        this.id = id;
        this.element = element;
        this.extra = extra;
    }

    public static int gauge(ItemStack stack) {
        return stack.getOrDefault(ModDataComponents.SPIRIT_GAUGE, 0);
    }

    public static int level(ItemStack stack) {
        return stack.getOrDefault(ModDataComponents.SPIRIT_LEVEL, 0);
    }

    @Override
    public float bonusDamage(Entity target, float baseDamage, DamageSource source) {
        ItemStack stack = source.getWeaponItem();
        // Level bonus scales with the base hit: base 10 at level 2 with a 0.1 config value adds 10
        // × 2 × 0.1 = 2. With no weapon item, the level part is 0.
        float bonus = stack == null ? 0 : baseDamage * level(stack) * HeroicConfig.MH_LEVEL_BONUS.get().floatValue();
        // Only one type bonus can apply, and only for the matching variant; it adds to the level
        // bonus rather than replacing it.
        if (extra == Extra.CHICKENS
                && (target.getType() == EntityType.CHICKEN || target.getType() == EntityType.PARROT)) {
            bonus += baseDamage * HeroicConfig.MH_CHICKEN_BONUS.get().floatValue();
        } else if (extra == Extra.CONSTRUCTS && target.getType().is(RoyalGuardSwordAbility.CONSTRUCT)) {
            bonus += baseDamage * HeroicConfig.MH_GOLEM_BONUS.get().floatValue();
        }
        return bonus;
    }

    /** The defender variant takes a flat share less damage from every source. */
    @Override
    public float incomingDamageMultiplier(ItemStack stack, DamageSource source) {
        return extra == Extra.DEFENDER ? 1.0f - HeroicConfig.MH_DEFENDER_REDUCTION.get().floatValue() : 1.0f;
    }

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Gauge changes happen only on the server, so a client hit does not fill it a second time.
        if (attacker.level().isClientSide()) {
            return;
        }
        int fill = HeroicConfig.MH_GAUGE_PER_HIT.get() * (extra == Extra.FAST_SPIRIT ? 2 : 1);
        // Clamped to FULL: gauge 90 plus a fill of 20 stores 100, not 110.
        stack.set(ModDataComponents.SPIRIT_GAUGE, Math.min(FULL, gauge(stack) + fill));
        // A target killed by this hit gets no element effect.
        if (target.isAlive()) {
            applyElement(target, attacker);
        }
    }

    private void applyElement(LivingEntity target, LivingEntity attacker) {
        // Shared duration in ticks (20 per second) for the timed effects; FIRE passes the seconds
        // value directly instead.
        int ticks = HeroicConfig.MH_ELEMENT_SECONDS.get() * 20;
        switch (element) {
            case FIRE -> target.igniteForSeconds(HeroicConfig.MH_ELEMENT_SECONDS.get());
            case ICE -> LeviathanAbility.freeze(target, false);
            case THUNDER -> {
                // Thunder uses a fixed short, strong slowdown (12 ticks, amplifier 5) instead of
                // the configured duration.
                target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 12, 5), attacker);
                if (attacker.level() instanceof ServerLevel s) {
                    s.sendParticles(ParticleTypes.ELECTRIC_SPARK,
                            target.getX(), target.getY() + target.getBbHeight() / 2.0, target.getZ(),
                            12, 0.3, 0.4, 0.3, 0.1);
                }
            }
            case BLEED -> target.addEffect(new MobEffectInstance(ModEffects.BLEEDING, ticks, 0), attacker);
            case POISON -> target.addEffect(new MobEffectInstance(MobEffects.POISON, ticks, 0), attacker);
            case WATER -> target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, ticks, 0), attacker);
            case SOUL -> target.addEffect(new MobEffectInstance(ModEffects.SOUL_BURN, ticks, 0), attacker);
            case DRAGON -> target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, ticks, 0), attacker);
            // Stun also uses a fixed duration: 20 ticks at amplifier 3.
            case STUN -> target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 20, 3), attacker);
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Below a full gauge, use passes on both sides, so the item triggers no action.
        if (gauge(stack) < FULL) {
            return InteractionResultHolder.pass(stack);
        }
        if (level instanceof ServerLevel server) {
            // Capped at 3, so using the sword at level 3 spends the gauge and resets the timer
            // without raising the level.
            int newLevel = Math.min(3, level(stack) + 1);
            stack.set(ModDataComponents.SPIRIT_GAUGE, 0);
            stack.set(ModDataComponents.SPIRIT_LEVEL, newLevel);
            // Each level-up restarts the decay timer at the configured number of seconds from now.
            stack.set(ModDataComponents.SPIRIT_UNTIL, level.getGameTime() + HeroicConfig.MH_LEVEL_SECONDS.get() * 20L);
            float damage = HeroicConfig.MH_ROUNDSLASH_DAMAGE.get().floatValue();
            server.addFreshEntity(ShockwaveEntity.create(player, player.position().add(0, 0.6, 0),
                    3.5f, 6, LEVEL_COLORS[newLevel],
                    HeroicConfig.MH_TARGETS,
                    (p, e) -> e.hurt(server.damageSources().playerAttack(p), damage)));
            level.playSound(null, player.blockPosition(), SoundEvents.PLAYER_ATTACK_SWEEP,
                    SoundSource.PLAYERS, 1.5f, 0.9f);
            level.playSound(null, player.blockPosition(), SoundEvents.EXPERIENCE_ORB_PICKUP,
                    SoundSource.PLAYERS, 1.0f, 0.6f + 0.3f * newLevel);
        }
        // The swing and the success result run on both sides, but state changes happen only on the
        // server.
        player.swing(hand, true);
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    /** The spirit level decays a notch at a time. */
    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity holder) {
        if (level.isClientSide() || level(stack) <= 0) {
            return;
        }
        // A missing SPIRIT_UNTIL defaults to 0, so a level without a timer decays on the next
        // tick.
        if (level.getGameTime() >= stack.getOrDefault(ModDataComponents.SPIRIT_UNTIL, 0L)) {
            int lower = level(stack) - 1;
            // Going from level 3 to 2 restarts the full timer. Dropping from level 1 removes both
            // components, so level() reads the default 0 and this method returns early afterwards.
            if (lower > 0) {
                stack.set(ModDataComponents.SPIRIT_LEVEL, lower);
                stack.set(ModDataComponents.SPIRIT_UNTIL,
                        level.getGameTime() + HeroicConfig.MH_LEVEL_SECONDS.get() * 20L);
            } else {
                stack.remove(ModDataComponents.SPIRIT_LEVEL);
                stack.remove(ModDataComponents.SPIRIT_UNTIL);
            }
        }
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "spirit", true, true);
        WeaponAbility.describe(tooltip, id, true, false);
    }

    @Override
    public void appendStackTooltip(ItemStack stack, List<Component> tooltip) {
        // Shows the live gauge and level values read from this stack.
        tooltip.add(Component.translatable("ability.heroicarmory.spirit.gauge", gauge(stack), level(stack))
            .withStyle(ChatFormatting.YELLOW));
    }

    /**
     * Each value maps to one case in applyElement.
     */
    public enum Element {FIRE, ICE, THUNDER, BLEED, POISON, WATER, SOUL, DRAGON, STUN}

    public enum Extra {NONE, CHICKENS, CONSTRUCTS, DEFENDER, FAST_SPIRIT}
}
