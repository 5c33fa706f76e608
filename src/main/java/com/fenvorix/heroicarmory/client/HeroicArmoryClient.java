/*
 * Client-only entry point that hooks rendering and UI into the mod event bus as the mod is built.
 * The constructor registers a config screen factory and then adds listeners that run later during
 * loading: one registers entity renderers, one adds player render layers, one attaches client
 * extensions to items, and one adds the gauge HUD. No state is kept. Each listener resolves
 * registry holders only when its event fires, so the entities and items must already be registered
 * by then.
 */
package com.fenvorix.heroicarmory.client;

import com.fenvorix.heroicarmory.HeroicArmory;
import com.fenvorix.heroicarmory.client.hud.GaugeHud;
import com.fenvorix.heroicarmory.client.pose.ChargeStance;
import com.fenvorix.heroicarmory.client.renderer.entity.AnchorRenderer;
import com.fenvorix.heroicarmory.client.renderer.entity.JudgementCutRenderer;
import com.fenvorix.heroicarmory.client.renderer.entity.LeviathanRenderer;
import com.fenvorix.heroicarmory.client.renderer.entity.RoundTripRenderer;
import com.fenvorix.heroicarmory.client.renderer.entity.ShadeRenderer;
import com.fenvorix.heroicarmory.client.renderer.entity.ShockwaveRenderer;
import com.fenvorix.heroicarmory.client.renderer.entity.SwordBeamRenderer;
import com.fenvorix.heroicarmory.client.renderer.entity.ThrownSpearRenderer;
import com.fenvorix.heroicarmory.client.renderer.entity.UltraSlashRenderer;
import com.fenvorix.heroicarmory.client.renderer.entity.WhipRenderer;
import com.fenvorix.heroicarmory.client.renderer.layer.PicoriCopiesLayer;
import com.fenvorix.heroicarmory.client.renderer.layer.WingsLayer;
import com.fenvorix.heroicarmory.registry.ModEntities;
import com.fenvorix.heroicarmory.registry.ModItems;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * The CLIENT dist means this class is loaded only on the physical client, so the client renderer
 * classes it references are never touched on a dedicated server.
 */
@Mod(value = "heroicarmory", dist = Dist.CLIENT)
public class HeroicArmoryClient {

    public HeroicArmoryClient(IEventBus modBus, ModContainer container) {
        // The mod list's config button opens a screen built from this container's configuration.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
        modBus.addListener(HeroicArmoryClient::registerClientExtensions);
        // Entity types mapped to NoopRenderer (GETSUGA, SUNLIGHT_SPEAR, INFERNAL_PIT) draw no
        // model of their own.
        modBus.addListener((EntityRenderersEvent.RegisterRenderers e) -> {
            e.registerEntityRenderer(ModEntities.GETSUGA.get(), NoopRenderer::new);
            e.registerEntityRenderer(ModEntities.ROUND_TRIP.get(), RoundTripRenderer::new);
            e.registerEntityRenderer(ModEntities.SHADE.get(), ShadeRenderer::new);
            e.registerEntityRenderer(ModEntities.WHIP.get(), WhipRenderer::new);
            e.registerEntityRenderer(ModEntities.THROWN_SPEAR.get(), ThrownSpearRenderer::new);
            e.registerEntityRenderer(ModEntities.ANCHOR.get(), AnchorRenderer::new);
            e.registerEntityRenderer(ModEntities.JUDGEMENT_CUT.get(), JudgementCutRenderer::new);
            e.registerEntityRenderer(ModEntities.SUNLIGHT_SPEAR.get(), NoopRenderer::new);
            e.registerEntityRenderer(ModEntities.LEVIATHAN.get(), LeviathanRenderer::new);
            e.registerEntityRenderer(ModEntities.SHOCKWAVE.get(), ShockwaveRenderer::new);
            e.registerEntityRenderer(ModEntities.INFERNAL_PIT.get(), NoopRenderer::new);
            e.registerEntityRenderer(ModEntities.SWORD_BEAM.get(), SwordBeamRenderer::new);
            e.registerEntityRenderer(ModEntities.ULTRA_SLASH.get(), UltraSlashRenderer::new);
        });
        modBus.addListener(HeroicArmoryClient::addLayers);
        // The gauge bar is drawn right after the vanilla hotbar layer, so it appears on top of it.
        modBus.addListener((RegisterGuiLayersEvent e) ->
                e.registerAbove(VanillaGuiLayers.HOTBAR, HeroicArmory.id("gauges"), GaugeHud::render));
    }

    /**
     * Runs once for each player skin model, such as wide and slim arms. Each model has its own
     * renderer, so both layers are added to every one of them, and the wings and copies show
     * whatever skin a player uses.
     */
    private static void addLayers(EntityRenderersEvent.AddLayers event) {
        for (PlayerSkin.Model skin : event.getSkins()) {
            // The renderer comes back untyped here, and the pattern match skips any entry that is
            // not a PlayerRenderer.
            Object renderer = event.getSkin(skin);
            if (renderer instanceof PlayerRenderer pr) {
                pr.addLayer(new WingsLayer(pr, event.getEntityModels()));
                pr.addLayer(new PicoriCopiesLayer(pr));
            }
        }
    }

    /**
     * Every entry in ModItems.ITEMS is resolved and shares one ChargeStance instance, so an item
     * added to that register later picks up the stance without any change here.
     */
    private static void registerClientExtensions(RegisterClientExtensionsEvent event) {
        event.registerItem(new ChargeStance(),
                ModItems.ITEMS.getEntries().stream().map(DeferredHolder::get).toArray(Item[]::new));
    }
}
