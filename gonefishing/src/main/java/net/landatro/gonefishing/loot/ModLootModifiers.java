package net.landatro.gonefishing.loot;

import com.mojang.serialization.Codec;

import net.landatro.gonefishing.GoneFishing;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Deferred register for global loot modifier serializers; no modifiers are added yet, so
 * registering it is harmless.
 */
public class ModLootModifiers {
    /**
     * Entries are named under the mod id, and nothing registers until register is called on this
     * with an event bus.
     */
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIERS =
            DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, GoneFishing.MOD_ID);
}
