/*
 * One configurable ability shared by several swords. Each instance carries an id, a beam-damage
 * setting, a beam colour, an evil-bane flag and a Special. Swinging fires a SwordBeamEntity in one
 * of two forms. If the stack holds the skyward flag, the flag is cleared and a boosted beam fires;
 * otherwise a normal beam fires only at full health. Both forms are throttled by the item
 * cooldown. For SPIN and SKYWARD, use starts charging, onChargeTick draws progress particles, and
 * releaseUsing either launches the spin shockwave or stores the skyward flag. That flag is a data
 * component on the ItemStack, so it stays with that stack and also makes it glint.
 */
package com.fenvorix.heroicarmory.ability.loz;

import com.fenvorix.heroicarmory.HeroicArmory;
import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.entity.area.ShockwaveEntity;
import com.fenvorix.heroicarmory.entity.projectile.SwordBeamEntity;
import com.fenvorix.heroicarmory.registry.ModDataComponents;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Shared ability of the Hylian swords. Every sword fires a sword beam when
 * swung at full health; the {@code Special} of each entry adds a charged move:
 *
 * <ul>
 *   <li>{@link Special#NONE} — no charged move.</li>
 *   <li>{@link Special#SPIN} — hold {@code Use} and let go for a spin attack.</li>
 *   <li>{@link Special#SKYWARD} — hold {@code Use} while looking up to charge
 *       the blade; the next swing fires a stronger beam.</li>
 * </ul>
 */
public class HylianSwordAbility implements WeaponAbility {

    /**
     * The entity-type tag "evil" in the mod's namespace, checked only by bonusDamage when evilBane
     * is set.
     */
    public static final TagKey<EntityType<?>> EVIL =
            TagKey.create(Registries.ENTITY_TYPE, HeroicArmory.id("evil"));

    /** The charged move a sword has, if any. */
    public enum Special { NONE, SPIN, SKYWARD }

    /**
     * The fewest charged ticks a spin needs; releasing earlier does nothing.
     */
    private static final int MIN_SPIN_CHARGE = 12;

    /** Looking up past this pitch counts as the heavens. */
    private static final float SKY_PITCH = -50f;

    private final String id;
    /**
     * The config value is read on every swing, so a changed setting takes effect without building
     * a new ability.
     */
    private final ModConfigSpec.DoubleValue beamDamage;
    /**
     * Used for the normal beam and the spin shockwave; the skyward beam passes its own fixed
     * colour instead.
     */
    private final int color;
    private final boolean evilBane;
    private final Special special;

    public HylianSwordAbility(String id, ModConfigSpec.DoubleValue beamDamage, int color,
                              boolean evilBane, Special special) {
        this.id = id;
        this.beamDamage = beamDamage;
        this.color = color;
        this.evilBane = evilBane;
        this.special = special;
    }

    /**
     * Returns false when the stack has no skyward component.
     */
    private static boolean skywardReady(ItemStack stack) {
        return stack.getOrDefault(ModDataComponents.SKYWARD, false);
    }

    @Override
    public float bonusDamage(Entity target, float baseDamage, DamageSource source) {
        // Returns only the extra damage, never the total, and 0 unless evilBane is set and the
        // target's type is in the tag. With a base of 8 and a multiplier of 0.5 the bonus is 4.
        return evilBane && target.getType().is(EVIL)
                ? baseDamage * HeroicConfig.ZELDA_EVIL_BONUS.get().floatValue()
                : 0f;
    }

    /**
     * A charged skyward blade fires a stronger beam and loses its charge;
     * otherwise a beam is fired only at full health.
     */
    @Override
    public void onSwing(ItemStack stack, LivingEntity entity) {
        // Beams are spawned only on the server, and only for players.
        if (entity.level().isClientSide() || !(entity instanceof Player player)) return;
        // While the item is on cooldown no beam fires, so the cooldown set at the end limits how
        // often beams appear.
        if (player.getCooldowns().isOnCooldown(stack.getItem())) return;

        float damage = beamDamage.get().floatValue();
        // The skyward check comes first, so a charged blade fires even when the player is hurt.
        if (skywardReady(stack)) {
            // The flag is removed before the beam is spawned, so each charge yields exactly one
            // boosted beam.
            stack.remove(ModDataComponents.SKYWARD);
            // Beam damage is multiplied by the skyward setting, and 3.2 is passed in place of the
            // normal beam's 1.8.
            player.level().addFreshEntity(SwordBeamEntity.fire(player, stack,
                    damage * HeroicConfig.ZELDA_SKYWARD_MULTIPLIER.get().floatValue(),
                    HeroicConfig.ZELDA_TARGETS, 0xFFE680, 3.2f));
            player.level().playSound(null, player.blockPosition(),
                    SoundEvents.TRIDENT_THUNDER.value(), SoundSource.PLAYERS, 0.6f, 1.8f);
        } else if (player.getHealth() >= player.getMaxHealth()) {
            player.level().addFreshEntity(SwordBeamEntity.fire(player, stack, damage,
                    HeroicConfig.ZELDA_TARGETS, color, 1.8f));
            player.level().playSound(null, player.blockPosition(),
                    SoundEvents.AMETHYST_BLOCK_RESONATE, SoundSource.PLAYERS, 1.0f, 1.6f);
        } else {
            // With no charge and health below maximum, the method returns before the cooldown is
            // set, so a failed swing costs nothing.
            return;
        }
        // addCooldown takes ticks, so the config value is a tick count.
        player.getCooldowns().addCooldown(stack.getItem(), HeroicConfig.ZELDA_BEAM_COOLDOWN.get());
    }

    @Override
    public boolean chargeable() {
        // True only for SPIN and SKYWARD, the two specials that use held charging.
        return special != Special.NONE;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // Pass lets other use handling go ahead for swords that have no charged move.
        if (special == Special.NONE) return InteractionResultHolder.pass(player.getItemInHand(hand));
        player.startUsingItem(hand);
        // Consume keeps the item in use, so charge ticks keep arriving until release.
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    @Override
    public void onChargeTick(ItemStack stack, Level level, Player player, int chargedTicks) {
        // Particles are drawn only on the server, and only on every third tick: 3, 6, 9 and so on.
        if (!(level instanceof ServerLevel server) || chargedTicks % 3 != 0) return;
        // Pitch is negative when looking up, so below -50 means more than 50 degrees above the
        // horizon. Skyward particles show only while the player looks that high. Spin sparks start
        // once the charge reaches MIN_SPIN_CHARGE.
        if (special == Special.SKYWARD && player.getXRot() < SKY_PITCH) {
            server.sendParticles(ParticleTypes.END_ROD, player.getX(), player.getY() + 4,
                    player.getZ(), 3, 0.2, 1.2, 0.2, 0.02);
        } else if (special == Special.SPIN && chargedTicks >= MIN_SPIN_CHARGE) {
            server.sendParticles(ParticleTypes.ELECTRIC_SPARK, player.getX(), player.getY() + 1,
                    player.getZ(), 2, 0.4, 0.3, 0.4, 0.05);
        }
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, Player player, int chargedTicks) {
        if (!(level instanceof ServerLevel server)) return;

        // A spin needs at least MIN_SPIN_CHARGE ticks; nothing is spent on a shorter hold.
        if (special == Special.SPIN && chargedTicks >= MIN_SPIN_CHARGE) {
            spin(server, player);
        } else if (special == Special.SKYWARD && chargedTicks >= FULL_CHARGE_TICKS && player.getXRot() < SKY_PITCH) {
            // The flag is set only if the charge reached FULL_CHARGE_TICKS and the player still
            // looks up at release. It stays until the next swing that can fire a beam.
            stack.set(ModDataComponents.SKYWARD, true);
            server.sendParticles(ParticleTypes.FLASH, player.getX(), player.getY() + 2,
                    player.getZ(), 1, 0, 0, 0, 0);
            level.playSound(null, player.blockPosition(), SoundEvents.BEACON_ACTIVATE,
                    SoundSource.PLAYERS, 1.0f, 1.8f);
        }
    }

    /** A shockwave around the player that hurts every target it reaches. */
    private void spin(ServerLevel level, Player player) {
        // Read once here and captured by the callback, so every target of this shockwave takes the
        // same damage.
        float damage = HeroicConfig.ZELDA_SPIN_DAMAGE.get().floatValue();
        // The shockwave starts 0.6 above the feet with the configured radius and the sword's
        // colour. Its callback hurts each target it reaches with a player-attack source credited
        // to the owner.
        level.addFreshEntity(ShockwaveEntity.create(player,
                player.position().add(0, 0.6, 0),
                HeroicConfig.ZELDA_SPIN_RADIUS.get().floatValue(),
                5,
                color,
                HeroicConfig.ZELDA_TARGETS,
                (owner, e) -> e.hurt(level.damageSources().playerAttack(owner), damage)));

        // The whirl itself, drawn for everyone to see.
        for (int i = 0; i < 12; i++) {
            // Twelve sweep particles at 30-degree steps on a circle of radius 2, one block up.
            double a = Math.toRadians(i * 30);
            level.sendParticles(ParticleTypes.SWEEP_ATTACK, player.getX() + Math.cos(a) * 2.0,
                    player.getY() + 1, player.getZ() + Math.sin(a) * 2.0, 1, 0, 0, 0, 0);
        }
        // This runs only on the server, and the true flag sends the swing to the player themselves
        // as well as to others.
        player.swing(InteractionHand.MAIN_HAND, true);
        level.playSound(null, player.blockPosition(), SoundEvents.PLAYER_ATTACK_SWEEP,
                SoundSource.PLAYERS, 1.5f, 1.2f);
        level.playSound(null, player.blockPosition(), SoundEvents.TRIDENT_RIPTIDE_1.value(),
                SoundSource.PLAYERS, 0.8f, 1.4f);
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        // The item glints exactly while it holds the skyward charge.
        return skywardReady(stack);
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        // The last flag is true only for swords that have a charged move.
        WeaponAbility.describe(tooltip, id, true, special != Special.NONE);
    }
}
