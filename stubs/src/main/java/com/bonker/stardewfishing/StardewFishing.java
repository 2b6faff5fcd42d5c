// Stand-in for the Stardew Fishing mod class: registers its fish, bobber item and treasure attribute.
package com.bonker.stardewfishing;

import com.bonker.stardewfishing.common.init.SFItems;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(StardewFishing.MODID)
public class StardewFishing {
    public static final String MODID = "stardew_fishing";

    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, MODID);

    /** Looked up by name by mods that add to the chance of a treasure chest. */
    public static final RegistryObject<Attribute> TREASURE_CHANCE_BONUS = ATTRIBUTES.register("treasure_chance_bonus",
            () -> new Attribute("attribute.name.stardew_fishing.treasure_chance_bonus", 0.0, 0.0, 1.0));

    public StardewFishing() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        SFItems.ITEMS.register(modEventBus);
        ATTRIBUTES.register(modEventBus);
    }
}
