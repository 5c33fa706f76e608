// Stand-in for the loader's class net.neoforged.neoforge.common.damagesource.DamageContainer.
package net.neoforged.neoforge.common.damagesource;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.damagesource.DamageSource;

/** Carries one hit through LivingEntity.hurt: the damage, each reduction, and the modifiers handlers add to them. */
public class DamageContainer {
    public enum Reduction { INVULNERABILITY, MOB_EFFECTS, ARMOR, ENCHANTMENTS, ABSORPTION }

    private final Map<Reduction, List<IReductionFunction>> modifiers = new EnumMap<>(Reduction.class);
    private final Map<Reduction, Float> reductions = new EnumMap<>(Reduction.class);
    private final DamageSource source;
    private final float originalDamage;
    private float newDamage;
    /**
     * No method here changes this from 20, while the loader's container has a setter for it.
     */
    private int invulnerabilityTicks = 20;

    public DamageContainer(DamageSource source, float originalDamage) {
        this.source = source;
        this.originalDamage = originalDamage;
        this.newDamage = originalDamage;
    }

    public DamageSource getSource() { return source; }
    public float getOriginalDamage() { return originalDamage; }
    public float getNewDamage() { return newDamage; }
    public void setNewDamage(float damage) { newDamage = damage; }
    public int getPostAttackInvulnerabilityTicks() { return invulnerabilityTicks; }

    public void addModifier(Reduction type, IReductionFunction function) {
        modifiers.computeIfAbsent(type, t -> new ArrayList<>()).add(function);
    }

    public float getReduction(Reduction type) { return reductions.getOrDefault(type, 0.0F); }

    /** Sets a reduction after running it through every modifier added for its kind; lowers the damage by it. */
    public void setReduction(Reduction type, float reduction) {
        float r = reduction;
        for (IReductionFunction f : modifiers.getOrDefault(type, List.of())) r = f.modify(this, r);
        r = Math.max(0.0F, r);
        reductions.put(type, r);
        newDamage = Math.max(0.0F, newDamage - r);
    }
}
