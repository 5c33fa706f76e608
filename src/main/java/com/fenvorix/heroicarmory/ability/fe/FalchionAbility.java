/*
 * Turns a sword into a one-shot charged critical. Using it sets a CRITICAL flag on the stack, and
 * bonusDamage doubles the base damage while the flag is set, on top of any dragon bonus. onHit
 * then spends the flag with a flash and sound. The same flag drives the glint, and use refuses to
 * prime again while a charge is pending. dragonBonus and the DRACONIC tag are also used by
 * ChromFalchionAbility.
 */
package com.fenvorix.heroicarmory.ability.fe;

import com.fenvorix.heroicarmory.HeroicArmory;
import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.registry.ModDataComponents;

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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Marth's Falchion — bonus damage against dragons, and can be primed for a critical hit. */
public class FalchionAbility implements WeaponAbility {
    /**
     * Which entity types count as draconic is set by tag data, so adding a mob to the tag needs no
     * code change here.
     */
    public static final TagKey<EntityType<?>> DRACONIC =
            TagKey.create(Registries.ENTITY_TYPE, HeroicArmory.id("draconic"));

    /** Extra damage, scaled from {@code baseDamage}, if the struck entity is tagged draconic, else 0. */
    static float dragonBonus(Entity e, float baseDamage) {
        return e.getType().is(DRACONIC) ? baseDamage * HeroicConfig.FALCHION_DRAGON_BONUS.get().floatValue() : 0f;
    }

    private static boolean critReady(ItemStack stack) {
        // A stack without the component reads as false, so a freshly made sword starts uncharged.
        return stack.getOrDefault(ModDataComponents.CRITICAL, false);
    }

    @Override
    public float bonusDamage(Entity target, float baseDamage, DamageSource source) {
        // The weapon comes from the damage source, not from the attacker's hand. A source with no
        // weapon item gives no crit.
        ItemStack weapon = source.getWeaponItem();
        // A primed crit adds twice the base damage. With base 7 the blow deals 7 + 14 = 21, and a
        // dragon bonus of 0.5 on a draconic target adds another 3.5.
        float crit = weapon != null && critReady(weapon) ? baseDamage * 2f : 0f;
        return dragonBonus(target, baseDamage) + crit;
    }

    @Override
    public void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The charge is spent by the blow it fuels.
        if (!critReady(stack)) return;
        // The crit only applies if bonusDamage has read the flag for this blow before this
        // removal. Clearing the flag also turns off the glint through isFoil.
        stack.remove(ModDataComponents.CRITICAL);
        if (attacker.level() instanceof ServerLevel level) {
            level.sendParticles(ParticleTypes.FLASH, target.getX(),
                    target.getY() + target.getBbHeight() / 2f, target.getZ(), 1, 0, 0, 0, 0);
            level.sendParticles(ParticleTypes.CRIT, target.getX(),
                    target.getY() + target.getBbHeight() / 2f, target.getZ(), 30, 0.4, 0.4, 0.4, 0.4);
            level.playSound(null, target.blockPosition(), SoundEvents.PLAYER_ATTACK_CRIT, SoundSource.PLAYERS, 1.5f, 0.7f);
            level.playSound(null, target.blockPosition(), SoundEvents.ANVIL_LAND, SoundSource.PLAYERS, 0.5f, 1.8f);
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level world, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Using the sword while already charged fails before the cooldown line. Charges therefore
        // cannot stack, and a pending cooldown is not reset.
        if (critReady(stack)) return InteractionResultHolder.fail(stack);

        if (world instanceof ServerLevel level) {
            // Only the server writes the flag. The cooldown below runs on both sides.
            stack.set(ModDataComponents.CRITICAL, true);
            level.sendParticles(ParticleTypes.ENCHANTED_HIT, player.getX(), player.getY() + 1, player.getZ(),
                    20, 0.4, 0.6, 0.4, 0.2);
            world.playSound(null, player.blockPosition(), SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.PLAYERS, 1f, 0.6f);
        }
        // The cooldown starts when the sword is primed, not when the charge is spent.
        WeaponAbility.cooldown(player, stack, HeroicConfig.FALCHION_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, world.isClientSide());
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        // The sword glows for as long as a critical is waiting.
        return critReady(stack);
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        WeaponAbility.describe(tooltip, "falchion", true, true);
    }
}
