/*
 * Runs the mod's client side in the game's client view: the entity renderer map, the config
 * screen, the per-frame draw list and HUD gauges, client movement, client ticks and input packets.
 * Tests act through commands and then read the printed frame or log lines, matching render types,
 * vertex counts and item draw records by substring. Model poses and rotations are read straight
 * from the player renderer after a frame.
 */
package com.fenvorix.heroicarmory.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.fenvorix.heroicarmory.GameTest;
import com.fenvorix.heroicarmory.ability.lotr.ElvenGlow;
import com.fenvorix.heroicarmory.client.pose.ChargeStance;
import com.fenvorix.heroicarmory.registry.ModEntities;
import com.fenvorix.heroicarmory.registry.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/** The client side: renderers, layers, HUD, client ticks and input, as the launcher's client view runs them. */
class ClientTest extends GameTest {
    /**
     * Render-type strings as the frame log prints them; when one shows up in a frame, the bat
     * wings or the crystal shields were drawn.
     */
    private static final String BAT_WINGS = "entity_cutout_no_cull[minecraft:textures/entity/bat.png]";
    private static final String SHIELDS = "entity_translucent[heroicarmory:textures/entity/crystal_shield.png]";

    /** Puts a fresh stack of the mod's item in the main hand, as picking it from the hotbar does. */
    private void hold(String item) {
        player().setItemInHand(InteractionHand.MAIN_HAND,
                new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("heroicarmory", item))));
    }

    @Test
    void everyEntityTypeHasItsRenderer() {
        // The TreeMap sorts by entity id, so a mismatch reads in order; a type with no renderer is
        // recorded as "none" instead of failing on null.
        Map<String, String> renderers = new TreeMap<>();
        for (var holder : ModEntities.ENTITIES.getEntries()) {
            EntityRenderer<?> r = Minecraft.getInstance().getEntityRenderDispatcher().renderers().get(holder.get());
            renderers.put(holder.getId().getPath(), r == null ? "none" : r.getClass().getSimpleName());
        }
        assertEquals(new TreeMap<>(Map.ofEntries(Map.entry("anchor", "AnchorRenderer"),
                Map.entry("getsuga", "NoopRenderer"), Map.entry("infernal_pit", "NoopRenderer"),
                Map.entry("judgement_cut", "JudgementCutRenderer"), Map.entry("leviathan", "LeviathanRenderer"),
                Map.entry("round_trip", "RoundTripRenderer"), Map.entry("shade", "ShadeRenderer"),
                Map.entry("shockwave", "ShockwaveRenderer"), Map.entry("sunlight_spear", "NoopRenderer"),
                Map.entry("sword_beam", "SwordBeamRenderer"), Map.entry("thrown_spear", "ThrownSpearRenderer"),
                Map.entry("ultra_slash", "UltraSlashRenderer"), Map.entry("whip", "WhipRenderer"))), renderers);
    }

    @Test
    void configScreenOpens() {
        assertPrinted(run("configscreen"), "screen ConfigurationScreen: heroicarmory configuration");
    }

    @Test
    void frameDrawsEachAbilityEntity() {
        hold("galaxia");
        run("use", "tick 20"); // the radial judgement cut comes after the darkness delay
        hold("fierce_deity_sword");
        run("swing");
        for (String weapon : List.of("night_edge", "blade_of_olympus", "vampire_killer", "zangetsu",
                "great_lord_greatsword", "demonoid_pitchfork")) {
            hold(weapon);
            run("use");
        }
        hold("mea_culpa");
        player().setShiftKeyDown(true);
        run("use");
        // Every ability entity is spawned first, and all of them are drawn together in one frame
        // after one more tick.
        List<String> frame = run("tick 1", "frame");
        assertPrinted(frame, "heroicarmory:sword_beam#", "(SwordBeamRenderer): 1 item");
        // The fierce_deity_sword shows up as a FIXED-display item lit at 0xF000F0, the full-bright
        // packed light value.
        assertPrinted(frame, "item heroicarmory:fierce_deity_sword x1 FIXED light=0xF000F0");
        assertPrinted(frame, "heroicarmory:ultra_slash#", "(UltraSlashRenderer): 192 vertices lightning, 1 item");
        assertPrinted(frame, "heroicarmory:shockwave#", "(ShockwaveRenderer): 1024 vertices lightning");
        assertPrinted(frame, "heroicarmory:judgement_cut#", "(JudgementCutRenderer): 32 vertices lightning");
        assertPrinted(frame, "heroicarmory:whip#",
                "(WhipRenderer): 128 vertices entity_cutout_no_cull[heroicarmory:textures/entity/whip.png]");
        assertPrinted(frame, "heroicarmory:shade#", "(ShadeRenderer): 288 vertices entity_translucent[");
        // These three entity types have no-op renderers and draw nothing.
        for (String noop : List.of("getsuga", "sunlight_spear", "infernal_pit")) {
            assertPrinted(frame, "heroicarmory:" + noop + "#", "(NoopRenderer): nothing");
        }
    }

    @Test
    void wingsShowWhileGalaxiaGlides() {
        run("give galaxia");
        // No wings show on the ground; after a teleport to y 80 and 12 ticks of falling, the 96
        // bat-wing vertices are drawn with the player.
        assertFalse(printed(run("frame"), BAT_WINGS));
        run("tp 0.5 80 0.5", "tick 12");
        assertPrinted(run("frame"), "minecraft:player#", "(PlayerRenderer)", "96 vertices " + BAT_WINGS);
    }

    @Test
    void picoriEchoesDrawTwoCopiesOfThePlayer() {
        String skin = " vertices entity_translucent[minecraft:textures/entity/player/";
        run("give picori_blade");
        assertPrinted(run("frame"), "(PlayerRenderer): 288" + skin);
        // One player model is 288 vertices; after the use there are 864, the player and two
        // echoes.
        assertPrinted(run("use", "tick 1", "frame"), "(PlayerRenderer): " + 3 * 288 + skin);
    }

    @Test
    void glideCapsTheFall() {
        List<String> out = run("give galaxia", "tp 0.5 80 0.5", "tick 12");
        // Client motion settles at −0.12 per tick. At that rate 12 ticks lose at most 1.44 blocks,
        // while free fall over 12 ticks drops more than 5, so staying above 77.5 shows the cap
        // held.
        assertPrinted(out, "client motion minecraft:player#", "(0.00, -0.12, ");
        assertEquals(-0.12, player().getDeltaMovement().y, 1e-9);
        assertTrue(player().getY() > 77.5, "fell to " + player().getY());
    }

    @Test
    void crystalShieldsOrbitTheirOwner() {
        run("give crystal_sword");
        assertFalse(printed(run("frame"), SHIELDS));
        run("use", "tick 1");
        // One tick after the use, the shields are drawn in the after_entities stage as 72
        // vertices.
        assertPrinted(run("frame"), "stage after_entities: 72 vertices " + SHIELDS);
    }

    @Test
    void gaugeHudFillsForLongSwordWithSpirit() {
        LivingEntity zombie = zombieAhead(2);
        run("give chicken_decapitator", "config mh.long_swords.gaugePerHit 100", "attack " + zombie.getId(),
                "use", "config mh.long_swords.gaugePerHit 50", "tick 20", "attack " + zombie.getId());
        List<String> hud = run("frame").stream().filter(l -> l.startsWith("gui heroicarmory:gauges ")).toList();
        // The fills are, in order: the outline, the dark inner bar 81 pixels wide (173 to 254), a
        // 40-pixel coloured fill that is about half of it, a translucent one-pixel highlight on
        // the fill's top row, and a separate 3-pixel marker to the right.
        assertEquals(List.of("gui heroicarmory:gauges fill 172,180 -> 255,187 0xFFFFFFFF",
                "gui heroicarmory:gauges fill 173,181 -> 254,186 0xC0101010",
                "gui heroicarmory:gauges fill 173,181 -> 213,186 0xFFE0502A",
                "gui heroicarmory:gauges fill 173,181 -> 213,182 0x60FFFFFF",
                "gui heroicarmory:gauges fill 258,181 -> 261,186 0xFFFFFFFF"), hud);
    }

    @Test
    void elvenGlowLightsNearAMonster() {
        run("give sting", "tick 10");
        assertFalse(ElvenGlow.active());
        spawn("zombie", 5.5, 64, 5.5);
        // With no monster near, the glow stays off; 12 ticks after a zombie spawns 5 blocks along
        // both x and z, glow particles are printed and the held blade shows foil.
        assertPrinted(run("tick 12"), "particle minecraft:glow");
        assertTrue(ElvenGlow.active());
        assertTrue(player().getMainHandItem().hasFoil());
    }

    @Test
    void emptyHandClickRecallsTheLeviathan() {
        run("give leviathan", "use", "hold 20", "release", "tick 10");
        assertTrue(player().getMainHandItem().isEmpty());
        List<String> click = run("use");
        // A use with the axe away sends the recall packet exactly once; 40 ticks later the
        // Leviathan is back in hotbar slot 0.
        assertEquals(1, click.stream().filter(l -> l.equals("packet heroicarmory:recall_axe sent")).count(), click::toString);
        run("tick 40");
        assertSame(ModItems.LEVIATHAN.get(), player().getInventory().getItem(0).getItem());
    }

    @Test
    void chargedHeavyBladeTakesTheChargeStance() {
        List<String> frame = run("give great_blade", "use", "hold 15", "frame");
        PlayerModel<?> model = ((PlayerRenderer) Minecraft.getInstance().getEntityRenderDispatcher()
                .getRenderer(Minecraft.getInstance().player)).getModel();
        assertSame(ChargeStance.POSE.getValue(), model.rightArmPose);
        // 0.6 and −0.5 are the right-arm rotations, in radians, that the charge stance sets after
        // 15 ticks of holding.
        assertEquals(0.6F, model.rightArm.xRot);
        assertEquals(-0.5F, model.rightArm.yRot);
        // First person: the raised off-hand arm joins the weapon, which is eased in by the charge.
        assertPrinted(frame, "hand MAIN_HAND:", "vertices entity_solid[", "1 item");
        // In first person the blade is drawn in the right-hand display slot at the printed offset.
        assertPrinted(frame, "item heroicarmory:great_blade x1 FIRST_PERSON_RIGHT_HAND", "at (0.62, -0.58, -0.68)");
    }
}
