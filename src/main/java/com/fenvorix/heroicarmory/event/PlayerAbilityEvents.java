/*
 * Routes NeoForge damage, projectile, fall, wake-up and player-tick events to the hero weapon
 * abilities. Incoming-damage handlers can cancel a hit (crystal shields, the Ruego al Alba parry,
 * Athenian evasion), scale its amount by the victim's main-hand weapon, or shrink armor reduction
 * by the attacker's weapon. Post-damage handlers let abilities react to the final amount. Shared
 * state lives in ModAttachments data on the player: game-time deadlines such as VAAPAD_UNTIL,
 * countdowns such as OCTASLASH, a leap start time, and the crystal shield count with its expiry.
 * The server tick handler reads and steps these, so an ability can start a sequence by setting an
 * attachment and leave this class to play it out over later ticks.
 */
package com.fenvorix.heroicarmory.event;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.blasphemous.MeaCulpaAbility;
import com.fenvorix.heroicarmory.ability.blasphemous.RuegoAlAlbaAbility;
import com.fenvorix.heroicarmory.ability.cv.CrissaegrimAbility;
import com.fenvorix.heroicarmory.ability.dmc.RebellionAbility;
import com.fenvorix.heroicarmory.ability.ds.ArtoriasAbility;
import com.fenvorix.heroicarmory.ability.ds.AstoraAbility;
import com.fenvorix.heroicarmory.ability.ff.BusterSwordAbility;
import com.fenvorix.heroicarmory.ability.ff.MasamuneAbility;
import com.fenvorix.heroicarmory.ability.gow.BladeOfChaosAbility;
import com.fenvorix.heroicarmory.ability.kirby.GalaxiaAbility;
import com.fenvorix.heroicarmory.ability.loz.ByrnaAbility;
import com.fenvorix.heroicarmory.ability.loz.PicoriBladeAbility;
import com.fenvorix.heroicarmory.ability.sc.AthenianBladeAbility;
import com.fenvorix.heroicarmory.ability.sw.ForcePowers;
import com.fenvorix.heroicarmory.ability.sw.LightsaberAbility;
import com.fenvorix.heroicarmory.item.HeroicWeaponItem;
import com.fenvorix.heroicarmory.registry.ModAttachments;
import com.fenvorix.heroicarmory.registry.ModItems;

import java.util.List;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.EntityHitResult;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.damagesource.DamageContainer;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.joml.Vector3f;

/**
 * Player-side event glue for the hero weapons: incoming damage handling (crystal shields,
 * parries, evasion, damage scaling, armor pierce), projectile deflection, reactions to damage
 * taken, fall negation, rest effects and the per-tick upkeep of ability state stored in
 * {@link ModAttachments}.
 */
@EventBusSubscriber(modid = "heroicarmory")
public final class PlayerAbilityEvents {

    /** Dust particles for the devil trigger aura. */
    private static final DustParticleOptions DEVIL_AURA =
            new DustParticleOptions(new Vector3f(0.7f, 0f, 0f), 1.2f);

    /**
     * Holds only static handlers that the annotation registers, so it is never instantiated.
     */
    private PlayerAbilityEvents() {
    }

    // --- Crystal shields ------------------------------------------------------------------------

    @SubscribeEvent
    static void onIncomingDamage(LivingIncomingDamageEvent event) {
        LivingEntity entity = event.getEntity();
        // Damage types tagged BYPASSES_SHIELD skip crystal shields entirely and reach normal
        // damage handling.
        if (!entity.hasData(ModAttachments.CRYSTAL_SHIELDS)
                || event.getSource().is(DamageTypeTags.BYPASSES_SHIELD)) {
            return;
        }
        ModAttachments.CrystalShields shields = entity.getData(ModAttachments.CRYSTAL_SHIELDS);
        // Expiry is checked here as well as in the tick cleanup, so a shield never absorbs a hit
        // in the gap before cleanup runs; with expiresAt 1000, a hit at game time 1000 goes
        // through.
        if (shields.count() <= 0 || entity.level().getGameTime() >= shields.expiresAt()) {
            return;
        }
        // Each absorbed hit uses up exactly one shield, whatever its amount.
        event.setCanceled(true);
        // A count of 3 is stored as 2 with the same expiry, while a count of 1 removes the
        // attachment instead of storing 0.
        if (shields.count() > 1) {
            entity.setData(ModAttachments.CRYSTAL_SHIELDS,
                    new ModAttachments.CrystalShields(shields.count() - 1, shields.expiresAt()));
        } else {
            entity.removeData(ModAttachments.CRYSTAL_SHIELDS);
        }
        // Only the server sends the glass-shard burst and the break sound, but the shield is used
        // up on whichever side handles the event.
        if (entity.level() instanceof ServerLevel level) {
            level.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK,
                            Blocks.CYAN_STAINED_GLASS.defaultBlockState()),
                    entity.getX(), entity.getY() + 1, entity.getZ(), 30, 0.5, 0.5, 0.5, 0.1);
            level.playSound(null, entity.blockPosition(), SoundEvents.AMETHYST_BLOCK_BREAK,
                    SoundSource.PLAYERS, 1.2f, 1.2f);
        }
    }

    // --- Defensive handling ---------------------------------------------------------------------

    /** Parries with a Ruego al Alba in use. A successful parry cancels the hit. */
    @SubscribeEvent
    static void onIncomingParry(LivingIncomingDamageEvent event) {
        // The parry call comes last, so it runs only for a server-side player who is using a
        // Heroic weapon whose ability is Ruego al Alba.
        if (event.getEntity() instanceof Player player && !player.level().isClientSide()
                && player.isUsingItem() && HeroicWeaponItem.enabled()
                && player.getUseItem().getItem() instanceof HeroicWeaponItem weapon
                && weapon.ability() instanceof RuegoAlAlbaAbility ruego
                && ruego.parry(player, event.getSource())) {
            event.setCanceled(true);
        }
    }

    /** Athenian blade: an evaded hit is cancelled. */
    @SubscribeEvent
    static void onIncomingEvade(LivingIncomingDamageEvent event) {
        // This check has no enabled() gate and no side check, unlike the parry and deflection
        // handlers.
        if (event.getEntity() instanceof Player player
                && AthenianBladeAbility.evades(player, event.getSource())) {
            event.setCanceled(true);
        }
    }

    /** The held weapon's ability scales incoming damage. */
    @SubscribeEvent
    static void onIncomingDamageHeld(LivingIncomingDamageEvent event) {
        ItemStack held = event.getEntity().getMainHandItem();
        if (held.getItem() instanceof HeroicWeaponItem weapon && HeroicWeaponItem.enabled()) {
            // The multiplier comes from the main-hand stack, not the item in use; 10 incoming
            // damage with a multiplier of 0.5 becomes 5.
            event.setAmount(event.getAmount() * weapon.ability().incomingDamageMultiplier(
                    held, event.getSource()));
        }
    }

    /** Armor pierce: the attacker's held weapon scales the target's armor reduction down. */
    @SubscribeEvent
    static void onIncomingMelee(LivingIncomingDamageEvent event) {
        // Only the direct entity counts, so for a projectile the direct entity is the projectile
        // itself and never a LivingEntity.
        if (!(event.getSource().getDirectEntity() instanceof LivingEntity attacker)
                || !HeroicWeaponItem.enabled()) {
            return;
        }
        ItemStack held = attacker.getMainHandItem();
        if (!(held.getItem() instanceof HeroicWeaponItem weapon)) {
            return;
        }
        // The clamp keeps the factor (1 - pierce) from going negative; a pierce of 0.3 turns an
        // armor reduction of 4 into 2.8.
        float pierce = Math.min(1.0f, weapon.ability().armorPierce(held));
        // Zero or negative pierce adds no modifier, so such values leave armor untouched.
        if (pierce > 0f) {
            event.addReductionModifier(DamageContainer.Reduction.ARMOR,
                    (container, reduction) -> reduction * (1 - pierce));
        }
    }

    // --- Lightsaber deflection ------------------------------------------------------------------

    /** A lightsaber in use may deflect a projectile that hits the player. */
    @SubscribeEvent
    static void onProjectileImpact(ProjectileImpactEvent event) {
        // Only projectiles that hit a player entity on the server are considered, and only while
        // that player holds use on some item.
        if (event.getProjectile().level().isClientSide() || !HeroicWeaponItem.enabled()
                || !(event.getRayTraceResult() instanceof EntityHitResult hit)
                || !(hit.getEntity() instanceof Player player)
                || !player.isUsingItem()) {
            return;
        }
        // Deflection is attempted only when the item in use is a lightsaber, and the hit is
        // cancelled only if deflect reports success.
        if (player.getUseItem().getItem() instanceof HeroicWeaponItem weapon
                && weapon.ability() instanceof LightsaberAbility saber
                && saber.deflect(player, event.getProjectile())) {
            event.setCanceled(true);
        }
    }

    // --- Reactions to damage received -----------------------------------------------------------

    /** The held weapon's ability reacts to the damage taken. */
    @SubscribeEvent
    static void onHurtHolding(LivingDamageEvent.Post event) {
        ItemStack held = event.getEntity().getMainHandItem();
        if (held.getItem() instanceof HeroicWeaponItem weapon && HeroicWeaponItem.enabled()) {
            // getNewDamage is the amount after all reductions, so the ability reacts to what the
            // entity actually lost.
            weapon.ability().onHurt(held, event.getEntity(),
                    event.getSource(), event.getNewDamage());
        }
    }

    /** Vaapad: damage from a living attacker is reflected back. Thorns stay out, and
     * self-hits never loop. */
    @SubscribeEvent
    static void onVaapadHurt(LivingDamageEvent.Post event) {
        // Vaapad is active while game time is strictly before VAAPAD_UNTIL; with an until value of
        // 500 it reflects at tick 499 but not at 500.
        if (event.getEntity() instanceof Player player
                && player.level().getGameTime()
                < player.getData(ModAttachments.VAAPAD_UNTIL)
                && event.getSource().getDirectEntity() instanceof LivingEntity attacker
                && attacker != player
                && !event.getSource().is(DamageTypes.THORNS)) {
            // The reflected amount is the post-reduction damage the player took, not the raw
            // incoming amount.
            ForcePowers.reflect(player, attacker, event.getNewDamage());
        }
    }

    /** Rebellion may enter devil trigger when its wielder is hurt, and the Buster Sword gains
     * limit. */
    @SubscribeEvent
    static void onDamaged(LivingDamageEvent.Post event) {
        if (!(event.getEntity() instanceof Player player) || player.level().isClientSide()
                || !HeroicWeaponItem.enabled()) {
            return;
        }
        ItemStack held = player.getMainHandItem();
        // A blow that kills the player fails isAlive, so it never triggers devil trigger.
        if (player.isAlive() && held.is(ModItems.REBELLION.get())) {
            RebellionAbility.tryDevilTrigger(player);
        }
        // Limit is added with no alive check, and only for the main-hand sword, by the configured
        // amount per hit.
        if (held.is(ModItems.BUSTER_SWORD.get())) {
            BusterSwordAbility.addLimit(held, HeroicConfig.BUSTER_LIMIT_PER_HURT.get());
        }
    }

    // --- Movement -------------------------------------------------------------------------------

    /** Abyss leap: fall damage is negated while the leap is active. */
    @SubscribeEvent
    static void onFall(LivingFallEvent event) {
        // ABYSS_LEAP holds the game time the leap started, and 0 means there is no leap.
        if (event.getEntity() instanceof Player player
                && player.getData(ModAttachments.ABYSS_LEAP) > 0) {
            event.setDamageMultiplier(0f);
        }
    }

    // --- Rest -----------------------------------------------------------------------------------

    /** Waking up refills Astora greatswords and cleanses Mea Culpa blades in the inventory. */
    @SubscribeEvent
    static void onWakeUp(PlayerWakeUpEvent event) {
        if (event.getEntity().level().isClientSide()) {
            return;
        }
        // Inventory.items is the main inventory list, so offhand and armor slots are not refilled
        // or cleansed.
        for (ItemStack stack : event.getEntity().getInventory().items) {
            if (stack.is(ModItems.ASTORA_GREATSWORD.get())) {
                AstoraAbility.refill(stack);
            }
            if (stack.is(ModItems.MEA_CULPA.get())) {
                MeaCulpaAbility.cleanse(stack);
            }
        }
    }

    // --- Per-tick upkeep on the server ----------------------------------------------------------

    @SubscribeEvent
    static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // All upkeep below runs only on the server, so attachment countdowns step once per tick
        // per player.
        if (!(player.level() instanceof ServerLevel level)) {
            return;
        }

        // Sequences advance before the auras and the leap check, so a countdown set on this tick
        // by an earlier event can act right away.
        tickSequences(player);

        // Lingering abilities and auras.
        if (level.getGameTime() < player.getData(ModAttachments.BYRNA_UNTIL)) {
            ByrnaAbility.tick(level, player);
        }
        PicoriBladeAbility.tickEchoes(level, player);
        // The blood pact aura only fires on every fourth tick while its deadline is in the future.
        if (player.tickCount % 4 == 0
                && level.getGameTime() < player.getData(ModAttachments.BLOOD_PACT_UNTIL)) {
            RuegoAlAlbaAbility.aura(level, player);
        }
        // Force meditation.
        if (player.hasData(ModAttachments.MEDITATION)) {
            ForcePowers.tickMeditation(level, player);
        }
        // Vaapad aura while it is active.
        if (player.tickCount % 4 == 0
                && level.getGameTime() < player.getData(ModAttachments.VAAPAD_UNTIL)) {
            ForcePowers.vaapadAura(level, player);
        }

        // Abyss leap: lands on ground or in water.
        long leapStart = player.getData(ModAttachments.ABYSS_LEAP);
        // With a start of 1000, the ground check is skipped through tick 1003, so the take-off
        // ground contact doesn't land the leap at once.
        if (leapStart > 0) {
            long airborne = level.getGameTime() - leapStart;
            if (airborne > 3 && (player.onGround() || player.isInWater())) {
                // Landing runs before the attachment is cleared, and clearing it to 0 turns fall
                // damage back on.
                ArtoriasAbility.land(player);
                player.setData(ModAttachments.ABYSS_LEAP, 0L);
            } else if (airborne > 100) {
                // After five seconds in the air the leap lapses.
                player.setData(ModAttachments.ABYSS_LEAP, 0L);
            }
        }

        // Galaxia glide: store state changes and clear fall distance while gliding.
        boolean gliding = player.getData(ModAttachments.GALAXIA_GLIDE);
        // shouldGlide gets the stored state so it can decide whether to continue a glide; while
        // the weapons are disabled, glide is false and any stored glide is cleared.
        boolean glide = HeroicWeaponItem.enabled() && GalaxiaAbility.shouldGlide(player, gliding);
        if (glide != gliding) {
            // Data is written only on a change, which avoids rewriting the attachment every tick.
            player.setData(ModAttachments.GALAXIA_GLIDE, glide);
        }
        if (glide) {
            // Resetting fall distance on every gliding tick means the landing after a glide deals
            // no fall damage.
            player.resetFallDistance();
        }

        // Devil trigger aura: a red flicker around the player.
        if (player.tickCount % 3 == 0 && RebellionAbility.inDevilTrigger(player)) {
            // Three dust particles every third tick give the flicker rather than a steady cloud.
            level.sendParticles(DEVIL_AURA, player.getX(), player.getY() + 1, player.getZ(),
                    3, 0.4, 0.7, 0.4, 0);
        }

        // Crystal shields expire by the clock.
        if (player.hasData(ModAttachments.CRYSTAL_SHIELDS)
                && level.getGameTime() >= player.getData(ModAttachments.CRYSTAL_SHIELDS).expiresAt()) {
            // This clears shields that ran out without absorbing a hit, matching the expiry test
            // in onIncomingDamage.
            player.removeData(ModAttachments.CRYSTAL_SHIELDS);
        }
    }

    /** Advances multi-hit sequences stored in attachments, one step at a time. */
    private static void tickSequences(Player player) {
        // The OCTASLASH, CALIBUR_FLURRY and BLADE_DANCE counters each drop by one on even ticks
        // only, so a count of 8 takes about 16 ticks to finish.
        int slashes = player.getData(ModAttachments.OCTASLASH);
        if (slashes > 0 && player.tickCount % 2 == 0) {
            MasamuneAbility.slash(player);
            player.setData(ModAttachments.OCTASLASH, slashes - 1);
        }

        int flurry = player.getData(ModAttachments.CALIBUR_FLURRY);
        if (flurry > 0 && player.tickCount % 2 == 0) {
            AthenianBladeAbility.cut(player);
            player.setData(ModAttachments.CALIBUR_FLURRY, flurry - 1);
        }
        int dance = player.getData(ModAttachments.BLADE_DANCE);
        if (dance > 0 && player.tickCount % 2 == 0) {
            CrissaegrimAbility.cut(player);
            player.setData(ModAttachments.BLADE_DANCE, dance - 1);
        }

        int cyclone = player.getData(ModAttachments.CHAOS_CYCLONE);
        if (cyclone > 0) {
            // The spin receives the remaining count before the decrement, so it sees values like
            // 5, 4, 3, 2 and then 1.
            BladeOfChaosAbility.spin(player, cyclone);
            player.setData(ModAttachments.CHAOS_CYCLONE, cyclone - 1);
        }

        int darkness = player.getData(ModAttachments.GALAXIA_DARKNESS);
        if (darkness > 0) {
            // Darkness strikes only on the tick it reads 1, so a value of N delays the strike by N
            // - 1 ticks and the counter then ends at 0.
            if (darkness == 1) {
                GalaxiaAbility.strike(player);
            }
            player.setData(ModAttachments.GALAXIA_DARKNESS, darkness - 1);
        }

        // Omnislash: strike the next queued victim every third tick.
        List<Integer> victims = player.getData(ModAttachments.OMNISLASH);
        if (!victims.isEmpty() && player.tickCount % 3 == 0) {
            // Level.getEntity returns null for an id no longer in the level, and that null is
            // passed on to strike.
            BusterSwordAbility.strike(player, player.level().getEntity(victims.getFirst()));
            // The head is dropped by storing a new list of the remaining ids, and an empty list
            // ends the omnislash.
            player.setData(ModAttachments.OMNISLASH, victims.subList(1, victims.size()).stream().toList());
        }
    }
}
