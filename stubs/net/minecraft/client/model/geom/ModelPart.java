// Stand-in for the game's class net.minecraft.client.model.geom.ModelPart.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Vector3f;

/** A posed part of a model: boxes of its own plus named children, turned about its pivot. */
public final class ModelPart {
    public float x, y, z;
    public float xRot, yRot, zRot;
    public float xScale = 1, yScale = 1, zScale = 1;
    public boolean visible = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public void setPos(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void copyFrom(ModelPart other) {
        xScale = other.xScale;
        yScale = other.yScale;
        zScale = other.zScale;
        xRot = other.xRot;
        yRot = other.yRot;
        zRot = other.zRot;
        x = other.x;
        y = other.y;
        z = other.z;
    }

    /** Model units are sixteenths of a block; rotations apply z, then y, then x. */
    public void translateAndRotate(PoseStack pose) {
        pose.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        if (xRot != 0 || yRot != 0 || zRot != 0) {
            pose.mulPose(new org.joml.Quaternionf().rotationZYX(zRot, yRot, xRot));
        }
        if (xScale != 1 || yScale != 1 || zScale != 1) pose.scale(xScale, yScale, zScale);
    }

    public void render(PoseStack pose, VertexConsumer buffer, int light, int overlay) {
        render(pose, buffer, light, overlay, -1);
    }

    public void render(PoseStack pose, VertexConsumer buffer, int light, int overlay, int color) {
        if (!visible || (cubes.isEmpty() && children.isEmpty())) return;
        pose.pushPose();
        translateAndRotate(pose);
        PoseStack.Pose last = pose.last();
        for (Cube cube : cubes) cube.compile(last, buffer, light, overlay, color);
        for (ModelPart child : children.values()) child.render(pose, buffer, light, overlay, color);
        pose.popPose();
    }

    /** A box from (x, y, z) of the given size, in model units; six faces of four vertices. */
    public record Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        /**
         * The game's cube also takes a texture offset, a grow amount and a mirror flag; this one
         * is only the box.
         */
        public static Cube box(float x, float y, float z, float w, float h, float d) {
            return new Cube(x, y, z, x + w, y + h, z + d);
        }

        void compile(PoseStack.Pose pose, VertexConsumer buffer, int light, int overlay, int color) {
            float[] xs = {minX / 16, maxX / 16}, ys = {minY / 16, maxY / 16}, zs = {minZ / 16, maxZ / 16};
            // Each face: its normal and the four corners as indices into xs/ys/zs.
            int[][][] faces = {
                    {{-1, 0, 0}, {0, 0, 0}, {0, 0, 1}, {0, 1, 1}, {0, 1, 0}},
                    {{1, 0, 0}, {1, 0, 1}, {1, 0, 0}, {1, 1, 0}, {1, 1, 1}},
                    {{0, -1, 0}, {0, 0, 0}, {1, 0, 0}, {1, 0, 1}, {0, 0, 1}},
                    {{0, 1, 0}, {0, 1, 1}, {1, 1, 1}, {1, 1, 0}, {0, 1, 0}},
                    {{0, 0, -1}, {1, 0, 0}, {0, 0, 0}, {0, 1, 0}, {1, 1, 0}},
                    {{0, 0, 1}, {0, 0, 1}, {1, 0, 1}, {1, 1, 1}, {0, 1, 1}}};
            // Every face spans the whole texture, 0 to 1 on both axes; the game's cubes take their
            // UVs from the part's texture offset and size instead.
            float[][] uv = {{0, 0}, {1, 0}, {1, 1}, {0, 1}};
            for (int[][] face : faces) {
                Vector3f n = pose.normal().transform(face[0][0], face[0][1], face[0][2], new Vector3f());
                for (int k = 0; k < 4; k++) {
                    int[] c = face[k + 1];
                    Vector3f p = pose.pose().transformPosition(xs[c[0]], ys[c[1]], zs[c[2]], new Vector3f());
                    buffer.addVertex(p.x, p.y, p.z, color, uv[k][0], uv[k][1], overlay, light, n.x, n.y, n.z);
                }
            }
        }
    }
}
