// Stand-in for the game's class net.minecraft.world.DifficultyInstance.
package net.minecraft.world;

/** The difficulty felt at one place: the level's setting, a little higher on bright-moon nights. */
public class DifficultyInstance {
    private final Difficulty base;
    private final float effectiveDifficulty;

    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonBrightness) {
        this.base = base;
        float moon = Math.max(0.0F, Math.min(1.0F, moonBrightness));
        this.effectiveDifficulty = base == Difficulty.PEACEFUL ? 0.0F : base.getId() * (0.75F + 0.25F * moon);
    }

    public Difficulty getDifficulty() {
        return base;
    }

    public float getEffectiveDifficulty() {
        return effectiveDifficulty;
    }

    public boolean isHard() {
        return effectiveDifficulty >= Difficulty.HARD.ordinal();
    }

    public boolean isHarderThan(float difficulty) {
        return effectiveDifficulty > difficulty;
    }

    /** 0 below an effective difficulty of 2, rising to 1 at 4. */
    public float getSpecialMultiplier() {
        return Math.max(0.0F, Math.min(1.0F, (effectiveDifficulty - 2.0F) / 2.0F));
    }
}
