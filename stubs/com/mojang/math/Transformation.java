// Stand-in for Mojang's library class com.mojang.math.Transformation.
package com.mojang.math;

import javax.annotation.Nullable;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/** Translation, left rotation, scale and right rotation, combined into one matrix. */
public final class Transformation {
    private final Vector3f translation;
    private final Quaternionf leftRotation;
    private final Vector3f scale;
    private final Quaternionf rightRotation;
    /**
     * The matrix stays private with no getMatrix here, unlike the game's Transformation, which
     * exposes it.
     */
    private final Matrix4f matrix;

    public Transformation(@Nullable Vector3f translation, @Nullable Quaternionf leftRotation,
                          @Nullable Vector3f scale, @Nullable Quaternionf rightRotation) {
        this.translation = translation != null ? new Vector3f(translation) : new Vector3f();
        this.leftRotation = leftRotation != null ? new Quaternionf(leftRotation) : new Quaternionf();
        this.scale = scale != null ? new Vector3f(scale) : new Vector3f(1, 1, 1);
        this.rightRotation = rightRotation != null ? new Quaternionf(rightRotation) : new Quaternionf();
        this.matrix = new Matrix4f().translation(this.translation).rotate(this.leftRotation)
                .scale(this.scale).rotate(this.rightRotation);
    }

    public static Transformation identity() {
        return new Transformation(null, null, null, null);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Transformation t && matrix.equals(t.matrix);
    }

    @Override
    public int hashCode() {
        return matrix.hashCode();
    }

    @Override
    public String toString() {
        return "Transformation[translation=" + translation + ", left=" + leftRotation + ", scale=" + scale
                + ", right=" + rightRotation + "]";
    }
}
