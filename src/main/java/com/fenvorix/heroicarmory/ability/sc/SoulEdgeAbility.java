/*
 * Specialises the heavy-blade sweep for Soul Edge, taking its cooldown from config and replacing
 * the sweep action. Each sweep first takes a health cost from non-creative players, then spawns an
 * UltraSlashEntity. Its radius comes from config, and its damage is the configured value
 * multiplied by the charge passed in. A beforeHit callback breaks the target's guard and applies
 * soul burn and wither, both lasting the configured duration. Particles are sent only on the
 * server, and the two sounds play for everyone nearby.
 */
package com.fenvorix.heroicarmory.ability.sc;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.entity.area.UltraSlashEntity;
import com.fenvorix.heroicarmory.registry.ModEffects;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Soul Edge (Nightmare): a Heavy Blades path that burns the soul. */
public class SoulEdgeAbility extends HeavyBladeAbility {
    public SoulEdgeAbility() {
        super("soul_edge_nightmare", CaliburAbility.Trait.SOUL_EATER);
    }

    @Override
    protected int cooldownSeconds() {
        return HeroicConfig.SOUL_EDGE_COOLDOWN.get();
    }

    @Override
    protected void sweep(ItemStack stack, Player player, float charge) {
        // The configured duration is in seconds; multiplying by 20 gives ticks, and both effects
        // below share this length.
        int fuse = HeroicConfig.SOUL_EDGE_DURATION.get() * 20;
        // Creative players pay no health. Example with a cost of 4: health 10 drops to 6, health 3
        // floors at 1, and health 0.5 stays 0.5, because the floor is the smaller of current
        // health and 1.
        if (!player.getAbilities().instabuild) {
            // Costs a sliver of life, but never enough to strike the killing blow itself.
            player.setHealth(Math.max(Math.min(player.getHealth(), 1.0F),
                    player.getHealth() - HeroicConfig.SOUL_EDGE_COST.get().floatValue()));
        }

        // Damage scales linearly with charge, so a half charge deals half the configured damage.
        player.level().addFreshEntity(UltraSlashEntity.swing(player, stack,
                HeroicConfig.SOUL_EDGE_RADIUS.get().floatValue(),
                HeroicConfig.SOUL_EDGE_DAMAGE.get().floatValue() * charge,
                HeroicConfig.SOUL_EDGE_TARGETS, 1.2F, 0xC8143C)
                .beforeHit((owner, target) -> {
                    // The callback fires before each hit lands, and the owner is credited as the
                    // source of both effects at amplifier 0.
                    breakGuard(target);
                    target.addEffect(new MobEffectInstance(ModEffects.SOUL_BURN,
                            fuse, 0), owner);
                    target.addEffect(new MobEffectInstance(MobEffects.WITHER, fuse, 0), owner);
                }));

        // Particles can only be sent from a ServerLevel; the sounds below use a null player, so
        // every nearby client hears them, the user included.
        if (player.level() instanceof ServerLevel level) {
            level.sendParticles(ParticleTypes.SCULK_SOUL, player.getX(), player.getY() + 1.0, player.getZ(),
                    25, 0.8, 0.6, 0.8, 0.05);
            level.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, player.getX(), player.getY() + 1.0, player.getZ(),
                    25, 0.6, 0.6, 0.6, 0.08);
        }
        player.level().playSound(null, player.blockPosition(),
                SoundEvents.WITHER_SHOOT, SoundSource.PLAYERS, 0.8F, 0.6F);
        player.level().playSound(null, player.blockPosition(),
                SoundEvents.WARDEN_SONIC_CHARGE, SoundSource.PLAYERS, 0.7F, 1.4F);
    }
}
