// Stand-in for Minecraft's ParticleTypes: the particles the mod spawns.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123767_ = new SimpleParticleType("totem_of_undying");
    public static final SimpleParticleType f_123769_ = new SimpleParticleType("splash");
    public static final SimpleParticleType f_123776_ = new SimpleParticleType("dolphin");
    public static final SimpleParticleType f_123795_ = new SimpleParticleType("bubble");
}
