/*
 * Throws an anchor as a round trip that adds Weakness to each target it strikes and records that
 * target. On the return leg it pulls every recorded target toward the owner. toss builds and aims
 * it through the inherited launch. The base tick calls strike once per hit and calls tickReturn
 * each return tick, and tickReturn reads the list that strike fills. Because hitsAgainOnReturn is
 * false, targets struck on the way out are not struck again on the way back.
 */
package com.fenvorix.heroicarmory.entity.projectile;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.registry.ModEntities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The anchor throw: a weakening round trip that drags everything it hooked
 * on the way back. Knockback resistance reduces the pull; full resistance
 * means the target is not moved at all.
 */
public class AnchorEntity extends RoundTripEntity {
    private static final double SPEED = 1.5;

    private final List<LivingEntity> hooked = new ArrayList<>();

    public AnchorEntity(EntityType<? extends AnchorEntity> type, Level level) {
        super(type, level);
    }

    /**
     * The rotation is set to the negated owner angles and copied into the previous-tick fields, so
     * the first frame starts at the aimed angle.
     */
    public static AnchorEntity toss(Player owner, ItemStack anchor, int slot) {
        AnchorEntity e = new AnchorEntity(ModEntities.ANCHOR.get(), owner.level());
        e.launch(owner, anchor, slot, HeroicConfig.ANCHOR_RANGE.get(), SPEED,
                HeroicConfig.ANCHOR_DAMAGE.get().floatValue(), HeroicConfig.ANCHOR_TARGETS);
        e.setYRot(-owner.getYRot());
        e.setXRot(-owner.getXRot());
        e.yRotO = e.getYRot();
        e.xRotO = e.getXRot();
        return e;
    }

    @Override
    protected void strike(Player owner, LivingEntity target, float damage) {
        super.strike(owner, target, damage);
        // The config value is multiplied by 20, so it counts seconds at 20 ticks each; amplifier 1
        // gives Weakness II.
        target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS,
                HeroicConfig.ANCHOR_DURATION.get() * 20, 1), owner);
        // The list does not reject duplicates, but the base hit set is never cleared here, so each
        // entity id is added at most once.
        hooked.add(target);
        level().playSound(null, blockPosition(), SoundEvents.CHAIN_HIT,
                SoundSource.PLAYERS, 1.2F, 0.6F);
    }

    @Override
    protected boolean hitsAgainOnReturn() {
        return false;
    }

    @Override
    protected void tickReturn(Player owner) {
        // Dead targets and targets in another level are dropped before pulling.
        hooked.removeIf(e -> !e.isAlive() || e.level() != level());
        for (LivingEntity e : hooked) {
            // Resistance 0.4 gives a grip of 0.6; a resistance of 1 or more gives a grip of 0, and
            // that target is skipped.
            double grip = 1.0 - Math.min(1.0, e.getAttributeValue(
                    Attributes.KNOCKBACK_RESISTANCE));
            if (grip <= 0.0) continue;
            Vec3 pull = owner.position().subtract(e.position());
            double distance = pull.length();
            // Within 2.5 blocks the target is stopped. Otherwise the pull direction is normalized
            // and scaled to min(1.5, distance - 2) times grip: at distance 3 with grip 1 that is 1
            // block per tick, and from distance 3.5 on it is capped at 1.5, plus a 0.08 lift.
            e.setDeltaMovement(distance < 2.5 ? Vec3.ZERO
                    : pull.scale(Math.min(1.5, distance - 2.0) * grip / distance)
                            .add(0, 0.08, 0));
            // Resetting the fall distance every tick keeps the lifted drag from adding up to fall
            // damage; hurtMarked makes the server send the new velocity to clients.
            e.resetFallDistance();
            e.hurtMarked = true;
        }
        // The chain sound plays on every third tick of the return.
        if (tickCount % 3 == 0) {
            level().playSound(null, blockPosition(), SoundEvents.CHAIN_STEP,
                    SoundSource.PLAYERS, 1.0F, 0.7F);
        }
    }
}
