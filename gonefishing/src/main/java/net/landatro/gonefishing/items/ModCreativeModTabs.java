/*
 * Builds the mod's one creative-mode tab inside a deferred register under the gonefishing
 * namespace, with an Underlight Angler stack as its icon and five ModItems entries as its
 * contents. Nothing is registered until register hands the deferred register to an event bus, so
 * that call has to happen during mod setup.
 */
package net.landatro.gonefishing.items;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModTabs {
    // Create a Deferred Register to hold CreativeModeTabs which will all be registered under the "gonefishing" namespace
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "gonefishing");

    /**
     * The icon and contents lambdas call get() on ModItems entries only when they run, so those
     * items must be registered by then; the tab lists them in the order of the output calls below.
     */
    public static final RegistryObject<CreativeModeTab> GONE_FISHING_TAB = CREATIVE_MODE_TABS.register("gone_fishing_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("creativetab.gone_fishing.gone_fishing_tab"))
                    .m_257737_(() -> new ItemStack(ModItems.UNDERLIGHT_ANGLER.get()))
                    .m_257501_((parameters, output) -> {
                        output.m_246326_(ModItems.MYSTERIOUS_CLAM.get());
                        output.m_246326_(ModItems.UNDERLIGHT_ANGLER.get());
                        output.m_246326_(ModItems.BIG_RED_BOBBER.get());
                        output.m_246326_(ModItems.SUNKEN_PICKAXE.get());
                        output.m_246326_(ModItems.SALMON_OF_KNOWLEDGE.get());
                    }).m_257652_());

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
