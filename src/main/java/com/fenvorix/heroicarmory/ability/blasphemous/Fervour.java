package com.fenvorix.heroicarmory.ability.blasphemous;

import com.fenvorix.heroicarmory.registry.ModDataComponents;

import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

/**
 * Fervour: a per-stack meter. It builds on every whipstroke ({@link EmbrujoAbility}); at full, it can be
 * spent on a wail.
 */
public final class Fervour {

    public static final int FULL = 100;

    public static int get(ItemStack stack) {
        return stack.getOrDefault(ModDataComponents.FERVOUR, 0);
    }

    public static boolean full(ItemStack stack) {
        return get(stack) >= FULL;
    }

    static void add(ItemStack stack, int amount) {
        // Kept within 0 to FULL: 95 + 10 stores 100, and negative amounts stop at 0.
        stack.set(ModDataComponents.FERVOUR, Mth.clamp(get(stack) + amount, 0, FULL));
    }

    static void spend(ItemStack stack) {
        // Removed rather than set to 0; get() then reads the default of 0.
        stack.remove(ModDataComponents.FERVOUR);
    }

    /** Weapons that show a gauge. */
    public interface Gauge {
        /** RGB colour of the gauge. */
        int gaugeColor();
    }

    private Fervour() {
    }
}
