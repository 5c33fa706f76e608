/*
 * Makes a swing launch a SwordBeamEntity, gated by a per-player cooldown kept in the
 * SWING_SHOT_READY attachment, which any weapon calling ready shares. The shot kind also applies
 * its side effect, both when the projectile lands and on a direct melee hit. The Shot value picks
 * the item the projectile is drawn as, its color, scale and launch sound. touch poisons for SPORE
 * and freezes plus applies Slowness II for ICE, while BEAM and BONE add nothing.
 */
package com.fenvorix.heroicarmory.ability.terraria;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.entity.projectile.SwordBeamEntity;
import com.fenvorix.heroicarmory.registry.ModAttachments;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Swinging fires a projectile (beam, ice, bone or spore) on a shared
 * cooldown. Spores poison; ice freezes and slows.
 */
public class BladeShotAbility implements WeaponAbility {
    public enum Shot {
        BEAM, ICE, BONE, SPORE
    }

    private final String id;
    private final Shot shot;
    /**
     * Shot damage, read from the config at each swing.
     */
    private final ModConfigSpec.DoubleValue damage;

    public BladeShotAbility(String id, Shot shot, ModConfigSpec.DoubleValue damage) {
        this.id = id;
        this.shot = shot;
        this.damage = damage;
    }

    /** Shared swing-shot cooldown; when ready, restarts it and returns true. */
    public static boolean ready(Player player, int ticks) {
        // While the ready tick lies in the future this returns false and leaves it untouched.
        // Otherwise it restarts at now + ticks, so now 500 with ticks 10 allows the next shot from
        // tick 510.
        long now = player.level().getGameTime();
        if (now < player.getData(ModAttachments.SWING_SHOT_READY)) {
            return false;
        }
        player.setData(ModAttachments.SWING_SHOT_READY, now + ticks);
        return true;
    }

    @Override
    public void onSwing(ItemStack stack, LivingEntity entity) {
        // The ready check comes last, so the cooldown restarts only for a player swinging on the
        // server.
        if (entity.level().isClientSide() || !(entity instanceof Player player)
                || !ready(player, HeroicConfig.TERRARIA_SHOT_COOLDOWN.get())) {
            return;
        }
        // item the projectile is rendered as
        ItemStack look = switch (shot) {
            // Beam and ice projectiles are drawn as the swung sword itself.
            case BEAM, ICE -> stack;
            case BONE -> new ItemStack(Items.BONE);
            case SPORE -> new ItemStack(Items.SLIME_BALL);
        };
        int color = switch (shot) {
            case BEAM -> 0x78A0FF;
            case ICE -> 0xAAF0FF;
            case BONE -> 0xE6E0C8;
            case SPORE -> 0x7ED23C;
        };
        // Spore 0.6, bone 0.9, beam and ice 1.5.
        float scale = shot == Shot.SPORE ? 0.6f : shot == Shot.BONE ? 0.9f : 1.5f;
        // touch is registered as the projectile's hit callback, so ranged hits get the same
        // effects as melee hits.
        player.level().addFreshEntity(SwordBeamEntity.fire(player, look, damage.get().floatValue(),
                HeroicConfig.TERRARIA_SHOT_TARGETS, color, scale).onHit(this::touch));
        player.level().playSound(null, player.blockPosition(), switch (shot) {
            case BEAM -> SoundEvents.AMETHYST_BLOCK_CHIME;
            case ICE -> SoundEvents.SNOWBALL_THROW;
            case BONE -> SoundEvents.SKELETON_AMBIENT;
            case SPORE -> SoundEvents.MOSS_BREAK;
        }, SoundSource.PLAYERS, 0.7f, 1.4f);
    }

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof Player player && !player.level().isClientSide()) {
            touch(player, target);
        }
    }

    /**
     * Effects last seconds × 20 ticks. Ice sets freeze ticks to the freeze threshold plus seconds
     * × 40 and never lowers them, so 5 seconds against the vanilla threshold of 140 gives 340.
     */
    private void touch(Player owner, LivingEntity target) {
        int seconds = HeroicConfig.TERRARIA_SECONDS.get();
        if (shot == Shot.SPORE) {
            // Poison I (amplifier 0), credited to the owner.
            target.addEffect(new MobEffectInstance(MobEffects.POISON, seconds * 20, 0), owner);
        }
        if (shot == Shot.ICE) { // freeze and slow
            target.setTicksFrozen(Math.max(target.getTicksFrozen(),
                    target.getTicksRequiredToFreeze() + seconds * 40));
            // Amplifier 1 is Slowness II.
            target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, seconds * 20, 1), owner);
        }
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, id, true, false);
    }
}
