/*
 * Makes the weapon a charged throw: holding use charges it like a spear, and releasing after
 * enough ticks removes it from the hand and launches a copy as a LeviathanEntity. Melee hits
 * freeze the target on the server. The public static freeze and frostBurst methods hold the frost
 * logic that both hits and other callers can use; frostBurst always applies the upgraded freeze.
 * The upgraded flag picks the config values, slowness level, tooltip key and the entity's mode.
 */
package com.fenvorix.heroicarmory.ability.gow;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.entity.projectile.LeviathanEntity;

import java.util.List;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Leviatã: arremessado após carga; congela o alvo no acerto.
 *  Versão elevada: congelamento maior. */
public class LeviathanAbility implements WeaponAbility {

    /** Tempo mínimo de charge para a lançadeira disparar (carga total ~1,5s). */
    private static final int MIN_CHARGE = 6;

    /**
     * Fixed at construction, so a plain and an upgraded weapon each need their own instance.
     */
    private final boolean upgraded;

    public LeviathanAbility(boolean upgraded) {
        this.upgraded = upgraded;
    }

    /** Congelamento do Leviatã: frost base, ou mais intenso (slowdown de nível 3). */
    public static void freeze(LivingEntity target, boolean upgraded) {
        // The upgraded flag picks which config entry supplies the frost length in seconds.
        int secs = (upgraded ? HeroicConfig.LEVIATHAN_UP_FROST : HeroicConfig.LEVIATHAN_FROST).get();
        // Pushes the frozen counter past the freeze threshold by secs * 40 ticks; Math.max keeps a
        // longer freeze already in place, so repeated hits never shorten it.
        target.setTicksFrozen(Math.max(target.getTicksFrozen(),
                target.getTicksRequiredToFreeze() + secs * 40));
        // The effect lasts secs * 20 ticks, i.e. secs seconds; amplifier 2 is Slowness III and 1
        // is Slowness II.
        target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, secs * 20, upgraded ? 2 : 1));
    }

    /** Explosão de frost do Leviatã elevado: congela todos perto do ponto de impacto
     *  e ergue um anel de gelo em volta. */
    public static void frostBurst(ServerLevel level, Player owner, Vec3 at) {
        double radius = HeroicConfig.LEVIATHAN_UP_RADIUS.get();
        // The box query is square, so the distance check below trims it to a sphere of the radius
        // around the impact point.
        for (LivingEntity e : WeaponAbility.targetsIn(owner, new AABB(at, at).inflate(radius),
                HeroicConfig.LEVIATHAN_UP_TARGETS)) {
            // Comparing squared distances avoids a square root; an entity exactly on the radius is
            // still frozen.
            if (e.distanceToSqr(at) <= radius * radius) freeze(e, true);
        }
        com.fenvorix.heroicarmory.fx.Upheaval.ring(level, at, 0, radius,
                net.minecraft.world.level.block.Blocks.PACKED_ICE.defaultBlockState());
        level.sendParticles(ParticleTypes.SNOWFLAKE, at.x, at.y + 0.5, at.z,
                80, radius / 2, 0.6, radius / 2, 0.05);
        level.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK,
                        net.minecraft.world.level.block.Blocks.BLUE_ICE.defaultBlockState()),
                at.x, at.y + 0.5, at.z, 40, radius / 3, 0.4, radius / 3, 0.2);
        level.playSound(null, at.x, at.y, at.z,
                net.minecraft.sounds.SoundEvents.GLASS_BREAK,
                net.minecraft.sounds.SoundSource.PLAYERS, 1.2f, 0.6f);
        level.playSound(null, at.x, at.y, at.z,
                net.minecraft.sounds.SoundEvents.POWDER_SNOW_BREAK,
                net.minecraft.sounds.SoundSource.PLAYERS, 1.5f, 0.7f);
    }

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Freezing is server state, so the client-side call returns without acting.
        if (attacker.level().isClientSide()) return;
        freeze(target, upgraded);
    }

    @Override
    public boolean chargeable() {
        return true;
    }

    @Override
    public UseAnim chargeAnim() {
        return UseAnim.SPEAR;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // segure o botão para carregar; soltar arremessa
        player.startUsingItem(hand);
        // Consume keeps the item in use so the charge keeps counting; the throw itself happens in
        // releaseUsing.
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, Player player, int chargedTicks) {
        // Releasing before MIN_CHARGE ticks leaves the weapon in hand with no throw and no sound.
        if (chargedTicks < MIN_CHARGE) return; // carga curta demais: não arremessa
        // Charge is clamped to FULL_CHARGE_TICKS, so power lies in (0, 1] and the launch speed 1.2
        // + 1.6 * power reaches at most 2.8 at full charge.
        float power = Math.min(chargedTicks, FULL_CHARGE_TICKS) / (float) FULL_CHARGE_TICKS; // carga total ~1,5s
        if (!level.isClientSide()) {
            // remove a arma e lança uma cópia fisicamente; a mão fica vazia
            InteractionHand armHand = player.getUsedItemHand();
            // The off-hand has its own fixed inventory slot, while the main hand uses the selected
            // hotbar slot; the chosen slot is passed to the thrown entity.
            int slot = armHand == InteractionHand.MAIN_HAND
                    ? player.getInventory().selected
                    : net.minecraft.world.entity.player.Inventory.SLOT_OFFHAND;
            // A copy is thrown because the held stack is replaced with EMPTY on the next line.
            level.addFreshEntity(LeviathanEntity.toss(player, stack.copy(), slot, 1.2f + 1.6f * power, upgraded));
            player.setItemInHand(armHand, ItemStack.EMPTY);
            level.playSound(null, player.blockPosition(),
                    net.minecraft.sounds.SoundEvents.TRIDENT_THROW.value(),
                    net.minecraft.sounds.SoundSource.PLAYERS, 1f, 0.6f);
        }
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, upgraded ? "leviathan_upgraded" : "leviathan", true, true);
    }

}
