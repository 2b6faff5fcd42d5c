// Stand-in for Minecraft's ServerLevel: particles go out through sendParticles.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }

    /**
     * A count of 0 sends one particle whose motion is the offsets times the speed; otherwise count
     * particles spread by up to the offsets around the point.
     */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count,
                                                   double dx, double dy, double dz, double speed) {
        // Returns particles recorded; Minecraft returns the players sent them.
        if (count == 0) {
            particles.add(new Particle(type, x, y, z, dx * speed, dy * speed, dz * speed));
            return 1;
        }
        for (int i = 0; i < count; i++) {
            particles.add(new Particle(type, x + spread(dx), y + spread(dy), z + spread(dz),
                    spread(speed), spread(speed), spread(speed)));
        }
        return count;
    }

    private double spread(double range) {
        return (f_46441_.m_188500_() * 2 - 1) * range;
    }
}
