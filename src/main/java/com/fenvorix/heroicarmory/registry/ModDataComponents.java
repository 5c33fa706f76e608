/*
 * Declares the item data component types that weapons use to keep gauges, counters, flags and
 * absolute expiry ticks on their stacks. Every entry is built the same way, with a persistent
 * codec used when the stack is saved and a network codec used when it is sent to clients. The
 * bounded integer entries save through Codec.intRange, which rejects an out-of-range value with an
 * error both when writing and reading instead of clamping it. The network side uses plain VAR_INT,
 * VAR_LONG or BOOL and carries no range check.
 */
package com.fenvorix.heroicarmory.registry;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Per-weapon persistent, network-synchronized gauges. */
public final class ModDataComponents {

    /**
     * All members are static registrations, so the class is not meant to be instantiated.
     */
    private ModDataComponents() {}

    /**
     * registerComponentType passes each lambda a DataComponentType builder and builds the result
     * when registration runs, so the returned holders are bound only after this register's entries
     * are registered. VAR_INT is variable-length, so gauges capped at 100 always fit in one byte,
     * while KILLS, bounded by intRange(0, Integer.MAX_VALUE), rejects only negative counts and can
     * take up to five bytes on the wire.
     */
    public static final DeferredRegister.DataComponents COMPONENTS =
            DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "heroicarmory");

    /** EXCEED — level 0..3 */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> EXCEED =
            COMPONENTS.registerComponentType("exceed", b -> b
                    .persistent(Codec.intRange(0, 3))
                    .networkSynchronized(ByteBufCodecs.VAR_INT));

    /** ESTUS — charges 0..99 */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> ESTUS =
            COMPONENTS.registerComponentType("estus", b -> b
                    .persistent(Codec.intRange(0, 99))
                    .networkSynchronized(ByteBufCodecs.VAR_INT));

    /** CRITICAL — flag */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> CRITICAL =
            COMPONENTS.registerComponentType("critical", b -> b
                    .persistent(Codec.BOOL)
                    .networkSynchronized(ByteBufCodecs.BOOL));

    /** LIMIT — gauge 0..100 */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> LIMIT =
            COMPONENTS.registerComponentType("limit", b -> b
                    .persistent(Codec.intRange(0, 100))
                    .networkSynchronized(ByteBufCodecs.VAR_INT));

    /** SKYWARD — mode flag */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> SKYWARD =
            COMPONENTS.registerComponentType("skyward", b -> b
                    .persistent(Codec.BOOL)
                    .networkSynchronized(ByteBufCodecs.BOOL));

    /** DEMISE — stored charges, 0..10 */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> DEMISE_CHARGES =
            COMPONENTS.registerComponentType("demise_charges", b -> b
                    .persistent(Codec.intRange(0, 10))
                    .networkSynchronized(ByteBufCodecs.VAR_INT));

    /** Absolute game tick through which the weapon is lit (0 = out). */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Long>> LIT_UNTIL =
            COMPONENTS.registerComponentType("lit_until", b -> b
                    .persistent(Codec.LONG)
                    .networkSynchronized(ByteBufCodecs.VAR_LONG));

    /** SPIRIT gauge, 0..100 */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> SPIRIT_GAUGE =
            COMPONENTS.registerComponentType("spirit_gauge", b -> b
                    .persistent(Codec.intRange(0, 100))
                    .networkSynchronized(ByteBufCodecs.VAR_INT));

    /** SPIRIT level, 0..3, synced to the client. */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> SPIRIT_LEVEL =
            COMPONENTS.registerComponentType("spirit_level", b -> b
                    .persistent(Codec.intRange(0, 3))
                    .networkSynchronized(ByteBufCodecs.VAR_INT));

    /** Absolute tick the spirit effect ends at, synced to the client. */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Long>> SPIRIT_UNTIL =
            COMPONENTS.registerComponentType("spirit_until", b -> b
                    .persistent(Codec.LONG)
                    .networkSynchronized(ByteBufCodecs.VAR_LONG));

    /** HAMMER BLOW — flag */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> HAMMER_BLOW =
            COMPONENTS.registerComponentType("hammer_blow", b -> b
                    .persistent(Codec.BOOL)
                    .networkSynchronized(ByteBufCodecs.BOOL));

    /** KILLS — kill count, 0..Integer.MAX_VALUE */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> KILLS =
            COMPONENTS.registerComponentType("kills", b -> b
                    .persistent(Codec.intRange(0, Integer.MAX_VALUE))
                    .networkSynchronized(ByteBufCodecs.VAR_INT));

    /** FERVOUR — 0..100 */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> FERVOUR =
            COMPONENTS.registerComponentType("fervour", b -> b
                    .persistent(Codec.intRange(0, 100))
                    .networkSynchronized(ByteBufCodecs.VAR_INT));

    /** GUILT — 0..1000 */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> GUILT =
            COMPONENTS.registerComponentType("guilt", b -> b
                    .persistent(Codec.intRange(0, 1000))
                    .networkSynchronized(ByteBufCodecs.VAR_INT));
}
