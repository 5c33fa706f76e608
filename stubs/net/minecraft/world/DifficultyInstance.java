// Stand-in for the game's class net.minecraft.world.DifficultyInstance.
package net.minecraft.world;

/** The difficulty felt at one place: the level's setting. */
public class DifficultyInstance {
    private final Difficulty base;

    /**
     * Ignores the time and moon arguments, which the game uses.
     */
    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonBrightness) {
        this.base = base;
    }

    public Difficulty getDifficulty() {
        return base;
    }
}
