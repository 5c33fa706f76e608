/*
 * Adds a damage bonus against entity types in the celestial tag and, on use, puts living targets
 * around the player into Witch Time. The bonus is worked out by bonusDamage from the base damage.
 * The area effect, particles and sound run only on the server, while the cooldown and the sided
 * success result apply on both sides.
 */
package com.fenvorix.heroicarmory.ability.bayonetta;

import com.fenvorix.heroicarmory.HeroicArmory;
import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.registry.ModEffects;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Extra damage against celestial beings; use to put nearby targets into Witch Time. */
public class AngelSlayerAbility implements WeaponAbility {

    /** Entity types that take the bonus damage. */
    public static final TagKey<EntityType<?>> CELESTIAL = TagKey.create(Registries.ENTITY_TYPE,
            HeroicArmory.id("celestial"));

    @Override
    public float bonusDamage(Entity target, float baseDamage, DamageSource source) {
        // Returns only the extra amount, or 0 for types outside the tag. With a base of 10 and a
        // configured multiplier of 0.5, it returns 5.
        return target.getType().is(CELESTIAL) ? baseDamage * HeroicConfig.ANGEL_SLAYER_BONUS.get().floatValue() : 0;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level instanceof ServerLevel server) {
            // The configured duration is in seconds; 8 seconds gives 160 ticks.
            int ticks = HeroicConfig.ANGEL_SLAYER_DURATION.get() * 20;
            // Candidates come from WeaponAbility.targetsAround, using the configured radius and
            // target setting.
            for (LivingEntity e : WeaponAbility.targetsAround(player, HeroicConfig.ANGEL_SLAYER_RADIUS.get(),
                    HeroicConfig.ANGEL_SLAYER_TARGETS)) {
                // Amplifier 0. The player is passed as the source of the effect.
                e.addEffect(new MobEffectInstance(ModEffects.WITCH_TIME, ticks, 0), player);
            }
            server.sendParticles(ParticleTypes.WITCH, player.getX(), player.getY() + 1, player.getZ(),
                    60, 2.5, 1.0, 2.5, 0.1);
            level.playSound(null, player.blockPosition(), SoundEvents.ILLUSIONER_CAST_SPELL,
                    SoundSource.PLAYERS, 1.5f, 0.8f);
        }
        // Outside the ServerLevel check, so both sides start the cooldown.
        WeaponAbility.cooldown(player, stack, HeroicConfig.ANGEL_SLAYER_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "angel_slayer", true, true);
    }
}
