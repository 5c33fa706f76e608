// Stand-in for the loader's class net.neoforged.neoforge.common.conditions.ICondition.
package net.neoforged.neoforge.common.conditions;

/** A condition under which a generated data entry loads. */
public interface ICondition {
    /**
     * This stub's test takes no argument, unlike the loader's, which passes a context.
     */
    boolean test();
}
