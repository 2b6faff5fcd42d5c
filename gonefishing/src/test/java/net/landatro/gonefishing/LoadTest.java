/*
 * Tests what mod loading leaves behind: the mod's item, entity type and creative tab can be found
 * by name in the Forge registries and are the same objects the mod holds, the greeting is in the
 * test log, the clam has its default attributes, and the creative tab has its English title, icon
 * and item order. Both mods are loaded once for the class before any test runs.
 */
package net.landatro.gonefishing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bonker.stardewfishing.StardewFishing;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.landatro.gonefishing.entities.ModEntities;
import net.landatro.gonefishing.items.ModCreativeModTabs;
import net.landatro.gonefishing.items.ModItems;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The mod as the loader loads it.
 */
class LoadTest {
    @BeforeAll
    static void load() {
        ModLoader.loadMods(Dist.CLIENT, StardewFishing.class, GoneFishing.class);
    }

    @Test
    void loadingRegistersTheModAndGivesTheClamItsAttributes() throws Exception {
        // assertSame requires the registry to return the very object behind each RegistryObject,
        // not an equal copy.
        assertSame(ModItems.UNDERLIGHT_ANGLER.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("gonefishing:underlight_angler")));
        assertSame(ModEntities.CLAM.get(), ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("gonefishing:clam")));
        assertSame(ModCreativeModTabs.GONE_FISHING_TAB.get(),
                ForgeRegistry.named(Registries.f_279569_.location()).getValue(new ResourceLocation("gonefishing:gone_fishing_tab")));
        // The log is read from target/test.log relative to the working directory; if it is
        // missing, readString throws, which is why the method declares throws Exception.
        assertTrue(Files.readString(Path.of("target/test.log")).contains("Leave a message! I'm gone fishin'"));

        AttributeSupplier clam = DefaultAttributes.getSupplier(ModEntities.CLAM.get());
        // The clam's attribute supplier must give base values of 50, 0 and 300.
        assertEquals(50.0, clam.getBaseValue(Attributes.f_22276_));
        assertEquals(0.0, clam.getBaseValue(Attributes.f_22279_));
        assertEquals(300.0, clam.getBaseValue(Attributes.f_22284_));
    }

    @Test
    void creativeTabListsTheItemsInOrderUnderItsEnglishTitle() {
        CreativeModeTab tab = ModCreativeModTabs.GONE_FISHING_TAB.get();
        assertEquals("Gone Fishing", tab.getDisplayName().getString());
        assertSame(ModItems.UNDERLIGHT_ANGLER.get(), tab.getIconItem().m_41720_());
        // List equality checks both the order and that exactly these five items are in the tab.
        assertEquals(List.of(ModItems.MYSTERIOUS_CLAM.get(), ModItems.UNDERLIGHT_ANGLER.get(), ModItems.BIG_RED_BOBBER.get(),
                        ModItems.SUNKEN_PICKAXE.get(), ModItems.SALMON_OF_KNOWLEDGE.get()),
                tab.buildContents().stream().map(ItemStack::m_41720_).toList());
    }
}
