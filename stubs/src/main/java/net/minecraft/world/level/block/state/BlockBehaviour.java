// Stands in for the game's BlockBehaviour and its Properties.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
    public final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public static class Properties {
        public ToIntFunction<BlockState> lightLevel = state -> 0;

        public static Properties m_284310_() { return new Properties(); }
        /**
         * Unlike the game's, these ignore their argument; only m_60953_ below stores anything.
         */
        public Properties m_284180_(MapColor c) { return this; }
        public Properties m_60978_(float s) { return this; }
        public Properties m_60953_(ToIntFunction<BlockState> f) { lightLevel = f; return this; }
        public Properties m_60999_() { return this; }
        public Properties m_60918_(SoundType s) { return this; }
    }
}
