// Stand-in for the game's class net.minecraft.world.item.MaceItem.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.component.Tool;

/** The mace: a hit while falling more than 1.5 blocks is a smash, stronger the further the fall. */
public class MaceItem extends Item {
    private static final float SMASH_FALL = 1.5F;

    public MaceItem(Item.Properties properties) {
        super(properties);
    }

    public static Tool createToolProperties() {
        return new Tool(List.of(), 1.0F, 2);
    }

    /**
     * Fall distance alone decides; the game also refuses a smash while fall-flying.
     */
    public static boolean canSmashAttack(LivingEntity entity) {
        return entity.fallDistance > SMASH_FALL;
    }

    /** Smash: stop the fall and sound the blow. */
    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The game's smash also knocks back nearby entities; this one does not.
        if (canSmashAttack(attacker)) {
            attacker.setDeltaMovement(attacker.getDeltaMovement().with(Direction.Axis.Y, 0.01F));
            attacker.hurtMarked = true;
            attacker.level().playSound(null, attacker.blockPosition(),
                    target.onGround() ? SoundEvents.MACE_SMASH_GROUND : SoundEvents.MACE_SMASH_AIR,
                    attacker.getSoundSource(), 1.0F, 1.0F);
        }
        return true;
    }

    @Override
    public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.hurtAndBreak(1, attacker, EquipmentSlot.MAINHAND);
        if (canSmashAttack(attacker)) {
            attacker.resetFallDistance();
        }
    }

    /** 4 a block for the first 3 blocks fallen, 2 a block up to 8, then 1 a block. */
    @Override
    public float getAttackDamageBonus(Entity target, float damage, DamageSource source) {
        // Fall distance only; the game adds fall-based enchantment damage to this bonus.
        if (source.getDirectEntity() instanceof LivingEntity attacker && canSmashAttack(attacker)) {
            float fall = attacker.fallDistance;
            if (fall <= 3.0F) {
                return 4.0F * fall;
            }
            if (fall <= 8.0F) {
                return 12.0F + 2.0F * (fall - 3.0F);
            }
            return 22.0F + fall - 8.0F;
        }
        return 0.0F;
    }

    @Override
    public int getEnchantmentValue() {
        return 15;
    }

    @Override
    public boolean isValidRepairItem(ItemStack stack, ItemStack repair) {
        return repair.is(Items.BREEZE_ROD);
    }
}
