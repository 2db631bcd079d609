// Stands in for the game's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    /**
     * A plain Block here, unlike the game's AirBlock.
     */
    public static final Block AIR = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50222_ = new Block(BlockBehaviour.Properties.m_284310_().m_60978_(1.5F));
}
