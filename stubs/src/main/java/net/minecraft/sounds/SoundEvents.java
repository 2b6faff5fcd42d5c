// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11773_ = new SoundEvent(new ResourceLocation("block.bubble_column.bubble_pop"));
    public static final SoundEvent f_11799_ = new SoundEvent(new ResourceLocation("entity.dolphin.ambient"));
    public static final SoundEvent f_11917_ = new SoundEvent(new ResourceLocation("entity.generic.splash"));
    public static final SoundEvent f_144243_ = new SoundEvent(new ResourceLocation("block.amethyst_block.chime"));
}
