/*
 * Gives the axe a passive part and an active part. bonusDamage returns extra damage for
 * illager-tagged targets, scaled from the hit's base damage, and zero for any other target. On
 * right-click the server grants the wielder Strength and Resistance for the configured time. It
 * also spawns a ShockwaveEntity whose callback hurts each target it reaches and pushes it away
 * from the wielder; the cooldown starts on both sides.
 */
package com.fenvorix.heroicarmory.ability.lotr;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.entity.area.ShockwaveEntity;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Gimli's Battle Axe. Two kits in one weapon:
 *
 * <ul>
 *   <li><b>Illager bane</b> (passive, wired through {@link #bonusDamage}) — illagers take bonus
 *       damage scaled from the base damage of every hit.</li>
 *   <li><b>War cry</b> (RMB) — Gimli gains Strength and Resistance, and a shockwave around him
 *       hurts and hurls back the targets it reaches.</li>
 * </ul>
 */
public class GimliBattleAxeAbility implements WeaponAbility {

    /**
     * Colour value handed to the shockwave entity.
     */
    private static final int STONE = 0xC8A070;

    @Override
    public float bonusDamage(Entity target, float baseDamage, DamageSource source) {
        // Returns only the extra amount: a base of 8 with a bonus factor of 0.5 gives 4, and any
        // target that is not an illager gives 0.
        return target.getType().is(EntityTypeTags.ILLAGER)
                ? baseDamage * HeroicConfig.GIMLI_ILLAGER_BONUS.get().floatValue() : 0f;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level instanceof ServerLevel server) {
            // Seconds to ticks; both effects run at amplifier 0, that is level I.
            int ticks = HeroicConfig.GIMLI_CRY_DURATION.get() * 20;
            player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, ticks, 0));
            player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, ticks, 0));

            // The lambda runs for the targets the shockwave reaches and receives the owning player
            // and the reached entity.
            server.addFreshEntity(ShockwaveEntity.create(player, player.position(),
                    HeroicConfig.GIMLI_CRY_RADIUS.get().floatValue(), 8, STONE,
                    HeroicConfig.GIMLI_TARGETS, (owner, e) -> {
                        e.hurt(server.damageSources().playerAttack(owner), 2.0f);
                        // The push is flattened to the horizontal before it is normalized, then
                        // replaced by 1.2 outward plus 0.4 upward. A target standing at the
                        // owner's exact horizontal position normalizes to a zero vector and is
                        // only lifted.
                        Vec3 away = e.position().subtract(owner.position()).multiply(1, 0, 1).normalize();
                        e.setDeltaMovement(away.scale(1.2).add(0, 0.4, 0));
                        // hurtMarked makes the server send the new velocity to clients, so the
                        // knockback shows at once.
                        e.hurtMarked = true;
                    }));

            server.sendParticles(ParticleTypes.ANGRY_VILLAGER, player.getX(), player.getY() + 2.2,
                    player.getZ(), 3, 0.3, 0.1, 0.3, 0.0);
            level.playSound(null, player.blockPosition(), SoundEvents.RAVAGER_ROAR,
                    SoundSource.PLAYERS, 1.0f, 1.4f);
            level.playSound(null, player.blockPosition(), SoundEvents.PLAYER_ATTACK_KNOCKBACK,
                    SoundSource.PLAYERS, 1.5f, 0.6f);
        }
        WeaponAbility.cooldown(player, stack, HeroicConfig.GIMLI_CRY_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "gimli_battle_axe", true, true);
    }
}
