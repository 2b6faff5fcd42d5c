// Stand-in for Minecraft's MultiBufferSource: where a renderer draws to.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
