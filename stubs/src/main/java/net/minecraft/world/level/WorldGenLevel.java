// Stands in for the game's WorldGenLevel.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface WorldGenLevel extends ServerLevelAccessor {
    boolean m_7731_(BlockPos pos, BlockState state, int flags);
}
