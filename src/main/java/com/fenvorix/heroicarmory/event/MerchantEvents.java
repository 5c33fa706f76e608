/*
 * Gives newly spawned Wandering Traders a configured chance to stock weapons. onJoin marks each
 * trader in its persistent data the first time it joins a server level, so the roll happens once
 * per trader. stock picks weapons through WeaponLoot with the chest source, and offer prices each
 * from its loot weight.
 */
package com.fenvorix.heroicarmory.event;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.loot.LootSource;
import com.fenvorix.heroicarmory.loot.WeaponLoot;

import java.util.Optional;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

/**
 * Wandering Traders may stock weapons, picked with the rarity weighting from
 * {@link WeaponLoot} and priced by it.
 */
@EventBusSubscriber(modid = "heroicarmory")
public final class MerchantEvents {

    private static final String VISITED = "heroicarmory.weapons";

    @SubscribeEvent
    static void onJoin(EntityJoinLevelEvent event) {
        if (!event.getLevel().isClientSide() && event.getEntity() instanceof WanderingTrader trader
                && !trader.getPersistentData().getBoolean(VISITED)) {
            // The flag is set before the chance roll, so a trader that fails it is never rolled
            // again.
            trader.getPersistentData().putBoolean(VISITED, true);
            // Traders loaded from disk are marked but never stocked.
            if (!event.loadedFromDisk() && trader.getRandom().nextFloat() < HeroicConfig.MERCHANT_CHANCE.get()) {
                stock(trader);
            }
        }
    }

    /**
     * Adds between one and the configured number of weapon offers.
     */
    public static void stock(WanderingTrader trader) {
        RandomSource random = trader.getRandom();
        // Mth.nextInt is inclusive at both ends, so one to MERCHANT_OFFERS weapons are requested.
        for (ItemStack weapon : WeaponLoot.pick(random, LootSource.CHEST,
                Mth.nextInt(random, 1, HeroicConfig.MERCHANT_OFFERS.get()))) {
            trader.getOffers().add(offer(weapon));
        }
    }

    /**
     * Rarer weapons (lower loot weight) cost more emeralds; those with a weight of 4 or less
     * also cost diamonds.
     */
    static MerchantOffer offer(ItemStack weapon) {
        WeaponLoot loot = weapon.getItemHolder().getData(WeaponLoot.TYPE);
        // Weapons without loot data are priced as weight 10.
        int weight = loot == null ? 10 : loot.weight();
        double scale = HeroicConfig.MERCHANT_PRICE.get();
        // At scale 1, weight 10 costs 68 − 30 = 38 emeralds and weight 2 costs 62; the result is
        // kept between 4 and 64.
        int emeralds = Mth.clamp((int) Math.round((68 - weight * 3) * scale), 4, 64);
        // Weight 2 at scale 1 adds (6 − 2) × 2 = 8 diamonds, with at least 1 whenever diamonds
        // apply.
        int diamonds = weight > 4 ? 0 : Mth.clamp((int) Math.round((6 - weight) * 2 * scale), 1, 64);
        // Each offer has one use, gives 15 experience and has a price multiplier of 0.05.
        return new MerchantOffer(new ItemCost(Items.EMERALD, emeralds),
                diamonds == 0 ? Optional.empty() : Optional.of(new ItemCost(Items.DIAMOND, diamonds)),
                weapon, 1, 15, 0.05f);
    }

    private MerchantEvents() {
    }
}
