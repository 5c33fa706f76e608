/*
 * Stores a charge counter, from 0 to MAX, in the stack's EXCEED component and spends it on hits.
 * Holding use lets onChargeTick announce each level reached, and releaseUsing banks the levels
 * earned. While any remain, bonusDamage adds a flat configured amount, onHit removes one level and
 * sets the target alight, and isFoil shows the enchantment glint.
 */
package com.fenvorix.heroicarmory.ability.dmc;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.registry.ModDataComponents;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Red Queen — hold use to rev up exceed levels, stored on the stack. While any are stored
 * the blade deals bonus damage, and each hit spends one level to set the target on fire. */
public class RedQueenAbility implements WeaponAbility {

    /**
     * One level is earned per TICKS_PER_LEVEL ticks held, so 30 ticks reach the cap of 3.
     */
    private static final int MAX = 3;
    private static final int TICKS_PER_LEVEL = 10;

    private static int exceed(ItemStack stack) {
        // A stack with no EXCEED component counts as 0.
        return stack.getOrDefault(ModDataComponents.EXCEED, 0);
    }

    @Override
    public boolean chargeable() {
        return true;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    /** The wind-up sings out each level reached. */
    @Override
    public void onChargeTick(ItemStack stack, Level level, Player player, int chargedTicks) {
        // Fires on the server only, at ticks 10, 20 and 30; tick 0 and ticks between multiples are
        // skipped.
        if (level.isClientSide() || chargedTicks == 0 || chargedTicks % TICKS_PER_LEVEL != 0) return;
        int lvl = chargedTicks / TICKS_PER_LEVEL;
        // From tick 40 on, the level exceeds MAX and the hold goes quiet.
        if (lvl > MAX) return;
        // Pitch rises 1.1, 1.4, 1.7 and the flame count 6, 12, 18 with the level; the ServerLevel
        // cast holds because client calls returned above.
        level.playSound(null, player.blockPosition(), SoundEvents.BLAZE_SHOOT,
                SoundSource.PLAYERS, 0.6F, 0.8F + 0.3F * lvl);
        ((ServerLevel) level).sendParticles(ParticleTypes.FLAME, player.getX(),
                player.getY() + 1, player.getZ(), 6 * lvl, 0.3, 0.3, 0.3, 0.02);
    }

    /** Release banks one exceed level per full wind-up step, capped at MAX. */
    @Override
    public void releaseUsing(ItemStack stack, Level level, Player player, int chargedTicks) {
        // Example: 25 ticks gains 2, and with 2 already stored the total is min(4, 3) = 3. Fewer
        // than 10 ticks gain nothing and leave the stack untouched.
        int gained = Math.min(chargedTicks / TICKS_PER_LEVEL, MAX);
        if (gained == 0 || level.isClientSide()) return;
        stack.set(ModDataComponents.EXCEED, Math.min(exceed(stack) + gained, MAX));
    }

    /** Any stored exceed adds a flat damage bonus. */
    @Override
    public float bonusDamage(Entity target, float baseDamage, DamageSource source) {
        ItemStack stack = source.getWeaponItem();
        // The bonus is the same for one stored level as for three, and a missing weapon item gives
        // none.
        return stack != null && exceed(stack) > 0 ? HeroicConfig.RED_QUEEN_EXCEED_DAMAGE.get().floatValue() : 0F;
    }

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        int lvl = exceed(stack);
        if (lvl <= 0) return;
        // Each hit lowers the stored level by one, so a full store lasts three hits.
        stack.set(ModDataComponents.EXCEED, lvl - 1);
        target.igniteForSeconds(HeroicConfig.RED_QUEEN_FIRE_SECONDS.get());
        if (attacker.level() instanceof ServerLevel level) {
            level.sendParticles(ParticleTypes.FLAME, target.getX(), target.getY() + target.getBbHeight() / 2,
                    target.getZ(), 20, 0.3, 0.4, 0.3, 0.08);
            level.playSound(null, target.blockPosition(), SoundEvents.FIRECHARGE_USE,
                    SoundSource.PLAYERS, 1F, 1.2F);
        }
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        return exceed(stack) > 0;
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "red_queen", false, true);
    }
}
