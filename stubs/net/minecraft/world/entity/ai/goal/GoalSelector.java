// Stand-in for the game's class net.minecraft.world.entity.ai.goal.GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Runs goals by priority: each tick running goals that can no longer continue stop, then every idle
 * goal that can be used starts if none of its flags is held by a goal it may not replace, then the
 * running goals tick.
 */
public class GoalSelector {
    private final List<WrappedGoal> availableGoals = new ArrayList<>();
    /**
     * The game's selector can also disable flags, which stops the goals that need them; this stub
     * has no such set.
     */
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

    public void addGoal(int priority, Goal goal) {
        availableGoals.add(new WrappedGoal(priority, goal));
        availableGoals.sort(Comparator.comparingInt(WrappedGoal::getPriority));
    }

    public void removeAllGoals(Predicate<Goal> filter) {
        availableGoals.removeIf(w -> {
            if (!filter.test(w.getGoal())) return false;
            w.stop();
            return true;
        });
        lockedFlags.values().removeIf(w -> !availableGoals.contains(w));
    }

    public void removeGoal(Goal goal) { removeAllGoals(g -> g == goal); }

    public void tick() {
        for (WrappedGoal w : List.copyOf(availableGoals)) {
            if (w.isRunning() && !w.canContinueToUse()) {
                w.stop();
                lockedFlags.values().removeIf(held -> held == w);
            }
        }
        for (WrappedGoal w : List.copyOf(availableGoals)) {
            if (w.isRunning() || !availableGoals.contains(w) || !free(w) || !w.canUse()) continue;
            for (Goal.Flag flag : w.getFlags()) {
                WrappedGoal held = lockedFlags.get(flag);
                if (held != null) {
                    held.stop();
                    lockedFlags.values().removeIf(h -> h == held);
                }
                lockedFlags.put(flag, w);
            }
            w.start();
        }
        for (WrappedGoal w : List.copyOf(availableGoals)) if (w.isRunning()) w.tick();
    }

    private boolean free(WrappedGoal w) {
        for (Goal.Flag flag : w.getFlags()) {
            WrappedGoal held = lockedFlags.get(flag);
            if (held != null && held != w && !held.canBeReplacedBy(w)) return false;
        }
        return true;
    }
}
