/*
 * Shared realm-sword ability built around a per-player volley timer stored in the SWING_SHOT_READY
 * attachment. onSwing checks and advances that timer, then spawns the beams described by the Shot,
 * each calling back into applyEffect on hit. attributes turns the Trait into a fixed modifier, and
 * use grants the Berserk buff and cooldown. Shots are configured by chaining Shot.of with the copy
 * methods.
 */
package com.fenvorix.heroicarmory.ability.rotmg;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.entity.projectile.SwordBeamEntity;
import com.fenvorix.heroicarmory.registry.ModAttachments;

import java.util.List;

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
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Shared ability for the realm swords: fires sword beams on swing, optionally
 * applies an effect when a beam hits, grants a passive trait and a Berserk
 * buff on use.
 */
public class RealmSwordAbility implements WeaponAbility {

    /**
     * Chosen per sword and applied by applyEffect on each beam hit; NONE does nothing.
     */
    public enum Effect { NONE, HEAL, WEAKEN, PETRIFY, BURN, DRAIN }

    /**
     * Picked up by attributes as one modifier; NONE adds nothing.
     */
    public enum Trait { NONE, STEADFAST, SWIFT }

    /** How a sword fires: beam count, spread angle, color, size, speed, lifetime, piercing and hit effect. */
    public record Shot(int count, float spread, int color, float scale, float speed, int lifetime,
                       boolean piercing, Effect effect) {
        /**
         * Base shot: one beam, no spread, scale 1.3, speed 1.3, lifetime 8, not piercing, no
         * effect. Each modifier returns a new Shot, so calls chain like Shot.of(c).fan(3,
         * 10).pierce().
         */
        public static Shot of(int color) {
            return new Shot(1, 0, color, 1.3F, 1.3F, 8, false, Effect.NONE);
        }
        public Shot fan(int count, float spread) { return new Shot(count, spread, color, scale, speed, lifetime, piercing, effect); }
        /**
         * Overwrites scale, speed and lifetime with fixed values (4, 0.6, 20) and keeps the rest;
         * the tooltip treats a scale above 3 as notable.
         */
        public Shot heavy() { return new Shot(count, spread, color, 4F, 0.6F, 20, piercing, effect); }
        public Shot pierce() { return new Shot(count, spread, color, scale, speed, lifetime, true, effect); }
        public Shot with(Effect effect) { return new Shot(count, spread, color, scale, speed, lifetime, piercing, effect); }
    }

    private final String id;
    /**
     * Read on every shot and drain heal, so config changes apply without rebuilding the ability.
     */
    private final ModConfigSpec.DoubleValue damage;
    private final Shot shot;
    private final Trait trait;

    public RealmSwordAbility(String id, ModConfigSpec.DoubleValue damage, Shot shot, Trait trait) {
        this.id = id;
        this.damage = damage;
        this.shot = shot;
        this.trait = trait;
    }

    @Override
    public void attributes(AttributeSink sink) {
        switch (trait) {
            // ADD_VALUE adds the configured amount outright; SWIFT uses ADD_MULTIPLIED_BASE, so
            // 0.1 raises base movement speed by 10%.
            case STEADFAST -> sink.add(Attributes.KNOCKBACK_RESISTANCE, "realm_steadfast",
                    HeroicConfig.REALM_STEADFAST.get(), AttributeModifier.Operation.ADD_VALUE);
            case SWIFT -> sink.add(Attributes.MOVEMENT_SPEED, "realm_swift",
                    HeroicConfig.REALM_SWIFT.get(), AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
            default -> {}
        }
    }

    @Override
    public void onSwing(ItemStack stack, LivingEntity entity) {
        if (entity.level().isClientSide() || !(entity instanceof Player player)) {
            return;
        }
        // at most one volley until the shot cooldown has passed
        long now = player.level().getGameTime();
        if (now < player.getData(ModAttachments.SWING_SHOT_READY)) {
            return;
        }
        // The next allowed time is stored before any beam spawns, so swings within the cooldown
        // return at the check above.
        player.setData(ModAttachments.SWING_SHOT_READY, now + HeroicConfig.REALM_SHOT_COOLDOWN.get());
        for (int i = 0; i < shot.count(); i++) {
            SwordBeamEntity beam = SwordBeamEntity.fire(player, stack, damage.get().floatValue(),
                            HeroicConfig.REALM_TARGETS, shot.color(), shot.scale())
                    .flight(player, shot.speed(), shot.lifetime(),
                            (i - (shot.count() - 1) / 2F) * shot.spread())
                    .onHit(this::applyEffect);
            if (shot.piercing()) {
                beam.piercing();
            }
            player.level().addFreshEntity(beam);
        }
        player.level().playSound(null, player.blockPosition(), SoundEvents.BREEZE_SHOOT,
                SoundSource.PLAYERS, 0.5F, 1.8F);
    }

    /**
     * Runs from each beam's hit callback with the beam's owner; every case reads this sword's
     * shot, so one instance serves all its beams.
     */
    private void applyEffect(Player owner, LivingEntity target) {
        int seconds = HeroicConfig.REALM_EFFECT_SECONDS.get();
        switch (shot.effect()) {
            case HEAL -> owner.heal(HeroicConfig.REALM_HEAL.get().floatValue());
            case WEAKEN -> target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, seconds * 20, 0), owner);
            // Durations are seconds × 20 ticks; PETRIFY uses amplifier 3, a stronger slowdown than
            // WEAKEN's amplifier 0.
            case PETRIFY -> target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, seconds * 20, 3), owner);
            case BURN -> target.igniteForSeconds(seconds);
            // Heals from the configured sword damage, not the damage dealt: 8 × 0.25 heals 2.
            case DRAIN -> owner.heal(damage.get().floatValue() * HeroicConfig.REALM_DRAIN.get().floatValue());
            default -> {}
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level instanceof ServerLevel server) {
            // All three buffs share this tick duration and amplifier 0; particles and sound are
            // sent from the server only.
            int ticks = HeroicConfig.REALM_BERSERK_DURATION.get() * 20;
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, ticks, 0));
            player.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, ticks, 0));
            player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, ticks, 0));
            server.sendParticles(ParticleTypes.ANGRY_VILLAGER, player.getX(), player.getY() + 2, player.getZ(),
                    4, 0.4, 0.2, 0.4, 0);
            level.playSound(null, player.blockPosition(), SoundEvents.RAVAGER_ROAR, SoundSource.PLAYERS, 0.7F, 1.6F);
        }
        // The cooldown is set on both sides, outside the server check; sidedSuccess then reports
        // success on the client and consume on the server.
        WeaponAbility.cooldown(player, stack, HeroicConfig.REALM_BERSERK_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "realm", true, true);
        // The shared "realm" line always appears; the per-id line is added only when the sword
        // differs from the plain default shot in effect, trait, beam count, piercing or a scale
        // above 3.
        if (shot.effect() != Effect.NONE || trait != Trait.NONE || shot.count() > 1 || shot.piercing() || shot.scale() > 3) {
            WeaponAbility.describe(tooltip, id, true, false);
        }
    }
}
