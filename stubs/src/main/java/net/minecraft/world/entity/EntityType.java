// Stand-in for Minecraft's EntityType: how to make an entity and the size of its box.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.Dolphin;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Dolphin> f_20559_ = new EntityType<>(Dolphin::new, "dolphin", 0.9f, 0.6f);
    public static final EntityType<Player> PLAYER = new EntityType<>(null, "player", 0.6f, 1.8f);
    public static final EntityType<FishingHook> FISHING_BOBBER = new EntityType<>(null, "fishing_bobber", 0.25f, 0.25f);
    public static final EntityType<ItemEntity> ITEM = new EntityType<>(null, "item", 0.25f, 0.25f);

    private final EntityFactory<T> factory;
    private final String name;
    private final float width;
    private final float height;

    private EntityType(EntityFactory<T> factory, String name, float width, float height) {
        this.factory = factory;
        this.name = name;
        this.width = width;
        this.height = height;
    }

    /** Host side: a new entity of this type in the level. */
    public T create(Level level) {
        // A type with no factory here throws instead of creating; in Minecraft the player and
        // bobber types give null, the item type an entity.
        return factory.create(this, level);
    }

    public String getName() {
        return name;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6f;
        private float height = 1.8f;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * The category is dropped here; Minecraft keeps it on the type.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public EntityType<T> m_20712_(String name) {
            return new EntityType<>(factory, name, width, height);
        }
    }
}
