package net.landatro.gonefishing.events;

import net.landatro.gonefishing.items.UnderlightAnglerItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only tick handler that draws particles around every fishing hook whose owner holds the
 * Underlight Angler in the main hand; the off hand is not checked here.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class UnderlightAnglerBobberFX {

    /**
     * Shared by all hooks, so every angler bobber orbits in step; kept in [0, 2π) by the wrap
     * below.
     */
    private static float angle = 0.0F;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Runs once per tick, on the END phase; without this check the angle would advance twice
        // per tick.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        // No player or level means no world is loaded yet, so there are no entities to decorate.
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        ClientLevel level = mc.f_91073_;

        // Update global rotation angle for the hook's orbiting effect
        angle += 0.1F;
        // At 0.1 per tick a full turn takes about 63 ticks; the wrap keeps the float small so
        // precision does not drift.
        if (angle > Math.PI * 2) {
            angle -= Math.PI * 2;
        }

        for (Entity entity : level.m_104735_()) {
            if (!(entity instanceof FishingHook hook)) continue;

            // Hooks without a player owner are skipped.
            if (!(hook.m_19749_() instanceof Player player)) continue;

            // Check if the player holds the Underlight Angler
            ItemStack mainHand = player.m_21205_();
            if (!(mainHand.m_41720_() instanceof UnderlightAnglerItem)) continue;

            // Hook position
            double x = hook.m_20185_();
            double y = hook.m_20186_();
            double z = hook.m_20189_();

            // === RGB COLOR ANIMATION ===
            float time = (System.currentTimeMillis() % 2000L) / 2000.0f;

            // Animate color over a two-second cycle
            int r = (int)(0 + 50 * Math.sin(time * 2 * Math.PI) + 50);
            // Green swings between 105 and 255 and red between 0 and 100, one second out of phase
            // by 1 radian, so both stay inside 0..255.
            int g = (int)(180 + 75 * Math.sin(time * 2 * Math.PI + 1));
            int b = (int)(255);                                          // Constant blue

            // The same colour as 0..1 channel values; a bubble takes no colour, so they are not
            // passed on.
            double rd = r / 255.0;
            double gd = g / 255.0;
            double bd = b / 255.0;

            // === ORBITING LIGHT PARTICLES AROUND HOOK ===
            int lightCount = 4; // number of orbiting particles
            double orbitRadius = 0.3;

            for (int i = 0; i < lightCount; i++) {
                // Four particles spaced 90° apart (π/2) share the global angle, so they turn
                // together as a cross.
                double orbitAngle = angle + (i * (Math.PI / 2));
                double offsetX = Math.cos(orbitAngle) * orbitRadius;
                double offsetZ = Math.sin(orbitAngle) * orbitRadius;

                // Let height vary with slight sine offset
                double offsetY = 0.2 + 0.05 * Math.sin(angle * 2); // orbiting vertical bob

                // Spawned every tick per hook, so at four orbiters plus one centre particle, each
                // hook adds five particles a tick.
                level.m_7106_(
                        ParticleTypes.f_123795_,
                        x + offsetX,
                        y + offsetY,
                        z + offsetZ,
                        0, 0, 0 // no motion: the orbit moves them each tick
                );
            }

            // === SUBTLE PARTICLE AT HOOK ===
            level.m_7106_(
                    ParticleTypes.f_123795_,
                    x, y, z,
                    0, 0.05D, 0 // gentle rise
            );
        }
    }
}
