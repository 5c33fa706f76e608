/*
 * Charged variant of the Calibur blades. Use only starts item use. Releasing after at least
 * MIN_CHARGE ticks swings the arm and, on the server, spawns a sweeping slash entity whose damage
 * scales with the clamped charge fraction. A cooldown follows on both sides. Subclasses can pass
 * their own style key and override cooldownSeconds and sweep.
 */
package com.fenvorix.heroicarmory.ability.sc;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.entity.area.UltraSlashEntity;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Heavy blades: charge, then release to sweep a slash around the player.
 * Longer charge hits harder; the release puts the blade on cooldown.
 */
public class HeavyBladeAbility extends CaliburAbility {

    /**
     * Releases shorter than this many ticks do nothing, with no swing and no cooldown.
     */
    private static final int MIN_CHARGE = 10;

    public HeavyBladeAbility(Trait trait) {
        this("sc_heavy", trait);
    }

    protected HeavyBladeAbility(String style, Trait trait) {
        super(style, trait);
    }

    @Override
    public boolean chargeable() {
        return true;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // Consuming the use keeps the item in use until release calls releaseUsing.
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, Player player, int chargedTicks) {
        if (chargedTicks < MIN_CHARGE) return;
        player.swing(player.getUsedItemHand());
        if (!level.isClientSide()) {
            // Charge fraction is capped at 1.0, e.g. half of FULL_CHARGE_TICKS gives 0.5 and
            // anything beyond full stays 1.0.
            sweep(stack, player, Math.min(chargedTicks, FULL_CHARGE_TICKS) / (float) FULL_CHARGE_TICKS);
        }
        // The cooldown is applied on both client and server, unlike the sweep.
        WeaponAbility.cooldown(player, stack, cooldownSeconds());
    }

    /**
     * Hook for subclasses with a different cooldown.
     */
    protected int cooldownSeconds() {
        return HeroicConfig.SC_HEAVY_COOLDOWN.get();
    }

    protected void sweep(ItemStack stack, Player player, float charge) {
        // Damage is SC_HEAVY_DAMAGE times the charge fraction; beforeHit runs breakGuard on each
        // target before it takes the hit.
        player.level().addFreshEntity(UltraSlashEntity.swing(player, stack,
                        HeroicConfig.SC_HEAVY_RADIUS.get().floatValue(),
                        HeroicConfig.SC_HEAVY_DAMAGE.get().floatValue() * charge,
                        HeroicConfig.SC_HEAVY_TARGETS, 0.9f, 0xE6E6F0)
                // Every sweep shatters a raised guard.
                .beforeHit((owner, target) -> breakGuard(target)));
        // A null player makes the anvil thud audible to everyone nearby.
        player.level().playSound(null, player.blockPosition(), SoundEvents.ANVIL_LAND,
                SoundSource.PLAYERS, 0.5F, 0.6F);
    }
}
