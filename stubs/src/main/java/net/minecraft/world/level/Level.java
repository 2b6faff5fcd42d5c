// Stand-in for Minecraft's Level: its entities, water blocks, and the sounds and particles it made.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public final RandomSource f_46441_ = RandomSource.create();
    public final boolean f_46443_;

    protected final List<Entity> entities = new ArrayList<>();
    private final Set<BlockPos> water = new HashSet<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public boolean m_7967_(Entity entity) {
        // Adds the same entity again if asked, whereas Minecraft's server level refuses one
        // already present.
        return entities.add(entity);
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> e.m_20191_().intersects(box) && filter.test(e)).toList();
    }

    @Nullable
    public Player m_45930_(Entity from, double distance) {
        // Finds no player for a negative distance and does not skip spectators, whereas in
        // Minecraft a negative distance means no limit and spectators are left out.
        return m_6443_(Player.class, from.m_20191_().m_82400_(distance), p -> distanceTo(from, p) <= distance).stream()
                .min(Comparator.comparingDouble(p -> distanceTo(from, p))).orElse(null);
    }

    private static double distanceTo(Entity a, Entity b) {
        return Math.sqrt(Math.pow(a.m_20185_() - b.m_20185_(), 2) + Math.pow(a.m_20186_() - b.m_20186_(), 2)
                + Math.pow(a.m_20189_() - b.m_20189_(), 2));
    }

    public void setWater(BlockPos pos) {
        water.add(pos);
    }

    public boolean isWater(BlockPos pos) {
        return water.contains(pos);
    }

    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, sound, source, volume, pitch);
    }

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(sound, x, y, z, volume, pitch));
    }

    /** Spawns nothing here: only a client level shows particles. */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
    }

    public record Sound(SoundEvent sound, double x, double y, double z, float volume, float pitch) {
    }

    public record Particle(ParticleOptions type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
    }
}
