// Stands in for the game's FoodProperties.
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffectInstance;

/**
 * No meat or fast-food flags, which the game's FoodProperties has.
 */
public record FoodProperties(int nutrition, float saturationModifier, boolean canAlwaysEat, List<Effect> effects) {
    public record Effect(Supplier<MobEffectInstance> effect, float probability) {}

    public static class Builder {
        private int nutrition;
        private float saturation;
        private boolean alwaysEat;
        private final List<Effect> effects = new ArrayList<>();

        public Builder m_38760_(int n) { nutrition = n; return this; }
        public Builder m_38758_(float s) { saturation = s; return this; }
        public Builder m_38765_() { alwaysEat = true; return this; }
        public Builder effect(Supplier<MobEffectInstance> effect, float probability) { effects.add(new Effect(effect, probability)); return this; }
        public FoodProperties m_38767_() { return new FoodProperties(nutrition, saturation, alwaysEat, List.copyOf(effects)); }
    }
}
