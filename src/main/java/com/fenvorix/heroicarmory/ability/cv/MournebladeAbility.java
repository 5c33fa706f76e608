/*
 * There are two paths. On every melee hit, the code checks whether the target is now dying; if so
 * it heals the wielder, and on the server it shows soul particles. On right-click, the server
 * launches a configured number of homing beam entities spread evenly around the player's facing.
 * Each soul damages targets of the Mourneblade rule and heals its owner when it strikes. The swing
 * and cooldown run on both sides.
 */
package com.fenvorix.heroicarmory.ability.cv;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.entity.projectile.SwordBeamEntity;

import java.util.List;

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

/**
 * Mourneblade: every kill feeds the wielder, and Harvest looses a ring of souls that hunt down
 * targets nearby, each bringing a little life back when it strikes.
 */
public class MournebladeAbility implements WeaponAbility {
    /** Pale soul light, for the souls' trail. */
    private static final int SOUL_COLOR = 0x9FF2EE;
    /** Blocks per tick; slow enough for a soul to turn onto its prey. */
    private static final float SOUL_SPEED = 0.7F;
    /** Ticks a soul hunts before it fades. */
    private static final int SOUL_LIFETIME = 60;

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (!target.isDeadOrDying()) return; // only kills feed the blade
        // The hit has already brought the target to zero health, so only the killing blow heals.
        attacker.heal(HeroicConfig.MOURNEBLADE_HEAL.get().floatValue());
        // The heal above runs on whichever side calls onHit; only the particles need the server
        // level.
        if (attacker.level() instanceof ServerLevel server) {
            // Ten soul puffs rise around a point one block above the target's feet.
            server.sendParticles(ParticleTypes.SOUL, target.getX(), target.getY() + 1, target.getZ(),
                    10, 0.3, 0.5, 0.3, 0.02);
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level instanceof ServerLevel server) harvest(server, player);
        player.swing(hand);
        // The cooldown is set on both sides, whether or not any soul finds prey.
        WeaponAbility.cooldown(player, stack, HeroicConfig.MOURNEBLADE_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    /** The souls leave evenly around the player and then each steers onto the nearest prey. */
    private static void harvest(ServerLevel level, Player player) {
        // Count, damage and soul heal are read once per cast. With 0 souls the loop never runs, so
        // the division by souls is never reached, though the particles and sound still play.
        int souls = HeroicConfig.MOURNEBLADE_SOULS.get();
        float damage = HeroicConfig.MOURNEBLADE_DAMAGE.get().floatValue();
        float heal = HeroicConfig.MOURNEBLADE_SOUL_HEAL.get().floatValue();
        // Each soul's yaw is the player's yaw plus i * 360 / souls, so 6 souls leave 60 degrees
        // apart; the homing range comes from MOURNEBLADE_RANGE.
        for (int i = 0; i < souls; i++) {
            // 4 souls leave level, at 0, 90, 180 and 270 degrees from the facing. A soul carries no
            // item, so only its trail is seen. Each hits once and then is gone, healing as it lands.
            level.addFreshEntity(SwordBeamEntity.fire(player, ItemStack.EMPTY, damage,
                            HeroicConfig.MOURNEBLADE_TARGETS, SOUL_COLOR, 1.0F)
                    .immediate()
                    .from(player.getEyePosition().subtract(0, 0.3, 0), Vec3.directionFromRotation(0F,
                            player.getYRot() + i * 360F / souls).scale(SOUL_SPEED), SOUL_LIFETIME)
                    .homing(HeroicConfig.MOURNEBLADE_RANGE.get())
                    .onHit((owner, prey) -> owner.heal(heal)));
        }
        // The particle count scales with the soul count, so 4 souls give 16 sculk puffs.
        level.sendParticles(ParticleTypes.SCULK_SOUL, player.getX(), player.getY() + 1.0, player.getZ(),
                souls * 4, 0.5, 0.5, 0.5, 0.05);
        // A null player means everyone nearby hears the release, the user included.
        level.playSound(null, player.blockPosition(), SoundEvents.SOUL_ESCAPE.value(),
                SoundSource.PLAYERS, 1.5F, 0.7F);
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "mourneblade", true, true);
    }
}
