// Stand-in for Minecraft's ItemProperties: the property functions item models read.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, PropertyFunction>> PROPERTIES = new HashMap<>();

    public static void register(Item item, ResourceLocation name, PropertyFunction function) {
        PROPERTIES.computeIfAbsent(item, i -> new HashMap<>()).put(name, function);
    }

    /** Host side: the function registered for the item under the name, or null. */
    @Nullable
    public static PropertyFunction getProperty(Item item, ResourceLocation name) {
        // Generic properties Minecraft returns for every item give null here.
        return PROPERTIES.getOrDefault(item, Map.of()).get(name);
    }

    public interface PropertyFunction {
        float call(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity, int seed);
    }
}
