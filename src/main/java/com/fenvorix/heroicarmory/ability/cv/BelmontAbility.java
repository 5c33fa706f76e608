/*
 * One class, configured by a Weapon constant and a tooltip id, handles four weapons. Every weapon
 * except the Morning Star adds undead damage proportional to the base damage. The Morning Star
 * instead sunders armor on every hit. On use, the cooldown is picked first, with the Holy Cross
 * depending on sneak. The server then spawns a lash with an undead purge callback, a spinning
 * sweep that sunders, a hook, or, for the Holy Cross, a round-trip toss or a Grand Cross
 * shockwave. purge lands an extra magic hit on undead targets by clearing their invulnerability
 * frames first.
 */
package com.fenvorix.heroicarmory.ability.cv;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.effect.SunderedEffect;
import com.fenvorix.heroicarmory.entity.area.ShockwaveEntity;
import com.fenvorix.heroicarmory.entity.area.WhipEntity;
import com.fenvorix.heroicarmory.entity.projectile.RoundTripEntity;

import java.util.List;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * 贝尔蒙特家族武器 — 鞭、晨星、战斗十字架、圣十字架。
 * 除晨星外都对亡灵增伤;晨星命中削减护甲;圣十字架可投掷往返,潜行使用则释放大十字冲击波。
 */
public class BelmontAbility implements WeaponAbility {

    public enum Weapon { VAMPIRE_KILLER, MORNING_STAR, COMBAT_CROSS, HOLY_CROSS }

    /**
     * Dust particle style for the Grand Cross light pillar and beam.
     */
    private static final DustParticleOptions LIGHT =
        new DustParticleOptions(new org.joml.Vector3f(1f, 0.9f, 0.5f), 1.8f);

    /**
     * Tooltip key used for the weapon-specific entry.
     */
    private final String id;
    private final Weapon weapon;

    public BelmontAbility(String id, Weapon weapon) {
        this.id = id;
        this.weapon = weapon;
    }

    @Override
    public float bonusDamage(Entity target, float baseDamage, DamageSource source) {
        // For undead targets the bonus is base damage times CV_UNDEAD_BONUS: base 8 with a bonus
        // of 0.5 adds 4.
        boolean holy = weapon != Weapon.MORNING_STAR && target.getType().is(EntityTypeTags.UNDEAD);
        return holy ? baseDamage * HeroicConfig.CV_UNDEAD_BONUS.get().floatValue() : 0;
    }

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Only the Morning Star sunders on melee hits, and only on the server.
        if (weapon == Weapon.MORNING_STAR && attacker instanceof Player player
                && !player.level().isClientSide()) {
            sunder(player, target);
        }
    }

    /**
     * Shared by onHit and by the Morning Star spin callback.
     */
    private static void sunder(Player player, LivingEntity target) {
        SunderedEffect.apply(target, player, HeroicConfig.MORNING_STAR_ARMOR_LOSS.get(),
            HeroicConfig.MORNING_STAR_DURATION.get());
    }

    /**
     * Targets that are not undead are ignored. For undead, invulnerableTime is reset so this
     * second hit lands right after the first instead of being absorbed. With damage 6 and a bonus
     * of 0.5 it deals 3 more as indirect magic.
     */
    private static void purge(Player player, LivingEntity target, double damage) {
        if (!target.getType().is(EntityTypeTags.UNDEAD)) return;
        target.invulnerableTime = 0;
        target.hurt(player.damageSources().indirectMagic(player, player),
            (float) (damage * HeroicConfig.CV_UNDEAD_BONUS.get()));
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The cooldown is chosen before dispatch and read on both sides, so the client and server
        // agree even when the toss then empties the hand.
        int cooldown = switch (weapon) {
            case VAMPIRE_KILLER -> HeroicConfig.VAMPIRE_KILLER_COOLDOWN.get();
            case MORNING_STAR -> HeroicConfig.MORNING_STAR_COOLDOWN.get();
            case COMBAT_CROSS -> HeroicConfig.COMBAT_CROSS_COOLDOWN.get();
            // Sneaking picks the Grand Cross cooldown and not sneaking picks the toss cooldown,
            // matching the branch below.
            case HOLY_CROSS -> player.isShiftKeyDown()
                ? HeroicConfig.GRAND_CROSS_COOLDOWN.get()
                : HeroicConfig.HOLY_CROSS_COOLDOWN.get();
        };
        if (level instanceof ServerLevel server) {
            switch (weapon) {
                case VAMPIRE_KILLER -> {
                    double damage = HeroicConfig.VAMPIRE_KILLER_DAMAGE.get();
                    // The lambda captures the same damage value, so each lashed undead also takes
                    // purge damage based on it.
                    server.addFreshEntity(WhipEntity.lash(player,
                        HeroicConfig.VAMPIRE_KILLER_RANGE.get(), damage,
                        HeroicConfig.VAMPIRE_KILLER_TARGETS,
                        (owner, target) -> purge(owner, target, damage)));
                    level.playSound(null, player.blockPosition(), SoundEvents.PLAYER_ATTACK_SWEEP,
                        SoundSource.PLAYERS, 1.0f, 1.5f);
                }
                // Spin hits run sunder on each target, in addition to the melee sunder in onHit.
                case MORNING_STAR -> server.addFreshEntity(WhipEntity.spin(player,
                    HeroicConfig.MORNING_STAR_RADIUS.get(),
                    HeroicConfig.MORNING_STAR_DAMAGE.get(), HeroicConfig.MORNING_STAR_TARGETS,
                    BelmontAbility::sunder));
                case COMBAT_CROSS -> {
                    server.addFreshEntity(WhipEntity.hook(player,
                        HeroicConfig.COMBAT_CROSS_RANGE.get(),
                        HeroicConfig.COMBAT_CROSS_DAMAGE.get(), HeroicConfig.COMBAT_CROSS_TARGETS));
                    level.playSound(null, player.blockPosition(), SoundEvents.CHAIN_BREAK,
                        SoundSource.PLAYERS, 1.0f, 1.4f);
                }
                case HOLY_CROSS -> {
                    // Same sneak test as the cooldown choice above.
                    if (player.isShiftKeyDown()) grandCross(server, player);
                    else toss(server, player, stack, hand);
                }
            }
        }
        player.swing(hand);
        // Uses the stack captured before any toss, not the now-empty hand.
        WeaponAbility.cooldown(player, stack, cooldown);
        // The hand is read again, so after a toss the result carries the empty stack.
        return InteractionResultHolder.sidedSuccess(player.getItemInHand(hand), level.isClientSide());
    }

    private static void toss(ServerLevel level, Player player, ItemStack stack, InteractionHand hand) {
        // The main hand maps to the selected hotbar index and the offhand to its fixed slot,
        // telling the thrown entity which slot the item came from.
        int slot = hand == InteractionHand.MAIN_HAND ? player.getInventory().selected : Inventory.SLOT_OFFHAND;
        // The thrown entity gets a copy of the stack, and the hand is emptied right after, so the
        // item leaves the inventory while in flight.
        level.addFreshEntity(RoundTripEntity.toss(player, stack.copy(), slot,
            HeroicConfig.HOLY_CROSS_RANGE.get(), 1.3,
            HeroicConfig.HOLY_CROSS_DAMAGE.get().floatValue(), HeroicConfig.HOLY_CROSS_TARGETS));
        player.setItemInHand(hand, ItemStack.EMPTY);
        level.playSound(null, player.blockPosition(), SoundEvents.TRIDENT_THROW.value(),
            SoundSource.PLAYERS, 1.0f, 1.5f);
    }

    /**
     * Spawns a cross-shaped light shockwave around the player. Each target it hits takes indirect
     * magic damage, and undead targets then also take purge damage.
     */
    private static void grandCross(ServerLevel level, Player player) {
        double damage = HeroicConfig.GRAND_CROSS_DAMAGE.get();
        // The shockwave is centred on the player's position and reuses the Holy Cross target
        // filter.
        level.addFreshEntity(ShockwaveEntity.create(player, player.position(),
            HeroicConfig.GRAND_CROSS_RADIUS.get().floatValue(), 8, 0xFFE27A,
            HeroicConfig.HOLY_CROSS_TARGETS,
            (owner, target) -> {
                target.hurt(level.damageSources().indirectMagic(owner, owner), (float) damage);
                purge(owner, target, damage);
            }));
        // 竖柱 + 横梁,组成光之十字
        Vec3 side = Vec3.directionFromRotation(0, player.getYRot() + 90);
        // The vertical pillar goes from the feet to about 6.8 blocks high in 0.2 steps, 35 layers
        // of four particles each.
        for (double y = 0; y < 7; y += 0.2) {
            level.sendParticles(LIGHT, player.getX(), player.getY() + y, player.getZ(),
                4, 0.25, 0.05, 0.25, 0);
        }
        // The crossbeam sits at height 4.6 and runs about 2.2 blocks each way in 0.2 steps,
        // roughly 23 points.
        for (double d = -2.2; d <= 2.2; d += 0.2) {
            level.sendParticles(LIGHT,
                player.getX() + side.x * d, player.getY() + 4.6, player.getZ() + side.z * d,
                4, 0.1, 0.25, 0.1, 0);
        }
        level.sendParticles(ParticleTypes.END_ROD, player.getX(), player.getY() + 2,
            player.getZ(), 60, 0.5, 1.5, 0.5, 0.12);
        level.sendParticles(ParticleTypes.FLASH, player.getX(), player.getY() + 2,
            player.getZ(), 1, 0, 0, 0, 0);
        level.playSound(null, player.blockPosition(), SoundEvents.BELL_RESONATE,
            SoundSource.PLAYERS, 1.5f, 1.2f);
        level.playSound(null, player.blockPosition(), SoundEvents.BEACON_ACTIVATE,
            SoundSource.PLAYERS, 1.2f, 1.5f);
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        // The Morning Star shows only its own entry. The other weapons show the shared cv_hunter
        // undead entry first, then their own.
        if (weapon == Weapon.MORNING_STAR) {
            WeaponAbility.describe(tooltip, id, true, true);
        } else {
            WeaponAbility.describe(tooltip, "cv_hunter", true, false);
            WeaponAbility.describe(tooltip, id, false, true);
        }
        // The Holy Cross adds a third entry for the sneak-use Grand Cross.
        if (weapon == Weapon.HOLY_CROSS) WeaponAbility.describe(tooltip, "grand_cross", false, true);
    }
}
