/*
 * On each melee hit by a player on the server, lightning arcs from the struck target's mid-height
 * to up to a configured number of other targets within a configured radius. Each arc target takes
 * configured magic damage. One impact sound plays if any arc was drawn. Targets are chosen by the
 * Caladbolg rule, nearest first.
 */
package com.fenvorix.heroicarmory.ability.ff;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.ability.sw.ForcePowers;

import java.util.Comparator;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Caladbolg: every hit arcs lightning from the struck target to the nearest targets around it. */
public class CaladbolgAbility implements WeaponAbility {

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Server only, and only a player's hit can test the target rule.
        if (!(attacker instanceof Player player) || !(player.level() instanceof ServerLevel level)) return;
        // Jumps, radius and damage are read on every hit, so a config change takes effect on the
        // next swing.
        int jumps = HeroicConfig.CALADBOLG_JUMPS.get();
        // 0 jumps means the lightning stays in the struck target.
        if (jumps <= 0) return;

        double radius = HeroicConfig.CALADBOLG_RADIUS.get();
        float damage = HeroicConfig.CALADBOLG_DAMAGE.get().floatValue();
        // The struck target's mid-height is both the centre of the search and the start of every
        // arc.
        Vec3 from = target.position().add(0, target.getBbHeight() / 2F, 0);
        // Every arc starts at the struck target and takes the nearest targets first. The box is
        // trimmed to a sphere, and the struck target itself (dead or alive) is never a jump.
        List<LivingEntity> arcs = WeaponAbility.targetsIn(player, new AABB(from, from).inflate(radius),
                        HeroicConfig.CALADBOLG_TARGETS).stream()
                .filter(e -> e != target && e.position().add(0, e.getBbHeight() / 2F, 0)
                        .distanceTo(from) <= radius)
                .sorted(Comparator.comparingDouble(e -> e.distanceToSqr(from)))
                .limit(jumps)
                .toList();
        // With 3 jumps and 5 targets inside the sphere, only the 3 nearest get an arc. Every arc
        // starts from the same point, so the arcs fan out from the struck target rather than
        // chaining from one target to the next.
        for (LivingEntity e : arcs) {
            Vec3 to = e.position().add(0, e.getBbHeight() / 2F, 0);
            ForcePowers.bolt(level, from, to);
            // Magic damage, so the arc ignores armour.
            e.hurt(level.damageSources().indirectMagic(player, player), damage);
        }
        // A single sound at the struck target covers all arcs, and it plays only when at least one
        // arc was drawn.
        if (!arcs.isEmpty()) {
            level.playSound(null, target.blockPosition(), SoundEvents.LIGHTNING_BOLT_IMPACT,
                    SoundSource.PLAYERS, 0.6F, 1.6F);
        }
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        // Unlike the other weapons here, the last describe flag is false.
        WeaponAbility.describe(tooltip, "caladbolg", true, false);
    }
}
