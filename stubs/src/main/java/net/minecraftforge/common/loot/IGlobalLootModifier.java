// Stand-in for Forge's IGlobalLootModifier, named only as the type of loot modifier codecs.
package net.minecraftforge.common.loot;

public interface IGlobalLootModifier {
}
