// Stands in for the game's BlockBehaviour and its Properties.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
    public final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public static class Properties {
        public MapColor mapColor;
        public float strength;
        public ToIntFunction<BlockState> lightLevel = state -> 0;
        public boolean requiresCorrectTool;
        public SoundType sound = SoundType.f_56742_;

        public static Properties m_284310_() { return new Properties(); }
        public Properties m_284180_(MapColor c) { mapColor = c; return this; }
        public Properties m_60978_(float s) { strength = s; return this; }
        public Properties m_60953_(ToIntFunction<BlockState> f) { lightLevel = f; return this; }
        public Properties m_60999_() { requiresCorrectTool = true; return this; }
        public Properties m_60918_(SoundType s) { sound = s; return this; }
    }
}
