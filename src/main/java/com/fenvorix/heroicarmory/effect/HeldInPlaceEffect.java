/*
 * Roots a target in place. When the effect starts on the server, a block-display cage is spawned,
 * made to ride the target and scaled to its hitbox. Attribute modifiers meanwhile cancel walking,
 * jumping and flying speed. The whole-body variant also runs a tick every tick that cancels
 * horizontal and upward motion. Each cage carries a per-effect tag, which blocks a second cage
 * when the effect is reapplied and lets release find and discard exactly this effect's cages.
 */
package com.fenvorix.heroicarmory.effect;

import com.mojang.math.Transformation;
import com.fenvorix.heroicarmory.HeroicArmory;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Block;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Roots: the target is encased in a block-display cage that rides it for the
 * duration and cannot walk, jump or fly. The whole-body variant also stops
 * horizontal and upward motion every tick. Cage displays are tagged with
 * {@link #TAG} and a per-effect tag.
 */
public class HeldInPlaceEffect extends MobEffect {

    public static final String TAG = "heroicarmory.roots";

    private final Block look;
    private final boolean wholeBody;
    private final String ownTag;

    public HeldInPlaceEffect(String id, int color, Block look, boolean wholeBody) {
        super(MobEffectCategory.HARMFUL, color);
        this.look = look;
        this.wholeBody = wholeBody;
        // Built from the effect id, for example "heroicarmory.roots.vine" for id "vine", so cages
        // from different root effects on one target stay apart.
        this.ownTag = TAG + "." + id;
        // A -1 ADD_MULTIPLIED_TOTAL modifier multiplies the final value by 0, so each of these
        // three attributes drops to nothing.
        addAttributeModifier(Attributes.MOVEMENT_SPEED, HeroicArmory.id(id + "_speed"),
                -1.0D, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
        addAttributeModifier(Attributes.JUMP_STRENGTH, HeroicArmory.id(id + "_jump"),
                -1.0D, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
        addAttributeModifier(Attributes.FLYING_SPEED, HeroicArmory.id(id + "_flying"),
                -1.0D, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    }

    @Override
    public void onEffectStarted(LivingEntity entity, int amplifier) {
        if (!(entity.level() instanceof ServerLevel level)) {
            return;
        }
        // A cage from this effect already rides the target, so reapplying or refreshing the effect
        // does not stack a second display.
        if (entity.getPassengers().stream().anyMatch(this::isMine)) {
            return;
        }

        // The factory can return null, and in that case no cage is made.
        Display.BlockDisplay block = EntityType.BLOCK_DISPLAY.create(level);
        if (block == null) {
            return;
        }
        block.setBlockState(look.defaultBlockState());
        block.addTag(TAG);
        block.addTag(ownTag);
        block.moveTo(entity.position());
        level.addFreshEntity(block);
        // The true flag forces the mount, because a display would not otherwise be allowed to ride
        // the target.
        block.startRiding(entity, true);

        // For example, a 0.6-wide player gives 0.78, which the max lifts to 1.0; a 1.4-wide mob
        // gives 1.82. The whole-body height is 1.1 times the hitbox, otherwise a fixed 0.8 that
        // covers only the legs.
        float width = Math.max(1.0F, entity.getBbWidth() * 1.3F);
        float height = wholeBody ? entity.getBbHeight() * 1.1F : 0.8F;
        // A passenger sits above the target's feet, so the translation moves the cage down by that
        // offset and centres it, which puts its base at the target's feet.
        float drop = (float) (entity.getPassengerRidingPosition(block).y - entity.getY());
        block.setTransformation(new Transformation(
                new Vector3f(-width / 2.0F, -drop, -width / 2.0F),
                new Quaternionf(),
                new Vector3f(width, height, width),
                new Quaternionf()));
    }

    /** Stop horizontal and upward motion; falling is still allowed. */
    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        // Vertical speed is clamped to at most 0, so a rooted target can still fall but cannot
        // rise.
        entity.setDeltaMovement(0.0D, Math.min(0.0D, entity.getDeltaMovement().y), 0.0D);
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Only the whole-body variant receives ticks; the leg variant relies on its attribute
        // modifiers alone.
        return wholeBody;
    }

    private boolean isMine(Entity passenger) {
        return passenger.getTags().contains(ownTag);
    }

    /** Removes this effect's cage displays from the entity. */
    public void release(LivingEntity entity) {
        if (!entity.level().isClientSide) {
            // The matches are collected into a list before discarding, because discarding
            // dismounts a passenger and would otherwise change the passenger list while it is
            // being streamed.
            entity.getPassengers().stream().filter(this::isMine).toList().forEach(Entity::discard);
        }
    }
}
