// Stand-in for Minecraft's PickaxeItem: a tool whose durability and enchantability come from its tier.
package net.minecraft.world.item;

public class PickaxeItem extends Item {
    private final Tier tier;

    /**
     * Attack damage and speed are ignored here, unlike Minecraft.
     */
    public PickaxeItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(properties.m_41503_(tier.m_6609_()));
        this.tier = tier;
    }

    public Tier getTier() {
        return tier;
    }

    @Override
    public int m_6473_() {
        return tier.m_6601_();
    }
}
