/*
 * Adds three things: flat attack speed, haste while the weapon is held in the offhand with
 * Sarmiento paired, and a thrust on use that hits the entity looked at. inventoryTick refreshes
 * the haste on the server every 10 ticks. use does its work only on the server: it picks the
 * target, deals the damage, applies stasis (or slowness for bosses), plays the effects and starts
 * the cooldown. If there is no target, the thrust fails and no cooldown is set.
 */
package com.fenvorix.heroicarmory.ability.blasphemous;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.registry.ModEffects;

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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.Tags;

/**
 * Extra attack speed, haste while held offhand alongside Sarmiento, and a thrust on use that stuns the
 * target looked at.
 */
public class CentellaAbility implements WeaponAbility {

    @Override
    public void attributes(AttributeSink sink) {
        // Adds a flat amount to the base attack speed.
        sink.add(Attributes.ATTACK_SPEED, "centella_speed", HeroicConfig.CENTELLA_SPEED.get(),
                AttributeModifier.Operation.ADD_VALUE);
    }

    /**
     * While held offhand and paired with Sarmiento, grants haste to the holder.
     */
    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity holder) {
        // Runs only on the server, for living holders.
        if (level.isClientSide() || !(holder instanceof LivingEntity living)) return;
        // Compares identity, so only this exact stack counts as the offhand item. It refreshes
        // every 10 ticks, and each effect lasts 15 ticks, so the haste overlaps instead of lapsing
        // between refreshes.
        if (living.getOffhandItem() != stack || living.tickCount % 10 != 0) return;
        if (SarmientoAbility.paired(living)) {
            // The amplifier is the configured level minus 1: a configured 2 gives Haste II. The
            // three false flags make the effect non-ambient, with no particles and no icon.
            living.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 15,
                    HeroicConfig.CENTELLA_HASTE.get() - 1, false, false, false));
        }
    }

    /**
     * Thrust: a single hit on the target looked at. Ordinary targets are held in stasis; bosses are slowed
     * instead. Fails when nothing is in reach.
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The client returns success straight away; the targeting and damage happen only on the
        // server.
        if (!(level instanceof ServerLevel server)) return InteractionResultHolder.success(stack);

        // Reach is the player's interaction range plus half a block.
        LivingEntity target = WeaponAbility.lookedAt(player, player.entityInteractionRange() + 0.5D,
                HeroicConfig.CENTELLA_TARGETS);
        // Failing here skips the cooldown, so a missed thrust can be tried again at once.
        if (target == null) return InteractionResultHolder.fail(stack);

        target.invulnerableTime = 0; // let the thrust connect even mid i-frames
        target.hurt(level.damageSources().playerAttack(player), HeroicConfig.CENTELLA_DAMAGE.get().floatValue());

        // The configured stun is used as ticks directly, unlike the settings elsewhere that are
        // multiplied by 20.
        int ticks = HeroicConfig.CENTELLA_STUN.get();
        // Entity types in the bosses tag get Slowness II for the same ticks; all others get
        // stasis.
        if (target.getType().is(Tags.EntityTypes.BOSSES)) {
            target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, ticks, 1), player);
        } else {
            target.addEffect(new MobEffectInstance(ModEffects.STASIS, ticks, 0), player);
        }

        // Thrust FX.
        double midY = target.getBbHeight() / 2.0D;
        server.sendParticles(ParticleTypes.ELECTRIC_SPARK, target.getX(), target.getY() + midY, target.getZ(),
                30, 0.3, midY / 2.0D, 0.3, 0.3);
        server.sendParticles(ParticleTypes.CRIT, target.getX(), target.getY() + midY, target.getZ(),
                10, 0.2, 0.2, 0.2, 0.3);
        level.playSound(null, target.blockPosition(), SoundEvents.TRIDENT_HIT, SoundSource.PLAYERS, 1f, 1.8f);
        level.playSound(null, target.blockPosition(), SoundEvents.LIGHTNING_BOLT_IMPACT, SoundSource.PLAYERS,
                0.4f, 2.0f);

        // Passing true also sends the swing to the player's own client.
        player.swing(hand, true);
        // Reached only after a hit, so only a connected thrust starts the cooldown.
        WeaponAbility.cooldown(player, stack, HeroicConfig.CENTELLA_COOLDOWN.get());
        return InteractionResultHolder.success(stack);
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "centella", true, true);
    }
}
