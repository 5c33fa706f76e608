package com.fenvorix.heroicarmory.client.hud;

import com.fenvorix.heroicarmory.ability.blasphemous.Fervour;
import com.fenvorix.heroicarmory.ability.mh.LongSwordAbility;
import com.fenvorix.heroicarmory.item.HeroicWeaponItem;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;

/**
 * Minimal status bar drawn above the hotbar while a gauge weapon is held:
 * Fervour, or the long sword gauge. The long sword additionally shows a row
 * of small pips, one per level. Client-side only — reads synced item data.
 */
public final class GaugeHud {

    /**
     * With WIDTH 81, x = centre − 40 by integer division, so the bar spans centre − 40 to centre +
     * 41.
     */
    private static final int WIDTH = 81;
    private static final int HEIGHT = 5;

    public static void render(GuiGraphics gui, DeltaTracker delta) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.options.hideGui || mc.player.isSpectator()) return;

        ItemStack held = mc.player.getMainHandItem();
        if (!(held.getItem() instanceof HeroicWeaponItem hero)) return;

        int x = gui.guiWidth() / 2 - WIDTH / 2;
        // Above the hotbar and experience bar; 10 px higher when the armour row is drawn too.
        int y = gui.guiHeight() - 59 - (mc.player.getArmorValue() > 0 ? 10 : 0);

        if (hero.ability() instanceof Fervour.Gauge fervour) {
            // Fervour: 0–100, pulsing once full.
            bar(gui, x, y, Fervour.get(held) / (float) Fervour.FULL, 0x8C7850, fervour.gaugeColor(), mc.player.tickCount);
        } else if (hero.ability() instanceof LongSwordAbility) {
            // Long sword: 0–100 gauge, then one pip per level in that level's colour.
            int level = LongSwordAbility.level(held);
            // LEVEL_COLORS is indexed directly by level, so level must stay below its length;
            // level 0 uses a grey frame instead.
            bar(gui, x, y, LongSwordAbility.gauge(held) / (float) LongSwordAbility.FULL,
                    level == 0 ? 0x707070 : LongSwordAbility.LEVEL_COLORS[level],
                    0xE0502A, mc.player.tickCount);
            // Pips start 4 px right of the bar and step 5 px (3 px pip, 2 px gap); level 3 gives
            // pips at x+85, x+90 and x+95.
            for (int i = 0; i < level; i++) {
                int px = x + WIDTH + 4 + i * 5;
                gui.fill(px, y, px + 3, y + HEIGHT, 0xFF000000 | LongSwordAbility.LEVEL_COLORS[i + 1]);
            }
        }
    }

    private static void bar(GuiGraphics gui, int x, int y, float part, int frame, int color, int tick) {
        // A 1 px frame drawn outside the bar; OR-ing 0xFF000000 turns the RGB colour opaque.
        gui.fill(x - 1, y - 1, x + WIDTH + 1, y + HEIGHT + 1, 0xFF000000 | frame);
        gui.fill(x, y, x + WIDTH, y + HEIGHT, 0xC0101010);
        // part is capped at 1; e.g. 0.5 gives 81 × 0.5 = 40.5, truncated to 40 px.
        int filled = (int) (WIDTH * Math.min(1f, part));
        // Pulse when full.
        boolean full = part >= 1f;
        // Alternates every 4 ticks: highlight colour on ticks 0–3, normal colour on 4–7.
        boolean pulse = full && (tick / 4) % 2 == 0;
        gui.fill(x, y, x + filled, y + HEIGHT, pulse ? 0xFFFFE066 : 0xFF000000 | color);
        gui.fill(x, y, x + filled, y + 1, 0x60FFFFFF);
    }

    private GaugeHud() {
    }
}
