package com.fenvorix.heroicarmory.ability;

import com.fenvorix.heroicarmory.HeroicConfig;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * The behaviour attached to a single heroic weapon. Every callback has a
 * no-op default, so each weapon only overrides what it needs.
 */
public interface WeaponAbility {
    /** Ticks a charged use needs to reach full power. */
    int FULL_CHARGE_TICKS = 30;

    /* ── stats ── */

    /** Extra attribute modifiers for the weapon. */
    default void attributes(AttributeSink sink) {}

    /** Flat bonus damage added on a melee hit. */
    default float bonusDamage(Entity target, float baseDamage, DamageSource source) { return 0F; }

    /** Called when the weapon swings. */
    default void onSwing(ItemStack stack, LivingEntity user) {}

    /** Called after a melee hit lands. */
    default void onHit(ItemStack stack, LivingEntity target, LivingEntity attacker) {}

    /* ── activation ── */

    default InteractionResult useOn(UseOnContext ctx) { return InteractionResult.PASS; }

    /**
     * The active ability. Defaults to "nothing" so passive-only weapons don't
     * have to override it. Report cooldowns with {@link #cooldown(Player, ItemStack, int)}.
     */
    default InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // pass hands back the held stack unchanged, so other use handling can still run.
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

    /** Whether use is a hold-to-charge action. */
    default boolean chargeable() { return false; }

    /** Animation while holding a charge. */
    default UseAnim chargeAnim() { return UseAnim.CUSTOM; }

    /* ── passives & flavour ── */

    /** Called each tick while the stack is in an inventory. */
    default void inventoryTick(ItemStack stack, Level level, Entity holder) {}

    /** Extra (stack-aware) tooltip lines. */
    default void appendStackTooltip(ItemStack stack, List<Component> tooltip) {}

    /** Called each tick of a running charge. */
    default void onChargeTick(ItemStack stack, Level level, Player player, int chargedTicks) {}

    /* ── defence ── */

    /** Scales incoming damage. */
    default float incomingDamageMultiplier(ItemStack stack, DamageSource source) { return 1F; }

    /** Called when the holder is hurt. */
    default void onHurt(ItemStack stack, LivingEntity holder, DamageSource source, float amount) {}

    /** Armour piercing of the weapon's hits. */
    default float armorPierce(ItemStack stack) { return 0F; }

    /** Whether landing a melee hit disables a shielding target's shield. */
    default boolean disablesShield() { return false; }

    /**
     * Whether the stack shows the enchantment glint.
     */
    default boolean isFoil(ItemStack stack) { return false; }

    /** Called when a charge is released. */
    default void releaseUsing(ItemStack stack, Level level, Player player, int chargedTicks) {}

    /** Adds the ability description lines. Use {@link #describe} for the standard layout. */
    default void appendTooltip(List<Component> tooltip) {}

    /** Standard tooltip layout: a GOLD "Passive" line/desc pair and an AQUA "Active" line/desc pair. */
    static void describe(List<Component> tooltip, String name, boolean passive, boolean active) {
        // Passive and active pairs are independent; with both false nothing is added.
        if (passive) {
            // Key example: name "excalibur" gives "ability.heroicarmory.excalibur.passive" and
            // then ".passive.desc".
            tooltip.add(Component.translatable("ability.heroicarmory." + name + ".passive")
                    .withStyle(ChatFormatting.GOLD));
            tooltip.add(Component.translatable("ability.heroicarmory." + name + ".passive.desc")
                    .withStyle(ChatFormatting.GRAY));
        }
        if (active) {
            tooltip.add(Component.translatable("ability.heroicarmory." + name + ".active")
                    .withStyle(ChatFormatting.AQUA));
            tooltip.add(Component.translatable("ability.heroicarmory." + name + ".active.desc")
                    .withStyle(ChatFormatting.GRAY));
        }
    }

    /* ── shared helpers ── */

    /** Living entities around the player that {@code rule} counts as targets. */
    static List<LivingEntity> targetsAround(Player user, double radius, HeroicConfig.Targets rule) {
        // inflate grows the box by radius on every side, so this is a cube and its corners reach
        // about radius × 1.73.
        return targetsIn(user, user.getBoundingBox().inflate(radius), rule);
    }

    /** Living entities in an arbitrary area that {@code rule} counts as targets. */
    static List<LivingEntity> targetsIn(Player user, AABB area, HeroicConfig.Targets rule) {
        // The rule alone decides membership, so whether the user itself is returned depends on it.
        return user.level().getEntitiesOfClass(LivingEntity.class, area, e -> rule.test(user, e));
    }

    /** Targets in front of the player: inside {@code range}, within {@code minDot} of the look axis, and in line of sight. */
    static List<LivingEntity> targetsInCone(Player user, double range, double minDot, HeroicConfig.Targets rule) {
        Vec3 eye = user.getEyePosition();
        Vec3 look = user.getLookAngle();
        return targetsAround(user, range, rule).stream()
                .filter(e -> {
                    // Aims at the target's vertical midpoint, measured from the user's eye.
                    Vec3 to = e.position().add(0, e.getBbHeight() / 2.0F, 0).subtract(eye);
                    // The length check trims the cube from targetsAround to a sphere. The look
                    // vector is a unit vector, so minDot is the cosine of the half-angle: 1.0 is
                    // dead ahead and 0.0 allows up to 90 degrees.
                    return to.length() <= range
                            && to.normalize().dot(look) >= minDot
                            && user.hasLineOfSight(e);
                })
                .toList();
    }

    /** The nearest qualifying living entity the player is looking at, or null. */
    static LivingEntity lookedAt(Player user, double range, HeroicConfig.Targets rule) {
        Vec3 eye = user.getEyePosition();
        Vec3 look = user.getLookAngle();
        // Clipping against block colliders first keeps entities behind walls from being picked;
        // fluids don't stop the ray.
        Vec3 end = user.level().clip(new ClipContext(eye, eye.add(look.scale(range)),
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, user)).getLocation();
        // Search box swept along the look plus a one-block margin; the squared clip distance caps
        // the hit so it lies before any block.
        EntityHitResult hit = ProjectileUtil.getEntityHitResult(user, eye, end,
                user.getBoundingBox().expandTowards(look.scale(range)).inflate(1.0),
                e -> e instanceof LivingEntity l && rule.test(user, l),
                eye.distanceToSqr(end));
        // Null when nothing qualifying was hit.
        return hit != null && hit.getEntity() instanceof LivingEntity living ? living : null;
    }

    /** Starts the standard item cooldown (whole seconds). */
    static void cooldown(Player player, ItemStack stack, int seconds) {
        // Seconds become ticks at 20 per second, so 3 gives 60 ticks. The cooldown is keyed by
        // item, so every stack of that item shares it.
        player.getCooldowns().addCooldown(stack.getItem(), seconds * 20);
    }

    /** Attribute registration callback. */
    @FunctionalInterface
    interface AttributeSink {
        void add(Holder<Attribute> attribute, String id, double amount, AttributeModifier.Operation operation);
    }
}
