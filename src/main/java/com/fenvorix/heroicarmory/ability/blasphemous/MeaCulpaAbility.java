/*
 * Keeps a per-stack guilt count in the GUILT data component. onHit raises it by one on a kill, up
 * to the configured maximum, and bonusDamage and incomingDamageMultiplier both scale linearly with
 * it until cleanse removes the component. Plain use runs only on the server: it checks the
 * cooldown through BladeShotAbility.ready, takes health and spawns a piercing beam. Crouching use
 * goes to shade, which either casts a ShadeEntity under a per-player cooldown attachment or makes
 * an existing one follow. The stack tooltip shows guilt only while it is above zero.
 */
package com.fenvorix.heroicarmory.ability.blasphemous;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.ability.terraria.BladeShotAbility;
import com.fenvorix.heroicarmory.entity.area.ShadeEntity;
import com.fenvorix.heroicarmory.entity.projectile.SwordBeamEntity;
import com.fenvorix.heroicarmory.registry.ModAttachments;
import com.fenvorix.heroicarmory.registry.ModDataComponents;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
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

/** Mea Culpa. Each kill adds a point of guilt, up to a configured maximum: more damage dealt,
 *  more damage received, until it is cleansed. Use costs health and fires a piercing beam;
 *  crouching casts a shade, and using it again while the shade exists makes it follow. */
public class MeaCulpaAbility implements WeaponAbility {

    /* Ticks a shade must exist before a second use makes it follow. */
    private static final int FOLLOW_AFTER = 8;

    private static int guilt(ItemStack stack) {
        // A null stack and a missing component both read as zero, so bonusDamage works even when
        // the damage source carries no weapon item.
        return stack == null ? 0 : stack.getOrDefault(ModDataComponents.GUILT, 0);
    }

    /** Penance: resets guilt to nothing. */
    public static void cleanse(ItemStack stack) {
        // Removing the component, rather than storing zero, lets guilt fall back to its default of
        // zero.
        stack.remove(ModDataComponents.GUILT);
    }

    @Override
    public float bonusDamage(Entity target, float baseDamage, DamageSource source) {
        // The bonus is added on top of the base damage. For example, base 8, guilt 3 and a factor
        // of 0.1 give 2.4 extra. Zero guilt gives no bonus.
        return (float) (baseDamage * guilt(source.getWeaponItem()) * HeroicConfig.MEA_CULPA_BONUS.get());
    }

    @Override
    public float incomingDamageMultiplier(ItemStack stack, DamageSource source) {
        // For example, guilt 3 and penance 0.05 give 1.15, so the holder takes 15% more damage.
        // Zero guilt gives exactly 1.
        return (float) (1.0 + guilt(stack) * HeroicConfig.MEA_CULPA_PENANCE.get());
    }

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (target.isDeadOrDying() && attacker.level() instanceof ServerLevel level) {
            // Only a hit that leaves the target dead or dying counts. With a maximum of 5 and
            // guilt already at 5, guilt stays 5.
            stack.set(ModDataComponents.GUILT,
                    Math.min(HeroicConfig.MEA_CULPA_MAX.get(), guilt(stack) + 1));
            level.sendParticles(ParticleTypes.CRIMSON_SPORE,
                    target.getX(), target.getY() + 1, target.getZ(),
                    20, 0.3, 0.5, 0.3, 0.0);
            level.playSound(null, target.blockPosition(), SoundEvents.SOUL_ESCAPE.value(),
                    SoundSource.PLAYERS, 1f, 0.6f);
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        /* Crouch → the shade. */
        if (player.isShiftKeyDown()) {
            // The shade is only cast on the server. sidedSuccess still reports success to the
            // client and consume to the server.
            if (level instanceof ServerLevel server && player instanceof ServerPlayer sp) shade(server, sp);
            return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
        }
        if (!level.isClientSide()) {
            // The configured cooldown is in seconds and is multiplied by 20 to get ticks. While it
            // is running the use fails and nothing is paid.
            if (!BladeShotAbility.ready(player, HeroicConfig.MEA_CULPA_COOLDOWN.get() * 20)) {
                return InteractionResultHolder.fail(stack);
            }
            /* Pay health (never below one heart point), then fire a piercing beam. */
            if (!player.getAbilities().instabuild) {
                // Health never drops below the smaller of current health and 1. With 10 health and
                // a cost of 4 it becomes 6. With 3 health it becomes max(1, -1) = 1. A player
                // already at 0.5 stays at 0.5.
                player.setHealth(Math.max(
                        Math.min(player.getHealth(), 1f),
                        player.getHealth() - HeroicConfig.MEA_CULPA_COST.get().floatValue()));
            }
            level.addFreshEntity(SwordBeamEntity.fire(player, stack,
                    HeroicConfig.MEA_CULPA_DAMAGE.get().floatValue(), HeroicConfig.MEA_CULPA_TARGETS,
                    0xC81428, 2.0f).immediate().piercing());
            level.playSound(null, player.blockPosition(), SoundEvents.PLAYER_ATTACK_SWEEP,
                    SoundSource.PLAYERS, 1f, 0.6f);
            level.playSound(null, player.blockPosition(), SoundEvents.WARDEN_HEARTBEAT,
                    SoundSource.PLAYERS, 1f, 1.2f);
        }
        // Runs on both sides, outside the server-only block.
        player.swing(hand);
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    /** Casts the shade when off cooldown; while one exists, a further use makes it follow. */
    private static void shade(ServerLevel level, ServerPlayer player) {
        ShadeEntity shade = ShadeEntity.of(level, player);
        long now = level.getGameTime();
        // An existing shade is checked before the cooldown, so it can be told to follow while
        // casting is still on cooldown.
        if (shade != null) {
            /* A freshly cast shade ignores the use that cast it. */
            if (shade.tickCount >= FOLLOW_AFTER) shade.follow(player);
        } else if (now < player.getData(ModAttachments.SHADE_READY)) {
            // Shows the remaining whole seconds, rounded up. With 21 ticks left, (21 + 19) / 20 =
            // 2. With 20 ticks left, 39 / 20 = 1.
            player.displayClientMessage(Component.translatable("ability.heroicarmory.shade.cooldown",
                    (player.getData(ModAttachments.SHADE_READY) - now + 19) / 20), true);
        } else {
            // The cooldown is stored as an absolute game time and computed in long ticks before
            // the shade is spawned.
            player.setData(ModAttachments.SHADE_READY,
                    now + HeroicConfig.MEA_CULPA_SHADE_COOLDOWN.get() * 20L);
            level.addFreshEntity(ShadeEntity.cast(player));
            level.playSound(null, player.blockPosition(), SoundEvents.ILLUSIONER_CAST_SPELL,
                    SoundSource.PLAYERS, 1f, 0.6f);
            // The crouch branch of use returns before the shared swing, so the cast swings here.
            player.swing(InteractionHand.MAIN_HAND, true);
        }
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "mea_culpa", true, true);
        WeaponAbility.describe(tooltip, "shade", false, true);
    }

    @Override
    public void appendStackTooltip(ItemStack stack, List<Component> tooltip) {
        if (guilt(stack) > 0) {
            // Guilt is only listed when above zero, so an unused blade shows no line.
            tooltip.add(Component.translatable("ability.heroicarmory.mea_culpa.guilt", guilt(stack))
                    .withStyle(ChatFormatting.DARK_RED));
        }
    }
}
