/*
 * Entry point the mod loader builds once. The constructor attaches two listeners and the deferred
 * registers for loot modifiers, items, creative tabs, effects and entities to the mod event bus,
 * and it starts GeckoLib. The registers only queue their entries, and the bus fills them later, so
 * these calls belong in the constructor, before loading goes on.
 */
package net.landatro.gonefishing;

import net.landatro.gonefishing.effects.ModEffects;
import net.landatro.gonefishing.entities.ClamEntity;
import net.landatro.gonefishing.entities.ModEntities;
import net.landatro.gonefishing.items.ModCreativeModTabs;
import net.landatro.gonefishing.items.ModItems;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("gonefishing")
public class GoneFishing {

    public static final String MOD_ID = "gonefishing";
    public static final Logger LOGGER = LoggerFactory.getLogger(GoneFishing.class);

    public GoneFishing() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::onEntityAttributes);

        net.landatro.gonefishing.loot.ModLootModifiers.LOOT_MODIFIERS.register(modEventBus);
        software.bernie.geckolib.GeckoLib.initialize();

        ModItems.register(modEventBus);
        ModCreativeModTabs.register(modEventBus);
        ModEffects.register(modEventBus);
        ModEntities.ENTITIES.register(modEventBus);

        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("Leave a message! I'm gone fishin'");
    }

    private void onEntityAttributes(EntityAttributeCreationEvent event) {
        // Attaches the clam's attributes from ClamEntity.createAttributes (health 50, speed 0,
        // armor 300), turned from a builder into the supplier the event takes.
        event.put(ModEntities.CLAM.get(), ClamEntity.createAttributes().m_22265_());
    }

}
