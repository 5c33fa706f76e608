/*
 * On the server, each hit by a player rolls BEE_CHANCE to spawn a bee just above that player. The
 * bee is marked as a summoned ally with a lifetime in seconds and is angered at the hit entity.
 * Spawns are capped by counting the bees within 24 blocks of the player that SummonedAlly.isSummon
 * accepts.
 */
package com.fenvorix.heroicarmory.ability.terraria;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.entity.ai.SummonedAlly;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Bee;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * The Bee Keeper: each hit may summon a temporary bee angered at the target,
 * up to a configured number of summoned bees near the player.
 */
public class BeeKeeperAbility implements WeaponAbility {
    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (!(attacker instanceof Player player) || !(attacker.level() instanceof ServerLevel level)) {
            return;
        }
        // nextFloat lies in [0, 1), so a chance of 0.25 passes a quarter of rolls, 0 never passes
        // and 1 always does.
        if (level.random.nextFloat() >= HeroicConfig.BEE_CHANCE.get()) {
            return;
        }
        // count the summoned bees already around the player
        int swarm = level.getEntitiesOfClass(Bee.class, player.getBoundingBox().inflate(24),
                SummonedAlly::isSummon).size();
        // At or above the cap no bee is created; create may also return null, and both cases end
        // at the return below.
        Bee bee = swarm < HeroicConfig.BEE_COUNT.get() ? EntityType.BEE.create(level) : null;
        if (bee == null) {
            return;
        }
        bee.moveTo(player.getX(), player.getY() + 1.6, player.getZ(), player.getYRot(), 0);
        // Lifetime is configured in seconds and turned into ticks here, and the mark is set before
        // the bee enters the level.
        SummonedAlly.mark(bee, player, HeroicConfig.BEE_LIFETIME.get() * 20);
        level.addFreshEntity(bee);
        // Anger is started after the bee is added, and both the anger target and the direct target
        // point at the hit entity so the bee goes for it at once.
        bee.startPersistentAngerTimer();
        bee.setPersistentAngerTarget(target.getUUID());
        bee.setTarget(target);
        level.sendParticles(ParticleTypes.FALLING_HONEY, bee.getX(), bee.getY(), bee.getZ(),
                8, 0.3, 0.3, 0.3, 0);
        level.playSound(null, bee.blockPosition(), SoundEvents.BEE_LOOP_AGGRESSIVE,
                SoundSource.PLAYERS, 0.8f, 1.2f);
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "bee_keeper", true, false);
    }
}
