package com.fenvorix.heroicarmory.ability.lotr;

/**
 * Shared "enemies are near" flag. It exists so {@link GlamdringAbility#isFoil} — which only
 * receives the stack, not the player — can show its glint while the flag is set.
 */
public final class ElvenGlow {

    /**
     * volatile so a write on one thread is seen by reads on another. One value for the whole game,
     * not per player or stack.
     */
    private static volatile boolean enemiesNear;

    public static boolean active() {
        return enemiesNear;
    }

    public static void set(boolean near) {
        enemiesNear = near;
    }

    private ElvenGlow() {
    }
}
