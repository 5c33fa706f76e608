/*
 * Right-click traces the look on the server. A block ray goes up to 32 blocks, then an entity
 * search runs along that shortened ray, and the nearer of the two hits becomes the impact point. A
 * harmless beam entity flies to that point to show the star. Its end callback runs burst, which
 * deals the damage and knockback to every allowed target within 3 blocks of the burst point. The
 * swing and cooldown run on both sides.
 */
package com.fenvorix.heroicarmory.ability.at;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.entity.projectile.SwordBeamEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Wish Star Sword: right-click shoots a star along the look that explodes on the first creature or
 * block in its way. Only the cooldown is its own setting; the star's reach and blast are fixed
 * here. Having no target rule of its own, it takes the Axe Bass's, the series' other blast.
 */
public class WishStarSwordAbility implements WeaponAbility {
    /** Farthest the star flies before it bursts in mid-air, in blocks. */
    private static final double RANGE = 32.0;
    /** Blocks per tick. */
    private static final double SPEED = 1.5;
    /** Reach of the blast around the burst point, in blocks. */
    private static final double BLAST_RADIUS = 3.0;
    /** Damage at the heart of the blast. */
    private static final double BLAST_DAMAGE = 8.0;
    /**
     * Gold tint handed to the beam for its trail.
     */
    private static final int STAR_GOLD = 0xFFE45C;

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level instanceof ServerLevel server) shoot(server, player);
        player.swing(hand);
        WeaponAbility.cooldown(player, stack, HeroicConfig.WISH_STAR_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    /**
     * Works out the impact point, then launches the beam whose end callback sets off the burst
     * there.
     */
    private static void shoot(ServerLevel level, Player player) {
        Vec3 eye = player.getEyePosition();
        Vec3 look = player.getLookAngle();
        // The star stops at the first block, or at the first target of its rule before that block.
        Vec3 end = level.clip(new ClipContext(eye, eye.add(look.scale(RANGE)),
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player)).getLocation();
        // The search spans only the eye to the block hit, so a creature behind that block is never
        // chosen. The box is the player's box stretched along the full range and grown by 1, and
        // the last argument caps the accepted distance at the squared block distance.
        EntityHitResult hit = ProjectileUtil.getEntityHitResult(player, eye, end,
                player.getBoundingBox().expandTowards(look.scale(RANGE)).inflate(1.0),
                e -> e instanceof LivingEntity l && HeroicConfig.AXE_BASS_TARGETS.test(player, l),
                eye.distanceToSqr(end));
        // With no creature in the way, the impact is the block hit point, or the 32-block end of
        // the ray if it hits no block.
        Vec3 impact = hit != null ? hit.getLocation() : end;

        // The beam starts 0.3 below the eye, and the distance is measured from that start so the
        // lifetime matches the beam's own path.
        Vec3 start = eye.subtract(0, 0.3, 0);
        // For a 12-block distance the lifetime is (int)(12 / 1.5) = 8 ticks. Any end point farther
        // from start than this distance is replaced by impact in onEnd, so the burst never lands
        // beyond the impact.
        double distance = impact.distanceTo(start);
        // The beam carries a nether star but has no rule, so it hits nothing itself; only the
        // blast hurts. Its lifetime runs it just past the impact, and the burst is pulled back onto
        // the impact.
        level.addFreshEntity(SwordBeamEntity.fire(player, new ItemStack(Items.NETHER_STAR), 0F,
                        null, STAR_GOLD, 1.2F)
                .harmless()
                .immediate()
                .from(start, look.scale(SPEED), (int) (distance / SPEED))
                .onEnd((owner, at) -> burst(level, owner,
                        at.distanceToSqr(start) > distance * distance ? impact : at)));
        level.playSound(null, player.blockPosition(), SoundEvents.FIREWORK_ROCKET_TWINKLE,
                SoundSource.PLAYERS, 1.0F, 1.4F);
    }

    /**
     * The burst: explosion damage that falls off with distance and throws back what it hits. Like
     * the other bursts in the mod it is only particles and sound besides, and never breaks
     * blocks. It catches what the rule allows: never the thrower, their pets or any summon.
     */
    private static void burst(ServerLevel level, Player player, Vec3 at) {
        // targetsIn gathers a 6-block cube around the burst, filtered by the target rule; the
        // distance check below trims it to a sphere of radius 3.
        for (LivingEntity e : WeaponAbility.targetsIn(player, new AABB(at, at).inflate(BLAST_RADIUS),
                HeroicConfig.AXE_BASS_TARGETS)) {
            // Distance is measured to the body's mid-height, so a tall mob is judged by its centre
            // and not by its feet.
            Vec3 centre = e.position().add(0, e.getBbHeight() / 2F, 0);
            double distance = centre.distanceTo(at);
            if (distance > BLAST_RADIUS) continue;
            // Full damage at the centre, none at the edge: 8 at the heart, 4 halfway out.
            double power = 1.0 - distance / BLAST_RADIUS;
            e.hurt(level.damageSources().explosion(player, player), (float) (BLAST_DAMAGE * power));
            // Thrown flat away from the centre with a lift, less the more knockback it resists;
            // a target right under the burst only goes up.
            double grip = 1.0 - Math.min(1.0, e.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE));
            Vec3 flat = centre.subtract(at).multiply(1.0, 0.0, 1.0);
            // A target almost straight above or below gets Vec3.ZERO here instead of a normalized
            // near-zero vector, which has no usable direction.
            Vec3 away = flat.lengthSqr() < 1.0E-4 ? Vec3.ZERO : flat.normalize();
            // Unlike the Axe Bass push, this throw adds to the target's current motion. With grip
            // 1 at 1.5 blocks, power is 0.5, which gives 0.6 outward and 0.2 up.
            e.setDeltaMovement(e.getDeltaMovement().add(away.scale(1.2 * power * grip)
                    .add(0.0, 0.4 * power * grip, 0.0)));
            e.hurtMarked = true;
        }
        level.sendParticles(ParticleTypes.EXPLOSION, at.x, at.y, at.z, 2, 0.3, 0.3, 0.3, 0);
        level.sendParticles(ParticleTypes.FIREWORK, at.x, at.y, at.z, 40, 0.2, 0.2, 0.2, 0.25);
        level.sendParticles(ParticleTypes.END_ROD, at.x, at.y, at.z, 20, 0.3, 0.3, 0.3, 0.15);
        // Both sounds play at the block containing the burst point, not at the player, so
        // listeners hear them where the star lands.
        level.playSound(null, BlockPos.containing(at), SoundEvents.GENERIC_EXPLODE.value(),
                SoundSource.PLAYERS, 1.0F, 1.3F);
        level.playSound(null, BlockPos.containing(at), SoundEvents.FIREWORK_ROCKET_BLAST,
                SoundSource.PLAYERS, 1.5F, 1.0F);
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "wish_star_sword", false, true);
    }
}
