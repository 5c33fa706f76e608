/*
 * Stores Fervour on the stack through the Fervour helper, both when it hits and when it parries.
 * Holding use keeps the item in use with the block animation, and parry reads that in-use stack to
 * cancel a frontal blow, counter a nearby attacker and start a cooldown. Crouching use with a full
 * gauge spends the gauge, takes health and writes the game time when the Blood Pact ends into a
 * player attachment. pact compares that time with the current game time. While the pact is active,
 * bonusDamage adds a configured fraction of base damage and hits spray blood. aura only emits
 * particles and leaves it to the caller to decide when to run it.
 */
package com.fenvorix.heroicarmory.ability.blasphemous;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.registry.ModAttachments;

import java.util.List;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/** Ruego al Alba. Hits and parries store Fervour. Holding use raises the blade to parry blows
 *  from the front and counter the attacker; crouching with a full gauge seals a Blood Pact:
 *  pay a slice of health once, then every strike deals bonus damage for a while. */
public class RuegoAlAlbaAbility implements WeaponAbility, Fervour.Gauge {

    /**
     * One dust particle is shared by hit blood, the pact burst and the aura trail.
     */
    private static final DustParticleOptions BLOOD =
            new DustParticleOptions(new Vector3f(0.65f, 0.02f, 0.05f), 1.3f);

    /* Furthest distance at which a parry counters the attacker. */
    private static final double COUNTER_REACH = 5.0;

    @Override
    public int gaugeColor() {
        // This colour is supplied to the gauge through the Fervour.Gauge interface.
        return 0xC8283C;
    }

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker.level() instanceof ServerLevel level) {
            // Every server-side hit adds Fervour, whether or not it kills.
            Fervour.add(stack, HeroicConfig.RUEGO_FERVOUR.get());
            /* Blood Pact strikes draw blood, visibly. */
            if (attacker instanceof Player player && pact(player)) {
                level.sendParticles(BLOOD, target.getX(), target.getY() + target.getBbHeight() / 2,
                        target.getZ(), 15, 0.3, 0.4, 0.3, 0.0);
            }
        }
    }

    private static boolean pact(Player player) {
        // The expiry is an absolute tick and the comparison is strict, so the pact is over on the
        // very tick equal to the stored value.
        return player.level().getGameTime() < player.getData(ModAttachments.BLOOD_PACT_UNTIL);
    }

    @Override
    public float bonusDamage(Entity target, float baseDamage, DamageSource source) {
        // Only player attackers get the bonus. For example, base 6 with a bonus of 0.5 adds 3. Any
        // other source adds 0.
        return source.getEntity() instanceof Player player && pact(player)
                ? baseDamage * HeroicConfig.RUEGO_PACT_BONUS.get().floatValue() : 0f;
    }

    /* ---- Use: parry or the Blood Pact ---- */

    @Override
    public boolean chargeable() {
        return true;
    }

    @Override
    public UseAnim chargeAnim() {
        return UseAnim.BLOCK;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        /* Crouching + a full gauge: the Blood Pact. */
        if (player.isShiftKeyDown()) {
            // Fails on both sides when the gauge is not full, so nothing is spent and no health is
            // taken.
            if (!Fervour.full(stack)) return InteractionResultHolder.fail(stack);
            if (level instanceof ServerLevel server) bloodPact(server, player, stack);
            return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
        }
        /* Otherwise it is raised to parry. */
        player.startUsingItem(hand);
        // consume keeps the item in use. parry depends on this, because it reads the stack back
        // through getUseItem.
        return InteractionResultHolder.consume(stack);
    }

    private static void bloodPact(ServerLevel level, Player player, ItemStack stack) {
        // The gauge is emptied before health is taken. Health is floored the same way as other
        // health costs: 4 health with a cost of 6 leaves 1.
        Fervour.spend(stack);
        if (!player.getAbilities().instabuild) {
            player.setHealth(Math.max(
                    Math.min(player.getHealth(), 1f),
                    player.getHealth() - HeroicConfig.RUEGO_PACT_COST.get().floatValue()));
        }
        // Sealing again replaces the expiry rather than adding to it. The duration in seconds is
        // multiplied by 20 in long arithmetic.
        player.setData(ModAttachments.BLOOD_PACT_UNTIL,
                level.getGameTime() + HeroicConfig.RUEGO_PACT_DURATION.get() * 20L);
        level.sendParticles(BLOOD, player.getX(), player.getY() + 1, player.getZ(),
                60, 0.5, 0.8, 0.5, 0.0);
        level.playSound(null, player.blockPosition(), SoundEvents.WARDEN_HEARTBEAT,
                SoundSource.PLAYERS, 1.5f, 0.8f);
        level.playSound(null, player.blockPosition(), SoundEvents.BELL_RESONATE,
                SoundSource.PLAYERS, 1f, 0.7f);
    }

    /* ---- Blood Pact aura: a faint trail of blood ---- */

    public static void aura(ServerLevel level, Player player) {
        level.sendParticles(BLOOD, player.getX(), player.getY() + 0.8, player.getZ(),
                2, 0.35, 0.6, 0.35, 0.0);
    }

    /* ---- Parry counter ---- */

    /** Parries a blow coming from in front of the player; returns whether it was parried. */
    public boolean parry(Player player, DamageSource source) {
        Entity blow = source.getDirectEntity();
        // A blow with no direct entity, or of a type that bypasses shields, is never parried.
        if (blow == null || source.is(DamageTypeTags.BYPASSES_SHIELD)) return false;
        // Works only on the horizontal direction to the blow. A dot product of at least 0.2 allows
        // about 78 degrees on either side of the facing. A blow from the player's exact position
        // normalizes to zero, gives a dot of 0 and is not parried.
        Vec3 from = blow.position().subtract(player.position()).multiply(1, 0, 1).normalize();
        if (from.dot(Vec3.directionFromRotation(0, player.getYRot())) < 0.2) return false;

        // The stack is read before stopUsingItem, because stopping use clears the use item.
        ItemStack stack = player.getUseItem();
        player.stopUsingItem();
        WeaponAbility.cooldown(player, stack, HeroicConfig.RUEGO_PARRY_COOLDOWN.get());
        Fervour.add(stack, HeroicConfig.RUEGO_FERVOUR.get());

        if (blow instanceof LivingEntity attacker
                && attacker.distanceTo(player) <= COUNTER_REACH
                && HeroicConfig.RUEGO_TARGETS.test(player, attacker)) {
            // Clearing the recent-hit immunity keeps the counter from being ignored right after
            // another hit.
            attacker.invulnerableTime = 0;
            attacker.hurt(player.damageSources().playerAttack(player),
                    HeroicConfig.RUEGO_COUNTER.get().floatValue());
            // The direction is player minus attacker, so the attacker is knocked away from the
            // player.
            attacker.knockback(0.8, player.getX() - attacker.getX(), player.getZ() - attacker.getZ());
        }
        /* The strike, felt: a bright crit-flash of sparks off the blade. */
        if (player.level() instanceof ServerLevel level) {
            // Sparks appear one block ahead of the eyes along the look direction.
            Vec3 at = player.getEyePosition().add(player.getLookAngle());
            level.sendParticles(ParticleTypes.CRIT, at.x, at.y - 0.2, at.z, 20, 0.2, 0.2, 0.2, 0.4);
            level.sendParticles(ParticleTypes.FLASH, at.x, at.y - 0.2, at.z, 1, 0, 0, 0, 0);
            level.playSound(null, player.blockPosition(), SoundEvents.ANVIL_LAND,
                    SoundSource.PLAYERS, 0.7f, 1.7f);
            level.playSound(null, player.blockPosition(), SoundEvents.SHIELD_BLOCK,
                    SoundSource.PLAYERS, 1f, 1.2f);
        }
        player.swing(InteractionHand.MAIN_HAND, true);
        // A parry succeeds once the angle check passes, even if no counter landed.
        return true;
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "ruego_al_alba", true, true);
        WeaponAbility.describe(tooltip, "blood_pact", false, true);
    }
}
