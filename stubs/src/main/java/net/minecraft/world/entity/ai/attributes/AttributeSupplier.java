// Stand-in for Minecraft's AttributeSupplier: the base attribute values of an entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeSupplier {
    private final Map<Attribute, Double> baseValues;

    private AttributeSupplier(Map<Attribute, Double> baseValues) {
        this.baseValues = Map.copyOf(baseValues);
    }

    /** Host side: the base value as given, failing for an attribute the type does not have. */
    public double getBaseValue(Attribute attribute) {
        Double value = baseValues.get(attribute);
        if (value == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute.descriptionId());
        }
        return value;
    }

    /** Host side: the base value within the attribute's range. */
    public double getValue(Attribute attribute) {
        return attribute.sanitize(getBaseValue(attribute));
    }

    public static class Builder {
        private final Map<Attribute, Double> baseValues = new HashMap<>();

        public Builder m_22268_(Attribute attribute, double baseValue) {
            baseValues.put(attribute, baseValue);
            return this;
        }

        public AttributeSupplier m_22265_() {
            return new AttributeSupplier(baseValues);
        }
    }
}
