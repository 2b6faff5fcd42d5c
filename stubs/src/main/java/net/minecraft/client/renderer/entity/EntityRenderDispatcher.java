// Stand-in for Minecraft's EntityRenderDispatcher: renders entities and records what was drawn.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    public final List<Draw> draws = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        return (EntityRenderer<? super T>) renderers.computeIfAbsent(entity.getType(),
                type -> EntityRenderers.create(type, new EntityRendererProvider.Context(this)));
    }

    /** Host side: draws an entity; a living one is not drawn when its RenderLivingEvent.Pre is cancelled. */
    public void render(Entity entity, float partialTick, PoseStack poseStack) {
        MultiBufferSource buffers = new MultiBufferSource() { };
        // Fixed full light; Minecraft derives it from the level.
        int packedLight = 0xF000F0;
        // Forge posts this only from LivingEntityRenderer.
        if (entity instanceof LivingEntity living && MinecraftForge.EVENT_BUS.post(
                new RenderLivingEvent.Pre<>(living, partialTick, poseStack, buffers, packedLight))) {
            return;
        }
        m_114382_(entity).m_7392_(entity, entity.m_146908_(), partialTick, poseStack, buffers, packedLight);
    }

    /** One draw: the entity, its renderer and shadow, and the pose's scale and offset. */
    public record Draw(Entity entity, EntityRenderer<?> renderer, float shadowRadius, double scale, double x, double y, double z) {
    }
}
