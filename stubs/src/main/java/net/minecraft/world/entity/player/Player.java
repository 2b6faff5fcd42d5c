// Stand-in for Minecraft's Player: inventory, drops, abilities, messages, experience levels and fishing hook.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    @Nullable
    public FishingHook f_36083_;

    private final Abilities abilities = new Abilities();
    private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    private final List<Message> messages = new ArrayList<>();
    private ItemStack offhand = ItemStack.f_41583_;
    private int selected;
    private int experienceLevel;

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public abstract boolean m_7500_();

    public Abilities m_150110_() {
        return abilities;
    }

    public void m_5661_(Component message, boolean actionBar) {
        messages.add(new Message(message, actionBar));
    }

    public List<Message> getMessages() {
        return messages;
    }

    public void m_6749_(int levels) {
        experienceLevel = Math.max(0, experienceLevel + levels);
    }

    public int getExperienceLevel() {
        return experienceLevel;
    }

    /** Puts the stack in the first empty slot; false when the inventory is full. */
    public boolean m_36356_(ItemStack stack) {
        // Only fills an empty slot with this same stack object, whereas Minecraft first tops up
        // matching stacks and counts the given stack down.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).m_41619_()) {
                items.set(i, stack);
                return true;
            }
        }
        return false;
    }

    /** Drops the stack as an item entity at the player's feet. */
    public ItemEntity m_36176_(ItemStack stack, boolean randomly) {
        // Ignores the randomly flag and leaves the drop still at the feet, whereas Minecraft
        // throws it from just below eye height.
        ItemEntity drop = new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), stack);
        m_9236_().m_7967_(drop);
        return drop;
    }

    public List<ItemStack> getInventory() {
        return items;
    }

    public void selectSlot(int slot) {
        selected = slot;
    }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? items.get(selected) : offhand;
    }

    @Override
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            items.set(selected, stack);
        } else {
            offhand = stack;
        }
    }

    /** Ticks every stack the player holds, the selected slot and the off hand included. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        for (int i = 0; i < items.size(); i++) {
            items.get(i).inventoryTick(m_9236_(), this, i, i == selected);
        }
        offhand.inventoryTick(m_9236_(), this, 0, false);
    }

    public record Message(Component text, boolean actionBar) {
    }
}
