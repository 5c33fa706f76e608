// Stand-in for the game's class net.minecraft.client.DeltaTracker.
package net.minecraft.client;

/** How far the frame is between two game ticks. */
public interface DeltaTracker {
    DeltaTracker ONE = ofPartialTick(1.0F);

    float getGameTimeDeltaPartialTick(boolean runsNormally);

    static DeltaTracker ofPartialTick(float partialTick) {
        return runsNormally -> partialTick;
    }
}
