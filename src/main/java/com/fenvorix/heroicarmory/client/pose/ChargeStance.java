/*
 * Gives an item a charging look on the client while it is being used with the CUSTOM use
 * animation. In third person, getArmPose hands back the extra ArmPose constant registered through
 * POSE, whose transformer poseArms sets both arm rotations. In first person,
 * applyForgeHandTransform moves the held item and onRenderHand adds the empty off-hand. Both
 * first-person paths compute the same charge fraction t from ticks of use over
 * WeaponAbility.FULL_CHARGE_TICKS, clamped to 1, so the item and the arm move in step.
 */
package com.fenvorix.heroicarmory.client.pose;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.fenvorix.heroicarmory.ability.WeaponAbility;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.asm.enumextension.EnumProxy;
import net.neoforged.neoforge.client.IArmPoseTransformer;
import net.neoforged.neoforge.client.event.RenderHandEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

/**
 * Charge stance while the item is being used. An {@link IArmPoseTransformer}
 * poses both arms in third person, and a {@code RenderHandEvent} handler draws
 * the empty off-hand in first person.
 */
@EventBusSubscriber(value = Dist.CLIENT, modid = "heroicarmory")
public final class ChargeStance implements IClientItemExtensions {

    /**
     * Adds a new ArmPose constant whose transformer is poseArms; the true argument is the pose's
     * two-handed flag.
     */
    public static final EnumProxy<HumanoidModel.ArmPose> POSE = new EnumProxy<>(
            HumanoidModel.ArmPose.class, true, (IArmPoseTransformer) ChargeStance::poseArms);

    /** Third person: main arm holds the weapon forward, off-hand raised. */
    private static void poseArms(HumanoidModel<?> model, LivingEntity wielder, HumanoidArm arm) {
        // The arm passed in is the one holding the item, so a left-handed grip swaps which model
        // part is the weapon arm and which is the off-hand.
        boolean main = arm == HumanoidArm.RIGHT;
        ModelPart weapon = main ? model.rightArm : model.leftArm;
        ModelPart off = main ? model.leftArm : model.rightArm;
        // dir mirrors only the yaw and roll; pitch is the same on both sides. For the left arm,
        // yRot becomes 0.5 and zRot becomes -0.35.
        float dir = main ? 1F : -1F;
        // Weapon: forward-down and inward + a cant
        weapon.xRot = 0.6F;
        weapon.yRot = -0.5F * dir;
        weapon.zRot = 0.35F * dir;
        // Off-hand: raised forward at a fixed angle
        off.xRot = -1.3F;
        off.yRot = 0.4F * dir;
        off.zRot = 0F;
    }

    /**
     * First person: while the main-hand item is in use and the off-hand is empty,
     * the off-hand is drawn beside the weapon, rising as the charge builds over
     * 30 ticks.
     */
    @SubscribeEvent
    static void onRenderHand(RenderHandEvent event) {
        var mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        // Only the main-hand event draws the extra arm, so it is drawn once per frame, and only
        // while the off-hand is empty.
        if (player == null || event.getHand() != InteractionHand.MAIN_HAND || !player.getOffhandItem().isEmpty())
            return;
        // The PlayerRenderer pattern binding supplies renderer, which is needed for
        // renderRightHand and renderLeftHand below.
        if (!player.isUsingItem() || player.getUsedItemHand() != InteractionHand.MAIN_HAND
                || player.getUseItem().getUseAnimation() != UseAnim.CUSTOM
                || !(mc.getEntityRenderDispatcher().getRenderer(player) instanceof PlayerRenderer renderer))
            return;
        // Ticks of use so far, plus the partial tick for smooth motion. For example, a use
        // duration of 100 with 90 ticks left at partial 0.5 gives 10.5.
        float elapsed = player.getUseItem().getUseDuration(player) - player.getUseItemRemainingTicks()
                + event.getPartialTick();
        float t = Math.min(elapsed / WeaponAbility.FULL_CHARGE_TICKS, 1F);
        HumanoidArm off = player.getMainArm().getOpposite();
        // The off arm is opposite the main arm, so a right-handed player gets side -1 and all x
        // offsets and rotations are mirrored.
        float side = off == HumanoidArm.RIGHT ? 1F : -1F;
        PoseStack pose = event.getPoseStack();
        // Paired with popPose below, so these transforms do not stay on the event's stack for
        // later drawing.
        pose.pushPose();
        // The drop of 0.45 shrinks as t grows: y is -1.05 at t = 0 and -0.6 at full charge, so the
        // arm rises.
        pose.translate(0.64F * side, -0.6F - 0.45F * (1F - t), -0.72F);
        pose.mulPose(Axis.YP.rotationDegrees(45F * side));
        // Each translate acts in the space rotated by the steps before it, so reordering these
        // calls moves the arm elsewhere.
        pose.translate(-1F * side, 3.6F, 3.5F);
        pose.mulPose(Axis.ZP.rotationDegrees(120F * side));
        pose.mulPose(Axis.XP.rotationDegrees(200F));
        pose.mulPose(Axis.YP.rotationDegrees(-135F * side));
        pose.translate(5.6F * side, 0F, 0F);
        if (off == HumanoidArm.RIGHT)
            renderer.renderRightHand(pose, event.getMultiBufferSource(), event.getPackedLight(), player);
        else
            renderer.renderLeftHand(pose, event.getMultiBufferSource(), event.getPackedLight(), player);
        pose.popPose();
    }

    @Override
    public HumanoidModel.ArmPose getArmPose(LivingEntity wielder, InteractionHand hand, ItemStack stack) {
        // Uses reference equality, so only the exact stack in use is posed; null leaves the
        // default pose in place.
        return wielder.isUsingItem() && wielder.getUseItem() == stack
                && stack.getUseAnimation() == UseAnim.CUSTOM ? POSE.getValue() : null;
    }

    @Override
    public boolean applyForgeHandTransform(PoseStack pose, LocalPlayer player, HumanoidArm arm, ItemStack stack,
                                           float partialTick, float equipProcess, float swingProcess) {
        // Returning false keeps the default first-person transform; the checks match getArmPose.
        if (!player.isUsingItem() || player.getUseItem() != stack || stack.getUseAnimation() != UseAnim.CUSTOM)
            return false;
        float elapsed = stack.getUseDuration(player) - player.getUseItemRemainingTicks() + partialTick;
        float t = Math.min(elapsed / WeaponAbility.FULL_CHARGE_TICKS, 1F);
        int side = arm == HumanoidArm.RIGHT ? 1 : -1;
        // Base position, with x mirrored by side.
        pose.translate(0.56F * side, -0.52F, -0.72F);
        // Ease in over the charge, then a slight continuous tremble once it is full.
        pose.translate(0.12F * t * side, -0.12F * t, 0.08F * t);
        // At full charge the item is pitched -25° and rolled 20° toward its side.
        pose.mulPose(Axis.XP.rotationDegrees(-25F * t));
        pose.mulPose(Axis.ZP.rotationDegrees(20F * t * side));
        // Once t is clamped at 1, elapsed keeps growing, so the sine keeps moving the item by at
        // most ±0.006 along x.
        if (t >= 1F)
            pose.translate((float) Math.sin(elapsed * 2.5F) * 0.006F, 0F, 0F);
        // Returning true means this transform replaces the default one.
        return true;
    }
}
