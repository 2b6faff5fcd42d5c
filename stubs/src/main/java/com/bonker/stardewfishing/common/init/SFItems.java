// Stand-in for Stardew Fishing's SFItems: its ten legendary fish.
package com.bonker.stardewfishing.common.init;

import com.bonker.stardewfishing.StardewFishing;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SFItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, StardewFishing.MODID);

    public static final RegistryObject<Item> GOLIATH_GROUPER = fish("goliath_grouper");
    public static final RegistryObject<Item> VAMPIRE_PAYARA = fish("vampire_payara");
    public static final RegistryObject<Item> GOLDEN_SNOOK = fish("golden_snook");
    public static final RegistryObject<Item> SABRETOOTHED_TIGERFISH = fish("sabretoothed_tigerfish");
    public static final RegistryObject<Item> CHROMATIC_ARAPAIMA = fish("chromatic_arapaima");
    public static final RegistryObject<Item> CYCLOPS_MAHIMAHI = fish("cyclops_mahimahi");
    public static final RegistryObject<Item> STORM_TARPON = fish("storm_tarpon");
    public static final RegistryObject<Item> BLAZING_OARFISH = fish("blazing_oarfish");
    public static final RegistryObject<Item> CRYSTALLINE_SNAKEHEAD = fish("crystalline_snakehead");
    public static final RegistryObject<Item> DEMON_GAR = fish("demon_gar");

    private static RegistryObject<Item> fish(String name) {
        return ITEMS.register(name, () -> new Item(new Item.Properties().m_41497_(Rarity.RARE)));
    }
}
