/*
 * On a server-side swing that the cooldown gate lets through, drops a beam from above onto
 * whatever the player aims at. The aim point is a looked-at target's mid-height, or else the first
 * block the view ray hits. A second ray runs from that point toward a randomly offset spot 14
 * blocks up and finds where open sky begins. The beam is fired from there straight down to the aim
 * point.
 */
package com.fenvorix.heroicarmory.ability.terraria;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.entity.projectile.SwordBeamEntity;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Starfury: on swing, a falling-star beam drops on the entity the player is looking at, or on
 * the block in view if there is none.
 */
public class StarfuryAbility implements WeaponAbility {

    private static final double HEIGHT = 14.0;
    private static final double SPEED = 1.1;

    @Override
    public void onSwing(ItemStack stack, LivingEntity holder) {
        if (holder.level().isClientSide() || !(holder instanceof Player player)) return;
        if (!BladeShotAbility.ready(player, HeroicConfig.STARFURY_COOLDOWN.get())) return;

        Level level = player.level();
        double range = HeroicConfig.STARFURY_RANGE.get();
        LivingEntity victim = WeaponAbility.lookedAt(player, range, HeroicConfig.STARFURY_TARGETS);
        Vec3 eye = player.getEyePosition();
        // With no target in range, the clip point is moved back 0.2 along the look direction, so
        // the beam ends just in front of the block face.
        Vec3 target = victim != null
                ? victim.position().add(0.0, victim.getBbHeight() / 2.0f, 0.0)
                : clip(player, eye, eye.add(player.getLookAngle().scale(range)))
                .subtract(player.getLookAngle().scale(0.2));

        // drop from the sky along a slightly-random track so the stars have some scatter
        Vec3 start = target.add((level.random.nextDouble() - 0.5) * 6.0, HEIGHT,
                (level.random.nextDouble() - 0.5) * 6.0);
        // Ray from the target up to the start point: a ceiling stops it early, otherwise it
        // reaches the start point.
        Vec3 sky = clip(player, target, start);
        Vec3 fall = target.subtract(sky);
        // Under less than one block of headroom no beam is fired.
        if (fall.lengthSqr() < 1.0) return;

        // Starts 0.6 down the fall from where the upward ray stopped.
        Vec3 origin = sky.add(fall.normalize().scale(0.6)); // a breath below the sky's first touch
        // The beam lives long enough to cover the fall plus 6 ticks; a clear 14-block drop gives
        // 14 / 1.1, truncated to 12, so 18 ticks in all.
        level.addFreshEntity(SwordBeamEntity.fire(player, new ItemStack(Items.NETHER_STAR),
                        HeroicConfig.STARFURY_DAMAGE.get().floatValue(), HeroicConfig.STARFURY_TARGETS,
                        0xFF78C8, 1.3f)
                .immediate()
                .from(origin, fall.normalize().scale(SPEED), (int) (fall.length() / SPEED) + 6));
        level.playSound(null, player.blockPosition(), SoundEvents.FIREWORK_ROCKET_TWINKLE,
                SoundSource.PLAYERS, 0.6f, 1.6f);
    }

    /**
     * Hit point of a ray that stops on block collision shapes and ignores fluids, or the end point
     * when nothing is hit.
     */
    private static Vec3 clip(Player player, Vec3 from, Vec3 to) {
        return player.level().clip(new ClipContext(from, to,
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player)).getLocation();
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "starfury", true, false);
    }
}
