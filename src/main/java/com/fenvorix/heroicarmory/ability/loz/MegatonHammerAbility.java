/*
 * On use, the server picks an impact point two blocks ahead on the flat. It damages every target
 * in a box around that point and launches each one upward, draws a ground ring, and can break soft
 * shovel blocks in the 3×3 layer under the impact. It then shows particles and plays sounds. The
 * swing, cooldown and sided result happen on both sides.
 */
package com.fenvorix.heroicarmory.ability.loz;

import com.fenvorix.heroicarmory.HeroicConfig;
import com.fenvorix.heroicarmory.ability.WeaponAbility;
import com.fenvorix.heroicarmory.fx.Upheaval;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Megaton Hammer. {@code Use} slams the ground ahead: an area hit that knocks
 * targets upward and — if the config allows and the blocks are soft — breaks
 * the ground under the impact.
 */
public class MegatonHammerAbility implements WeaponAbility {

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level instanceof ServerLevel server) {
            // The look direction is flattened and normalized, so the impact is always two blocks
            // ahead at foot height, whatever the pitch.
            Vec3 forward = new Vec3(player.getLookAngle().x, 0, player.getLookAngle().z).normalize();
            Vec3 impact = player.position().add(forward.scale(2.0));
            double radius = HeroicConfig.MEGATON_RADIUS.get();
            float damage = HeroicConfig.MEGATON_DAMAGE.get().floatValue();

            // The box is widened by the radius horizontally and by 1.5 vertically. A radius of 3
            // gives a 6 × 3 × 6 box centred on the impact.
            for (LivingEntity e : WeaponAbility.targetsIn(player,
                    new AABB(impact, impact).inflate(radius, 1.5, radius), HeroicConfig.MEGATON_TARGETS)) {
                e.hurt(level.damageSources().playerAttack(player), damage);
                // The upward push of 0.8 is added to the target's current motion rather than
                // replacing it.
                e.setDeltaMovement(e.getDeltaMovement().add(0, 0.8, 0));
                // Setting hurtMarked makes the server send the changed velocity to clients, so the
                // launch shows at once.
                e.hurtMarked = true;
            }

            // Ground ring around the point of impact.
            Upheaval.ring(server, impact, 0.0, radius);

            if (HeroicConfig.MEGATON_BREAKS_BLOCKS.get()) {
                // below() is used because the impact lies at foot height, so the layer to break is
                // the one under it.
                smashSoftBlocks(server, player, BlockPos.containing(impact).below());
            }

            server.sendParticles(ParticleTypes.EXPLOSION, impact.x, impact.y + 0.2, impact.z,
                    2, 0.3, 0.1, 0.3, 0);
            level.playSound(null, BlockPos.containing(impact), SoundEvents.ANVIL_LAND,
                    SoundSource.PLAYERS, 1.2f, 0.5f);
            level.playSound(null, BlockPos.containing(impact), SoundEvents.GENERIC_EXPLODE.value(),
                    SoundSource.PLAYERS, 0.6f, 1.2f);
        }
        player.swing(hand);
        WeaponAbility.cooldown(player, stack, HeroicConfig.MEGATON_COOLDOWN.get());
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    private static void smashSoftBlocks(ServerLevel level, Player player, BlockPos center) {
        // Players who may not build, such as those in adventure mode, break nothing.
        if (!player.mayBuild()) return;
        // Only the 3×3 square at the centre's height is checked; nothing above or below it.
        for (BlockPos pos : BlockPos.betweenClosed(center.offset(-1, 0, -1), center.offset(1, 0, 1))) {
            BlockState state = level.getBlockState(pos);
            // A destroy speed of -1 marks unbreakable blocks, so the >= 0 test skips them. The 0.6
            // cap keeps only soft blocks: dirt at 0.5 passes, stone does not. mayInteract is
            // checked for each position.
            if (state.is(BlockTags.MINEABLE_WITH_SHOVEL)
                    && state.getDestroySpeed(level, pos) >= 0 && state.getDestroySpeed(level, pos) <= 0.6f
                    && level.mayInteract(player, pos)) {
                // The block drops its items, and the break is credited to the player.
                level.destroyBlock(pos, true, player);
            }
        }
    }

    @Override
    public void appendTooltip(List<Component> tooltip) {
        // Passes the id "megaton_hammer" with the first flag false and the second true.
        WeaponAbility.describe(tooltip, "megaton_hammer", false, true);
    }
}
