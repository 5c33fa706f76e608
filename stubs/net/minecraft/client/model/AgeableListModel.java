// Stand-in for the game's class net.minecraft.client.model.AgeableListModel.
package net.minecraft.client.model;

import java.util.List;
import java.util.function.Function;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/** A model drawn as a list of parts; the young are drawn at half size. */
public abstract class AgeableListModel<T extends Entity> extends EntityModel<T> {
    protected AgeableListModel(Function<ResourceLocation, RenderType> renderType) {
        super(renderType);
    }

    protected abstract List<ModelPart> parts();

    @Override
    public void renderToBuffer(PoseStack pose, VertexConsumer buffer, int light, int overlay, int color) {
        pose.pushPose();
        // Scales all parts by half about the origin; the game scales head and body separately and
        // shifts them down.
        if (young) pose.scale(0.5F, 0.5F, 0.5F);
        for (ModelPart part : parts()) part.render(pose, buffer, light, overlay, color);
        pose.popPose();
    }
}
