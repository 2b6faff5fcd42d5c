// Stand-in for Minecraft's ClientLevel: the level the client shows, where particles appear.
package net.minecraft.client.multiplayer;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() {
        super(true);
    }

    public Iterable<Entity> m_104735_() {
        return entities;
    }

    @Override
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        // Only records it; Minecraft sends it to the particle engine.
        particles.add(new Particle(particle, x, y, z, xSpeed, ySpeed, zSpeed));
    }
}
