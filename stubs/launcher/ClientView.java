// Part of the launcher that stands in for the game: the client (its registrations, its copy of the world, ticks, frames and input).
package launcher;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RenderHandEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * The client side of the launcher. {@link #load()} posts the client's registration events on the
 * mod bus and keeps what was registered. {@link #sync} brings the client's world up to date with
 * the server's after each server tick, as the network would: copies are made through the same
 * EntityType factory with the client level and keep the server's ids. {@link #tick()} is one
 * client tick, {@link #frame()} draws one frame and reports what was drawn, {@link #configScreen()}
 * opens the mod's config screen, {@link #useEmptyHand()} is a right-click into air.
 */
public final class ClientView {
    public static final int GUI_WIDTH = 427;
    public static final int GUI_HEIGHT = 240;
    /** Daylight on open ground: sky light 15, no block light. */
    private static final int DAYLIGHT = LightTexture.pack(0, 15);

    private final IEventBus modBus;
    private final ModContainer container;
    private final Minecraft mc = Minecraft.getInstance();
    private final List<RegisterGuiLayersEvent.Entry> guiLayers = new ArrayList<>();
    /** The server player this client plays; its motion is sent back after each client tick. */
    @Nullable
    private Player serverPlayer;
    @Nullable
    private ServerLevel server;

    public ClientView(IEventBus modBus, ModContainer container) {
        this.modBus = modBus;
        this.container = container;
    }

    // ---- loading ----

    public void load() {
        EntityRenderersEvent.RegisterRenderers renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
        EntityRenderDispatcher dispatcher = mc.getEntityRenderDispatcher();
        dispatcher.bake(renderers.providers());
        modBus.post(new EntityRenderersEvent.AddLayers(dispatcher.renderers(), dispatcher.getSkinMap(), mc.getEntityModels()));
        guiLayers.clear();
        guiLayers.addAll(modBus.post(new RegisterGuiLayersEvent()).layers());
        IClientItemExtensions.REGISTERED.clear();
        IClientItemExtensions.REGISTERED.putAll(modBus.post(new RegisterClientExtensionsEvent()).items());
    }

    // ---- the client's copy of the world ----

    /** Called after every server tick: spawns, removals, and the state of every entity. */
    public void sync(ServerLevel server) {
        for (Entity e : server.getAllEntities()) {
            // Knockback and pushes reach the client as motion packets.
            if (e.hurtMarked || e.hasImpulse) {
                Vec3 v = e.getDeltaMovement();
                Changes.add("motion %s (%.2f, %.2f, %.2f)", e, v.x, v.y, v.z);
                e.hurtMarked = false;
                e.hasImpulse = false;
            }
        }
        boolean recording = Changes.recording;
        Changes.recording = false;
        try {
            if (mc.level == null || this.server != server) {
                // A new world: the client starts over with an empty copy.
                this.server = server;
                mc.level = new ClientLevel(server.registryAccess(), 0L);
                mc.player = null;
                serverPlayer = null;
            }
            ClientLevel level = mc.level;
            level.setGameTime(server.getGameTime(), server.getDayTime());
            Set<Integer> seen = new HashSet<>();
            for (Entity source : server.getAllEntities()) {
                seen.add(source.getId());
                Entity copy = level.getEntity(source.getId());
                if (copy == null || copy.getType() != source.getType()) {
                    copy = spawnCopy(level, source);
                    if (copy == null) continue;
                }
                copyState(source, copy);
            }
            for (Entity copy : level.getAllEntities()) {
                if (!seen.contains(copy.getId())) level.removeEntity(copy.getId(), Entity.RemovalReason.DISCARDED);
            }
        } finally {
            Changes.recording = recording;
        }
    }

    @Nullable
    private Entity spawnCopy(ClientLevel level, Entity source) {
        Entity copy;
        if (source instanceof Player player) {
            if (mc.player == null || serverPlayer == player) {
                copy = mc.player = new LocalPlayer(level);
                serverPlayer = player;
            } else {
                copy = new RemotePlayer(level);
            }
        } else {
            copy = source.getType().create(level);
            if (copy == null) return null;
        }
        copy.setId(source.getId());
        copy.setUUID(source.getUUID());
        copyState(source, copy);
        // The spawn packet carries the owner's id, so the copy knows the owner's copy.
        if (source instanceof Projectile shot && copy instanceof Projectile copied && shot.getOwner() != null) {
            copied.setOwner(level.getEntity(shot.getOwner().getId()));
        }
        level.addEntity(copy);
        return copy;
    }

    private void copyState(Entity source, Entity copy) {
        // Positions land at once here, while the game's client eases other entities toward each
        // server update over a few ticks with lerpTo.
        copy.setPos(source.getX(), source.getY(), source.getZ());
        copy.setYRot(source.getYRot());
        copy.setXRot(source.getXRot());
        copy.xo = source.xo;
        copy.yo = source.yo;
        copy.zo = source.zo;
        copy.xOld = source.xOld;
        copy.yOld = source.yOld;
        copy.zOld = source.zOld;
        copy.yRotO = source.yRotO;
        copy.xRotO = source.xRotO;
        copy.setDeltaMovement(source.getDeltaMovement());
        copy.setOnGround(source.onGround());
        copy.tickCount = source.tickCount;
        var values = source.getEntityData().getNonDefaultValues();
        if (values != null) copy.getEntityData().assignValues(values);
        copyAttachments(source, copy);
        if (source instanceof LivingEntity from && copy instanceof LivingEntity to) {
            to.yBodyRot = from.yBodyRot;
            to.yBodyRotO = from.yBodyRotO;
            to.yHeadRot = from.yHeadRot;
            to.yHeadRotO = from.yHeadRotO;
        }
        if (source instanceof Player from && copy instanceof AbstractClientPlayer to) {
            // Every player copy gets the whole inventory here, remote ones too, while the game's
            // client learns only the equipped slots of other players.
            Inventory a = from.getInventory(), b = to.getInventory();
            for (int i = 0; i < a.getContainerSize(); i++) {
                // A stack that did not change keeps its client object, as the slot packets only carry changes.
                if (!ItemStack.matches(a.getItem(i), b.getItem(i))) b.setItem(i, a.getItem(i).copy());
            }
            b.selected = a.selected;
            to.setGameMode(from.isCreative(), from.isSpectator());
            to.receiveUseState(from.isUsingItem() ? from.getUsedItemHand() : null, from.getUseItemRemainingTicks());
        }
    }

    /** Attachments whose type was built with sync(...) travel through that stream codec. */
    private void copyAttachments(Entity source, Entity copy) {
        Set<AttachmentType<?>> synced = new HashSet<>();
        for (Map.Entry<AttachmentType<?>, Object> entry : source.attachmentMap().entrySet()) {
            if (!entry.getKey().isSynced()) continue;
            synced.add(entry.getKey());
            copyAttachment(entry.getKey(), entry.getValue(), source, copy);
        }
        for (AttachmentType<?> type : List.copyOf(copy.attachmentMap().keySet())) {
            if (!synced.contains(type) && type.isSynced()) copy.removeData(type);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> void copyAttachment(AttachmentType<T> type, Object value, Entity source, Entity copy) {
        StreamCodec<? super RegistryFriendlyByteBuf, T> codec = type.streamCodec();
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), source.registryAccess());
        codec.encode(buf, (T) value);
        copy.setData(type, codec.decode(buf));
    }

    // ---- ticking ----

    /** One client tick: ClientTickEvent.Pre, the client entities that are not living (living copies follow the server), ClientTickEvent.Post. */
    public void tick() {
        // Motion the client gives its own player this tick (its entities' ticks included) is sent on.
        Vec3 before = mc.player == null ? null : mc.player.getDeltaMovement();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        if (mc.level != null) {
            for (Entity e : mc.level.getAllEntities()) {
                // The game's client ticks every entity in its level, living ones included; here
                // living copies only take the server's state.
                if (e instanceof LivingEntity || e.isRemoved()) continue;
                if (!NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(e)).isCanceled()) e.tick();
                NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(e));
            }
        }
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        sendMotion(before);
    }

    /** The client moves its own player: a motion it changed goes to the server with the next movement packet. */
    private void sendMotion(Vec3 before) {
        if (mc.player != null && serverPlayer != null && !mc.player.getDeltaMovement().equals(before)) {
            Vec3 v = mc.player.getDeltaMovement();
            // The game's movement packet carries position, rotation and the on-ground flag, not
            // motion; here the changed motion itself is put on the server player.
            serverPlayer.setDeltaMovement(v);
            Changes.add("client motion %s (%.2f, %.2f, %.2f)", serverPlayer, v.x, v.y, v.z);
        }
    }

    // ---- input ----

    /** A right-click into air with the main hand's item: the client's own use of its copy, before the server's. */
    public void useItem() {
        if (mc.player == null) return;
        ItemStack stack = mc.player.getMainHandItem();
        // The cooldown was checked on the server's player: the client's copy does not tick its own.
        if (stack.isEmpty()) return;
        Vec3 before = mc.player.getDeltaMovement();
        stack.use(mc.level, mc.player, InteractionHand.MAIN_HAND);
        sendMotion(before);
    }

    /** Letting go of the use key: the client's copy lets go first, then the server is told. */
    public void releaseItem() {
        if (mc.player == null) return;
        Vec3 before = mc.player.getDeltaMovement();
        mc.player.releaseUsingItem();
        sendMotion(before);
    }

    /** A left click: the client's copy swings its main hand. */
    public void swing() {
        if (mc.player != null) mc.player.swing(InteractionHand.MAIN_HAND);
    }

    /** The sneak key, which the client's player holds and sends on. */
    public void setShiftKeyDown(boolean down) {
        if (mc.player != null) mc.player.setShiftKeyDown(down);
    }

    /** A right-click on a block: RightClickBlock with the main hand on the client; false when canceled, so nothing is sent. */
    public boolean clickBlock(BlockPos pos, BlockHitResult hit) {
        return mc.player == null
                || !NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(mc.player, InteractionHand.MAIN_HAND, pos, hit)).isCanceled();
    }

    /** A right-click into air: RightClickEmpty for each empty hand, on the client. */
    public void useEmptyHand() {
        if (mc.player == null) return;
        for (InteractionHand hand : InteractionHand.values()) {
            if (mc.player.getItemInHand(hand).isEmpty()) {
                NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickEmpty(mc.player, hand));
            }
        }
    }

    // ---- the config screen ----

    public List<String> configScreen() {
        List<String> out = new ArrayList<>();
        var factory = container.getCustomExtension(IConfigScreenFactory.class);
        if (factory.isEmpty()) {
            out.add("no config screen registered for " + container.getModId());
        } else {
            Screen screen = factory.get().createScreen(container, null);
            out.add("screen " + screen.getClass().getSimpleName() + ": " + screen.getTitle().getString());
            if (screen instanceof ConfigurationScreen config) out.addAll(config.entries());
        }
        out.forEach(Changes::add);
        return out;
    }

    // ---- drawing ----

    public List<String> frame() {
        return frame(mc.getTimer().getGameTimeDeltaPartialTick(true));
    }

    /**
     * Draws one frame: the world pass (every client entity with its renderer, the players with
     * their layers, the level stages), the first-person hands, then the GUI layers. Reports the
     * vertices per render type, the items drawn and the GUI draw calls.
     */
    public List<String> frame(float partialTick) {
        List<String> out = new ArrayList<>();
        // What the server changed since its last tick reaches the client before this frame.
        if (server != null) sync(server);
        LocalPlayer player = mc.player;
        ClientLevel level = mc.level;
        if (player == null || level == null) {
            out.add("frame: no world");
            out.forEach(Changes::add);
            return out;
        }
        DeltaTracker delta = DeltaTracker.ofPartialTick(partialTick);
        MultiBufferSource.BufferSource buffers = mc.renderBuffers().bufferSource();
        ItemRenderer items = mc.getItemRenderer();
        EntityRenderDispatcher dispatcher = mc.getEntityRenderDispatcher();
        buffers.reset();
        items.drawn().clear();

        Camera camera = new Camera();
        camera.setup(player, partialTick);
        dispatcher.prepare(camera);
        Vec3 cam = camera.getPosition();
        Frustum frustum = new Frustum(cam, mc.options.renderDistance * 16.0);
        PoseStack pose = new PoseStack();

        Map<RenderType, Integer> total = new LinkedHashMap<>();
        stage(RenderLevelStageEvent.Stage.AFTER_SKY, delta, camera, pose, buffers, total, out);
        stage(RenderLevelStageEvent.Stage.AFTER_SOLID_BLOCKS, delta, camera, pose, buffers, total, out);
        // The local player is drawn too, as the third-person view shows it.
        for (Entity e : level.entitiesForRendering()) {
            EntityRenderer<? super Entity> renderer = dispatcher.getRenderer(e);
            if (renderer == null) {
                out.add("entity " + e + ": no renderer");
                continue;
            }
            if (!dispatcher.shouldRender(e, frustum, cam.x, cam.y, cam.z)) {
                out.add("entity " + e + ": culled");
                continue;
            }
            int itemsBefore = items.drawn().size();
            Map<RenderType, Integer> before = new LinkedHashMap<>(buffers.drawn());
            Vec3 at = e.getPosition(partialTick);
            dispatcher.render(e, at.x - cam.x, at.y - cam.y, at.z - cam.z,
                    Mth.lerp(partialTick, e.yRotO, e.getYRot()), partialTick, pose, buffers, DAYLIGHT);
            out.add("entity " + e + " (" + renderer.getClass().getSimpleName() + "): "
                    + flush(buffers, before, total, items.drawn().size() - itemsBefore));
        }
        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.ORDER) {
            if (stage != RenderLevelStageEvent.Stage.AFTER_SKY && stage != RenderLevelStageEvent.Stage.AFTER_SOLID_BLOCKS) {
                stage(stage, delta, camera, pose, buffers, total, out);
            }
        }
        if (!pose.clear()) out.add("pose stack left " + pose.depth() + " deep after the world pass");

        hands(player, partialTick, buffers, items, total, out);

        for (Map.Entry<RenderType, Integer> e : total.entrySet()) {
            out.add("vertices " + e.getKey() + " " + e.getValue());
        }
        for (ItemRenderer.Drawn d : items.drawn()) out.add("item " + d);

        GuiGraphics gui = new GuiGraphics(GUI_WIDTH, GUI_HEIGHT);
        for (RegisterGuiLayersEvent.Entry layer : guiLayers) {
            int before = gui.draws().size();
            layer.layer().render(gui, delta);
            for (String draw : gui.draws().subList(before, gui.draws().size())) out.add("gui " + layer.id() + " " + draw);
        }
        out.forEach(Changes::add);
        return out;
    }

    private void stage(RenderLevelStageEvent.Stage stage, DeltaTracker delta, Camera camera, PoseStack pose,
                       MultiBufferSource.BufferSource buffers, Map<RenderType, Integer> total, List<String> out) {
        int items = mc.getItemRenderer().drawn().size();
        Map<RenderType, Integer> before = new LinkedHashMap<>(buffers.drawn());
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, delta, camera, pose));
        String drawn = flush(buffers, before, total, mc.getItemRenderer().drawn().size() - items);
        if (!drawn.equals("nothing")) out.add("stage " + stage + ": " + drawn);
    }

    /**
     * First person: RenderHandEvent for each hand (a cancel skips the hand); the held item goes
     * through the item's client extension or the plain hand placement; an empty main hand shows the arm.
     */
    private void hands(LocalPlayer player, float partialTick, MultiBufferSource.BufferSource buffers, ItemRenderer items,
                       Map<RenderType, Integer> total, List<String> out) {
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.getItemInHand(hand);
            PoseStack pose = new PoseStack();
            int itemsBefore = items.drawn().size();
            Map<RenderType, Integer> before = new LinkedHashMap<>(buffers.drawn());
            if (NeoForge.EVENT_BUS.post(new RenderHandEvent(hand, pose, buffers, DAYLIGHT, partialTick, stack)).isCanceled()) {
                out.add("hand " + hand + ": canceled");
                continue;
            }
            HumanoidArm arm = hand == InteractionHand.MAIN_HAND ? player.getMainArm() : player.getMainArm().getOpposite();
            boolean right = arm == HumanoidArm.RIGHT;
            pose.pushPose();
            if (!stack.isEmpty()) {
                if (!IClientItemExtensions.of(stack).applyForgeHandTransform(pose, player, arm, stack, partialTick, 0F, 0F)) {
                    // Only the resting offset of the game's hand placement: the game also lowers
                    // the item by the equip progress and turns it with the swing, and this stub
                    // adds neither.
                    pose.translate((right ? 1 : -1) * 0.56F, -0.52F, -0.72F);
                }
                items.renderStatic(stack, right ? ItemDisplayContext.FIRST_PERSON_RIGHT_HAND : ItemDisplayContext.FIRST_PERSON_LEFT_HAND,
                        DAYLIGHT, OverlayTexture.NO_OVERLAY, pose, buffers, player.level(), player.getId());
            } else if (hand == InteractionHand.MAIN_HAND
                    && mc.getEntityRenderDispatcher().getRenderer(player) instanceof PlayerRenderer renderer) {
                if (right) renderer.renderRightHand(pose, buffers, DAYLIGHT, player);
                else renderer.renderLeftHand(pose, buffers, DAYLIGHT, player);
            }
            pose.popPose();
            String drawn = flush(buffers, before, total, items.drawn().size() - itemsBefore);
            out.add("hand " + hand + ": " + drawn + (pose.clear() ? "" : ", pose stack left " + pose.depth() + " deep"));
        }
    }

    /** Ends every open batch and describes what was drawn since the snapshot {@code before} of the drawn counts. */
    private static String flush(MultiBufferSource.BufferSource buffers, Map<RenderType, Integer> before,
                                Map<RenderType, Integer> total, int newItems) {
        buffers.endBatch();
        List<String> parts = new ArrayList<>();
        for (Map.Entry<RenderType, Integer> e : buffers.drawn().entrySet()) {
            int added = e.getValue() - before.getOrDefault(e.getKey(), 0);
            if (added > 0) {
                parts.add(String.format(Locale.ROOT, "%d vertices %s", added, e.getKey()));
                total.merge(e.getKey(), added, Integer::sum);
            }
        }
        if (newItems > 0) parts.add(newItems + (newItems == 1 ? " item" : " items"));
        return parts.isEmpty() ? "nothing" : String.join(", ", parts);
    }
}
