/*
 * Gives the censer weapon extra reach, slower attacks, shield breaking, and a timed "lit" state.
 * That state is stored per player as a game-time deadline in the CENSER_LIT_UNTIL attachment.
 * lit() compares the current game time with that deadline, and bonusDamage, burn and the plain-use
 * sweep all read it. Sneak-use is the only path here that writes it. Plain use spawns a spinning
 * WhipEntity whose damage and look depend on the lit state, and burn is passed to it as the
 * per-target callback. Swing and cooldown run on both sides after either action, with a separate
 * cooldown length for igniting.
 */
package com.fenvorix.heroicarmory.ability.blasphemous;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.entity.area.WhipEntity;
import com.fenvorix.heroicarmory.registry.ModAttachments;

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
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Veredicto。
 *
 * 被动:
 * • 攻击距离增加、攻击速度降低,命中可破盾;
 * • 香炉点燃期间,命中目标会被点燃,伤害额外加 VEREDICTO_FIRE。
 *
 * 主动:
 * • 使用: 香炉回旋横扫周围目标,点燃期间伤害更高并点燃命中目标;
 * • 潜行 + 使用: 点燃香炉,持续 VEREDICTO_DURATION 秒。
 */
public class VeredictoAbility implements WeaponAbility {

    /**
     * Both modifiers are flat ADD_VALUE changes: reach grows by VEREDICTO_REACH, and attack speed
     * drops by VEREDICTO_SLOWNESS because the config value is negated here; for example, 0.8
     * lowers attack speed by 0.8.
     */
    @Override
    public void attributes(AttributeSink sink) {
        sink.add(Attributes.ENTITY_INTERACTION_RANGE, "veredicto_reach",
            HeroicConfig.VEREDICTO_REACH.get(), AttributeModifier.Operation.ADD_VALUE);
        sink.add(Attributes.ATTACK_SPEED, "veredicto_speed",
            -HeroicConfig.VEREDICTO_SLOWNESS.get(), AttributeModifier.Operation.ADD_VALUE);
    }

    /**
     * The censer is lit only while the game time is strictly below the stored deadline. Igniting
     * at tick 1000 with a 30 s duration stores 1600, so ticks 1000 to 1599 count as lit and tick
     * 1600 does not.
     */
    private static boolean lit(Player p) {
        return p.level().getGameTime() < p.getData(ModAttachments.CENSER_LIT_UNTIL);
    }

    /**
     * Shield breaking does not depend on the lit state.
     */
    @Override
    public boolean disablesShield() {
        return true;
    }

    /**
     * 香炉点燃期间,伤害额外加成 VEREDICTO_FIRE。
     * 每次攻击时检测攻击者是否处于点燃状态。
     */
    @Override
    public float bonusDamage(Entity target, float baseDamage, DamageSource source) {
        // Only damage whose source entity is a player can qualify. The bonus is a flat
        // VEREDICTO_FIRE amount that ignores baseDamage, and every other case returns 0.
        return source.getEntity() instanceof Player player && lit(player)
            ? HeroicConfig.VEREDICTO_FIRE.get().floatValue() : 0;
    }

    /** 香炉点燃期间点燃每一次命中目标。 */
    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Non-player attackers never burn targets, and client-side hits are skipped because
        // ignition and particles happen on the server.
        if (attacker instanceof Player player && !player.level().isClientSide()) {
            burn(player, target);
        }
    }

    /**
     * Shared by onHit and by the sweep's per-target callback. It checks the lit state and the
     * server level itself, so callers need not check first.
     */
    private static void burn(Player player, LivingEntity target) {
        if (!lit(player) || !(player.level() instanceof ServerLevel server)) return;
        target.igniteForSeconds(HeroicConfig.BLASPHEMOUS_SECONDS.get());
        // Twenty flame particles burst at the target's mid-height, spread 0.3 horizontally and 0.4
        // vertically.
        server.sendParticles(ParticleTypes.FLAME, target.getX(),
            target.getY() + target.getBbHeight() / 2, target.getZ(),
            20, 0.3, 0.4, 0.3, 0.05);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Sneak is read once, so the same choice picks both the action and the cooldown length
        // below.
        boolean ignite = player.isShiftKeyDown();

        // All world changes happen on the server. The client still falls through to the swing and
        // cooldown.
        if (level instanceof ServerLevel server) {
            if (ignite) {
                // 潜行使用: 点燃香炉
                player.setData(ModAttachments.CENSER_LIT_UNTIL,
                    level.getGameTime() + HeroicConfig.VEREDICTO_DURATION.get() * 20L);
                // The deadline is game time plus the duration in seconds times 20 ticks,
                // overwriting any earlier deadline, so re-igniting restarts the timer rather than
                // adding to it.
                server.sendParticles(ParticleTypes.FLAME, player.getX(), player.getY() + 1.0,
                    player.getZ(), 50, 0.4, 0.6, 0.4, 0.06);
                level.playSound(null, player.blockPosition(), SoundEvents.FIRECHARGE_USE,
                    SoundSource.PLAYERS, 1.0f, 0.7f);
                level.playSound(null, player.blockPosition(), SoundEvents.BELL_BLOCK,
                    SoundSource.PLAYERS, 1.5f, 0.6f);
            } else {
                // 普通使用: 香炉回旋横扫,点燃期间加一半火焰伤害
                boolean lit = lit(player);
                // While lit, the sweep adds half the fire bonus: damage 8 with fire 4 gives 10,
                // otherwise 8.
                double damage = HeroicConfig.VEREDICTO_DAMAGE.get()
                    + (lit ? HeroicConfig.VEREDICTO_FIRE.get() / 2.0 : 0);
                // The style is fixed from the lit state at cast time, while burn checks the lit
                // state again at each hit.
                server.addFreshEntity(WhipEntity.spin(player,
                        HeroicConfig.VEREDICTO_RADIUS.get(), damage, HeroicConfig.VEREDICTO_TARGETS,
                        VeredictoAbility::burn)
                    .style(lit ? WhipEntity.Style.CENSER_LIT : WhipEntity.Style.CENSER));
            }
        }
        player.swing(hand);
        // The ignite action and the sweep each have their own cooldown value.
        WeaponAbility.cooldown(player, stack, ignite
            ? HeroicConfig.VEREDICTO_IGNITE_COOLDOWN.get()
            : HeroicConfig.VEREDICTO_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "veredicto", true, true);
        WeaponAbility.describe(tooltip, "ignite", false, true);
    }
}
