// Stand-in for Minecraft's FoodProperties: nutrition, saturation and the effects eating gives.
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffectInstance;

public record FoodProperties(int nutrition, float saturationModifier, List<Effect> effects) {
    public record Effect(Supplier<MobEffectInstance> effect, float probability) {
    }

    public static class Builder {
        private final List<Effect> effects = new ArrayList<>();
        private int nutrition;
        private float saturationModifier;

        public Builder m_38760_(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        public Builder m_38758_(float saturationModifier) {
            this.saturationModifier = saturationModifier;
            return this;
        }

        public Builder effect(Supplier<MobEffectInstance> effect, float probability) {
            effects.add(new Effect(effect, probability));
            return this;
        }

        public FoodProperties m_38767_() {
            return new FoodProperties(nutrition, saturationModifier, List.copyOf(effects));
        }
    }
}
