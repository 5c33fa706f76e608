/*
 * Builds a Limit Break gauge on the weapon and releases it as a queued chain of teleport strikes.
 * Each server-side hit adds a configured amount to the stack's LIMIT component, capped at FULL.
 * When the gauge is full, use picks the nearest eligible targets, stores their entity ids in the
 * player's OMNISLASH attachment, and resets the gauge. use itself deals no damage. strike is the
 * per-victim step: it moves the player to the victim's flank, faces them at it, and hits. The
 * gauge also drives the glint and the per-stack tooltip.
 */
package com.fenvorix.heroicarmory.ability.ff;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.registry.ModAttachments;
import com.fenvorix.heroicarmory.registry.ModDataComponents;

import java.util.ArrayList;
import java.util.Comparator;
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Cloud's Buster Sword Omnislash. Hits build a Limit Break gauge; a full meter unleashes a chain of teleport strikes. */
public class BusterSwordAbility implements WeaponAbility {
    /**
     * This is the gauge ceiling. addLimit clamps to it, and use, isFoil and the stack tooltip all
     * compare against it.
     */
    public static final int FULL = 100;

    public static int limit(ItemStack stack) {
        // A stack that has never landed a hit has no component and reads 0.
        return stack.getOrDefault(ModDataComponents.LIMIT, 0);
    }

    public static void addLimit(ItemStack stack, int amount) {
        // The gauge clamps at FULL. At 95 with 10 per hit it becomes 100, not 105.
        stack.set(ModDataComponents.LIMIT, Math.min(FULL, limit(stack) + amount));
    }

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Only the server changes the gauge.
        if (!attacker.level().isClientSide()) {
            addLimit(stack, HeroicConfig.BUSTER_LIMIT_PER_HIT.get());
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level world, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // This check runs on both sides, so the client also shows the not-ready message with the
        // current gauge value. The true flag sends it to the action bar.
        if (limit(stack) < FULL) {
            player.displayClientMessage(
                    Component.translatable("ability.heroicarmory.buster_sword.not_ready", limit(stack)), true);
            return InteractionResultHolder.fail(stack);
        }
        if (!world.isClientSide()) {
            // Candidates within BUSTER_RADIUS are sorted nearest-first by squared distance, cut to
            // BUSTER_STRIKES, and kept as entity ids. With 5 mobs in range and 3 strikes, the 3
            // closest are kept. Copying into an ArrayList makes the list mutable, unlike the
            // result of toList.
            List<Integer> victims = new ArrayList<>(WeaponAbility.targetsAround(player,
                    HeroicConfig.BUSTER_RADIUS.get(), HeroicConfig.BUSTER_TARGETS).stream()
                    .sorted(Comparator.comparingDouble(player::distanceToSqr))
                    .limit(HeroicConfig.BUSTER_STRIKES.get())
                    .map(Entity::getId)
                    .toList());
            // With no one in range the use fails and the full gauge is kept.
            if (victims.isEmpty()) return InteractionResultHolder.fail(stack);
            // The gauge is emptied only after at least one victim has been found.
            stack.set(ModDataComponents.LIMIT, 0);
            player.setData(ModAttachments.OMNISLASH, victims);
            world.playSound(null, player.blockPosition(), SoundEvents.ENDER_DRAGON_GROWL, SoundSource.PLAYERS, 0.5f, 1.6f);
        }
        // On the client a full gauge always reports success, even when the server then finds no
        // targets.
        return InteractionResultHolder.sidedSuccess(stack, world.isClientSide());
    }

    /** One teleport-strike of the Omnislash sequence. */
    public static void strike(Player player, Entity victim) {
        // An id that resolved to a dead or non-living entity returns without moving the player or
        // dealing damage.
        if (!(player.level() instanceof ServerLevel level) || !(victim instanceof LivingEntity target) || !target.isAlive()) return;

        Vec3 from = player.position();
        // Arrive at a random flank of the target, not in its face.
        Vec3 side = target.position().subtract(from).multiply(1, 0, 1).normalize()
                .yRot((float) Math.toRadians(level.random.nextInt(140) - 70));
        // side is the flat unit direction from the player to the target, turned by a random angle
        // from -70 to 69 degrees. The landing spot lies back along it, half the target's width
        // plus 1.2 blocks from the target's centre. For a mob 0.6 wide that is 1.5 blocks.
        Vec3 to = target.position().subtract(side.scale(target.getBbWidth() / 2f + 1.2));

        // The look vector aims from where the player's eyes will be to the target's eyes. The
        // player lands at the target's feet height, so eye height is added to the target's Y.
        Vec3 look = target.getEyePosition().subtract(to.x, target.getY() + player.getEyeHeight(), to.z);
        // In Minecraft yaw, 0 faces +Z. A target straight along +Z gives atan2(1, 0) = 90 degrees,
        // minus 90, for a yaw of 0.
        float yaw = (float) Math.toDegrees(Math.atan2(look.z, look.x)) - 90f;
        // The result is negated because Minecraft pitch is positive when looking down. Target eyes
        // above the player's eyes give a negative pitch.
        float pitch = (float) -Math.toDegrees(Math.atan2(look.y, look.horizontalDistance()));
        // Only server players are moved. Any other Player is still damaged from where it stands.
        if (player instanceof ServerPlayer sp) {
            sp.teleportTo(level, to.x, target.getY(), to.z, yaw, pitch);
        }
        // The player can be teleported down to a lower target, so fall distance is cleared to stop
        // the drop from causing fall damage.
        player.resetFallDistance();

        // Clearing the hurt cooldown lets strikes that come in quick succession each land.
        target.invulnerableTime = 0;
        // The player attack source makes the player the attacker of record for this damage.
        target.hurt(level.damageSources().playerAttack(player), HeroicConfig.BUSTER_DAMAGE.get().floatValue());
        player.swing(InteractionHand.MAIN_HAND, true);

        // 0.1 summed ten times comes to just under 1.0, so 11 trail points are drawn, ending at
        // the landing spot.
        for (double step = 0; step <= 1.0; step += 0.1) {
            Vec3 p = from.lerp(to, step);
            level.sendParticles(ParticleTypes.END_ROD, p.x, p.y + 1, p.z, 1, 0, 0, 0, 0);
        }
        level.sendParticles(ParticleTypes.SWEEP_ATTACK, target.getX(),
                target.getY() + target.getBbHeight() / 2f, target.getZ(), 1, 0, 0, 0, 0);
        level.playSound(null, target.blockPosition(), SoundEvents.PLAYER_ATTACK_STRONG, SoundSource.PLAYERS, 1f, 0.9f);
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        // The sword glows once the gauge is full and ready to unleash.
        return limit(stack) >= FULL;
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "buster_sword", true, true);
    }

    @Override
    public void appendStackTooltip(ItemStack stack, List<Component> tooltip) {
        // The gauge text is gold when full and yellow while still charging.
        tooltip.add(Component.translatable("ability.heroicarmory.buster_sword.limit", limit(stack))
                .withStyle(limit(stack) >= FULL ? ChatFormatting.GOLD : ChatFormatting.YELLOW));
    }
}
