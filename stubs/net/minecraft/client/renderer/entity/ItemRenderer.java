// Stand-in for the game's class net.minecraft.client.renderer.entity.ItemRenderer.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Draws item models. With no item models baked here, each draw is recorded: the stack, the
 * display context, the light and where the pose put it.
 */
public class ItemRenderer {
    private final List<Drawn> drawn = new ArrayList<>();

    public void renderStatic(ItemStack stack, ItemDisplayContext context, int light, int overlay,
                             PoseStack poseStack, MultiBufferSource buffer, @Nullable Level level, int seed) {
        if (stack.isEmpty()) return;
        drawn.add(new Drawn(stack.copy(), context, light, overlay, new Matrix4f(poseStack.last().pose()), seed));
    }

    public List<Drawn> drawn() {
        return drawn;
    }

    public record Drawn(ItemStack stack, ItemDisplayContext context, int light, int overlay, Matrix4f pose,
                        int seed) {
        /** Where the item's centre lands, relative to the camera. */
        public Vector3f origin() {
            return pose.transformPosition(0, 0, 0, new Vector3f());
        }

        @Override
        public String toString() {
            Vector3f o = origin();
            Vector3f axis = pose.transformDirection(0, 1, 0, new Vector3f());
            return String.format(java.util.Locale.ROOT, "%s x%d %s light=0x%X at (%.2f, %.2f, %.2f) up=(%.2f, %.2f, %.2f)",
                    BuiltInRegistries.ITEM.getKey(stack.getItem()), stack.getCount(), context, light,
                    o.x, o.y, o.z, axis.x, axis.y, axis.z);
        }
    }
}
