/*
 * Right-click ability that, on the server, finds the living entity the player is looking at within
 * interaction range and lands one instant hit on it. The damage starts from the player's attack
 * damage attribute, is adjusted by the held stack's enchantments, then scaled by the configured
 * multiplier. Post-attack enchantment effects run only if the hit lands. Particles, two sounds, a
 * forced swing and the cooldown follow. The cooldown is applied only on the server once a target
 * was found.
 */
package com.fenvorix.heroicarmory.ability.rs;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;

import java.util.List;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

/** RS Granite Maul: on-demand Giant Rock Smash — instant damage to what you face. */
public class GraniteMaulAbility implements WeaponAbility {

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Only the main hand triggers the smash; the off hand passes so other handling can still
        // run.
        if (hand != InteractionHand.MAIN_HAND) return InteractionResultHolder.pass(stack);
        // On the client, return success without targeting or cooldown; all effects come from the
        // server branch.
        if (!(level instanceof ServerLevel server)) {
            return InteractionResultHolder.success(stack);
        }
        LivingEntity target = WeaponAbility.lookedAt(player, player.entityInteractionRange(),
                HeroicConfig.GRANITE_MAUL_TARGETS);
        // Failing here when nothing is in view means no cooldown is spent on a miss.
        if (target == null) return InteractionResultHolder.fail(stack);

        DamageSource source = level.damageSources().playerAttack(player);
        // Base is the raw ATTACK_DAMAGE attribute run through enchantment modifiers for this
        // target and source, e.g. 10 stays 10 without relevant enchantments.
        float damage = EnchantmentHelper.modifyDamage(server, stack, target, source,
                (float) player.getAttributeValue(Attributes.ATTACK_DAMAGE));
        // Clears hurt-invulnerability frames so the smash is not swallowed when the target was hit
        // moments ago.
        target.invulnerableTime = 0;
        // The multiplier is applied after enchantments, e.g. 10 × 2.0 = 20 passed to hurt.
        if (target.hurt(source, damage * HeroicConfig.GRANITE_MAUL_MULTIPLIER.get().floatValue())) {
            EnchantmentHelper.doPostAttackEffects(server, target, source);
        }

        // Rock Smash's signature: granite shards bursting off the target.
        double h = target.getBbHeight() / 2.0F;
        // h is half the hitbox height, so shards burst from mid-body with a vertical spread of a
        // quarter of the height.
        server.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, Blocks.POLISHED_ANDESITE.defaultBlockState()),
                target.getX(), target.getY() + h, target.getZ(), 25, 0.3, h / 2, 0.3, 0.15);
        server.sendParticles(ParticleTypes.SWEEP_ATTACK, target.getX(), target.getY() + h, target.getZ(),
                1, 0.0, 0.0, 0.0, 0.0);
        // A null player makes both sounds audible to everyone nearby, including the wielder.
        level.playSound(null, target.blockPosition(), SoundEvents.PLAYER_ATTACK_CRIT, SoundSource.PLAYERS, 1.2F, 0.6F);
        level.playSound(null, target.blockPosition(), SoundEvents.STONE_BREAK, SoundSource.PLAYERS, 1.2F, 0.6F);
        player.swing(hand, true);
        WeaponAbility.cooldown(player, stack, HeroicConfig.GRANITE_MAUL_COOLDOWN.get());
        return InteractionResultHolder.success(stack);
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "granite_maul", false, true);
    }
}
