/*
 * Adds reach and a Fervour meter that fills on each wound. Melee hits and lash hits both add
 * Fervour to the stack and call wound. The wail keeps its state per player, as the game tick
 * stored in the WAIL_UNTIL attachment. While that tick lies ahead, damage is boosted, wounds burn
 * and the whip uses the lit style. Using the weapon does one thing: it lashes when not sneaking,
 * flings when sneaking and a fling is possible, wails when sneaking at full Fervour, and fails
 * otherwise.
 */
package com.fenvorix.heroicarmory.ability.blasphemous;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.entity.area.WhipEntity;
import com.fenvorix.heroicarmory.registry.ModAttachments;
import com.fenvorix.heroicarmory.registry.ModEffects;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Extra reach, bleeding whipstrokes (Fervour builds on each wound), and — at full Fervour — a wail that
 * boosts damage and makes every wound burn for a short window.
 */
public class EmbrujoAbility implements WeaponAbility, Fervour.Gauge {

    @Override
    public int gaugeColor() {
        // Packed 0xRRGGBB value for the Fervour gauge.
        return 0xE87828; // orange
    }

    @Override
    public void attributes(AttributeSink sink) {
        // Adds a flat amount to entity interaction range.
        sink.add(Attributes.ENTITY_INTERACTION_RANGE, "embrujo_reach",
                HeroicConfig.EMBRUJO_REACH.get(), AttributeModifier.Operation.ADD_VALUE);
    }

    /**
     * Wailing lasts while the current game time is strictly below the stored end tick.
     */
    private static boolean wailing(Player player) {
        return player.level().getGameTime() < player.getData(ModAttachments.WAIL_UNTIL);
    }

    @Override
    public float bonusDamage(Entity target, float baseDamage, DamageSource source) {
        // Applies to damage whose source entity is a wailing player. With a base of 8 and a
        // configured bonus of 0.5, it returns 4.
        return source.getEntity() instanceof Player player && wailing(player)
                ? baseDamage * HeroicConfig.EMBRUJO_WAIL_BONUS.get().floatValue() : 0;
    }

    // --- melee: bleeding strokes that build Fervour ---

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Only player attackers on the server build Fervour or wound.
        if (!(attacker instanceof Player player) || player.level().isClientSide()) return;
        // Every melee hit adds Fervour; Fervour.add clamps the total to 0..FULL.
        Fervour.add(stack, HeroicConfig.EMBRUJO_FERVOUR.get());
        wound(player, target);
    }

    /** A whipstroke wound: bleeding always; burning too while the wail is on. */
    private static void wound(Player player, LivingEntity target) {
        // The bleeding lasts the configured seconds in ticks. Burning uses the same seconds, but
        // only while the wail is active.
        target.addEffect(new MobEffectInstance(ModEffects.BLEEDING,
                HeroicConfig.BLASPHEMOUS_SECONDS.get() * 20, 0), player);
        if (wailing(player)) target.igniteForSeconds(HeroicConfig.BLASPHEMOUS_SECONDS.get());
    }

    // --- use: lash / fling (sneaking) / wail (sneaking, no fling, full Fervour) ---

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The client only swings and returns success; whips, Fervour and cooldowns are handled on
        // the server.
        if (!(level instanceof ServerLevel server)) {
            player.swing(hand);
            return InteractionResultHolder.success(stack);
        }
        boolean wailing = wailing(player);
        // The style is fixed when the whip is cast, even if the wail ends while it is out.
        WhipEntity.Style style = wailing ? WhipEntity.Style.THORNS_LIT : WhipEntity.Style.THORNS;
        if (!player.isShiftKeyDown()) {
            // Lash at range, wounding each target hit; stronger while wailing.
            double damage = HeroicConfig.EMBRUJO_DAMAGE.get()
                    * (wailing ? 1 + HeroicConfig.EMBRUJO_WAIL_BONUS.get() : 1);
            server.addFreshEntity(WhipEntity.lash(player, HeroicConfig.EMBRUJO_RANGE.get(), damage,
                    HeroicConfig.EMBRUJO_TARGETS, (owner, victim) -> {
                        Fervour.add(stack, HeroicConfig.EMBRUJO_FERVOUR.get());
                        wound(owner, victim);
                    }).style(style).bladed(HeroicConfig.EMBRUJO_TIP.get()));
            level.playSound(null, player.blockPosition(), SoundEvents.CHAIN_BREAK, SoundSource.PLAYERS, 1f, 1.5f);
            WeaponAbility.cooldown(player, stack, HeroicConfig.EMBRUJO_COOLDOWN.get());
            return InteractionResultHolder.success(stack);
        }
        // Sneaking: fling with the whip.
        WhipEntity fling = WhipEntity.fling(player, HeroicConfig.EMBRUJO_FLING_RANGE.get());
        if (fling != null) {
            server.addFreshEntity(fling.style(style));
            level.playSound(null, player.blockPosition(), SoundEvents.CHAIN_BREAK, SoundSource.PLAYERS, 1f, 1.2f);
            WeaponAbility.cooldown(player, stack, HeroicConfig.EMBRUJO_FLING_COOLDOWN.get());
            return InteractionResultHolder.success(stack);
        }
        // Sneaking with nothing to fling: at full Fervour, spend it on a wail.
        if (Fervour.full(stack)) {
            wail(server, player, stack);
            return InteractionResultHolder.success(stack);
        }
        // Fails without a cooldown when sneaking with neither a fling nor full Fervour.
        return InteractionResultHolder.fail(stack);
    }

    private static void wail(ServerLevel level, Player player, ItemStack stack) {
        // Removing the component resets Fervour to 0, since get falls back to 0.
        Fervour.spend(stack);
        // Stores an absolute end tick: at game time 1000, a 5-second wail stores 1100, and wailing
        // holds through tick 1099.
        player.setData(ModAttachments.WAIL_UNTIL,
                level.getGameTime() + HeroicConfig.EMBRUJO_WAIL_DURATION.get() * 20L);
        level.sendParticles(ParticleTypes.FLAME, player.getX(), player.getY() + 1, player.getZ(),
                80, 0.5, 0.8, 0.5, 0.1);
        level.sendParticles(ParticleTypes.LAVA, player.getX(), player.getY() + 1, player.getZ(),
                12, 0.4, 0.5, 0.4, 0);
        level.playSound(null, player.blockPosition(), SoundEvents.GHAST_SCREAM, SoundSource.PLAYERS, 0.8f, 0.7f);
        level.playSound(null, player.blockPosition(), SoundEvents.FIRECHARGE_USE, SoundSource.PLAYERS, 1f, 0.6f);
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "embrujo", true, true);
        // The tooltip gains three lines: the base ability, the sneaking fling and the wail.
        WeaponAbility.describe(tooltip, "bramble_impulse", false, true);
        WeaponAbility.describe(tooltip, "wail", false, true);
    }
}
