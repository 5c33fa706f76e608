/*
 * Weapon ability that heals the attacker on each server-side hit and, on use, dashes the player
 * through the entity it is looking at. use finds the target, hands it to the static passThrough,
 * then starts the cooldown. passThrough draws a particle line, damages the target, moves the
 * player past it when there is room, and briefly hides the player.
 */
package com.fenvorix.heroicarmory.ability.pkmn;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;

import java.util.List;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class HonedgeAbility implements WeaponAbility {

    private final String id;
    private final DustParticleOptions trail;

    public HonedgeAbility(String id, int trailRgb) {
        this.id = id;
        // Unpacks 0xRRGGBB into 0–1 channels: 0xFF8000 gives (1.0, about 0.5, 0.0); bits above the
        // low 24 are ignored.
        this.trail = new DustParticleOptions(new Vector3f(
                ((trailRgb >> 16) & 0xFF) / 255F,
                ((trailRgb >> 8) & 0xFF) / 255F,
                (trailRgb & 0xFF) / 255F), 1.4F);
    }

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (!attacker.level().isClientSide()) {
            // Heals from the attack damage attribute, not the damage dealt: 7 attack damage with a
            // 0.2 drain setting heals 1.4.
            attacker.heal((float) attacker.getAttributeValue(Attributes.ATTACK_DAMAGE)
                    * HeroicConfig.HONEDGE_DRAIN.get().floatValue());
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The client, or a player that is not a server player, gets success with no effect, so
        // only the server runs the dash.
        if (!(level instanceof ServerLevel server) || !(player instanceof ServerPlayer sp)) {
            return InteractionResultHolder.success(stack);
        }
        LivingEntity target = WeaponAbility.lookedAt(player, HeroicConfig.HONEDGE_RANGE.get(),
                HeroicConfig.HONEDGE_TARGETS);
        if (target == null) {
            // No target in range means fail, and no cooldown starts.
            return InteractionResultHolder.fail(stack);
        }
        passThrough(server, sp, target, trail, HeroicConfig.HONEDGE_DAMAGE.get().floatValue());
        WeaponAbility.cooldown(player, stack, HeroicConfig.HONEDGE_COOLDOWN.get());
        return InteractionResultHolder.success(stack);
    }

    public static void passThrough(ServerLevel level, ServerPlayer player, LivingEntity target,
                                    DustParticleOptions trail, float damage) {
        Vec3 from = player.position();
        // The vertical part is zeroed before normalizing, so height differences do not tilt the
        // dash; if player and target share x and z, the vector is zero and the end point is the
        // target itself.
        Vec3 through = target.position().subtract(from).multiply(1, 0, 1).normalize();
        // End point lies half the target's width plus 1.2 beyond its centre, e.g. 1.5 blocks past
        // a 0.6-wide mob.
        Vec3 to = target.position().add(through.scale(target.getBbWidth() / 2 + 1.2));

        for (double d = 0; d <= 1; d += 0.05) {
            Vec3 p = from.lerp(to, d);
            level.sendParticles(trail, p.x, p.y + 1, p.z, 2, 0.15, 0.3, 0.15, 0);
            level.sendParticles(ParticleTypes.SMOKE, p.x, p.y + 1, p.z, 1, 0.1, 0.2, 0.1, 0);
        }
        // Clearing invulnerableTime lets this hit land even if the target was just damaged.
        target.invulnerableTime = 0;
        target.hurt(level.damageSources().playerAttack(player), damage);

        // Teleports only if the player's box, shifted by the whole dash and shrunk slightly,
        // collides with nothing; otherwise the target is still hurt but the player stays put. On
        // landing the player is at the target's height, turned 180 degrees.
        if (level.noCollision(player, player.getBoundingBox().move(to.subtract(from)).deflate(0.01))) {
            player.teleportTo(level, to.x, target.getY(), to.z, player.getYRot() + 180, player.getXRot());
        }
        player.resetFallDistance();
        player.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 15, 0, false, false));
        level.playSound(null, player.blockPosition(), SoundEvents.PHANTOM_SWOOP, SoundSource.PLAYERS, 1f, 1.4f);
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, id, true, true);
    }
}
