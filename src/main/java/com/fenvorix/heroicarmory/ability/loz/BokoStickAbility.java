/*
 * Right-click stores a game-time deadline in the stack's LIT_UNTIL component. While the current
 * time is before it, hits ignite targets and the stick held in the main hand gives off flames. The
 * inventory tick removes the component once it has expired. isFoil checks only whether the
 * component is present, so the glint lasts until that cleanup runs rather than ending exactly at
 * the deadline.
 */
package com.fenvorix.heroicarmory.ability.loz;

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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The Boko stick: right-click lights it for a while; a lit stick sets what it touches ablaze.
 * Once the flame gutters out it's just a stick again.
 */
public class BokoStickAbility implements WeaponAbility {

    /**
     * A missing component defaults to 0, which any game time has reached, so a never-lit stick
     * reads as unlit.
     */
    private static boolean lit(ItemStack stack, Level level) {
        return level.getGameTime() < stack.getOrDefault(ModDataComponents.LIT_UNTIL, 0L);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!level.isClientSide()) {
            // Using it again while lit overwrites the deadline, restarting the full burn. At game
            // time 1000 with a 30-second burn it stays lit until 1600. No cooldown is set, so
            // relighting is unlimited.
            stack.set(ModDataComponents.LIT_UNTIL, level.getGameTime()
                    + HeroicConfig.BOKO_STICK_BURN.get() * 20L);
            level.playSound(null, player.blockPosition(), SoundEvents.FLINTANDSTEEL_USE, SoundSource.PLAYERS, 1.0f, 1.0f);
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Compares against the attacker's level time, so the same check works on either side.
        if (lit(stack, attacker.level())) {
            target.igniteForSeconds(HeroicConfig.BOKO_STICK_FIRE_SECONDS.get());
        }
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity holder) {
        // Strip the lit marker once it expires so the component doesn't linger forever.
        if (!level.isClientSide() && stack.has(ModDataComponents.LIT_UNTIL) && !lit(stack, level)) {
            // Removing the component also ends the glint from isFoil.
            stack.remove(ModDataComponents.LIT_UNTIL);
        }
        // Flames appear only when this exact stack is the main-hand item, and only every fourth
        // tick to limit particle traffic.
        if (level instanceof ServerLevel server && holder instanceof LivingEntity living
                && living.getMainHandItem() == stack && lit(stack, level) && holder.tickCount % 4 == 0) {
            // Look direction crossed with world up gives a horizontal vector to the wielder's
            // right, placing the flame 0.4 blocks aside just below eye level. Looking straight up
            // or down makes the cross product zero, so the flame sits centred.
            Vec3 side = living.getLookAngle().cross(new Vec3(0, 1, 0)).normalize().scale(0.4);
            server.sendParticles(ParticleTypes.FLAME, holder.getX() + side.x, holder.getEyeY() - 0.2,
                    holder.getZ() + side.z, 1, 0.05, 0.05, 0.05, 0.01);
        }
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        // Presence only, not expiry.
        return stack.has(ModDataComponents.LIT_UNTIL);
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "boko_stick", false, true);
    }
}
