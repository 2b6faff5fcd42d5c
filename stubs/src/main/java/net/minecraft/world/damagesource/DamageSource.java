// Stand-in for Minecraft's DamageSource: what dealt the damage.
package net.minecraft.world.damagesource;

public record DamageSource(String type) {
}
