// Stand-in for Minecraft's ItemStack: an item with a count, a tag, enchantments and attribute modifiers.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);

    private final Item item;
    private final List<Modifier> modifiers = new ArrayList<>();
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean m_41619_() {
        return item == null || item == Items.AIR || count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.AIR : item;
    }

    public int getCount() {
        return count;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public CompoundTag getTag() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public Component m_41786_() {
        return m_41720_().m_7626_(this);
    }

    public void m_41663_(Enchantment enchantment, int level) {
        // Keeps enchantments as a compound from id to level, whereas Minecraft keeps a list of
        // id-and-level entries, so the two tag layouts differ.
        CompoundTag enchantments = m_41784_().m_128469_("Enchantments");
        enchantments.m_128405_(enchantment.id(), level);
        tag.m_128365_("Enchantments", enchantments);
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        return tag == null ? 0 : tag.m_128469_("Enchantments").m_128451_(enchantment.id());
    }

    public boolean isEnchanted() {
        return tag != null && tag.m_128441_("Enchantments");
    }

    public void m_41643_(Attribute attribute, AttributeModifier modifier, EquipmentSlot slot) {
        // Keeps modifiers outside the tag, so save and load drop them, whereas Minecraft stores
        // them in the tag.
        modifiers.add(new Modifier(attribute, modifier, slot));
    }

    public List<Modifier> getAttributeModifiers() {
        return modifiers;
    }

    /** Host side: the item's inventoryTick for this stack, when there is one. */
    public void inventoryTick(Level level, Entity entity, int slot, boolean selected) {
        if (!m_41619_()) {
            item.m_6883_(this, level, entity, slot, selected);
        }
    }

    public CompoundTag m_41739_(CompoundTag out) {
        out.putString("id", ForgeRegistries.ITEMS.getKey(m_41720_()).toString());
        out.m_128405_("Count", count);
        if (tag != null) {
            out.m_128365_("tag", tag);
        }
        return out;
    }

    public static ItemStack m_41712_(CompoundTag in) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.getString("id")));
        if (item == null) {
            return f_41583_;
        }
        ItemStack stack = new ItemStack(item, in.m_128451_("Count"));
        if (in.m_128441_("tag")) {
            stack.tag = in.m_128469_("tag");
        }
        return stack;
    }

    public record Modifier(Attribute attribute, AttributeModifier modifier, EquipmentSlot slot) {
    }
}
