/*
 * Deferred register for mob effects under the mod id, attached to the mod bus by register.
 */
package net.landatro.gonefishing.effects;

import net.landatro.gonefishing.GoneFishing;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, GoneFishing.MOD_ID);


    /**
     * GoneFishing's constructor calls this, before the bus fires its registry events.
     */
    public static void register(IEventBus eventBus) {
        MOB_EFFECTS.register(eventBus);
    }
}
