/*
 * A plain tier sword whose tooltip shows only the shared series line for its series.
 */
package com.fenvorix.heroicarmory.item.metal;

import com.fenvorix.heroicarmory.item.HeroicWeaponItem;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;

/** Plain sword with a series tooltip line. */
public class MetalSwordItem extends SwordItem {
    private final String series;

    public MetalSwordItem(Tier tier, String series, Properties props) {
        super(tier, props);
        this.series = series;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext ctx, List<Component> tooltip, TooltipFlag flag) {
        // Adds nothing beyond the series line, which seriesLine shows in dark gray italics.
        tooltip.add(HeroicWeaponItem.seriesLine(series));
    }
}
