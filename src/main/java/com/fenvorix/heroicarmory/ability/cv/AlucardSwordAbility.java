/*
 * One class serves two items through the copy flag. The copy only adds luck and passes on use. The
 * other variant heals on every hit and, on use, finds the entity the player is looking at. It then
 * hands that entity to HonedgeAbility.passThrough with its shadow particles and damage. Its
 * cooldown starts only after a successful cast on the server.
 */
package com.fenvorix.heroicarmory.ability.cv;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.ability.pkmn.HonedgeAbility;

import java.util.List;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Alucard Sword — 两个变体共用:
 * • original: 命中时按攻击力 × ALUCARD_DRAIN 回复生命;使用时以暗影穿过注视的目标(passThrough),有 CD。
 * • copy: 提升幸运,没有主动技能。
 */
public class AlucardSwordAbility implements WeaponAbility {

    /**
     * Dust particle style handed to passThrough for the shadow effect.
     */
    private static final DustParticleOptions SHADOW =
        new DustParticleOptions(new org.joml.Vector3f(0.35f, 0.05f, 0.12f), 1.4f);

    private final boolean copy;

    public AlucardSwordAbility(boolean copy) {
        this.copy = copy;
    }

    @Override
    public void attributes(AttributeSink sink) {
        // Only the copy variant gets the luck bonus.
        if (copy) {
            sink.add(Attributes.LUCK, "alucart_luck", HeroicConfig.ALUCART_LUCK.get(),
                AttributeModifier.Operation.ADD_VALUE);
        }
    }

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The copy never heals, and nothing happens on the client.
        if (copy || attacker.level().isClientSide()) return;
        // Healing scales with the attacker's attack-damage attribute, not the damage actually
        // dealt; 10 attack damage with a drain of 0.1 heals 1 point.
        attacker.heal((float) (attacker.getAttributeValue(Attributes.ATTACK_DAMAGE)
            * HeroicConfig.ALUCARD_DRAIN.get()));
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Returning pass lets other use handling proceed for the copy.
        if (copy) return InteractionResultHolder.pass(stack);
        // The client and any non-ServerPlayer get success without a cast or cooldown.
        if (!(level instanceof ServerLevel server) || !(player instanceof ServerPlayer sp)) {
            return InteractionResultHolder.success(stack);
        }
        LivingEntity target = WeaponAbility.lookedAt(player, HeroicConfig.ALUCARD_RANGE.get(),
            HeroicConfig.ALUCARD_TARGETS);
        // With nothing in sight the use fails and no cooldown is set.
        if (target == null) return InteractionResultHolder.fail(stack);
        HonedgeAbility.passThrough(server, sp, target, SHADOW,
            HeroicConfig.ALUCARD_DAMAGE.get().floatValue());
        WeaponAbility.cooldown(player, stack, HeroicConfig.ALUCARD_COOLDOWN.get());
        return InteractionResultHolder.success(stack);
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        // The copy's tooltip key differs, and the last flag is on only for the variant with an
        // active skill.
        WeaponAbility.describe(tooltip, copy ? "alucart_sword" : "alucard_sword", true, !copy);
    }
}
