// Stand-in for Minecraft's MobEffect: an effect by id.
package net.minecraft.world.effect;

public record MobEffect(String id) {
}
