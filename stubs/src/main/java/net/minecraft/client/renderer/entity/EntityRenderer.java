// Stand-in for Minecraft's EntityRenderer: the plain renderer, which records each draw.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;

public class EntityRenderer<T extends Entity> {
    private final EntityRenderDispatcher dispatcher;
    protected float f_114477_;

    public EntityRenderer(EntityRendererProvider.Context context) {
        this.dispatcher = context.dispatcher();
    }

    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        double[] pose = poseStack.pose();
        // Only records the draw; Minecraft's version draws the name tag when shown.
        dispatcher.draws.add(new EntityRenderDispatcher.Draw(entity, this, f_114477_, pose[0], pose[1], pose[2], pose[3]));
    }
}
