// Stand-in for the game's class net.minecraft.client.model.HumanoidModel.
package net.minecraft.client.model;

import java.util.List;
import java.util.function.Function;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.fml.common.asm.enumextension.EnumProxy;
import net.neoforged.neoforge.client.IArmPoseTransformer;

/** Head, body, two arms and two legs, swung while walking and posed by what the hands hold. */
public class HumanoidModel<T extends LivingEntity> extends AgeableListModel<T> {
    public final ModelPart head;
    public final ModelPart hat;
    public final ModelPart body;
    public final ModelPart rightArm;
    public final ModelPart leftArm;
    public final ModelPart rightLeg;
    public final ModelPart leftLeg;
    public ArmPose leftArmPose = ArmPose.EMPTY;
    public ArmPose rightArmPose = ArmPose.EMPTY;

    public HumanoidModel(ModelPart root) {
        this(root, RenderType::entityCutoutNoCull);
    }

    public HumanoidModel(ModelPart root, Function<ResourceLocation, RenderType> renderType) {
        super(renderType);
        this.head = root.getChild("head");
        this.hat = root.getChild("hat");
        this.body = root.getChild("body");
        this.rightArm = root.getChild("right_arm");
        this.leftArm = root.getChild("left_arm");
        this.rightLeg = root.getChild("right_leg");
        this.leftLeg = root.getChild("left_leg");
    }

    @Override
    protected List<ModelPart> parts() {
        return List.of(head, hat, body, rightArm, leftArm, rightLeg, leftLeg);
    }

    /**
     * Only the walking swing and head turn are posed here: ageInTicks and attackTime go unused, so
     * there is none of the game's idle arm bob, attack swing or crouch.
     */
    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                          float netHeadYaw, float headPitch) {
        head.yRot = netHeadYaw * Mth.DEG_TO_RAD;
        head.xRot = headPitch * Mth.DEG_TO_RAD;
        hat.copyFrom(head);
        body.yRot = 0;
        rightArm.xRot = Mth.cos(limbSwing * 0.6662F + Mth.PI) * 2.0F * limbSwingAmount * 0.5F;
        leftArm.xRot = Mth.cos(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;
        rightArm.yRot = leftArm.yRot = 0;
        rightArm.zRot = leftArm.zRot = 0;
        rightLeg.xRot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        leftLeg.xRot = Mth.cos(limbSwing * 0.6662F + Mth.PI) * 1.4F * limbSwingAmount;
        poseArm(entity, HumanoidArm.RIGHT, rightArmPose);
        poseArm(entity, HumanoidArm.LEFT, leftArmPose);
    }

    private void poseArm(T entity, HumanoidArm side, ArmPose pose) {
        ModelPart arm = side == HumanoidArm.RIGHT ? rightArm : leftArm;
        switch (pose) {
            case EMPTY -> {}
            case ITEM -> arm.xRot = arm.xRot * 0.5F - Mth.PI / 10;
            // The game also turns a blocking arm inward about y; here only x changes.
            case BLOCK -> arm.xRot = arm.xRot * 0.5F - 0.9424779F;
            case THROW_SPEAR -> arm.xRot = arm.xRot * 0.5F - Mth.PI;
            // BOW_AND_ARROW also reaches this branch, where only a transformer moves the arm; the
            // game instead aims both arms along the head.
            default -> pose.applyTransform(this, entity, side);
        }
    }

    /**
     * How an arm holds its item. Mods add poses through the enum extension; the stand-in keeps
     * spare EXTENDED_* constants for them, whose (twoHanded, transformer) come from their proxy.
     */
    public enum ArmPose {
        EMPTY(false),
        ITEM(false),
        BLOCK(false),
        BOW_AND_ARROW(true),
        THROW_SPEAR(false),
        EXTENDED_1(false),
        EXTENDED_2(false),
        EXTENDED_3(false);

        private final boolean twoHanded;

        ArmPose(boolean twoHanded) {
            this.twoHanded = twoHanded;
        }

        public boolean isTwoHanded() {
            List<Object> extension = EnumProxy.parametersOf(this);
            return extension.isEmpty() ? twoHanded : (Boolean) extension.get(0);
        }

        public <T extends LivingEntity> void applyTransform(HumanoidModel<T> model, T entity, HumanoidArm arm) {
            List<Object> extension = EnumProxy.parametersOf(this);
            if (extension.size() > 1 && extension.get(1) instanceof IArmPoseTransformer transformer) {
                transformer.applyTransform(model, entity, arm);
            }
        }
    }
}
