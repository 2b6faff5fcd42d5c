// Stand-in for Minecraft's Enchantments: the enchantments the mod puts on its rod.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    public static final Enchantment f_44953_ = new Enchantment("minecraft:luck_of_the_sea");
    public static final Enchantment f_44954_ = new Enchantment("minecraft:lure");
}
