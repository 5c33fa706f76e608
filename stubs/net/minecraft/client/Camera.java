// Stand-in for the game's class net.minecraft.client.Camera.
package net.minecraft.client;

import com.mojang.math.Axis;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;

/** The first-person camera: at the entity's interpolated eyes, looking along its rotation. */
public class Camera {
    private Vec3 position = Vec3.ZERO;
    private float xRot;
    private float yRot;
    private final Quaternionf rotation = new Quaternionf();

    public void setup(Entity entity, float partialTick) {
        yRot = Mth.lerp(partialTick, entity.yRotO, entity.getYRot());
        xRot = Mth.lerp(partialTick, entity.xRotO, entity.getXRot());
        rotation.identity().mul(Axis.YP.rotationDegrees(180.0F - yRot)).mul(Axis.XP.rotationDegrees(xRot));
        Vec3 at = entity.getPosition(partialTick);
        position = new Vec3(at.x, at.y + entity.getEyeHeight(), at.z);
    }

    public Vec3 getPosition() {
        return position;
    }

    /**
     * Returns a copy, so changing it leaves this camera as it was; the game's camera hands out its
     * own quaternion.
     */
    public Quaternionf rotation() {
        return new Quaternionf(rotation);
    }
}
