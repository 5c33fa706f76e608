/*
 * Shared base for the Soul Calibur blades, combining a style key with one Trait chosen per
 * instance. Every hook switches on that trait: extra attribute modifiers, conditional bonus
 * damage, an incoming-damage multiplier, shield disabling and on-hit effects. Most traits act in
 * only one or two hooks and fall through to a neutral default elsewhere. Subclasses supply the
 * style key through the constructor and their own use behaviour. The static breakGuard helper is
 * shared with them.
 */
package com.fenvorix.heroicarmory.ability.sc;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.ability.fe.FalchionAbility;
import com.fenvorix.heroicarmory.effect.SunderedEffect;
import com.fenvorix.heroicarmory.registry.ModEffects;

import java.util.List;
import java.util.Locale;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Soul Calibur — the canon story swords: a style plus a per-sword {@link Trait} layered on top.
 * Charge variants extend {@link HeavyBladeAbility}.
 */
public abstract class CaliburAbility implements WeaponAbility {

    /** The per-blade signature trait layered on top of the style. */
    public enum Trait {
        /**
         * NONE changes no hook and also suppresses the trait line in the tooltip.
         */
        NONE,
        COUNTER,
        ROYAL,
        SUNDER,
        BLEED,
        CAVALRY,
        DRAGONSLAYER,
        REQUIEM,
        KNOCKBACK,
        LEECH,
        GUARD_CRUSH,
        FROST,
        OBLIVION,
        FIRE,
        REACH,
        QUENCH,
        STURDY,
        SWIFT,
        SOUL_EATER;

        /**
         * Builds the tooltip key from the constant name, e.g. GUARD_CRUSH becomes
         * "sc_guard_crush".
         */
        private String id() {
            return "sc_" + name().toLowerCase(Locale.ROOT);
        }
    }

    /**
     * Style key passed to describe for the style's tooltip line.
     */
    private final String style;
    private final Trait trait;

    protected CaliburAbility(String style, Trait trait) {
        this.style = style;
        this.trait = trait;
    }

    /** Knocks a blocking target out of its guard: players lose their shield, mobs stop using the item. */
    public static void breakGuard(LivingEntity target) {
        // Targets that are not blocking are left alone, and no sound plays.
        if (!target.isBlocking()) return;
        if (target instanceof Player player) {
            player.disableShield();
        } else {
            target.stopUsingItem();
        }
        // The shield-break sound plays only after a guard was actually broken.
        target.level().playSound(null, target.blockPosition(), SoundEvents.SHIELD_BREAK,
                SoundSource.PLAYERS, 1.0F, 0.8F);
    }

    @Override
    public void attributes(AttributeSink sink) {
        // ROYAL and REACH share the same flat reach bonus; SWIFT adds flat attack speed; every
        // other trait adds no attributes.
        switch (trait) {
            case ROYAL, REACH -> sink.add(Attributes.ENTITY_INTERACTION_RANGE, "calibur_reach",
                    HeroicConfig.SC_REACH.get(), AttributeModifier.Operation.ADD_VALUE);
            case SWIFT -> sink.add(Attributes.ATTACK_SPEED, "calibur_swift",
                    HeroicConfig.SC_SWIFT.get(), AttributeModifier.Operation.ADD_VALUE);
            default -> { }
        }
    }

    @Override
    public float bonusDamage(Entity target, float baseDamage, DamageSource source) {
        Entity user = source.getEntity();
        // COUNTER needs a mob currently targeting the attacker; CAVALRY needs the attacker to be
        // riding; the other cases test the target's type or water sensitivity.
        boolean applies = switch (trait) {
            case COUNTER -> target instanceof Mob mob && user != null && mob.getTarget() == user;
            case CAVALRY -> user != null && user.isPassenger();
            case DRAGONSLAYER -> target.getType().is(FalchionAbility.DRACONIC);
            case REQUIEM -> target.getType().is(EntityTypeTags.UNDEAD);
            case QUENCH -> target instanceof LivingEntity living && living.isSensitiveToWater();
            default -> false;
        };
        // Every qualifying trait uses the one SC_BONUS fraction, e.g. base 7 with 0.5 adds 3.5.
        return applies ? baseDamage * HeroicConfig.SC_BONUS.get().floatValue() : 0.0F;
    }

    @Override
    public float incomingDamageMultiplier(ItemStack stack, DamageSource source) {
        // With a defense of 0.2, STURDY and ROYAL take 0.8× incoming damage while COUNTER takes
        // 1.2×.
        float defense = HeroicConfig.SC_DEFENSE.get().floatValue();
        return switch (trait) {
            case STURDY -> 1.0F - defense;
            case COUNTER -> 1.0F + defense;
            case ROYAL -> 1.0F - defense;
            default -> 1.0F;
        };
    }

    @Override
    public boolean disablesShield() {
        return trait == Trait.GUARD_CRUSH;
    }

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (!(attacker.level() instanceof ServerLevel level)) return;
        int seconds = HeroicConfig.SC_SECONDS.get();
        // The chance roll happens on every hit but matters only for BLEED and OBLIVION.
        boolean lucky = level.random.nextFloat() < HeroicConfig.SC_CHANCE.get();
        double h = target.getBbHeight() / 2.0F;
        switch (trait) {
            case SUNDER -> {
                // Sunder is applied only when a player attacks; other attackers do nothing here.
                if (attacker instanceof Player player) {
                    SunderedEffect.apply(target, player, HeroicConfig.SC_ARMOR_LOSS.get(), seconds);
                }
            }
            case BLEED -> {
                if (lucky) {
                    // Duration is converted from seconds to ticks (×20); amplifier 0 is the first
                    // level.
                    target.addEffect(new MobEffectInstance(ModEffects.BLEEDING, seconds * 20, 0), attacker);
                }
            }
            // The attacker-minus-target offset is passed as the direction ratio, so the target is
            // pushed away from the attacker.
            case KNOCKBACK -> target.knockback(1.0, attacker.getX() - target.getX(), attacker.getZ() - target.getZ());
            case LEECH, SOUL_EATER -> {
                // LEECH and SOUL_EATER differ only in their config fraction and particle count.
                double part = trait == Trait.LEECH ? HeroicConfig.SC_LEECH.get()
                        : HeroicConfig.SOUL_EDGE_LEECH.get();
                // Healing comes from the attacker's attack damage attribute, not the damage dealt,
                // e.g. 8 × 0.1 heals 0.8.
                attacker.heal((float) (attacker.getAttributeValue(Attributes.ATTACK_DAMAGE) * part));
                level.sendParticles(ParticleTypes.SOUL, target.getX(), target.getY() + h, target.getZ(),
                        trait == Trait.LEECH ? 2 : 5, 0.2, 0.3, 0.2, 0.03);
            }
            case FROST -> {
                // Burst freeze plus a hard chill.
                target.setTicksFrozen(Math.max(target.getTicksFrozen(),
                        target.getTicksRequiredToFreeze() + seconds * 40));
                // Amplifier 1 gives Slowness II for seconds × 20 ticks.
                target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, seconds * 20, 1), attacker);
                level.sendParticles(ParticleTypes.SNOWFLAKE, target.getX(), target.getY() + h,
                        target.getZ(), 12, 0.3, 0.4, 0.3, 0.03);
            }
            case OBLIVION -> {
                // A failed roll leaves onHit entirely; nothing follows the switch, so nothing else
                // is skipped.
                if (!lucky) return;
                target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, seconds * 20, 0), attacker);
                // Clears both the mob's current target and its record of who last hurt it.
                if (target instanceof Mob mob) {
                    mob.setTarget(null);
                    mob.setLastHurtByMob(null);
                }
                level.sendParticles(ParticleTypes.REVERSE_PORTAL, target.getX(), target.getEyeY(),
                        target.getZ(), 20, 0.3, 0.2, 0.3, 0.02);
            }
            case FIRE -> target.igniteForSeconds(seconds);
            default -> { }
        }
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        // The trait line is added before the style line; NONE adds only the style line.
        if (trait != Trait.NONE) WeaponAbility.describe(tooltip, trait.id(), true, false);
        WeaponAbility.describe(tooltip, style, false, true);
    }
}
