// Stand-in for the game's class net.minecraft.world.item.component.Tool.
package net.minecraft.world.item.component;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** How an item mines: the first rule that matches a block decides its speed and whether it drops. */
public record Tool(List<Tool.Rule> rules, float defaultMiningSpeed, int damagePerBlock) {

    public float getMiningSpeed(BlockState state) {
        for (Rule rule : rules) {
            if (rule.speed().isPresent() && rule.matches(state)) {
                return rule.speed().get();
            }
        }
        return defaultMiningSpeed;
    }

    public boolean isCorrectForDrops(BlockState state) {
        for (Rule rule : rules) {
            if (rule.correctForDrops().isPresent() && rule.matches(state)) {
                return rule.correctForDrops().get();
            }
        }
        return false;
    }

    /** A rule matches the blocks of a tag, or the listed blocks. */
    public record Rule(@Nullable TagKey<Block> tag, List<Block> blocks, Optional<Float> speed,
                       Optional<Boolean> correctForDrops) {

        public boolean matches(BlockState state) {
            return tag != null ? state.is(tag) : blocks.contains(state.getBlock());
        }

        public static Rule minesAndDrops(List<Block> blocks, float speed) {
            return new Rule(null, blocks, Optional.of(speed), Optional.of(true));
        }

        public static Rule minesAndDrops(TagKey<Block> tag, float speed) {
            return new Rule(tag, List.of(), Optional.of(speed), Optional.of(true));
        }

        public static Rule deniesDrops(TagKey<Block> tag) {
            return new Rule(tag, List.of(), Optional.empty(), Optional.of(false));
        }

        public static Rule overrideSpeed(TagKey<Block> tag, float speed) {
            return new Rule(tag, List.of(), Optional.of(speed), Optional.empty());
        }
    }
}
