// Stand-in for GeckoLib's GeoEntityRenderer: loads the model's files and runs the entity's controllers.
package software.bernie.geckolib.renderer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.model.GeoModel;

/**
 * Draws no model: each call re-reads the model, texture and animation files from the classpath,
 * checks that every animation a controller names exists, then does only what EntityRenderer does,
 * while GeckoLib caches these files on resource reload and renders the model's bones.
 */
public class GeoEntityRenderer<T extends Entity & GeoEntity> extends EntityRenderer<T> {
    protected final GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        readJson(model.getModelResource(entity));
        read(model.getTextureResource(entity));
        JsonObject animations = readJson(model.getAnimationResource(entity)).getAsJsonObject("animations");
        long id = entity.m_20148_().getMostSignificantBits();
        for (AnimationController<?> controller : entity.getAnimatableInstanceCache().getManagerForId(id).getAnimationControllers().values()) {
            RawAnimation animation = controller.process();
            for (RawAnimation.Stage stage : animation == null ? List.<RawAnimation.Stage>of() : animation.getStages()) {
                if (!animations.has(stage.animationName())) {
                    throw new IllegalStateException("No animation " + stage.animationName() + " in " + model.getAnimationResource(entity));
                }
            }
        }
        super.m_7392_(entity, yaw, partialTick, poseStack, buffers, packedLight);
    }

    private static JsonObject readJson(ResourceLocation location) {
        return JsonParser.parseString(new String(read(location), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static byte[] read(ResourceLocation location) {
        String path = "assets/" + location.namespace() + "/" + location.path();
        try (InputStream in = GeoEntityRenderer.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                throw new IllegalStateException("Missing resource " + location);
            }
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException("Failed to read " + location, e);
        }
    }
}
