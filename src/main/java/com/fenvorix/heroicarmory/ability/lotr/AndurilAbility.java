/*
 * Summons a group of temporary allied Vex spirits on right-click. On the server it creates
 * ANDURIL_SPIRITS vexes and places each on a 2-block circle in front of the player. Each one gets
 * the normal spawn finalization, a limited life, a glow lasting the configured lifetime and a
 * summoned-ally mark for the player before it is added to the world. The cooldown starts on both
 * sides even if no vex could be created.
 */
package com.fenvorix.heroicarmory.ability.lotr;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.entity.ai.SummonedAlly;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.EventHooks;

/**
 * Anduril, Flame of the West. RMB calls forth spirits that serve the wielder: each is a glowing
 * Vex marked as a summoned ally, fanned out in an arc in front of the player, with a limited life
 * taken from the configured lifetime.
 */
public class AndurilAbility implements WeaponAbility {

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level instanceof ServerLevel server) {
            // The config lifetime is in seconds; multiplying by 20 gives ticks.
            int lifetime = HeroicConfig.ANDURIL_LIFETIME.get() * 20;
            int count = HeroicConfig.ANDURIL_SPIRITS.get();
            for (int i = 0; i < count; i++) {
                Vex spirit = EntityType.VEX.create(server);
                // If a vex cannot be created, only that spirit is skipped and the rest are still
                // summoned.
                if (spirit == null) continue;
                // Spirits are spaced 35 degrees apart and centred on the facing direction, since
                // yaw plus 90 degrees with cos for X and sin for Z points where the player looks.
                // With 3 spirits the offsets are -35, 0 and 35 degrees; with 2 they are -17.5 and
                // 17.5.
                double a = Math.toRadians(player.getYRot() + 90f + (i - (count - 1) / 2.0) * 35);
                spirit.moveTo(player.getX() + Math.cos(a) * 2.0, player.getY() + 1.5,
                        player.getZ() + Math.sin(a) * 2.0, player.getYRot(), 0f);
                EventHooks.finalizeMobSpawn(spirit, server, server.getCurrentDifficultyAt(spirit.blockPosition()),
                        MobSpawnType.MOB_SUMMONED, null);
                // The limited life is 20 ticks (one second) longer than the lifetime passed to the
                // glow effect and to SummonedAlly.mark.
                spirit.setLimitedLife(lifetime + 20);
                spirit.addEffect(new MobEffectInstance(MobEffects.GLOWING, lifetime, 0, false, false));
                SummonedAlly.mark(spirit, player, lifetime);
                // The spirit is added only after it has been positioned, finalized and marked, so
                // it enters the world already set up.
                server.addFreshEntity(spirit);
                server.sendParticles(ParticleTypes.SOUL, spirit.getX(), spirit.getY(), spirit.getZ(),
                        12, 0.3, 0.4, 0.3, 0.03);
            }
            level.playSound(null, player.blockPosition(), SoundEvents.EVOKER_PREPARE_SUMMON,
                    SoundSource.PLAYERS, 1.2f, 0.6f);
            level.playSound(null, player.blockPosition(), SoundEvents.SOUL_ESCAPE.value(),
                    SoundSource.PLAYERS, 2.0f, 0.6f);
        }
        WeaponAbility.cooldown(player, stack, HeroicConfig.ANDURIL_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "anduril", false, true);
    }
}
