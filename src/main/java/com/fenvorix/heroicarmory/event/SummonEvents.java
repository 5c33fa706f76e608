package com.fenvorix.heroicarmory.event;

import com.fenvorix.heroicarmory.entity.ai.SummonedAlly;

import net.minecraft.world.entity.Mob;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingExperienceDropEvent;

/**
 * Event handling for summons ({@link SummonedAlly#isSummon}): goals are applied through
 * {@link SummonedAlly#applyGoals}, and summons leave no drops or experience.
 */
@EventBusSubscriber(modid = "heroicarmory")
public final class SummonEvents {
    private SummonEvents() {
    }

    /** Every summon gets its goals when it joins a level, so summons loaded from the world
     * are covered as well. */
    @SubscribeEvent
    static void onJoin(EntityJoinLevelEvent event) {
        // Goals are only applied on the server, and again each time the mob joins a level.
        if (!event.getLevel().isClientSide()
                && event.getEntity() instanceof Mob mob
                && SummonedAlly.isSummon(mob)) {
            SummonedAlly.applyGoals(mob);
        }
    }

    /** Summons never leave drops. */
    @SubscribeEvent
    static void onDrops(LivingDropsEvent event) {
        // Cancelling the event drops nothing at all, including equipment.
        if (SummonedAlly.isSummon(event.getEntity())) {
            event.setCanceled(true);
        }
    }

    /**
     * Summons leave no experience either, so killing them yields no orbs.
     */
    @SubscribeEvent
    static void onExperience(LivingExperienceDropEvent event) {
        if (SummonedAlly.isSummon(event.getEntity())) {
            event.setCanceled(true);
        }
    }
}
