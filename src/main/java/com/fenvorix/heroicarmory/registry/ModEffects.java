/*
 * Registers the mod's status effects into the vanilla mob-effect registry under this mod's
 * namespace. Most entries build a dedicated effect class. Two pairs reuse a shared class and are
 * told apart only by their constructor arguments.
 */
package com.fenvorix.heroicarmory.registry;

import com.fenvorix.heroicarmory.effect.BleedingEffect;
import com.fenvorix.heroicarmory.effect.FearEffect;
import com.fenvorix.heroicarmory.effect.ForceHoldEffect;
import com.fenvorix.heroicarmory.effect.HeldInPlaceEffect;
import com.fenvorix.heroicarmory.effect.MorgulWoundEffect;
import com.fenvorix.heroicarmory.effect.SoulBurnEffect;
import com.fenvorix.heroicarmory.effect.SunderedEffect;
import com.fenvorix.heroicarmory.effect.WitchTimeEffect;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Status effects registered as DeferredHolders. */
public final class ModEffects {

    private ModEffects() {}

    /**
     * Each name must be unique within this register, since a duplicate registration fails. This
     * "stasis" entry does not clash with the attachment of the same name because it lives in a
     * different registry.
     */
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(Registries.MOB_EFFECT, "heroicarmory");

    public static final DeferredHolder<MobEffect, MobEffect> BLEEDING =
            EFFECTS.register("bleeding", BleedingEffect::new);

    /**
     * ROOTED and ICE_BLOCK share HeldInPlaceEffect and differ only in the id string, number, block
     * and flag passed in. They need lambdas because the constructor takes arguments.
     */
    public static final DeferredHolder<MobEffect, MobEffect> ROOTED =
            EFFECTS.register("rooted", () -> new HeldInPlaceEffect("rooted", 0x5C3B1E,
                    Blocks.MANGROVE_ROOTS, false));

    public static final DeferredHolder<MobEffect, MobEffect> ICE_BLOCK =
            EFFECTS.register("ice_block", () -> new HeldInPlaceEffect("ice_block", 0x9AD8FF,
                    Blocks.ICE, true));

    public static final DeferredHolder<MobEffect, MobEffect> SUNDERED =
            EFFECTS.register("sundered", SunderedEffect::new);

    public static final DeferredHolder<MobEffect, MobEffect> WITCH_TIME =
            EFFECTS.register("witch_time", WitchTimeEffect::new);

    public static final DeferredHolder<MobEffect, MobEffect> SOUL_BURN =
            EFFECTS.register("soul_burn", SoulBurnEffect::new);

    public static final DeferredHolder<MobEffect, MobEffect> MORGUL_WOUND =
            EFFECTS.register("morgul_wound", MorgulWoundEffect::new);

    public static final DeferredHolder<MobEffect, MobEffect> FEAR =
            EFFECTS.register("fear", FearEffect::new);

    /**
     * FORCE_CHOKE and STASIS share ForceHoldEffect, passing different particle types and opposite
     * boolean flags.
     */
    public static final DeferredHolder<MobEffect, MobEffect> FORCE_CHOKE =
            EFFECTS.register("force_choke", () -> new ForceHoldEffect("force_choke", 0x7A1014,
                    ParticleTypes.SMOKE, true));

    public static final DeferredHolder<MobEffect, MobEffect> STASIS =
            EFFECTS.register("stasis", () -> new ForceHoldEffect("stasis", 0x7A78C8,
                    ParticleTypes.REVERSE_PORTAL, false));
}
