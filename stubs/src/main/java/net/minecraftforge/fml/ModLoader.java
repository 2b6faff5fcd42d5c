// Stand-in for Forge's mod loading: constructs the mods, wires their buses and posts the setup events.
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.locale.Language;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static Dist dist;

    /**
     * Loads the given @Mod classes in order on the given side; registries are global, so a second
     * call in the same JVM does nothing.
     */
    public static synchronized void loadMods(Dist side, Class<?>... modClasses) {
        if (dist != null) {
            return;
        }
        dist = side;
        Language.load("minecraft");
        Items.f_42716_.toString(); // the vanilla items register when their class loads
        List<IEventBus> modBuses = new ArrayList<>();
        for (Class<?> modClass : modClasses) {
            IEventBus modBus = new EventBus();
            modBuses.add(modBus);
            FMLJavaModLoadingContext.setCurrent(new FMLJavaModLoadingContext(modBus));
            try {
                modClass.getConstructor().newInstance();
                for (String name : classNames(modClass)) {
                    Class<?> type = Class.forName(name, false, modClass.getClassLoader());
                    Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                    // The subscriber's modid is not checked, so every class in the mod's jar or
                    // folder with this annotation is registered, while Forge keeps only those
                    // naming the mod being loaded.
                    if (subscriber != null && Arrays.asList(subscriber.value()).contains(side)) {
                        (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                    }
                }
            } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
                throw new IllegalStateException("Failed to load " + modClass.getName(), e);
            } finally {
                FMLJavaModLoadingContext.setCurrent(null);
            }
            Language.load(modClass.getAnnotation(Mod.class).value());
        }
        // Each mod bus gets one bare RegisterEvent, while Forge posts it once per registry, each
        // naming that registry's key.
        postOnEach(modBuses, new RegisterEvent());
        postOnEach(modBuses, new FMLCommonSetupEvent());
        postOnEach(modBuses, new EntityAttributeCreationEvent());
        if (side == Dist.CLIENT) {
            postOnEach(modBuses, new FMLClientSetupEvent());
        }
    }

    private static void postOnEach(List<IEventBus> buses, Event event) {
        buses.forEach(bus -> bus.post(event));
    }

    /** Every class in the jar or folder that the mod class was loaded from. */
    private static List<String> classNames(Class<?> modClass) throws IOException, URISyntaxException {
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<String> files = new ArrayList<>();
        if (Files.isDirectory(root)) {
            try (Stream<Path> walk = Files.walk(root)) {
                walk.forEach(p -> files.add(root.relativize(p).toString().replace('\\', '/')));
            }
        } else {
            try (JarFile jar = new JarFile(root.toFile())) {
                jar.stream().forEach(entry -> files.add(entry.getName()));
            }
        }
        return files.stream().filter(f -> f.endsWith(".class") && !f.endsWith("module-info.class"))
                .map(f -> f.substring(0, f.length() - 6).replace('/', '.')).toList();
    }
}
