// Stand-in for the game's class net.minecraft.world.item.trading.MerchantOffers.
package net.minecraft.world.item.trading;

import java.util.ArrayList;

/** A merchant's list of trades. */
public class MerchantOffers extends ArrayList<MerchantOffer> {
    public MerchantOffers() {
    }

    public MerchantOffers copy() {
        // Shares the offers with the original; the game's copy copies each offer too.
        MerchantOffers copy = new MerchantOffers();
        copy.addAll(this);
        return copy;
    }
}
