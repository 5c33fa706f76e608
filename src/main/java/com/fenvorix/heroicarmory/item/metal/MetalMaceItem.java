package com.fenvorix.heroicarmory.item.metal;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.item.HeroicWeaponItem;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MaceItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A mace with metal-backed durability, enchantability and repair. Its smash bonus is scaled
 * by the config, and a smash knocks nearby targets away from the struck one.
 */
public class MetalMaceItem extends MaceItem {

    public MetalMaceItem(Metal metal, Properties properties) {
        // Durability comes from the metal; the tool component is the vanilla mace's.
        super(properties.durability(metal.getUses())
                .component(DataComponents.TOOL, MaceItem.createToolProperties()));
        this.metal = metal;
    }

    private final Metal metal;

    /**
     * In blocks; a smash is heavy only above this fall distance.
     */
    private static final float HEAVY_FALL = 5f;

    // Vanilla's smash test, gated on abilities being enabled.
    private static boolean smashes(LivingEntity attacker) {
        return HeroicWeaponItem.enabled()
                && canSmashAttack(attacker);
    }

    @Override
    public float getAttackDamageBonus(Entity target, float damage, DamageSource source) {
        // Disabled means no smash bonus at all. Otherwise vanilla's bonus is scaled, so a
        // multiplier of 0.5 halves it.
        return HeroicWeaponItem.enabled()
                ? super.getAttackDamageBonus(target, damage, source)
                * HeroicConfig.RS_SMASH_MULTIPLIER.get().floatValue() : 0.0F;
    }

    // The smash: keep the fall anchor, stop the downward motion, play sound and particles,
    // and push the targets around the struck one outward.
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Non-player attackers and non-smash hits get no extra effect but still count as hits.
        if (!(attacker instanceof ServerPlayer player) || !smashes(player)) {
            return true;
        }
        // Keep the lowest impact anchor of the current impulse.
        if (!player.isIgnoringFallDamageFromCurrentImpulse()
                || player.currentImpulseImpactPos == null
                || player.currentImpulseImpactPos.y > player.position().y) {
            player.currentImpulseImpactPos = player.position();
        }
        player.setIgnoreFallDamageFromCurrentImpulse(true);
        // Vertical motion becomes 0.01 upward, so the fall stops at the hit. hurtMarked sends the
        // new velocity to the client.
        player.setDeltaMovement(player.getDeltaMovement().with(Direction.Axis.Y, 0.01f));
        player.hurtMarked = true;
        // Read here, before postHurtEnemy resets the fall distance.
        boolean heavy = player.fallDistance > HEAVY_FALL;
        // Air sound unless the target stands on the ground.
        SoundEvent sound = SoundEvents.MACE_SMASH_AIR;
        if (target.onGround()) {
            player.setSpawnExtraParticlesOnFall(true);
            sound = heavy
                    ? SoundEvents.MACE_SMASH_GROUND_HEAVY
                    : SoundEvents.MACE_SMASH_GROUND;
        }
        Level level = player.level();
        level.playSound(null, player.blockPosition(), sound, player.getSoundSource(), 1f, 1f);
        // Smash-attack particles.
        level.levelEvent(2013, target.getOnPos(), 750);
        // Outward knockback, stronger near the target and doubled on a heavy fall.
        for (LivingEntity e : WeaponAbility.targetsIn(player,
                target.getBoundingBox().inflate(3.5), HeroicConfig.RS_MACE_TARGETS)) {
            Vec3 push = e.position().subtract(target.position());
            double length = push.length();
            // One block from the target gives (3.5 - 1) * 0.7 = 1.75, or 3.5 on a heavy fall. Full
            // knockback resistance gives 0.
            double strength = (3.5 - length) * 0.7 * (heavy ? 2 : 1)
                    * (1.0 - e.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE));
            // The struck target never gets a push; entities at 3.5 blocks or more, or fully
            // resistant, get none either.
            if (e != target && !(strength <= 0)) {
                push = push.normalize().scale(strength);
                // Lift is a fixed 0.7, whatever the distance.
                e.push(push.x, 0.7, push.z);
                e.hurtMarked = true;
            }
        }
        return true;
    }

    // One durability per hit; a smash also clears the fall distance.
    public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.hurtAndBreak(1, attacker, EquipmentSlot.MAINHAND);
        // The smash is tested again here, after hurtEnemy has used the fall distance.
        if (smashes(attacker)) {
            attacker.resetFallDistance();
        }
    }

    @Override
    public int getEnchantmentValue() {
        return metal.getEnchantmentValue();
    }

    @Override
    public boolean isValidRepairItem(ItemStack stack, ItemStack repair) {
        // Repair follows the metal's ingredient, e.g. copper ingots for bronze.
        return metal.getRepairIngredient().test(repair);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext ctx, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(HeroicWeaponItem.seriesLine("rs"));
        WeaponAbility.describe(tooltip, "rs_mace", true, false);
    }
}
