/*
 * Runs on the client once mod setup fires. It binds the clam entity type to ClamRenderer and gives
 * the Underlight Angler a "cast" property that its item models can read to change their look.
 */
package net.landatro.gonefishing.client;

import net.landatro.gonefishing.GoneFishing;
import net.landatro.gonefishing.entities.ModEntities;
import net.landatro.gonefishing.items.ModItems;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = GoneFishing.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        EntityRenderers.m_174036_(ModEntities.CLAM.get(), ClamRenderer::new);
        ItemProperties.register(ModItems.UNDERLIGHT_ANGLER.get(),
                new ResourceLocation("cast"),
                (stack, world, entity, i) -> {
                    // A holder that is not a player, or a null entity such as a stack with no
                    // holder, falls through to 0.
                    if (entity instanceof Player player) {
                        FishingHook hook = player.f_36083_;
                        // Gives 1 only when the player's f_36083_ hook is non-null and passes
                        // m_6084_, so the model switches back once that fails.
                        return hook != null && hook.m_6084_() ? 1.0f : 0.0f;
                    }
                    return 0.0f;
                });
    }
}
