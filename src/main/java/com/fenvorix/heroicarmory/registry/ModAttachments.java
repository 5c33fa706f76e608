package com.fenvorix.heroicarmory.registry;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/** Per-player data attachments. */
public final class ModAttachments {

    /**
     * Holder of static registrations only; never instantiated.
     */
    private ModAttachments() {}

    /**
     * The suppliers below resolve only after this register has been attached to the mod event bus
     * and registration has run. "heroicarmory" is the namespace of every key here.
     */
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENTS =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "heroicarmory");

    /** Crystal ring: charges + expiry, synced to the client. */
    public static final Supplier<AttachmentType<CrystalShields>> CRYSTAL_SHIELDS =
            ATTACHMENTS.register("crystal_shields", () -> AttachmentType
                    .builder(() -> new CrystalShields(0, 0L))
                    .sync(CrystalShields.STREAM_CODEC)
                    .build());

    /** DEVIL TRIGGER state: expiry time + the time it is ready again. */
    public static final Supplier<AttachmentType<DevilTrigger>> DEVIL_TRIGGER = ATTACHMENTS
            .register("devil_trigger", () -> AttachmentType.builder(() -> new DevilTrigger(0L, 0L))
                    .serialize(DevilTrigger.CODEC).sync(DevilTrigger.STREAM_CODEC).build());

    /** ABYSS LEAP: game-time tick the window opened (0 = closed). */
    public static final Supplier<AttachmentType<Long>> ABYSS_LEAP =
            ATTACHMENTS.register("abyss_leap",
                    () -> AttachmentType.<Long>builder(() -> 0L).build());

    /** OCTASLASH remainder: non-zero while strikes are owed, else 0. */
    public static final Supplier<AttachmentType<Integer>> OCTASLASH = ATTACHMENTS.register(
            "octaslash", () -> AttachmentType.<Integer>builder(() -> 0).build());

    /** OMNISLASH remainder: ticks of the still-owed dashes (empty = none). */
    public static final Supplier<AttachmentType<List<Integer>>> OMNISLASH = ATTACHMENTS.register(
            "omnislash", () -> AttachmentType.<List<Integer>>builder(() -> List.of()).build());

    /** CHAOS CYCLONE spin ticks remaining (0 = not spinning). */
    public static final Supplier<AttachmentType<Integer>> CHAOS_CYCLONE = ATTACHMENTS.register(
            "chaos_cyclone", () -> AttachmentType.<Integer>builder(() -> 0).build());

    /** GALAXIA GLIDE: whether the glide is active; synced to the client. */
    public static final Supplier<AttachmentType<Boolean>> GALAXIA_GLIDE = ATTACHMENTS.register(
            "galaxia_glide",
            () -> AttachmentType.<Boolean>builder(() -> false).sync(ByteBufCodecs.BOOL).build());

    /** GALAXIA DARKNESS: ticks left (0 = off). */
    public static final Supplier<AttachmentType<Integer>> GALAXIA_DARKNESS = ATTACHMENTS.register(
            "galaxia_darkness", () -> AttachmentType.<Integer>builder(() -> 0).build());

    /** BYRNA: game-time tick the window expires (0 = inert). */
    public static final Supplier<AttachmentType<Long>> BYRNA_UNTIL = ATTACHMENTS.register(
            "byrna_until", () -> AttachmentType.<Long>builder(() -> 0L).build());

    /** PICORI: game-time tick the effect expires (0 = none); synced to the client. */
    public static final Supplier<AttachmentType<Long>> PICORI_UNTIL = ATTACHMENTS.register(
            "picori_until",
            () -> AttachmentType.<Long>builder(() -> 0L).sync(ByteBufCodecs.VAR_LONG).build());

    /** Pending PICORI echo: target id, due time and the damage to deal. */
    public record Echo(int target, long due, float damage) {}

    /**
     * Has no serializer, so pending echoes live only in memory and are dropped when the player is
     * saved and reloaded. The default List.of() is immutable, so callers must store a new list
     * instead of adding to it. Target is an entity id, which is only meaningful within the running
     * session.
     */
    public static final Supplier<AttachmentType<List<Echo>>> PICORI_ECHOES =
            ATTACHMENTS.register("picori_echoes", () -> AttachmentType
                    .<List<Echo>>builder(() -> List.of()).build());

    /** SWING-SHOT: game tick the shot is ready until (0 = spent). */
    public static final Supplier<AttachmentType<Long>> SWING_SHOT_READY = ATTACHMENTS.register(
            "swing_shot_ready", () -> AttachmentType.<Long>builder(() -> 0L).build());

    /** CALIBUR flurry: slashes still owed (0 = not flurrying). */
    public static final Supplier<AttachmentType<Integer>> CALIBUR_FLURRY = ATTACHMENTS.register(
            "calibur_flurry", () -> AttachmentType.<Integer>builder(() -> 0).build());

    /** BLADE DANCE counter. */
    public static final Supplier<AttachmentType<Integer>> BLADE_DANCE = ATTACHMENTS.register(
            "blade_dance", () -> AttachmentType.<Integer>builder(() -> 0).build());

    /** BLOOD PACT expiry game-time (0 = none). */
    public static final Supplier<AttachmentType<Long>> BLOOD_PACT_UNTIL = ATTACHMENTS.register(
            "blood_pact_until", () -> AttachmentType.<Long>builder(() -> 0L).build());

    /** Censer: game-time it is lit until (0 = unlit). */
    public static final Supplier<AttachmentType<Long>> CENSER_LIT_UNTIL = ATTACHMENTS.register(
            "censer_lit_until", () -> AttachmentType.<Long>builder(() -> 0L).build());

    /** WAIL expiry game-time (0 = none). */
    public static final Supplier<AttachmentType<Long>> WAIL_UNTIL = ATTACHMENTS.register(
            "wail_until", () -> AttachmentType.<Long>builder(() -> 0L).build());

    /** SARMIENTO hit row: successive hits and the time of the last one. */
    public record HitRow(int hits, long last) {}

    /**
     * Not serialized, so a hit row resets on reload. The default of 0 hits at time 0 stands for no
     * row.
     */
    public static final Supplier<AttachmentType<HitRow>> SARMIENTO_ROW = ATTACHMENTS.register(
            "sarmiento_row", () -> AttachmentType.<HitRow>builder(() -> new HitRow(0, 0L)).build());

    /** Shade recharge: server-only (0 = ready). */
    public static final Supplier<AttachmentType<Long>> SHADE_READY =
            ATTACHMENTS.register("shade_ready",
                    () -> AttachmentType.<Long>builder(() -> 0L)
                            .serialize(com.mojang.serialization.Codec.LONG).build());

    /** Force recharge game-time; server-only. */
    public static final Supplier<AttachmentType<Long>> FORCE_READY =
            ATTACHMENTS.register("force_ready",
                    () -> AttachmentType.<Long>builder(() -> 0L)
                            .serialize(com.mojang.serialization.Codec.LONG).build());

    /** VAAPAD window expiry game-time. */
    public static final Supplier<AttachmentType<Long>> VAAPAD_UNTIL =
            ATTACHMENTS.register("vaapad_until",
                    () -> AttachmentType.<Long>builder(() -> 0L).build());

    /** MEDITATION: the spot pinned until `until` (0 = not meditating). */
    public record Meditation(Vec3 at, long until) {}

    /**
     * Not serialized, so meditation ends on reload. until 0 marks "not meditating", and Vec3.ZERO
     * is then only a placeholder.
     */
    public static final Supplier<AttachmentType<Meditation>> MEDITATION =
            ATTACHMENTS.register("meditation",
                    () -> AttachmentType.<Meditation>builder(() -> new Meditation(Vec3.ZERO, 0L))
                            .build());

    /** Stasis: until tick, the frozen motion, the prior gravity flag. */
    public record Stasis(long until, Vec3 motion, boolean noGravity) {
        /**
         * The field names are the keys written to the save. Renaming one makes existing saves fail
         * to decode that field.
         */
        static final Codec<Stasis> CODEC = RecordCodecBuilder.create(i -> i
                .group(Codec.LONG.fieldOf("until").forGetter(Stasis::until),
                        Vec3.CODEC.fieldOf("motion").forGetter(Stasis::motion),
                        Codec.BOOL.fieldOf("noGravity").forGetter(Stasis::noGravity))
                .apply(i, Stasis::new));
    }

    /**
     * Serialized with Stasis.CODEC, so unlike most attachments here it survives a save and reload.
     * The default (0, ZERO, false) means no stasis is active.
     */
    public static final Supplier<AttachmentType<Stasis>> STASIS =
            ATTACHMENTS.register("stasis",
                    () -> AttachmentType.<Stasis>builder(() -> new Stasis(0L, Vec3.ZERO, false))
                            .serialize(Stasis.CODEC).build());

    /** DEVIL TRIGGER state. `expiresAt` is absolute game-time. */
    public record DevilTrigger(long expiresAt, long readyAt) {
        /**
         * The field names are the saved keys. Renaming them breaks reading existing saves.
         */
        static final Codec<DevilTrigger> CODEC = RecordCodecBuilder.create(i -> i
                .group(Codec.LONG.fieldOf("expiresAt").forGetter(DevilTrigger::expiresAt),
                        Codec.LONG.fieldOf("readyAt").forGetter(DevilTrigger::readyAt))
                .apply(i, DevilTrigger::new));
        /**
         * Wire order is expiresAt then readyAt. Both sides decode in this order, so reordering the
         * pairs swaps the values.
         */
        public static final StreamCodec<ByteBuf, DevilTrigger> STREAM_CODEC =
                StreamCodec.composite(ByteBufCodecs.VAR_LONG, DevilTrigger::expiresAt,
                        ByteBufCodecs.VAR_LONG, DevilTrigger::readyAt, DevilTrigger::new);
    }

    /** Crystal-ring state: `count` charges left + expiry. */
    public record CrystalShields(int count, long expiresAt) {
        /**
         * This is only a network codec. The CRYSTAL_SHIELDS attachment has no serializer, so
         * charges reach the client but are not saved.
         */
        public static final StreamCodec<ByteBuf, CrystalShields> STREAM_CODEC =
                StreamCodec.composite(ByteBufCodecs.VAR_INT, CrystalShields::count,
                        ByteBufCodecs.VAR_LONG, CrystalShields::expiresAt, CrystalShields::new);
    }
}
