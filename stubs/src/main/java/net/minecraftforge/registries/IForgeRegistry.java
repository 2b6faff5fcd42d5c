// Stand-in for Forge's IForgeRegistry: the entries of one registry by name.
package net.minecraftforge.registries;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    @Nullable
    V getValue(ResourceLocation name);

    @Nullable
    ResourceLocation getKey(V value);

    /** Host side: adds an entry; a name can be taken only once. */
    void register(ResourceLocation name, V value);
}
