// Stand-in for Forge's ForgeRegistries: the registries the mod names.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.loot.IGlobalLootModifier;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = ForgeRegistry.named(new ResourceLocation("item"));
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = ForgeRegistry.named(new ResourceLocation("mob_effect"));
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = ForgeRegistry.named(new ResourceLocation("entity_type"));
    public static final IForgeRegistry<Attribute> ATTRIBUTES = ForgeRegistry.named(new ResourceLocation("attribute"));

    /**
     * Only the loot modifier serializer key is here, while Forge's Keys has a key for each of its
     * registries.
     */
    public static class Keys {
        public static final ResourceKey<Registry<Codec<? extends IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS =
                ResourceKey.createRegistryKey(new ResourceLocation("forge", "global_loot_modifier_serializers"));
    }
}
