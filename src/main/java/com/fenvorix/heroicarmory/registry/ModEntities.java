/*
 * Registers the mod's thirteen entity types through one deferred register under the heroicarmory
 * namespace, in three groups: thrown weapons, beams and bolts, and lingering areas. Each
 * registration hands over a supplier, so the EntityType is built only when the register fires, and
 * the DeferredHolder resolves only after that. Every builder uses the MISC category, a fixed
 * hitbox of width and height in blocks, a tracking range in chunks, and an update interval of one
 * tick. The ids given to register and build are the same path, so each type is known by one name.
 */
package com.fenvorix.heroicarmory.registry;

import com.fenvorix.heroicarmory.entity.area.InfernalPitEntity;
import com.fenvorix.heroicarmory.entity.area.JudgementCutEntity;
import com.fenvorix.heroicarmory.entity.area.ShadeEntity;
import com.fenvorix.heroicarmory.entity.area.ShockwaveEntity;
import com.fenvorix.heroicarmory.entity.area.UltraSlashEntity;
import com.fenvorix.heroicarmory.entity.area.WhipEntity;
import com.fenvorix.heroicarmory.entity.projectile.AnchorEntity;
import com.fenvorix.heroicarmory.entity.projectile.GetsugaEntity;
import com.fenvorix.heroicarmory.entity.projectile.LeviathanEntity;
import com.fenvorix.heroicarmory.entity.projectile.RoundTripEntity;
import com.fenvorix.heroicarmory.entity.projectile.SunlightSpearEntity;
import com.fenvorix.heroicarmory.entity.projectile.SwordBeamEntity;
import com.fenvorix.heroicarmory.entity.projectile.ThrownSpearEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Entity types of the thrown weapons, beams and ability areas. */
public final class ModEntities {

    /**
     * Holder of static registrations only; never instantiated.
     */
    private ModEntities() {}

    /**
     * Each holder keeps its exact entity class, so level queries by type (ShadeEntity.of,
     * LeviathanEntity.recall) and the renderers get that class back. Every entity here is moved
     * by hand each tick on both sides, so all of them send updates every tick.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "heroicarmory");

    // --- Thrown weapons ---------------------------------------------------

    public static final DeferredHolder<EntityType<?>, EntityType<RoundTripEntity>> ROUND_TRIP =
            ENTITIES.register("round_trip", () -> EntityType.Builder
                    .<RoundTripEntity>of(RoundTripEntity::new, MobCategory.MISC)
                    .sized(0.6f, 0.6f).clientTrackingRange(8).updateInterval(1)
                    .build("round_trip"));

    /** AnchorRenderer hangs the chain from the middle of this box. */
    public static final DeferredHolder<EntityType<?>, EntityType<AnchorEntity>> ANCHOR =
            ENTITIES.register("anchor", () -> EntityType.Builder
                    .<AnchorEntity>of(AnchorEntity::new, MobCategory.MISC)
                    .sized(0.8f, 0.8f).clientTrackingRange(8).updateInterval(1)
                    .build("anchor"));

    /**
     * A half-block cube tracked from 8 chunks (128 blocks), like most of the types here; the
     * holder's exact type is what lets level lookups return LeviathanEntity without a cast.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<LeviathanEntity>> LEVIATHAN =
            ENTITIES.register("leviathan", () -> EntityType.Builder
                    .<LeviathanEntity>of(LeviathanEntity::new, MobCategory.MISC)
                    .sized(0.5f, 0.5f).clientTrackingRange(8).updateInterval(1)
                    .build("leviathan"));

    /**
     * The only type with a tracking range of 4 chunks, so clients more than 64 blocks away are not
     * sent this spear, while the other thrown weapons reach 128 blocks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ThrownSpearEntity>> THROWN_SPEAR =
            ENTITIES.register("thrown_spear", () -> EntityType.Builder
                    .<ThrownSpearEntity>of(ThrownSpearEntity::new, MobCategory.MISC)
                    .sized(0.5f, 0.5f).clientTrackingRange(4).updateInterval(1)
                    .build("thrown_spear"));

    // --- Beams and bolts --------------------------------------------------

    public static final DeferredHolder<EntityType<?>, EntityType<SwordBeamEntity>> SWORD_BEAM =
            ENTITIES.register("sword_beam", () -> EntityType.Builder
                    .<SwordBeamEntity>of(SwordBeamEntity::new, MobCategory.MISC)
                    .sized(0.5f, 0.5f).clientTrackingRange(8).updateInterval(1)
                    .build("sword_beam"));

    /**
     * Same half-block box and 8-chunk range as the sword beam; only the constructor and the id
     * differ.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<GetsugaEntity>> GETSUGA =
            ENTITIES.register("getsuga", () -> EntityType.Builder
                    .<GetsugaEntity>of(GetsugaEntity::new, MobCategory.MISC)
                    .sized(0.5f, 0.5f).clientTrackingRange(8).updateInterval(1)
                    .build("getsuga"));

    /**
     * Sized like the other bolts; the box is what collision checks against, whatever the renderer
     * draws.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SunlightSpearEntity>> SUNLIGHT_SPEAR =
            ENTITIES.register("sunlight_spear", () -> EntityType.Builder
                    .<SunlightSpearEntity>of(SunlightSpearEntity::new, MobCategory.MISC)
                    .sized(0.5f, 0.5f).clientTrackingRange(8).updateInterval(1)
                    .build("sunlight_spear"));

    // --- Areas ------------------------------------------------------------

    /** Drawn as a full player, so it takes a player's box; its box decides where it fits. */
    public static final DeferredHolder<EntityType<?>, EntityType<ShadeEntity>> SHADE =
            ENTITIES.register("shade", () -> EntityType.Builder
                    .<ShadeEntity>of(ShadeEntity::new, MobCategory.MISC)
                    .sized(0.6f, 1.8f).clientTrackingRange(8).updateInterval(1)
                    .build("shade"));

    /**
     * Kept a small 0.5 cube even though it counts as an area; the box alone sets where the entity
     * touches the world.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<WhipEntity>> WHIP =
            ENTITIES.register("whip", () -> EntityType.Builder
                    .<WhipEntity>of(WhipEntity::new, MobCategory.MISC)
                    .sized(0.5f, 0.5f).clientTrackingRange(8).updateInterval(1)
                    .build("whip"));

    /**
     * A one-block cube with a range of 10 chunks (160 blocks), which with the shockwave is the
     * widest here, so the cut stays visible to players further off.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<JudgementCutEntity>> JUDGEMENT_CUT =
            ENTITIES.register("judgement_cut", () -> EntityType.Builder
                    .<JudgementCutEntity>of(JudgementCutEntity::new, MobCategory.MISC)
                    .sized(1.0f, 1.0f).clientTrackingRange(10).updateInterval(1)
                    .build("judgement_cut"));

    /**
     * Flat box, 1.0 wide and 0.5 tall, so it hugs the ground; like the judgement cut it is sent to
     * clients up to 10 chunks away.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ShockwaveEntity>> SHOCKWAVE =
            ENTITIES.register("shockwave", () -> EntityType.Builder
                    .<ShockwaveEntity>of(ShockwaveEntity::new, MobCategory.MISC)
                    .sized(1.0f, 0.5f).clientTrackingRange(10).updateInterval(1)
                    .build("shockwave"));

    /**
     * Same flat 1.0 by 0.5 box as the shockwave, but tracked only from 8 chunks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<InfernalPitEntity>> INFERNAL_PIT =
            ENTITIES.register("infernal_pit", () -> EntityType.Builder
                    .<InfernalPitEntity>of(InfernalPitEntity::new, MobCategory.MISC)
                    .sized(1.0f, 0.5f).clientTrackingRange(8).updateInterval(1)
                    .build("infernal_pit"));

    /**
     * The last of the thirteen types; LoadingTest counts exactly thirteen heroicarmory entity
     * types, so adding or removing one here must update that number.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<UltraSlashEntity>> ULTRA_SLASH =
            ENTITIES.register("ultra_slash", () -> EntityType.Builder
                    .<UltraSlashEntity>of(UltraSlashEntity::new, MobCategory.MISC)
                    .sized(1.0f, 1.0f).clientTrackingRange(8).updateInterval(1)
                    .build("ultra_slash"));
}
