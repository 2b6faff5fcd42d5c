// Stand-in for Minecraft's (ranged) Attribute: a default value and the range values are kept in.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String descriptionId, double defaultValue, double min, double max) {
    /** Host side: the value clamped into the attribute's range. */
    public double sanitize(double value) {
        return Math.max(min, Math.min(max, value));
    }
}
