/*
 * A plain block that records which element it belongs to and gives light level 12. ModBlocks
 * creates one per element.
 */
package com.ralronor.block;

import com.ralronor.system.ElementType;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/** 元素核心方块，记录其所属元素。 */
public class ShrineCoreBlock extends Block {

    private final ElementType element;

    public ShrineCoreBlock(ElementType element) {
        // The builder sets a map color, a strength of 3.0, a fixed light level for every state,
        // and requires the correct tool before the block drops.
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283947_)
                .m_60978_(3.0F)
                .m_60953_(state -> 12)      // 发光等级 12
                .m_60999_());
        this.element = element;
    }

    public ElementType getElement() {
        return element;
    }
}
