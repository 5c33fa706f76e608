/*
 * Moves the player to just behind the living target they are looking at, facing the same way that
 * target faces, with a particle burst where they leave and another where they arrive. The client
 * returns success at once without doing anything. On the server, a miss returns fail and sets no
 * cooldown, so only a teleport that happens costs the cooldown.
 */
package com.fenvorix.heroicarmory.ability.loz;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;

import java.util.List;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * Teleporting weapon. {@code Use} moves the bearer to the back of the
 * creature being looked at.
 */
public class GhirahimSwordAbility implements WeaponAbility {

    /**
     * A dust particle given RGB components in the 0 to 1 range and a size of 1.3, shared by every
     * burst.
     */
    private static final DustParticleOptions CRIMSON =
            new DustParticleOptions(new Vector3f(0.85f, 0.1f, 0.2f), 1.3f);

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // teleportTo with a target level is only available on ServerPlayer, so both checks must
        // pass before anything is done.
        if (!(level instanceof ServerLevel server) || !(player instanceof ServerPlayer sp)) {
            return InteractionResultHolder.success(stack);
        }

        LivingEntity target = WeaponAbility.lookedAt(player, HeroicConfig.GHIRAHIM_RANGE.get(), HeroicConfig.GHIRAHIM_TARGETS);
        if (target == null) {
            // Nothing in range was looked at, so the use fails and no cooldown is applied.
            return InteractionResultHolder.fail(stack);
        }

        // This first burst is drawn before the teleport, while player.position() still gives the
        // point of departure.
        burst(server, player.position());

        // directionFromRotation with pitch 0 gives a flat unit vector along the target's yaw, and
        // the negative scale turns it backwards. For a target 0.6 wide the player lands 0.3 + 1.0
        // = 1.3 blocks behind the target's centre.
        Vec3 behind = target.position().add(Vec3.directionFromRotation(0, target.getYRot())
                .scale(-(target.getBbWidth() / 2f + 1.0)));
        float yaw = target.getYRot();
        // The target's yaw makes the player face the target's back, and a pitch of 0 levels the
        // view. The Y value is the target's feet, not the point computed behind it.
        sp.teleportTo(server, behind.x, target.getY(), behind.z, yaw, 0);
        // Clearing fall distance means a fall that was under way before the teleport does no
        // damage on landing at the new spot.
        player.resetFallDistance();
        burst(server, player.position());

        level.playSound(null, player.blockPosition(), SoundEvents.ENDERMAN_TELEPORT, SoundSource.PLAYERS, 1.0f, 1.4f);
        WeaponAbility.cooldown(player, stack, HeroicConfig.GHIRAHIM_COOLDOWN.get());
        return InteractionResultHolder.success(stack);
    }

    /**
     * Draws 20 diamond item particles and 20 crimson dust particles, centred one block above the
     * given point.
     */
    private static void burst(ServerLevel level, Vec3 at) {
        level.sendParticles(new ItemParticleOption(ParticleTypes.ITEM,
                new ItemStack(Items.DIAMOND)), at.x, at.y + 1.0, at.z, 20, 0.3, 0.6, 0.3, 0.15);
        level.sendParticles(CRIMSON, at.x, at.y + 1.0, at.z, 20, 0.4, 0.7, 0.4, 0);
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "ghirahim_sword", false, true);
    }
}
