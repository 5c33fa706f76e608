/*
 * A sword-based weapon whose behaviour comes from a WeaponAbility, with a Kind that only changes
 * its mining tool component, shield disabling, dig actions and block attacking. Nearly every
 * gameplay hook first checks enabled(), a live config read, and then hands the call to the
 * ability; with abilities off, the vanilla sword behaviour runs instead. Charged use works as a
 * pair: getUseDuration sets a very long hold for chargeable abilities, and both onUseTick and
 * releaseUsing turn the remaining ticks back into ticks held before passing them on. The tooltip,
 * glint and use animation ask the ability even when abilities are off.
 */
package com.fenvorix.heroicarmory.item;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;

/** A series weapon: a sword base plus a configurable ability. */
public class HeroicWeaponItem extends SwordItem {

    /** The tool class behind a series. The hammer mines as a pickaxe. */
    public enum Kind {
        SWORD, AXE, HAMMER;

        /**
         * SWORD keeps the vanilla sword tool component, while AXE and HAMMER build one from the
         * tier that targets the axe or pickaxe mineable tag.
         */
        Tool tool(HeroicTier tier) {
            return switch (this) {
                case SWORD -> SwordItem.createToolProperties();
                case AXE -> tier.createToolProperties(BlockTags.MINEABLE_WITH_AXE);
                case HAMMER -> tier.createToolProperties(BlockTags.MINEABLE_WITH_PICKAXE);
            };
        }
    }

    /**
     * Shared by every hook below; the chargeable, foil and tooltip queries reach it even while
     * abilities are disabled.
     */
    private final WeaponAbility ability;
    private final String series;
    private final Kind kind;

    /**
     * The attackDamage - 1 offsets the player's base attack damage of 1, so an attackDamage of 7
     * becomes a modifier of 6 before the tier adds its own bonus.
     */
    public HeroicWeaponItem(String series, Kind kind, HeroicTier tier, int attackDamage, float speed,
                            WeaponAbility ability, Properties props) {
        // Sword attributes for every kind; only the tool component differs.
        super(tier, props.attributes(SwordItem.createAttributes(tier, attackDamage - 1, speed)), kind.tool(tier));
        this.ability = ability;
        this.series = series;
        this.kind = kind;
    }

    public Kind kind() {
        return kind;
    }

    /** The identity line every weapon tooltip leads with — shared by battleaxe and mace too. */
    public static Component seriesLine(String series) {
        return Component.translatable("heroicarmory.configuration." + series)
                .withStyle(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC);
    }

    public WeaponAbility ability() {
        return ability;
    }

    /** Live per-call read; false before the config is loaded. */
    public static boolean enabled() {
        // The isLoaded check comes first, so the config value is never read before the config has
        // loaded.
        return HeroicConfig.SPEC.isLoaded() && HeroicConfig.ABILITIES_ENABLED.get();
    }

    @Override
    public float getAttackDamageBonus(Entity target, float baseDamage, DamageSource source) {
        float bonus = super.getAttackDamageBonus(target, baseDamage, source);
        // The ability's bonus is added on top of the vanilla bonus, so a vanilla bonus of 0 plus
        // an ability bonus of 3 gives 3; with abilities off only the vanilla bonus counts.
        return enabled() ? bonus + ability.bonusDamage(target, baseDamage, source) : bonus;
    }

    // Left-click swing power (fires on miss too). Never consume the swing.
    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity, InteractionHand hand) {
        if (enabled()) {
            ability.onSwing(stack, entity);
        }
        return false;
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (enabled()) {
            ability.onHit(stack, target, attacker);
        }
        // The ability runs before the vanilla handling, and the vanilla result is what gets
        // returned.
        return super.hurtEnemy(stack, target, attacker);
    }

    @Override
    public InteractionResult useOn(UseOnContext ctx) {
        InteractionResult result = enabled() ? ability.useOn(ctx) : InteractionResult.PASS;
        // A PASS from the ability, or abilities being off, falls through to the vanilla block
        // interaction; any other result ends the use there.
        return result != InteractionResult.PASS ? result : super.useOn(ctx);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // With abilities on, the ability's result fully replaces the vanilla use, with no fallback
        // on PASS.
        return enabled() ? ability.use(level, player, hand) : super.use(level, player, hand);
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // A chargeable ability gets 72000 ticks, far longer than any normal hold, so charging ends
        // only when the player releases; this does not depend on enabled().
        return ability.chargeable() ? 72000 : super.getUseDuration(stack, entity);
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return ability.chargeable() ? ability.chargeAnim() : super.getUseAnimation(stack);
    }

    @Override
    public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remaining) {
        if (enabled() && entity instanceof Player player) {
            // The ability gets the ticks held so far, not the ticks left: with 72000 total and
            // 71980 remaining, it receives 20.
            ability.onChargeTick(stack, level, player, getUseDuration(stack, entity) - remaining);
        }
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        if (enabled()) {
            // Runs every tick in any inventory slot; the selected flag is not passed on, so the
            // ability must check that itself if needed.
            ability.inventoryTick(stack, level, entity);
        }
    }

    @Override
    public boolean canDisableShield(ItemStack stack, ItemStack shield, LivingEntity entity, LivingEntity attacker) {
        // Axes disable shields like vanilla axes; every other kind keeps the default,
        // and the ability can still grant it.
        return kind == Kind.AXE || (enabled() && ability.disablesShield())
                || super.canDisableShield(stack, shield, entity, attacker);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ItemAbility action) {
        // Adds the axe or pickaxe dig action for those kinds, so the sword base still counts as
        // the matching tool.
        return super.canPerformAction(stack, action)
                || (kind == Kind.AXE && action == ItemAbilities.AXE_DIG)
                || (kind == Kind.HAMMER && action == ItemAbilities.PICKAXE_DIG);
    }

    // Axes and hammers always break blocks; swords keep the vanilla rule.
    @Override
    public boolean canAttackBlock(BlockState state, Level level, BlockPos pos, Player player) {
        return kind != Kind.SWORD || super.canAttackBlock(state, level, pos, player);
    }

    // Re-equip only on a slot or item change, not when the same item's data changes.
    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return slotChanged || !newStack.is(oldStack.getItem());
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        // Not gated on enabled(), so the ability's glint still shows while abilities are off.
        return super.isFoil(stack) || ability.isFoil(stack);
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (enabled() && entity instanceof Player player) {
            // Uses the same held-ticks conversion as onUseTick, so both calls see one consistent
            // count.
            ability.releaseUsing(stack, level, player, getUseDuration(stack, entity) - timeLeft);
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext ctx, List<Component> tooltip, TooltipFlag flag) {
        // The series line always comes first, then the ability's general description, then lines
        // that depend on this stack.
        tooltip.add(seriesLine(series));
        ability.appendTooltip(tooltip);
        ability.appendStackTooltip(stack, tooltip);
    }
}
