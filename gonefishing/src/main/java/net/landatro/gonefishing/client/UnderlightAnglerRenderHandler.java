package net.landatro.gonefishing.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.landatro.gonefishing.items.ModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Dolphin;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * This class handles the client-side render logic.
 * When the player is in water holding the Underlight Angler, their
 * RenderLivingEvent.Pre event is canceled.
 * Instead, we render a persistent dolphin model (Dolphin entity)
 * that mimics the player's position & rotation.
 */
@Mod.EventBusSubscriber(modid = net.landatro.gonefishing.GoneFishing.MOD_ID, value = Dist.CLIENT)
public class UnderlightAnglerRenderHandler {

    // Keep a static cache of one Dolphin entity per player.
    private static final Map<UUID, Dolphin> FAKE_DOLPHINS = new HashMap<>();

    /**
     * Runs for every living entity each render frame; everything but players returns at once.
     */
    @SubscribeEvent
    public static void onRenderLiving(RenderLivingEvent.Pre<? extends LivingEntity, ?> event) {
        if (!(event.getEntity() instanceof Player player))
            return;

        // Either hand counts, so an angler in the offhand also triggers the dolphin form.
        boolean isHoldingAngler = player.m_21205_().m_41720_() == ModItems.UNDERLIGHT_ANGLER.get() ||
                player.m_21206_().m_41720_() == ModItems.UNDERLIGHT_ANGLER.get();
        if (player.m_20069_() && isHoldingAngler) {
            // Cancelling stops the player model from drawing, so only the dolphin shows.
            event.setCanceled(true);
            renderAsPersistentDolphin(player, event.getPoseStack(), event.getMultiBufferSource(),
                    event.getPackedLight(), event.getPartialTick());
        }
    }

    /**
     * Renders the player as a persistent dolphin entity that follows the
     * player's position and rotations.
     */
    private static void renderAsPersistentDolphin(Player player, PoseStack poseStack,
                                                  MultiBufferSource bufferSource, int packedLight, float partialTick) {

        // The dispatcher is looked up every frame, not held, so it always matches the current
        // client.
        var dispatcher = Minecraft.m_91087_().m_91290_();

        // Dolphins made for another level are dropped, so none outlives the world it was made in.
        FAKE_DOLPHINS.values().removeIf(dolphin -> dolphin.m_9236_() != player.m_9236_());
        // Retrieve or create a dolphin for this player.
        Dolphin fakeDolphin = FAKE_DOLPHINS.computeIfAbsent(player.m_20148_(),
                uuid -> new Dolphin(EntityType.f_20559_, player.m_9236_()));

        // Update the dolphin’s position & rotations to match the player.
        fakeDolphin.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        // Yaw, pitch and body/head rotations are copied before ticking so the tick starts from the
        // player's pose.
        fakeDolphin.m_146922_(player.m_146908_());
        fakeDolphin.m_146926_(player.m_146909_());
        fakeDolphin.f_20883_ = player.f_20883_;
        fakeDolphin.f_20885_ = player.f_20885_;

        // Tick the dolphin so its own logic updates its state before rendering.
        fakeDolphin.m_8119_();

        // Push and pop bracket the scale and offset so they never leak into later renders in this
        // frame.
        poseStack.m_85836_();
        // Scale down slightly
        poseStack.m_85841_(0.9f, 0.9f, 0.9f);
        // Offset downward so the dolphin sinks.
        poseStack.m_85837_(0.0, -0.2, 0.0);

        // The renderer comes from the dolphin's entity type, so vanilla dolphin visuals are used.
        EntityRenderer<? super Dolphin> renderer = dispatcher.m_114382_(fakeDolphin);
        // Render the dolphin with partialTick for smooth interpolation.
        renderer.m_7392_(fakeDolphin, fakeDolphin.m_146908_(), partialTick, poseStack, bufferSource, packedLight);

        poseStack.m_85849_();
    }
}
