/*
 * Implements a timed echo buff stored in two per-player data attachments. use records the game
 * tick at which the buff ends. While that tick has not been reached, onHit appends scheduled extra
 * hits to a queue, and tickEchoes lands them once they come due. tickEchoes is static and has to
 * be called from outside on the server for the player; without that call, queued echoes never
 * land. Queue entries hold the target's entity id and the damage value, not a reference to the
 * target.
 */
package com.fenvorix.heroicarmory.ability.loz;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.registry.ModAttachments;

import java.util.ArrayList;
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

/**
 * Picori Blade: right-click activates the echo effect for a configured
 * duration. While it's active, every hit you land is followed by two
 * echo hits, {@value #ECHO_DELAY} ticks apart, at the configured echo
 * damage.
 */
public class PicoriBladeAbility implements WeaponAbility {
    /**
     * Number of echoes queued for each landed hit.
     */
    private static final int COPIES = 2;
    /**
     * Ticks between successive echoes: a hit at tick 100 queues echoes due at 104 and 108.
     */
    private static final int ECHO_DELAY = 4;

    /** Whether the echo effect is currently active for this player. */
    public static boolean active(Player player) {
        // Active while the current game time is strictly below the stored end tick, so the buff
        // reads as expired on the end tick itself.
        return player.level().getGameTime() < player.getData(ModAttachments.PICORI_UNTIL);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level instanceof ServerLevel server) {
            // The duration is configured in seconds and converted at 20 ticks per second, with 20L
            // keeping the product a long. Using the item again while the buff is active restarts
            // the timer from now instead of extending it.
            player.setData(ModAttachments.PICORI_UNTIL,
                    level.getGameTime() + HeroicConfig.PICORI_DURATION.get() * 20L);
            server.sendParticles(ParticleTypes.POOF, player.getX(), player.getY() + 1.0, player.getZ(),
                    20, 1.0, 0.5, 1.0, 0.02);
            level.playSound(null, player.blockPosition(), SoundEvents.ILLUSIONER_MIRROR_MOVE,
                    SoundSource.PLAYERS, 1.0F, 1.2F);
        }
        WeaponAbility.cooldown(player, stack, HeroicConfig.PICORI_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof Player player && !attacker.level().isClientSide()
                && active(player)) {
            long now = player.level().getGameTime();
            float damage = HeroicConfig.PICORI_ECHO_DAMAGE.get().floatValue();
            // The attached list is copied before adding, and the new list is stored back through
            // setData instead of the stored list being mutated in place.
            List<ModAttachments.Echo> queue = new ArrayList<>(player.getData(ModAttachments.PICORI_ECHOES));
            for (int i = 1; i <= COPIES; i++) {
                // Each hit adds its own pair of echoes, so rapid hits stack several pending echoes
                // on the same or different targets.
                queue.add(new ModAttachments.Echo(target.getId(), now + i * (long) ECHO_DELAY, damage));
            }
            player.setData(ModAttachments.PICORI_ECHOES, queue);
        }
    }

    /** Land any echo hits that came due (see {@link #onHit}). */
    public static void tickEchoes(ServerLevel level, Player player) {
        List<ModAttachments.Echo> queue = player.getData(ModAttachments.PICORI_ECHOES);
        // Returns early so a player with no pending echoes isn't rewritten on every call.
        if (queue.isEmpty()) {
            return;
        }
        long now = level.getGameTime();
        List<ModAttachments.Echo> waiting = new ArrayList<>();
        for (ModAttachments.Echo echo : queue) {
            // An echo comes due once now reaches its due tick, and later ones are carried into the
            // rebuilt queue in their original order.
            if (echo.due() > now) {
                waiting.add(echo);
                continue;
            }
            // A due echo whose target can't be found, isn't living or is dead is dropped without
            // effect, because it is never added to waiting.
            Entity entity = level.getEntity(echo.target());
            if (entity instanceof LivingEntity target && target.isAlive()) {
                target.invulnerableTime = 0; // the echo must actually register
                // The damage used is the value captured when the echo was queued, so a config
                // change doesn't alter echoes already waiting; the hit is credited to the player
                // as a player attack.
                target.hurt(level.damageSources().playerAttack(player), echo.damage());
                level.sendParticles(ParticleTypes.SWEEP_ATTACK, target.getX(),
                        target.getY() + target.getBbHeight() / 2.0F, target.getZ(),
                        1, 0, 0, 0, 0);
                level.playSound(null, target.blockPosition(), SoundEvents.PLAYER_ATTACK_WEAK,
                        SoundSource.PLAYERS, 0.8F, 1.3F);
            }
        }
        // Replaces the queue with only the echoes not yet due, dropping every processed one
        // whether or not it landed.
        player.setData(ModAttachments.PICORI_ECHOES, waiting);
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "picori_blade", false, true);
    }
}
