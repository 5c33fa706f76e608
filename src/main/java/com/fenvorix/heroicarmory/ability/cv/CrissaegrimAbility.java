package com.fenvorix.heroicarmory.ability.cv;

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
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/** Crissaegrim — every hit echoes as a judgement cut at the target, and use dashes forward
 * into a blade dance of quick cuts in the facing cone. */
public class CrissaegrimAbility implements WeaponAbility {

    /**
     * Tint passed to each echoed judgement cut.
     */
    private static final int VIOLET = 0xB48CFF;
    /** Cut count passed to each echoed judgement cut. */
    private static final int EXTRA_CUTS = 3;

    /**
     * Length in blocks of the blade dance cone.
     */
    private static final double REACH = 4.0;
    /** Facing cone for the blade dance sweep. */
    private static final double CONE = 0.35;
    private static final DustParticleOptions DUST = new DustParticleOptions(new Vector3f(0.75F, 0.6F, 1.0F), 1.0F);

    /** Each landed hit spawns a judgement cut at the target's center. */
    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Only player wielders get the echo, and only on the server, so a hit never spawns the cut
        // twice.
        if (!(attacker instanceof Player player) || player.level().isClientSide()) return;

        // The echo deals a configured fraction of the wielder's attack damage.
        float echo = (float) (player.getAttributeValue(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE)
                * HeroicConfig.CRISSAEGRIM_ECHO.get());
        // The attribute value includes the held weapon's modifiers. For example, attack damage 8
        // with a 0.5 echo setting gives 4. The cut is centred at half the target's height, not at
        // its feet.
        player.level().addFreshEntity(com.fenvorix.heroicarmory.entity.area.JudgementCutEntity.at(
                player, target.position().add(0, target.getBbHeight() / 2F, 0),
                2.0F, EXTRA_CUTS, echo, HeroicConfig.CRISSAEGRIM_TARGETS, VIOLET));
    }

    /** Starts the blade dance with the configured number of cuts and dashes forward. */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Only the server stores the cut count, but the dash below runs on both sides, since the
        // client moves its own player.
        if (!level.isClientSide()) {
            player.setData(ModAttachments.BLADE_DANCE, HeroicConfig.CRISSAEGRIM_CUTS.get());
        }
        // Horizontal dash along the facing, with a slight lift.
        player.setDeltaMovement(Vec3.directionFromRotation(0, player.getYRot()).scale(1.1).add(0, 0.1, 0));
        WeaponAbility.cooldown(player, stack, HeroicConfig.CRISSAEGRIM_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    /** One blade dance cut: damages every target in the facing cone. */
    public static void cut(Player player) {
        // Calls on the client do nothing.
        if (!(player.level() instanceof ServerLevel level)) return;
        for (LivingEntity e : WeaponAbility.targetsInCone(player, REACH, CONE, HeroicConfig.CRISSAEGRIM_TARGETS)) {
            // Clears hurt immunity so each quick cut lands, even right after the previous one.
            e.invulnerableTime = 0;
            e.hurt(level.damageSources().playerAttack(player), HeroicConfig.CRISSAEGRIM_DAMAGE.get().floatValue());
        }
        // Passing true also sends the swing to the wielder's own client, since this runs on the
        // server.
        player.swing(InteractionHand.MAIN_HAND, true);
        // Sweep flash and dust a little ahead of the eyes.
        Vec3 at = player.getEyePosition().add(player.getLookAngle().scale(1.8));
        level.sendParticles(ParticleTypes.SWEEP_ATTACK, at.x, at.y - 0.3, at.z, 1, 0.6, 0.5, 0.6, 0);
        level.sendParticles(DUST, at.x, at.y - 0.3, at.z, 10, 0.7, 0.6, 0.7, 0);
        // The pitch varies from 1.7 to 2.0 so repeated cuts don't sound identical.
        level.playSound(null, player.blockPosition(), SoundEvents.PLAYER_ATTACK_SWEEP, SoundSource.PLAYERS,
                0.7F, 1.7F + level.random.nextFloat() * 0.3F);
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "crissaegrim", true, true);
    }
}
