/*
 * Holding the sword adds a configured attack-speed bonus through the attribute sink. Right-click
 * on the server places a judgement-cut area entity at the point chosen by aim. aim prefers a
 * target of the Yamato rule under the look, then the point where the look meets a block, then the
 * end of the configured range. Radius, cut count, damage, range and cooldown all come from the
 * config; only the tint is fixed here.
 */
package com.fenvorix.heroicarmory.ability.dmc;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.entity.area.JudgementCutEntity;

import java.util.List;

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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Yamato — a swifter blade, and use slashes space itself where you look with a judgement cut. */
public class YamatoAbility implements WeaponAbility {

    /**
     * Tint of the cut; the same blue the judgement cut takes by default.
     */
    private static final int BLUE = 0x50AAFF;

    @Override
    public void attributes(AttributeSink sink) {
        // The config value is added straight onto attack speed (ADD_VALUE) under the id
        // "yamato_speed".
        sink.add(Attributes.ATTACK_SPEED, "yamato_speed", HeroicConfig.YAMATO_SPEED.get(),
                AttributeModifier.Operation.ADD_VALUE);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level instanceof ServerLevel server) {
            // The cut is given the aim point, the radius, YAMATO_CUTS, damage, the target rule and
            // the blue tint; only the server spawns it and plays the sweep sound.
            server.addFreshEntity(JudgementCutEntity.at(player, aim(player),
                    HeroicConfig.YAMATO_RADIUS.get().floatValue(), HeroicConfig.YAMATO_CUTS.get(),
                    HeroicConfig.YAMATO_DAMAGE.get().floatValue(), HeroicConfig.YAMATO_TARGETS, BLUE));
            level.playSound(null, player.blockPosition(), SoundEvents.PLAYER_ATTACK_SWEEP,
                    SoundSource.PLAYERS, 1.0F, 0.6F);
        }
        player.swing(hand);
        // The swing and cooldown run on both sides, so the client shows them at once.
        WeaponAbility.cooldown(player, stack, HeroicConfig.YAMATO_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    /**
     * Where the cut opens: on the target looked at (at its mid-height), or else where the look
     * meets a block, pulled back a little into the air; with nothing in range, at the range's end.
     */
    private static Vec3 aim(Player player) {
        double range = HeroicConfig.YAMATO_RANGE.get();
        LivingEntity seen = WeaponAbility.lookedAt(player, range, HeroicConfig.YAMATO_TARGETS);
        if (seen != null) {
            // Mid-height centres the cut on the body rather than at the target's feet.
            return seen.position().add(0, seen.getBbHeight() / 2F, 0);
        }
        Vec3 eye = player.getEyePosition();
        Vec3 look = player.getLookAngle();
        // Stepping back half a block along the look keeps the centre out of the block face. With
        // no block in range the clip returns the ray's end, so a 16-block range gives a point 15.5
        // blocks out.
        return player.level().clip(new ClipContext(eye, eye.add(look.scale(range)),
                        ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player)).getLocation()
                .subtract(look.scale(0.5));
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "yamato", true, true);
    }
}
