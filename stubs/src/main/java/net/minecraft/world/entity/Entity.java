// Stand-in for Minecraft's Entity: a thing in a level with a position, facing and save data.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private int airSupply = 300;
    private RemovalReason removalReason;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() {
        return type;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        m_146922_(yRot);
        m_146926_(xRot);
    }

    public boolean m_6084_() {
        return !m_213877_();
    }

    public Direction m_6350_() {
        return Direction.fromYRot(yRot);
    }

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    /** Host side: the entity's save data. */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        m_7380_(tag);
        return tag;
    }

    /** Host side: reads back what save wrote. */
    public void load(CompoundTag tag) {
        m_7378_(tag);
    }

    /** Host side: a player's right click on the entity. */
    public InteractionResult interact(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /**
     * Empty here; Minecraft's tick runs baseTick, updating water state, fire and more.
     */
    public void m_8119_() {
    }

    public Level m_9236_() {
        return level;
    }

    @Nullable
    public ItemEntity m_19998_(ItemLike item) {
        if (level.f_46443_) {
            return null;
        }
        // An empty item still drops here; Minecraft gives null for an empty stack.
        ItemEntity drop = new ItemEntity(level, x, y, z, new ItemStack(item));
        level.m_7967_(drop);
        return drop;
    }

    public boolean m_20069_() {
        // Checks the block at the feet on each call; Minecraft reads a flag its tick sets from the
        // box touching water.
        return level.isWater(m_20183_());
    }

    public UUID m_20148_() {
        return uuid;
    }

    /** Host side: a player keeps its UUID when it moves to another level. */
    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public BlockPos m_20183_() {
        return BlockPos.containing(x, y, z);
    }

    public final double m_20185_() {
        return x;
    }

    public final double m_20186_() {
        return y;
    }

    public final double m_20189_() {
        return z;
    }

    public final AABB m_20191_() {
        double half = type.getWidth() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + type.getHeight(), z + half);
    }

    public void m_20301_(int air) {
        this.airSupply = air;
    }

    public boolean m_142391_() {
        return !m_213877_();
    }

    public void m_142687_(RemovalReason reason) {
        this.removalReason = reason;
        level.removeEntity(this);
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    /**
     * Takes NaN and infinities too; Minecraft keeps the old rotation then.
     */
    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public final boolean m_213877_() {
        return removalReason != null;
    }

    public enum RemovalReason {
        KILLED,
        DISCARDED
    }
}
