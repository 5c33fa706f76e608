/*
 * Gives a sword two behaviours: a melee hit that leaves its target dead heals the attacker by a
 * configured amount and shows soul particles, and using the sword raises skeletons near the
 * player. On use, the skeletons, sound and particles are created only on the server, while the
 * cooldown and the sided success result run on both sides. summonArc works out one position per
 * skeleton on an arc and hands each to summon, which creates, equips, marks and adds a single
 * skeleton.
 */
package com.fenvorix.heroicarmory.ability.at;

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
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.EventHooks;

/** Kills heal the wielder; use to raise a guard of skeletons. */
public class SwordOfTheDeadAbility implements WeaponAbility {

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // isDeadOrDying is true once health is at or below zero, so only the killing blow heals
        // and every other hit returns with no effect.
        if (!target.isDeadOrDying()) return; // only kills reward the sword
        attacker.heal(HeroicConfig.DEAD_HEAL_ON_KILL.get().floatValue());
        if (attacker.level() instanceof ServerLevel server) {
            server.sendParticles(ParticleTypes.SOUL, target.getX(), target.getY() + 1, target.getZ(),
                    8, 0.3, 0.5, 0.3, 0.02);
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level instanceof ServerLevel server) {
            summonArc(server, player, HeroicConfig.DEAD_SKELETONS.get(), HeroicConfig.DEAD_LIFETIME.get());
            level.playSound(null, player.blockPosition(), SoundEvents.SOUL_ESCAPE.value(),
                    SoundSource.PLAYERS, 2f, 0.8f);
        }
        // Outside the ServerLevel check, so the cooldown is applied on the client and the server
        // alike.
        WeaponAbility.cooldown(player, stack, HeroicConfig.DEAD_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    /** Spawns skeletons in a spread arc in front of the player. */
    public static void summonArc(ServerLevel server, Player player, int count, int lifetimeSeconds) {
        for (int i = 0; i < count; i++) {
            // Adding 90 degrees makes cos and sin give the player's forward direction on the
            // ground. The offset centres the arc on that direction in 40-degree steps: 3 skeletons
            // get -40, 0 and +40 degrees, and 4 get -60, -20, 20 and 60, each 1.5 blocks away. A
            // count of 0 summons nothing.
            double a = Math.toRadians(player.getYRot() + 90 + (i - (count - 1) / 2.0) * 40);
            summon(server, player, player.getX() + Math.cos(a) * 1.5, player.getZ() + Math.sin(a) * 1.5,
                    lifetimeSeconds);
        }
    }

    private static void summon(ServerLevel server, Player player, double x, double z, int lifetimeSeconds) {
        Skeleton skeleton = EntityType.SKELETON.create(server);
        // A null from create skips only this skeleton; the rest of the arc still spawns.
        if (skeleton == null) return;
        // Each skeleton takes the player's Y and facing, with pitch 0.
        skeleton.moveTo(x, player.getY(), z, player.getYRot(), 0);
        // Normal spawn finalisation runs first, so the sword and helmet set below replace whatever
        // equipment it gave.
        EventHooks.finalizeMobSpawn(skeleton, server,
                server.getCurrentDifficultyAt(skeleton.blockPosition()), MobSpawnType.MOB_SUMMONED, null);
        skeleton.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
        skeleton.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
        // Makes the skeleton pick its attack goal again for the sword it now holds, rather than
        // keep the goal chosen for its earlier weapon.
        skeleton.reassessWeaponGoal();
        // Lifetime is converted from seconds to ticks: 30 seconds becomes 600 ticks. The mark is
        // applied before the skeleton is added to the world.
        SummonedAlly.mark(skeleton, player, lifetimeSeconds * 20);
        server.addFreshEntity(skeleton);
        server.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, skeleton.getX(), skeleton.getY() + 0.2, skeleton.getZ(),
                25, 0.4, 0.1, 0.4, 0.03);
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "sword_of_the_dead", true, true);
    }
}
