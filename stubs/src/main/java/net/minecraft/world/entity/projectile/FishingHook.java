// Stand-in for Minecraft's FishingHook: the bobber a player casts, and what it has hooked.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class FishingHook extends Entity {
    private final Player owner;
    private Entity hookedIn;

    public FishingHook(Player owner, Level level) {
        super(EntityType.FISHING_BOBBER, level);
        this.owner = owner;
        owner.f_36083_ = this;
        m_6034_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_());
    }

    @Nullable
    public Entity m_37170_() {
        return hookedIn;
    }

    @Nullable
    public Entity m_19749_() {
        return owner;
    }

    /** Host side: the hook latches onto an entity, or lets go with null. */
    public void setHookedIn(@Nullable Entity entity) {
        this.hookedIn = entity;
    }

    @Override
    public void m_142687_(RemovalReason reason) {
        super.m_142687_(reason);
        if (owner.f_36083_ == this) {
            owner.f_36083_ = null;
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }
}
