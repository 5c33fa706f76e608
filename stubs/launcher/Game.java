// Part of the launcher that stands in for the game: loading the mod as the loader does, and the console world.
package launcher;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforge.registries.datamaps.DataMapType;
import net.neoforged.neoforge.registries.datamaps.RegisterDataMapTypesEvent;

/**
 * The loader and the game in one: {@link #load()} loads the mod once (the loader's order), {@link
 * #newWorld()} starts a fresh flat world with one player, and {@link #run(String)} carries out one
 * console command and returns the lines it printed. Tests drive the same world without stdin.
 */
public final class Game {
    public static final String MODID = "heroicarmory";
    private static final String MOD_PACKAGE = "com/fenvorix/heroicarmory";

    private static boolean loaded;
    private static IEventBus modBus;
    private static ModContainer container;
    private static ClientView client;
    private static final List<IGlobalLootModifier> LOOT_MODIFIERS = new ArrayList<>();
    private static final List<DataMapType<?, ?>> DATA_MAP_TYPES = new ArrayList<>();

    private static MinecraftServer server;
    private static ServerLevel level;
    private static ServerPlayer player;

    private Game() {}

    public static ServerLevel level() {
        return level;
    }

    public static ServerPlayer player() {
        return player;
    }

    // ---------------------------------------------------------------- loading

    /** Loads the mod once: construct, subscribe, register, then the data on the class path. */
    public static synchronized void load() {
        if (loaded) return;
        boolean recording = Changes.recording;
        Changes.recording = false;
        try {
            // The game's bootstrap: its own effects are registered before any mod loads.
            MobEffects.MOVEMENT_SPEED.value();
            construct();
            // STARTUP, CLIENT and COMMON configs load with the game; SERVER ones with each world.
            for (ModConfig config : container.getConfigs()) {
                // Only the defaults load here. The game reads each config from its file and writes
                // the defaults only where no file exists.
                if (config.getType() != ModConfig.Type.SERVER && config.getSpec() instanceof ModConfigSpec spec) spec.loadDefaults();
            }
            modBus.post(new RegisterPayloadHandlersEvent());
            RegisterDataMapTypesEvent dataMaps = new RegisterDataMapTypesEvent();
            modBus.post(dataMaps);
            DATA_MAP_TYPES.addAll(dataMaps.getTypes().values());
            client = new ClientView(modBus, container);
            client.load();
            loadData();
            loaded = true;
        } finally {
            Changes.drain();
            Changes.recording = recording;
        }
    }

    /** Construction, subscribers and the registry events: all the data mode needs. */
    private static void construct() {
        modBus = BusBuilder.builder().build();
        container = new ModContainer(MODID, modBus);
        List<Class<?>> classes = Resources.classNames(MOD_PACKAGE).map(Game::classFor).filter(c -> c != null).toList();
        // @Mod classes for this id: the common ones first, then those only for the client.
        List<Class<?>> mods = new ArrayList<>(classes.stream()
                .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(MODID)
                        && Arrays.asList(c.getAnnotation(Mod.class).dist()).contains(Dist.CLIENT))
                .toList());
        mods.sort((a, b) -> Integer.compare(a.getAnnotation(Mod.class).dist().length == 1 ? 1 : 0,
                b.getAnnotation(Mod.class).dist().length == 1 ? 1 : 0));
        for (Class<?> c : mods) {
            try {
                Constructor<?> ctor = c.getDeclaredConstructor(IEventBus.class, ModContainer.class);
                ctor.setAccessible(true);
                ctor.newInstance(modBus, container);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not construct " + c.getName(), e.getCause() != null ? e.getCause() : e);
            }
        }
        for (Class<?> c : classes) {
            EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
            if (sub == null || !(sub.modid().isEmpty() || sub.modid().equals(MODID))) continue;
            if (!Arrays.asList(sub.value()).contains(Dist.CLIENT)) continue;
            (sub.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
        }
        NeoForgeRegistries.init();
        for (Registry<?> registry : new ArrayList<>(BuiltInRegistries.REGISTRY.stream().toList())) {
            modBus.post(new RegisterEvent(registry.key(), registry));
        }
    }

    private static Class<?> classFor(String name) {
        try {
            return Class.forName(name, false, Game.class.getClassLoader());
        } catch (ClassNotFoundException | LinkageError e) {
            System.err.println("Skipping " + name + ": " + e);
            return null;
        }
    }

    private static void loadData() {
        // lang: every en_us file on the class path
        for (Map.Entry<String, URL> e : Resources.list("assets").entrySet()) {
            if (e.getKey().endsWith("/lang/en_us.json")) {
                try (InputStream in = e.getValue().openStream()) {
                    Language.getInstance().load(in);
                } catch (IOException ex) {
                    throw new UncheckedIOException(ex);
                }
            }
        }
        TreeMap<String, URL> data = Resources.list("data");
        loadDamageTypes(data);
        loadTags(data);
        loadDataMaps(data);
        loadLootModifiers(data);
    }

    private static void loadDamageTypes(TreeMap<String, URL> data) {
        MappedRegistry<DamageType> registry = BuiltInRegistries.DAMAGE_TYPE;
        // The game's own damage types come first (the damage sources fill them in), then the packs'.
        new DamageSources(RegistryAccess.BUILTIN);
        for (Map.Entry<String, URL> e : data.entrySet()) {
            String[] parts = e.getKey().split("/", 4); // data, ns, damage_type, path.json
            if (parts.length < 4 || !parts[2].equals("damage_type") || !parts[3].endsWith(".json")) continue;
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(parts[1], parts[3].substring(0, parts[3].length() - 5));
            if (registry.containsKey(id)) continue;
            DamageType type = DamageType.DIRECT_CODEC.parse(JsonOps.INSTANCE, Resources.json(e.getValue())).getOrThrow();
            registry.register(id, type);
        }
    }

    private record TagFile(MappedRegistry<Object> registry, ResourceLocation id, List<String> values) {}

    @SuppressWarnings("unchecked")
    private static void loadTags(TreeMap<String, URL> data) {
        Map<String, TagFile> files = new LinkedHashMap<>();
        for (Map.Entry<String, URL> e : data.entrySet()) {
            String[] parts = e.getKey().split("/", 5); // data, ns, tags, registry, path.json
            if (parts.length < 5 || !parts[2].equals("tags") || !parts[4].endsWith(".json")) continue;
            MappedRegistry<Object> registry = BuiltInRegistries.byName(ResourceLocation.withDefaultNamespace(parts[3]));
            if (registry == null) continue;
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(parts[1], parts[4].substring(0, parts[4].length() - 5));
            List<String> values = new ArrayList<>();
            for (JsonElement v : Resources.json(e.getValue()).getAsJsonObject().getAsJsonArray("values")) {
                values.add(v.isJsonObject() ? v.getAsJsonObject().get("id").getAsString() : v.getAsString());
            }
            files.put(parts[3] + " " + id, new TagFile(registry, id, values));
        }
        Set<String> done = new LinkedHashSet<>();
        for (String key : files.keySet()) fillTag(files, key, done);
    }

    private static void fillTag(Map<String, TagFile> files, String key, Set<String> done) {
        TagFile file = files.get(key);
        if (file == null || !done.add(key)) return;
        TagKey<Object> tag = TagKey.create(file.registry().key(), file.id());
        String registryName = key.substring(0, key.indexOf(' '));
        for (String value : file.values()) {
            if (value.startsWith("#")) {
                ResourceLocation inner = ResourceLocation.parse(value.substring(1));
                fillTag(files, registryName + " " + inner, done);
                for (Object member : List.copyOf(file.registry().getTagValues(TagKey.create(file.registry().key(), inner)))) {
                    file.registry().addToTag(tag, member);
                }
            } else {
                Object member = file.registry().get(ResourceLocation.parse(value));
                // An object entry's required flag is never read. An unknown id is always skipped
                // with a message, while the game fails the whole tag unless that entry has
                // required set to false.
                if (member == null) {
                    System.err.println("Tag " + file.id() + " names an unknown entry " + value);
                    continue;
                }
                file.registry().addToTag(tag, member);
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void loadDataMaps(TreeMap<String, URL> data) {
        for (DataMapType type : DATA_MAP_TYPES) {
            ResourceLocation registryId = type.registryKey().location();
            String dir = registryId.getNamespace().equals("minecraft") ? registryId.getPath() : registryId.getNamespace() + "/" + registryId.getPath();
            URL url = data.get("data/" + type.id().getNamespace() + "/data_maps/" + dir + "/" + type.id().getPath() + ".json");
            if (url == null) continue;
            MappedRegistry registry = BuiltInRegistries.byKey(type.registryKey());
            Map<ResourceKey, Object> values = new LinkedHashMap<>();
            JsonObject json = Resources.json(url).getAsJsonObject().getAsJsonObject("values");
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonObject() && v.getAsJsonObject().has("replace") && v.getAsJsonObject().has("value")) {
                    v = v.getAsJsonObject().get("value");
                }
                Object value = type.codec().parse(JsonOps.INSTANCE, v).getOrThrow();
                // Keys go straight to ResourceLocation.parse, so a tag key written with # fails
                // here, while NeoForge data maps accept tag keys. A remove list in the file is not
                // read either.
                values.put(ResourceKey.create(type.registryKey(), ResourceLocation.parse(e.getKey())), value);
            }
            registry.setDataMap(type, values);
        }
    }

    private static void loadLootModifiers(TreeMap<String, URL> data) {
        URL list = data.get("data/neoforge/loot_modifiers/global_loot_modifiers.json");
        if (list == null) return;
        for (JsonElement entry : Resources.json(list).getAsJsonObject().getAsJsonArray("entries")) {
            ResourceLocation id = ResourceLocation.parse(entry.getAsString());
            URL url = data.get("data/" + id.getNamespace() + "/loot_modifiers/" + id.getPath() + ".json");
            if (url == null) throw new IllegalStateException("Missing loot modifier " + id);
            LOOT_MODIFIERS.add(IGlobalLootModifier.DIRECT_CODEC.parse(JsonOps.INSTANCE, Resources.json(url)).getOrThrow());
        }
    }

    // ---------------------------------------------------------------- data mode

    /** The data run: the mod's providers (client and server) write into dir. */
    public static void data(Path dir) {
        construct();
        DataGenerator generator = new DataGenerator(dir);
        CompletableFuture<HolderLookup.Provider> lookup = CompletableFuture.completedFuture(RegistryAccess.BUILTIN);
        modBus.post(new GatherDataEvent(generator, new ExistingFileHelper(), lookup, true, true));
        generator.run();
    }

    // ---------------------------------------------------------------- play

    /** A fresh flat world with one player standing at (0.5, 64, 0.5); the SERVER config loads with it. */
    public static void newWorld() {
        load();
        Changes.recording = false;
        Network.clear();
        for (ModConfig config : container.getConfigs()) {
            if (config.getType() == ModConfig.Type.SERVER && config.getSpec() instanceof ModConfigSpec spec) spec.loadDefaults();
        }
        server = new MinecraftServer(RegistryAccess.BUILTIN);
        level = new ServerLevel(server, 0L);
        player = new ServerPlayer(server, level, "Player");
        player.moveTo(0.5, 64, 0.5, 0f, 0f);
        level.addFreshEntity(player);
        // The world runs while the player joins, so it stands on the ground by the time a key is pressed.
        tick(2);
        Changes.drain();
        Changes.recording = true;
    }

    /** Carries out one console command; returns what it printed. */
    public static List<String> run(String line) {
        if (level == null) newWorld();
        List<String> out = new ArrayList<>();
        String[] a = line.trim().split("\\s+");
        if (a.length == 0 || a[0].isEmpty()) return out;
        try {
            command(a, out);
        } catch (RuntimeException e) {
            out.add("error: " + e);
        }
        // What the command changed reaches the client's copy before the next input, as the network would.
        client.sync(level);
        List<String> changes = Changes.drain();
        changes.addAll(out);
        return changes;
    }

    private static void command(String[] a, List<String> out) {
        switch (a[0]) {
            case "give" -> give(a);
            case "spawn" -> spawn(a);
            case "tp" -> player.teleportTo(d(a[1]), d(a[2]), d(a[3]));
            case "look" -> {
                player.setYRot(f(a[1]));
                player.setYHeadRot(f(a[1]));
                player.setXRot(f(a[2]));
            }
            case "lookat" -> lookAt(entity(a[1]));
            case "use" -> use();
            case "hold" -> tick(Integer.parseInt(a[1]));
            case "release" -> {
                client.releaseItem();
                player.releaseUsingItem();
            }
            case "useon" -> useOn(new BlockPos(i(a[1]), i(a[2]), i(a[3])),
                    a.length > 4 ? Direction.byName(a[4].toLowerCase(Locale.ROOT)) : Direction.UP);
            case "swing" -> swing();
            case "attack" -> {
                player.attack(entity(a[1]));
                swing();
            }
            case "sneak" -> {
                boolean down = a[1].equals("on");
                player.setShiftKeyDown(down);
                client.setShiftKeyDown(down);
            }
            case "effect" -> effect(entity(a[1]), a);
            case "mine" -> mine(new BlockPos(i(a[1]), i(a[2]), i(a[3])));
            case "setblock" -> {
                Block block = lookup(BuiltInRegistries.BLOCK, a[4]);
                level.setBlock(new BlockPos(i(a[1]), i(a[2]), i(a[3])), block.defaultBlockState(), 3);
            }
            case "hurt" -> hurt(a);
            case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
            case "sleep" -> {
                player.startSleeping(player.blockPosition());
                player.stopSleepInBed(true, true);
            }
            case "config" -> config(a, out);
            case "loot" -> loot(a, out);
            case "offers" -> offers(entity(a[1]), out);
            case "tooltip" -> {
                ItemStack stack = player.getMainHandItem();
                for (Component c : stack.getTooltipLines(Item.TooltipContext.of(level), player, TooltipFlag.NORMAL)) {
                    out.add(c.getString());
                }
            }
            case "tab" -> tab(out);
            case "frame" -> client.frame();
            case "configscreen" -> client.configScreen();
            case "status" -> status(out);
            default -> out.add("unknown command " + a[0]);
        }
    }

    private static double d(String s) {
        return Double.parseDouble(s);
    }

    private static float f(String s) {
        return Float.parseFloat(s);
    }

    private static int i(String s) {
        return Integer.parseInt(s);
    }

    /** An id as typed: with no namespace, the mod's entry if there is one, else the game's. */
    private static ResourceLocation id(String s) {
        return s.contains(":") ? ResourceLocation.parse(s) : ResourceLocation.fromNamespaceAndPath(MODID, s);
    }

    private static <T> T lookup(MappedRegistry<T> registry, String s) {
        T value = registry.get(id(s));
        if (value == null && !s.contains(":")) value = registry.get(ResourceLocation.withDefaultNamespace(s));
        if (value == null) throw new IllegalArgumentException("unknown " + registry.key().location().getPath() + " " + s);
        return value;
    }

    private static Entity entity(String n) {
        Entity e = level.getEntity(Integer.parseInt(n));
        if (e == null) throw new IllegalArgumentException("no entity " + n);
        return e;
    }

    private static void give(String[] a) {
        Item item = lookup(BuiltInRegistries.ITEM, a[1]);
        int count = a.length > 2 && !a[2].equals("offhand") ? Integer.parseInt(a[2]) : 1;
        boolean offhand = Arrays.asList(a).contains("offhand");
        ItemStack stack = new ItemStack(item, count);
        if (offhand) {
            player.setItemInHand(InteractionHand.OFF_HAND, stack);
        } else if (player.getMainHandItem().isEmpty()) {
            player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        } else {
            player.getInventory().add(stack);
            Changes.add("item given %s x%d to %s", BuiltInRegistries.ITEM.getKey(item), count, player);
        }
    }

    private static void spawn(String[] a) {
        EntityType<?> type = lookup(BuiltInRegistries.ENTITY_TYPE, a[1]);
        Entity e = type.create(level);
        if (e == null) throw new IllegalArgumentException("cannot spawn " + a[1]);
        e.moveTo(d(a[2]), d(a[3]), d(a[4]), 0f, 0f);
        level.addFreshEntity(e);
    }

    private static void lookAt(Entity target) {
        Vec3 eye = player.getEyePosition();
        Vec3 to = target.position().add(0, target.getBbHeight() / 2, 0).subtract(eye);
        double flat = Math.sqrt(to.x * to.x + to.z * to.z);
        float yaw = (float) (Math.toDegrees(Math.atan2(to.z, to.x)) - 90);
        float pitch = (float) -Math.toDegrees(Math.atan2(to.y, flat));
        player.setYRot(yaw);
        player.setYHeadRot(yaw);
        player.setXRot(pitch);
    }

    /** Right click in the air with the main hand; an empty hand is the client's business. */
    private static void use() {
        ItemStack stack = player.getMainHandItem();
        if (stack.isEmpty()) {
            client.useEmptyHand();
            return;
        }
        if (player.getCooldowns().isOnCooldown(stack.getItem())) return;
        client.useItem();
        InteractionResultHolder<ItemStack> result = stack.use(level, player, InteractionHand.MAIN_HAND);
        ItemStack after = result.getObject();
        if (after != stack || !ItemStack.matches(after, player.getMainHandItem())) {
            player.setItemInHand(InteractionHand.MAIN_HAND, after);
        }
    }

    /** The client swings its copy and sends the swing on, as with every left click. */
    private static void swing() {
        client.swing();
        player.swing(InteractionHand.MAIN_HAND);
    }

    /** A right click on a block: RightClickBlock on the client, then on the server; a cancel stops it there. */
    private static void useOn(BlockPos pos, Direction face) {
        ItemStack stack = player.getMainHandItem();
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false);
        if (!client.clickBlock(pos, hit)) return;
        if (NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos, hit)).isCanceled()) return;
        if (stack.isEmpty() || player.getCooldowns().isOnCooldown(stack.getItem())) return;
        // An item that passes on the block is then used as in the air, as the game does.
        if (!stack.useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, hit)).consumesAction()) use();
    }

    /** As the game's /effect: give for some seconds (30 by default) at an amplifier (0), or clear them all. */
    private static void effect(Entity e, String[] a) {
        if (!(e instanceof LivingEntity living)) throw new IllegalArgumentException(e + " is not living");
        if (a[2].equals("clear")) {
            for (MobEffectInstance instance : living.getActiveEffects()) living.removeEffect(instance.getEffect());
            return;
        }
        Holder<MobEffect> effect = BuiltInRegistries.MOB_EFFECT.wrapAsHolder(lookup(BuiltInRegistries.MOB_EFFECT, a[2]));
        int seconds = a.length > 3 ? i(a[3]) : 30;
        living.addEffect(new MobEffectInstance(effect, seconds * 20, a.length > 4 ? i(a[4]) : 0, false, true));
    }

    private static void mine(BlockPos pos) {
        player.gameMode.destroyBlock(pos);
    }

    private static void hurt(String[] a) {
        float amount = Float.parseFloat(a[1]);
        String type = "generic";
        Entity by = null;
        for (int k = 2; k < a.length; k++) {
            if (a[k].equals("by")) by = entity(a[++k]);
            else type = a[k];
        }
        ResourceLocation typeId = type.contains(":") ? ResourceLocation.parse(type) : ResourceLocation.withDefaultNamespace(type);
        MappedRegistry<DamageType> types = BuiltInRegistries.DAMAGE_TYPE;
        if (!types.containsKey(typeId)) {
            ResourceLocation mod = ResourceLocation.fromNamespaceAndPath(MODID, type);
            if (!type.contains(":") && types.containsKey(mod)) typeId = mod;
            else throw new IllegalArgumentException("unknown damage type " + type);
        }
        DamageSource source = new DamageSource(types.getHolder(typeId).orElseThrow(), by);
        player.hurt(source, amount);
    }

    /** n server ticks: the queued packets, the level, then the client's copy. */
    public static void tick(int n) {
        for (int k = 0; k < n; k++) {
            Network.serverTick(player);
            server.tickServer();
            client.sync(level);
            client.tick();
        }
    }

    private static void config(String[] a, List<String> out) {
        for (ModConfig config : container.getConfigs()) {
            if (!(config.getSpec() instanceof ModConfigSpec spec)) continue;
            ModConfigSpec.ConfigValue<?> value = spec.find(a[1]);
            if (value == null) continue;
            setConfig(value, a.length > 2 ? String.join(" ", Arrays.copyOfRange(a, 2, a.length)) : "");
            out.add("config " + a[1] + " = " + value.get());
            return;
        }
        throw new IllegalArgumentException("no config entry " + a[1]);
    }

    @SuppressWarnings("unchecked")
    private static void setConfig(ModConfigSpec.ConfigValue<?> value, String text) {
        switch (value) {
            case ModConfigSpec.BooleanValue b -> b.set(Boolean.parseBoolean(text));
            case ModConfigSpec.IntValue v -> v.set(Integer.parseInt(text));
            case ModConfigSpec.LongValue v -> v.set(Long.parseLong(text));
            case ModConfigSpec.DoubleValue v -> v.set(Double.parseDouble(text));
            default -> {
                if (!(value.getDefault() instanceof List)) throw new IllegalArgumentException("cannot set " + value);
                List<String> list = text.isBlank() ? List.of() : Arrays.stream(text.split(",")).map(String::trim).toList();
                ((ModConfigSpec.ConfigValue<List<? extends String>>) value).set(list);
            }
        }
    }

    /** Rolls a loot table: an empty roll, then every loaded global loot modifier over it. */
    private static void loot(String[] a, List<String> out) {
        ResourceLocation table = a[1].contains(":") ? ResourceLocation.parse(a[1]) : ResourceLocation.withDefaultNamespace(a[1]);
        boolean fishing = a.length > 2 && a[2].equals("fishing");
        LootParams.Builder params = new LootParams.Builder(level)
                .withParameter(LootContextParams.ORIGIN, player.position())
                .withLuck(player.getLuck());
        if (fishing) {
            // The hook is cast from the player and settles where it lands, in water or on the ground.
            FishingHook hook = new FishingHook(player, level, 0, 0);
            for (int k = 0; k < 100 && !hook.onGround() && !hook.isInWater(); k++) hook.tick();
            hook.tick();
            Changes.add("fishing hook settled at %.2f %.2f %.2f, %s", hook.getX(), hook.getY(), hook.getZ(),
                    hook.isOpenWaterFishing() ? "open water" : "no open water");
            params.withParameter(LootContextParams.THIS_ENTITY, hook)
                    .withParameter(LootContextParams.TOOL, new ItemStack(lookup(BuiltInRegistries.ITEM, "minecraft:fishing_rod")));
        } else {
            params.withParameter(LootContextParams.THIS_ENTITY, player);
        }
        LootContext context = new LootContext.Builder(params.create(fishing ? LootContextParamSets.FISHING : LootContextParamSets.CHEST))
                .withQueriedLootTableId(table)
                .create(Optional.empty());
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        for (IGlobalLootModifier modifier : LOOT_MODIFIERS) loot = modifier.apply(loot, context);
        Changes.add("loot %s rolled %d stack(s)", table, loot.size());
        for (ItemStack stack : loot) out.add("  " + stack.getCount() + " " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " (" + stack.getHoverName().getString() + ")");
    }

    private static void offers(Entity e, List<String> out) {
        if (!(e instanceof AbstractVillager merchant)) throw new IllegalArgumentException(e + " is not a merchant");
        int n = 0;
        for (MerchantOffer offer : merchant.getOffers()) {
            ItemStack costA = offer.getCostA();
            ItemStack costB = offer.getCostB();
            ItemStack result = offer.getResult();
            out.add(String.format(Locale.ROOT, "offer %d: %d %s%s -> %d %s (uses %d/%d)", n++,
                    costA.getCount(), costA.getHoverName().getString(),
                    costB.isEmpty() ? "" : " + " + costB.getCount() + " " + costB.getHoverName().getString(),
                    result.getCount(), result.getHoverName().getString(), offer.getUses(), offer.getMaxUses()));
        }
        if (n == 0) out.add("no offers");
    }

    private static void tab(List<String> out) {
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            ResourceLocation key = BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab);
            if (key == null || !key.getNamespace().equals(MODID)) continue;
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters(player.hasPermissions(2), RegistryAccess.BUILTIN));
            out.add("tab " + key + " \"" + tab.getDisplayName().getString() + "\" icon " + tab.getIconItem().getHoverName().getString()
                    + ": " + tab.getDisplayItems().size() + " items");
            for (ItemStack stack : tab.getDisplayItems()) out.add("  " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " " + stack.getHoverName().getString());
        }
    }

    private static void status(List<String> out) {
        out.add(String.format(Locale.ROOT, "tick %d, player %s at %.2f %.2f %.2f yaw %.1f pitch %.1f health %.1f/%.1f",
                level.getGameTime(), player, player.getX(), player.getY(), player.getZ(), player.getYRot(), player.getXRot(),
                player.getHealth(), player.getMaxHealth()));
        out.add("  main hand: " + describe(player.getMainHandItem()) + ", off hand: " + describe(player.getOffhandItem()));
        if (player.isUsingItem()) out.add("  using item, " + player.getUseItemRemainingTicks() + " ticks left");
        for (MobEffectInstance effect : player.getActiveEffects()) out.add("  effect " + effect);
        for (Attribute attribute : BuiltInRegistries.ATTRIBUTE) {
            AttributeInstance instance = player.getAttribute(BuiltInRegistries.ATTRIBUTE.wrapAsHolder(attribute));
            if (instance != null && instance.getValue() != instance.getBaseValue()) {
                out.add(String.format(Locale.ROOT, "  attribute %s %.2f (base %.2f)", BuiltInRegistries.ATTRIBUTE.getKey(attribute),
                        instance.getValue(), instance.getBaseValue()));
            }
        }
        for (Entity e : level.getAllEntities()) {
            if (e == player) continue;
            String health = e instanceof LivingEntity l ? String.format(Locale.ROOT, " health %.1f/%.1f", l.getHealth(), l.getMaxHealth()) : "";
            out.add(String.format(Locale.ROOT, "  %s at %.2f %.2f %.2f%s", e, e.getX(), e.getY(), e.getZ(), health));
        }
    }

    private static String describe(ItemStack stack) {
        if (stack.isEmpty()) return "empty";
        String damage = stack.isDamageableItem() ? " damage " + stack.getDamageValue() + "/" + stack.getMaxDamage() : "";
        return stack.getCount() + " " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + damage;
    }
}
