package com.fenvorix.heroicarmory.ability.cv;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.ability.loz.HylianSwordAbility;
import com.fenvorix.heroicarmory.entity.area.ShockwaveEntity;
import com.fenvorix.heroicarmory.entity.projectile.SwordBeamEntity;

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
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Claímh Solais — sunlight bombardment. We raycast to a ground point, find the sky above
 * it, and drop a harmless light beam straight down that ends in an area burst damaging
 * every valid target caught in the blast. */
public class ClaimhSolaisAbility implements WeaponAbility {

    /**
     * Tint shared by the falling beam and the burst shockwave, so the two read as one strike.
     */
    private static final int GOLD = 0xFFF0B0;
    /**
     * How far above the ground point the upward ray looks for open sky; the beam never starts
     * higher than this.
     */
    private static final double HEIGHT = 14.0;
    /**
     * Fall speed in blocks per tick; it also divides the drop distance to set the beam's lifetime.
     */
    private static final double SPEED = 1.3;

    @Override
    public float bonusDamage(Entity target, float baseDamage, DamageSource source) {
        // Only targets in the evil tag get the bonus; everything else gets zero extra.
        return target.getType().is(HylianSwordAbility.EVIL)
                ? baseDamage * HeroicConfig.CLAIMH_BONUS.get().floatValue() : 0F;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The strike runs only on the server; the client still swings, starts the cooldown and
        // reports success.
        if (level instanceof ServerLevel serverLevel) judgement(serverLevel, player, stack);
        player.swing(hand);
        WeaponAbility.cooldown(player, stack, HeroicConfig.CLAIMH_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    /** Picks the strike point and launches the falling beam. */
    private static void judgement(ServerLevel level, Player player, ItemStack stack) {
        double range = HeroicConfig.CLAIMH_RANGE.get();
        LivingEntity seen = WeaponAbility.lookedAt(player, range, HeroicConfig.CLAIMH_TARGETS);
        Vec3 eye = player.getEyePosition();

        // Where the judgement falls: the mark, or wherever you look (pulled back a touch into
        // the air so a look-down point isn't already tucked into the ground); the look ray
        // stops at the first block, so it never passes through a wall.
        Vec3 rawStrike = seen != null ? seen.position()
                : clip(player, eye, eye.add(player.getLookAngle().scale(range)))
                        .subtract(player.getLookAngle().scale(0.2));
        // Looks at most 8 blocks down for ground; a miss returns the ray's end point, so over a
        // deep drop the burst lands in mid-air.
        Vec3 ground = clip(player, rawStrike.add(0, 0.1, 0), rawStrike.subtract(0, 8, 0));
        // Clip upward too so a drop point under a ceiling doesn't start the beam inside a
        // block; the contact is nudged down to keep the origin in open air.
        Vec3 sky = clip(player, ground.add(0, 0.2, 0), ground.add(0, HEIGHT, 0)).subtract(0, 0.3, 0);

        // Lifetime example: an open sky point sits 13.7 above ground, 13.7 / 1.3 truncates to 10,
        // plus 2 gives 12 ticks (15.6 blocks), so truncation never stops the beam short. The beam
        // deals no damage itself; all damage comes from the burst.
        level.addFreshEntity(SwordBeamEntity.fire(player, stack, 0F, HeroicConfig.CLAIMH_TARGETS, GOLD, 5)
                .immediate()
                .from(sky, new Vec3(0, -SPEED, 0), (int) (sky.distanceTo(ground) / SPEED) + 2)
                .harmless()
                .onEnd((p, impact) -> burst(level, p, impact)));
        level.playSound(null, player.blockPosition(), SoundEvents.BEACON_POWER_SELECT, SoundSource.PLAYERS, 1F, 1.8F);
    }

    /** The burst: a shockwave of magic damage with a flash, a column of light and a thunder crack. */
    private static void burst(ServerLevel level, Player player, Vec3 at) {
        level.addFreshEntity(ShockwaveEntity.create(player, at, HeroicConfig.CLAIMH_RADIUS.get().floatValue(),
                6, GOLD, HeroicConfig.CLAIMH_TARGETS,
                (p, target) -> {
                    // Clears hurt immunity so the burst lands even on a target that was just
                    // struck.
                    target.invulnerableTime = 0;
                    target.hurt(level.damageSources().indirectMagic(p, p),
                            HeroicConfig.CLAIMH_DAMAGE.get().floatValue());
                }));
        level.sendParticles(ParticleTypes.FLASH, at.x, at.y + 1.0, at.z, 2, 0.2, 0.2, 0.2, 0);
        level.sendParticles(ParticleTypes.END_ROD, at.x, at.y + 0.5, at.z, 90, 0.4, 1.2, 0.4, 0.25);
        level.playSound(null, at.x, at.y, at.z, SoundEvents.TRIDENT_THUNDER.value(), SoundSource.PLAYERS, 1.2F, 1.6F);
        level.playSound(null, at.x, at.y, at.z, SoundEvents.GENERIC_EXPLODE.value(), SoundSource.PLAYERS, 0.6F, 1.4F);
    }

    /**
     * Uses collision shapes and ignores fluids, so rays pass through water and lava; on a miss the
     * end point comes back.
     */
    private static Vec3 clip(Player player, Vec3 from, Vec3 to) {
        return player.level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, player)).getLocation();
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "claimh_solais", true, true);
    }
}
