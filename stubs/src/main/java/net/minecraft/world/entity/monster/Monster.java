// Stands in for the game's Monster.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;

public abstract class Monster extends PathfinderMob {
    protected Monster(EntityType<? extends Monster> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder m_33035_() {
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22281_, 2)
                .m_22268_(Attributes.f_22279_, 0.25).m_22268_(Attributes.f_22277_, 16);
    }

    /** A monster may spawn on a block that is not air, in a space that is. */
    public static boolean m_219013_(EntityType<? extends Monster> type, ServerLevelAccessor level, MobSpawnType reason,
                                    BlockPos pos, RandomSource random) {
        // Only the blocks are checked here, while the game also requires a non-peaceful difficulty
        // and enough darkness.
        return level.m_8055_(pos).m_60734_() == Blocks.AIR && level.m_8055_(pos.m_6630_(-1)).m_60734_() != Blocks.AIR;
    }
}
