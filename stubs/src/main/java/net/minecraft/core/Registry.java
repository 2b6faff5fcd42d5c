// Stand-in for Minecraft's Registry type, used only as the type that registry keys name.
package net.minecraft.core;

public interface Registry<T> {
}
